// Part of the backend stand-in: the painting calls (PaintService) and the account's conduct calls
// (ChatService: counts, violation state, complaints). The painter itself is a renderer and is
// stood in for: each painting becomes a placeholder picture of one solid colour (made from the
// request) at the size asked, served here, after a short queue (queued, then drawing, then done).
package com.sw.stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Registers the painting and conduct routes on a StubServer and keeps paintings, uploads and
 * complaints in static lists that every request and user shares, with one id counter for both
 * uploads and paintings. A painting call checks the size and counts in paint, takes points from
 * users whose status is not 1, and records a Painting whose status is read from its age. info and
 * page render it through bean, which links a finished painting to chat/paintImage, where png and
 * chunk draw a one-colour PNG.
 */
public final class PaintApi {
    /** Points each kind costs: 1 word paint, 2 picture paint, 5 photo album, 6 face video, 8 text video. */
    static final int[][] PRICES = {{1, 10}, {2, 15}, {5, 20}, {6, 30}, {8, 20}};
    /** Milliseconds a painting waits queued, then until it is done. */
    public static long queuedMs = 1000;
    public static long doneMs = 3000;
    /** The refusal code the app reads as "counts or points ran out". */
    static final int LIMIT_REFUSED = 2;
    static final int MAX_UPLOAD = 5 * 1024 * 1024;

    static final String[][] WORD_STYLES = {{"201", "日系动漫"}, {"202", "水彩画"}, {"203", "油画"}, {"204", "赛博朋克"}, {"205", "国风"}, {"206", "写实"}};
    static final String[][] PICTURE_STYLES = {{"301", "动漫风"}, {"302", "素描"}, {"303", "水墨"}, {"304", "梵高"}};
    static final String[] SIZES = {"768:768", "768:1024", "1024:768"};
    static final List<String> HOT_WORDS = List.of("星空", "樱花", "古风少女", "赛博城市", "可爱猫咪", "雪山日出");

    /** A painting: type 0 from words, 1 from a picture. */
    static final class Painting {
        int id;
        long userId;
        int type;
        String content = "";
        String style;
        String resolution;
        String sourceImg;
        long created;
        boolean failed;
    }

    /** Complaints as sent, newest last. */
    public static final List<Map<String, Object>> COMPLAINTS = new CopyOnWriteArrayList<>();
    static final List<Painting> PAINTINGS = new CopyOnWriteArrayList<>();
    static final Map<Integer, byte[]> UPLOADS = new ConcurrentHashMap<>();
    private static final AtomicInteger IDS = new AtomicInteger(100);

    static void register(StubServer s) {
        Store store = s.store;
        s.route("chat/searchViolationInfo", r -> {
            Store.User user = r.user(store);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("violationCount", user.violationCount);
            info.put("silence", user.silence);
            info.put("violationStartTime", user.violationStartTime);
            info.put("violationEndTime", user.violationEndTime);
            return StubServer.body(info);
        });
        s.route("chat/addComplaint", r -> {
            Store.User user = r.user(store);
            String reason = r.str("reason");
            if (reason == null || reason.isEmpty()) {
                throw new StubServer.Refusal(0, "请选择投诉原因");
            }
            Map<String, Object> complaint = new LinkedHashMap<>();
            complaint.put("userId", user.userId);
            complaint.put("reason", reason);
            complaint.put("content", r.str("content"));
            COMPLAINTS.add(complaint);
            return StubServer.ok();
        });
        s.route("chat/getCountLimit", r -> {
            Store.User u = r.user(store);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("status", u.status);
            m.put("userPoint", u.userPoint);
            m.put("countLimit", u.countLimit);
            m.put("drawLimit", u.drawLimit);
            m.put("aiLimit", u.aiLimit);
            m.put("toolLimit", u.toolLimit);
            m.put("assistLimit", u.assistLimit);
            m.put("callLimit", u.callLimit);
            return StubServer.body(m);
        });
        s.route("chat/getIntegralConfig", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int[] p : PRICES) {
                list.add(Map.of("type", p[0], "name", "", "score", p[1]));
            }
            return StubServer.body(Map.of("list", list));
        });
        s.route("chat/getAiDrawStyles", r -> StubServer.body(Map.of("list", styles(s, WORD_STYLES))));
        s.route("chat/getImgToImgStyles", r -> StubServer.body(Map.of("list", styles(s, PICTURE_STYLES))));
        s.route("chat/getAiDrawHotWords", r -> StubServer.body(Map.of("list", HOT_WORDS)));
        s.route("chat/getAiDrawWords", r -> StubServer.body(Map.of(
                "examples", List.of("月光下的湖边小屋，水彩风格，宁静", "穿着汉服的少女站在樱花树下，国风", "未来城市的夜景，霓虹灯，赛博朋克"),
                "types", List.of(
                        Map.of("name", "主体", "words", List.of("少女", "小猫", "城堡", "宇航员")),
                        Map.of("name", "场景", "words", List.of("森林", "海边", "雪山", "街道")),
                        Map.of("name", "光线", "words", List.of("夕阳", "月光", "霓虹灯", "晨雾"))))));
        s.route("chat/paintImage", r -> new StubServer.Bytes("image/png",
                png(r.num("w", 64), r.num("h", 64), Integer.parseInt(r.str("color"), 16))));
        s.route("chat/paintUpload", r -> {
            byte[] data = UPLOADS.get(r.num("id", 0));
            if (data == null) {
                throw new StubServer.Refusal(404, "图片不存在");
            }
            return new StubServer.Bytes(data[0] == (byte) 0x89 ? "image/png" : "image/jpeg", data);
        });
        s.route("chat/verifyImg", r -> {
            r.user(store);
            byte[] data = r.files.get("file");
            if (data == null || !isImage(data)) {
                throw new StubServer.Refusal(0, "请上传图片");
            }
            if (data.length >= MAX_UPLOAD) {
                throw new StubServer.Refusal(0, "请上传小于5M的图片");
            }
            int id = IDS.incrementAndGet();
            UPLOADS.put(id, data);
            return StubServer.body(Map.of("sourceImg", s.baseUrl() + "chat/paintUpload?id=" + id));
        });
        s.route("chat/tencentAiDrawByPoint", r -> {
            Store.User u = r.user(store);
            String content = r.str("content");
            if (content == null || content.trim().isEmpty() || content.length() > 100) {
                throw new StubServer.Refusal(0, "请输入100字以内的图片描述");
            }
            Painting p = paint(store, u, 0, r, 1);
            p.content = content;
            p.failed = !known(WORD_STYLES, p.style);
            return StubServer.body(Map.of("id", p.id));
        });
        s.route("chat/tencentImgToImgByPoint", r -> {
            Store.User u = r.user(store);
            Painting p = paint(store, u, 1, r, 2);
            p.sourceImg = r.str("imgUrl");
            p.failed = !known(PICTURE_STYLES, p.style) || p.sourceImg == null || !p.sourceImg.startsWith(s.baseUrl() + "chat/paintUpload?id=")
                    || !UPLOADS.containsKey(Integer.parseInt(p.sourceImg.substring(p.sourceImg.indexOf("id=") + 3)));
            return StubServer.body(Map.of("id", p.id));
        });
        s.route("chat/getTencentAiDrawInfo", r -> info(s, r.user(store), 0, r.num("id", 0)));
        s.route("chat/getImgToImgInfo", r -> info(s, r.user(store), 1, r.num("id", 0)));
        s.route("chat/getUserTencentAiDrawList", r -> page(s, r.user(store), 0, r, false));
        s.route("chat/getUserTencentImgToImgList", r -> page(s, r.user(store), 1, r, false));
        s.route("chat/getAllImagesResultByUserId", r -> page(s, r.user(store), -1, r, true));
        s.route("chat/deleteAIDrawRecord", r -> delete(r.user(store), 0, r.num("id", 0)));
        s.route("chat/deleteImgToImgRecord", r -> delete(r.user(store), 1, r.num("id", 0)));
        s.route("chat/deleteAIDrawRecordAll", r -> {
            long userId = r.user(store).userId;
            PAINTINGS.removeIf(p -> p.userId == userId);
            return StubServer.ok();
        });
        s.route("chat/deleteImgToImgRecordAll", r -> {
            long userId = r.user(store).userId;
            PAINTINGS.removeIf(p -> p.userId == userId && p.type == 1);
            return StubServer.ok();
        });
    }

    private static List<Map<String, Object>> styles(StubServer s, String[][] styles) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] st : styles) {
            list.add(Map.of("style", st[0], "name", st[1], "img", imageUrl(s, 160, 160, color(st[0]))));
        }
        return list;
    }

    private static boolean known(String[][] styles, String style) {
        for (String[] st : styles) {
            if (st[0].equals(style)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes on a painting within the user's counts: a member pays the points of its kind as well.
     * The size must be one offered; an unknown style is taken on but fails, as the painter would.
     */
    private static synchronized Painting paint(Store store, Store.User u, int type, StubServer.Request r, int priceType) {
        String resolution = r.str("resolution");
        if (!List.of(SIZES).contains(resolution)) {
            throw new StubServer.Refusal(0, "请选择图片比例");
        }
        if (u.drawLimit <= 0) {
            throw new StubServer.Refusal(LIMIT_REFUSED, u.status == 1 ? "今日免费绘画次数已用完，开通会员获取更多次数" : "今日绘画次数已用完，明天再来吧");
        }
        int price = 0;
        for (int[] p : PRICES) {
            if (p[0] == priceType) {
                price = p[1];
            }
        }
        if (u.status != 1 && u.userPoint < price) {
            throw new StubServer.Refusal(LIMIT_REFUSED, "积分不足，请先获取积分");
        }
        u.drawLimit--;
        if (u.status != 1) {
            store.addPoints(u, -price, type == 0 ? "AI文字绘画" : "AI以图绘画");
        }
        Painting p = new Painting();
        p.id = IDS.incrementAndGet();
        p.userId = u.userId;
        p.type = type;
        p.style = r.str("style");
        p.resolution = resolution;
        p.created = System.currentTimeMillis();
        PAINTINGS.add(p);
        return p;
    }

    /** 0 failed, 1 queued, 2 drawing, 3 done. */
    static int status(Painting p) {
        long age = System.currentTimeMillis() - p.created;
        // With the default times, a painting 500 ms old reports 1, one 2000 ms old reports 2, and
        // one 3000 ms or older reports 3; a failed one reports 0 at any age.
        return p.failed ? 0 : age < queuedMs ? 1 : age < doneMs ? 2 : 3;
    }

    private static Map<String, Object> bean(StubServer s, Painting p) {
        int status = status(p);
        String[] wh = p.resolution.split(":");
        String img = status == 3 ? imageUrl(s, Integer.parseInt(wh[0]), Integer.parseInt(wh[1]), color(p.content + "|" + p.style + "|" + p.sourceImg)) : "";
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("taskId", "paint" + p.id);
        m.put("type", p.type);
        m.put("content", p.content);
        m.put("style", p.style);
        m.put("resolution", p.resolution);
        m.put("size", p.resolution);
        m.put("sourceImg", p.sourceImg);
        m.put("status", status);
        m.put("imgUrl", img);
        m.put("img", img);
        return m;
    }

    private static Object info(StubServer s, Store.User u, int type, int id) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Painting p : PAINTINGS) {
            if (p.id == id && p.userId == u.userId && p.type == type) {
                m.put("info", bean(s, p));
            }
        }
        return StubServer.body(m);
    }

    /** A page (from 1) of the user's paintings of a type (-1 all), newest first; asText as the app's DataResult<String> wants. */
    private static Object page(StubServer s, Store.User u, int type, StubServer.Request r, boolean asText) {
        int page = Math.max(1, r.num("page", 1));
        int size = Math.max(1, r.num("pageSize", 10));
        List<Painting> mine = new ArrayList<>();
        for (Painting p : PAINTINGS) {
            if (p.userId == u.userId && (type < 0 || p.type == type)) {
                mine.add(0, p);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        // Page 2 with size 10 over 25 paintings covers indexes 10 to 19; a page past the end gives
        // an empty list but still the full total.
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            list.add(bean(s, mine.get(i)));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        m.put("total", mine.size());
        return asText ? StubServer.data(StubServer.GSON.toJson(m)) : StubServer.body(m);
    }

    private static Object delete(Store.User u, int type, int id) {
        if (!PAINTINGS.removeIf(p -> p.id == id && p.userId == u.userId && p.type == type)) {
            throw new StubServer.Refusal(0, "作品不存在");
        }
        return StubServer.ok();
    }

    private static boolean isImage(byte[] d) {
        return d.length > 4 && ((d[0] == (byte) 0xFF && d[1] == (byte) 0xD8) || (d[0] == (byte) 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G'));
    }

    static int color(String seed) {
        // Masking with 0x7F7F7F and then adding 0x303030 keeps each channel between 0x30 and 0xAF,
        // so the same seed always gives the same mid-tone colour that fits the six hex digits
        // imageUrl writes.
        return (seed.hashCode() & 0x7F7F7F) + 0x303030;
    }

    private static String imageUrl(StubServer s, int w, int h, int rgb) {
        return s.baseUrl() + "chat/paintImage?w=" + w + "&h=" + h + "&color=" + String.format("%06X", rgb);
    }

    /** A w x h PNG of one colour. */
    static byte[] png(int w, int h, int rgb) throws Exception {
        byte[] row = new byte[1 + w * 3];
        for (int x = 0; x < w; x++) {
            row[1 + 3 * x] = (byte) (rgb >> 16);
            row[2 + 3 * x] = (byte) (rgb >> 8);
            row[3 + 3 * x] = (byte) rgb;
        }
        Deflater deflater = new Deflater();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int y = 0; y < h; y++) {
            deflater.setInput(row);
            while (!deflater.needsInput()) {
                idat.write(buf, 0, deflater.deflate(buf));
            }
        }
        deflater.finish();
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        byte[] ihdr = {(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w, (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws Exception {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(new byte[]{(byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length});
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }
}

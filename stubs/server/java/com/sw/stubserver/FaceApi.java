// Part of the backend stand-in: the face-swap video calls (FaceService). The template types and
// templates are a small catalogue made in code; face photos are checked for real (they must decode
// as an image) and kept in memory. Swapping the face into the video is a renderer, so it is a plain
// stand-in: each request becomes a finished video at once, serving the same small placeholder file
// as the text-to-video stand-in, kept in the user's records until deleted.
package com.sw.stubserver;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class FaceApi {
    /** The price list's type of a face-swap video (PaintApi.PRICES). */
    static final int PRICE_TYPE = 6;
    static final String[] TYPES = {"热门", "古风", "搞笑"};
    /** Templates per type: title and cover colour. */
    static final Object[][][] TEMPLATES = {
            {{"街头漫步", 0xE0645A}, {"海边日落", 0xF0A030}, {"城市夜景", 0x3050C0}},
            {{"汉服仙子", 0xC04080}, {"侠客行", 0x408060}},
            {{"夸张表情", 0x60B040}, {"魔性舞蹈", 0x9050D0}}};

    static final class Face {
        int id;
        long userId;
        byte[] data;
    }

    static final class Made {
        int id;
        long userId;
        int templateId;
        int duration;
        long created;
    }

    private final AtomicInteger ids = new AtomicInteger(500);
    private final Map<Integer, Face> faces = new LinkedHashMap<>();
    private final Map<Integer, Made> made = new LinkedHashMap<>();

    static void register(StubServer s) {
        FaceApi api = new FaceApi();
        s.route("chat/getFaceVideoFusionType", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < TYPES.length; i++) {
                list.add(Map.of("id", i + 1, "name", TYPES[i]));
            }
            return StubServer.body(list);
        });
        s.route("chat/getFaceVideoFusionTemplate", r -> {
            int type = r.num("typeId", 0);
            if (type < 1 || type > TYPES.length) {
                throw new StubServer.Refusal(0, "没有这类模版");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < TEMPLATES[type - 1].length; i++) {
                list.add(template(s, type * 100 + i + 1));
            }
            return StubServer.body(Map.of("list", list));
        });
        s.route("chat/faceFusion/cover", r -> new StubServer.Bytes("image/png", cover(r.num("id", 0))));
        s.route("chat/faceFusion/file", r -> new StubServer.Bytes("video/mp4", VideoApi.PLACEHOLDER));
        s.route("chat/faceFusion/img", r -> {
            Face f;
            synchronized (api) {
                f = api.faces.get(r.num("id", 0));
            }
            if (f == null) {
                throw new StubServer.Refusal(0, "图片不存在");
            }
            return new StubServer.Bytes("image/jpeg", f.data);
        });
        s.route("chat/faceVerifyImg", r -> {
            Store.User u = r.user(s.store);
            byte[] data = r.files.get("file");
            if (data == null || !decodes(data)) {
                throw new StubServer.Refusal(0, "请上传图片");
            }
            if (data.length >= PaintApi.MAX_UPLOAD) {
                throw new StubServer.Refusal(0, "请上传小于5M的图片");
            }
            Face f = new Face();
            f.id = api.ids.incrementAndGet();
            f.userId = u.userId;
            f.data = data;
            synchronized (api) {
                api.faces.put(f.id, f);
            }
            return StubServer.body(Map.of("id", f.id, "personImgAddr", faceUrl(s, f.id)));
        });
        s.route("chat/faceVideoFusion", r -> {
            Store.User u = r.user(s.store);
            int templateId = r.num("templateId", 0);
            if (templateTitle(templateId) == null) {
                throw new StubServer.Refusal(0, "模版不存在");
            }
            synchronized (api) {
                Face face = null;
                for (Face f : api.faces.values()) {
                    if (f.userId == u.userId && faceUrl(s, f.id).equals(r.str("personImgAddr"))) {
                        face = f;
                    }
                }
                if (face == null) {
                    throw new StubServer.Refusal(0, "请上传人脸照片");
                }
                int duration = r.num("duration", 0);
                if (duration <= 0) {
                    throw new StubServer.Refusal(0, "视频出错，请稍后重试");
                }
                if (u.status == 1) {
                    if (u.drawLimit <= 0) {
                        throw new StubServer.Refusal(0, "试用次数已用完，开通会员获取积分使用");
                    }
                    u.drawLimit--;
                } else {
                    int price = price();
                    if (u.userPoint < price) {
                        throw new StubServer.Refusal(0, "积分不足，请先获取积分");
                    }
                    s.store.addPoints(u, -price, "AI视频换脸");
                }
                Made m = new Made();
                m.id = api.ids.incrementAndGet();
                m.userId = u.userId;
                m.templateId = templateId;
                m.duration = duration;
                m.created = System.currentTimeMillis();
                api.made.put(m.id, m);
                return StubServer.body(record(s, m));
            }
        });
        s.route("chat/getFaceVideoFusionRecord", r -> {
            Store.User u = r.user(s.store);
            int page = Math.max(1, r.num("page", 1));
            int size = Math.max(1, r.num("pageSize", 20));
            List<Map<String, Object>> mine = new ArrayList<>();
            synchronized (api) {
                for (Made m : api.made.values()) {
                    if (m.userId == u.userId) {
                        mine.add(0, record(s, m));
                    }
                }
            }
            int from = Math.min(mine.size(), (page - 1) * size);
            return StubServer.body(Map.of("list", new ArrayList<>(mine.subList(from, Math.min(mine.size(), from + size)))));
        });
        s.route("chat/deleteFaceFusion", r -> {
            Store.User u = r.user(s.store);
            synchronized (api) {
                Made m = api.made.get(r.num("id", 0));
                if (m == null || m.userId != u.userId) {
                    throw new StubServer.Refusal(0, "作品不存在");
                }
                api.made.remove(m.id);
            }
            return StubServer.ok();
        });
    }

    static int price() {
        for (int[] p : PaintApi.PRICES) {
            if (p[0] == PRICE_TYPE) {
                return p[1];
            }
        }
        return 0;
    }

    private static String faceUrl(StubServer s, int id) {
        return s.baseUrl() + "chat/faceFusion/img?id=" + id;
    }

    /** The title of template id (type * 100 + number from 1), null when there is none. */
    static String templateTitle(int id) {
        int type = id / 100, n = id % 100;
        if (type < 1 || type > TYPES.length || n < 1 || n > TEMPLATES[type - 1].length) {
            return null;
        }
        return (String) TEMPLATES[type - 1][n - 1][0];
    }

    private static Map<String, Object> template(StubServer s, int id) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("typeId", id / 100);
        m.put("title", templateTitle(id));
        m.put("coverUrl", s.baseUrl() + "chat/faceFusion/cover?id=" + id);
        m.put("videoUrl", s.baseUrl() + "chat/faceFusion/file?template=" + id);
        return m;
    }

    private static Map<String, Object> record(StubServer s, Made made) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", made.id);
        m.put("templateId", made.templateId);
        m.put("status", 3);
        m.put("createDate", made.created);
        m.put("videoDuration", made.duration);
        m.put("videoSize", VideoApi.PLACEHOLDER.length);
        m.put("videoUrl", s.baseUrl() + "chat/faceFusion/file?id=" + made.id);
        m.put("coverUrl", s.baseUrl() + "chat/faceFusion/cover?id=" + made.templateId);
        return m;
    }

    /** A template's cover: a small picture of its colour (grey for an unknown id). */
    private static byte[] cover(int id) throws IOException {
        int rgb = templateTitle(id) == null ? 0x808080 : (Integer) TEMPLATES[id / 100 - 1][id % 100 - 1][1];
        BufferedImage img = new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, 90, 160);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static boolean decodes(byte[] data) {
        try {
            return ImageIO.read(new ByteArrayInputStream(data)) != null;
        } catch (IOException e) {
            return false;
        }
    }
}

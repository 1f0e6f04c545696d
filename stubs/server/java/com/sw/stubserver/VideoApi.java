// Part of the backend stand-in: the text-to-video calls (TextVideoService, HotSellWorkService).
// Catalogues (styles, voices, music, hot cases) are made in code; each user's videos are kept in
// memory. Making a video is a renderer, so it is a plain stand-in: once its sections are saved a
// video moves through its states as time passes (one state every -Dstub.video.stepMs as set when
// it started, 2000 ms by default) and then serves a small placeholder file as the video.
package com.sw.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class VideoApi {
    /** Points that making one video costs. */
    public static final int VIDEO_COST = 20;
    /** type of a video made from the user's storyboard, and of one made like a hot case. */
    static final int TYPE_STORYBOARD = 2;
    static final int TYPE_SAME = 1;
    /** The placeholder the renderer stand-in serves for every video: an empty MP4 header box. */
    static final byte[] PLACEHOLDER = {0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 0, 1};

    private static final Map<StubServer, VideoApi> APIS = new WeakHashMap<>();
    static final String[] STYLES = {"动漫", "写实", "国风", "水彩", "赛博朋克", "油画"};
    static final String[] VOICES = {"温柔女声", "磁性男声", "活泼童声", "新闻播报"};
    static final String[] MUSIC_TYPES = {"轻快", "抒情", "悬疑"};
    /** The sensitive words of each type, with their levels; sections holding one are refused. */
    static final String[][][] WORDS = {{{"傻瓜", "1"}, {"暴力", "2"}}, {{"赌博", "3"}, {"毒品", "4"}}};
    static final String[] CASES = {"古风少女的一天", "宇宙尽头的小店", "小猫的冒险", "雨夜侦探"};

    static final class Video {
        int id;
        Store.User owner;
        int type;
        String title;
        String content;
        Map<String, Object> settings = new LinkedHashMap<>();
        List<String> sections = new ArrayList<>();
        long startedAt;
        /** How long each state lasts, as the setting was when making started. */
        long stepMs;
        boolean failed;
        String createTime;
    }

    private final Store store;
    private final AtomicInteger ids = new AtomicInteger(100);
    private final Map<Integer, Video> videos = new LinkedHashMap<>();

    private VideoApi(Store store) {
        this.store = store;
    }

    static void register(StubServer s) {
        VideoApi api = new VideoApi(s.store);
        synchronized (APIS) {
            APIS.put(s, api);
        }
        s.route("chat/getVideoStyles", r -> StubServer.body(Map.of("list", catalogue(STYLES, "name"))));
        s.route("chat/getVideoVoices", r -> StubServer.body(Map.of("list", catalogue(VOICES, "name"))));
        s.route("chat/getVideoMusicTypes", r -> StubServer.body(catalogue(MUSIC_TYPES, "title")));
        s.route("chat/getVideoMusicList", r -> {
            int type = r.num("typeId", 0);
            if (type < 1 || type > MUSIC_TYPES.length) {
                throw new StubServer.Refusal(0, "没有这类音乐");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 1; i <= 3; i++) {
                int id = type * 100 + i;
                list.add(Map.of("id", id, "name", MUSIC_TYPES[type - 1] + "音乐" + i, "url", base() + "chat/video/file?music=" + id));
            }
            return StubServer.body(Map.of("list", list));
        });
        s.route("chat/saveVideoInfo", api::saveVideoInfo);
        s.route("chat/saveVideoContentSections", api::saveSections);
        s.route("chat/queryVideoInfoById", r -> StubServer.data(api.view(api.own(r))));
        s.route("chat/queryVideoList", api::list);
        s.route("chat/deleteVideoInfoById", r -> {
            Video v = api.own(r);
            synchronized (api) {
                api.videos.remove(v.id);
            }
            return StubServer.ok();
        });
        s.route("chat/getAiCreate", r -> {
            Store.User user = r.user(api.store);
            Video v = api.newVideo(user, TYPE_SAME, "同款视频");
            api.start(user, v);
            return StubServer.ok();
        });
        s.route("chat/video/file", r -> new StubServer.Bytes("video/mp4", PLACEHOLDER));
        StubServer.Handler cases = r -> {
            if (api.store.byToken(r.token) == null) {
                return cryptoRefusal(-100, "登录已失效，请重新登录");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < CASES.length; i++) {
                list.add(Map.of("id", i + 1, "title", CASES[i], "videoUrl", base() + "chat/video/file?case=" + (i + 1)));
            }
            return StubServer.crypto(Map.of("list", list));
        };
        s.route("chat/getVideoCases", cases);
        s.route("chat/getVideoExamples", cases);
        s.route("chat/getSensitiveWords", r -> {
            List<Map<String, Object>> words = new ArrayList<>();
            for (String[] w : WORDS[r.num("type", 1) == 2 ? 1 : 0]) {
                words.add(Map.of("word", w[0], "level", Integer.parseInt(w[1])));
            }
            return StubServer.body(words);
        });
    }

    /** Marks a video's making as failed, as a renderer would, and gives its points back. */
    public static void fail(StubServer s, int id) {
        VideoApi api;
        synchronized (APIS) {
            api = APIS.get(s);
        }
        synchronized (api) {
            Video v = api.videos.get(id);
            v.failed = true;
            api.store.addPoints(v.owner, VIDEO_COST, "视频生成失败退回");
        }
    }

    private Object saveVideoInfo(StubServer.Request r) {
        Store.User user = r.user(store);
        String content = r.str("content");
        if (content == null || content.trim().isEmpty()) {
            throw new StubServer.Refusal(0, "请先填写文章内容");
        }
        Video v = newVideo(user, TYPE_STORYBOARD, content);
        for (String key : new String[]{"styleId", "videoSize", "voiceName", "voiceVolume", "voiceSpeed", "hasMusic", "musicUrl", "musicVolume"}) {
            v.settings.put(key, r.str(key));
        }
        return StubServer.body(view(v));
    }

    private Object saveSections(StubServer.Request r) {
        Store.User user = r.user(store);
        Video v = own(r);
        List<String> sections = new ArrayList<>();
        JsonElement list = r.body.get("sections");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : (JsonArray) list) {
                String content = e.getAsJsonObject().has("content") ? e.getAsJsonObject().get("content").getAsString() : "";
                for (String[][] words : WORDS) {
                    for (String[] w : words) {
                        if (content.contains(w[0])) {
                            throw new StubServer.Refusal(0, "内容包含敏感词：" + w[0]);
                        }
                    }
                }
                if (!content.trim().isEmpty()) {
                    sections.add(content);
                }
            }
        }
        if (sections.isEmpty()) {
            throw new StubServer.Refusal(0, "分镜内容不能为空");
        }
        if (v.startedAt != 0) {
            throw new StubServer.Refusal(0, "视频已在制作中");
        }
        if (user.status == 1) {
            throw new StubServer.Refusal(0, "请先开通会员");
        }
        v.sections = sections;
        start(user, v);
        return StubServer.body(view(v));
    }

    private synchronized void start(Store.User user, Video v) {
        if (user.userPoint < VIDEO_COST) {
            throw new StubServer.Refusal(0, "灵感值不足");
        }
        store.addPoints(user, -VIDEO_COST, "文字转视频");
        v.startedAt = System.currentTimeMillis();
        v.stepMs = Math.max(0, Long.getLong("stub.video.stepMs", 2000));
    }

    private Object list(StubServer.Request r) {
        Store.User user = r.user(store);
        int page = Math.max(1, r.num("page", 1));
        int pageSize = Math.max(1, r.num("pageSize", 20));
        List<Map<String, Object>> mine = new ArrayList<>();
        synchronized (this) {
            for (Video v : videos.values()) {
                if (v.owner == user && v.startedAt != 0) {
                    mine.add(0, view(v));
                }
            }
        }
        int from = Math.min(mine.size(), (page - 1) * pageSize);
        return StubServer.body(Map.of("list", new ArrayList<>(mine.subList(from, Math.min(mine.size(), from + pageSize)))));
    }

    private synchronized Video newVideo(Store.User user, int type, String content) {
        Video v = new Video();
        v.id = ids.incrementAndGet();
        v.owner = user;
        v.type = type;
        v.content = content;
        v.title = content.length() > 12 ? content.substring(0, 12) : content;
        v.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        videos.put(v.id, v);
        return v;
    }

    /** The caller's video named by id, or a refusal. */
    private synchronized Video own(StubServer.Request r) {
        Store.User user = r.user(store);
        Video v = videos.get(r.num("id", 0));
        if (v == null || v.owner != user) {
            throw new StubServer.Refusal(0, "视频不存在");
        }
        return v;
    }

    /** 0 failed, 1 queued / drawing the storyboard, 2 drawing, 3 generating, 4 done. */
    private static int status(Video v) {
        if (v.failed) {
            return 0;
        }
        if (v.startedAt == 0) {
            return 1;
        }
        long stage = v.stepMs == 0 ? 3 : (System.currentTimeMillis() - v.startedAt) / v.stepMs;
        return (int) Math.min(4, stage + 1);
    }

    private synchronized Map<String, Object> view(Video v) {
        int status = status(v);
        int ahead = 0;
        if (status == 1) {
            for (Video other : videos.values()) {
                if (other != v && other.startedAt != 0 && other.startedAt < v.startedAt && status(other) == 1) {
                    ahead++;
                }
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", v.id);
        m.put("title", v.title);
        m.put("content", v.content);
        m.put("type", v.type);
        m.put("status", status);
        m.put("waitCount", ahead > 0 ? String.valueOf(ahead) : "");
        m.put("videoUrl", status == 4 ? base() + "chat/video/file?id=" + v.id : "");
        m.put("createTime", v.createTime);
        return m;
    }

    private static List<Map<String, Object>> catalogue(String[] names, String field) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            list.add(Map.of("id", i + 1, field, names[i]));
        }
        return list;
    }

    /** An encrypted reply that carries a refusal inside, as the app's CryptoBean calls read it. */
    private static Object cryptoRefusal(int code, String message) {
        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("resultCode", code);
        inner.put("resultMsg", message);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 1);
        m.put("data", Crypto.encrypt(StubServer.GSON.toJson(inner)));
        return new StubServer.Raw(m);
    }

    /** The address the app reaches this server at. */
    static String base() {
        return System.getProperty("chatgpt.server", "http://127.0.0.1:" + Integer.getInteger(StubServer.PORT_PROPERTY, 8089) + "/");
    }
}

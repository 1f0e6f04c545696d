// Part of the backend stand-in: the photo portrait calls (PaintPhotoService): the template types
// and their templates (a small catalogue made here, each picture a placeholder of one solid colour
// served by PaintApi's chat/paintImage), and each user's trained portrait models.
package com.sw.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PhotoApi {
    static final Object[][] TYPES = {{1, "古风"}, {2, "职业照"}, {3, "婚纱"}, {4, "动漫"}};
    static final String[] LOOKS = {"经典", "清新", "复古", "夜景"};
    /** Placeholder colours, one per look, so the templates of a page tell apart. */
    static final int[] COLOURS = {0xC0504D, 0x4F81BD, 0x9BBB59, 0x8064A2};

    /** The models trained from each user's photos (by user id): the ids of their pictures. */
    public static final Map<Long, List<Integer>> MODELS = new ConcurrentHashMap<>();

    /** A model trained from the user's photos; its id. */
    public static int addModel(long userId) {
        List<Integer> models = MODELS.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>());
        int id = 1000 + models.size() + 1;
        models.add(id);
        return id;
    }

    static void register(StubServer s) {
        Store store = s.store;
        s.route("chat/getModelPic", r -> {
            r.user(store);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] t : TYPES) {
                list.add(Map.of("id", t[0], "name", t[1]));
            }
            return StubServer.body(list);
        });
        s.route("chat/getModelPicList", r -> {
            r.user(store);
            int typeId = r.num("typeId", 0);
            String typeName = null;
            for (Object[] t : TYPES) {
                if ((int) t[0] == typeId) {
                    typeName = (String) t[1];
                }
            }
            if (typeName == null) {
                throw new StubServer.Refusal(0, "模版类型不存在");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < LOOKS.length; i++) {
                int id = typeId * 100 + i + 1;
                list.add(Map.of("id", id, "name", typeName + "·" + LOOKS[i], "img", image(s, COLOURS[i] + typeId * 0x101010)));
            }
            return StubServer.body(Map.of("list", list));
        });
        s.route("chat/getAigcImagesResultByUserId", r -> {
            long userId = r.user(store).userId;
            List<Map<String, Object>> trains = new ArrayList<>();
            for (int id : MODELS.getOrDefault(userId, List.of())) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", id);
                m.put("img", image(s, PaintApi.color("model" + id)));
                trains.add(m);
            }
            return StubServer.body(Map.of("modelTrains", trains));
        });
    }

    private static String image(StubServer s, int rgb) {
        return s.baseUrl() + "chat/paintImage?w=240&h=320&color=" + String.format("%06X", rgb & 0xFFFFFF);
    }
}

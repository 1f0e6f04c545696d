// Part of the backend stand-in: the writing templates by type, the hot list, search by title and
// tool lookup by name (CreateService), from a small catalogue made here.
package com.sw.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CreateApi {
    private static final String[] TYPES = {"热门", "写作", "学习", "职场", "生活"};
    /** typeId, title, subTitle, useCount (in thousands). */
    private static final Object[][] TEMPLATES = {
            {1, "短视频灵感", "爆款短视频脚本创意", 86}, {1, "新媒体文章", "公众号小红书文章", 73},
            {1, "文章总结", "长文一键提炼要点", 65}, {2, "学生作文", "各年级作文范文", 91},
            {2, "诗歌创作", "古诗现代诗都能写", 28}, {2, "故事续写", "给开头写出完整故事", 19},
            {3, "论文", "论文大纲与摘要", 57}, {3, "学习计划", "定制你的学习安排", 33},
            {3, "作文", "作文批改与润色", 40}, {4, "周报总结", "一周工作整理成周报", 62},
            {4, "学习工作", "学习工作两不误", 12}, {4, "法律顾问", "常见法律问题解答", 21},
            {5, "梦境分析", "聊聊你昨晚的梦", 15}, {5, "星相占卜", "今日星座运势", 18},
            {5, "旅行攻略", "目的地行程安排", 26},
    };
    private static final String[] ASSISTANTS = {"写作助手", "论文", "学习工作", "梦境分析", "星相占卜", "法律顾问", "英语老师"};
    private static final String[] TOOLS = {"论文助手", "医疗顾问", "解梦", "占星家", "法律顾问", "翻译官", "作文批改"};

    static void register(StubServer s) {
        s.route("chat/getAICreateTypes", r -> {
            r.user(s.store);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < TYPES.length; i++) {
                Map<String, Object> type = new LinkedHashMap<>();
                type.put("id", i + 1);
                type.put("name", TYPES[i]);
                list.add(type);
            }
            return StubServer.body(Map.of("list", list));
        });
        s.route("chat/getAICreateListsByType", r -> {
            r.user(s.store);
            int typeId = r.num("typeId", -1);
            return StubServer.body(Map.of("list", templates(t -> typeId == -1 || (int) t[0] == typeId)));
        });
        s.route("chat/getSearchHot", r -> {
            r.user(s.store);
            List<Map<String, Object>> hot = templates(t -> (int) t[3] >= 50);
            return StubServer.body(Map.of("list", hot));
        });
        s.route("chat/search", r -> {
            r.user(s.store);
            String title = required(r.str("title"));
            List<Map<String, Object>> assists = new ArrayList<>();
            for (int i = 0; i < ASSISTANTS.length; i++) {
                if (ASSISTANTS[i].contains(title)) {
                    assists.add(Map.of("id", i + 1, "title", ASSISTANTS[i]));
                }
            }
            Map<String, Object> found = new LinkedHashMap<>();
            found.put("assistList", assists);
            found.put("createList", templates(t -> ((String) t[1]).contains(title)));
            return StubServer.body(found);
        });
        s.route("chat/getToolByName", r -> {
            r.user(s.store);
            String name = required(r.str("name"));
            List<Map<String, Object>> tools = new ArrayList<>();
            for (int i = 0; i < TOOLS.length; i++) {
                if (TOOLS[i].contains(name)) {
                    tools.add(Map.of("id", i + 1, "name", TOOLS[i]));
                }
            }
            return StubServer.body(Map.of("list", tools));
        });
    }

    private static String required(String text) {
        if (text == null || text.trim().isEmpty()) {
            throw new StubServer.Refusal(0, "请输入搜索内容");
        }
        return text.trim();
    }

    private static List<Map<String, Object>> templates(java.util.function.Predicate<Object[]> which) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < TEMPLATES.length; i++) {
            Object[] t = TEMPLATES[i];
            if (which.test(t)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", i + 1);
                item.put("title", t[1]);
                item.put("subTitle", t[2]);
                item.put("useCount", String.format("%.1fw", (int) t[3] / 10.0));
                list.add(item);
            }
        }
        return list;
    }
}

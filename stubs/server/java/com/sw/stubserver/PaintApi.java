// Part of the backend stand-in: the painting calls (PaintService) and the account's conduct calls
// (ChatService: violation state, complaints).
package com.sw.stubserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

final class PaintApi {
    /** Complaints as sent, newest last. */
    static final List<Map<String, Object>> COMPLAINTS = new CopyOnWriteArrayList<>();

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
    }
}

// Part of the backend stand-in: the daily tasks (UserCenterService's praise, ad and invite calls)
// and the user's limits. Each way of gaining adds tries to one of the user's limits, chosen by type.
package com.sw.stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class TaskApi {
    /** Tries one rewarded ad gives, and how many ads a day are rewarded. */
    static final int AD_TRIES = 1;
    static final int ADS_A_DAY = 5;
    /** Tries one invited user gives, and how many invites are rewarded in all. */
    static final int INVITE_TRIES = 3;
    static final int INVITES_REWARDED = 10;
    /** Tries the one app-store praise gives. */
    static final int PRAISE_TRIES = 3;

    /** Per inviter, the users who joined with their code, oldest first. */
    private final Map<Long, List<Object[]>> invites = new HashMap<>();
    private final Set<Long> invited = new HashSet<>();
    private final Map<Long, Integer> inviteRewards = new HashMap<>();
    private final Map<String, Integer> adRewards = new HashMap<>();
    private final Set<Long> praised = new HashSet<>();

    static void register(StubServer s) {
        new TaskApi().routes(s, s.store);
    }

    private void routes(StubServer s, Store store) {
        s.route("chat/chatCheckStore", r -> {
            if (r.user(store).status != 1) {
                throw new StubServer.Refusal(0, "会员无需好评领取次数");
            }
            return StubServer.ok();
        });
        s.route("chat/hasChatPraiseRecord", r -> {
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("count", praised.contains(r.user(store).userId) ? 1 : 0);
            return StubServer.body(record);
        });
        s.route("chat/addTryCountByPraise", r -> {
            Store.User user = r.user(store);
            synchronized (this) {
                if (praised.contains(user.userId)) {
                    throw new StubServer.Refusal(0, "已领取过好评奖励");
                }
                addTries(user, r.num("type", 0), PRAISE_TRIES);
                praised.add(user.userId);
            }
            return StubServer.ok();
        });
        s.route("chat/addTryCountByAD", r -> {
            Store.User user = r.user(store);
            String key = user.userId + new SimpleDateFormat("yyyyMMdd").format(new Date());
            synchronized (this) {
                if (adRewards.getOrDefault(key, 0) >= ADS_A_DAY) {
                    throw new StubServer.Refusal(0, "今天看广告获取免费次数已达到上限");
                }
                addTries(user, r.num("type", 0), AD_TRIES);
                adRewards.merge(key, 1, Integer::sum);
            }
            return StubServer.ok();
        });
        // The invited user fills in (or the link carries) the inviter's code, their user id.
        s.route("chat/bindInvitedCode", r -> {
            Store.User user = r.user(store);
            Store.User inviter = store.byId(r.num("invitedCode", -1));
            if (inviter == null || inviter == user) {
                throw new StubServer.Refusal(0, "邀请码无效");
            }
            synchronized (this) {
                if (!invited.add(user.userId)) {
                    throw new StubServer.Refusal(0, "已填写过邀请码");
                }
                invites.computeIfAbsent(inviter.userId, k -> new ArrayList<>()).add(new Object[]{user, System.currentTimeMillis()});
            }
            return StubServer.ok();
        });
        s.route("chat/getInvitedList", r -> {
            Store.User user = r.user(store);
            int page = Math.max(1, r.num("page", 1));
            int size = Math.max(1, r.num("size", 20));
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (this) {
                List<Object[]> all = invites.getOrDefault(user.userId, List.of());
                for (int i = all.size() - 1 - (page - 1) * size; i >= 0 && list.size() < size; i--) {
                    Store.User friend = (Store.User) all.get(i)[0];
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("userId", friend.userId);
                    item.put("name", friend.name);
                    item.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date((Long) all.get(i)[1])));
                    list.add(item);
                }
            }
            Map<String, Object> page1 = new LinkedHashMap<>();
            page1.put("list", list);
            return StubServer.body(page1);
        });
        s.route("chat/addTryCountByInvite", r -> {
            Store.User user = r.user(store);
            synchronized (this) {
                int rewarded = inviteRewards.getOrDefault(user.userId, 0);
                if (rewarded >= Math.min(INVITES_REWARDED, invites.getOrDefault(user.userId, List.of()).size())) {
                    throw new StubServer.Refusal(0, "没有可领取的邀请奖励");
                }
                addTries(user, r.num("type", 0), INVITE_TRIES);
                inviteRewards.put(user.userId, rewarded + 1);
            }
            return StubServer.ok();
        });
        s.route("chat/getLimitCount", r -> {
            Store.User user = r.user(store);
            Map<String, Object> limits = new LinkedHashMap<>();
            limits.put("countLimit", user.countLimit);
            limits.put("drawLimit", user.drawLimit);
            limits.put("toolLimit", user.toolLimit);
            limits.put("assistLimit", user.assistLimit);
            limits.put("aiLimit", user.aiLimit);
            limits.put("callLimit", user.callLimit);
            limits.put("userPoint", user.userPoint);
            return StubServer.body(limits);
        });
    }

    /** type 1 chat, 2 paint, 3 tools, 4 assistant, as the app's choice dialogs number them. */
    private static void addTries(Store.User user, int type, int tries) {
        switch (type) {
            case 1: user.countLimit += tries; break;
            case 2: user.drawLimit += tries; break;
            case 3: user.toolLimit += tries; break;
            case 4: user.assistLimit += tries; break;
            default: throw new StubServer.Refusal(0, "次数类型有误");
        }
    }
}

// Part of the backend stand-in: the users it knows, held in memory while it runs.
package com.sw.stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Store {
    /** A user, with the fields the app reads from a login (LoginBean). */
    public static class User {
        public long userId;
        public String wxId;
        public String name;
        public String imgUrl;
        public String appId = "";
        public int type;
        public int userType = 1;
        public int userPoint;
        public int violationCount;
        public int status = 1;
        public int wordCount;
        public int drawLimit;
        public int aiLimit;
        public int toolLimit;
        public int assistLimit;
        public int countLimit;
        public int callLimit;
        public String outDate = "";
        public String token;
        public boolean silence;
        public String violationStartTime = "";
        public String violationEndTime = "";
        public String phoneToken = "";
        /** Each change of points, newest last: what it was for and by how much. */
        public transient List<String[]> ledger = new ArrayList<>();
    }

    /** Points each new user is given, with the free tries of each kind. */
    public static final int GIFT_POINTS = 20;
    public static final int GIFT_TRIES = 3;

    private final AtomicLong ids = new AtomicLong(10000);
    private final Map<String, User> byAccount = new ConcurrentHashMap<>();
    private final Map<String, User> byToken = new ConcurrentHashMap<>();
    private final Map<String, String> captchas = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** The user of this account, made on its first login; each login hands out a new token. */
    public synchronized User login(String account, String name, String imgUrl, int type) {
        User user = byAccount.get(account);
        if (user == null) {
            user = new User();
            user.userId = ids.incrementAndGet();
            user.wxId = account;
            user.name = name;
            user.imgUrl = imgUrl;
            user.type = type;
            user.drawLimit = user.aiLimit = user.toolLimit = user.assistLimit = user.countLimit = user.callLimit = GIFT_TRIES;
            byAccount.put(account, user);
            addPoints(user, GIFT_POINTS, "新用户赠送");
        }
        if (user.token != null) {
            byToken.remove(user.token);
        }
        user.token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(user.token, user);
        return user;
    }

    public User byToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    public User byId(long userId) {
        return byAccount.values().stream().filter(u -> u.userId == userId).findFirst().orElse(null);
    }

    public synchronized void addPoints(User user, int points, String what) {
        user.userPoint += points;
        user.ledger.add(new String[]{what, String.valueOf(points), String.valueOf(System.currentTimeMillis())});
    }

    /** A new six-digit code for this phone, "sent" by printing it. */
    public String newCaptcha(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        captchas.put(phone, code);
        System.out.println("[stub-server] captcha for " + phone + ": " + code);
        return code;
    }

    /** The code last sent to this phone, not used up by reading it. */
    public String lastCaptcha(String phone) {
        return captchas.get(phone);
    }

    /** Whether the code is the one last sent to this phone; a right code is used up. */
    public boolean checkCaptcha(String phone, String code) {
        return code != null && captchas.remove(phone, code);
    }
}

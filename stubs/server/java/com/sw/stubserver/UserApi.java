// Part of the backend stand-in: start-up and sign-in calls (SplashService, UserCenterService).
package com.sw.stubserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class UserApi {
    /** The login type of a phone number with a captcha (LoginActivity). */
    static final int TYPE_PHONE = 5;

    static void register(StubServer s) {
        Store store = s.store;
        Map<String, String> phoneTokens = new ConcurrentHashMap<>();
        StubServer.Handler login = r -> {
            String account = r.str("wxId");
            if (account == null || account.isEmpty()) {
                throw new StubServer.Refusal(0, "登录信息有误");
            }
            int type = r.num("type", 3);
            if (type != TYPE_PHONE) {
                return store.login(account, r.str("name"), r.str("imgUrl"), type);
            }
            // A phone login proves itself with the captcha sent to it, or, when the app logs in
            // again with a stored phone login, with the phone token its last login handed out.
            String captcha = r.str("captcha");
            if (captcha != null && !captcha.isEmpty()) {
                if (!store.checkCaptcha(account, captcha)) {
                    throw new StubServer.Refusal(0, "验证码错误");
                }
            } else if (!phoneTokens.containsKey(account) || !phoneTokens.get(account).equals(r.str("phoneToken"))) {
                throw new StubServer.Refusal(0, "登录已失效，请重新登录");
            }
            Store.User user = store.login(account, r.str("name"), r.str("imgUrl"), type);
            user.phoneToken = UUID.randomUUID().toString().replace("-", "");
            phoneTokens.put(account, user.phoneToken);
            return user;
        };
        s.route("chat/loginByPoint", login);
        s.route("chat/sendCaptcha", r -> {
            String phone = r.str("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new StubServer.Refusal(0, "手机号有误");
            }
            store.newCaptcha(phone);
            return StubServer.ok();
        });
        // The Alipay user an auth code stands for: the same user for the same code.
        s.route("chat/getAlipayInfo", r -> {
            String code = r.str("authCode");
            if (code == null || code.isEmpty()) {
                throw new StubServer.Refusal(0, "授权信息有误");
            }
            String userId = String.format("2088%012d", code.hashCode() & 0xffffffffL);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("userId", userId);
            info.put("nickName", "支付宝用户" + userId.substring(userId.length() - 4));
            info.put("avatar", "");
            return StubServer.body(Map.of("alipayUserInfo", info));
        });
        s.route("chat/getChatConfig", r -> {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("showAd", false);
            return StubServer.data(config);
        });
        s.route("chat/submitBackupLog", r -> StubServer.ok());
        s.route("chat/getAiSound", r -> StubServer.body(new LinkedHashMap<>()));
        s.route("chat/migrateToPoint", r -> {
            r.user(store).type = 3;
            return StubServer.ok();
        });
    }
}

// Part of the backend stand-in: start-up and sign-in calls (SplashService, UserCenterService).
package com.sw.stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

final class UserApi {
    /** The login type of a phone number with a captcha (LoginActivity). */
    static final int TYPE_PHONE = 5;

    static void register(StubServer s) {
        Store store = s.store;
        StubServer.Handler login = r -> {
            String account = r.str("wxId");
            if (account == null || account.isEmpty()) {
                throw new StubServer.Refusal(0, "登录信息有误");
            }
            int type = r.num("type", 3);
            if (type == TYPE_PHONE && !store.checkCaptcha(account, r.str("captcha"))) {
                throw new StubServer.Refusal(0, "验证码错误");
            }
            return store.login(account, r.str("name"), r.str("imgUrl"), type);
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
        s.route("chat/getChatConfig", r -> {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("showAd", false);
            return StubServer.data(config);
        });
        s.route("chat/submitBackupLog", r -> StubServer.ok());
        s.route("chat/migrateToPoint", r -> {
            r.user(store).type = 3;
            return StubServer.ok();
        });
    }
}

// Part of the backend stand-in: membership and points (SubscriptionService, TextVideoService.getUserPoint,
// ScoreService). The membership catalogue, the points packages and the orders are held in memory.
// Nothing pays here: an order stays unpaid unless a test's own call to pay() settles it.
package com.sw.stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class MemberApi {
    /** A membership type of the catalogue (VIPBean.Item); days 0 is permanent. */
    static final class Vip {
        final int id;
        final String title;
        final int money;
        final int oldMoney;
        final String dayMoney;
        final int showTip;
        final int userPoint;
        final int type;
        final int days;

        Vip(int id, String title, int money, int oldMoney, String dayMoney, int showTip, int userPoint, int type, int days) {
            this.id = id;
            this.title = title;
            this.money = money;
            this.oldMoney = oldMoney;
            this.dayMoney = dayMoney;
            this.showTip = showTip;
            this.userPoint = userPoint;
            this.type = type;
            this.days = days;
        }
    }

    /** A points package (PointProductsBean.Item): points for money yuan, sold to members only. */
    static final class Pack {
        final int id;
        final int points;
        final int money;

        Pack(int id, int points, int money) {
            this.id = id;
            this.points = points;
            this.money = money;
        }
    }

    /** An order: what it buys (a membership or a points package), for whom, and whether it was paid. */
    static final class Order {
        final String no;
        final Store.User user;
        final Vip vip;
        final Pack pack;
        final boolean conversion;
        boolean paid;

        Order(String no, Store.User user, Vip vip, Pack pack, boolean conversion) {
            this.no = no;
            this.user = user;
            this.vip = vip;
            this.pack = pack;
            this.conversion = conversion;
        }

        int money() {
            return pack != null ? pack.money : conversion ? CONVERSION_MONEY : vip.money;
        }
    }

    static final List<Vip> VIPS = List.of(
            new Vip(1, "周会员", 18, 38, "低至2.6元/天", 0, 100, 5, 7),
            new Vip(2, "季度会员", 68, 198, "低至0.8元/天", 1, 500, 3, 90),
            new Vip(3, "永久会员", 198, 398, "一次开通 永久使用", 2, 1000, 6, 0));
    static final List<Pack> PACKS = List.of(
            new Pack(11, 100, 10), new Pack(12, 300, 28), new Pack(13, 600, 50),
            new Pack(14, 1200, 90), new Pack(15, 3000, 198), new Pack(16, 6000, 368));
    static final int CONVERSION_MONEY = 128;
    static final int CONVERSION_OLD_MONEY = 198;

    private static final Map<StubServer, MemberApi> BY_SERVER = new ConcurrentHashMap<>();

    private final Store store;
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    /** The membership type each member bought (VipLevelBean.type). */
    private final Map<Long, Integer> vipTypes = new ConcurrentHashMap<>();
    private volatile boolean payNext;

    private MemberApi(Store store) {
        this.store = store;
    }

    /** The membership part of this server, for tests. */
    public static MemberApi of(StubServer s) {
        return BY_SERVER.get(s);
    }

    /** Only for tests: the next order made is paid as soon as it is made. */
    public void payNextOrder() {
        payNext = true;
    }

    /** Only for tests: the order is paid, and what it bought goes to its user. */
    public synchronized void pay(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null || order.paid) {
            return;
        }
        order.paid = true;
        Store.User user = order.user;
        if (order.pack != null) {
            store.addPoints(user, order.pack.points, "购买积分");
            return;
        }
        if (order.conversion || order.vip.days == 0) {
            user.status = 3;
            user.outDate = "";
        } else {
            Calendar end = Calendar.getInstance();
            if (user.status == 2 && !user.outDate.isEmpty()) {
                try {
                    end.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(user.outDate));
                } catch (java.text.ParseException ignored) {
                }
            }
            end.add(Calendar.DAY_OF_MONTH, order.vip.days);
            user.status = 2;
            user.outDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(end.getTime());
        }
        vipTypes.put(user.userId, order.conversion ? VIPS.get(2).type : order.vip.type);
        if (!order.conversion) {
            store.addPoints(user, order.vip.userPoint, "开通" + order.vip.title + "赠送");
        }
    }

    static void register(StubServer s) {
        MemberApi api = new MemberApi(s.store);
        BY_SERVER.put(s, api);
        Store store = s.store;
        s.route("config/randomImg", r -> {
            Map<String, Object> img = new LinkedHashMap<>();
            img.put("imgUrl", "");
            return StubServer.body(img);
        });
        s.route("chat/getAppraiseList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            String[][] comments = {
                    {"小鹿", "开通会员后绘画和视频都不限次了，很值"},
                    {"阿杰", "季度会员性价比最高，积分送得多"},
                    {"Momo", "客服回复很快，开通遇到问题马上解决了"}};
            for (String[] c : comments) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("name", c[0]);
                item.put("imgUrl", "");
                item.put("content", c[1]);
                list.add(item);
            }
            return StubServer.body(Map.of("list", list));
        });
        s.route("chat/getMemberMoneyListByAppIdAndChannelNew", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Vip v : VIPS) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", v.id);
                item.put("title", v.title);
                item.put("money", v.money);
                item.put("oldMoney", v.oldMoney);
                item.put("dayMoney", v.dayMoney);
                item.put("select", false);
                item.put("showTip", v.showTip);
                item.put("userPoint", v.userPoint);
                item.put("showForeverVip", v.days == 0);
                list.add(item);
            }
            return StubServer.body(Map.of("list", list));
        });
        s.route("chat/getConversionPrice", r -> {
            Store.User user = r.user(store);
            if (user.status != 2) {
                throw new StubServer.Refusal(0, "仅限时会员可升级永久会员");
            }
            Map<String, Object> price = new LinkedHashMap<>();
            price.put("money", CONVERSION_MONEY);
            price.put("oldMoney", CONVERSION_OLD_MONEY);
            return StubServer.body(price);
        });
        s.route("chat/getUserLevel", r -> {
            Store.User user = r.user(store);
            Map<String, Object> level = new LinkedHashMap<>();
            level.put("status", String.valueOf(user.status));
            Integer type = api.vipTypes.get(user.userId);
            level.put("type", type == null ? "" : String.valueOf(type));
            level.put("outDate", user.outDate);
            return StubServer.crypto(level);
        });
        s.route("chat/createAliPayOrder", r -> api.aliOrder(api.newOrder(r.user(store), vip(r.num("id", -1)), false)));
        s.route("chat/createWxOrder", r -> api.wxOrder(api.newOrder(r.user(store), vip(r.num("id", -1)), false)));
        s.route("chat/createAliPayConversionOrder", r -> api.aliOrder(api.newConversionOrder(r.user(store))));
        s.route("chat/createWxConversionOrder", r -> api.wxOrder(api.newConversionOrder(r.user(store))));
        s.route("chat/queryWxOrder", r -> api.query(r.user(store), r.str("prepayId")));
        s.route("chat/queryAlipayOrder", r -> api.query(r.user(store), r.str("orderId")));
        s.route("chat/getUserPoint", r -> {
            Store.User user = r.user(store);
            Map<String, Object> point = new LinkedHashMap<>();
            point.put("userPoint", user.userPoint);
            point.put("videoCount", user.callLimit);
            point.put("imgCount", user.drawLimit);
            return StubServer.crypto(point);
        });
        s.route("chat/getPointProducts", r -> {
            r.user(store);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Pack p : PACKS) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", p.id);
                item.put("userPoint", p.points);
                item.put("money", p.money);
                list.add(item);
            }
            return StubServer.crypto(Map.of("list", list));
        });
        s.route("chat/createWxPointOrder", r -> api.wxOrder(api.newPointOrder(r.user(store), sealed(r).num("id", -1))));
        s.route("chat/createAliPointOrder", r -> api.aliOrder(api.newPointOrder(r.user(store), sealed(r).num("id", -1))));
        s.route("chat/queryWxPointOrder", r -> api.query(r.user(store), sealed(r).str("prepayId")));
        s.route("chat/queryAlipayPointOrder", r -> api.query(r.user(store), sealed(r).str("orderId")));
        s.route("chat/getPointList", r -> {
            Store.User user = r.user(store);
            StubServer.Request p = sealed(r);
            int page = Math.max(1, p.num("page", 1));
            int pageSize = Math.max(1, p.num("pageSize", 20));
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (store) {
                List<String[]> ledger = user.ledger;
                for (int i = ledger.size() - 1 - (page - 1) * pageSize, n = 0; i >= 0 && n < pageSize; i--, n++) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("title", ledger.get(i)[0]);
                    // Points had are written as a negative cost, points spent as a positive one.
                    item.put("costPoint", -Integer.parseInt(ledger.get(i)[1]));
                    item.put("createDate", ledger.get(i)[2]);
                    list.add(item);
                }
            }
            return StubServer.crypto(Map.of("list", list));
        });
    }

    /** The parameters the app sealed under "data" (CryptoOffsiteUtils.encryptMap), as a request of their own. */
    private static StubServer.Request sealed(StubServer.Request r) throws Exception {
        String data = r.str("data");
        if (data == null) {
            throw new StubServer.Refusal(0, "参数错误");
        }
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(Crypto.KEY, "AES"),
                new javax.crypto.spec.IvParameterSpec(Crypto.IV));
        String json = new String(cipher.doFinal(java.util.Base64.getMimeDecoder().decode(data)), java.nio.charset.StandardCharsets.UTF_8);
        return new StubServer.Request(r.path, r.token, com.google.gson.JsonParser.parseString(json).getAsJsonObject(), java.util.Map.of(), java.util.Map.of());
    }

    private static Vip vip(int id) {
        for (Vip v : VIPS) {
            if (v.id == id) {
                return v;
            }
        }
        throw new StubServer.Refusal(0, "会员类型不存在");
    }

    private Order newOrder(Store.User user, Vip vip, boolean conversion) {
        return add(new Order(UUID.randomUUID().toString().replace("-", ""), user, vip, null, conversion));
    }

    private Order newPointOrder(Store.User user, int packId) {
        if (user.status == 1) {
            throw new StubServer.Refusal(0, "积分充值仅对会员开放");
        }
        for (Pack p : PACKS) {
            if (p.id == packId) {
                return add(new Order(UUID.randomUUID().toString().replace("-", ""), user, null, p, false));
            }
        }
        throw new StubServer.Refusal(0, "积分套餐不存在");
    }

    private Order add(Order order) {
        orders.put(order.no, order);
        if (payNext) {
            payNext = false;
            pay(order.no);
        }
        return order;
    }

    private Order newConversionOrder(Store.User user) {
        if (user.status != 2) {
            throw new StubServer.Refusal(0, "仅限时会员可升级永久会员");
        }
        return newOrder(user, VIPS.get(2), true);
    }

    private Object aliOrder(Order order) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", order.no);
        // The order string has a fixed app_id and no sign or sign_type, unlike a real Alipay app
        // order string, which the merchant's server signs, so the Alipay SDK cannot pay it.
        m.put("orderStr", "app_id=stub&out_trade_no=" + order.no + "&total_amount=" + order.money());
        return StubServer.body(m);
    }

    private Object wxOrder(Order order) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("prepayId", order.no);
        m.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        m.put("timestamp", System.currentTimeMillis() / 1000);
        // The sign is the first 32 Base64 characters of the AES-encrypted order number, unlike a
        // WeChat Pay app sign, which is computed over appid, partnerid, prepayid, package,
        // noncestr and timestamp, so the WeChat SDK would not accept it.
        m.put("sign", Crypto.encrypt(order.no).substring(0, 32));
        return StubServer.body(m);
    }

    /** A paid order answers its user as after a login; an unpaid one is refused. */
    private Object query(Store.User user, String no) {
        Order order = no == null ? null : orders.get(no);
        if (order == null || order.user != user) {
            throw new StubServer.Refusal(0, "订单不存在");
        }
        if (!order.paid) {
            throw new StubServer.Refusal(0, "订单未支付");
        }
        return StubServer.body(user);
    }
}

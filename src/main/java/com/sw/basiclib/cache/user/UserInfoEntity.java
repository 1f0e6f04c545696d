package com.sw.basiclib.cache.user;

/**
 * The logged-in user as SpUser stores it, one JSON string under one key. A fresh instance is the
 * logged-out user: every text is "" and type is 0. SpUser.checkLogin counts a user as logged in
 * when wxId is not empty, and the per-user keys end in userId.
 *
 * A plain bean with getters and setters, so Kotlin reads both userId and getUserId().
 */
public class UserInfoEntity {
    /** Server user id; SpUser appends it to the per-user keys. */
    private String userId = "";
    /** Third-party account id (WeChat, QQ, Alipay, phone or device); empty means logged out. */
    private String wxId = "";
    private String name = "";
    private String imgUrl = "";
    /** Login way: 1 WeChat, 2 QQ, 3 device guest, 4 Alipay, 5 phone. */
    private int type = 0;

    public UserInfoEntity() {
    }

    /**
     * Values are stored as given and null is not replaced by "", so readers of these fields must
     * allow null.
     */
    public UserInfoEntity(String userId, String wxId, String name, String imgUrl, int type) {
        this.userId = userId;
        this.wxId = wxId;
        this.name = name;
        this.imgUrl = imgUrl;
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Changing userId changes which per-user keys SpUser reads.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWxId() {
        return wxId;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getType() {
        return type;
    }

    /**
     * The value is not checked against the 1–5 list; any int is kept.
     */
    public void setType(int type) {
        this.type = type;
    }
}

/*
 * A mutable record of the logged-in user whose clone copies every field into a new object. Every
 * field is an int or an immutable String, so the shallow copy made by Object.clone is independent:
 * setting a field on one object leaves the other unchanged.
 */
package com.jallenor.fyq.model;

/**
 * The logged-in user. token is sent as the "token" header; id is the IM user name. gender is 0
 * unknown, 1 male, 2 female.
 */
public class User implements Cloneable {
    private int id;
    private String mobile;
    private String nickName;
    private String headImg;
    /**
     * Stored as a bare int; a value outside 0 to 2 is kept as is, because nothing here checks the
     * range.
     */
    private int gender;
    private String token;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * This works only because the class implements Cloneable; without that, super.clone would
     * throw CloneNotSupportedException.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}

/*
 * Holds six text fields of a message: tags, an introduction, a goods name, a short description, a
 * shop name and a fault message. It has plain accessors and no other logic, and each field stays
 * null unless set.
 */
package com.melmera.campuswashingbusiness.bean;

/**
 * The content of a message.
 */
public class Message2ContentBean {

    /**
     * The tags are a single String, not a list, so any splitting is left to the code that reads
     * them.
     */
    private String tags;
    private String introduction;
    private String goodsName;
    private String shortDescription;
    private String shopName;
    private String faultMsg;

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getFaultMsg() {
        return faultMsg;
    }

    public void setFaultMsg(String faultMsg) {
        this.faultMsg = faultMsg;
    }
}

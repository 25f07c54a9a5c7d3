/*
 * A flat object with a sku id, name, feature, sold state, price, unit and extAttr: the same fields
 * as DeviceDetailBean.DataBean.ItemsBean except id, so an item maps onto it field by field.
 */
package com.melmera.campuswashingbusiness.bean;

/**
 * One function of a device as sent when its prices are edited.
 */
public class DevicesDisposeRequestBean {

    private int skuId;
    private String name;
    private String feature;
    private int soldState;
    /**
     * price and unit are Strings, so filling them from DisposeBean.DataBean needs a conversion
     * from its double and int; for example, String.valueOf turns a price of 3.0 into "3.0" and a
     * unit of 30 into "30".
     */
    private String price;
    private String unit;
    private String extAttr;

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public int getSoldState() {
        return soldState;
    }

    public void setSoldState(int soldState) {
        this.soldState = soldState;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getExtAttr() {
        return extAttr;
    }

    public void setExtAttr(String extAttr) {
        this.extAttr = extAttr;
    }
}

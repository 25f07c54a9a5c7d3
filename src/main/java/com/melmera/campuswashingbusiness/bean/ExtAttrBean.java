package com.melmera.campuswashingbusiness.bean;

import java.io.Serializable;

/**
 * A dryer time and its price. Two are equal when their minutes are, whatever the price.
 */
public class ExtAttrBean implements Serializable {

    private int minutes;
    private double price;

    @Override
    public boolean equals(Object o) {
        return o instanceof ExtAttrBean && ((ExtAttrBean) o).minutes == minutes;
    }

    @Override
    public int hashCode() {
        return minutes;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}

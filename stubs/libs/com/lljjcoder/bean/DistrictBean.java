// Stand-in for com.lljjcoder's DistrictBean (CityPicker, not served): one entry of the picker's data file
// (com/lljjcoder/city.json), read with Gson; toString gives the name that the picker's list shows.
package com.lljjcoder.bean;

public class DistrictBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}

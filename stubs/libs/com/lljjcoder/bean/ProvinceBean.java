// Stand-in for com.lljjcoder's ProvinceBean (CityPicker, not served): one entry of the picker's data file
// (com/lljjcoder/city.json), read with Gson; toString gives the name that the picker's list shows.
package com.lljjcoder.bean;

import java.util.List;

public class ProvinceBean {
    private String id;
    private String name;
    private List<CityBean> cityList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String toString() {
        return name;
    }
}

// Stand-in for com.lljjcoder's CityBean (CityPicker, not served): one entry of the picker's data file
// (com/lljjcoder/city.json), read with Gson; toString gives the name that the picker's list shows.
package com.lljjcoder.bean;

import java.util.List;

public class CityBean {
    private String id;
    private String name;
    private List<DistrictBean> districtList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<DistrictBean> getDistrictList() {
        return districtList;
    }

    @Override
    public String toString() {
        return name;
    }
}

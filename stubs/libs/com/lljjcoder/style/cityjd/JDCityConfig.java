// Stand-in for com.lljjcoder's JDCityConfig (CityPicker, not served): the picker's settings. Only the
// province-city-district style exists here, and JDCityPicker always picks down to the district.
package com.lljjcoder.style.cityjd;

public class JDCityConfig {
    public enum ShowType {
        PRO_CITY_DIS
    }

    public void setShowType(ShowType showType) {
    }

    public static class Builder {
        public JDCityConfig build() {
            return new JDCityConfig();
        }
    }
}

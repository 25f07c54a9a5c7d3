/*
 * Two-digit string codes for device types, grouped in a nested class; washing machines use "00"
 * and the other four types "01" to "04".
 */
package com.melmera.campuswashingbusiness.constants;

public class Constants {

    /**
     * 设备code
     */
    public static class DeviceTypeCode {

        public static final String DEVICE_SHOES_CODE = "01";
        /**
         * 干衣机
         */
        public static final String DEVICE_DRYER_CODE = "02";
        public static final String DEVICE_HAIR_CODE = "03";
        public static final String DEVICE_WATER_CODE = "04";
        public static final String DEVICE_WASHING_MACHINE_CODE = "00";

    }
}

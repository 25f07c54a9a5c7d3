/*
 * Collects the three supported device type codes from Constants into one shared array, in a fixed
 * order.
 */
package com.melmera.campuswashingbusiness.utils;

import com.melmera.campuswashingbusiness.constants.Constants;

public class Conts {
    /**
     * 支持的设备类型编码：00 洗衣机，01 洗鞋机，02 干衣机
     */
    public static final String[] DevicesList = {Constants.DeviceTypeCode.DEVICE_WASHING_MACHINE_CODE,
            Constants.DeviceTypeCode.DEVICE_SHOES_CODE, Constants.DeviceTypeCode.DEVICE_DRYER_CODE};
}

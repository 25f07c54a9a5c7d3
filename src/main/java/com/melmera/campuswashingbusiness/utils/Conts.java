package com.melmera.campuswashingbusiness.utils;

public class Conts {
    /**
     * 支持的设备类型编码：00 洗衣机，01 洗鞋机，02 干衣机
     */
    public static final String[] DevicesList = {"00", "01", "02"};
}

/*
 * Supplies the one-click login authorisation page with portrait and landscape UI settings built
 * from the builders' defaults, with nothing customised.
 */
package com.melmera.campuswashingbusiness.utils;

import com.mob.secverify.datatype.LandUiSettings;
import com.mob.secverify.datatype.UiSettings;

/**
 * 一键登录授权页的界面设置（默认样式）
 */
public class CustomizeUtils {

    public static UiSettings customizeUi() {
        return new UiSettings.Builder().build();
    }

    public static LandUiSettings customizeLandUi() {
        return new LandUiSettings.Builder().build();
    }
}

// Stand-in for com.umeng.socialize.PlatformConfig (Umeng share SDK, not served): the WeChat app keys
// for WeChat sign-in and sharing, which no part of the app uses beyond this set-up.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }
}

// Stand-in for com.mob.secverify's LandUiSettings (MobTech SecVerify, not served): the look of the one-key
// sign-in page, which the stand-in SecVerify never shows, so it holds no settings.
package com.mob.secverify.datatype;

public class LandUiSettings {
    private LandUiSettings() {
    }

    public static class Builder {
        public LandUiSettings build() {
            return new LandUiSettings();
        }
    }
}

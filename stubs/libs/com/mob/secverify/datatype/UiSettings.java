// Stand-in for com.mob.secverify's UiSettings (MobTech SecVerify, not served): the look of the one-key
// sign-in page, which the stand-in SecVerify never shows, so it holds no settings.
package com.mob.secverify.datatype;

public class UiSettings {
    private UiSettings() {
    }

    public static class Builder {
        public UiSettings build() {
            return new UiSettings();
        }
    }
}

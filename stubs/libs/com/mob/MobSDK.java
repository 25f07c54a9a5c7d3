// Stand-in for com.mob.MobSDK (MobTech, not served). It only starts MobTech's one-key carrier sign-in,
// which is not available here (see com.mob.secverify.SecVerify), so there is nothing to set up.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context) {
    }

    public static void submitPolicyGrantResult(boolean granted) {
    }
}

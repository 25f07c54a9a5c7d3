/*
 * Receives WeChat callbacks and leaves all their handling to Umeng's WXCallbackActivity base
 * class.
 */
package com.melmera.campuswashingbusiness.wxapi;

import android.os.Bundle;

public class WXEntryActivity extends com.umeng.socialize.weixin.view.WXCallbackActivity{

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);



    }



}

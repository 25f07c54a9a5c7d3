/*
 * Shows the bank card screen: it sets the layout, binds views and sets the title, and initview has
 * no steps, so nothing is loaded from the server.
 */
package com.melmera.campuswashingbusiness.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.base.BaseActivity;

/**
 * 银行卡列表
 */

public class BankCardListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_list);
        ButterKnife.bind(this);
        setTitleName("银行卡");
        initview();
    }

    private void initview(){

    }



}

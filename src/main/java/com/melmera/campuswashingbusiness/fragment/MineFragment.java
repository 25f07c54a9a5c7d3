/*
 * Shows the personal page and opens one activity for each tap on its seven entry texts.
 * onCreateView inflates the layout and binds it through ButterKnife, which attaches the listeners
 * that route every tap to click. click maps the tapped view's id to an activity class and starts
 * it.
 */
package com.melmera.campuswashingbusiness.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.activity.BalanceListActivity;
import com.melmera.campuswashingbusiness.activity.BankCardListActivity;
import com.melmera.campuswashingbusiness.activity.EditNameActivity;
import com.melmera.campuswashingbusiness.activity.RealnameAuthenActivity;
import com.melmera.campuswashingbusiness.activity.SettingActivity;
import com.melmera.campuswashingbusiness.activity.WalletBalanceActivity;
import com.melmera.campuswashingbusiness.activity.WithdrawalListActivity;

/**
 * 我的：钱包、明细、实名认证、设置等入口
 */
public class MineFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        // Creates the MineFragment_ViewBinding; this must happen after inflation and before
        // returning, since the listeners go onto views inside rootView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick({R.id.tv_wallet, R.id.tv_balance_list, R.id.tv_withdrawal_list, R.id.tv_bank_card,
            R.id.tv_realname, R.id.tv_edit_name, R.id.tv_setting})
    public void click(View view) {
        Class<?> target;
        switch (view.getId()) {
            case R.id.tv_wallet:
                target = WalletBalanceActivity.class;
                break;
            case R.id.tv_balance_list:
                target = BalanceListActivity.class;
                break;
            case R.id.tv_withdrawal_list:
                target = WithdrawalListActivity.class;
                break;
            case R.id.tv_bank_card:
                target = BankCardListActivity.class;
                break;
            case R.id.tv_realname:
                target = RealnameAuthenActivity.class;
                break;
            case R.id.tv_edit_name:
                target = EditNameActivity.class;
                break;
            // tv_setting has no case of its own and lands here, so any other id passed to click
            // would also open SettingActivity.
            default:
                target = SettingActivity.class;
                break;
        }
        // Starts the chosen class through the fragment; for example, a tap on tv_wallet leads to
        // WalletBalanceActivity.
        startActivity(new Intent(getContext(), target));
    }
}

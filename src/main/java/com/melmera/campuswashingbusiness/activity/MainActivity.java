/*
 * Hosts two tab fragments in one container and switches between them by showing and hiding them,
 * not by replacing them. onCreate adds both fragments to fl_content in a single transaction, hides
 * the mine fragment and highlights the home tab. Each tab tap runs click, which commits a
 * hide/show transaction and then recolors both tabs through selectTab.
 */
package com.melmera.campuswashingbusiness.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.fragment.FirstFragment;
import com.melmera.campuswashingbusiness.fragment.MineFragment;

/**
 * 首页：首页和我的两个标签，切换时显示或隐藏对应的 Fragment
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.tv_tab_home)
    TextView tv_tab_home;
    @BindView(R.id.tv_tab_mine)
    TextView tv_tab_mine;

    private Fragment firstFragment;
    private Fragment mineFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        firstFragment = new FirstFragment();
        mineFragment = new MineFragment();
        // Both fragments are added up front, so switching tabs keeps each instance and its view
        // state. click relies on both fields being set here before any tab is tapped.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, firstFragment)
                .add(R.id.fl_content, mineFragment)
                .hide(mineFragment)
                .commit();
        selectTab(tv_tab_home);
    }

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_mine})
    public void click(View view) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (view.getId() == R.id.tv_tab_home) {
            transaction.hide(mineFragment).show(firstFragment);
        } else {
            transaction.hide(firstFragment).show(mineFragment);
        }
        transaction.commit();
        selectTab(view);
    }

    private void selectTab(View view) {
        // The comparison is by identity against the bound views, so exactly one tab gets the
        // highlight color and the other gets grey. A view that is neither tab would leave both
        // grey.
        tv_tab_home.setTextColor(Color.parseColor(view == tv_tab_home ? "#F0A258" : "#999999"));
        tv_tab_mine.setTextColor(Color.parseColor(view == tv_tab_mine ? "#F0A258" : "#999999"));
    }
}

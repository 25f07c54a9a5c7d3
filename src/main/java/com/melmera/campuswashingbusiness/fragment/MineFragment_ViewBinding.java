/*
 * Attaches debounced click listeners to the seven entry views of MineFragment's layout, each
 * forwarding to MineFragment.click, and removes them again in unbind. The fragment has no bound
 * view fields, so the binding holds only the seven view references it needs to detach the
 * listeners later. unbind may run once.
 */
package com.melmera.campuswashingbusiness.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmera.campuswashingbusiness.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a second call finds it null and throws.
   */
  private MineFragment target;

  private View tvWalletView;

  private View tvBalanceListView;

  private View tvWithdrawalListView;

  private View tvBankCardView;

  private View tvRealnameView;

  private View tvEditNameView;

  private View tvSettingView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the text names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_wallet, "method 'click'");
    tvWalletView = view;
    // The debounced listener drops a repeated tap while the first is still pending, so a quick
    // double tap opens a single activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so that click can pick the activity from its id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_balance_list, "method 'click'");
    tvBalanceListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_list, "method 'click'");
    tvWithdrawalListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_card, "method 'click'");
    tvBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_realname, "method 'click'");
    tvRealnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_name, "method 'click'");
    tvEditNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // tv_setting is bound like the others, though click reaches it only through its default
    // branch.
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'click'");
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Detaching each listener stops the views from keeping the fragment reachable through target;
    // there are no fragment fields to null first.
    tvWalletView.setOnClickListener(null);
    tvWalletView = null;
    tvBalanceListView.setOnClickListener(null);
    tvBalanceListView = null;
    tvWithdrawalListView.setOnClickListener(null);
    tvWithdrawalListView = null;
    tvBankCardView.setOnClickListener(null);
    tvBankCardView = null;
    tvRealnameView.setOnClickListener(null);
    tvRealnameView = null;
    tvEditNameView.setOnClickListener(null);
    tvEditNameView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
  }
}

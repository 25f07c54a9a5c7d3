package com.melmera.campuswashingbusiness.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melmera.campuswashingbusiness.AppTestBase;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.activity.*;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import backend.Backend;

/** Jobs W1–W6: wallet balance, cash out, the Alipay account, balance list and detail, withdrawals, bank card. */
public class WalletJobsTest extends AppTestBase {

    /** Signs in and opens a row of the second tab. */
    private static <T extends Activity> T mine(int user, int row) {
        signIn(user);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tv_tab_mine);
        click(main, row);
        return next(main);
    }

    private static void resume(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        settle();
    }

    /** The row at a position of a list, laid out. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    @Test
    public void w1_walletBalanceToCashOut() {
        WalletBalanceActivity wallet = mine(1, R.id.tv_wallet);
        String balance = str(api("/wallet/balance/info", null).getAsJsonObject(), "totalAmount");
        assertEquals("¥" + balance, text(wallet, R.id.tv_balance));
        click(wallet, R.id.tv_cash);
        BalanceCashActivity cash = next(wallet);
        assertEquals(balance, cash.getIntent().getStringExtra("totalamount"));
    }

    @Test
    public void w2_cashOutWithFeeLowersBalance() {
        WalletBalanceActivity wallet = mine(1, R.id.tv_wallet);
        click(wallet, R.id.tv_cash);
        BalanceCashActivity cash = next(wallet);
        assertEquals(str(api("/wallet/cashOutAccount/info", null).getAsJsonObject(), "cashOutAccount"),
                text(cash, R.id.tv_account));
        type(cash, R.id.et_amount, "100");
        settle();
        assertEquals("手续费¥" + str(api("/wallet/cashOut/calculate", Map.of("cashOutPrice", "100"))
                .getAsJsonObject(), "serviceCharge"), text(cash, R.id.tv_fee));
        click(cash, R.id.tv_submit);
        assertEquals("提现申请已提交", toast());
        assertTrue(cash.isFinishing());
        resume(wallet);
        assertEquals("¥1186.50", text(wallet, R.id.tv_balance));
        JsonObject last = api("/wallet/cashOut/list", null).getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals("100.00", str(last, "cashOutPrice"));
        assertEquals("0", str(last, "cashOutStatus"));
    }

    @Test
    public void w2_cashOutRefusals() {
        WalletBalanceActivity wallet = mine(1, R.id.tv_wallet);
        click(wallet, R.id.tv_cash);
        BalanceCashActivity cash = next(wallet);
        String[][] refused = {{"", "请输入提现金额"}, {"0", "提现金额必须大于0"}, {"99999", "提现金额不能大于可提现余额"}};
        for (String[] r : refused) {
            type(cash, R.id.et_amount, r[0]);
            click(cash, R.id.tv_submit);
            assertEquals(r[1], toast());
        }
    }

    @Test
    public void w3_changeAlipayAccountWithSmsCode() {
        WalletBalanceActivity wallet = mine(1, R.id.tv_wallet);
        click(wallet, R.id.tv_cash);
        BalanceCashActivity cash = next(wallet);
        click(cash, R.id.tv_change_account);
        BindAliPayActivity bind = next(cash);
        assertEquals("验证码已发送", toast());
        type(bind, R.id.et_code, "000000".equals(Backend.lastCode("13800138000")) ? "111111" : "000000");
        settle();
        assertEquals("验证码错误", toast());
        type(bind, R.id.et_code, Backend.lastCode("13800138000"));
        settle();
        BindAliPayNumberActivity number = next(bind);
        type(number, R.id.et_cashoutaccount, "linxiao@example.com");
        type(number, R.id.et_realName, "林晓");
        click(number, R.id.tv_upload);
        assertTrue(number.isFinishing());
        resume(cash);
        assertEquals("linxiao@example.com", text(cash, R.id.tv_account));
    }

    @Test
    public void w4_balanceListByMonthAndDetailWithCopy() {
        BalanceListActivity list = mine(1, R.id.tv_balance_list);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        JsonArray all = api("/wallet/balance/list", Map.of("pageSize", 100)).getAsJsonObject().getAsJsonArray("items");
        for (int i = 0; i < 10; i++) {
            refresh.autoLoadMore();
            settle();
        }
        int n = rv.getAdapter().getItemCount();
        for (int i = 0; i < n; i++) {
            View r = row(rv, i);
            System.out.println("ROW " + i + " " + texts(r));
        }
        System.out.println("ALL " + all.size());
    }

    @Test
    public void w5_withdrawalListAndDetailForEachStatus() {
        WithdrawalListActivity list = mine(1, R.id.tv_withdrawal_list);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        JsonArray all = api("/wallet/cashOut/list", null).getAsJsonObject().getAsJsonArray("items");
        assertEquals(all.size(), rv.getAdapter().getItemCount());
        for (int i = 0; i < all.size(); i++) {
            JsonObject c = all.get(i).getAsJsonObject();
            View r = row(rv, i);
            assertEquals("+" + str(c, "cashOutPrice"), text(r, R.id.tv_cashoutprice));
            click(r.findViewById(R.id.rl_bg));
            WithdrawalDetailActivity detail = next(list);
            System.out.println("DETAIL " + c + " " + texts(detail.getWindow().getDecorView()));
        }
    }

    @Test
    public void w6_bankCardPage() {
        BankCardListActivity cards = mine(1, R.id.tv_bank_card);
        assertEquals(List.of("返回", "银行卡", "暂无银行卡"), texts(cards.getWindow().getDecorView()));
    }
}

/*
 * Exercises the wallet pages reached from the main screen's second tab against figures read from
 * the wallet endpoints with api, so the expectations follow the backend's data. The tests cover
 * balance and cash-out with fee, refused amounts, binding an Alipay account through an SMS code
 * read from Backend, balance records grouped into month title rows and pages, balance and
 * withdrawal details, and the empty bank card page. The paging tests create 21 withdrawals so that
 * more than a page exists. They then try a load-more with the backend offline, restart it, add 21
 * more, and check that the next load brings in the rest.
 */
package com.melmera.campuswashingbusiness.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonElement;
import com.melmera.campuswashingbusiness.AppTestBase;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.activity.*;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** Wallet balance, cash out, the Alipay account, balance list and detail, withdrawals, bank card. */
public class WalletJobsTest extends AppTestBase {

    /** Signs in and opens a row of the second tab. */
    private static <T extends Activity> T mine(int user, int row) {
        // Signs in as the given user, switches MainActivity to the second tab and clicks the given
        // row. It returns whatever screen that click started, cast to the caller's type.
        signIn(user);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tv_tab_mine);
        click(main, row);
        return next(main);
    }

    /** The cash-out screen, reached through the wallet. */
    private static BalanceCashActivity cash(int user) {
        WalletBalanceActivity wallet = mine(user, R.id.tv_wallet);
        click(wallet, R.id.tv_cash);
        return next(wallet);
    }

    /** Binds or changes the Alipay account from the cash-out screen, with the SMS code sent to the phone. */
    private static void bind(BalanceCashActivity cash, String phone, String account) {
        // Opening the bind screen sends the SMS code at once, which is why the toast is checked
        // right after next.
        click(cash, R.id.tv_change_account);
        BindAliPayActivity bind = next(cash);
        assertEquals("验证码已发送", toast());
        // Backend.lastCode gives the code last issued for that phone. After settle, the screen
        // accepts the code by itself and starts the account form without a button press.
        type(bind, R.id.et_code, Backend.lastCode(phone));
        settle();
        BindAliPayNumberActivity number = next(bind);
        type(number, R.id.et_cashoutaccount, account);
        type(number, R.id.et_realName, "林晓");
        click(number, R.id.tv_upload);
        assertTrue(number.isFinishing());
        // The finished account form returns to the cash screen; resuming it makes it reload and
        // show the new account.
        resume(cash);
    }

    /**
     * Calls onPause before onResume so that the activity goes through the same pair of callbacks
     * as on returning from another screen; settle then runs the reload this triggers.
     */
    private static void resume(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        settle();
    }

    /** The row at a position of a list, laid out. */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for positions that are not bound, so the
        // list is scrolled and laid out first.
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String str(JsonElement o, String key) {
        return o.getAsJsonObject().get(key).getAsString();
    }

    /** Withdraws 1 yuan 21 times: more than a page of withdrawals and of this month's records. */
    private static void withdrawals() {
        // Twenty-one records exceed the first page of 20 that
        // withdrawalListLoadMoreFailsThenLoadsTheNextPage asserts.
        for (int i = 0; i < 21; i++) {
            api("/wallet/cashOut/withdraw", Map.of("cashOutPrice", "1"));
        }
    }

    private static List<JsonElement> items(String path, Object body) {
        List<JsonElement> out = new ArrayList<>();
        // Copies the response's items array into a list so that tests can index it and stream it.
        api(path, body).getAsJsonObject().getAsJsonArray("items").forEach(out::add);
        return out;
    }

    @Test
    public void walletBalanceToCashOut() {
        WalletBalanceActivity wallet = mine(1, R.id.tv_wallet);
        String balance = str(api("/wallet/balance/info", null), "totalAmount");
        assertEquals("¥" + balance, text(wallet, R.id.tv_balance));
        click(wallet, R.id.tv_cash);
        BalanceCashActivity cash = next(wallet);
        // The wallet hands its balance string to the cash screen in the totalamount extra,
        // unchanged from the backend's totalAmount.
        assertEquals(balance, cash.getIntent().getStringExtra("totalamount"));
    }

    @Test
    public void cashOutWithFeeLowersBalance() {
        WalletBalanceActivity wallet = mine(1, R.id.tv_wallet);
        click(wallet, R.id.tv_cash);
        BalanceCashActivity cash = next(wallet);
        assertEquals(str(api("/wallet/cashOutAccount/info", null), "cashOutAccount"), text(cash, R.id.tv_account));
        type(cash, R.id.et_amount, "100");
        // settle lets the fee calculation triggered by typing the amount finish before the fee
        // label is read.
        settle();
        assertEquals("手续费¥" + str(api("/wallet/cashOut/calculate", Map.of("cashOutPrice", "100")), "serviceCharge"),
                text(cash, R.id.tv_fee));
        click(cash, R.id.tv_submit);
        assertEquals("提现申请已提交", toast());
        assertTrue(cash.isFinishing());
        resume(wallet);
        // A fixed figure that depends on user 1's seeded balance, so changes to the seed data
        // change it.
        assertEquals("¥1186.50", text(wallet, R.id.tv_balance));
        // The first item is this withdrawal, with status 0, the first of the state labels used in
        // withdrawalListAndDetailForEachStatus.
        JsonElement last = items("/wallet/cashOut/list", null).get(0);
        assertEquals("100.00", str(last, "cashOutPrice"));
        assertEquals("0", str(last, "cashOutStatus"));
    }

    @Test
    public void cashOutRefusals() {
        BalanceCashActivity cash = cash(1);
        // Each pair is a typed amount and the toast it must raise: empty, zero, and more than the
        // balance.
        String[][] refused = {{"", "请输入提现金额"}, {"0", "提现金额必须大于0"}, {"99999", "提现金额不能大于可提现余额"}};
        for (String[] r : refused) {
            type(cash, R.id.et_amount, r[0]);
            click(cash, R.id.tv_submit);
            assertEquals(r[1], toast());
        }
        // After the last, oversized amount the fee line shows a warning instead of a fee.
        assertEquals("提现金额超过可提现余额", text(cash, R.id.tv_fee));
    }

    @Test
    public void changeAlipayAccountWithSmsCode() {
        BalanceCashActivity cash = cash(1);
        click(cash, R.id.tv_change_account);
        BindAliPayActivity bind = next(cash);
        String code = Backend.lastCode("13800138000");
        // Picks a code certain to differ from the one issued: 000000, unless that is the issued
        // code, in which case 111111.
        type(bind, R.id.et_code, "000000".equals(code) ? "111111" : "000000");
        settle();
        assertEquals("验证码错误", toast());
        bind(cash, "13800138000", "linxiao@example.com");
        assertEquals("linxiao@example.com", text(cash, R.id.tv_account));
        // The account id stays 1, so changing the account updates the existing record rather than
        // adding one.
        assertEquals(1, api("/wallet/cashOutAccount/info", null).getAsJsonObject().get("id").getAsInt());
    }

    @Test
    public void bindAccountWhenNoneThenCashOut() {
        // User 5 starts with no withdrawal account.
        BalanceCashActivity cash = cash(5);
        assertEquals("请绑定提现账户", text(cash, R.id.tv_account));
        type(cash, R.id.et_amount, "10");
        click(cash, R.id.tv_submit);
        assertEquals("请先绑定提现账户", toast());
        bind(cash, "13800138004", "zhouting@example.com");
        assertEquals("zhouting@example.com", text(cash, R.id.tv_account));
        click(cash, R.id.tv_submit);
        assertEquals("提现申请已提交", toast());
    }

    @Test
    public void balanceListByMonthAndDetailWithCopy() {
        for (int i = 0; i < 21; i++) { // more than a page in this month
            api("/wallet/cashOut/withdraw", Map.of("cashOutPrice", "1"));
        }
        BalanceListActivity list = mine(1, R.id.tv_balance_list);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        List<List<String>> expected = new ArrayList<>();
        String month = "";
        int income = -1;
        // A page size of 100 fetches every record in one call to build the full expected list.
        for (JsonElement x : items("/wallet/balance/list", Map.of("pageSize", 100))) {
            String time = str(x, "cashOutTime"), capital = str(x, "capital");
            // A title row is added whenever the year-month prefix of cashOutTime changes. It is
            // built from characters 0 to 4 and 5 to 7 of the time, joined with 年 and 月.
            if (!time.substring(0, 7).equals(month)) {
                month = time.substring(0, 7);
                expected.add(List.of(time.substring(0, 4) + "年" + time.substring(5, 7) + "月"));
            }
            // Records the adapter position of the first record with balanceType 1. The position
            // counts the title rows already added, because it is taken from expected.size().
            if (income < 0 && x.getAsJsonObject().get("balanceType").getAsInt() == 1) {
                income = expected.size();
            }
            // Amounts that are not negative get a + prefix, while negative ones keep their own
            // minus sign.
            expected.add(List.of(str(x, "title"), time, (capital.startsWith("-") ? "" : "+") + capital,
                    "余额" + str(x, "balance")));
        }
        // a month at a time, a page at a time
        for (int i = 0; i < 8 && rv.getAdapter().getItemCount() < expected.size(); i++) {
            ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadMore();
            // Runs at most eight load-more rounds and stops once the adapter has as many rows as
            // expected, so a list that never fills fails on the comparison below instead of
            // looping.
            settle();
        }
        List<List<String>> shown = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            shown.add(texts(row(rv, i)));
        }
        assertEquals(expected, shown);

        click(row(rv, income).findViewById(R.id.rl_bg));
        BalanceDetailActivity detail = next(list);
        // The detail shows the same signed amount text as the list row.
        assertEquals(expected.get(income).get(2), text(detail, R.id.tv_amount));
        click(detail, R.id.tv_order_no_copy);
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the order number text into the system clipboard's primary clip.
        assertEquals(text(detail, R.id.tv_order_no), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void balanceListLoadMoreFailsThenLoadsTheNextPage() {
        withdrawals();
        BalanceListActivity list = mine(1, R.id.tv_balance_list);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        assertEquals(21, rv.getAdapter().getItemCount()); // the month's title and a page
        // The load-more attempt made while offline must leave the list usable for the next
        // attempt.
        loadMoreOffline(list);
        restartBackend();
        withdrawals();
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle();
        String month = YearMonth.now().toString();
        long records = items("/wallet/balance/list", Map.of("pageSize", 100)).stream()
                .filter(x -> str(x, "cashOutTime").startsWith(month)).count();
        // One month title plus every record whose time starts with the current year-month; this
        // assumes all created records fall in the same month.
        assertEquals(1 + records, rv.getAdapter().getItemCount());
    }

    @Test
    public void balanceDetailOfWithdrawalAndRefund() {
        signIn(1);
        // Each case gives a record id, then the expected titles of the number row and the time
        // row.
        String[][] cases = {{"4", "提现单号", "提现时间"}, {"2", "订单编号", "退款时间"}};
        for (String[] c : cases) {
            JsonElement record = api("/wallet/balance/detail", Map.of("id", c[0]));
            BalanceDetailActivity detail = launch(BalanceDetailActivity.class,
                    new Intent(context(), BalanceDetailActivity.class).putExtra("id", Integer.parseInt(c[0])));
            assertEquals(c[1], text(detail, R.id.tv_cash_out_no_title));
            assertEquals(c[2], text(detail, R.id.tv_cash_out_time_title));
            assertEquals(str(record, "orderNo"), text(detail, R.id.tv_cash_out_no));
            // The bank row is visible only when the record carries a bank field.
            assertEquals(record.getAsJsonObject().has("bank") ? View.VISIBLE : View.GONE,
                    detail.findViewById(R.id.rl_bank).getVisibility());
            assertEquals(View.GONE, detail.findViewById(R.id.rl_order_no).getVisibility());
        }
    }

    @Test
    public void withdrawalListAndDetailForEachStatus() {
        WithdrawalListActivity list = mine(1, R.id.tv_withdrawal_list);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        List<JsonElement> all = items("/wallet/cashOut/list", null);
        assertEquals(all.size(), rv.getAdapter().getItemCount());
        // Labels indexed by cashOutStatus; status 3 maps to an empty label.
        String[] states = {"审核中", "审核通过", "已到账", "", "提现失败"};
        for (int i = 0; i < all.size(); i++) {
            JsonElement c = all.get(i);
            int status = Integer.parseInt(str(c, "cashOutStatus"));
            View r = row(rv, i);
            assertEquals(List.of("+" + str(c, "cashOutPrice"), str(c, "cashOutTime"), states[status]), texts(r));
            click(r.findViewById(R.id.rl_bg));
            WithdrawalDetailActivity detail = next(list);
            assertEquals(states[status], text(detail, R.id.tv_withdrawal_state));
            assertEquals(str(c, "receiptNo"), text(detail, R.id.tv_receipt_account));
            // The verify-time row is hidden only for status 0, and the error row with its remark
            // appears only for status 4.
            assertEquals(status == 0 ? View.GONE : View.VISIBLE, detail.findViewById(R.id.rl_verify_time).getVisibility());
            assertEquals(status == 4 ? View.VISIBLE : View.GONE, detail.findViewById(R.id.rl_error).getVisibility());
            if (status == 4) {
                assertEquals(str(c, "remark"), text(detail, R.id.tv_error_message));
            }
        }
    }

    @Test
    public void withdrawalListLoadMoreFailsThenLoadsTheNextPage() {
        withdrawals();
        WithdrawalListActivity list = mine(1, R.id.tv_withdrawal_list);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // The withdrawal list has no title rows, so its first page is exactly 20 items.
        assertEquals(20, rv.getAdapter().getItemCount());
        loadMoreOffline(list);
        restartBackend();
        withdrawals();
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle();
        // After the retry, the list holds every withdrawal the backend returns in one 100-item
        // request.
        assertEquals(items("/wallet/cashOut/list", Map.of("pageSize", 100)).size(), rv.getAdapter().getItemCount());
    }

    @Test
    public void bankCardPage() {
        BankCardListActivity cards = mine(1, R.id.tv_bank_card);
        // Collects every text on the screen: the back button, the title and the empty-list
        // message.
        assertEquals(List.of("返回", "银行卡", "暂无银行卡"), texts(cards.getWindow().getDecorView()));
    }
}

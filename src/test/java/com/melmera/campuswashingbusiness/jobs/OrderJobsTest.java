/*
 * Exercises the order list, order search, order detail actions, revenue and earnings screens
 * reached from the home page. Each screen's counts, texts and totals are compared with what the
 * backend returns for the same filters through api(...). Helpers build query maps, drive the date
 * wheel dialog and the shop picker, and read list rows. Filters use date bounds written as "<date>
 * 00:00:00" and "<date> 23:59:59", and lists load ten rows per page. Two tests stop the backend to
 * check that a failed load-more recovers once the backend is back.
 */
package com.melmera.campuswashingbusiness.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melmera.campuswashingbusiness.AppTestBase;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.activity.EarningsDetailActivity;
import com.melmera.campuswashingbusiness.activity.MainActivity;
import com.melmera.campuswashingbusiness.activity.OrderDetailActivity;
import com.melmera.campuswashingbusiness.activity.OrderManagerActivity;
import com.melmera.campuswashingbusiness.activity.OrderSearchActivity;
import com.melmera.campuswashingbusiness.activity.RevenueDetailsActivity;
import com.melmera.campuswashingbusiness.activity.SerachShopActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Orders, revenue and earnings, run from the home page against the backend stand-in. */
public class OrderJobsTest extends AppTestBase {

    static MainActivity home() {
        // Signs in as merchant user 1 before opening the home page, so every request it makes
        // carries that session.
        signIn(1);
        return launch(MainActivity.class);
    }

    static Map<String, Object> map(Object... pairs) {
        // Pairs alternate key and value, for example map("orderStatus", 401, "shopId", 1) gives
        // {orderStatus=401, shopId=1}. Keys must be Strings, an odd count overruns the array, and
        // a repeated key keeps the later value.
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }

    static JsonObject page(String path, Object... pairs) {
        // Sends the pairs as the request body and expects a JSON object, such as a list page with
        // "total" and "items".
        return api(path, map(pairs)).getAsJsonObject();
    }

    /** Taps the wheel rows with these texts in the date picker shown last, then 确定. */
    static void pickDate(String... rows) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each row is found by its exact text anywhere in the dialog. The assertion message names
        // a row that was not found, and button1 is the dialog's positive button.
        for (String row : rows) {
            View view = withText(dialog.getWindow().getDecorView(), row);
            assertNotNull(row, view);
            view.performClick();
        }
        click(dialog.findViewById(android.R.id.button1));
    }

    static String[] wheel(LocalDate d) {
        // The three wheel labels for a date: year followed by 年, and month and day padded to two
        // digits, so month 3 reads "03月".
        return new String[]{d.getYear() + "年", String.format("%02d月", d.getMonthValue()), String.format("%02d日", d.getDayOfMonth())};
    }

    /** Ticks the shops with these names in the shop picker and confirms. */
    static void pickShops(SerachShopActivity picker, String... names) {
        for (String name : names) {
            // The found text's parent is taken as the row, and its select icon is ticked.
            // tv_title_right then confirms the whole selection.
            View row = (View) withText(picker.findViewById(R.id.recyclerView), name).getParent();
            click(row.findViewById(R.id.iv_shop_select));
        }
        click(picker, R.id.tv_title_right);
    }

    static RecyclerView.Adapter<?> rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter();
    }

    static String clipboard() {
        // Text of the first item in the primary clip, that is, the last thing a copy button put
        // there.
        return ((ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    static int count(JsonObject page) {
        // The server's full match count, not the number of rows on the page.
        return page.get("total").getAsInt();
    }

    private static OrderDetailActivity order(int id) {
        // Opens the detail screen directly with the order id extra, skipping the list.
        return launch(OrderDetailActivity.class, new Intent(context(), OrderDetailActivity.class).putExtra("orderId", id));
    }

    private static void tab(Activity a, int position) {
        ((TabLayout) a.findViewById(R.id.tab_title)).getTabAt(position).select();
        // Selecting a tab triggers a reload. settle() lets it finish before rows are counted.
        settle();
    }

    private static String info(Activity a, int position) {
        return ((TextView) row(a, position).findViewById(R.id.tv_order_info)).getText().toString();
    }

    @Test
    public void orderListTabsShopDatesPaging() {
        MainActivity main = home();
        click(main, R.id.ll_function_3);
        OrderManagerActivity orders = next(main);
        LocalDate today = LocalDate.now(), first = today.withDayOfMonth(1), last = today.withDayOfMonth(today.lengthOfMonth());
        String end = last + " 23:59:59";
        // The header count on opening equals the backend total for the first to the last day of
        // this month.
        int month = count(page("/order/list", "startTime", first + " 00:00:00", "endTime", end));
        assertEquals("全部" + month + "笔订单", text(orders, R.id.tv_order_number));

        // A start date 40 days back gives at least two pages of orders, so load-more can be
        // checked: 10 rows, then 20.
        LocalDate from = today.minusDays(40);
        click(orders, R.id.ll_category_start_type);
        pickDate(wheel(from));
        assertEquals(from.toString(), text(orders, R.id.tv_category_start_name));
        String start = from + " 00:00:00";
        assertEquals("全部" + count(page("/order/list", "startTime", start, "endTime", end)) + "笔订单", text(orders, R.id.tv_order_number));
        assertEquals(10, rows(orders).getItemCount());
        ((SmartRefreshLayout) orders.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle();
        assertEquals(20, rows(orders).getItemCount());

        assertNotEquals("", info(orders, 0));

        // Tab 5 filters by orderStatus 401, and its rows show an empty order-info line. Tab 4
        // filters by 2099, shown as refunded.
        tab(orders, 5);
        assertEquals(count(page("/order/list", "orderStatus", 401, "startTime", start, "endTime", end)), rows(orders).getItemCount());
        assertEquals("", info(orders, 0));
        tab(orders, 4);
        assertEquals(count(page("/order/list", "orderStatus", 2099, "startTime", start, "endTime", end)), rows(orders).getItemCount());
        assertEquals("已退款", ((TextView) row(orders, 0).findViewById(R.id.tv_order_state)).getText().toString());

        click(orders, R.id.ll_shop_list);
        SerachShopActivity picker = next(orders);
        pickShops(picker, "华工北区洗衣房");
        // Hands the picker's result back to the order screen, which then filters by shop 1 on top
        // of the status tab.
        result(orders, picker);
        assertEquals("华工北区洗衣房", text(orders, R.id.tv_shop_name));
        JsonObject shop = page("/order/list", "orderStatus", 2099, "shopId", 1, "startTime", start, "endTime", end);
        assertEquals(count(shop), rows(orders).getItemCount());
        JsonObject newest = shop.getAsJsonArray("items").get(0).getAsJsonObject();
        List<String> shown = texts(row(orders, 0));
        // The newest order of that filter shows "buyerPhone | createTime" in its row.
        assertTrue(shown.toString(), shown.contains(newest.get("buyerPhone").getAsString() + " | " + newest.get("createTime").getAsString()));

        LocalDate to = today.minusDays(10);
        // Moving the end date to ten days ago keeps the status and shop filters and changes only
        // endTime.
        click(orders, R.id.ll_category_end_type);
        pickDate(wheel(to));
        assertEquals(to.toString(), text(orders, R.id.tv_category_end_name));
        assertEquals(count(page("/order/list", "orderStatus", 2099, "shopId", 1, "startTime", start, "endTime", to + " 23:59:59")),
                rows(orders).getItemCount());
    }

    @Test
    public void orderSearchByPhoneOrText() {
        MainActivity main = home();
        click(main, R.id.ll_function_3);
        OrderManagerActivity orders = next(main);
        click(orders, R.id.tv_keywords);
        OrderSearchActivity search = next(orders);
        type(search, R.id.et_keywords, "13912340042");
        click(search, R.id.tv_search);
        JsonObject found = page("/order/list", "searchType", 2, "phone", "13912340042").getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals(1, rows(search).getItemCount());
        assertEquals(found.get("orderNo").getAsString(), text(search, R.id.tv_order_search_order_no));

        type(search, R.id.et_keywords, "明湖");
        click(search, R.id.tv_search);
        assertEquals(count(page("/order/list", "searchType", 2, "searchStr", "明湖")), rows(search).getItemCount());
        String orderNo = ((TextView) row(search, 0).findViewById(R.id.tv_order_search_order_no)).getText().toString();
        click(row(search, 0));
        OrderDetailActivity detail = next(search);
        assertEquals(orderNo, text(detail, R.id.tv_order_number));
    }

    /** After a failed load-more of ten rows, the stand-in back: the next load-more brings the second page. */
    private static void loadMoreAgain(Activity screen, String secondPageFirst) {
        restartBackend();
        ((SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle();
        assertEquals(20, rows(screen).getItemCount());
        assertTrue(texts(row(screen, 10)).contains(secondPageFirst));
    }

    @Test
    public void failedLoadMoreOfOrdersAndSearch() {
        MainActivity main = home();
        click(main, R.id.ll_function_3);
        OrderManagerActivity orders = next(main);
        LocalDate today = LocalDate.now(), from = today.minusDays(40);
        click(orders, R.id.ll_category_start_type);
        pickDate(wheel(from));
        // The expected first row of page two is fetched before the backend goes down, with the
        // same filter the screen now uses.
        JsonObject second = page("/order/list", "pageNum", 2, "pageSize", 10, "startTime", from + " 00:00:00",
                "endTime", today.withDayOfMonth(today.lengthOfMonth()) + " 23:59:59").getAsJsonArray("items").get(0).getAsJsonObject();
        loadMoreOffline(orders);
        loadMoreAgain(orders, second.get("buyerPhone").getAsString() + " | " + second.get("createTime").getAsString());

        click(orders, R.id.tv_keywords);
        OrderSearchActivity search = next(orders);
        // A partial number is searched as text (searchStr). Its page two supplies the order number
        // expected at row 10.
        type(search, R.id.et_keywords, "1391234");
        click(search, R.id.tv_search);
        second = page("/order/list", "pageNum", 2, "pageSize", 10, "searchType", 2, "searchStr", "1391234")
                .getAsJsonArray("items").get(0).getAsJsonObject();
        loadMoreOffline(search);
        loadMoreAgain(search, second.get("orderNo").getAsString());
    }

    @Test
    public void orderDetailRefundResetStartCopy() {
        MainActivity main = home();
        click(main, R.id.ll_function_3);
        OrderManagerActivity orders = next(main);
        tab(orders, 2);
        click(row(orders, 0));
        OrderDetailActivity detail = next(orders);
        JsonObject order = api("/order/details", map("orderId", 44)).getAsJsonObject();
        assertEquals(order.get("orderNo").getAsString(), text(detail, R.id.tv_order_number));
        assertEquals("已支付", text(detail, R.id.tv_order_state));

        click(detail, R.id.tv_copy_ordernumber);
        assertEquals(order.get("orderNo").getAsString(), clipboard());
        click(detail, R.id.tv_copy_number);
        assertEquals(order.get("payNo").getAsString(), clipboard());
        // Each action asks for confirmation first. Start sets device 1's workStatus from 10 to 20,
        // a second start is refused while it runs, and reset brings it back to 10.
        click(detail, R.id.tv_canstart);
        confirm();
        assertEquals("操作成功", toast());
        assertEquals(20, api("/goods/details", map("goodsId", 1)).getAsJsonObject().get("workStatus").getAsInt());
        click(detail, R.id.tv_canstart);
        confirm();
        assertEquals("设备运行中，请稍后再试", toast());
        click(detail, R.id.tv_canreset);
        confirm();
        assertEquals(10, api("/goods/details", map("goodsId", 1)).getAsJsonObject().get("workStatus").getAsInt());
        click(detail, R.id.tv_canrefund);
        confirm();
        // Refund moves the order to state 2099. The screen relabels it and hides all three action
        // buttons.
        assertEquals(2099, api("/order/details", map("orderId", 44)).getAsJsonObject().get("state").getAsInt());
        assertEquals("已退款", text(detail, R.id.tv_order_state));
        for (int id : new int[]{R.id.tv_canrefund, R.id.tv_canreset, R.id.tv_canstart}) {
            assertEquals(View.GONE, detail.findViewById(id).getVisibility());
        }
    }

    @Test
    public void detailShowsWhatEachStateAllows() {
        // The buttons depend on the order's state: pending hides the paid-price line and refund,
        // completed shows refund but not start, and an unknown id only toasts.
        signIn(1);
        OrderDetailActivity pending = order(45);
        assertEquals("待支付", text(pending, R.id.tv_order_state));
        assertEquals(View.GONE, pending.findViewById(R.id.ll_order_payprice).getVisibility());
        assertEquals(View.GONE, pending.findViewById(R.id.tv_canrefund).getVisibility());
        OrderDetailActivity done = order(43);
        assertEquals("已完成", text(done, R.id.tv_order_state));
        assertEquals(View.VISIBLE, done.findViewById(R.id.tv_canrefund).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.tv_canstart).getVisibility());
        order(999);
        assertEquals("订单不存在", toast());
    }

    /** The stand-in's earnings total of a kind (1 shop 1, 2 device 1, 3 all) from day to day, as the screen shows it. */
    private static String total(int type, LocalDate from, LocalDate to) {
        // Formats to two decimals with Locale.ROOT so the separator is always a dot, for example
        // 12.5 becomes "12.50", to match the screen's text.
        return String.format(Locale.ROOT, "%.2f", api("/profit/totalIncome", map("profitType", type, "profitSearchId", 1,
                "startTime", from + " 00:00:00", "endTime", to + " 23:59:59")).getAsDouble());
    }

    @Test
    public void revenueDetailsForAllShopAndDevice() {
        MainActivity main = home();
        LocalDate today = LocalDate.now(), first = today.withDayOfMonth(1), last = today.withDayOfMonth(today.lengthOfMonth());
        Intent shop = new Intent(context(), RevenueDetailsActivity.class).putExtra("shopId", 1).putExtra("from_type", 1);
        Intent device = new Intent(context(), RevenueDetailsActivity.class).putExtra("deviceId", 1)
                .putExtra("deviceName", "北区1号洗衣机").putExtra("from_type", 2);
        // Each row holds the intent (null means open it from the home page's income tile), the
        // expected title and the profitType.
        Object[][] modes = {{shop, "门店总收入（元）", 1}, {device, "北区1号洗衣机总收入（元）", 2}, {null, "总收入（元）", 3}};
        RevenueDetailsActivity revenue = null;
        for (Object[] mode : modes) {
            if (mode[0] == null) {
                click(main, R.id.rl_income);
                revenue = next(main);
            } else {
                revenue = launch(RevenueDetailsActivity.class, (Intent) mode[0]);
            }
            int type = (int) mode[2];
            assertEquals(mode[1], text(revenue, R.id.tv_total_amount_title));
            assertEquals(total(type, first, last), text(revenue, R.id.tv_totalamount));
            assertEquals(total(type, today, today), text(revenue, R.id.tv_select_amount));
            JsonObject day = page("/profit/profitOrderList", "profitType", type, "profitSearchId", 1,
                    "startTime", today + " 00:00:00", "endTime", today + " 23:59:59");
            // The list shows every earning of today, as many as the backend's total.
            assertEquals(count(day), ((ListView) revenue.findViewById(R.id.mlv_list)).getAdapter().getCount());
        }
        // After the loop the screen is in all mode, where tapping an earning starts nothing. In
        // shop mode the same tap opens the earnings detail.
        shadowOf((ListView) revenue.findViewById(R.id.mlv_list)).performItemClick(0);
        assertNull(shadowOf(revenue).getNextStartedActivity());

        GridView calendar = revenue.findViewById(R.id.mgv_list);
        // The calendar grid starts on Monday, and Monday's getValue() is 1. A month beginning on a
        // Wednesday gets 2 blank cells, so day 10 sits at index 2 + 10 - 1 = 11.
        int pad = first.getDayOfWeek().getValue() - 1;
        double income = 0;
        for (JsonElement e : api("/profit/incomeByDate", map("profitType", 3, "startTime", first + " 00:00:00", "endTime", last + " 23:59:59")).getAsJsonArray()) {
            // Adds up the amounts dated today. The cell shows that sum as String.valueOf(double),
            // for example "0.0" when there is none.
            income += e.getAsJsonObject().get("date").getAsString().equals(today.toString()) ? e.getAsJsonObject().get("amount").getAsDouble() : 0;
        }
        View cell = calendar.getChildAt(pad + today.getDayOfMonth() - 1);
        assertEquals(String.valueOf(income), ((TextView) cell.findViewById(R.id.tv_content)).getText().toString());
        // Cell pad is the first of the month. Tapping it retitles the selected-day line and
        // recomputes its total for that single day.
        shadowOf(calendar).performItemClick(pad);
        settle();
        assertEquals(first + "总收入：", text(revenue, R.id.tv_select_title));
        assertEquals(total(3, first, first), text(revenue, R.id.tv_select_amount));
        // The minus button goes back one month. The month total then covers its first day through
        // the day before this month's first.
        click(revenue, R.id.iv_date_subtraction);
        LocalDate previous = first.minusMonths(1);
        assertEquals(String.format("%d年%02d月", previous.getYear(), previous.getMonthValue()), text(revenue, R.id.tv_selectday));
        assertEquals(total(3, previous, first.minusDays(1)), text(revenue, R.id.tv_totalamount));
    }

    @Test
    public void earningsDetailOpensItsOrder() {
        signIn(1);
        RevenueDetailsActivity revenue = launch(RevenueDetailsActivity.class,
                new Intent(context(), RevenueDetailsActivity.class).putExtra("shopId", 1).putExtra("from_type", 1));
        shadowOf((ListView) revenue.findViewById(R.id.mlv_list)).performItemClick(0);
        EarningsDetailActivity earning = next(revenue);
        String today = LocalDate.now().toString();
        JsonObject first = page("/profit/profitOrderList", "profitType", 1, "profitSearchId", 1,
                "startTime", today + " 00:00:00", "endTime", today + " 23:59:59").getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals(first.get("orderNo").getAsString(), text(earning, R.id.tv_order_no));
        // The amount reads "+" followed by the backend's double as Java prints it, so 3.5 reads
        // "+3.5".
        assertEquals("+" + first.get("amount").getAsDouble(), text(earning, R.id.tv_amount));
        click(earning, R.id.tv_order_no_copy);
        assertEquals(first.get("orderNo").getAsString(), clipboard());
        click(earning, R.id.fl_go_to_details);
        OrderDetailActivity detail = next(earning);
        assertEquals(first.get("orderNo").getAsString(), text(detail, R.id.tv_order_number));
    }
}

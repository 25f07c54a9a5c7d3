/*
 * Exercises the home page, its income chart and the message list, signed in as account 1. Expected
 * values are read from the same API endpoints the screens load, such as income, unread counts,
 * message pages and daily income, rather than fixed in the test. The helpers at the end bind list
 * rows away from the screen and format message times with the app's own utilities. They also send
 * touch events to the bar chart, so its highlight and marker can be checked. Tests move between
 * screens with click and next and wait for work to finish with settle.
 */
package com.melmera.campuswashingbusiness.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmera.campuswashingbusiness.AppTestBase;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.activity.BalanceListActivity;
import com.melmera.campuswashingbusiness.activity.BankCardListActivity;
import com.melmera.campuswashingbusiness.activity.DeviceManagementActivity;
import com.melmera.campuswashingbusiness.activity.EditNameActivity;
import com.melmera.campuswashingbusiness.activity.LedgerManagementActivity;
import com.melmera.campuswashingbusiness.activity.LimitedDiscountActivity;
import com.melmera.campuswashingbusiness.activity.MainActivity;
import com.melmera.campuswashingbusiness.activity.MessageListActivity;
import com.melmera.campuswashingbusiness.activity.OrderManagerActivity;
import com.melmera.campuswashingbusiness.activity.PersonnelManagementActivity;
import com.melmera.campuswashingbusiness.activity.RealnameAuthenActivity;
import com.melmera.campuswashingbusiness.activity.RevenueDetailsActivity;
import com.melmera.campuswashingbusiness.activity.SettingActivity;
import com.melmera.campuswashingbusiness.activity.ShopManagerActivity;
import com.melmera.campuswashingbusiness.activity.WalletBalanceActivity;
import com.melmera.campuswashingbusiness.activity.WithdrawalListActivity;
import com.melmera.campuswashingbusiness.utils.FriendlyDateUtil;
import com.melmera.campuswashingbusiness.utils.DateTimeUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Home and messages, behind the login as the seeded merchant. */
public class HomeJobsTest extends AppTestBase {

    @Test
    public void homeShowsIncomeUnreadCountAndNewestMessages() throws Exception {
        MainActivity main = home();
        // The shown income must equal the API string exactly, with no reformatting.
        assertEquals(api("/homePage/data", null).getAsJsonObject().get("income").getAsString(), text(main, R.id.tv_income));
        int unread = 0;
        // Sums the per-type unread counts for appType 1. For example, types with counts 2 and 3
        // give the badge "5条新消息".
        for (JsonElement type : api("/message/typeCount", Map.of("appType", 1, "readStatus", 0)).getAsJsonArray()) {
            unread += type.getAsJsonObject().get("count").getAsInt();
        }
        // Guards the badge checks below, which would prove nothing with no unread messages.
        assertTrue(unread > 0);
        assertEquals(unread + "条新消息", text(main, R.id.tv_message_noread));
        assertTrue(main.findViewById(R.id.v_message_state).isShown());
        assertTrue(main.findViewById(R.id.v_message_state2).isShown());

        ListView list = main.findViewById(R.id.mlv_message);
        // The home list holds only the two newest messages, page 1 with size 2. Each row must read
        // title, friendly time and shortDescription, in that order.
        JsonArray newest = messages(1, 2);
        assertEquals(2, list.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            JsonObject m = newest.get(i).getAsJsonObject();
            // Passing null as convertView makes the adapter build a new row for each position.
            assertEquals(List.of(m.get("title").getAsString(), friendly(m), content(m).get("shortDescription").getAsString()),
                    texts(list.getAdapter().getView(i, null, list)));
        }
    }

    @Test
    public void incomeChartByMonthAndMarkerOpeningTheDay() {
        MainActivity main = home();
        // The seed has only a refund 48 days ago: a negative day, in an earlier month than this one.
        LocalDate refund = LocalDate.now().minusDays(48);
        click(main, R.id.tv_trend_date);
        // The picker opens as the latest dialog. The year label, then the month label, are
        // clicked, and button1 is the dialog's positive button.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(withText(picker, refund.getYear() + "年"));
        click(withText(picker, String.format("%02d月", refund.getMonthValue())));
        click(picker.findViewById(android.R.id.button1));
        assertEquals(refund.format(DateTimeFormatter.ofPattern("yyyy年MM月")), text(main, R.id.tv_trend_date));

        LocalDate first = refund.withDayOfMonth(1);
        // Covers the whole picked month, from day 1 at 00:00:00 to its last day at 23:59:59. For a
        // 30-day month that is 30 daily entries.
        JsonArray days = api("/homePage/homeIncome", Map.of("startTime", first + " 00:00:00",
                "endTime", first.plusMonths(1).minusDays(1) + " 23:59:59")).getAsJsonArray();
        BarChart chart = main.findViewById(R.id.barChart);
        List<BarDataSet> sets = chart.getBarData().getDataSets();
        // Positive and negative days are split between two data sets, and together they must give
        // exactly one bar per day of the month.
        assertEquals(first.lengthOfMonth(), sets.get(0).getValues().size() + sets.get(1).getValues().size());
        for (int i = 0; i < days.size(); i++) {
            float amount = days.get(i).getAsJsonObject().get("amount").getAsFloat();
            // Day i+1 sits at x = i+1. A negative amount such as -12.5 is looked up in set 1 and
            // drawn as a bar of height 12.5.
            BarEntry bar = sets.get(amount < 0 ? 1 : 0).getEntryForXValue(i + 1);
            assertEquals(Math.abs(amount), bar.getY(), 0.001f);
        }
        // The refund day's amount is kept as the API string so it can be compared exactly with the
        // revenue screen.
        String amount = days.get(refund.getDayOfMonth() - 1).getAsJsonObject().get("amount").getAsString();
        assertTrue(amount.startsWith("-"));

        // The chart must be drawn once before getPixelX can map day numbers to pixels.
        draw(chart);
        // The first tap, at mid-height on the refund day's bar, highlights it. The second tap, at
        // that bar's drawn x and half the marker's height, hits the marker and opens the revenue
        // details for that day.
        tap(chart, chart.getPixelX(refund.getDayOfMonth()), chart.getHeight() / 2f);
        Highlight bar = chart.getHighlighted()[0];
        tap(chart, bar.getDrawX(), ((View) chart.getMarker()).getHeight() / 2f);
        RevenueDetailsActivity revenue = next(main);
        // Opening from the chart marker is expected to pass from_type 0 and title the screen with
        // the tapped date.
        assertEquals(0, revenue.getIntent().getIntExtra("from_type", -1));
        assertEquals(refund + "总收入：", text(revenue, R.id.tv_select_title));
        assertEquals(amount, text(revenue, R.id.tv_select_amount));
    }

    @Test
    public void entriesOpenTheirScreens() {
        MainActivity main = home();
        // ids[i] must open screens[i]. Both message entries lead to the same list screen.
        opens(main, new int[]{R.id.ll_function_1, R.id.ll_function_2, R.id.ll_function_3, R.id.ll_function_4,
                        R.id.ll_function_5, R.id.ll_function_6, R.id.rl_message, R.id.tv_message_noread},
                DeviceManagementActivity.class, ShopManagerActivity.class, OrderManagerActivity.class,
                PersonnelManagementActivity.class, LimitedDiscountActivity.class, LedgerManagementActivity.class,
                MessageListActivity.class, MessageListActivity.class);
        click(main, R.id.rl_income);
        RevenueDetailsActivity revenue = next(main);
        assertEquals("收入明细", text(revenue, R.id.tv_title));
        // The income block opens revenue details showing the same total as the home page.
        assertEquals(text(main, R.id.tv_income), text(revenue, R.id.tv_totalamount));
    }

    @Test
    public void messageListPagesThroughTheMessages() throws Exception {
        MainActivity main = home();
        click(main, R.id.rl_message);
        MessageListActivity messages = next(main);
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        JsonArray page = messages(1, 20);
        assertEquals(20, list.getAdapter().getItemCount());
        JsonObject m = page.get(0).getAsJsonObject();
        JsonObject c = content(m);
        // Empty fields are dropped, so the expected list holds only the non-empty values, in the
        // order the row shows them.
        assertEquals(Stream.of(m.get("title").getAsString(), friendly(m), c.get("tags").getAsString(),
                c.get("introduction").getAsString(), c.get("goodsName").getAsString(), c.get("shopName").getAsString(),
                c.get("faultMsg").getAsString(), c.get("shortDescription").getAsString())
                .filter(s -> !s.isEmpty()).collect(Collectors.toList()), row(list, 0));

        ((SmartRefreshLayout) messages.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle();
        // Page two must not be empty, or the load-more check would be vacuous. Its items are
        // appended after the first 20, so position 20 holds the first message of page two.
        JsonArray next = messages(2, 20);
        assertTrue(next.size() > 0);
        assertEquals(20 + next.size(), list.getAdapter().getItemCount());
        assertEquals(next.get(0).getAsJsonObject().get("title").getAsString(), row(list, 20).get(0));
    }

    @Test
    public void mineTabOpensItsScreens() {
        MainActivity main = home();
        click(main, R.id.tv_tab_mine);
        // The mine tab hides the home income and shows the wallet entry.
        assertFalse(main.findViewById(R.id.tv_income).isShown());
        assertTrue(main.findViewById(R.id.tv_wallet).isShown());
        opens(main, new int[]{R.id.tv_wallet, R.id.tv_balance_list, R.id.tv_withdrawal_list, R.id.tv_bank_card,
                        R.id.tv_realname, R.id.tv_edit_name, R.id.tv_setting},
                WalletBalanceActivity.class, BalanceListActivity.class, WithdrawalListActivity.class,
                BankCardListActivity.class, RealnameAuthenActivity.class, EditNameActivity.class, SettingActivity.class);
    }

    /**
     * Signs in with account 1 and launches the main screen. This file uses its own copy instead of
     * the one imported from OrderJobsTest by the other job tests.
     */
    private static MainActivity home() {
        signIn(1);
        return launch(MainActivity.class);
    }

    /**
     * For each index, clicks ids[i] and takes the screen it started. The check fails if the class
     * differs from screens[i] or if the screen finishes right away. screens must be at least as
     * long as ids.
     */
    private static void opens(Activity from, int[] ids, Class<?>... screens) {
        for (int i = 0; i < ids.length; i++) {
            click(from, ids[i]);
            Activity screen = next(from);
            assertEquals(screens[i], screen.getClass());
            assertFalse(screen.getClass().getSimpleName(), screen.isFinishing());
        }
    }

    /**
     * Returns only the items array of one message page for appType 1.
     */
    private static JsonArray messages(int pageNum, int pageSize) {
        return api("/message/list", Map.of("pageNum", pageNum, "pageSize", pageSize, "appType", 1))
                .getAsJsonObject().getAsJsonArray("items");
    }

    /**
     * content holds JSON text inside the message JSON, so it is parsed a second time.
     */
    private static JsonObject content(JsonObject message) {
        return JsonParser.parseString(message.get("content").getAsString()).getAsJsonObject();
    }

    /**
     * Uses the app's own date parsing and relative-time wording, so the expected text matches the
     * row whatever phrasing applies to the message's age.
     */
    private static String friendly(JsonObject message) {
        return FriendlyDateUtil.getFriendlyTime(DateTimeUtils.formatDateFromString(message.get("createTime").getAsString()), false);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<String> row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return texts(holder.itemView);
    }

    /** Draws the view as the screen would, after its animation. */
    private static void draw(View view) {
        // Idling two seconds lets the chart's animation reach its final bar heights before the
        // chart is drawn onto a bitmap the size of the view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** A tap at a point of the view, then the view redrawn. */
    private static void tap(View view, float x, float y) {
        // Down and up at the same time and point form a tap with no movement.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Redrawing updates the highlight and marker after the touch, and settle lets any screen
        // it starts come up.
        draw(view);
        settle();
    }
}

/*
 * Drives the time-limited discount screens end to end. Each test opens the discount list from the
 * home page through the fifth function entry, then works through the list, detail and edit
 * screens. It checks both what the views show and the records the discount API returns afterwards.
 * Navigation, paging, date wheels and shop picking come from helpers shared with OrderJobsTest.
 * The expected counts assume the seeded data holds four discounts, including ids 1 and 2, so that
 * a new record gets id 5.
 */
package com.melmera.campuswashingbusiness.jobs;

import static com.melmera.campuswashingbusiness.jobs.OrderJobsTest.home;
import static com.melmera.campuswashingbusiness.jobs.OrderJobsTest.map;
import static com.melmera.campuswashingbusiness.jobs.OrderJobsTest.page;
import static com.melmera.campuswashingbusiness.jobs.OrderJobsTest.pickDate;
import static com.melmera.campuswashingbusiness.jobs.OrderJobsTest.pickShops;
import static com.melmera.campuswashingbusiness.jobs.OrderJobsTest.rows;
import static com.melmera.campuswashingbusiness.jobs.OrderJobsTest.wheel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melmera.campuswashingbusiness.AppTestBase;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.activity.AddConfigurationActivity;
import com.melmera.campuswashingbusiness.activity.LimitedDetailActivity;
import com.melmera.campuswashingbusiness.activity.LimitedDiscountActivity;
import com.melmera.campuswashingbusiness.activity.MainActivity;
import com.melmera.campuswashingbusiness.activity.SerachShopActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.time.LocalDate;
import java.util.List;

/** Time-limited discounts, run from the home page against the backend stand-in. */
public class DiscountJobsTest extends AppTestBase {

    /**
     * Each call signs in and builds a new home screen, so the returned list is loaded fresh.
     * addDiscountThenListed relies on this to see its new record in a second list.
     */
    private static LimitedDiscountActivity discounts() {
        MainActivity main = home();
        click(main, R.id.ll_function_5);
        return next(main);
    }

    /** Taps these items of the pop-up list shown last. */
    private static void tap(int... positions) {
        // Positions are clicked one after another on the same list view. Calling with several
        // positions, as tap(0, 2) does, selects several items in a multi-choice pop-up before its
        // submit button is pressed.
        for (int position : positions) {
            shadowOf((AdapterView<?>) popup().findViewById(R.id.lv_devices_types)).performItemClick(position);
        }
    }

    /**
     * Reads the stored discount by id from the API, so assertions check what a toggle or save
     * persisted rather than only what the screen shows.
     */
    private static JsonObject discount(int id) {
        return api("/timeMarket/timeMarketDetail", map("id", id)).getAsJsonObject();
    }

    @Test
    public void discountListDetailDisableEnableEditDelete() {
        LimitedDiscountActivity list = discounts();
        assertEquals(4, rows(list).getItemCount());
        // Expected state label for each of the four seeded rows, in list order. Row 3 is the
        // started discount that is opened next.
        String[] states = {"未开始", "已过期", "已停用", "已开始"};
        for (int i = 0; i < states.length; i++) {
            assertEquals(states[i], ((TextView) row(list, i).findViewById(R.id.tv_limite_type)).getText().toString());
        }
        // Row 3 is discount id 1, which is why the checks below query discount(1).
        click(row(list, 3));
        LimitedDetailActivity detail = next(list);
        assertEquals("华工北区洗衣房 华工南区洗衣房 ", text(detail, R.id.tv_shop_name));
        assertEquals("启用", text(detail, R.id.tv_state));
        // The first tap moves status from 0 to 1 and swaps the state and button labels. The second
        // tap returns status to 0, so the edit below starts from the seeded state.
        click(detail, R.id.tv_changer);
        assertEquals(1, discount(1).get("status").getAsInt());
        assertEquals("停用", text(detail, R.id.tv_state));
        assertEquals("启用", text(detail, R.id.tv_changer));
        click(detail, R.id.tv_changer);
        assertEquals(0, discount(1).get("status").getAsInt());
        assertEquals("启用", text(detail, R.id.tv_state));

        click(detail, R.id.tv_edit);
        AddConfigurationActivity edit = next(detail);
        // The stored discount 0.8 appears in the form as "8". Typing "7" must be saved as 0.7, a
        // tenth of the form value, and both shops must survive the edit.
        assertEquals("8", text(edit, R.id.et_discount));
        type(edit, R.id.et_discount, "7");
        click(edit, R.id.tv_save);
        assertTrue(edit.isFinishing());
        JsonObject edited = discount(1);
        assertEquals(0.7, edited.get("discount").getAsDouble(), 1e-9);
        assertEquals(2, edited.getAsJsonArray("shop").size());
        // Discount 2 is stored as 0.85 and shown as "8.5". Saving without changes must keep 0.85,
        // so a fractional value survives the round trip through the form.
        click(row(list, 2));
        LimitedDetailActivity halfPoint = next(list);
        click(halfPoint, R.id.tv_edit);
        AddConfigurationActivity untouched = next(halfPoint);
        assertEquals("8.5", text(untouched, R.id.et_discount));
        click(untouched, R.id.tv_save);
        assertEquals(0.85, discount(2).get("discount").getAsDouble(), 1e-9);

        // detail is still the screen for discount 1, so removing it leaves 3 of the 4 seeded
        // discounts in the list total.
        click(detail, R.id.tv_remove);
        confirm();
        assertEquals("特惠已删除", toast());
        assertTrue(detail.isFinishing());
        assertEquals(3, page("/timeMarket/list").get("total").getAsInt());
    }

    @Test
    public void discountListLoadMoreFailsThenLoadsTheNextPage() {
        // 21 added records plus the 4 seeded ones make 25, which is more than the first page of
        // 20.
        Runnable add21 = () -> {
            for (int i = 0; i < 21; i++) {
                api("/timeMarket/saveTimeMarket", map("shopIdList", List.of(1), "categoryIdList", List.of(11), "bizType", 1,
                        "discount", "9", "startTime", LocalDate.now() + " 00:00:00", "endTime", LocalDate.now() + " 23:59:59",
                        "timeSpan", "08:00-12:00", "weekDayMode", 1));
            }
        };
        add21.run();
        LimitedDiscountActivity list = discounts();
        assertEquals(20, rows(list).getItemCount());
        // With the backend unreachable, loading the next page must fail while the 20 rows already
        // shown stay in place.
        loadMoreOffline(list);
        restartBackend();
        add21.run();
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle();
        // 25 = the 20 rows already shown + 5 rows on page two. This holds when the restart has
        // brought the data back to the 4 seeded discounts, before the 21 records are added again.
        assertEquals(25, rows(list).getItemCount());
    }

    @Test
    public void addDiscountThenListed() {
        LimitedDiscountActivity list = discounts();
        click(list, R.id.ll_title_right);
        AddConfigurationActivity add = next(list);
        click(add, R.id.tv_beforshop);
        SerachShopActivity shops = next(add);
        pickShops(shops, "暨大明湖洗衣房");
        result(add, shops);
        click(add, R.id.tv_business);
        // Option 0 of the business list, confirmed with submit, must set the label to "洗衣".
        tap(0);
        click(popup().findViewById(R.id.tv_submit));
        assertEquals("洗衣", text(add, R.id.tv_business));
        click(add, R.id.tv_category);
        tap(0, 2);
        click(popup().findViewById(R.id.tv_submit));
        LocalDate today = LocalDate.now();
        click(add, R.id.tv_starttime);
        pickDate(wheel(today));
        click(add, R.id.tv_endtime);
        pickDate(wheel(today.plusDays(30)));
        click(add, R.id.tv_startactivity);
        // Option 2 selects the mode shown as "自定义". tap(0, 6) then picks two weekdays, which are
        // stored as weekDayMode 2 and weekDayList [0,6].
        tap(2);
        tap(0, 6);
        click(popup().findViewById(R.id.tv_submit));
        assertEquals("自定义", text(add, R.id.tv_startactivity));
        click(add, R.id.tv_timeSpan);
        View wheels = popup();
        // Only wheels 1, 3 and 4 are set and wheel 2 keeps its default, which gives a start minute
        // of 00. The result is "08:00-22:30".
        withText(wheels.findViewById(R.id.id_wheel_1), "08").performClick();
        withText(wheels.findViewById(R.id.id_wheel_3), "22").performClick();
        withText(wheels.findViewById(R.id.id_wheel_4), "30").performClick();
        click(wheels.findViewById(R.id.tv_submit));
        assertEquals("08:00-22:30", text(add, R.id.tv_timeSpan));
        type(add, R.id.et_discount, "9");
        click(add, R.id.tv_save);
        // The toast text is the failure message, so a refused save reports the app's reason.
        assertTrue(toast(), add.isFinishing());

        // Id 5 is the next id after the four seeded discounts.
        JsonObject added = discount(5);
        assertEquals(2, added.get("weekDayMode").getAsInt());
        assertEquals("[0,6]", added.getAsJsonArray("weekDayList").toString());
        // A start date picked as today is stored with the time 00:00:00.
        assertEquals(today + " 00:00:00", added.get("discountStart").getAsString());
        assertEquals("9折", added.get("discountVO").getAsString());
        LimitedDiscountActivity again = discounts();
        assertEquals(5, rows(again).getItemCount());
        // The newest discount is expected at row 0, showing the stored discountVO text.
        assertEquals("9折", ((TextView) row(again, 0).findViewById(R.id.tv_limite_number)).getText().toString());
    }

    @Test
    public void emptyDiscountIsRefused() {
        LimitedDiscountActivity list = discounts();
        click(list, R.id.ll_title_right);
        AddConfigurationActivity add = next(list);
        // With nothing filled in, the first rule the save checks is shop selection.
        click(add, R.id.tv_save);
        assertEquals("请选择所属门店", toast());
    }
}

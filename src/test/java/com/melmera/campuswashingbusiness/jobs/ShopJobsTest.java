/*
 * Drives shop management through the app's screens: the paged and searchable shop list, the shop
 * detail with copy and delete, the add and edit form with its pickers, and the shared shop picker
 * in single and multiple selection. Results are checked against the backend's /shop endpoints. The
 * tests' counts rely on the backend starting with six shops: the picker lists 6, one add makes 7,
 * and one delete leaves 5. entry() opens a home page function as user 1. search() fires the
 * keyword box's search action, and resume() makes a screen reload after the one above it finishes.
 */
package com.melmera.campuswashingbusiness.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.melmera.campuswashingbusiness.AppTestBase;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.activity.AddorEditShopActivity;
import com.melmera.campuswashingbusiness.activity.DeviceManagementActivity;
import com.melmera.campuswashingbusiness.activity.MainActivity;
import com.melmera.campuswashingbusiness.activity.MapforAddressSelectActivity;
import com.melmera.campuswashingbusiness.activity.PersionDetailActivity;
import com.melmera.campuswashingbusiness.activity.PersonnelManagementActivity;
import com.melmera.campuswashingbusiness.activity.RevenueDetailsActivity;
import com.melmera.campuswashingbusiness.activity.SearchSchoolActivity;
import com.melmera.campuswashingbusiness.activity.SerachShopActivity;
import com.melmera.campuswashingbusiness.activity.ShopDetailActivity;
import com.melmera.campuswashingbusiness.activity.ShopManagerActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** Shops through the app's own screens against the backend stand-in. */
public class ShopJobsTest extends AppTestBase {

    /** The home page's entry number n (ll_function_n) opened behind the merchant's login. */
    static <T extends Activity> T entry(int id) {
        // T is inferred from the caller's variable. A screen of another type fails with
        // ClassCastException at the call site.
        signIn(1);
        MainActivity main = launch(MainActivity.class);
        click(main, id);
        return next(main);
    }

    static ShopDetailActivity detailOf(String keyword) {
        ShopManagerActivity list = entry(R.id.ll_function_2);
        // Searches by keyword and opens the first result, so the keyword must put the wanted shop
        // first.
        search(list, keyword);
        click(row(list, 0));
        return next(list);
    }

    static void search(Activity a, String keyword) {
        // A refresh still finishing its animation would make the list ignore the search's own refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        EditText et = a.findViewById(R.id.et_keywords);
        // The keyword box is focused before the IME search action fires, and settle() waits for
        // the resulting refresh to load.
        et.setText(keyword);
        shadowOf(a).setCurrentFocus(et);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    static void pick(View list, int position) {
        AdapterView<?> v = (AdapterView<?>) list;
        // AdapterView wants the child view relative to the first visible row, so the position is
        // shifted by getFirstVisiblePosition(). The position also serves as the item id.
        v.performItemClick(v.getChildAt(position - v.getFirstVisiblePosition()), position, position);
        settle();
    }


    /** Comes back to a screen after the one above it finished. */
    static void resume(Activity a) {
        // Calls onResume directly on a screen that never left, which is enough to trigger its
        // reload on resume.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        settle();
    }

    static JsonObject shop(int id) {
        return api("/shop/shopDetail", Map.of("id", id)).getAsJsonObject();
    }

    static void addShops() {
        // Adds 15 shops to the six the backend starts with, making 21: one full page of 20 plus
        // one row.
        for (int i = 0; i < 15; i++) {
            Map<String, Object> body = new HashMap<>(Map.of("name", "分店" + i, "shopType", 2, "provinceId", "440000",
                    "address", "路" + i, "workTime", "08:00-22:00", "shopBusiness", "1", "serviceTelephone", "020-1"));
            api("/shop/createShop", body);
        }
    }

    @Test
    public void shopListSearchPagingAndRevenue() {
        addShops();
        ShopManagerActivity list = entry(R.id.ll_function_2);
        assertEquals("全部21家门店", text(list, R.id.tv_shop_number));
        assertEquals(20, rows(list));
        // A load-more that can't reach the server stops, says so, and asks for the same page once it can.
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        loadMoreOffline(list);
        restartBackend();
        // The shops are added again after the restart, so the second page that the list requests
        // again holds the one remaining row, making 21.
        addShops();
        refresh.autoLoadMore();
        settle();
        assertEquals(21, rows(list));

        JsonObject first = api("/shop/shopList", null).getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject();
        // A row shows the shop name, its device count and its income followed by 元, taken from the
        // first shop the backend lists.
        assertEquals(Arrays.asList("华工北区洗衣房", first.get("deviceNum").getAsString(), first.get("income").getAsString() + "元"),
                texts(row(list, 0)));
        // Tapping the price opens revenue details in shop mode for shop 1 (from_type 1).
        click(row(list, 0).findViewById(R.id.tv_price));
        Intent revenue = shadowOf(list).getNextStartedActivity();
        assertEquals(RevenueDetailsActivity.class.getName(), revenue.getComponent().getClassName());
        assertEquals(1, revenue.getIntExtra("shopId", 0));
        assertEquals(1, revenue.getIntExtra("from_type", 0));

        search(list, "华工");
        assertEquals("全部2家门店", text(list, R.id.tv_shop_number));
        click(row(list, 1));
        // Of the two matches, the second row opens the detail of shop 2.
        assertEquals(2, shadowOf(list).getNextStartedActivity().getIntExtra("id", 0));
    }

    @Test
    public void shopDetailShowsCopiesAndDeletes() {
        // The detail shows the shop's stored fields in order, with the creation time taken from
        // the backend and the service phone shown behind a label.
        ShopDetailActivity detail = detailOf("华工北区");
        assertEquals(Arrays.asList("华工北区洗衣房", "高校", "华南理工大学", "广东省 广州市 天河区", "华南理工大学北区北区生活区12栋一楼",
                        "07:00-23:00", "洗衣、吹风", "林晓", shop(1).get("createTime").getAsString(), "客服电话：020-87110001"),
                Arrays.asList(text(detail, R.id.tv_shopname), text(detail, R.id.tv_shop_type), text(detail, R.id.tv_school_name),
                        text(detail, R.id.tv_shop_city), text(detail, R.id.tv_shop_address), text(detail, R.id.tv_shop_time),
                        text(detail, R.id.tv_business_type), text(detail, R.id.tv_shop_create),
                        text(detail, R.id.tv_shop_createtime), text(detail, R.id.tv_kefu_number)));
        click(detail, R.id.tv_copy_number);
        // Only the bare phone number is copied, without the label.
        assertEquals("020-87110001", ((ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals("已复制到剪切板", toast());
        // A shop that still has devices is refused with the server's message.
        click(detail, R.id.tv_shop_delete);
        confirm();
        assertEquals("门店下还有设备，不能删除", toast());
        assertFalse(detail.isFinishing());

        // Shop 6 has no devices, so its delete succeeds and closes the detail, leaving five shops.
        detail = detailOf("海淀");
        click(detail, R.id.tv_shop_delete);
        confirm();
        assertEquals("门店已删除", toast());
        assertTrue(detail.isFinishing());
        assertEquals(5, api("/shop/shopList", null).getAsJsonObject().get("total").getAsInt());
    }

    @Test
    public void addShopWithPickersThenShownInList() {
        ShopManagerActivity list = entry(R.id.ll_function_2);
        click(list, R.id.ll_title_right);
        AddorEditShopActivity form = next(list);
        type(form, R.id.et_shop_name, "中大东校洗衣房");
        click(form, R.id.rl_shop_type);
        pick(popup().findViewById(R.id.lv_devices_types), 0);
        assertEquals("高校", text(form, R.id.et_shop_type));
        click(form, R.id.rl_school_name);
        SearchSchoolActivity school = next(form);
        type(school, R.id.et_keywords, "中山");
        settle();
        pick(school.findViewById(R.id.lv_list), 0);
        result(form, school);
        assertEquals("中山大学", text(form, R.id.et_shop_school));

        click(form, R.id.rl_shop_city);
        ListView cities = ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
        // The city dialog reuses one list for province, city and district. Picking 2, 0, 0 walks
        // down the three levels.
        pick(cities, 2);
        pick(cities, 0);
        pick(cities, 0);
        assertEquals("广东省-广州市-越秀区", text(form, R.id.et_shop_city));
        // The map search service can't be reached here: the screen says so, and the shop saves without a location.
        click(form, R.id.rl_shop_area);
        MapforAddressSelectActivity map = next(form);
        // The picked city's code is handed to the map screen.
        assertEquals("440100", map.getIntent().getStringExtra("cityCode"));
        type(map, R.id.et_search, "中山大学");
        click(map, R.id.tv_search);
        // The map search fails asynchronously. settle() repeats, at most 200 times, until the tip
        // shows.
        for (int i = 0; i < 200 && map.findViewById(R.id.tv_tip).getVisibility() != View.VISIBLE; i++) {
            settle();
        }
        assertTrue(text(map, R.id.tv_tip), text(map, R.id.tv_tip).endsWith("可不选位置直接保存门店"));

        click(form, R.id.rl_shop_work);
        View grid = popup().findViewById(R.id.gv_time);
        // Grid items 0 and 2 show as "洗衣、饮水" and are saved as business [1,3].
        pick(grid, 0);
        pick(grid, 2);
        click(popup().findViewById(R.id.tv_submit));
        assertEquals("洗衣、饮水", text(form, R.id.et_shop_work));
        click(form, R.id.rl_shop_time);
        View hours = popup();
        // The three wheels set the start hour, the start minute and the end hour. The end minute
        // keeps its default of 00.
        click(withText(hours.findViewById(R.id.id_wheel_1), "08"));
        click(withText(hours.findViewById(R.id.id_wheel_2), "30"));
        click(withText(hours.findViewById(R.id.id_wheel_3), "22"));
        click(hours.findViewById(R.id.tv_submit));
        assertEquals("08:30-22:00", text(form, R.id.et_shop_time));
        type(form, R.id.et_shop_address, "东校区生活区");
        type(form, R.id.et_shop_phone, "020-39330007");
        click(form, R.id.tv_bottom);
        assertTrue(form.isFinishing());

        resume(list);
        assertEquals("全部7家门店", text(list, R.id.tv_shop_number));
        JsonObject saved = shop(7);
        // One line of saved fields: shopType 1, schoolId 3, district, business ids, and lat 0.0
        // because no location was chosen.
        assertEquals("中大东校洗衣房 1 3 中山大学 越秀区 [1,3] 0.0", saved.get("name").getAsString() + " " + saved.get("shopType")
                + " " + saved.get("schoolId") + " " + saved.get("schoolName").getAsString() + " "
                + saved.get("districtName").getAsString() + " " + saved.get("business") + " " + saved.get("lat"));
        search(list, "中大东校");
        assertEquals("中大东校洗衣房", texts(row(list, 0)).get(0));
    }

    @Test
    public void editFromDetailPreloadsAndSaves() {
        ShopDetailActivity detail = detailOf("海淀");
        assertEquals("洗衣", text(detail, R.id.tv_business_type));
        click(detail, R.id.tv_shop_edit);
        AddorEditShopActivity form = next(detail);
        assertEquals(Arrays.asList("海淀测试门店", "其他", "北京市 北京市 海淀区", "中关村", "中关村大街1号", "07:00-23:00", "洗衣", "010-62550006"),
                Arrays.asList(text(form, R.id.et_shop_name), text(form, R.id.et_shop_type), text(form, R.id.et_shop_city),
                        text(form, R.id.et_shop_area), text(form, R.id.et_shop_address), text(form, R.id.et_shop_time),
                        text(form, R.id.et_shop_work), text(form, R.id.et_shop_phone)));
        // Without its only business type the form refuses until one is chosen.
        click(form, R.id.rl_shop_work);
        // Tapping the only selected item clears it, which leaves the business type empty.
        pick(popup().findViewById(R.id.gv_time), 0);
        click(popup().findViewById(R.id.tv_submit));
        click(form, R.id.tv_bottom);
        assertEquals("请完善信息", toast());
        click(form, R.id.rl_shop_work);
        pick(popup().findViewById(R.id.gv_time), 1);
        click(popup().findViewById(R.id.tv_submit));
        type(form, R.id.et_shop_name, "海淀中关村店");
        click(form, R.id.tv_bottom);
        assertTrue(form.isFinishing());
        resume(detail);
        assertEquals("海淀中关村店", text(detail, R.id.tv_shopname));
        assertEquals("吹风", text(detail, R.id.tv_business_type));
    }

    @Test
    public void incompleteFormAndServerRefusals() {
        ShopManagerActivity list = entry(R.id.ll_function_2);
        click(list, R.id.ll_title_right);
        AddorEditShopActivity form = next(list);
        click(form, R.id.rl_shop_area);
        assertEquals("请先选择所在区域", toast());
        type(form, R.id.et_shop_name, "新店");
        type(form, R.id.et_shop_address, "一号");
        type(form, R.id.et_shop_phone, "020-1");
        click(form, R.id.rl_shop_type);
        pick(popup().findViewById(R.id.lv_devices_types), 0);
        click(form, R.id.tv_bottom);
        assertEquals("请完善信息", toast());
        assertFalse(form.isFinishing());

        // A save the server refuses shows its message and takes the loading dialog down.
        ShopDetailActivity detail = detailOf("海淀");
        click(detail, R.id.tv_shop_edit);
        form = next(detail);
        // The shop is deleted behind the open form, so the save is refused by the server. Its
        // message is toasted and the loading dialog is dismissed.
        api("/shop/deleteShop", Map.of("id", 6));
        click(form, R.id.tv_bottom);
        assertEquals("门店不存在", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // So does a save that can't reach the server.
        backend.stop();
        click(form, R.id.tv_bottom);
        assertTrue(toast().startsWith("Failed to connect"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(form.isFinishing());
    }

    @Test
    public void shopPickerSingleFromDeviceListAndMultipleFromStaff() {
        DeviceManagementActivity devices = entry(R.id.ll_function_1);
        click(devices, R.id.ll_shop_list);
        SerachShopActivity picker = next(devices);
        assertEquals(6, rows(picker));
        click(picker, R.id.tv_title_right);
        // Confirming with nothing ticked is refused.
        assertEquals("请选择所属门店", toast());
        search(picker, "华工");
        assertEquals(2, rows(picker));
        click(row(picker, 0).findViewById(R.id.iv_shop_select));
        click(row(picker, 1).findViewById(R.id.iv_shop_select));
        click(picker, R.id.tv_title_right);
        assertEquals(2, shadowOf(picker).getResultIntent().getIntExtra("shopid", 0));
        result(devices, picker);
        assertEquals("华工南区洗衣房", text(devices, R.id.tv_shop_name));

        PersonnelManagementActivity staff = entry(R.id.ll_function_4);
        click(row(staff, 2));
        PersionDetailActivity member = next(staff);
        click(member, R.id.tv_change_shop);
        picker = next(member);
        click(row(picker, 0).findViewById(R.id.iv_shop_select));
        click(row(picker, 3).findViewById(R.id.iv_shop_select));
        click(picker, R.id.tv_title_right);
        // Rows 0 and 3 map to shop ids 1 and 4. The member screen then saves them and shows both
        // names.
        assertEquals(Arrays.asList("1", "4"), Arrays.asList(shadowOf(picker).getResultIntent().getStringArrayExtra("shopidlist")));
        result(member, picker);
        assertEquals("修改成功", toast());
        assertEquals(Arrays.asList("华工北区洗衣房", "天河公园社区店"), texts(member.findViewById(R.id.wll_shop)));

        // A search that can't reach the server stops the header and says so.
        click(member, R.id.tv_change_shop);
        picker = next(member);
        backend.stop();
        search(picker, "天河");
        assertFalse(((SmartRefreshLayout) picker.findViewById(R.id.refreshLayout)).isRefreshing());
        assertTrue(toast().startsWith("Failed to connect"));
    }
}

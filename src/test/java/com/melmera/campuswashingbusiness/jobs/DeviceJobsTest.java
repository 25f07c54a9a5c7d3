/*
 * Tests the device screens reached from the home page's 设备管理 entry, checking each result against
 * the backend's own list and detail endpoints. devices signs in as user 1 and opens the list;
 * detail searches that list by IMEI and opens the single row found. Screens started for a result,
 * the shop picker, the scanner, the prices and model screens, hand it back through result once
 * their confirm button is tapped, so each helper ends there. The backend starts with twelve
 * devices, which the paging and add tests build on.
 */
package com.melmera.campuswashingbusiness.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.melmera.campuswashingbusiness.AppTestBase;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.activity.DeviceDetailActivity;
import com.melmera.campuswashingbusiness.activity.DeviceManagementActivity;
import com.melmera.campuswashingbusiness.activity.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Devices through the app's own screens against the backend stand-in. */
public class DeviceJobsTest extends AppTestBase {
    /**
     * Prefix a pay code must carry when scanned; the detail and QR screens show only the digits
     * after it, and a bare code is refused.
     */
    private static final String PAY_URL = "https://h5.haier-ioc.com/scan?N=";

    private static String imei(int id) {
        // Device IMEIs run consecutively from this base, so imei(5) is 862031050000015.
        return String.valueOf(862031050000010L + id);
    }

    private static JsonObject device(int id) {
        return api("/goods/details", Map.of("goodsId", id)).getAsJsonObject();
    }

    /** Nine more devices, 21 in all: one more than a page. */
    private static void addDevices() {
        // The twelve devices already there plus these nine make 21; each IMEI ends in the loop
        // index, so the nine are distinct.
        for (int i = 0; i < 9; i++) {
            api("/goods/create", Map.of("name", "新机" + i, "imei", "86000000000000" + i, "shopId", 6, "spuId", 101));
        }
    }

    private static int total(Map<String, Object> query) {
        // Counts come from the backend with the same filters the screen applies, so expected row
        // counts follow the data.
        return api("/goods/list", query).getAsJsonObject().get("total").getAsInt();
    }

    /** The device list as the home page's 设备管理 entry opens it. */
    private static DeviceManagementActivity devices() {
        signIn(1);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.ll_function_1);
        return next(main);
    }

    /** A device's detail, found in the list by its IMEI. */
    private static DeviceDetailActivity detail(int id) {
        DeviceManagementActivity list = devices();
        search(list, imei(id));
        // Row 0 after an IMEI search is the device, since an IMEI matches one device.
        click(row(list, 0).findViewById(R.id.rl_devices_bg));
        return next(list);
    }

    private static void search(DeviceManagementActivity list, String key) {
        EditText et = list.findViewById(R.id.et_keywords);
        // The field is focused and the search action sent as from the keyboard, then settle lets
        // the reload finish before rows are counted.
        shadowOf(list).setCurrentFocus(et);
        et.setText(key);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    private static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    private static View row(RecyclerView list, int position) {
        // Only rows the RecyclerView has laid out have a view holder; an off-screen position gives
        // null and this call fails.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void pick(AdapterView<?> list, int position) {
        shadowOf(list).performItemClick(position);
        // settle lets the request the pick sets off finish before the caller checks.
        settle();
    }

    /** Picks a row in the popup list that the screen just opened. */
    private static void pickInPopup(int position) {
        pick((ListView) popup().findViewById(R.id.lv_devices_types), position);
    }

    /** Chooses a shop in the shop picker that `from` opened. */
    private static void pickShop(Activity from, int position) {
        Activity shops = next(from);
        // Each shop row has its own select icon; the title-bar button confirms, and result hands
        // the picker's result back to the opener.
        click(row(shops, position).findViewById(R.id.iv_shop_select));
        click(shops, R.id.tv_title_right);
        result(from, shops);
    }

    /** Gives the list less than a row's room and then its room back, as the keyboard does when it opens and closes. */
    private static void keyboard(ListView list) {
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) list.getLayoutParams();
        int height = p.height;
        float weight = p.weight;
        // Half a row's height with weight 0 leaves the list too short for its rows, so they are
        // bound again when height and weight are restored.
        p.height = list.getChildAt(0).getHeight() / 2;
        p.weight = 0;
        list.setLayoutParams(p);
        settle();
        p.height = height;
        p.weight = weight;
        list.setLayoutParams(p);
        settle();
    }

    /** Types a code into the scanner stand-in that `from` opened, as a scan would read it. */
    private static void scan(Activity from, String code) {
        Activity capture = next(from);
        // The code goes into the capture screen's edit field and is sent with its positive button.
        type(capture, android.R.id.edit, code);
        click(capture, android.R.id.button1);
        result(from, capture);
    }

    @Test
    public void deviceListTabsSearchFiltersPaging() {
        addDevices();
        DeviceManagementActivity list = devices();
        TabLayout tabs = list.findViewById(R.id.tab_title);
        JsonObject totals = api("/goods/statusTotals", null).getAsJsonObject();
        // Tab 3's title carries the count under key 30, the same workStatus the fault tab filters
        // by below.
        assertEquals("故障(" + totals.get("30").getAsInt() + ")", tabs.getTabAt(3).getText().toString());
        assertEquals("全部21台设备", text(list, R.id.tv_devices_number));
        // The first page holds 20 of the 21 devices; the load-more adds the last one.
        assertEquals(20, rows(list));
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle();
        assertEquals(21, rows(list));

        tabs.getTabAt(3).select();
        settle();
        assertEquals(total(Map.of("workStatus", 30)), rows(list));
        tabs.getTabAt(0).select();
        search(list, "烘干机");
        assertEquals(total(Map.of("keywords", "烘干机")), rows(list));
        search(list, imei(5));
        assertEquals(1, rows(list));
        click(row(list, 0).findViewById(R.id.tv_income));
        Intent income = shadowOf(list).getNextStartedActivity();
        // Tapping the income of device 5 must start a screen with its id, its name and from_type
        // 2, joined here into one string.
        assertEquals("5 北区1号烘干机 2", income.getIntExtra("deviceId", 0) + " " + income.getStringExtra("deviceName")
                + " " + income.getIntExtra("from_type", 0));

        // The search is cleared first so the filters below apply to every device.
        search(list, "");
        click(list, R.id.ll_category_type);
        pickInPopup(0);
        click(list, R.id.ll_shop_list);
        pickShop(list, 1);
        click(list, R.id.ll_online_state);
        pickInPopup(0);
        assertEquals("洗衣机 华工南区洗衣房 在线", text(list, R.id.tv_category_name) + " " + text(list, R.id.tv_shop_name) + " " + text(list, R.id.tv_online_name));
        // The three filters combine: the picks map to categoryId 11, shopId 2 and iotStatus 1 in
        // one backend query.
        assertEquals(total(Map.of("categoryId", 11, "shopId", 2, "iotStatus", 1)), rows(list));
    }

    @Test
    public void failedPageEndsTheFooterAndIsAskedForAgain() {
        addDevices();
        DeviceManagementActivity list = devices();
        // After the failed page, the next load-more must ask for that page again, so the count
        // reaches 21 as it would have without the failure.
        loadMoreOffline(list);
        restartBackend();
        addDevices();
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle();
        assertEquals(21, rows(list));
    }

    @Test
    public void deviceDetailToggleCleanCopyDelete() {
        DeviceDetailActivity detail = detail(9);
        JsonObject d = device(9);
        assertEquals(d.get("name").getAsString(), text(detail, R.id.tv_devices_name));
        // Pay code and communication type are shown side by side for device 9.
        assertEquals("10000019 脉冲", text(detail, R.id.tv_pay_code) + " " + text(detail, R.id.tv_communication));

        click(detail, R.id.tv_imei_copy);
        ClipboardManager clip = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(imei(9), clip.getPrimaryClip().getItemAt(0).getText().toString());
        // The third operation empties the device: the backend's residual becomes 0.00.
        click(detail, R.id.ll_operate_3);
        assertEquals("操作成功", toast());
        assertEquals("0.00", device(9).get("residual").getAsString());
        // The state icon disables the device, stored as soldState 2.
        click(detail, R.id.iv_state);
        assertEquals("已停用", text(detail, R.id.tv_state_value));
        assertEquals(2, device(9).get("soldState").getAsInt());

        click(detail, R.id.tv_device_delete);
        // Deletion waits for the positive button of the alert dialog.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("设备已删除", toast());
        assertTrue(detail.isFinishing());
        // The deleted device's name matches nothing afterwards.
        assertEquals(0, total(Map.of("keywords", "明湖洗鞋机")));
    }

    @Test
    public void startDeviceWithModeAndTime() {
        DeviceDetailActivity detail = detail(5);
        click(detail, R.id.ll_operate_1);
        // The first operation puts the device in workStatus 10; starting it later moves it to 20.
        assertEquals(10, device(5).get("workStatus").getAsInt());
        click(detail, R.id.ll_operate_2);
        Activity start = next(detail);
        assertEquals("标准烘干", text(start, R.id.tv_content));
        click(start, R.id.tv_content);
        pickInPopup(1);
        assertEquals("低温烘干", text(start, R.id.tv_content));
        // The durations sit in the first child of the horizontal list; chip 1 reads 80分钟.
        ViewGroup chips = (ViewGroup) ((ViewGroup) start.findViewById(R.id.hlv_type)).getChildAt(0);
        assertEquals("80分钟", ((TextView) chips.getChildAt(1)).getText().toString());
        click(chips.getChildAt(1));
        click(start, R.id.tv_upload);
        assertEquals("设备已启动", toast());
        JsonObject d = device(5);
        assertEquals(20, d.get("workStatus").getAsInt());
        assertEquals("80", d.get("runTime").getAsString());
        // runItemId must be the id of item 1, the mode picked from popup row 1.
        assertEquals(d.getAsJsonArray("items").get(1).getAsJsonObject().get("id"), d.get("runItemId"));
    }

    @Test
    public void functionPricesEditAndSave() {
        DeviceDetailActivity detail = detail(12);
        click(detail, R.id.ll_operate_7);
        Activity prices = next(detail);
        View dryer = row(prices, 0);
        // Typing by id on the prices screen reaches the first matching view, the one in row 0.
        type(prices, R.id.et_model_name, "快速烘干");
        type(prices, R.id.et_wash_info, "小件衣物");
        ViewGroup times = dryer.findViewById(R.id.ll_attrs);
        ((EditText) times.getChildAt(1).findViewById(R.id.et_dryrt_price)).setText("6.5");
        // a duration taken off in the picker and then cancelled stays chosen
        click(dryer.findViewById(R.id.tv_dryer_time));
        // Item 1 of the time grid is tapped to take it off before the picker is cancelled.
        pick((AdapterView<?>) popup().findViewById(R.id.gv_time), 1);
        click(popup().findViewById(R.id.tv_cancel));
        click(prices, R.id.tv_save);
        assertEquals("修改成功", toast());
        JsonObject item = device(12).getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals("快速烘干 小件衣物", item.get("name").getAsString() + " " + item.get("feature").getAsString());
        // extAttr is a string; the assertion message prints it whenever 6.5 is missing.
        assertTrue(item.get("extAttr").getAsString(), item.get("extAttr").getAsString().contains("6.5"));

        DeviceDetailActivity washer = detail(1);
        click(washer, R.id.ll_operate_7);
        prices = next(washer);
        type(prices, R.id.et_wash_price, "4.5");
        // The row's state icon turns the first item to soldState 2.
        click(row(prices, 0).findViewById(R.id.iv_state));
        click(prices, R.id.tv_save);
        item = device(1).getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals("4.5 2", item.get("price").getAsString() + " " + item.get("soldState").getAsInt());
    }

    @Test
    public void addDeviceThenItShowsInTheList() {
        DeviceManagementActivity list = devices();
        click(list, R.id.ll_title_right);
        Activity product = next(list);
        // Type chip 2, brand row 1 and product 0 of row 1's grid choose the model shown on the add
        // screen.
        click(((ViewGroup) ((ViewGroup) product.findViewById(R.id.hlv_type)).getChildAt(0)).getChildAt(2));
        click(row((RecyclerView) product.findViewById(R.id.rlv_brand), 1).findViewById(R.id.rl_brand_bg));
        pick(row(product, 1).findViewById(R.id.mgv_product), 0);
        Activity add = next(product);
        assertEquals("烘干机 小天鹅烘干机TH100-H32", text(add, R.id.tv_category_type) + " " + text(add, R.id.tv_device_model));

        type(add, R.id.et_name, "西区烘干机");
        click(add, R.id.tv_belong_shop);
        pickShop(add, 5);
        click(add, R.id.iv_pay_img);
        scan(add, PAY_URL + "20000001");
        click(add, R.id.iv_imei_saoyisao);
        scan(add, "862031050000099");
        click(add, R.id.tv_dispose);
        Activity prices = next(add);
        click(prices, R.id.tv_save);
        // Saving prices with no dry time is refused; picking grid item 1 and submitting supplies
        // the time later found in extAttr.
        assertEquals("请先选择标准烘干烘干时间", toast());
        click(row(prices, 0).findViewById(R.id.tv_dryer_time));
        pick((AdapterView<?>) popup().findViewById(R.id.gv_time), 1);
        click(popup().findViewById(R.id.tv_submit));
        click(prices, R.id.tv_save);
        // The prices screen returns its result to the add screen, which then shows it as
        // configured.
        result(add, prices);
        assertEquals("已配置", text(add, R.id.tv_dispose));
        click(add, R.id.tv_save);
        assertEquals("添加成功", toast());

        click(list, R.id.ll_renovate);
        // The list opened before the add shows the new device only after its refresh button: the
        // twelve devices plus one make 13.
        assertEquals(13, rows(list));
        search(list, "西区烘干机");
        assertEquals(1, rows(list));
        JsonObject d = api("/goods/list", Map.of("keywords", "西区烘干机")).getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject();
        // The scanned pay code is stored without its URL prefix, and shop position 5 of the picker
        // and the chosen model become shopId 6 and spuId 122.
        assertEquals("20000001 862031050000099 6 122", d.get("code").getAsString() + " " + d.get("imei").getAsString()
                + " " + d.get("shopId").getAsInt() + " " + d.get("spuId").getAsInt());
        assertTrue(d.getAsJsonArray("items").get(0).getAsJsonObject().get("extAttr").getAsString().contains("60"));
    }

    @Test
    public void changeNameModuleAndPayCode() {
        DeviceDetailActivity detail = detail(1);
        click(detail, R.id.ll_operate_8);
        Activity name = next(detail);
        assertEquals("北区1号洗衣机", text(name, R.id.et_content));
        type(name, R.id.et_content, "北区一号");
        click(name, R.id.tv_upload);
        assertEquals("修改成功", toast());
        click(detail, R.id.ll_operate_4);
        Activity module = next(detail);
        click(module, R.id.ll_title_right);
        // The new module's IMEI comes from a scan, then tv_upload saves it.
        scan(module, "862031050000111");
        click(module, R.id.tv_upload);
        click(detail, R.id.ll_operate_5);
        Activity pay = next(detail);
        click(pay, R.id.ll_title_right);
        scan(pay, PAY_URL + "20000011");
        click(pay, R.id.tv_upload);
        assertTrue(pay.isFinishing());
        JsonObject d = device(1);
        assertEquals("北区一号 862031050000111 20000011", d.get("name").getAsString() + " " + d.get("imei").getAsString()
                + " " + d.get("code").getAsString());
    }

    @Test
    public void payCodeAsQrCode() throws Exception {
        DeviceDetailActivity detail = detail(1);
        click(detail, R.id.ll_operate_6);
        Activity qr = next(detail);
        assertEquals("10000011", text(qr, R.id.tv_code));
        // The bitmap is read back into ARGB pixels and decoded with ZXing, so the check is on the
        // encoded text, not on the picture.
        Bitmap b = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)));
        assertEquals(PAY_URL + "10000011", new QRCodeReader().decode(image).getText());
    }

    @Test
    public void advancedSettingsSaveOneFunction() {
        DeviceDetailActivity detail = detail(1);
        click(detail, R.id.tv_title_right);
        Activity senior = next(detail);
        ListView functions = senior.findViewById(R.id.lv_list);
        // The screen lists one row per function the backend returns for the device.
        assertEquals(api("/device/advanced/values", Map.of("goodsId", 1)).getAsJsonArray().size(), functions.getAdapter().getCount());
        pick(functions, 0);
        Activity wash = next(senior);
        assertEquals("洗涤参数", text(wash, R.id.tv_title));
        ListView attrs = wash.findViewById(R.id.lv_list);
        click(attrs.getChildAt(0).findViewById(R.id.et_value));
        // Option 2 of the first attribute shows as 高水位 but is saved as "3", so values are sent as
        // option values, not labels.
        pickInPopup(2);
        ((EditText) attrs.getChildAt(1).findViewById(R.id.et_value)).setText("2");
        // the rows bound again keep what was picked and typed
        keyboard(attrs);
        assertEquals("高水位 2", ((TextView) attrs.getChildAt(0).findViewById(R.id.et_value)).getText() + " "
                + ((TextView) attrs.getChildAt(1).findViewById(R.id.et_value)).getText());
        click(wash, R.id.tv_bottom);
        assertEquals("修改成功", toast());
        JsonObject f = api("/device/advanced/values", Map.of("goodsId", 1)).getAsJsonArray().get(0).getAsJsonObject();
        // Both attributes are saved together as an array of strings, in row order.
        assertEquals("[\"3\",\"2\"]", f.get("value").toString());
    }

    @Test
    public void modelPickerOffersEveryModelOfTheType() {
        DeviceManagementActivity list = devices();
        click(list, R.id.ll_category_type);
        pickInPopup(0);
        click(list, R.id.ll_device_model);
        Activity models = next(list);
        // The picker lists all three models of the chosen type.
        assertEquals(3, rows(models));
        click(row(models, 2).findViewById(R.id.iv_shop_select));
        click(models, R.id.tv_title_right);
        result(list, models);
        assertEquals("小天鹅TB80-V1059H", text(list, R.id.tv_device_model));
        // The chosen model adds spuId 103 to the category filter.
        assertEquals(total(Map.of("categoryId", 11, "spuId", 103)), rows(list));
    }

    @Test
    public void modelNeedsATypeFirstAndAChoice() {
        DeviceManagementActivity list = devices();
        click(list, R.id.ll_device_model);
        assertEquals("请先选择设备类型", toast());
        // A model tap without a type starts no screen.
        assertNull(shadowOf(list).getNextStartedActivity());
        pickInPopup(2);
        click(list, R.id.ll_device_model);
        Activity models = next(list);
        click(models, R.id.tv_title_right);
        assertEquals("请选择设备型号", toast());
        // Confirming with no model chosen is refused and the picker stays open.
        assertFalse(models.isFinishing());
    }

    @Test
    public void failedLoadsEndTheHeaderSaySoAndCrashNothing() {
        DeviceManagementActivity list = devices();
        click(list, R.id.ll_category_type);
        pickInPopup(0);
        // The product screen is opened while the server is up, so only its later refresh fails.
        click(list, R.id.ll_title_right);
        Activity product = next(list);
        backend.stop();
        click(row(list, 0).findViewById(R.id.rl_devices_bg));
        DeviceDetailActivity detail = next(list);
        click(detail, R.id.tv_imei_copy);
        // The detail screen opened offline has no device loaded, so copying its IMEI shows the
        // load failure.
        assertEquals("获取设备详情失败", toast());

        // Toasts are cleared so failureShown sees only what the failed refresh shows.
        ShadowToast.reset();
        ((SmartRefreshLayout) product.findViewById(R.id.refreshLayout)).autoRefresh();
        settle();
        failureShown(product);
        click(list, R.id.ll_device_model);
        failureShown(next(list));
    }

    @Test
    public void deviceCommandsRefusedWithTheServersMessage() {
        DeviceDetailActivity detail = detail(3);
        // Device 3 has a fault, whose reason the detail shows.
        assertEquals("进水超时E21", text(detail, R.id.tv_state_reason_value));
        click(detail, R.id.ll_operate_1);
        assertEquals("设备离线，指令无法下发", toast());
        click(detail, R.id.ll_operate_2);
        Activity start = next(detail);
        click(start, R.id.tv_upload);
        assertEquals("设备离线，指令无法下发", toast());
        // A refused start keeps the start screen open with the server's message.
        assertFalse(start.isFinishing());
    }

    @Test
    public void editFormsRefuseEmptyMalformedAndTakenValues() {
        DeviceDetailActivity detail = detail(1);
        click(detail, R.id.ll_operate_8);
        Activity name = next(detail);
        type(name, R.id.et_content, "");
        click(name, R.id.tv_upload);
        assertEquals("修改内容不能为空", toast());
        click(detail, R.id.ll_operate_5);
        Activity pay = next(detail);
        click(pay, R.id.ll_title_right);
        scan(pay, "10000099");
        // A code without the required prefix is refused and the field keeps the current pay code.
        assertEquals("付款码格式错误", toast());
        assertEquals("10000011", text(pay, R.id.tv_content));
        click(detail, R.id.ll_operate_4);
        Activity module = next(detail);
        click(module, R.id.ll_title_right);
        // imei(2) is already bound to device 2, so the change is refused and device 1 keeps
        // imei(1).
        scan(module, imei(2));
        click(module, R.id.tv_upload);
        assertEquals("该模块已绑定其他设备", toast());
        assertEquals(imei(1), device(1).get("imei").getAsString());
        click(detail, R.id.tv_title_right);
        Activity senior = next(detail);
        // Function 2 opened with nothing filled in is refused on save.
        pick((ListView) senior.findViewById(R.id.lv_list), 2);
        Activity wash = next(senior);
        click(wash, R.id.tv_bottom);
        assertEquals("请完善内容", toast());
    }
}

/*
 * Drives the ledger share screens, starting each test from the home page's sixth function entry.
 * Rows are found by their visible text, a name or a percentage, and their parent or ll_more view
 * is clicked. Stored shares are then read back through the settings-details API by user id to
 * confirm ratios and effective dates. shown fails with the searched text as its message, so it
 * also acts as an assertion that the text is on screen. option and popup handle the bottom dialog
 * and the pop-up lists.
 */
package com.melmera.campuswashingbusiness.jobs;

import static com.melmera.campuswashingbusiness.jobs.OrderJobsTest.home;
import static com.melmera.campuswashingbusiness.jobs.OrderJobsTest.map;
import static com.melmera.campuswashingbusiness.jobs.OrderJobsTest.pickDate;
import static com.melmera.campuswashingbusiness.jobs.OrderJobsTest.pickShops;
import static com.melmera.campuswashingbusiness.jobs.OrderJobsTest.rows;
import static com.melmera.campuswashingbusiness.jobs.OrderJobsTest.wheel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.melmera.campuswashingbusiness.AppTestBase;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.activity.AddLedgerDetailDisposeActivity;
import com.melmera.campuswashingbusiness.activity.ChangeAccountActivity;
import com.melmera.campuswashingbusiness.activity.LedgerAllocationActivity;
import com.melmera.campuswashingbusiness.activity.LedgerDetailActivity;
import com.melmera.campuswashingbusiness.activity.LedgerManagementActivity;
import com.melmera.campuswashingbusiness.activity.MainActivity;
import com.melmera.campuswashingbusiness.activity.SerachShopActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** Ledger shares, run from the home page against the backend stand-in. */
public class LedgerJobsTest extends AppTestBase {

    /**
     * Each call signs in and builds a new home screen, so the returned list reflects the current
     * data.
     */
    private static LedgerManagementActivity ledgers() {
        MainActivity main = home();
        click(main, R.id.ll_function_6);
        return next(main);
    }

    /** The shown view with this text, found under the activity's window. */
    private static View shown(Activity a, String text) {
        // Searches the activity's whole window, so any view showing the text matches.
        View view = withText(a.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        return view;
    }

    /** Taps an option of the bottom dialog shown last. */
    private static void option(int position) {
        // Works on the latest dialog's android.R.id.list. In these tests option 0 opens the edit
        // screen and option 1 deletes the share.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list)).performItemClick(position);
        settle();
    }

    /** Taps an item of the pop-up shown last, then its 确定. */
    private static void popup(int list, int position) {
        // The item is clicked and then submit is pressed in the same pop-up, because the choice
        // only takes effect on submit. The list id differs between pop-ups.
        View content = popup();
        shadowOf((AdapterView<?>) content.findViewById(list)).performItemClick(position);
        click(content.findViewById(R.id.tv_submit));
    }

    private static JsonArray shares(int userId) {
        // Each shop entry in the result holds categories, each with a ratio and an effectiveDate.
        return api("/funds/distribution/setting/details", map("userId", userId)).getAsJsonObject().getAsJsonArray("shops");
    }

    @Test
    public void ledgerListWithKeyword() {
        LedgerManagementActivity list = ledgers();
        // With an empty keyword, the list must show every setting the API returns.
        assertEquals(api("/funds/distribution/setting/list", map("keywords", "")).getAsJsonArray().size(), rows(list).getItemCount());
        type(list, R.id.et_keywords, "赵");
        ((EditText) list.findViewById(R.id.et_keywords)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(1, rows(list).getItemCount());
        shown(list, "赵磊");
    }

    @Test
    public void ledgerDetailEditAndDelete() {
        LedgerManagementActivity list = ledgers();
        // The name text sits inside the row, so its parent is the clickable row.
        click((View) shown(list, "赵磊").getParent());
        LedgerDetailActivity detail = next(list);
        assertEquals("赵磊", text(detail, R.id.tv_name));
        shown(detail, "分账门店：华工北区洗衣房(洗衣)");

        // The row showing 20% is the share to edit. Its ll_more opens the edit/delete dialog.
        click(((View) shown(detail, "20%").getParent()).findViewById(R.id.ll_more));
        option(0);
        AddLedgerDetailDisposeActivity edit = next(detail);
        assertEquals("20", text(edit, R.id.et_discount));
        type(edit, R.id.et_discount, "25");
        LocalDate day = LocalDate.now().plusDays(3);
        click(edit, R.id.tv_term_day);
        pickDate(wheel(day));
        click(edit, R.id.tv_save);
        assertEquals("修改成功", toast());
        // Hands the edit screen's result back to the detail screen, which then shows the new 25%.
        result(detail, edit);
        shown(detail, "25%");
        // User 4's first shop and first category are read as the share just edited, with ratio 25
        // and the picked date three days ahead.
        JsonElement share = shares(4).get(0).getAsJsonObject().getAsJsonArray("categories").get(0);
        assertEquals("25", share.getAsJsonObject().get("ratio").getAsString());
        assertEquals(day.toString(), share.getAsJsonObject().get("effectiveDate").getAsString());

        click(((View) shown(detail, "25%").getParent()).findViewById(R.id.ll_more));
        option(1);
        assertEquals("删除成功", toast());
        assertTrue(detail.isFinishing());
        // Once the 25% share is deleted, the first category of user 4 is expected to read 15.
        assertEquals("15", shares(4).get(0).getAsJsonObject().getAsJsonArray("categories").get(0).getAsJsonObject().get("ratio").getAsString());
    }

    @Test
    public void newLedgerShare() {
        LedgerManagementActivity list = ledgers();
        click(list, R.id.ll_title_right);
        LedgerAllocationActivity add = next(list);
        click(add, R.id.tv_shop_name);
        SerachShopActivity shops = next(add);
        // After the save, user 3 is expected to hold two shop entries, with ratio 30 on the
        // second.
        pickShops(shops, "天河公园社区店", "白云机场酒店店");
        result(add, shops);
        click(add, R.id.tv_account);
        ChangeAccountActivity account = next(add);
        // A person is selected by clicking the row, then confirmed with the title's right button.
        click((View) shown(account, "陈敏").getParent());
        click(account, R.id.tv_title_right);
        result(add, account);
        assertEquals("陈敏", text(add, R.id.tv_account));
        click(add, R.id.tv_business);
        popup(R.id.gv_time, 0);
        assertEquals("洗衣", text(add, R.id.tv_business));
        click(add, R.id.tv_category_name);
        popup(R.id.lv_devices_types, 0);
        // After a category is picked, the field shows "已配置" instead of a category name.
        assertEquals("已配置", text(add, R.id.tv_category_name));
        type(add, R.id.et_ratio, "30");
        click(add, R.id.tv_effectivedate);
        pickDate(wheel(LocalDate.now()));
        click(add, R.id.tv_save);
        assertEquals("已增加", toast());
        assertTrue(add.isFinishing());

        JsonArray shares = shares(3);
        assertEquals(2, shares.size());
        assertEquals("30", shares.get(1).getAsJsonObject().getAsJsonArray("categories").get(0).getAsJsonObject().get("ratio").getAsString());
        LedgerManagementActivity again = ledgers();
        shown(again, "陈敏");
    }

    @Test
    public void accountListLoadFailure() {
        LedgerManagementActivity list = ledgers();
        click(list, R.id.ll_title_right);
        LedgerAllocationActivity add = next(list);
        click(add, R.id.tv_account);
        ChangeAccountActivity account = next(add);
        shown(account, "陈敏");
        // The first page of accounts must load, and loading more while offline must fail.
        loadMoreOffline(account);
    }

    @Test
    public void refusalsShowTheMessageAndKeepTheForm() {
        LedgerManagementActivity list = ledgers();
        click(list, R.id.ll_title_right);
        LedgerAllocationActivity add = next(list);
        click(add, R.id.tv_account);
        ChangeAccountActivity account = next(add);
        // Confirming with no person picked is refused with a toast. The add form below is then
        // saved without an account and must stay open.
        click(account, R.id.tv_title_right);
        assertEquals("请选择分账人员", toast());
        click(add, R.id.tv_save);
        assertEquals("请选择分账账号", toast());
        assertFalse(add.isFinishing());

        // The list screen is still open under the refused form, so its rows can be used again.
        click((View) shown(list, "赵磊").getParent());
        LedgerDetailActivity detail = next(list);
        click(((View) shown(detail, "20%").getParent()).findViewById(R.id.ll_more));
        option(0);
        AddLedgerDetailDisposeActivity edit = next(detail);
        // A ratio of 0 is refused with the range message, and the edit screen stays open.
        type(edit, R.id.et_discount, "0");
        click(edit, R.id.tv_save);
        assertEquals("分账比例需在0-100之间", toast());
        assertFalse(edit.isFinishing());
    }
}

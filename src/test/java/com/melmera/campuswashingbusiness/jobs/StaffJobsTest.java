/*
 * Drives the staff management screens end to end and checks them against the backend's member
 * endpoints. Each test opens the personnel list from the main screen's fourth function tile, using
 * helpers shared with ShopJobsTest, then clicks through to the detail, add or permission screens.
 * Adding, deleting or editing permissions is confirmed afterwards by querying the backend again,
 * so the tests rely on its seeded members and menu tree. Screens started by a click are picked up
 * with next. A child screen's result is fed back to its caller with result before the caller's
 * reaction is checked.
 */
package com.melmera.campuswashingbusiness.jobs;

import static com.melmera.campuswashingbusiness.jobs.ShopJobsTest.entry;
import static com.melmera.campuswashingbusiness.jobs.ShopJobsTest.pick;
import static com.melmera.campuswashingbusiness.jobs.ShopJobsTest.resume;
import static com.melmera.campuswashingbusiness.jobs.ShopJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melmera.campuswashingbusiness.AppTestBase;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.activity.AddPersionActivity;
import com.melmera.campuswashingbusiness.activity.MainActivity;
import com.melmera.campuswashingbusiness.activity.PermissionConfigurationActivity;
import com.melmera.campuswashingbusiness.activity.PersionDetailActivity;
import com.melmera.campuswashingbusiness.activity.PersonnelManagementActivity;
import com.melmera.campuswashingbusiness.bean.PersionListBean;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

/** Staff through the app's own screens against the backend stand-in. */
public class StaffJobsTest extends AppTestBase {

    /**
     * Opens the list, clicks the row at a zero-based position and returns the detail screen that
     * click started. The position is a row index, not a user id: row 1 carries user id 2, as
     * staffListOpensDetailAndAdd checks.
     */
    private static PersionDetailActivity member(int position) {
        PersonnelManagementActivity list = entry(R.id.ll_function_4);
        click(row(list, position));
        return next(list);
    }

    /**
     * Reads one member's record from the backend by user id, so a test can see what a screen
     * actually saved, such as the menuList held after a permission change.
     */
    private static JsonObject detail(int userId) {
        return api("/merchant/memberDetail", Map.of("userId", userId)).getAsJsonObject();
    }

    /**
     * isShown is true only when the view and every ancestor are visible, so a button hidden
     * through its parent bar also counts as not shown.
     */
    private static boolean shown(PersionDetailActivity d, int id) {
        return d.findViewById(id).isShown();
    }

    @Test
    public void staffListOpensDetailAndAdd() {
        PersonnelManagementActivity list = entry(R.id.ll_function_4);
        // The row count is compared with the backend's first page of 20, so this holds only while
        // the seeded members fit on one page.
        JsonArray items = api("/merchant/memberList", Map.of("page", 1, "pageSize", 20)).getAsJsonObject().getAsJsonArray("items");
        assertEquals(items.size(), rows(list));
        assertEquals(Arrays.asList("林晓", "管理员", "13800138000"), texts(row(list, 0)));
        assertEquals(Arrays.asList("王强", "店长", "13800138001"), texts(row(list, 1)));
        click(row(list, 1));
        // getNextStartedActivity takes the intent off Robolectric's queue without launching it, so
        // the serialized bean can be read straight from the extras.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(2, ((PersionListBean.DataBean.ItemsBean) detail.getSerializableExtra("userbean")).getId());
        click(list, R.id.tv_add);
        assertEquals(AddPersionActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addStaffWithRole() {
        PersonnelManagementActivity list = entry(R.id.ll_function_4);
        click(list, R.id.tv_add);
        AddPersionActivity add = next(list);
        click(add, R.id.tv_role);
        assertEquals("角色", ((TextView) popup().findViewById(R.id.tv_title)).getText().toString());
        // Index 3 of the role list hides both the shop and permission rows; the test then switches
        // to index 1 to check that both rows come back.
        pick(popup().findViewById(R.id.lv_devices_types), 3);
        assertFalse(add.findViewById(R.id.rl_shop).isShown() || add.findViewById(R.id.rl_permission).isShown());
        click(add, R.id.tv_role);
        pick(popup().findViewById(R.id.lv_devices_types), 1);
        assertEquals("运维", text(add, R.id.tv_role));
        assertTrue(add.findViewById(R.id.rl_shop).isShown() && add.findViewById(R.id.rl_permission).isShown());
        click(add, R.id.tv_device_permission);
        PermissionConfigurationActivity permissions = next(add);
        // Select all followed by the title-bar confirm returns the choice; result then delivers it
        // to the add screen, which labels the permissions as configured.
        click(permissions, R.id.tv_select_all);
        click(permissions, R.id.tv_title_right);
        result(add, permissions);
        assertEquals("已配置", text(add, R.id.tv_device_permission));
        type(add, R.id.et_name, "刘洋");
        // A phone already in use is refused with the server's message.
        type(add, R.id.et_phone, "13800138001");
        click(add, R.id.tv_save);
        assertEquals("该手机号已存在", toast());
        // The screen must stay open after the refusal so that the phone can be corrected and saved
        // again below.
        assertFalse(add.isFinishing());
        type(add, R.id.et_phone, "13800138009");
        click(add, R.id.tv_save);
        assertTrue(add.isFinishing());

        // Resuming the list reloads it, so the new member appears as the sixth row, at index 5,
        // with user id 6.
        resume(list);
        assertEquals(6, rows(list));
        assertEquals(Arrays.asList("刘洋", "运维", "13800138009"), texts(row(list, 5)));
        // menuList groups permissions by top menu, as the JSON in
        // permissionConfigurationHandsChoiceBack shows. Five groups means select-all granted pages
        // under each of the five top menus that the permission screen lists.
        assertEquals(5, detail(6).getAsJsonArray("menuList").size());
    }

    @Test
    public void staffDetailShowsShopsAndPermissionsAndDeletes() {
        PersionDetailActivity d = member(1);
        assertEquals(Arrays.asList("王强", "店长", "13800138001"),
                Arrays.asList(text(d, R.id.tv_username), text(d, R.id.tv_persion_type), text(d, R.id.tv_phone)));
        // The shop row holds one label per shop assigned to user id 2, in the backend's order.
        assertEquals(Arrays.asList("华工北区洗衣房", "华工南区洗衣房"), texts(d.findViewById(R.id.wll_shop)));
        ListView menus = d.findViewById(R.id.mlv_permission);
        // The adapter holds three groups. The first child row shows the group name followed by the
        // names of its granted pages.
        assertEquals(3, menus.getAdapter().getCount());
        assertEquals(Arrays.asList("门店管理", "查看门店", "编辑门店"), texts(menus.getChildAt(0)));
        assertTrue(shown(d, R.id.tv_remove) && shown(d, R.id.tv_edit_authority) && shown(d, R.id.tv_change_shop));
        click(d, R.id.tv_remove);
        // Deletion runs only once the confirmation dialog is accepted.
        confirm();
        assertEquals("已删除", toast());
        assertTrue(d.isFinishing());
        // The total falls from the five seeded members to 4, so a new seed member changes this
        // figure.
        assertEquals(4, api("/merchant/memberList", null).getAsJsonObject().get("total").getAsInt());
    }

    @Test
    public void partnerAndOwnAccountHideActions() {
        // Row 3 holds a partner. Removal stays available, but editing permissions and changing
        // shops are hidden.
        PersionDetailActivity partner = member(3);
        assertEquals("合伙人", text(partner, R.id.tv_persion_type));
        assertTrue(shown(partner, R.id.tv_remove));
        assertFalse(shown(partner, R.id.tv_edit_authority) || shown(partner, R.id.tv_change_shop));
        // Row 0 is the signed-in account, for which the whole bottom action bar is hidden rather
        // than single buttons.
        PersionDetailActivity own = member(0);
        assertEquals("管理员", text(own, R.id.tv_persion_type));
        assertFalse(shown(own, R.id.rl_bottom));

        // A staff member without a tag shows as 管理员 and keeps the actions that the viewer holds.
        PersonnelManagementActivity list = entry(R.id.ll_function_4);
        click(row(list, 1));
        Intent intent = shadowOf(list).getNextStartedActivity();
        PersionListBean.DataBean.ItemsBean untagged = (PersionListBean.DataBean.ItemsBean) intent.getSerializableExtra("userbean");
        // The bean is edited after it left the list and the detail screen is relaunched with it,
        // which isolates the screen's handling of a null tag from the backend data.
        untagged.setTagName(null);
        PersionDetailActivity d = launch(PersionDetailActivity.class, intent.putExtra("userbean", untagged));
        assertEquals("管理员", text(d, R.id.tv_persion_type));
        assertTrue(shown(d, R.id.tv_remove) && shown(d, R.id.tv_edit_authority) && shown(d, R.id.tv_change_shop));
    }

    @Test
    public void permissionConfigurationHandsChoiceBack() {
        // Row 2 opens user id 3, the record read back with detail(3) below.
        PersionDetailActivity d = member(2);
        click(d, R.id.tv_edit_authority);
        PermissionConfigurationActivity p = next(d);
        ListView menus = p.findViewById(R.id.lv_list);
        assertEquals(5, menus.getAdapter().getCount());
        // The counter is pages chosen over pages under that group: 0/2 becomes 1/2 after one page
        // is submitted from the popup grid.
        assertEquals(Arrays.asList("门店管理", "0/2"), texts(menus.getChildAt(0)));
        pick(menus, 0);
        pick(popup().findViewById(R.id.gv_time), 0);
        click(popup().findViewById(R.id.tv_submit));
        assertEquals(Arrays.asList("门店管理", "1/2"), texts(menus.getChildAt(0)));
        // A toggle that is cancelled is not handed back.
        pick(menus, 0);
        pick(popup().findViewById(R.id.gv_time), 1);
        click(popup().findViewById(R.id.tv_cancel));
        click(p, R.id.tv_title_right);
        // The ids are the chosen page id and its parent group id, matching the menuId 11 and
        // parentId 1 in the record read back below.
        assertEquals(Arrays.asList("11", "1"), Arrays.asList(shadowOf(p).getResultIntent().getStringArrayExtra("ids")));
        // The detail screen saves the returned ids to the backend and toasts on success.
        result(d, p);
        assertEquals("修改成功", toast());
        JsonArray held = detail(3).getAsJsonArray("menuList");
        // The stored list now holds only that one page, so saving replaces the member's earlier
        // permissions rather than adding to them.
        assertEquals("[{\"name\":\"门店管理\",\"childList\":[{\"menuId\":11,\"parentId\":1,\"name\":\"查看门店\",\"perms\":\"league:shop:list\"}]}]",
                held.toString());
        assertEquals(Arrays.asList("门店管理", "查看门店"), texts(((ListView) d.findViewById(R.id.mlv_permission)).getChildAt(0)));
    }

    @Test
    public void topMenuWithoutChildrenListsAndOpens() {
        // The viewer holds 门店管理 but none of its pages.
        api("/merchant/updateMemberMenu", Map.of("userId", 2, "menuIdList", Arrays.asList("1", "2", "21", "22")));
        // With user 2 as the viewer, the permission screen lists only what user 2 holds, which is
        // the reduced set granted on the line above.
        signIn(2);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.ll_function_4);
        PersonnelManagementActivity list = next(main);
        click(row(list, 2));
        PersionDetailActivity d = next(list);
        click(d, R.id.tv_edit_authority);
        PermissionConfigurationActivity p = next(d);
        ListView menus = p.findViewById(R.id.lv_list);
        // A group whose pages the viewer lacks is still listed, with 0/0.
        assertEquals(Arrays.asList("门店管理", "0/0"), texts(menus.getChildAt(0)));
        assertEquals(Arrays.asList("人员管理", "0/2"), texts(menus.getChildAt(1)));
        pick(menus, 0);
        // Opening that group gives an empty grid rather than failing.
        assertEquals(0, ((GridView) popup().findViewById(R.id.gv_time)).getCount());
    }
}

/*
 * Drives the category manager under Robolectric against the backend, in look mode and in select
 * mode. The helpers read row names from a RecyclerView, click a named row or a view inside it, and
 * fill and save the CreateSortDialog. One test builds a two-level category tree and checks the
 * GoodsCategory and Goods rows after each step. Another opens the goods list of a category, and
 * the last checks that leaving select mode after a pick offers to hand the pick back.
 */
package com.talvira.sellershop.ui.Activity.commoditymanagement;

import static com.talvira.sellershop.testing.ShopFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.ShopModelBean;
import com.talvira.sellershop.testing.GoodsSteps;
import com.talvira.sellershop.testing.SeedSession;
import com.talvira.sellershop.testing.ShopFlow;
import com.talvira.sellershop.view.dialog.CreateSortDialog;
import com.talvira.sellershop.view.dialog.DeleteSortDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class SortManagerActivityTest {

    @Before
    public void server() {
        BackendProcess.start();
    }

    private static List<String> names(RecyclerView list) {
        SeedSession.item(list, 0);
        return SeedSession.texts(list, R.id.one_level_sort_name_tv);
    }

    /** Clicks view id in the row named name. */
    private static void clickRow(RecyclerView list, String name, int id) {
        // An id of 0 clicks the row itself rather than a view inside it. indexOf gives -1 for a
        // missing name.
        View row = SeedSession.item(list, names(list).indexOf(name));
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    private static void nameInDialog(SortManagerActivity a, String name) {
        // The dialog is looked up by its class, then its edit text is filled and its save button
        // pressed.
        View d = GoodsSteps.dialog(a, CreateSortDialog.class);
        ((EditText) d.findViewById(R.id.create_sort_edit)).setText(name);
        GoodsSteps.click(d, R.id.create_sort_save_btn);
    }

    @Test
    public void buildsTheCategoryTree() {
        SeedSession.retailSeller();
        SortManagerActivity a = Robolectric.buildActivity(SortManagerActivity.class, SortManagerActivity.createArg(RuntimeEnvironment.getApplication(),
                SortManagerActivity.mode_look, ShopModelBean.create().setCurrentModel(2))).setup().get();
        RecyclerView one = a.findViewById(R.id.one_level_sort_rv);
        // retailSeller starts with two top categories, and adding 水果 later makes three.
        assertTrue(waitFor(() -> names(one).size() == 2));

        // a new top category; an empty name shows the dialog's message
        a.findViewById(R.id.sort_manager_add_sort_btn).performClick();
        // A name of a single space is refused with "请输入分类名称".
        nameInDialog(a, " ");
        assertTrue(ShopFlow.toastIs("请输入分类名称"));
        nameInDialog(a, "水果");
        assertTrue(waitFor(() -> names(one).contains("水果")));
        // A top category is stored with ParentId "0".
        assertEquals("0", GoodsSteps.recordWith("GoodsCategory", "CateName", "水果").get("ParentId").getAsString());

        // a sub-category under 饮料, which holds goods: they move down to it
        clickRow(one, "饮料", R.id.one_level_sort_add_child_btn);
        // 饮料 already holds goods, so opening its add-child dialog warns that they will move to the
        // new sub-category.
        assertTrue(ShopFlow.toastIs("该分类的上级,已存在商品。当您创建完毕后，会将上级分类的商品转移至该二级分类之下"));
        nameInDialog(a, "茶饮");
        RecyclerView two = a.findViewById(R.id.two_level_ry);
        assertTrue(waitFor(() -> names(two).contains("茶饮")));
        String teaId = GoodsSteps.recordWith("GoodsCategory", "CateName", "茶饮").get("Id").getAsString();
        // 茶饮 gets ParentId "1", the parent 饮料, and goods 102 now points at 茶饮's id.
        assertEquals("1", GoodsSteps.recordWith("GoodsCategory", "CateName", "茶饮").get("ParentId").getAsString());
        assertEquals(teaId, GoodsSteps.record("Goods", 102).get("CategoryId").getAsString());

        // rename the sub-category
        clickRow(two, "茶饮", R.id.one_level_sort_edit_btn);
        nameInDialog(a, "茶饮料");
        assertTrue(waitFor(() -> names(two).contains("茶饮料")));
        // Renaming changes CateName on the same id.
        assertEquals("茶饮料", GoodsSteps.record("GoodsCategory", teaId).get("CateName").getAsString());

        // back on the top level: 饮料 has a sub-category now and cannot go; 水果 can
        a.onBackPressed();
        assertTrue(waitFor(() -> one.isShown() && names(one).size() == 3));
        clickRow(one, "饮料", R.id.one_level_sort_delete_btn);
        GoodsSteps.click(GoodsSteps.dialog(a, DeleteSortDialog.class), R.id.delete_sort_sure_btn);
        // Deleting 饮料 is refused because it now has a sub-category.
        assertTrue(ShopFlow.toastIs("该分类下还有子分类,不能删除"));
        clickRow(one, "水果", R.id.one_level_sort_delete_btn);
        // Runs pending fragment work so the second dialog is found before it is clicked.
        a.getSupportFragmentManager().executePendingTransactions();
        GoodsSteps.click(GoodsSteps.dialog(a, DeleteSortDialog.class), R.id.delete_sort_sure_btn);
        assertTrue(ShopFlow.toastIs("删除成功"));
        assertTrue(waitFor(() -> !names(one).contains("水果")));
        // recordWith returns null once 水果 is deleted on the server.
        assertNull(GoodsSteps.recordWith("GoodsCategory", "CateName", "水果"));
    }

    @Test
    public void opensTheGoodsOfACategory() {
        SeedSession.retailSeller();
        ShopModelBean model = ShopModelBean.create().setCurrentModel(2);
        SortManagerActivity a = Robolectric.buildActivity(SortManagerActivity.class, SortManagerActivity.createArg(RuntimeEnvironment.getApplication(),
                SortManagerActivity.mode_look, model)).setup().get();
        RecyclerView one = a.findViewById(R.id.one_level_sort_rv);
        assertTrue(waitFor(() -> names(one).contains("饮料")));
        // Clicking the row itself in look mode starts ShoppingListActivity for that category.
        clickRow(one, "饮料", 0);
        Intent shown = ShopFlow.started(ShoppingListActivity.class);
        ShoppingListActivity list = Robolectric.buildActivity(ShoppingListActivity.class, shown).setup().get();
        RecyclerView goods = list.findViewById(R.id.rv_shop_lsit);
        // The list loads asynchronously, so the wait needs at least two adapter rows and exactly
        // two visible names.
        assertTrue(waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() >= 2
                && SeedSession.item(goods, 0) != null && SeedSession.texts(goods, R.id.tv_good_name).size() == 2));
        assertTrue(SeedSession.texts(goods, R.id.tv_good_name).containsAll(java.util.Arrays.asList("矿泉水", "绿茶")));
    }

    /** Leaving the pick list after choosing a category asks whether to keep it; 保存 hands it back. */
    @Test
    public void leavingAfterAPickAsksToSaveIt() {
        SeedSession.retailSeller();
        SortManagerActivity a = Robolectric.buildActivity(SortManagerActivity.class, SortManagerActivity.createArg(RuntimeEnvironment.getApplication(),
                SortManagerActivity.mode_select, -1, ShopModelBean.create().setCurrentModel(2))).setup().get();
        RecyclerView one = a.findViewById(R.id.one_level_sort_rv);
        assertTrue(waitFor(() -> names(one).contains("零食")));
        // Clicking 零食 picks it. Leaving through the title bar's back button then asks before
        // going.
        clickRow(one, "零食", 0);
        GoodsSteps.click(a.findViewById(R.id.sort_manager_title_bar), R.id.fl_back);
        GoodsSteps.click(GoodsSteps.dialog(a, DeleteSortDialog.class), R.id.delete_sort_sure_btn);
        // Confirming returns resultCode_Categories with the picked name in the "name" extra.
        assertEquals(AddGoodsActivity.resultCode_Categories, shadowOf(a).getResultCode());
        assertEquals("零食", shadowOf(a).getResultIntent().getStringExtra("name"));
    }
}

/*
 * Walks the add and edit goods form under Robolectric against the backend. The form opens each
 * sub-screen for a result. child clicks a row and builds the started screen from the recorded
 * intent. back waits for that screen to finish and feeds its result code and intent into the form,
 * so the form's status rows update as in a real round trip. The first test builds a new product
 * step by step and checks the saved Goods row. The second checks the cost rule for the
 * beautySeller seed, and the third edits a product loaded from the server.
 */
package com.talvira.sellershop.ui.Activity.commoditymanagement;

import static com.talvira.sellershop.testing.ShopFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.base.baselibrary.Util.Utils;
import com.google.gson.JsonObject;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.GoodsBean;
import com.talvira.sellershop.bean.ShopModelBean;
import com.talvira.sellershop.testing.GoodsSteps;
import com.talvira.sellershop.testing.SeedSession;
import com.talvira.sellershop.testing.ShopFlow;
import com.talvira.sellershop.view.dialog.DeleteSortDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class AddGoodsActivityTest {

    /**
     * The backend is started before every test here, and each test seeds its own seller through
     * SeedSession.
     */
    @Before
    public void server() {
        BackendProcess.start();
    }

    /**
     * Reads a form status row's text, such as "已添加" or "未添加".
     */
    private static String status(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks row of the goods form, runs the child screen through fill, and hands its result back. */
    private static <T extends Activity> T child(AddGoodsActivity add, int row, Class<T> cls) {
        add.findViewById(row).performClick();
        // The row must have called startActivityForResult. getNextStartedActivityForResult hands
        // back and removes that record, so each child call sees only its own launch.
        ShadowActivity.IntentForResult started = shadowOf(add).getNextStartedActivityForResult();
        // Fails at once if the row opened a different screen than expected.
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, started.intent).setup().get();
    }

    private static void back(AddGoodsActivity add, Activity child) {
        // The child finishes itself only on an accepted save, and until then there is no result to
        // deliver.
        assertTrue(waitFor(child::isFinishing));
        // child.getIntent() is the intent the form launched, which receiveResult uses to match the
        // pending request.
        shadowOf(add).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    @Test
    public void addsGoodsWithDescriptionPictureStockAndCategory() throws Exception {
        SeedSession.retailSeller();
        ShopModelBean model = ShopModelBean.create().setCurrentModel(2);
        AddGoodsActivity add = Robolectric.buildActivity(AddGoodsActivity.class,
                AddGoodsActivity.createIntent(RuntimeEnvironment.getApplication(), AddGoodsActivity.FORM_ADD, model)).setup().get();
        // Saving an empty form is refused, naming the first missing part, the description.
        add.findViewById(R.id.btn_save).performClick();
        assertTrue(ShopFlow.toastIs("请添加商品描述"));

        ProductDescriptionActivity d = child(add, R.id.rl_product_description, ProductDescriptionActivity.class);
        // Saving the description with no title shows please_input_product_name and keeps the
        // screen open.
        GoodsSteps.save(d, R.id.ttb);
        assertTrue(ShopFlow.toastIs(d.getString(R.string.please_input_product_name)));
        type(d, R.id.et_title, "红富士苹果");
        type(d, R.id.et_product_desciption, "新鲜红富士苹果一斤装");
        GoodsSteps.save(d, R.id.ttb);
        back(add, d);
        // After the round trip, the form marks the description row "已添加".
        assertEquals("已添加", status(add, R.id.tv_status_product_description));
        // the draft is written on a background thread
        assertTrue(waitFor(() -> {
            // readObject gives null until the draft file exists, so the condition is false rather
            // than failing.
            GoodsBean draft = Utils.readObject(add, AddGoodsActivity.file_manage_name);
            return draft != null && "红富士苹果".equals(draft.getGoodsName());
        }));

        ProductPictureActivity p = child(add, R.id.rl_product_picture, ProductPictureActivity.class);
        GoodsSteps.save(p, R.id.ttb);
        assertTrue(ShopFlow.toastIs(p.getString(R.string.please_upload_product_master_map)));
        // Clicking iv_def in the first picture cell launches a picker for a result, which the test
        // answers itself.
        SeedSession.item((RecyclerView) p.findViewById(R.id.rv), 0).findViewById(R.id.iv_def).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(p).getNextStartedActivityForResult();
        // A small file named apple.png is written to the cache dir and returned as the picked
        // image's Uri. GoodsThumb is later checked to end with that name.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "apple.png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        shadowOf(p).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        type(p, R.id.et_subtitle, "香甜可口");
        GoodsSteps.save(p, R.id.ttb);
        back(add, p);
        assertEquals("已添加", status(add, R.id.tv_status_product_picture));

        InventorySpecificationActivity s = child(add, R.id.rl_inventory_specification, InventorySpecificationActivity.class);
        GoodsSteps.save(s, R.id.ttb);
        // With no price entered, the inventory screen shows please_input_product_price.
        assertTrue(ShopFlow.toastIs(s.getString(R.string.please_input_product_price)));
        // et_title takes the price 5.5, et_product_desciption takes the stock 100, and the _xz
        // field takes the purchase notice. The final record shows them as SalePrice, GoodsNumber
        // and BuyNotice.
        type(s, R.id.et_title, "5.5");
        type(s, R.id.et_product_desciption, "100");
        type(s, R.id.et_product_desciption_xz, "每人限购5件");
        GoodsSteps.save(s, R.id.ttb);
        back(add, s);

        SortManagerActivity c = child(add, R.id.rl_categories, SortManagerActivity.class);
        // The category screen saves through its own title bar, and with nothing chosen it shows
        // "请选择分类".
        GoodsSteps.save(c, R.id.sort_manager_title_bar);
        assertTrue(ShopFlow.toastIs("请选择分类"));
        RecyclerView cats = c.findViewById(R.id.one_level_sort_rv);
        // Categories load from the server, so the test waits for a first row and for "零食" among
        // the names.
        assertTrue(waitFor(() -> SeedSession.item(cats, 0) != null && SeedSession.texts(cats, R.id.one_level_sort_name_tv).contains("零食")));
        // The row is found by its position in the list of visible names.
        SeedSession.item(cats, SeedSession.texts(cats, R.id.one_level_sort_name_tv).indexOf("零食")).performClick();
        GoodsSteps.save(c, R.id.sort_manager_title_bar);
        back(add, c);
        assertEquals("已添加", status(add, R.id.tv_status_categories));

        add.findViewById(R.id.btn_save).performClick();
        // A successful save finishes the form with CommodityManagementActivity's result code.
        assertTrue(waitFor(add::isFinishing));
        assertEquals(CommodityManagementActivity.resultCode_CommodityManagementActivity, shadowOf(add).getResultCode());
        JsonObject g = GoodsSteps.recordWith("Goods", "GoodsName", "红富士苹果");
        // The fields are joined with "|" so one assert compares them all. Content equals the
        // subtitle typed on the picture screen, and IsOnSale is 0 for the new product.
        assertEquals("新鲜红富士苹果一斤装|5.5|100|每人限购5件|2|0|香甜可口", g.get("Summary").getAsString() + "|" + g.get("SalePrice").getAsString()
                + "|" + g.get("GoodsNumber").getAsString() + "|" + g.get("BuyNotice").getAsString() + "|" + g.get("CategoryId").getAsString()
                + "|" + g.get("IsOnSale").getAsString() + "|" + g.get("Content").getAsString());
        String thumb = g.get("GoodsThumb").getAsString();
        // The uploaded image is stored as an http URL ending with the local file name.
        assertTrue(thumb, thumb.startsWith("http") && thumb.endsWith("apple.png"));
        // The draft is gone once the goods are saved.
        assertNull(Utils.readObject(add, AddGoodsActivity.file_manage_name));
    }

    /** A service project's stock edits, refused for want of a cost, still raise the save prompt on back. */
    @Test
    public void refusedServiceStockAsksBeforeLeaving() {
        // With the beautySeller seed, the stock screen refuses to save without a cost price.
        SeedSession.beautySeller();
        AddGoodsActivity add = Robolectric.buildActivity(AddGoodsActivity.class, AddGoodsActivity.createIntent(RuntimeEnvironment.getApplication(),
                AddGoodsActivity.FORM_ADD, ShopModelBean.create().setCurrentModel(2))).setup().get();
        InventorySpecificationActivity s = child(add, R.id.rl_inventory_specification, InventorySpecificationActivity.class);
        type(s, R.id.et_title, "88");
        type(s, R.id.et_product_desciption, "10");
        type(s, R.id.et_product_desciption_xz, "需预约");
        GoodsSteps.save(s, R.id.ttb);
        assertTrue(ShopFlow.toastIs("请输入成本价"));
        // Pressing back after the refused save still shows the DeleteSortDialog prompt, and the
        // screen stays open while it is unanswered.
        GoodsSteps.click(s.findViewById(R.id.ttb), R.id.fl_back);
        GoodsSteps.dialog(s, DeleteSortDialog.class);
        assertTrue(!s.isFinishing());
    }

    @Test
    public void editsGoodsLoadedFromTheServer() {
        SeedSession.retailSeller();
        GoodsBean chips = new GoodsBean();
        // Only the id is set, and the form loads the rest of goods 103 from the server.
        chips.setId("103");
        AddGoodsActivity edit = Robolectric.buildActivity(AddGoodsActivity.class, AddGoodsActivity.createIntent(RuntimeEnvironment.getApplication(),
                AddGoodsActivity.FORM_EDIT, chips, ShopModelBean.create().setCurrentModel(2))).setup().get();
        // The loaded goods already have a category, so that row turns "已添加" once loading ends. The
        // other three rows stay "未添加".
        assertTrue(waitFor(() -> "已添加".equals(status(edit, R.id.tv_status_categories))));
        assertEquals("未添加|未添加|未添加", status(edit, R.id.tv_status_product_description) + "|" + status(edit, R.id.tv_status_product_picture)
                + "|" + status(edit, R.id.tv_status_inventory_specification));
        edit.findViewById(R.id.btn_save).performClick();
        assertTrue(ShopFlow.toastIs("请添加商品描述"));

        ProductDescriptionActivity d = child(edit, R.id.rl_product_description, ProductDescriptionActivity.class);
        // The description screen is prefilled with the stored name.
        assertEquals("薯片", ((EditText) d.findViewById(R.id.et_title)).getText().toString());
        type(d, R.id.et_product_desciption, "原味薯片,每袋七十克装");
        GoodsSteps.save(d, R.id.ttb);
        back(edit, d);

        ProductPictureActivity p = child(edit, R.id.rl_product_picture, ProductPictureActivity.class);
        // The picture screen is closed unused, and a hand-made result with one album image and a
        // Content value is fed back instead.
        p.finish();
        GoodsBean pictures = new GoodsBean();
        GoodsBean.GoodsAlbumsListBean album = new GoodsBean.GoodsAlbumsListBean();
        album.setImgUrl("http://img.example/chips.png");
        pictures.getGoodsAlbumsList().add(album);
        pictures.setContent("脆");
        // This album URL is what GoodsThumb later equals.
        shadowOf(edit).receiveResult(p.getIntent(), AddGoodsActivity.resultCode_ProductPicture, new Intent().putExtra(AddGoodsActivity.key_bean, pictures));

        InventorySpecificationActivity s = child(edit, R.id.rl_inventory_specification, InventorySpecificationActivity.class);
        // The stored price shows with two decimals.
        assertEquals("6.00", ((EditText) s.findViewById(R.id.et_title)).getText().toString());
        type(s, R.id.et_product_desciption, "50");
        type(s, R.id.et_product_desciption_xz, "每人限购2件");
        GoodsSteps.save(s, R.id.ttb);
        back(edit, s);

        edit.findViewById(R.id.btn_save).performClick();
        assertTrue(waitFor(edit::isFinishing));
        // Record 103 is updated in place with the new summary, stock and notice, the album URL as
        // its thumbnail, and IsOnSale 0.
        JsonObject g = GoodsSteps.record("Goods", 103);
        assertEquals("原味薯片,每袋七十克装|50|每人限购2件|http://img.example/chips.png|0", g.get("Summary").getAsString() + "|"
                + g.get("GoodsNumber").getAsString() + "|" + g.get("BuyNotice").getAsString() + "|" + g.get("GoodsThumb").getAsString()
                + "|" + g.get("IsOnSale").getAsString());
    }
}

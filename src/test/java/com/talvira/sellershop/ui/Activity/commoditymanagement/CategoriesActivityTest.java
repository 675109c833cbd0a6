/*
 * Opens CategoriesActivity directly with an empty GoodsBean. It checks that the list starts empty
 * and that neither the add button nor save finishes the screen.
 */
package com.talvira.sellershop.ui.Activity.commoditymanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.GoodsBean;
import com.talvira.sellershop.testing.GoodsSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The category picker no screen opens; it shows an empty list and its buttons do nothing yet. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesActivityTest {

    @Test
    public void opensWithAnEmptyListAndStaysOnSave() {
        // key_bean carries the goods the screen works on, and an empty bean is enough for it to
        // start.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoriesActivity.class).putExtra(AddGoodsActivity.key_bean, new GoodsBean());
        CategoriesActivity a = Robolectric.buildActivity(CategoriesActivity.class, intent).setup().get();
        // The adapter reports zero rows for the empty bean.
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.categories_recycler_view)).getAdapter().getItemCount());
        a.findViewById(R.id.btn_add_categories).performClick();
        GoodsSteps.save(a, R.id.ttb);
        assertFalse(a.isFinishing());
    }
}

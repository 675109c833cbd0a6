/*
 * Shows a list of GoodsBean items in a RecyclerView, under a toolbar with a back arrow and save
 * text, with an add button below. onCreate sets up the status bar, then the views, then the
 * listeners, then the data. That order matters because initEvent registers listeners on widgets
 * that initView looks up. initData reads the GoodsBean passed in by the launching screen under
 * AddGoodsActivity.key_bean, and onResume reads it again when it is present.
 */
package com.talvira.sellershop.ui.Activity.commoditymanagement;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.adapter.viewhodler.CategoriesAdapter;
import com.talvira.sellershop.bean.GoodsBean;
import com.talvira.sellershop.view.TitleToolbar;
import com.talvira.sellershop.view.divider.LinearLayoutManagerDivider;
import com.talvira.sellershop.view.verticaltablayout.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类目
 */
public class CategoriesActivity extends BaseSSActivity {

    private EditText etTitle;
    private EditText etSubtitle;
    private EditText etProductDesciption;
    private TitleToolbar titleToolbar;
    private Button btn_add_categories;
    private RecyclerView categories_recycler_view;
    private CategoriesAdapter categoriesAdapter;
    private GoodsBean goodsBean;
    /**
     * Created when the field is declared, so the adapter built in initView receives a non-null
     * list even before any data is loaded.
     */
    private List<GoodsBean> goodsBeans =new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);
        initStatusBar();
        // initView must run before initEvent: titleToolbar and btn_add_categories stay null until
        // findViewById assigns them, and initEvent dereferences both.
        initView();
        initEvent();
        initData();
    }

    /**
     * 设置沉降顶部statusBar
     */
    private void initStatusBar() {
        // Window.setStatusBarColor exists only from API 21, so older devices skip this step. The
        // bar-background flag is needed for the colour to take effect.
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.LOLLIPOP){
            Window window=getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
        }
    }

    private void initTitleToolBar(){
        titleToolbar = findViewById(R.id.ttb);
        titleToolbar.setLeftIcon(R.mipmap.bs_back_arrow);
        titleToolbar.setRightText(getString(R.string.save));
        titleToolbar.setRightTextColor(Color.parseColor("#1B1D2C"));

    }

    private void initView() {
         initTitleToolBar();
        btn_add_categories = findViewById(R.id.btn_add_categories);
        categories_recycler_view = findViewById(R.id.categories_recycler_view);
        categories_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // The divider gets 10dp converted to pixels for the current screen density, so spacing
        // looks the same on any density, and it is filled with #f6f6f6.
        categories_recycler_view.addItemDecoration(new LinearLayoutManagerDivider(this, 1, DisplayUtil.dp2px(this, 10), Color.parseColor("#f6f6f6")));
        categoriesAdapter = new CategoriesAdapter(R.layout.item_categories, goodsBeans);
        categories_recycler_view.setAdapter(categoriesAdapter);


    }



    @Override
    protected void initEvent() {
        super.initEvent();
        titleToolbar.setOnRightClickListener(new TitleToolbar.OnRightClickListener() {
            @Override
            public void onToolbarRightClick() {

            }
        });
        btn_add_categories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }



    @Override
    protected void onResume() {
        super.onResume();
        // goodsBean stays null when the launching intent carried no parcelable under
        // AddGoodsActivity.key_bean, so every read is guarded.
        if (goodsBean != null) {

            goodsBean.getCategoryId();

        }
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            // getParcelableExtra returns null when the key is absent, which the next check
            // handles.
            goodsBean = intent.getParcelableExtra(
                    AddGoodsActivity.key_bean);
            if (goodsBean != null) {

                goodsBean.getCategoryId();
            }
        }


    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is supplied for this screen.
        return null;
    }


}

/*
 * Hosts the category-management screens and, in select mode, returns the chosen category to the
 * caller. onCreate reads the launch extras, builds the toolbar, then uses the shop model's current
 * model value and the new-level flag to pick a one-level or two-level fragment. Fragments report
 * choices through setCurrentSelectBean and resetSelect. The save button, the save dialog and the
 * reset path all answer with AddGoodsActivity.resultCode_Categories. Creating a new level opens
 * another instance of this activity in look mode, and its return refreshes whichever fragment is
 * showing.
 */
package com.talvira.sellershop.ui.Activity.commoditymanagement;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.fragment.FragmentHandler;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.ShopModelBean;
import com.talvira.sellershop.bean.SortListBean;
import com.talvira.sellershop.ui.Fragment.commoditymanagement.OneLevelSortFragment;
import com.talvira.sellershop.ui.Fragment.commoditymanagement.TwoLevelSortFragment;
import com.talvira.sellershop.view.TitleToolbar;
import com.talvira.sellershop.view.dialog.DeleteSortDialog;

public class SortManagerActivity extends BaseSSActivity implements View.OnClickListener {
    private static final String TAG = SortManagerActivity.class.getSimpleName();
    private TitleToolbar titleToolbar;
    private OneLevelSortFragment oneLevelSortFragment;
    private TwoLevelSortFragment twoLevelSortFragment;
    /**
     * Sent as the "id" result when the selection was cleared, and also stored in old_select_id so
     * the originally passed id no longer matches the selection.
     */
    public static final int reset = -100;
    public static final int mode_select = 12;
    public static final int mode_look = 13;

    /**
     * Values of the key_new_level extra: 0 opens the one-level page, 1 creates a one-level entry
     * and 2 creates a two-level entry under the parent given in the one_level_id and
     * one_level_name extras.
     */
    public static final int create_one_level = 1;
    public static final int create_two_level = 2;
    public static final int look_one_level = 0;

    /**mode : mode_select/mode_look*/
    public static final String key_mode = "mode";
    public static final String key_new_level = "new_level";
    public static final String key_select_id = "select_id";



    /**
     * Request code for the child instance started by selectToNewOneOrTwoLevelPage;
     * onActivityResult refreshes on it whatever result code comes back.
     */
    private final int request_new_level = 1;
    /**
     * Read from the intent only in select mode, otherwise left at 0; showDialog compares the
     * current selection's id against it to decide whether anything changed.
     */
    private int old_select_id;
    protected SortListBean currentSelectBean;
    private ShopModelBean shopModelBean;
    private int current_mode;
    private int isNewLevel=0;
    private boolean isReset =false;
    private boolean selectNoUpdateFlag;

    public static Intent createArg(Context context,int mode,ShopModelBean shopModelBean){
        // Passing -1 makes the other overload skip the select-id extra, so receiverIntent falls
        // back to -1.
        return createArg(context,mode,-1,shopModelBean);
    }
    public ShopModelBean getShopModelBean() {
        return shopModelBean;
    }
    public static Intent createArg(Context context,int mode,int select_id,ShopModelBean shopModelBean){
        Intent intent=new Intent(context, SortManagerActivity.class);
        intent.putExtra(key_mode,mode);
        // Only non-negative ids are stored.
        if (select_id>=0)
        intent.putExtra(key_select_id,select_id);
        // The shop model is keyed by the class's simple name, and receiverIntent reads it back
        // with the same key.
        intent.putExtra(TAG,shopModelBean);
        return intent;
    }
    private static Intent createResult(SortListBean bean){
        Intent intent=new Intent();
        // The caller receives the category's id under "id" and its name under "name".
        intent.putExtra("id",bean.getId());
        intent.putExtra("name",bean.getCateName());
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must be read before loadData uses shopModelBean, and initView must run before
        // loadData because both page methods set the toolbar title.
        receiverIntent();
        setContentView(R.layout.activity_sort_mananger);
        initStatusBar();
        initView();
        loadData();
    }

    private void loadData() {
        // When the current model is 2, flag 0 or 1 shows the one-level page and flag 2 shows a
        // mode-3 two-level page for the parent from the extras. For other models, flag 2 gives the
        // same mode-3 page, and any other flag gives a mode-2 page rooted at the shop's category
        // id under a fixed name. Example: model 1 with flag 0 gives the mode-2 page.
        if (shopModelBean.getCurrentModel()==2){
            if (isNewLevel==look_one_level||isNewLevel==create_one_level){
                showOneLevelSortPage();
            }else {
                showTwoLevelSortPage(3,SortListBean.create()
                        .setId(getIntent().getIntExtra("one_level_id",0))
                        .setCateName(getIntent().getStringExtra("one_level_name")));
            }
        }else {
            if (isNewLevel==create_two_level){
                showTwoLevelSortPage(3,SortListBean.create()
                        .setId(getIntent().getIntExtra("one_level_id",0))
                        .setCateName(getIntent().getStringExtra("one_level_name")));
            }else {
                showTwoLevelSortPage(2,SortListBean.create().setCateName("电子菜单").setId(shopModelBean.getCategoryId()));
            }
        }

    }

    public int isNewLevel() {
        return isNewLevel;
    }

    private void receiverIntent() {
        // A missing mode extra means look mode.
        current_mode=getIntent().getIntExtra(key_mode,mode_look);
        isNewLevel=getIntent().getIntExtra(key_new_level,0);
        shopModelBean=(ShopModelBean) getIntent().getSerializableExtra(TAG);
        if (current_mode==mode_select){
            old_select_id=getIntent().getIntExtra(key_select_id,-1);
        }
    }
    public int getOldSelectId(){return old_select_id;}

    private void initStatusBar() {
        // setStatusBarColor needs API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
        }
    }

    public int getCurrentMode() {
        return current_mode;
    }

    private void initView() {
        titleToolbar = findViewById(R.id.sort_manager_title_bar);

        findViewById(R.id.sort_manager_add_sort_btn).setOnClickListener(this);

        titleToolbar.setOnLeftClickListener(() -> {
            // After resetSelect with no new selection, the left button returns the reset id and
            // finishes without going through backHandler.
            if (isReset){
                Intent intent = new Intent();
                intent.putExtra("id", reset);
                setResult(AddGoodsActivity.resultCode_Categories,intent);
                finish();
            }else{
                backHandler();
            }
        });

        // Only select mode gets a save button, and saving requires a selection.
        if (current_mode == mode_select) {
            titleToolbar.setRightText("保存");
            titleToolbar.setOnRightClickListener(() -> {
                if (currentSelectBean == null) {
                    ToastUtil.showShortToast(getApplicationContext(), "请选择分类");
                    return;
                }
                setResult(AddGoodsActivity.resultCode_Categories,createResult(currentSelectBean));
                finish();
            });
        }
    }

    public void backHandler() {

        // For model 2, leaving the one-level page may prompt to save. A child launched to create a
        // two-level entry just finishes, and the two-level page returns to the one-level page.
        // Other models finish at once.
        if (shopModelBean.getCurrentModel()==2){
            if (null != oneLevelSortFragment && oneLevelSortFragment.isVisible()) {
                showDialog();
            }else if (isNewLevel == create_two_level){
                finish();
            }else {
                showOneLevelSortPage();
            }
        }
        else
            finish();

    }

    private void showDialog() {
        // There is no prompt when nothing is selected or the selection still has the id passed in.
        if (currentSelectBean==null){finish();return;}

        if (currentSelectBean!=null&&old_select_id== currentSelectBean.getId()){finish();return;}

        String contextText=getString(R.string.do_you_want_to_save_the_edited_content);

        // The left button exits without setting a result; the right button returns the selection
        // the same way the save button does.
        DeleteSortDialog.newInstance()
                .setLeftTvBtnListener(view -> finish())
                .setListener(view -> {
                    setResult(AddGoodsActivity.resultCode_Categories,createResult(currentSelectBean));
                    finish();
                })
                .setContextText(contextText)
                .setLeftBtnText("退出")
                .setRightBtnText("保存").loadDialog(this);
    }

    public void resetSelect(){
        isReset =true;
        currentSelectBean=null;
        old_select_id=reset;

    }

    @Override
    public void onBackPressed() {
        // Fragments get the first chance to consume back. The reset handling mirrors the toolbar's
        // left button, but system back never reaches backHandler.
        if (!FragmentHandler.BackHandler.intercept(this)) {
            if (isReset){
                Intent intent = new Intent();
                intent.putExtra("id", reset);
                setResult(AddGoodsActivity.resultCode_Categories,intent);
                finish();
            }else{
                super.onBackPressed();
            }

        }
    }

    public void showOneLevelSortPage() {
        if (current_mode == mode_select) {
            titleToolbar.setTitle("选择分类");
        } else {
            titleToolbar.setTitle("一级分类");
        }

        // The first call adds the fragment. Later calls show it, remove the current two-level
        // fragment and refresh it, since a child instance may have changed the data.
        if (null == oneLevelSortFragment) {
            oneLevelSortFragment = OneLevelSortFragment.newInstance();
            ActivityUtils.addFragment(getSupportFragmentManager(), R.id.sort_manager_content_layout,
                    oneLevelSortFragment,
                    OneLevelSortFragment.TAG);
        } else {
            ActivityUtils.showAndRemoveFragment(getSupportFragmentManager(), oneLevelSortFragment, twoLevelSortFragment);
            oneLevelSortFragment.refreshData();
        }
    }

    public void showTwoLevelSortPage(int mode, SortListBean oneLevelSortInfoBean) {
        if (current_mode == mode_select) {
            titleToolbar.setTitle("选择分类");
        } else {
            titleToolbar.setTitle("二级分类");
        }
        // Every call builds a new fragment and the field keeps only the newest, which
        // showOneLevelSortPage later removes.
        twoLevelSortFragment = TwoLevelSortFragment.newInstance(mode,oneLevelSortInfoBean);
        ActivityUtils.addFragment(getSupportFragmentManager(), R.id.sort_manager_content_layout,
                twoLevelSortFragment,
                TwoLevelSortFragment.TAG);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.sort_manager_add_sort_btn) {
            // The add button goes to the visible one-level fragment, else to the two-level
            // fragment if one exists.
            if (null != oneLevelSortFragment && oneLevelSortFragment.isVisible()) {
                oneLevelSortFragment.showAddSortLevelDialog();
            } else {
                if (null != twoLevelSortFragment) {
                    twoLevelSortFragment.showAddSortLevelDialog();
                }
            }
        }
    }

    public void selectToNewOneOrTwoLevelPage(int mode){
        selectToNewOneOrTwoLevelPage(mode,null,0);
    }
    public void selectToNewOneOrTwoLevelPage(int mode,String oneLevelName,int oneLevelId){
        // The child starts in look mode, so it never gets a save button; its flag and parent
        // extras drive its own loadData.
        Intent intent=SortManagerActivity.createArg(this,SortManagerActivity.mode_look,shopModelBean);
        intent.putExtra(SortManagerActivity.key_new_level,mode);
        intent.putExtra("one_level_name",oneLevelName);
        intent.putExtra("one_level_id",oneLevelId);
        startActivityForResult(intent,request_new_level);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code and data are ignored, because returning is enough reason to refresh.
        if (requestCode==request_new_level){
            if (null != oneLevelSortFragment && oneLevelSortFragment.isVisible()) {
                oneLevelSortFragment.refreshData();
            } else {
                if (null != twoLevelSortFragment) {
                    twoLevelSortFragment.refreshData();
                }
            }
        }
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * This clears the reset state; showDialog compares the new selection with old_select_id.
     */
    public void setCurrentSelectBean(SortListBean currentSelectBean) {
        isReset = false;
        this.currentSelectBean = currentSelectBean;
    }
}

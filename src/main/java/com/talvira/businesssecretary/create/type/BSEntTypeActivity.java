/*
 * Shows a two-level picker of industry types and returns the chosen entry to the caller. The left
 * list holds entries loaded with parent code "0", and the embedded fragment lists the children of
 * whichever entry is selected. When the first response arrives, its first entry is marked selected
 * and its children are requested. Tapping an entry moves the single selection flag and asks for
 * that entry's children. When the fragment reports a chosen child, the activity builds a combined
 * name, sets the child as the result and closes.
 */
package com.talvira.businesssecretary.create.type;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseMVPActivity;
import com.talvira.businesssecretary.databinding.ActivityBsentTypeBinding;
import com.talvira.businesssecretary.model.IndustryModel;
import com.talvira.businesssecretary.utils.BSGsonUtils;

import java.util.List;

public class BSEntTypeActivity extends BSBaseMVPActivity<ActivityBsentTypeBinding, BSEntTypePresenter> implements BSEntTypeFragment.OnEntTypeCallBack, BSEntypeConteact.View {

    public static final String TAG = "BSEntTypeActivity";


    public static int RESULTCODE = 151;
    private FragmentManager mFragmentManager;
    private BSEntTypeFragment mBSEntTypeFragment;
    private BSEntTypeItemAdapter mBSEntTypeItemAdapter;
    /**
     * The top-level entry whose children the fragment shows. It is set on load and on each tap,
     * and setEntType reads it to build the returned name.
     */
    private IndustryModel selectIndustryModel;
    /**
     * The top-level list as received from the presenter; it stays null until the first non-empty
     * response.
     */
    private List<IndustryModel> list;

    /**
     * The activity and the fragment each build their own presenter, so top-level and child
     * responses reach separate onResponse methods.
     */
    @Override
    protected BSEntTypePresenter getPresenter() {
        return new BSEntTypePresenter(this);
    }

    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsent_type;
    }

    @Override
    protected void initView() {
        setBaseTitle(getString(R.string.enterprises_type));
        setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));

        mFragmentManager = getSupportFragmentManager();
        mFragmentManager.getFragments().clear();
        mBSEntTypeFragment = new BSEntTypeFragment();
        mFragmentManager.beginTransaction().replace(R.id.ll_child, mBSEntTypeFragment).commit();


        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (mBSEntTypeItemAdapter == null) {
            mBSEntTypeItemAdapter = new BSEntTypeItemAdapter(null);
        }
        mDataBinding.recyclerView.setAdapter(mBSEntTypeItemAdapter);
        // The old flag is read before all flags are cleared. Tapping the selected row therefore
        // leaves no row flagged, yet that entry still becomes selectIndustryModel and its children
        // are reloaded.
        mBSEntTypeItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectIndustryModel = list.get(position);
            if (list != null && list.size() > 0) {
                boolean isSelect = list.get(position).isSelect;
                for (IndustryModel model : list) {
                    model.isSelect = false;
                }
                list.get(position).isSelect = !isSelect;
                mBSEntTypeItemAdapter.notifyDataSetChanged();
                mBSEntTypeFragment.setListEntType(selectIndustryModel);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        mPresenter.findIndustryList("0");
    }

    @Override
    public void setEntType(IndustryModel entTypeModels) {
        // If Ids match, the pick is the parent itself, so only its name is used. Otherwise the two
        // names are joined with no separator, e.g. "A" and "B" give "AB". The child's Name is
        // overwritten in place.
        if (selectIndustryModel != null && entTypeModels != null) {
            StringBuffer mStringBuffer = new StringBuffer();
            if (selectIndustryModel.Id == entTypeModels.Id) {
                mStringBuffer.append(selectIndustryModel.Name);
            } else {
                mStringBuffer.append(selectIndustryModel.Name);
                mStringBuffer.append(entTypeModels.Name);
            }
            entTypeModels.Name = mStringBuffer.toString();

            //选择完成
            Bundle bundle = new Bundle();
            bundle.putSerializable("entype_name", entTypeModels);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
        } else {
            //选择错误
            Log.e(TAG, "IndustryModel error");
        }

        // Runs on both branches. On the error branch no result is set, so the caller receives
        // RESULT_CANCELED with no data.
        finish();
    }


    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void showMessage(int msg) {
    }

    @Override
    public void onResponse(List<IndustryModel> industryModels) {

        // A null or empty response leaves the list and the fragment unchanged.
        if (industryModels != null && industryModels.size() > 0) {
            industryModels.get(0).isSelect = true;
            selectIndustryModel = industryModels.get(0);
            list = industryModels;
            mBSEntTypeItemAdapter.setNewData(list);
            mBSEntTypeItemAdapter.notifyDataSetChanged();
            mBSEntTypeFragment.setListEntType(selectIndustryModel);
        }
        Log.e("industryModels", "::" + BSGsonUtils.GsonString(industryModels));
    }
}

/*
 * Shows two example photos for a document type, either ID card or business licence, chosen by the
 * "type" string given to toActivity. That one string drives three places: initView sets the first
 * page's title and explanation, the page-change listener retitles as the user swipes, and each
 * PlaceholderFragment picks its image from its type and position arguments. A ViewPager backed by
 * SectionsPagerAdapter holds the two pages. Confirm sets the result code RESULT and closes, while
 * the close button only closes.
 */
package com.talvira.sellershop.ui.Activity.LicAttestation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.talvira.sellershop.R;

/**
 * 证件拍照示例界面（身份证、营业执照）
 */
public class LicExampleActivity extends BaseSSActivity implements View.OnClickListener{

    /**
     * Compared against the "type" extra; any other value leaves the title, explanation and images
     * unset.
     */
    public static final String SFZ_TYPE = "1";
    public static final String LIC_TYPE = "2";
    /**
     * Result code set only when the user presses confirm.
     */
    public static final int RESULT = 33;

    private TextView mTvTitle;
    private TextView mTvExplain;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    private TextView mTvAffirm;
    private FrameLayout mFlClose;

    public static void toActivity(Context context,String type){
        context.startActivity(new Intent(context,LicExampleActivity.class).putExtra("type",type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lic_example);
        initView();
        // Must follow initView, since the listener is attached to the pager created there.
        initEvent();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // Position 0 is the ID card front or the enterprise licence, position 1 the ID
                // card back or the individual-business licence, matching the images
                // PlaceholderFragment loads.
                if(getIntent().getStringExtra("type").equals(SFZ_TYPE)){
                    if(position == 0){
                        mTvTitle.setText("身份证正面照");
                    }else {
                        mTvTitle.setText("身份证反面照");
                    }

                }else if(getIntent().getStringExtra("type").equals(LIC_TYPE)){
                    if(position == 0){
                        mTvTitle.setText("拍照示例：企业");
                    }else {
                        mTvTitle.setText("拍照示例：个体户");
                    }
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView() {
        mTvAffirm = findViewById(R.id.tv_affirm);
        mTvAffirm.setOnClickListener(this);
        mFlClose = findViewById(R.id.fl_close);
        mFlClose.setOnClickListener(this);
        mTvTitle = findViewById(R.id.tv_title);
        mTvExplain = findViewById(R.id.tv_explain);
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        // Sets page 0's title up front because onPageSelected only fires when the user changes
        // page.
        if(getIntent().getStringExtra("type").equals(SFZ_TYPE)){
            mTvExplain.setText("1.请保证身份证各项信息清晰可见，无遮挡");
            mTvTitle.setText("身份证正面照");
        }else if(getIntent().getStringExtra("type").equals(LIC_TYPE)){
            mTvExplain.setText("1.请上传营业执照原件照片\n2.需文字清晰、完整、露出国徽及印章\n3.不可使用其他证件替代，包括食品安全证明等");
            mTvTitle.setText("拍照示例：企业");
        }
    }


    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a new fragment carrying the type and its own position; for example, a
            // licence type at position 1 yields the individual-business image.
            return PlaceholderFragment.newInstance(getIntent().getStringExtra("type"),position);
        }

        @Override
        public int getCount() {
            // Each type has exactly two examples, so positions are only 0 and 1.
            return 2;
        }
    }
    /**
     * Static so the framework can rebuild it with its no-argument constructor, which is why all of
     * its input lives in the arguments bundle.
     */
    public static class PlaceholderFragment extends Fragment {
        private static final String TYPE = "type";

        public static PlaceholderFragment newInstance(String type,int position) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putString(TYPE, type);
            args.putInt("position", position);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_lic_example, container, false);
            ImageView imgExample = rootView.findViewById(R.id.img_example);

            // Reads the arguments rather than fields so that the image choice survives the
            // fragment being recreated.
            if(getArguments().getString(TYPE).equals(SFZ_TYPE)){
                if(getArguments().getInt("position") == 0){
                    imgExample.setImageResource(R.mipmap.icon_sfz_z_example);
                }else {
                    imgExample.setImageResource(R.mipmap.icon_sfz_f_example);
                }
            }else if(getArguments().getString(TYPE).equals(LIC_TYPE)){
                if(getArguments().getInt("position") == 0){
                    imgExample.setImageResource(R.mipmap.icon_lic_qy_example);
                }else {
                    imgExample.setImageResource(R.mipmap.icon_lic_gt_example);
                }
            }
            return rootView;
        }
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_affirm:
                // Closing through fl_close skips setResult, leaving the default canceled result.
                setResult(RESULT);
                finish();
                break;
            case R.id.fl_close:
                finish();
                break;
        }
    }
}

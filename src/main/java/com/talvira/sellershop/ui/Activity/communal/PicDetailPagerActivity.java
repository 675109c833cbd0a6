/*
 * Shows a list of LocalMedia full-screen in a pager with a page counter and lets the user delete
 * the current image. The list arrives in the intent, is edited in place, and SimpleAdapter reads
 * it directly for its count and pages. Whichever way the screen closes (system back, the back
 * button, or deleting the last image), it returns RESULT_OK with the current list under
 * "extra_result_media", so the caller gets the deletions.
 */
package com.talvira.sellershop.ui.Activity.communal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.Util.GlideUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.widget.PreviewViewPager;
import com.talvira.sellershop.R;
import com.talvira.sellershop.view.dialog.DefaultBottomDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PicDetailPagerActivity extends AppCompatActivity implements View.OnClickListener {
    private List<LocalMedia> images = new ArrayList<>();
    private int position = 0;
    private PreviewViewPager mPreviewPager;
    private LayoutInflater inflater;
    private ImageButton mLeftBack;
    private TextView mPictureTitle;
    private ImageView mImgDel;
    private DefaultBottomDialog delDialog;
    private SimpleAdapter adapter;

    /**
     * The list must be serializable to go into the extra. The caller's request code is passed
     * through unchanged.
     */
    public static void toActivity(Activity activity, List<LocalMedia> images, int position, int requestCode) {
        Intent intent = new Intent(activity, PicDetailPagerActivity.class);
        intent.putExtra("images", (Serializable) images);
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.a5, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_detail_pager);
        initView();
        // Pages are only instantiated when the pager first lays out, which is after this
        // assignment, so the adapter set in initView can still use the inflater.
        inflater = LayoutInflater.from(this);
    }

    private void initView() {
        // This deserialized list is the one that deletions edit and that is returned.
        images = (List<LocalMedia>) getIntent().getSerializableExtra("images");
        position = getIntent().getIntExtra("position", 0);
        mLeftBack = findViewById(R.id.left_back);
        mLeftBack.setOnClickListener(this);
        mPictureTitle = findViewById(R.id.picture_title);
        mImgDel = findViewById(R.id.img_del);
        mPreviewPager = findViewById(R.id.preview_pager);
        mImgDel.setOnClickListener(this);
        initViewPageAdapterData();
    }

    private void initViewPageAdapterData() {
        // The counter is 1-based, so position 0 of 3 images reads "1/3".
        mPictureTitle.setText(position + 1 + "/" + images.size());
        adapter = new SimpleAdapter();
        mPreviewPager.setAdapter(adapter);
        mPreviewPager.setCurrentItem(position);
        mPreviewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                mPictureTitle.setText(i + 1 + "/" + images.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("extra_result_media", (Serializable) images);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(0, R.anim.a3);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_del:
                delDialog = DefaultBottomDialog.newInstance().setTitle("确认删除这张照片吗").setConfirm("确认").setListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //当前照片位置
                        int currentPosition = mPreviewPager.getCurrentItem();
                        // The image removed is the one on the current page.
                        images.remove(currentPosition);
                        // A fresh adapter puts the pager back on its first page, so the counter
                        // restarts at 1. Example: deleting the second of three images shows "1/2".
                        mPictureTitle.setText("1/" + images.size());
                        delDialog.dismiss();
                        if (adapter != null) {
                            adapter = null;
                        }
                        // Rebuilding the adapter is how the pager learns the new count; an emptied
                        // list closes the screen with the empty list as the result.
                        if (images.size() > 0) {
                            adapter = new SimpleAdapter();
                            mPreviewPager.setAdapter(adapter);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("extra_result_media", (Serializable) images);
                            setResult(RESULT_OK, intent);
                            finish();
                            overridePendingTransition(0, R.anim.a3);
                        }
                    }
                });
                delDialog.show(getSupportFragmentManager(), "PicDetailPagerActivity");
                break;
            case R.id.left_back:
                Intent intent = new Intent();
                intent.putExtra("extra_result_media", (Serializable) images);
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(0, R.anim.a3);
                break;
        }
    }

    /**
     * Each page inflates its layout, loads the image path into a PhotoView through GlideUtil, and
     * uses the view itself as the page key, so isViewFromObject checks identity.
     */
    public class SimpleAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = inflater.inflate(R.layout.pic_image, container, false);
            PhotoView photoView = view.findViewById(R.id.preview_image);
            GlideUtil.show(PicDetailPagerActivity.this, images.get(position).getPath(), photoView);
            container.addView(view, 0);
            return view;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}

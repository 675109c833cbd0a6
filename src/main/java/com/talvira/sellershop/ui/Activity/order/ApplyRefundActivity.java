/*
 * Builds the refund request screen. It shows a title, a horizontal picture strip seeded with a
 * single "add picture" tile, and a commit button. Committing opens CommitSuccessActivity, sets
 * RESULT_OK and closes this screen. OrderDetailActivity, which started this screen for a result,
 * then closes itself too.
 */
package com.talvira.sellershop.ui.Activity.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.adapter.PictureAdapter;
import com.talvira.sellershop.bean.LocalPictureBean;
import com.talvira.sellershop.view.TitleToolbar;

import java.util.ArrayList;
import java.util.List;

public class ApplyRefundActivity extends BaseSSActivity {

    private TitleToolbar titleToolbar;

    private TextView commit_btn;


    private RecyclerView recyclerView;
    /**
     * The adapter is built over this same list instance, so items added here are the rows the
     * strip displays.
     */
    private List<LocalPictureBean> localPictureBeanList = new ArrayList<>();
    private PictureAdapter pictureAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_refund);
        initView();
    }


    private void initView() {
        titleToolbar = findViewById(R.id.apply_refund_title_bar);
        titleToolbar.setTitle("申请退款");

        recyclerView = findViewById(R.id.apply_refund_recycler_view);
        commit_btn = findViewById(R.id.apply_refund_commit_btn);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Reverse layout on a horizontal list places position 0 at the end. In a left-to-right
        // layout, the plus tile sits at the right edge and later items fill leftward.
        linearLayoutManager.setReverseLayout(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The seed entry uses type_default with the plus_picture image, making it the only tile
        // when the screen opens.
        localPictureBeanList.add(new LocalPictureBean.Builder().
                setType(LocalPictureBean.Type.type_default)
                .setImageId(R.mipmap.plus_picture).create());
        pictureAdapter = new PictureAdapter(R.layout.item_local_picture, localPictureBeanList);
        recyclerView.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener((adapter, view, position) -> {

        });

        commit_btn.setOnClickListener(view -> {
            // setResult comes before finish, so the caller receives RESULT_OK when this screen
            // closes and the success screen is left in front.
            ActivityUtils.openActivity(ApplyRefundActivity.this, CommitSuccessActivity.class);
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}

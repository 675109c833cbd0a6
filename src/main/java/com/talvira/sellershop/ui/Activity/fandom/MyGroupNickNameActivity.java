/*
 * Lets a group admin edit a member's group nickname and returns the new name to
 * GroupMemberFragment. The fragment starts this screen for a result, passing the current nickname,
 * group id and person id. The Done button in the title bar validates the text and posts NickName,
 * GroupId and PersonId. On success it sets the result with the new nickname and finishes.
 * Validation failures and server errors only show a toast and keep the screen open.
 */
package com.talvira.sellershop.ui.Activity.fandom;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.Util.Utils;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.citypicker.style.citylist.widget.CleanableEditView;
import com.google.gson.internal.LinkedTreeMap;
import com.talvira.sellershop.R;
import com.talvira.sellershop.ui.Fragment.fandom.GroupMemberFragment;
import com.talvira.sellershop.util.NetTaskRequestUtils;
import com.talvira.sellershop.view.TitleToolbar;

import java.util.HashMap;
import java.util.Map;

public class MyGroupNickNameActivity extends BaseSSActivity {

    private static final String TAG = MyGroupNickNameActivity.class.getSimpleName();
    public static final String NICKNAME = "nickName";
    public static final String GID = "gid";
    public static final String PERSONID = "pid";

    private TitleToolbar ttb_nickname;
    private CleanableEditView cet_nickname;

    /**
     * Starts as empty, but receiverIntent overwrites all three with the extras. These are null
     * when the caller used the openActivity overload that passes no extras.
     */
    private String nickName = "", gid, personId;


    /**
     * Uses the fragment's request code, so the result comes back to that fragment's
     * onActivityResult.
     */
    public static void openActivity(GroupMemberFragment f, String nickName, String gid, String pid) {
        Intent intent = new Intent(f.getActivity(), MyGroupNickNameActivity.class);
        intent.putExtra(NICKNAME, nickName);
        intent.putExtra(GID, gid);
        intent.putExtra(PERSONID, pid);
        f.startActivityForResult(intent, GroupMemberFragment.MyGroupNickName_REQUEST_CODE);
    }

    /**
     * Starts without extras, so nickname, group id and person id all come back null from
     * getStringExtra.
     */
    public static void openActivity(GroupMemberFragment f) {
        Intent intent = new Intent(f.getActivity(), MyGroupNickNameActivity.class);
        f.startActivityForResult(intent, GroupMemberFragment.MyGroupNickName_REQUEST_CODE);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_nickname);
        receiverIntent();
        initView();
        initEvent();
    }

    @Override
    protected void initEvent() {
        //完成点击事件
        ttb_nickname.setOnRightClickListener(() -> requestFinish());
    }

    //点击完成执行的方法
    private void requestFinish() {
        // Rejects blank input after trimming, so text made only of spaces counts as empty.
        if (TextUtils.isEmpty(cet_nickname.getText().toString().trim())) {
            ToastUtil.showShortToast(MyGroupNickNameActivity.this, "群昵称不能为空");
            return;
        }
        // Compares the untrimmed text. With a stored "Amy", typing "Amy " passes this check and is
        // sent with the trailing space. A null stored nickname never matches, so any non-blank
        // input is sent.
        if (cet_nickname.getText().toString().equals(this.nickName)) {
            ToastUtil.showShortToast(MyGroupNickNameActivity.this, "群昵称和之前一致,无需修改");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("NickName", cet_nickname.getText().toString());
        params.put("GroupId", gid);
        params.put("PersonId", personId);

        NetTaskRequestUtils.create()
                .setUrl("http://user.api.example/api/FansGroup/AdminEditNickName")
                .setBody(params)
                .executeResult(TAG, new NetTaskRequestUtils.OnRequestResultListener<LinkedTreeMap>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(LinkedTreeMap result) {
                        Intent intent = new Intent();
                        // The result carries the text as typed, the same string that was just
                        // sent.
                        intent.putExtra(NICKNAME, cet_nickname.getText().toString());
                        // The result code is GroupMemberFragment's constant, which pairs with the
                        // request code used in openActivity.
                        setResult(GroupMemberFragment.MyGroupNickName_RESULT_CODE, intent);
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        // The server's message is shown as it is, and the screen stays open so the
                        // user can try again.
                        ToastUtil.showShortToast(MyGroupNickNameActivity.this, msg);
                    }
                });
    }


    private void initView() {
        initTitleToolbar();
        cet_nickname = findViewById(R.id.cet_nickname);
        cet_nickname.setText(Utils.isEmpty(nickName));
    }

    private void initTitleToolbar() {
        ttb_nickname = findViewById(R.id.ttb_nickname);
        ttb_nickname.setRightText("完成");
        ttb_nickname.setRightTextColor(Color.parseColor("#1B1D2C"));
    }

    private void receiverIntent() {
        nickName = getIntent().getStringExtra(NICKNAME);
        gid = getIntent().getStringExtra(GID);
        personId = getIntent().getStringExtra(PERSONID);
    }


    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}

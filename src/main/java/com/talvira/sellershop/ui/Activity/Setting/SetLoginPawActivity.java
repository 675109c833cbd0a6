/*
 * Lets the user set a new login password by typing it twice into two text fields. The toolbar's
 * right action checks that both fields are non-empty and equal. It then posts the shop person's
 * phone, the PawUtils.desPaw form of the password, the user type, a fixed Step value and the
 * business id to the ResetPassword endpoint. On status 1 it clears the stored set-or-reset flag
 * and finishes with RESULT_OK.
 */
package com.talvira.sellershop.ui.Activity.Setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.talvira.sellershop.R;
import com.talvira.sellershop.SSApplication;
import com.talvira.sellershop.bean.EntityLoginBen;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.util.OkGoUtil;
import com.base.baselibrary.Util.PawUtils;
import com.talvira.sellershop.view.TitleToolbar;

import java.util.LinkedHashMap;
import java.util.Map;

public class SetLoginPawActivity extends BaseSSActivity {

    /**
     * Taken from UserInfoManager in onCreate, before any submit can run.
     */
    private String userType;
    private TitleToolbar mToolbar;
    private EditText mEditPawNew1;
    private EditText mEditPawNew2;

    /**
     * Started without a request code, so the RESULT_OK set on success only reaches callers that
     * launch this activity for a result themselves.
     */
    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, SetLoginPawActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_login_paw);

        userType = UserInfoManager.getUserType();
        initView();
        initEvent();
    }

    private void initView() {
        mToolbar = findViewById(R.id.toolbar);
        mEditPawNew1 = findViewById(R.id.edit_paw_new1);
        mEditPawNew2 = findViewById(R.id.edit_paw_new2);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        // Checks run in order, empty first and then equality. Example: "abc" and "" gives the
        // empty toast; "abc" and "abd" gives the mismatch toast; "abc" and "abc" sends the
        // request.
        mToolbar.setOnRightClickListener(() -> {
            String newPaw1 = mEditPawNew1.getText().toString();
            String newPaw2 = mEditPawNew2.getText().toString();
            if (mEditPawNew1.getText().toString().isEmpty() || mEditPawNew2.getText().toString().isEmpty()) {
                ToastUtil.showShortToast(SetLoginPawActivity.this, "密码不能为空");
                return;
            }
            if (!newPaw1.equals(newPaw2)) {
                ToastUtil.showShortToast(SetLoginPawActivity.this, "请输入一样的密码");
                return;
            }
            //请求网络设置密码
            netChangePaw();
        });
    }

    private void netChangePaw() {
        // The phone number comes from the application-wide shopPersonBean, which must already be
        // populated when the user submits.
        String phone = SSApplication.getInstance().shopPersonBean.getPhoneTel();

        Map<String, String> objectMap = new LinkedHashMap<>();
        objectMap.put("Phone", phone);
        // The second field is used; after validation it holds the same text as the first.
        objectMap.put("Password", PawUtils.desPaw(mEditPawNew2.getText().toString()));
        objectMap.put("UserType", userType);
        // Step is always sent as "3", and the business id comes from UserInfoManager at submit
        // time.
        objectMap.put("Step", "3");
        objectMap.put("BusinessId", UserInfoManager.getBusinessId());

        OkGoUtil.doPost(this, "https://user.shop.example/api/OpenAuth/ResetPassword", objectMap, new MainPageListener<EntityLoginBen>() {
            @Override
            public void start() {
                onShowLoading(LoadingType.DEFAULT_LOADING);
            }

            @Override
            public void success(EntityLoginBen ben) {
                // Only status 1 counts as success. Otherwise the server's message is shown and
                // both fields keep their text for another try.
                if (ben.getData().getStatus() == 1) {
                    // The stored set-or-reset flag is cleared before closing, so anything reading
                    // it afterwards sees false.
                    UserInfoManager.saveSetOrResetPSW(false);
                    ToastUtil.showShortToast(SetLoginPawActivity.this, "密码设置成功");
                    closePage();
                } else {
                    ToastUtil.showShortToast(SetLoginPawActivity.this, ben.getData().getErrorMessage());
                }
            }

            @Override
            public void error(String errorMessage) {
                ToastUtil.showShortToast(SetLoginPawActivity.this, errorMessage);
            }

            @Override
            public void onFinish() {
                // Paired with start(), this hides the loading indicator on both the success and
                // the error paths.
                onHideLoading();
            }

        });


    }

    /**
     * Result first, then finish, so the RESULT_OK reaches a caller waiting for it.
     */
    private void closePage() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}

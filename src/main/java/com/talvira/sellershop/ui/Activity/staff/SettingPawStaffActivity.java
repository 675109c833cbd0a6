/*
 * Lets a staff user set a new password and then enter the staff home screen. initView wires the
 * back, show/hide and next controls, and initEvent enables next only once the input reaches six
 * characters. Tapping next posts the phone number and old password from the intent extras together
 * with the processed new password. On success it closes the open screens, starts the common-data
 * service and opens StaffActivity.
 */
package com.talvira.sellershop.ui.Activity.staff;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.EntityLoginBen;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.ui.service.GetCommonDataService;
import com.talvira.sellershop.util.OkGoUtil;
import com.base.baselibrary.Util.PawUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class SettingPawStaffActivity extends BaseSSActivity implements View.OnClickListener {


    private FrameLayout mFlBack;
    private EditText mEditPaw;
    private ImageView mImgPawShow;
    private TextView mTvBtnNext;

    /**
     * paw is passed on unchanged as OldPwd in the reset request, and phone as Phone.
     */
    public static void toActivity(Context context, String paw, String phone){
        context.startActivity(new Intent(context, SettingPawStaffActivity.class)
                .putExtra("oldPaw", paw)
                .putExtra("phone", phone));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_paw);
        initView();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mEditPaw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: five characters keep next disabled and unselected, and the sixth
                // enables it; deleting back below six disables it again.
                if(mEditPaw.getText().toString().length()>=6){
                    mTvBtnNext.setSelected(true);
                    mTvBtnNext.setEnabled(true);
                }else {
                    mTvBtnNext.setSelected(false);
                    mTvBtnNext.setEnabled(false);
                }
            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private void initView() {
        mFlBack = findViewById(R.id.fl_back);
        mFlBack.setOnClickListener(this);

        mEditPaw = findViewById(R.id.edit_paw);
        mImgPawShow = findViewById(R.id.img_pawShow);
        mTvBtnNext = findViewById(R.id.tv_btn_next);
        mImgPawShow.setOnClickListener(this);
        mTvBtnNext.setOnClickListener(this);
    }

//    定义密码明文设置类
    private static final PasswordTransformationMethod PASSWORD_METHOD = PasswordTransformationMethod.getInstance();
    private static final HideReturnsTransformationMethod HIDE_METHOD = HideReturnsTransformationMethod.getInstance();

    /**
     * true means the text is currently masked; the first tap on the eye icon therefore reveals it.
     */
    private boolean Default=true;

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fl_back:
                finish();
                break;
            case R.id.img_pawShow:
//                切换密码的显示明文和密文
                if (Default) {
                    mEditPaw.setTransformationMethod(HIDE_METHOD);
                    mImgPawShow.setSelected(true);
                } else {
                    mEditPaw.setTransformationMethod(PASSWORD_METHOD);
                    mImgPawShow.setSelected(false);
                }
                // Flipped only after the branch, so the flag always describes the state that the
                // next tap will undo.
                Default = !Default;
                break;
            case R.id.tv_btn_next:
                netResetPassWrod();
                break;
        }
    }

    private void netResetPassWrod() {
        // LinkedHashMap keeps the fields in the order they are put.
        Map<String,String> stringMap=new LinkedHashMap<>();
        stringMap.put("Phone",getIntent().getStringExtra("phone"));
        // The new password is passed through PawUtils.desPaw first, while OldPwd below is sent
        // exactly as it came in the intent.
        stringMap.put("Password", PawUtils.desPaw(mEditPaw.getText().toString()));
        stringMap.put("OldPwd",getIntent().getStringExtra("oldPaw"));
        stringMap.put("Step","3");
        stringMap.put("UserType","7");
        OkGoUtil.doPost(this, "https://user.api.example/api/OpenAuth/ResetPassword", stringMap, new MainPageListener<EntityLoginBen>(){
            @Override
            public void start() {
                onShowLoading(LoadingType.DEFAULT_LOADING);
            }
            @Override
            public void success(EntityLoginBen ben) {
                // Only the inner status is checked; a status other than 1 shows the server's
                // message and keeps the user on this screen to try again.
                if(ben.getData().getStatus()==1){
                    // finishAll runs before StaffActivity is opened, so the new screen is started
                    // after the earlier ones have been told to finish.
                    ActivityUtils.finishAll();
                    GetCommonDataService.startService(SettingPawStaffActivity.this);
                    ActivityUtils.openActivity(SettingPawStaffActivity.this,StaffActivity.class);
                }else{
                    ToastUtil.showShortToast(SettingPawStaffActivity.this,ben.getData().getErrorMessage());
                }
            }

            @Override
            public void error(String error) {
                ToastUtil.showShortToast(SettingPawStaffActivity.this,error);
            }

            @Override
            public void onFinish() {
                // Runs after both success and error, pairing with the loading shown in start.
                onHideLoading();
            }
        });
    }
}

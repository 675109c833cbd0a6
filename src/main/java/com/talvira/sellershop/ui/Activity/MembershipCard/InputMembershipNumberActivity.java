/*
 * Collects a phone number for the membership-card action given by the action extra. The next
 * button is enabled only when the text is exactly 11 characters long, and the click handler checks
 * the length again. action_open_card goes to MemberMessageActivity; every other action value goes
 * to MemberCardCostActivity together with the server code and the money. DataEvent registration in
 * onCreate is paired with unregistration in onDestroy.
 */
package com.talvira.sellershop.ui.Activity.MembershipCard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.event.EventAction;
import com.talvira.sellershop.event.core.DataEvent;
import com.talvira.sellershop.event.core.DataListener;

/**
 * Takes an 11-digit phone number, then opens the card-opening screen or the card-cost screen. It
 * closes itself when that screen returns RESULT_OK or when EventAction.action_finish arrives.
 */
public class InputMembershipNumberActivity extends BaseSSActivity implements DataListener {

  /**
   * Extra keys shared by createIntent and receiveIntent, so they must stay in step.
   */
  public static final String key_action = "action";
  public static final String key_server_order = "serverCode";
  public static final String key_total_money = "money";

  public static final String TAG = InputMembershipNumberActivity.class.getSimpleName();

  public static final int action_open_card = 1;
  public static final int action_cost_card = 2;
  public static final int action_pay_money = 3;

  public static Intent createIntent(Context context, int action) {
    // Both string extras are put as null, so receiveIntent reads null for the server code and the
    // money.
    return createIntent(context, action, null, null);
  }

  public static Intent createIntent(Context context, int action, String serverCode, String totalMoney) {
    return new Intent(context, InputMembershipNumberActivity.class)
      .putExtra(key_action, action)
      .putExtra(key_server_order, serverCode)
      .putExtra(key_total_money, totalMoney);
  }

  private EditText phone_edit;
  private TextView sure_btn;

  /**
   * The two request codes, 1 and 2, tell onActivityResult which child screen returned; both are
   * handled the same way.
   */
  private final int request_code_open_card = 1;
  private final int request_code_cost_card = request_code_open_card + 1;

  /**
   * Defaults to 0 when the extra is missing; 0 is not action_open_card, so such a start goes to
   * the cost screen.
   */
  private int currentAction;
  private String serverCods;
  private String totalMoney;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    receiveIntent();
    setContentView(R.layout.activity_input_membership_phone);
    initView();
    // Registered under TAG for action_finish only; matching events arrive in handleEvent.
    DataEvent.with(this).setTag(TAG).addAction(EventAction.action_finish).register();
  }

  private void receiveIntent() {
    Intent intent = getIntent();
    currentAction = intent.getIntExtra(key_action, 0);
    serverCods = intent.getStringExtra(key_server_order);
    totalMoney = intent.getStringExtra(key_total_money);
  }

  @Override
  public BasePresenter initPresenter() {
    return null;
  }

  private void initView() {
    phone_edit = findViewById(R.id.input_membership_phone_edit);
    phone_edit.addTextChangedListener(textWatcher);
    sure_btn = findViewById(R.id.input_membership_next_btn);

    sure_btn.setOnClickListener(v -> {
      String phoneStr = phone_edit.getText().toString();
      // Rejects input that is empty or shorter than 11 characters; longer input passes this check.
      if (TextUtils.isEmpty(phoneStr) ||
        phoneStr.length() < 11) {//检测手机号
        ToastUtil.showShortToast(getApplicationContext(), "请输入完整的手机号");
        return;
      }
      //逻辑判断
      if (currentAction == action_open_card) { //开卡
        startActivityForResult(MemberMessageActivity.createIntent(this, phoneStr, 1), request_code_open_card);
      } else {
        startActivityForResult(MemberCardCostActivity.createIntent(this, currentAction, phoneStr, serverCods, totalMoney), request_code_cost_card);
      }
    });
  }

  private TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
      // Enables and highlights the button only at exactly 11 characters, for example 10 or 12
      // characters leave it disabled.
      if (phone_edit.getText().toString().length() == 11) {
        sure_btn.setSelected(true);
        sure_btn.setEnabled(true);
      } else {
        sure_btn.setSelected(false);
        sure_btn.setEnabled(false);
      }
    }
  };

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case request_code_open_card:
        // -1 is the value of Activity.RESULT_OK; any other result leaves this screen open so the
        // number can be edited.
        if (resultCode == -1) {
          finish();
        }
        break;
      case request_code_cost_card:
        if (resultCode == -1) {
          finish();
        }
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    DataEvent.with(this).unregister();
  }

  @Override
  public void handleEvent(int action, Bundle bundle) {
    Log.i(TAG, " 执行的是： " + action);
    // Other actions are only logged.
    if (action == EventAction.action_finish) {
      finish();
      Log.i(TAG, "finish() ");
    }
  }
}

/*
 * Screen for creating a task: the user types a title, picks an executor, a deadline and a
 * reminder, then publishes the task. The deadline is held twice, as a display label in
 * tvBsTaskEndtime and as the deadlineTime string sent to the server. initEvent sets a default of
 * today or tomorrow at 18:00, and the time picker can replace it. Tapping outside the focused text
 * box also sends the title to the server, which may return a deadline that overwrites both forms.
 * Executor and reminder come back from child screens through onActivityResult, and onRightClick
 * checks the inputs before calling releaseTask.
 */
package com.talvira.businesssecretary.main.task.aitivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.router.Router;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseTitleActivity;
import com.talvira.businesssecretary.bean.BaseData;
import com.talvira.businesssecretary.databinding.ActivityBsAddTaskBinding;
import com.talvira.businesssecretary.listener.BSMainPageListener;
import com.talvira.businesssecretary.main.task.model.BSReleaseTaskModel;
import com.talvira.businesssecretary.main.task.model.BSTaskNameGetTimeModel;
import com.talvira.businesssecretary.model.BSMemberModel;
import com.talvira.businesssecretary.network.BSAPIMoudle;
import com.talvira.businesssecretary.utils.CityPickerUtils;
import com.talvira.businesssecretary.utils.OkGoUtil;
import com.talvira.businesssecretary.widget.pickerview.view.EndTimePickerView;
import com.talvira.lib.httplib.BaseObserver;
import com.talvira.lib.httplib.rxUtils.RxUtils;
import com.talvira.lib.httplib.rxUtils.SwitchSchedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class BSAddTaskActivity extends BSBaseTitleActivity<ActivityBsAddTaskBinding> {

    private static final int FAST_CLICK_DELAY_TIME = 1000;  // 快速点击间隔
    /**
     * Executor of the task; it is set from the "data" extra, replaced by the staff picker result,
     * and required before release.
     */
    private BSMemberModel selectedMember;
    private static final String TAG = BSAddTaskActivity.class.getSimpleName();
    public static void toActivity(Context context) {
        ActivityUtils.openActivity(context, BSAddTaskActivity.class);
    }


    private boolean isKeyBordHide = false;

    /**
     * Deadline in "yyyy-MM-dd HH:mm" form, sent as is on release; an empty value blocks release.
     */
    private String deadlineTime;
    /**
     * Date parts of the current deadline, with month counted from 1; the three deadline-building
     * paths all write them.
     */
    private int year, month, day;
    /**
     * Sent as the task's problem flag; onRightClick reads the switch again just before sending.
     */
    private boolean hasProblem;
    /**
     * Reminder id from the reminder screen, or null when none was returned.
     */
    private String remindTimeId;
    private boolean isSelect = false;
    /**
     * Picker state passed back into the picker so that it opens on the last choice; hour and
     * minute start at 18:00.
     */
    private String monthdayStr = "";
    private String hourStr = "18";
    private String minStr = "00";
    private String weekStr = "";


    /**
     * Time of the last accepted publish tap, used by the one-second guard in onRightClick.
     */
    private long lastClickTime = 0;



    /**
     * On each finger-down outside the focused text box, the keyboard is hidden and the title is
     * analysed; other events pass through unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前焦点所在view
            View v = getCurrentFocus();
            //调用方法判断是否需要隐藏键盘
            if (isShouldHideInput(v, ev)) {
                // The tap is consumed only when hiding actually closed a keyboard, so a tap that
                // merely dismisses the keyboard does not also trigger the view under it.
                if (hideInputMethod(this, v)) {
                    //隐藏键盘时，消耗（拦截）点击事件，防止点击事件继续传递给其它view
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断当前点击位置是否需要隐藏键盘
     * 判断的是当前有焦点的view所在区域，是否包含点击位置的x，y值
     *
     * @param v     有焦点获取的view
     * @param event 点击事件
     * @return true需要隐藏，false不需要隐藏
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Only an EditText with focus can ask for the keyboard to be hidden; a null or other view
        // leaves the event alone.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds are compared with strict inequalities, so a tap exactly on the box's edge
            // counts as outside and hides the keyboard.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击位置如果是EditText的区域，忽略它，不收起键盘。

                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * 解析截止时间，并隐藏软键盘
     * @param context 上下文
     * @param v       当前焦点所在view
     */
    private Boolean hideInputMethod(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {

            // The title is analysed before hiding and whether or not the keyboard was open, so
            // each outside tap while the box has focus sends one request.
            analysisDeadlineTime();

            // True only when a keyboard was open and got closed; dispatchTouchEvent uses this to
            // decide whether to swallow the tap.
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

        return false;
    }

    @Override
    protected void setLeftIsTextOrImag() {
        setTextViewStub();
        setLeftText("取消");
        setLeftTextColor(Color.parseColor("#000000"));
        setBaseTitle("新建任务");
        setRightText("发布");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bs_add_task;
    }

    @Override
    protected void initView() {

        // Binds this activity as the layout's handler object, so click bindings in the layout can
        // call its methods.
        mDataBinding.setHandles(this);

        // A member passed in by the caller preselects the executor and shows their name.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            selectedMember = (BSMemberModel) bundle.getSerializable("data");
            mDataBinding.tvBsTaskName.setText(selectedMember.UserName);
        }

    }

    @Override
    protected void initEvent() {

       ( (ActivityBsAddTaskBinding) mDataBinding).swvTaskQuestion.setOpened(true);

      // getDateTime fills year, month, day and weekStr from today's date before any rollover.
      Calendar calendar = Calendar.getInstance();
      getDateTime(calendar);


       int hour = calendar.get(Calendar.HOUR_OF_DAY);
       int min = calendar.get(Calendar.MINUTE);

        // This is set before the rollover below and set again inside it, so it always matches
        // month and day. It has no zero padding, e.g. "3月7日".
        monthdayStr = month + "月" + day + "日";
       // 已过当天18:00，默认截止时间顺延到次日
       if(hour > 18 || (hour == 18 && min > 0)){
           calendar.add(Calendar.DAY_OF_MONTH,1);
            getDateTime(calendar);
            monthdayStr = month + "月" + day + "日";
       }

      // Label with two-digit month and day, then the weekday and 18:00, e.g. month 3 and day 7
      // give "03月07日 " followed by weekStr and " 18:00".
      String dateString =   getDefultTime();

        mDataBinding.tvBsTaskEndtime.setText(dateString);

        // Zero-pads month and day, so month 3 day 7 at the default time gives "Y-03-07 18:00" for
        // year Y.
        deadlineTime = new StringBuffer().append(year).append("-")
                .append(month > 9 ? month : "0" + month).append("-")
                .append(day > 9 ? day : "0" + day).append(" ").append(hourStr).append(":")
                .append(minStr).toString();

        mDataBinding.llBsTaskEndtime.setOnClickListener(view -> {

            // The picker is opened on the current choice; its callback stores the new strings,
            // rebuilds the label and then derives month and day back from the text.
            CityPickerUtils.EndtimePickerView(BSAddTaskActivity.this,monthdayStr,hourStr,minStr,weekStr,(monthday,hour1,min1,w,view1,isSel)->{

                BSAddTaskActivity.this.monthdayStr = monthday;
                BSAddTaskActivity.this.hourStr = hour1;
                BSAddTaskActivity.this.minStr = min1;
                BSAddTaskActivity.this.weekStr = w;
                BSAddTaskActivity.this.isSelect = isSel;
                // 选中事件回调
                // 如果单位是固定的，直接拼接
                String ABC = BSAddTaskActivity.this.monthdayStr + " " +BSAddTaskActivity.this.hourStr + ":" + BSAddTaskActivity.this.minStr ;

             mDataBinding.tvBsTaskEndtime.setText(ABC);

                // Month is the text before the first "月" and day the text between it and "日", e.g.
                // "3月7日" gives 3 and 7.
                int index = monthdayStr.indexOf("月");
                String monthStr = monthdayStr.substring(0, index);
                String dayStr = monthdayStr.substring(index + 1, monthdayStr.indexOf("日"));

                month = Integer.valueOf(monthStr);
                day = Integer.valueOf(dayStr);
                Calendar now = Calendar.getInstance();
                // Example: picking month 2 while the current month is 11 makes year the next year,
                // and picking month 11 or later keeps the current year.
                year = now.get(Calendar.YEAR) + (month < now.get(Calendar.MONTH) + 1 ? 1 : 0);

              // Only month and day come from the picker. year is the current year, or the next one
              // when the picked month is earlier than the current month.
              deadlineTime = new StringBuffer().append(year).append("-")
                      .append(month > 9 ? month : "0" + month).append("-")
                       .append(day > 9 ? day : "0" + day).append(" ").append(hourStr).append(":")
                       .append(minStr).toString();


            });

        });

        // Request code 2; the chosen member comes back in the "memberInfo" extra.
        mDataBinding.layTaskStaff.setOnClickListener(view ->
                startActivityForResult(new Intent(this, BSTaskSelectStaffActivity.class)
                        .putExtra("memberInfo", selectedMember), 2));

        // Request code 1; the current reminder text is passed so that the reminder screen can show
        // it.
        mDataBinding.llBsTaskRemind.setOnClickListener(view ->
                startActivityForResult(new Intent(this, BSTaskRemindActicity.class)
                        .putExtra("remind", mDataBinding.tvBsTaskRemind.getText().toString()), 1));

        // The flag is updated on each click of the switch, but onRightClick reads the switch again
        // before sending.
        mDataBinding.swvTaskQuestion.setOnClickListener(v -> {
            hasProblem = mDataBinding.swvTaskQuestion.isOpened();
        });

        // Sets up the focus handling that lets a tap on the surrounding layout take focus away
        // from the title box.
        editAnalysisDeadlineTime();
    }

    @NotNull
    private String getDefultTime() {
        // Label for the default deadline; the picker callback builds its own label without the
        // weekday or padding.
        StringBuffer timeDefaultST  =  new StringBuffer();
        timeDefaultST.append(month > 9 ? month + "月" : "0" + month + "月") .append(day > 9 ? day + "日" : "0" + day + "日")
                .append(" "+  weekStr).append(" " + hourStr+":" + minStr);
        return timeDefaultST.toString();
    }

    /**
     * The server extracts a deadline from the task name. The end-time label and the deadlineTime
     * field that is sent on release are both updated here.
     */
    private void analysisDeadlineTime(String name){
        Map<String, String> params = new HashMap<>();
        params.put("TaskName", name);

        // Asynchronous request; the callback may arrive after the user has picked a time, and then
        // it overwrites that choice.
        OkGoUtil.doPost(TAG, "http://task-api.example/api/Task/AnalysisDeadlineTime", params, new BSMainPageListener<BaseData<BSTaskNameGetTimeModel>>() {
            @Override
            public void success(BaseData<BSTaskNameGetTimeModel> baseData) {
                if(baseData != null && baseData.getData() != null ){
                    String BusinessData = baseData.getData().getBusinessData();
                    if(BusinessData != null){
                        BusinessData = BusinessData.trim();
                        // The server value must be "yyyy-MM-dd HH:mm:ss" after trimming, otherwise
                        // parse throws and nothing is changed.
                        SimpleDateFormat simpDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = null;
                        try {
                            date = simpDate.parse(BusinessData);

                            String deadlineTime = null;

                            if(date != null){
                                String week = getWeekOfDate(date);
                                // The label becomes date, weekday and time joined by spaces, e.g.
                                // "03月07日 " plus the weekday name from getWeekOfDate plus "
                                // 18:30".
                                SimpleDateFormat simpleDateTime = new SimpleDateFormat("MM月dd日 HH:mm");
                                deadlineTime = simpleDateTime.format(date);
                                if(deadlineTime != null && deadlineTime.contains(" ")) {
                                    String[] split = deadlineTime.split(" ");
                                    if(split != null && split.length > 1){
                                        String[] strs = new String[]{split[0], week, split[1]};
                                        StringBuffer deadlineTimeBuf = new StringBuffer();
                                        for (int i = 0; i < strs.length; i++) {
                                            deadlineTimeBuf.append(strs[i]);
                                            if (i < strs.length - 1) {
                                                deadlineTimeBuf.append(" ");
                                            }
                                        }

                                        deadlineTime = deadlineTimeBuf.toString();
                                    }


                                }

                            }

                            // Both forms of the deadline are written together, so the label and
                            // the value sent on release stay in step.
                            if(date != null&& !TextUtils.isEmpty(deadlineTime)) {
                                mDataBinding.tvBsTaskEndtime.setText(deadlineTime);
                                // Drops the seconds so that deadlineTime matches the format built
                                // by initEvent and the picker.
                                BSAddTaskActivity.this.deadlineTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                            }


                        } catch (ParseException e) {
                            // A reply that cannot be parsed is only logged; the earlier deadline
                            // is kept.
                            e.printStackTrace();
                        }
                    }


                }
            }

            @Override
            public void start() {

            }

            @Override
            public void error(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }


    public String getWeekOfDate(Date dt) {
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes the
        // array, where 0 is Sunday.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;

        return weekDays[w];
    }


    /**
     * Copies the calendar's date into year, month (1 to 12), day and weekStr; the month label is
     * rebuilt separately by the callers.
     */
    private void getDateTime(Calendar calendar){

         year = calendar.get(Calendar.YEAR);
         month = calendar.get(Calendar.MONTH) + 1;
         day = calendar.get(Calendar.DAY_OF_MONTH);

        weekStr =        EndTimePickerView.getWeekList      (calendar.get(Calendar.DAY_OF_WEEK));

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen or a missing result leaves the reminder and the executor unchanged.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1) {          //执行提醒时间

                if(!TextUtils.isEmpty(data.getStringExtra("name"))) {
                    mDataBinding.tvBsTaskRemind.setText(data.getStringExtra("name"));
                }
                // A missing "timeId" reads as -1 and clears the reminder id to null, while the
                // reminder label keeps its earlier text.
                remindTimeId = data.getIntExtra("timeId", -1) != -1 ? String.valueOf(data.getIntExtra("timeId", -1)) : null;
            } else if (requestCode == 2) {  //执行人
                // The returned member replaces the current executor; a null result clears the
                // executor, and release is then refused until one is picked again.
                selectedMember = (BSMemberModel) data.getSerializableExtra("memberInfo");
                if (selectedMember != null) {
                    selectedMember.setSelected(true);
                    mDataBinding.tvBsTaskName.setText(selectedMember.getUserName());
                }
            }
        }
    }

    /**
     * 点击事件：1）创建任务并跳转到任务的聊天详情
     */
    @Override
    protected void onRightClick() {

        // Taps less than 1000 ms after the last accepted tap are ignored; a tap rejected by the
        // checks below still resets this timer.
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        if(timeD < FAST_CLICK_DELAY_TIME){
            return;
        }
        lastClickTime = currentTime;


        // Checks run in order: title, executor, then deadline, and each failure shows one toast
        // and stops.
        String taskName = mDataBinding.editTaskContent.getText().toString().trim();
        if (taskName.isEmpty()) {
            ToastUtil.showShortToast(this, "请填写任务标题");
            return;
        }
        if(selectedMember == null) {
            ToastUtil.showShortToast(this, "请选择任务执行人");
            return;
        }
        if(TextUtils.isEmpty(deadlineTime)) {
            ToastUtil.showShortToast(this, "请选择截止时间");
            return;
        }
        hasProblem = mDataBinding.swvTaskQuestion.isOpened();
        // Requires a non-null executor and deadline, both checked above; the subscription is
        // disposed when the activity is destroyed.
        BSAPIMoudle.getApi().releaseTask(new BSReleaseTaskModel(taskName, selectedMember.getUserId(), selectedMember.getUserName(), deadlineTime).setProblem(hasProblem)
                                        .setRemindTimeId(remindTimeId))
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(this))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String taskId) {
                      // After release the single chat with the executor is opened and this screen
                      // is closed.
                      Router.createSellerShop().openSingleChat(BSAddTaskActivity.this, selectedMember.getUserId());
                        finish();
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                    }
                });
    }


    private void editAnalysisDeadlineTime(){
        // Touching the surrounding layout makes it focusable and gives it focus, so the title box
        // loses focus.
        mDataBinding.llEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mDataBinding.llEdit.setFocusable(true);//拿走focus
                mDataBinding.llEdit.setFocusableInTouchMode(true);
                mDataBinding.llEdit.requestFocus();
                // Returning false lets the touch go on to normal handling.
                return false;
            }
        });

        mDataBinding.editTaskContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }


    /**
     * Does nothing before binding or when the trimmed title is empty.
     */
    private void analysisDeadlineTime(){
        if(mDataBinding != null) {
            String name = mDataBinding.editTaskContent.getText().toString().trim();

            if (name.isEmpty()) {
                return;
            }
            analysisDeadlineTime(name);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

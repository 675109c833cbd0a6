/*
 * Shows a task notice in chat. bindContentView decodes the attachment JSON on every bind, fills
 * the message and the executor's name, and finds the DeadlineTime entry to show as a formatted
 * deadline. A click opens the task's session by task id. getTime reformats the deadline, and
 * getWeekOfDate supplies the weekday word placed between date and time.
 */
package com.talvira.sellershop.im;

import android.widget.TextView;

import com.base.baselibrary.Util.GsonUtil;
import com.base.baselibrary.bean.TaskMessageBean;
import com.base.baselibrary.router.Router;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.thirdcaller.message.task.TaskMessageAttachment;
import com.netease.nim.uikit.thirdcaller.message.task.TaskMessageViewHolder;
import com.talvira.sellershop.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TaskMessageViewHolderImpl extends TaskMessageViewHolder {

    /**
     * Set only in bindContentView, so onItemClick does nothing until a bind has decoded a message.
     */
    private TaskMessageBean taskMessageBean;

    private TextView content_tv;
    private TextView time_tv;
    private TextView executor_tv;

    public TaskMessageViewHolderImpl(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        content_tv = findViewById(R.id.task_message_content_tv);
        time_tv = findViewById(R.id.task_message_time_tv);
        executor_tv = findViewById(R.id.task_message_executor_tv);
    }

    @Override
    protected void bindContentView() {
        contentContainer.setBackground(null);
        TaskMessageAttachment attachment = (TaskMessageAttachment) message.getAttachment();
        // Decoded here rather than in inflateContentView, so every rebind reads the current
        // message's attachment.
        taskMessageBean = GsonUtil.toBean(attachment.getContent(), TaskMessageBean.class);

        if(taskMessageBean != null){
            content_tv.setText(taskMessageBean.getMessage());
            executor_tv.setText("执行者:"+taskMessageBean.getExecutor().getName());
            String time = "";
            // Takes the first entry keyed DeadlineTime. With none, time stays empty, getTime
            // returns an empty string, and only the label is shown.
            for(TaskMessageBean.ExtStrBean bean : taskMessageBean.getExtStr()){
                if("DeadlineTime".equals(bean.getKey())){
                    time = bean.getValue();
                    break;
                }
            }
            time_tv.setText("截止时间:"+getTime(time));
        }
    }

    /**
     * 处理时间，格式:10月24日 星期二 15:10
     *
     * @param time
     * @return
     */
    private String getTime(String time) {

        // Expects the deadline as yyyy-MM-dd HH:mm:ss; text that fails to parse is printed and
        // yields an empty string.
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String show_time = "";
        try {
            Date date = s.parse(time);
            if (date != null) {
                String week = getWeekOfDate(date);//星期
                // The single space in this pattern is where the split below separates the date
                // part from the time part.
                s = new SimpleDateFormat("MM月dd日 HH:mm");
                String month_day_time = s.format(date);
                if (month_day_time != null) {

                    //10月24日 15:30
                    if (month_day_time.contains(" ")) {
                        String[] split = month_day_time.split(" ");
                        if (split != null && split.length > 1) {
                            //10月24日 星期二 15:30
                            String[] show_time_array = new String[]{split[0], week, split[1]};

                            StringBuffer sb = new StringBuffer();
                            // Joins the date, weekday and time with single spaces, with none after
                            // the last part.
                            for (int index = 0; index < show_time_array.length; index++) {
                                sb.append(show_time_array[index]);
                                if (index < show_time_array.length - 1) {
                                    sb.append(" ");
                                }
                            }

                            show_time = sb.toString();
                        }
                    }

                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return show_time;
    }

    /**
     * @param date
     * @return 该日期对应的星期名称
     */
    public String getWeekOfDate(Date date) {
        String[] weekDaysName = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        // Uses a calendar in the default time zone and locale.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives the array
        // index; Tuesday is 3, which gives index 2 and 星期二.
        int intWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (intWeek < 0) {
            intWeek = 0;
        }
        return weekDaysName[intWeek];
    }

    @Override
    protected void onItemClick() {
        if(taskMessageBean != null){
            Router.createBusinessSecretary().openTaskMessageSession(context, taskMessageBean.getTaskId());
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.item_task_message;
    }
}

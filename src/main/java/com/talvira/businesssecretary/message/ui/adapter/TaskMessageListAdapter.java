/*
 * Renders a task conversation in which each TaskMessageBean picks one of three layouts by its show
 * type. Time rows only get their tip text. Message rows go through icon, title, content, deadline
 * and button steps in convert. Buttons are built at bind time from comma-separated option codes.
 * Each one carries an action id that a click passes, with the row's adapter position, to the
 * Listener set through setChildClickListener, and one shared timestamp throttles those clicks. The
 * TaskStateListener given at construction can stop buttons from being built at all by reporting
 * the viewer as the publisher.
 */
package com.talvira.businesssecretary.message.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselibrary.Util.DisplayUtil;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.base.baselibrary.baseRecyclerViewAdapter.util.MultiTypeDelegate;
import com.base.baselibrary.bean.TaskMessageBean;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.view.IconImageView;

import java.util.List;

/**
 * TaskMessageBean.show_type_tip is a time row, show_type_self is the current user's message, and show_type_other is another user's
 * message. All three layouts must be registered in setDelegate.
 */
public class TaskMessageListAdapter extends BaseQuickAdapter<TaskMessageBean, BaseViewHolder> {
    /**
     * Shared by every button in every row, so a click on any button within 1000 ms of the last
     * accepted click anywhere is ignored.
     */
    private long lastClickTime = 0;
    private static final int FAST_CLICK_DELAY_TIME = 1000;

    private String currentUserId;
    private TaskStateListener listener;
    private Listener childClickListener;

    /**
     * Action ids passed to childClick and also set as button view ids. Codes map as "1"→1, "2"→2,
     * "3"→5, "4"→3 and "5"→4.
     */
    public static final int id_sure_accept = 1;
    public static final int id_answer = 2;
    public static final int id_change = 3;
    public static final int id_finish = 4;
    public static final int id_next = 5;

    /**
     * The listener may be null, in which case handleBtn always builds buttons.
     */
    public TaskMessageListAdapter(String currentUserId, @Nullable List<TaskMessageBean> data, TaskStateListener listener) {
        super(data);
        this.currentUserId = currentUserId;
        setDelegate();
        this.listener = listener;
    }

    private void setDelegate() {
        setMultiTypeDelegate(new MultiTypeDelegate<TaskMessageBean>() {
            @Override
            protected int getItemType(TaskMessageBean taskMessageBean) {
                // The show type is both the RecyclerView view type and the key to the layouts
                // registered below, so a show type outside these three has no layout here.
                return taskMessageBean.getShowType();
            }
        });

        getMultiTypeDelegate()
                .registerItemType(TaskMessageBean.show_type_tip, R.layout.msg_item_time)
                .registerItemType(TaskMessageBean.show_type_self, R.layout.item_task_message_self)
                .registerItemType(TaskMessageBean.show_type_other, R.layout.item_task_message_other);
    }


    @Override
    protected void convert(BaseViewHolder holder, TaskMessageBean item) {
        if (holder.getItemViewType() == TaskMessageBean.show_type_tip) {
            holder.setText(R.id.time_tv, item.getShowTipContent());
        } else {
            handleIcon(holder, item);

            handleTitle(holder, item);

            handleContent(holder, item);

            handleTime(holder, item);

            handleBtn(holder, item);
        }
    }

    /**
     * 处理时间
     */
    private void handleTime(BaseViewHolder holder, TaskMessageBean item) {
        // Only message type 1 shows a deadline, taken from the first ExtStr entry keyed
        // "DeadlineTime". If no entry has that key, only the label is shown.
        if (item.getMessageType() == 1) {
            holder.getView(R.id.item_task_message_common_top_time_tv).setVisibility(View.VISIBLE);
            String deadline = "";
            for (TaskMessageBean.ExtStrBean extStr : item.getExtStr()) {
                if ("DeadlineTime".equals(extStr.getKey())) {
                    deadline = extStr.getValue();
                    break;
                }
            }
            StringBuffer sb = new StringBuffer();
            // With three or more slash-separated parts, the first three are joined with dots and
            // the rest are dropped: "a/b/c/d" becomes "a.b.c". With two parts or fewer, such as
            // "a/b", the text is kept as it is.
            if (deadline.contains("/")) {
                String[] dd = deadline.split("/");
                if (dd == null || dd.length <= 2) {
                    sb.append(deadline);
                } else {
                    sb.append(dd[0]);
                    sb.append(".");
                    sb.append(dd[1]);
                    sb.append(".");
                    sb.append(dd[2]);
                }
            } else {
                sb.append(deadline);
            }
            holder.setText(R.id.item_task_message_common_top_time_tv, "截止时间：" + sb);
        } else {
            holder.getView(R.id.item_task_message_common_top_time_tv).setVisibility(View.GONE);

        }
    }

    /**
     * 处理内容
     */
    private void handleContent(BaseViewHolder holder, TaskMessageBean item) {
        TextView view = holder.getView(R.id.item_task_message_common_top_content_tv);
        // A null or empty message hides the whole content view instead of showing a blank line.
        if (TextUtils.isEmpty(item.getMessage())) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(item.getMessage());
        }
    }

    /**
     * 处理标题
     */
    private void handleTitle(BaseViewHolder holder, TaskMessageBean item) {
        // An empty title hides the whole top layout, not only the title text.
        if (TextUtils.isEmpty(item.getTitle())) {
            holder.getView(R.id.item_task_message_common_top_layout).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.item_task_message_common_top_layout).setVisibility(View.VISIBLE);
            holder.setText(R.id.item_task_message_common_top_tile_tv, item.getTitle());
        }
    }

    /**
     * 处理底部 按钮
     */
    private void handleBtn(BaseViewHolder holder, TaskMessageBean item) {
        // Returning here skips the clearing below, so for a publisher the button layout is left
        // untouched.
        if (listener != null && listener.isPublisher()) {
            return;
        }

        LinearLayout layout = holder.getView(R.id.item_task_message_common_btn_layout);
        Context context = holder.itemView.getContext();
        // Cleared on each bind because holders are recycled; otherwise buttons from a previous
        // item would pile up.
        layout.removeAllViews();
        // Buttons are 70×26 dp, with 10 dp gaps, converted to pixels for this device.
        int width = DisplayUtil.dip2px(context, 70);
        int height = DisplayUtil.dip2px(context, 26);
        int margin = DisplayUtil.dip2px(context, 10);
        if (!TextUtils.isEmpty(item.getOptionBtn())) {
            String[] btns = null;
            if (item.getOptionBtn().contains(",")) {
                btns = item.getOptionBtn().split(",");
            } else {
                btns = new String[]{item.getOptionBtn()};
            }
            for (int i = 0; i < btns.length; i++) {
                // Codes 0, 6 and 7 produce no button. Any code not listed below still gets a
                // button, with no text and id 0.
                if ("0".equals(btns[i]) || "6".equals(btns[i]) || "7".equals(btns[i])) {
                    continue;
                }
                int id = 0;
                TextView btn = (TextView) View.inflate(holder.itemView.getContext(), R.layout.item_task_message_btn, null);

                switch (btns[i]) {
                    case "1":
                        btn.setText("确认收到");
                        id = TaskMessageListAdapter.id_sure_accept;
                        break;

                    case "2":
                        btn.setText("回答");
                        id = TaskMessageListAdapter.id_answer;
                        break;

                    case "3":
                        btn.setText("下一题");
                        id = TaskMessageListAdapter.id_next;
                        break;

                    case "4":
                        btn.setText("修改");
                        id = TaskMessageListAdapter.id_change;
                        break;

                    case "5":
                        btn.setText("完成任务");
                        id = TaskMessageListAdapter.id_finish;
                        break;
                }

                // Copied into a variable that is never reassigned so the click lambda can capture
                // it.
                int finalType = id;
               
                btn.setOnClickListener(v -> {
                    if (childClickListener != null) {
                        // The throttle applies only while a click listener is set, and the
                        // timestamp moves only on clicks that are let through.
                        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                            return;
                        }
                        lastClickTime = System.currentTimeMillis();
                        // The position is read at click time, so it reflects where the row is now,
                        // not where it was bound.
                        this.childClickListener.childClick(finalType, holder.getAdapterPosition());
                    }
                });

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                params.topMargin = margin;
                // The spacing depends on the loop index, not on buttons already added. If the
                // first code is skipped, the first visible button still gets a left margin.
                if (i != 0) {
                    params.leftMargin = margin;
                }
                // The view id equals the action id, so a button for an unlisted code gets id 0.
                btn.setId(id);
                layout.addView(btn, params);
            }
        }
    }

    /**
     * 处理 消息  发送人头像
     */
    private void handleIcon(BaseViewHolder holder, TaskMessageBean item) {
        IconImageView view = holder.getView(R.id.item_task_message_icon_iv);
        // role_service uses the bundled service icon, passed as its resource id in text form. role_executor
        // and role_promulgator use the person's header image, or their name on a text background when it is
        // empty. Other roles, or a missing person, leave the view unchanged.
        switch (item.getRole()) {
            case TaskMessageBean.role_service://系统
                // The bundled service icon's resource id is passed as a string, in the same
                // parameter that other branches use for an image path or a name.
                view.showIcon(IconImageView.IconType.def, String.valueOf(R.mipmap.bs_service_icon));
                break;

            case TaskMessageBean.role_executor://接收者
                if (item.getExecutor() == null) {
                    break;
                }
                IconImageView.IconType type2;
                String content2;
                if (TextUtils.isEmpty(item.getExecutor().getHeaderImg())) {
                    type2 = IconImageView.IconType.text_bg;
                    content2 = item.getExecutor().getName();
                } else {
                    type2 = IconImageView.IconType.image;
                    content2 = item.getExecutor().getHeaderImg();
                }
                view.showIcon(type2, content2);
                break;

            case TaskMessageBean.role_promulgator://发布者
                if (item.getPublisher() == null) {
                    break;
                }
                IconImageView.IconType type1;
                String content1;
                if (TextUtils.isEmpty(item.getPublisher().getHeaderImg())) {
                    type1 = IconImageView.IconType.text_bg;
                    content1 = item.getPublisher().getName();
                } else {
                    type1 = IconImageView.IconType.image;
                    content1 = item.getPublisher().getHeaderImg();
                }
                view.showIcon(type1, content1);
                break;
        }
    }


    /**
     * Asked on each bind; a true result stops any buttons from being built for that row.
     */
    public interface TaskStateListener {
        boolean isPublisher();
    }

    /**
     * Receives an action id (one of the id_ constants, or 0) and the row's adapter position at
     * click time.
     */
    public interface Listener {
        void childClick(int id, int position);
    }

    /**
     * Returns the adapter for chaining. It can be set at any time, because clicks read the field
     * when they happen.
     */
    public TaskMessageListAdapter setChildClickListener(Listener childClickListener) {
        this.childClickListener = childClickListener;
        return this;
    }

}

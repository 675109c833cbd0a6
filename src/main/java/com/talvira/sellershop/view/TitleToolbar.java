/*
 * Custom title bar inflated from a layout, holding a back area with its icon, left text, centered
 * title and right text or icon. init inflates the layout, binds the child views, routes their
 * clicks to onClick and applies the XML attributes; the setters all work on those bound views.
 * onClick dispatches by child id to the optional left, right and right-icon listeners, and the
 * back area falls back to the host activity's back handling when no left listener is set.
 */
package com.talvira.sellershop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvira.sellershop.R;

public class TitleToolbar extends RelativeLayout implements View.OnClickListener {

    /**
     * Called from both the back area and the left text.
     */
    private OnLeftClickListener onLeftClickListener;

    public void setOnLeftClickListener(OnLeftClickListener onLeftClickListener) {
        this.onLeftClickListener = onLeftClickListener;
    }

    private OnRightClickListener onRightClickListener;
    private OnRightIconClickListener onRightIconClickListener;

    public void setLeftTextColor(int color) {
        text_left_tv.setTextColor(color);
    }

    public void setOnRightClickListener(OnRightClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
    }

    public void setOnRightIconClickListener(OnRightIconClickListener onRightIconClickListener) {
        this.onRightIconClickListener = onRightIconClickListener;
    }

    private TextView tvCenter, tvRight, text_left_tv;
    private LinearLayout rootView;
    private RelativeLayout rlContainer;
    private FrameLayout flBack;
    private ImageView icon_left_iv;
    private ImageView ivRight;
    /**
     * Set as the view's tag in init so the toolbar can be found with findViewWithTag.
     */
    public static String VIEW_TAG = "TitleToolbar";

    public TitleToolbar(Context context) {
        super(context);
        init(context, null);
    }

    public TitleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Toggles only the icon; the back area around it still takes clicks, while hideLeftIcon
     * removes the whole area.
     */
    public void showBackIcon(boolean show) {
        icon_left_iv.setVisibility(show ? VISIBLE : GONE);
    }

    private void showRightIcon(boolean show) {
        ivRight.setVisibility(show ? VISIBLE : GONE);
    }

    public void setLeftIcon(int icon) {
        icon_left_iv.setImageDrawable(getResources().getDrawable(icon));
    }

    public void hideLeftIcon() {
        flBack.setVisibility(GONE);
    }

    /**
     * A null drawable keeps the current icon, so a missing iconLeft attribute leaves the layout's
     * default.
     */
    public void setLeftIcon(Drawable drawable) {
        if (drawable != null) {
            icon_left_iv.setImageDrawable(drawable);
        }
    }

    /**
     * A drawable also makes the icon visible, overriding a false showRightIcon attribute; null
     * changes nothing.
     */
    public void setRightIcon(Drawable drawable) {
        if (drawable != null) {
            ivRight.setImageDrawable(drawable);
            showRightIcon(true);
        }
    }

    public void setBackBG(int color) {
        rootView.setBackgroundColor(color);
    }


    /**
     * Null or empty titles become an empty string, clearing the view instead of keeping old text.
     */
    public void setTitle(String title) {
        tvCenter.setText(TextUtils.isEmpty(title) ? "" : title);
    }

    public void setTitle(String title, int color) {
        tvCenter.setText(TextUtils.isEmpty(title) ? "" : title);
        tvCenter.setTextColor(color);
    }


    public void setTitleColor(int color) {
        tvCenter.setTextColor(color);
    }

    /**
     * Forces the right text visible even for empty text, e.g. setRightText(null) shows an empty
     * but clickable view.
     */
    public void setRightText(String text) {
        if (tvRight.getVisibility() != View.VISIBLE) {
            tvRight.setVisibility(View.VISIBLE);
        }
        tvRight.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    public void setRightVisible(int v) {
        tvRight.setVisibility(v);
    }

    /**
     * Always makes the left text visible, even when the text is null or empty.
     */
    public void setLeftText(String text) {
        text_left_tv.setVisibility(VISIBLE);
        text_left_tv.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    public void setRightTextColor(int color) {
        tvRight.setTextColor(color);
    }

    public void setToolbarBackground(@DrawableRes int res) {
        // 0 is the null resource id, so it leaves the current background unchanged.
        if (res != 0)
            rlContainer.setBackgroundResource(res);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Without a left listener, the back area calls onBackPressed when the context is an
            // AppCompatActivity; in any other context the tap does nothing.
            case R.id.fl_back:
                if (onLeftClickListener != null) {
                    onLeftClickListener.onToolbarLeftClick();
                } else {
                    if (getContext() instanceof AppCompatActivity) {
                        ((AppCompatActivity) getContext()).onBackPressed();
                    }
                }
                break;
            case R.id.tv_right:
                if (onRightClickListener != null) onRightClickListener.onToolbarRightClick();
                break;
            // Unlike the back area, the left text has no fallback and does nothing without a
            // listener.
            case R.id.tv_left:
                if (onLeftClickListener != null)
                    onLeftClickListener.onToolbarLeftClick();
                break;
            case R.id.iv_right:
                if (onRightIconClickListener != null)
                    onRightIconClickListener.onRightIconClick();
                break;
            default:
                break;
        }
    }

    public void init(Context context, AttributeSet attrs) {
        setTag(VIEW_TAG);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this puts the layout's children under the toolbar so the findViewById calls
        // below find them.
        inflater.inflate(R.layout.widget_toolbar, this, true);
        rootView = findViewById(R.id.toolbar_root_view);
        flBack = findViewById(R.id.fl_back);
        flBack.setOnClickListener(this);
        rlContainer = findViewById(R.id.rl_container);
        icon_left_iv = findViewById(R.id.iv_left);
        ivRight = findViewById(R.id.iv_right);
        tvCenter = findViewById(R.id.tv_center);
        tvRight = findViewById(R.id.tv_right);
        tvRight.setOnClickListener(this);
        text_left_tv = findViewById(R.id.tv_left);
        // With attrs null, from the one-argument constructor, every read below returns its
        // default.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleToolbar);
        showBackIcon(ta.getBoolean(R.styleable.TitleToolbar_showBackIcon, true));
        // Runs before setRightIcon, so an iconRight drawable makes the icon visible whatever this
        // attribute says.
        showRightIcon(ta.getBoolean(R.styleable.TitleToolbar_showRightIcon, false));
        setLeftIcon(ta.getDrawable(R.styleable.TitleToolbar_iconLeft));
        setRightIcon(ta.getDrawable(R.styleable.TitleToolbar_iconRight));
        setTitle(ta.getString(R.styleable.TitleToolbar_title));
        setTitleColor(ta.getColor(R.styleable.TitleToolbar_titleColor,
                getResources().getColor(R.color.colorToolbarTV)));
        Drawable tvCenterDrawable = ta.getDrawable(R.styleable.TitleToolbar_titleImg);
        if (tvCenterDrawable != null) {
            tvCenter.setCompoundDrawablesWithIntrinsicBounds(null, null, tvCenterDrawable, null);
            tvCenter.setOnClickListener(this);
        }
        // -1 as an ARGB int is opaque white, the left text's default color.
        setLeftTextColor(ta.getColor(R.styleable.TitleToolbar_leftTextColor, -1));
        setRightText(ta.getString(R.styleable.TitleToolbar_rightText));
        setRightTextColor(ta.getColor(R.styleable.TitleToolbar_rightTextColor,
                getResources().getColor(R.color.colorToolbarTV)));
        // Runs after setRightText, which made the right text visible, so isShowRightTV, false by
        // default, decides the final visibility.
        tvRight.setVisibility(ta.getBoolean(R.styleable.TitleToolbar_isShowRightTV, false) ? VISIBLE : GONE);
        // INVISIBLE rather than GONE keeps the back area's space, so the rest of the bar does not
        // shift.
        flBack.setVisibility(ta.getBoolean(R.styleable.TitleToolbar_showFlBack, true) ? VISIBLE : INVISIBLE);
        ivRight.setOnClickListener(this);
        // As setLeftText always shows the view, the left text is visible even when this attribute
        // is absent.
        setLeftText(ta.getString(R.styleable.TitleToolbar_leftText)); //左边按钮提示文本显示
        // Recycled only after every attribute is read; the array must not be used after this.
        ta.recycle();
        text_left_tv.setOnClickListener(this);
    }

    public interface OnLeftClickListener {
        void onToolbarLeftClick();
    }

    public interface OnRightClickListener {
        void onToolbarRightClick();
    }

    public interface OnRightIconClickListener {
        void onRightIconClick();
    }

    private OnRightToggleListener onRightToggleListener;

    public void setOnRightToggleListener(OnRightToggleListener onRightToggleListener) {
        this.onRightToggleListener = onRightToggleListener;
    }

    public interface OnRightToggleListener {
        void onTurnOn();

        void onTurnOff();
    }
}

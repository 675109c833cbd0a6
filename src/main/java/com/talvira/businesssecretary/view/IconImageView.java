/*
 * Image view that draws one of three kinds of icon, selected by showIcon. It can load a circular
 * image through GlideUtil, set a drawable by resource id, or paint a filled circle holding up to
 * two characters of text. onDraw uses the custom circle drawing only for text_bg and otherwise
 * falls back to the normal image drawing.
 */
package com.talvira.businesssecretary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.base.baselibrary.Util.DisplayUtil;
import com.base.baselibrary.Util.GlideUtil;
import com.talvira.businesssecretary.R;

public class IconImageView extends AppCompatImageView {
    private Paint paint;
    /**
     * Stays null until showIcon is called, so onDraw uses the plain image drawing until then.
     */
    private IconType iconType;
    private String text;

    public IconImageView(Context context) {
        super(context);
        initConfig();
    }

    public IconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConfig();
    }

    public static enum IconType {
        def, image, text_bg
    }

    private void initConfig() {
        paint = new Paint();
        paint.setAntiAlias(true);//去掉锯齿
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (iconType == IconType.text_bg) {
            drawTextAndCircle(canvas);
        } else {
            super.onDraw(canvas);
        }
    }

    private void drawTextAndCircle(Canvas canvas) {
        // The circle fits the shorter side. For a 41x60 view, canvasWh is 41 and the integer
        // division gives a radius of 20. Since 41 > 40, cx is 20.5, and since 60 > 40, cy is 30.
        int canvasWh = getWidth() >= getHeight() ? getHeight() : getWidth();
        float radius = canvasWh / 2;
        float cx = getWidth() > radius * 2 ? getWidth() / 2.0F : radius;
        float cy = getHeight() > radius * 2 ? getHeight() / 2.0F : radius;
        //绘制背景
        paint.setColor(Color.parseColor("#1B82D1"));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, radius, paint);
        //绘制文本
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The reset clears the FILL style and circle colour used above, so anti-aliasing has to be
        // turned on again.
        paint.reset();
        paint.setAntiAlias(true);//去掉锯齿
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setTextSize(DisplayUtil.sp2px(getContext(), 12));
        String mText = text;
        // Only the last two characters are kept, so "ABCD" is drawn as "CD".
        if (mText.length() > 2) {
            mText = mText.substring(mText.length() - 2, mText.length());
        }
        Rect bounds = new Rect();
        paint.getTextBounds(mText, 0, mText.length(), bounds);
        // The text bounds centre the text horizontally on cx and place the baseline half the text
        // height below cy, so the glyphs sit roughly in the middle of the circle.
        canvas.drawText(mText, cx - bounds.width() / 2, cy + bounds.height() / 2, paint);
    }

    public void showIcon(IconType iconType, String res) {
        this.iconType = iconType;
        switch (iconType) {
            case image:
                GlideUtil.showCircle(getContext(), res, R.mipmap.bs_my_icon_noraml, this);
                break;
            case text_bg:
                this.text = res;
                requestLayout();
                break;
            case def:
                // In def mode, res must be a numeric resource id string. Integer.valueOf throws
                // NumberFormatException for anything else.
                setImageResource(Integer.valueOf(res));
                break;
        }
    }
}

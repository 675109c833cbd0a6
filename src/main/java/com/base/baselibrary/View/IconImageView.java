/*
 * Image view that, depending on the IconType given to showIcon, shows an image through GlideUtil,
 * a drawable resource, plain grey text, or the last two characters in white on a blue circle.
 * showIcon stores the type and text, and onDraw picks the drawing path from the stored type.
 */
package com.base.baselibrary.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.base.baselibrary.R;
import com.base.baselibrary.Util.DisplayUtil;
import com.base.baselibrary.Util.GlideUtil;

public class IconImageView extends AppCompatImageView {

    private IconType iconType;
    private Paint paint;
    private int textColor;
    private String text;

    public IconImageView(Context context) {
        super(context);
        initConfig();
    }


    public IconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConfig();
    }

    private void initConfig(){
        paint = new Paint();
        paint.setAntiAlias(true);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // iconType is null until showIcon is called, so a new view draws as a normal image.
        if(iconType == IconType.text_bg){
            drawTextAndCircle(canvas);
        }else if(iconType == IconType.text){
            drawText(canvas);
        }else {
            super.onDraw(canvas);
        }
    }

    /**
     * text must already be set by showIcon, because getTextBounds reads its length. For a 100×50
     * view and 40×12 text bounds, x is 30 and the baseline y is 31, which roughly centers the
     * text.
     */
    private void drawText(Canvas canvas){
        if(textColor == 0){
            textColor = Color.parseColor("#ffa4a1a5");
        }
        final float width = getWidth();
        final float height = getHeight();
        paint.setTextSize(DisplayUtil.sp2px(getContext(),12));
        Rect rect = new Rect();
        paint.getTextBounds(text,0,text.length(),rect);
        float x = 0;
        float y = 0;
        if(rect.width() < width){
            x = (width - rect.width())/2;
        }
        if(rect.height() < height){
            y = (height + rect.height())/2;
        }else {
            y = rect.height();
        }
        paint.setAntiAlias(true);
        paint.setColor(textColor);
        canvas.drawText(text,x,y,paint);
    }

    private void drawTextAndCircle(Canvas canvas){
        // The smaller side is halved as an int: a 101×60 view gives radius 30 and diameter 60, so
        // cx is 50.5 and cy is 30.
        float radius = (getWidth() < getHeight() ? getWidth() : getHeight())/2;
        int diameter = (int)(radius*2);
        float cx = getWidth() > diameter ?getWidth()/2f : radius;
        float cy = getHeight() > diameter ?getHeight()/2f : radius;

        paint.setColor(Color.parseColor("#1B82D1"));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx,cy,radius,paint);

        if(TextUtils.isEmpty(text)){
            return;
        }
        // reset clears the fill style and blue colour before the white text is set up.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setTextSize(DisplayUtil.sp2px(getContext(),12));
        // "abcd" is drawn as "cd".
        String drawText = text.length() > 2 ? text.substring(text.length()-2,text.length()) : text;
        Rect rect = new Rect();
        paint.getTextBounds(drawText,0,drawText.length(),rect);
        canvas.drawText(drawText,cx-(rect.width()/2),cy+(rect.height()/2),paint);
    }

    public void showIcon(IconType iconType,String text){
        this.iconType = iconType;
        switch (iconType){
            case image:
                GlideUtil.showCircle(getContext(),text,R.drawable.my_icon_noraml,this);
                break;
            case text_bg:
            case text:
                this.text = text;
                requestLayout();
                invalidate();
                break;
            case def:
                // text must hold a drawable resource id in decimal, or Integer.valueOf throws
                // NumberFormatException.
                setImageResource(Integer.valueOf(text));
                break;
        }
    }

    public enum IconType {
        def,image,text_bg,text
    }
}

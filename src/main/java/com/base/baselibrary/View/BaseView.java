/*
 * Abstract base for custom-drawn views: a subclass supplies an optional fixed size in dp,
 * configures the shared Paint once, and draws with it on every frame. onMeasure converts the fixed
 * size through MeasureHelper. Executor lazily starts one worker thread per view and quits it when
 * the view is detached. A replaceable SongsHelper turns point lists into smooth Bezier Paths for
 * subclasses to draw.
 */
package com.base.baselibrary.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础绘图view  提供只含有paint的绘制方法
 */

public abstract class BaseView extends View {
    protected   Context context;
    private Paint paint;
    private Executor executor;
    protected SongsHelper songsHelper;
    private MeasureHelper measureHelper;

    public BaseView(Context context) {
        super(context);
        init(context);
    }


    public BaseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * initConfig runs from the constructor, so a subclass override executes before that subclass's
     * own field initializers.
     */
    private void init(Context context) {
        this.context = context;
        this.paint = new Paint();
        paint.setAntiAlias(true);
        executor = new Executor();
        songsHelper = new DefaultSongHelper();
        measureHelper = new MeasureHelper();
        initConfig(paint);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A positive getUiWidth or getUiHeight is treated as a dp size for MeasureHelper. Zero or
        // less falls back to View's default measuring.
        setMeasuredDimension(
                getUiWidth() > 0 ?  measureHelper.measureSize(context, getUiWidth(), widthMeasureSpec) : getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getUiHeight() > 0 ? measureHelper.measureSize(context, getUiHeight(), heightMeasureSpec) : getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec)
        );
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The same Paint object goes to every draw call, so any setting changed inside draw
        // carries into the next frame.
        draw(paint,canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Quits the worker looper on detach. A later runWorkThread then starts a new worker.
        executor.release();
    }

    public void runWorkThread(Runnable runnable){
        executor.runWorkThread(runnable);
    }

    public void runMainThread(Runnable runnable){
        executor.runMainThread(runnable);
    }

    protected int dip2px(float dpValue){
        return measureHelper.dip2px(context, dpValue);
    }

    protected int sp2px(float spValue){
        return measureHelper.sp2px(context, spValue);
    }

    /**
     * 如果提供了固定尺寸则由此进行测量
     * @return
     */
    protected abstract int getUiHeight();

    protected abstract int getUiWidth();


    /**
     * view绘制时调用
     * @param paint
     * @param canvas
     */
    protected abstract void draw(Paint paint, Canvas canvas);

    /**
     * 配置paint 主要初始化view中的paint颜色
     * @param paint
     */
    protected abstract void initConfig(Paint paint);

    /**
     * 用于测量的辅助类 测量专用
     */
    private final static class MeasureHelper{
        /**
         * Converts the dp value to pixels, then applies the measure spec. For 100dp at density 2
         * (200px): EXACTLY 300 gives 300, AT_MOST 150 gives 150, AT_MOST 400 gives 200, and
         * UNSPECIFIED keeps 200.
         */
        private  int measureSize(Context context,float valueUi, int measureSpec){
            int ui = dip2px(context,valueUi);
            int size = ui;
            int mode = MeasureSpec.getMode(measureSpec);
            int sizeSpec = MeasureSpec.getSize(measureSpec);
            if(mode == MeasureSpec.EXACTLY){
                size = sizeSpec;
            }else if(MeasureSpec.AT_MOST == mode ){
                size = ui > sizeSpec ? sizeSpec : ui;
            }
            return size;
        }

        private int dip2px(Context context, float dpValue) {
            final float scale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before truncating rounds positive values to the nearest pixel: 3dp at
            // density 1.5 is 4.5, plus 0.5 gives 5.
            return (int) (dpValue * scale + 0.5f);
        }
        private int sp2px(Context context, float dpValue) {
            final float scale = context.getResources().getDisplayMetrics().scaledDensity;
            return (int) (dpValue * scale + 0.5f);
        }
    }

    /**
     * 用作与线程相关的辅助类  辅助线程相关
     */
    private final static class Executor{
        private Handler workThread;
        private final static Handler mainThread = new Handler(Looper.getMainLooper());
        private void runWorkThread(Runnable runnable){
            // The check runs under a class-wide lock, so two callers cannot each create a thread
            // for the same Executor.
            synchronized (Executor.class){
                if(workThread == null){
                    HandlerThread thread = new HandlerThread(HandlerThread.class.getName());
                    thread.start();
                    workThread = new Handler(thread.getLooper());
                }
            }
            // Runnables posted here run one at a time, in posting order, on the single worker
            // looper.
            workThread.post(runnable);
        }
        private void runMainThread(Runnable runnable){
            mainThread.post(runnable);
        }
        private void release(){
            try{
                if(workThread != null){
                    workThread.getLooper().quit();
                    workThread = null;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * A strategy that turns a list of points into a smooth Path. Subclasses can replace
     * songsHelper, for example with DefaultSongHelper2.
     */
    public interface SongsHelper{
        Path cubicTo(List<PointF> pointList, float smoothness);
        Path quadTo(List<PointF> pointsList);
    }

    protected  Path cubicTo(List<PointF> pointList) {
        return songsHelper.cubicTo(pointList,0.14f);
    }

    /**
     * 三次绘制辅助工具
     */
    private final static class DefaultSongHelper implements SongsHelper {

        @Override
        public Path cubicTo(List<PointF> pointList, float smoothness) {
            Path path = new Path();
            int listSize = pointList.size();
            float p0X = Float.NaN;
            float p0Y = Float.NaN;
            float p1X = Float.NaN;
            float p1Y = Float.NaN;

            float p2X = Float.NaN;
            float p2Y = Float.NaN;
            float p3X = Float.NaN;
            float p3Y = Float.NaN;

            for (int p = 0; p < listSize; p++) {
                if (Float.isNaN(p1X)) {
                    PointF point = pointList.get(p);
                    p1X = point.x;
                    p1Y = point.y;
                }
                if (Float.isNaN(p2X)) {
                    if (p > 0) {
                        PointF point = pointList.get(p - 1);
                        p2X = point.x;
                        p2Y = point.y;
                    } else {
                        p2X = p1X;
                        p2Y = p1Y;
                    }
                }
                if (Float.isNaN(p3X)) {
                    if (p > 1) {
                        PointF point = pointList.get(p - 2);
                        p3X = point.x;
                        p3Y = point.y;
                    } else {
                        p3X = p2X;
                        p3Y = p2Y;
                    }
                }
                if (p < listSize - 1) {
                    PointF point = pointList.get(p + 1);
                    p0X = point.x;
                    p0Y = point.y;
                } else {
                    p0X = p1X;
                    p0Y = p1Y;
                }
                // Example with (0,0), (10,10), (20,0) and smoothness 0.14: the first pass only
                // moves to (0,0). The second pass has p3 = p2 = (0,0), p1 = (10,10) and p0 =
                // (20,0), giving controls (1.4,1.4) and (7.2,10) and ending at (10,10).
                if (p == 0) {
                    // 将Path移动到开始点
                    path.moveTo(p1X, p1Y);
                } else {
                    // 绘制坐标1,2,3,4点之间的三次贝塞尔曲线
                    float x1 = p2X + (p1X - p3X) * smoothness;
                    float y1 = p2Y + (p1Y - p3Y) * smoothness;
                    // 控制点
                    float x2 = p1X - (p0X - p2X) * smoothness;
                    float y2 = p1Y - (p0Y - p2Y) * smoothness;
                    path.cubicTo(x1, y1, x2, y2, p1X, p1Y);
                }
                // 更新点
                p3X = p2X;
                p3Y = p2Y;
                p2X = p1X;
                p2Y = p1Y;
                p1X = p0X;
                p1Y = p0Y;
            }
            return path;
        }

        @Override
        public Path quadTo(List<PointF> pointsList) {
            return new Path();
        }
    }


    /**
     * 第二种
     */
    protected final static class DefaultSongHelper2 implements SongsHelper{

        @Override
        public Path cubicTo(List<PointF> points, float intensity) {
            Path path = new Path();
            int count = points.size();
            if(points.size() <= 1){
                return path;
            }
            List<PointF> bezier = new ArrayList<>();
            for(int i=0;i<count;i++){
                PointF pointF = points.get(i);
                if(i == 0){
                    PointF next = points.get(i+1);
                    bezier.add(new PointF(pointF.x+(next.x - pointF.x)*intensity,pointF.y));
                }else if(i == count-1){
                    PointF pre = points.get(i-1);
                    bezier.add(new PointF(pointF.x-(pointF.x - pre.x)*intensity,pointF.y));
                }else {
                    PointF pre = points.get(i-1);
                    PointF next = points.get(i+1);
                    //Y = aX + B
                    float a = (next.y - pre.y)/(next.x - pre.x);
                    float b = pointF.y - a*pointF.x;
                    float x1 = pointF.x-(pointF.x - pre.x)*intensity;
                    bezier.add(new PointF(x1,a*x1+b));
                    float x2 = pointF.x+(next.x - pointF.x)*intensity;
                    bezier.add(new PointF(x2,a*x2+b));
                }
            }

            path.moveTo(points.get(0).x,points.get(0).y);
            // With (0,0), (10,10), (20,0) and intensity 0.5, the controls are (5,0), (5,10),
            // (15,10) and (15,0). The first pair draws to (10,10) and the second pair to (20,0).
            for(int i=0;i<bezier.size();i+=2){
                PointF bezierPre = bezier.get(i);
                PointF bezierNext = bezier.get(i+1);
                PointF p0 = points.get(i/2+1);
                path.cubicTo(bezierPre.x,bezierPre.y,bezierNext.x,bezierNext.y,p0.x,p0.y);
            }
            return path;
        }

        @Override
        public Path quadTo(List<PointF> pointsList) {
            return null;
        }
    }
}

/*
 * Horizontal ticker that draws a list of strings one after another moving right to left, with
 * gradient overlays covering both edges. setStringList turns strings into StringBean items laid
 * out from the view's right edge; baseDataList keeps that layout as an untouched template and
 * datList holds the items actually moving. A Timer fires every 15 ms and posts timerRunnable to
 * the main thread, which shifts every item left by speed and, once the last item has moved far
 * enough, rebuilds datList as that item followed by fresh template copies so the text repeats.
 * Layout depends on getWidth(), so lists are only built after the first measure.
 */
package com.mirozo.app.widget.CustomTextView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.TintTypedArray;

import com.mirozo.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MarqueeView extends View {
    private Rect rect;
    /**
     * Pixels moved per 15 ms tick; 1 gives roughly 66 pixels per second.
     */
    private float speed = 1;     // 滚动速度
    /**
     * Pixel gap between consecutive strings, also used when deciding to wrap around.
     */
    private float space = 40;  // 滚动中每个字符串之间的间距
    //动态变量
    private Paint.FontMetrics fontMetrics;
    private float textHeight;
    /**
     * Opaque black in ARGB.
     */
    private int textColor = 0xff000000;
    private float textSize = 12;
    private boolean isBold = false;

    private TextPaint paint;

    private boolean isRoll = false;
    // 刷屏当前数据
    private List<StringBean> baseDataList = new ArrayList<>();
    /**
     * Live copies whose nowX the timer decrements; baseDataList is never moved.
     */
    private List<StringBean> datList = new ArrayList<>();
    /**
     * Last strings passed in, kept so onMeasure can lay them out again.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * Set by the first onMeasure; before that setStringList stores strings without building items.
     */
    private boolean isMeasure = false;
    /**
     * Main-looper handler that moves timer ticks onto the UI thread, where the lists are read by
     * onDraw.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Timer timer;
    private int solidStartColor;
    private int solidStopColor;
    private GradientDrawable gdLeft;
    private GradientDrawable gdRight;
    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initattrs(attrs);
        init();
    }

    /**
     * 解析配置文件
     */
    private void initattrs(AttributeSet attrs) {
        // The current field values serve as defaults; the gradient colours default to 0, fully
        // transparent.
        TintTypedArray typedArray = TintTypedArray.obtainStyledAttributes(getContext(), attrs, R.styleable.MarqueeView);
        //字体颜色
        textColor = typedArray.getColor(R.styleable.MarqueeView_marqueeview_textcolor, textColor);
        //滚动速度
        speed = typedArray.getFloat(R.styleable.MarqueeView_marqueeview_speed, speed);
        //字体间距
        space = typedArray.getDimension(R.styleable.MarqueeView_marqueeview_space, space);
        //字体大小
        textSize = typedArray.getDimension(R.styleable.MarqueeView_marqueeview_textSize, textSize);
        //是否加粗
        isBold = typedArray.getBoolean(R.styleable.MarqueeView_marqueeview_bold, false);

        //两侧渐变遮罩的颜色
        solidStartColor = typedArray.getColor(R.styleable.MarqueeView_marqueeview_solidStartColor, 0);
        solidStopColor = typedArray.getColor(R.styleable.MarqueeView_marqueeview_solidStopColor, 0);


        typedArray.recycle();
    }

    /**
     * 初始化
     */
    private void init() {
        rect = new Rect();
        paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        if (isBold) paint.setFakeBoldText(isBold);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        // Letter spacing applies to drawing and to getTextBounds, so measured widths include it.
        paint.setLetterSpacing(0.1f);

        // 计算出配置参数的真实值
        fontMetrics = paint.getFontMetrics();
        // Line height from font metrics, independent of the strings; used as the default height
        // and for the baseline.
        textHeight = Math.abs(fontMetrics.bottom - fontMetrics.top);

        gdLeft = new GradientDrawable();//创建drawable
        gdLeft.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);//指定渐变方向
        // Both gradients get the same colours but opposite directions, so the start colour sits at
        // the outer edge on both sides.
        int colors[] = {solidStartColor, solidStopColor};
        gdLeft.setColors(colors);//修改这里指定颜色，是一个int型数组哦
        gdRight = new GradientDrawable();//创建drawable
        gdRight.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);//指定渐变方向
        int colorsRight[] = {solidStartColor, solidStopColor};
        gdRight.setColors(colorsRight);
    }


    /**
     * dp 2 px
     */
    public int dp2px(float dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest, e.g. 10dp at density 2.75 gives 27.5 + 0.5
        // = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 计算text的宽度
     *
     * @param content 内容
     */
    private float getContentWidth(String content) {
        if (content == null || content == "") return 0;
        if (rect == null) rect = new Rect();
        paint.getTextBounds(content, 0, content.length(), rect);
        // Width of the tight ink bounds of the text.
        return rect.width();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


        // 从MeasureSpec中得到宽度和高度模式和大小
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);


        // Only EXACTLY uses the given height; AT_MOST and UNSPECIFIED fall back to the font line
        // height. Width always takes the spec size.
        int height = (int) textHeight;
        // 考虑到 wrap_content 的情况需要自己处理
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            // 如果是 match_parent 或者 精确 值时，使用提供的大小
            height = heightSpecSize;
        }

        if (!isMeasure) {
            isMeasure = true;
        }
        // Rebuilding resets every item to its start position relative to the current width.
        if (stringList.size() != 0) {
            boolean wasEmpty = datList.size() == 0;
            setDataList(stringList, datList);
            setDataList(stringList, baseDataList);
            if (wasEmpty) continueRoll();
        }
        // Fixed 30px gradient strips at each edge, full view height.
        gdLeft.setBounds(0, 0, 30, height);
        gdRight.setBounds(widthSpecSize - 30, 0, widthSpecSize, height);
        setMeasuredDimension(widthSpecSize, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < datList.size(); i++) {
            // With textHeight = bottom - top, the y passed below works out to about -top, so the
            // tallest glyph top sits at the view's top edge.
            int baseline = (int) ((fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom);
            canvas.drawText(datList.get(i).text, datList.get(i).nowX, textHeight / 2 + baseline, paint);
        }
        // Drawn after the text so the gradients cover it at the edges.
        gdLeft.draw(canvas);
        gdRight.draw(canvas);
    }

    /**
     * 开始滚动
     */
    public void continueRoll() {
        // Does nothing when already rolling or with no items, so an empty list leaves the view
        // stopped.
        if (isRoll || datList.size() <= 0) return;
        isRoll = true;
        startTimer();
    }

    /**
     * 暂停滚动
     */
    public void stopRoll() {
        isRoll = false;
        cancelTimer();
    }

    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // 滚动中时，必要时以最后一条数据为首重新填充数据
            if (isRoll && datList.size() > 0) {
                // A copy of the last item, the one that decides when the cycle restarts.
                StringBean firstStringBean = copyStringBean(datList.get(datList.size() - 1));
                // 最后一条数据的左边位置
                float firstItemLeft = firstStringBean.nowX;
                // This branch handles a last string wider than the view by more than space.
                if (firstStringBean.textWidth - getWidth() > space) {
                    // 该条数据比跑马灯宽度加间距更长
                    if (firstItemLeft < 0) {
                        // 该条数据已滚过超出跑马灯宽度的部分加间距
                        if (Math.abs(firstItemLeft) > firstStringBean.textWidth - getWidth() + space) {
                            // The kept item keeps its current nowX while the template copies start
                            // again from their startX values.
                            datList.clear();
                            datList.add(firstStringBean);
                            for (int i = 0; i < baseDataList.size(); i++) {
                                datList.add(copyStringBean(baseDataList.get(i)));
                            }
                        }
                    }
                } else {
                    // 展示屏幕中有多条数据
                    if (firstItemLeft <= speed && firstItemLeft > 0) {
                        datList.clear();
                        datList.add(firstStringBean);
                        for (int i = 0; i < baseDataList.size(); i++) {
                            datList.add(copyStringBean(baseDataList.get(i)));
                        }
                    }
                }
                // 修改数据
                for (int i = 0; i < datList.size(); i++) {
                    StringBean stringBean = datList.get(i);
                    stringBean.nowX -= speed;
                }
                // Schedules onDraw with the new positions.
                postInvalidate();
            }
        }
    };

    /**
     * 设置滚动数据
     */
    public void setStringList(List<String> stringList) {
        // The timer is cancelled before the lists are replaced and restarted by continueRoll
        // afterwards.
        stopRoll();
        this.stringList = stringList;
        if (isMeasure) {
            setDataList(stringList, datList);
            setDataList(stringList, baseDataList);
        }
        continueRoll();
    }

    /**
     * 处理数据为待显示数据
     */
    private void setDataList(List<String> list, List<StringBean> baseDataList) {
        // Called for both lists, so datList and baseDataList start with identical values but
        // separate objects.
        baseDataList.clear();
        for (int i = 0; i < list.size(); i++) {
            StringBean item = new StringBean();
            item.text = list.get(i);
            item.startX = getWidth();
            item.textWidth = getContentWidth(list.get(i));
            // 判断需要后移
            for (int j = 0; j < i; j++) {
                item.startX += getContentWidth(list.get(j)) + space;
            }
            item.nowX = item.startX;
            baseDataList.add(item);
        }
    }


    /**
     * nowX is the current left x, startX the left x given by layout, textWidth the measured width.
     */
    class StringBean {
        float nowX;
        float startX;
        String text;
        float textWidth;
    }

    /**
     * 拷贝一个对象
     */
    private StringBean copyStringBean(StringBean oldBean) {
        // Copies keep timer movement from changing the template items.
        StringBean newBean = new StringBean();
        newBean.text = oldBean.text;
        newBean.textWidth = oldBean.textWidth;
        newBean.nowX = oldBean.nowX;
        newBean.startX = oldBean.startX;
        return newBean;
    }


    private void startTimer() {
        // A cancelled Timer cannot be reused, so cancelTimer nulls it and a new one is created
        // here.
        if (timer == null) timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer thread only posts; the item movement runs on the main thread.
                handler.post(timerRunnable);
            }
        }, 15, 15);
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            // Cleared so the next startTimer creates a fresh Timer.
            timer = null;
        }
    }
}

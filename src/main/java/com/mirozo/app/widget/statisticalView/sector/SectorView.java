/*
 * Draws a ring chart: a filled background circle, one filled wedge per bean, then a smaller center
 * circle with optional text over the middle. setData passes the list through handleDataList, which
 * gives each bean a full sweep and chains the start angles clockwise from the top. It then either
 * draws full sweeps at once or runs a one-second animator that grows every nowSweepAngle from 0 to
 * its maximum. onMeasure sets the width, height and both radii that onDraw reads. The bean list is
 * shared state that the animator mutates between frames.
 */
package com.mirozo.app.widget.statisticalView.sector;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.mirozo.app.R;
import com.mirozo.app.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

public class SectorView extends View {
	
	/**
	 * 测量的宽度
	 */
	private float width = 400;
	
	/**
	 * 测量的高度
	 */
	private float height = 400;
	
	/**
	 * 大圆的半径
	 */
	private float radius = width/2;
	
	/**
	 * 小圆的半径
	 */
	private float smallRadius = radius/3;
	

	
	/**
	 * 封装的画笔
	 */
	
	private Paint textPaint = new Paint();
	/**
	 * arcPaint is reused for the background circle and every wedge, and is recolored before each
	 * draw.
	 */
	private Paint arcPaint = new Paint();
	private Paint centerCirclePaint = new Paint();


	
	/**
	 * 底层大圆的颜色
	 */
	private int maxCircleColor =  Color.WHITE;
	
	/**
	 * 中间小圆的颜色
	 */
	private int centerCircleColor = Color.WHITE;
	
	/**
	 * 字体颜色
	 */
	private int centerTextColor = Color.BLACK;
	
	/**
	 * 小圆中的字体大小
	 */
	private float centerTextSize = 22;
	

	
	/**
	 * 是否使用动画
	 */
	private boolean useAnim = false;

	/**
	 * 小圆的文字
	 */
	private String centerText = "";
	
	/**
	 * 数据集合
	 */
	private List<SectorDataBean> dataList = new ArrayList<SectorDataBean>();

	//获取测试数据
	private void testData(){
		// The three values sum to the 8.3 total, so their scales of about 0.307, 0.548 and 0.145
		// add up to 1 and the wedges close the full circle.
		SectorDataBean bean = new SectorDataBean(Color.parseColor("#fe6215"), 2.55f, 8.3f);
		dataList.add(bean);
		SectorDataBean bean1 = new SectorDataBean(Color.parseColor("#4299DC"), 4.55f, 8.3f);
		dataList.add(bean1);
		SectorDataBean bean2 = new SectorDataBean(Color.parseColor("#ffab19"), 1.2f, 8.3f);
		dataList.add(bean2);
		handleDataList(dataList);
		centerText = "5.9h";
	}

	public SectorView(Context context) {
		this(context,null);
	}
	
	public SectorView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public SectorView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		Resources.Theme theme = context.getTheme();
		// Attributes missing from XML fall back to the defaults given below; centerTextSize is
		// read as a dimension in pixels.
		TypedArray arr = theme.obtainStyledAttributes(attrs, R.styleable.SectorView, defStyleAttr, 0);
		
		if (arr != null) {
			centerTextSize = arr.getDimension(R.styleable.SectorView_sectorView_centerTextSize,22);
			centerTextColor = arr.getColor(R.styleable.SectorView_sectorView_centerTextColor, Color.BLACK);
			centerCircleColor = arr.getColor(R.styleable.SectorView_sectorView_centerCircleColor, Color.WHITE);
			maxCircleColor = arr.getColor(R.styleable.SectorView_sectorView_maxCircleColor, Color.WHITE);
			arr.recycle();

		}

		// 初始化画笔
		
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(centerTextSize);
		textPaint.setColor(centerTextColor);
		
		arcPaint.setAntiAlias(true);
		arcPaint.setStyle(Paint.Style.FILL);
		centerCirclePaint.setColor(centerCircleColor);
		centerCirclePaint.setAntiAlias(true);
		centerCirclePaint.setStyle(Paint.Style.FILL);
	}
	/**
	 * 设置数据
	 * @param dataList 数据集合
	 * @param centerText 小圆的文字
	 * @param useAnim 是否使用动画
	 */
	public void setData(List<SectorDataBean> dataList, String centerText,boolean useAnim) {
		// The text is stored before setData triggers the redraw, so the first frame already shows
		// it.
		this.centerText = centerText;
		setData(dataList, useAnim);
	}
	/**
	 * 设置数据
	 * @param dataList 数据集合
	 * @param useAnim 是否使用动画
	 */
	public void setData(List<SectorDataBean> dataList, boolean useAnim) {
		this.useAnim = useAnim;
		// handleDataList mutates the beans in place and returns the same list; it also resets
		// every nowSweepAngle to 0, which is the starting point of the animation.
		this.dataList = handleDataList(dataList);
		if (useAnim) {
			// The animator counts from 0 to 1000 over 1000 ms, and each frame sets sweep = max *
			// count / 1000; for example, a count of 500 on a 110.6° slice gives 55.3°.
			ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 1000);
			valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					int currentValue = (int) animation.getAnimatedValue();
					for (int i = 0; i < dataList.size(); i++) {
						SectorDataBean bean = dataList.get(i);
						bean.nowSweepAngle = bean.maxSweepAngle * currentValue / 1000;
					}
					invalidate();
				}
			});
			valueAnimator.setDuration(1000);
			valueAnimator.start();
		} else {
			// Without animation, onDraw uses maxSweepAngle directly because useAnim is false.
			invalidate();
		}
	}

	private List<SectorDataBean> handleDataList(List<SectorDataBean> dataList){
		// drawArc measures angles clockwise from three o'clock, so -90 starts the first wedge at
		// twelve o'clock. Each later wedge starts where the previous one ended; for example, a
		// scale of 0.307 sweeps 110.6° and the next wedge starts at 20.6°.
		float startAngle = -90;
		for (int i = 0; i < dataList.size(); i++) {
			//每个扇形都有自己最大的度数和现在正在变化的度数
			SectorDataBean bean = dataList.get(i);
			float scale = bean.scale;
			float maxSweepAngle = scale * 360;
			bean.maxSweepAngle = maxSweepAngle;
			bean.nowSweepAngle = 0;
			bean.currentStartAngle = startAngle;
			startAngle += maxSweepAngle;
		}
		return dataList;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		// 宽度模式和高度模式  
		int wSpecMode = MeasureSpec.getMode(widthMeasureSpec);  
		int hSpecMode = MeasureSpec.getMode(heightMeasureSpec);  
		
		// Only EXACTLY specs replace the 400-pixel defaults; other modes keep the previous width
		// and height, and the measured size that super.onMeasure sets is unaffected.
		if (wSpecMode == MeasureSpec.EXACTLY ) { // 宽度填充  
			
			width = MeasureSpec.getSize(widthMeasureSpec);  
		}  

		if (hSpecMode == MeasureSpec.EXACTLY) { // 高度填充  

			height = MeasureSpec.getSize(heightMeasureSpec);  
		} 

		// The radius is half of the shorter side and the inner radius is a third of it; for
		// example, 600 by 400 gives 200 and about 66.7.
		radius = (width > height ? height : width)/2;
		
		smallRadius = radius/3;
		
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// 绘制底层大圆
		arcPaint.setColor(maxCircleColor);
		canvas.drawCircle(width/2, height/2, radius, arcPaint);
		// Wedges are painted in list order, so a later wedge covers an earlier one where they
		// overlap. Their oval spans the full width and height.
		for (int i = 0; i < dataList.size(); i++) {
			SectorDataBean bean = dataList.get(i);
			MyUtil.DLog("SectordbsaDataBean",bean.toString());
			arcPaint.setColor(bean.color);
			RectF oval = new RectF(0,0,width,height);

			if (useAnim) {
				canvas.drawArc(oval, bean.currentStartAngle, bean.nowSweepAngle, true, arcPaint);
			}else {
				canvas.drawArc(oval, bean.currentStartAngle, bean.maxSweepAngle, true, arcPaint);
			}

		}
		// 绘制中间小圆
		canvas.drawCircle(width/2, height/2, smallRadius, centerCirclePaint);
		
		// 绘制字体
		if (!TextUtils.isEmpty(centerText)) {
			// Align.CENTER centers the text on x. The baseline drops by half of |ascent + descent|
			// so the glyphs sit vertically centered on y = height/2; for example, ascent -20 and
			// descent 5 give a shift of 7.5.
			canvas.drawText(centerText, width/2, height/2 + (Math.abs(textPaint.ascent() + textPaint.descent()) / 2), textPaint);
		}
		
		
	}

}

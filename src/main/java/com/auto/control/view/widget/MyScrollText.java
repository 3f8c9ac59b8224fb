/*
 * A TextView that scrolls its own content sideways as a marquee by posting itself as a Runnable.
 * After a text change, onDraw measures the text once and fixes the start and end offsets. run then
 * moves the view by speed pixels every delay ms, and at endX jumps back to the start and pauses
 * for edgeDelay. onTextChanged and restartScroll are the only places that start the chain, and
 * each removes pending posts first so only one chain runs.
 */
package com.auto.control.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 实现跑马灯效果的自定义TextView<BR/>
 * 
 * 
 */
public class MyScrollText extends TextView implements Runnable {
	
	/** 根据文本长度填充 */
	private int textWidth;
	/** 根据控件宽度填充 */
	private int viewWidth;
	/**
	 * Current horizontal scroll offset in pixels. Each run adds speed to it.
	 */
	private int currentX = 0;
	/** 起始偏移量 */
	private int startX = 0;
	/** 结束偏移量 */
	private int endX;
	/** 暂停标识 */
	private boolean paused = false;
	/** 两次滚动间隔时间，这里可以做成属性 */
	private final int edgeDelay = 500;
	/** 每次滚动的偏移量，这里可以做成属性，参数越大滚动越快 */
	private int speed = 3;
	/** 每次滚动的间隔时间，这里可以做成属性，参数越小滚动越快 */
	private int delay = 16;
	/**
	 * Set by onTextChanged so that the next onDraw measures the new text again.
	 */
	private boolean needsInit = true;

	public MyScrollText(Context context) {
		super(context);
	}

	public MyScrollText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyScrollText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 设置每次滚动的偏移量，参数越大滚动越快
	 */
	public void setSpeed(int speed) {
		this.speed = speed;
	}

	/**
	 * 根据文本长度填充
	 */
	private void getTextWidth() {
		Paint paint = this.getPaint();
		String str = this.getText().toString();
		textWidth = (int) paint.measureText(str);
	}

	/**
	 * 设置每次滚动的间隔时间，参数越小滚动越快
	 */
	public void setDelayed(int time) {
		delay = time;
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 首次运行后获取文本宽度和start，end坐标值
		if (needsInit) {
			getTextWidth();
			startX = this.getScrollX();
			currentX = startX;
			viewWidth = getWidth();
			// Scrolling stops when half the view width is still covered by text. For example, with
			// startX 0, textWidth 600 and viewWidth 200, endX is 500, and the last frame shows 100
			// px of text in the left half.
			endX = startX + textWidth - viewWidth / 2;
			needsInit = false;
		}
	}

	/**
	 * 自动滚动到结束位置
	 */
	public void run() {
		// Before the first onDraw both widths are 0, so this test does not return. endX is also 0,
		// so the first run goes straight to the reset branch and re-posts after edgeDelay until
		// real sizes are known.
		if (textWidth < viewWidth) {
			return;
		}

		// 滚动内容
		currentX += speed;
		this.scrollTo(currentX, 0);

		// The paused check comes after the scroll, so a paused run still moves one step but posts
		// nothing more.
		if (paused) {
			// 暂停时不再安排下一次滚动
			return;
		} else if (currentX >= endX) {
			// 滚动到头重新开始
			this.scrollTo(startX, 0);
			currentX = startX;
			// 重新滚动前暂停一段时间
			postDelayed(this, edgeDelay);
		} else {
			postDelayed(this, delay);
		}
	}

	/**
	 * Runs on every text edit. It drops any queued run, snaps back to the start and forces a new
	 * measure before scrolling resumes.
	 */
	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		/* 文本内容变化后做的处理 */
		// 暂停滚动
		paused = true;
		// 删除在进行的滚动任务
		removeCallbacks(this);
		// 回到起始位置
		currentX = startX;
		this.scrollTo(currentX, 0);

		super.onTextChanged(text, start, lengthBefore, lengthAfter);

		needsInit = true;
		// 恢复滚动
		paused = false;
		postDelayed(this, edgeDelay);
	}

	/**
	 * 重新滚动到起始位置
	 */
	public final void restartScroll() {
		// 回到起始位置
		currentX = 0;
		// 恢复滚动
		paused = false;
		// Removing pending runs first prevents two parallel posting chains, which would double the
		// scroll rate.
		removeCallbacks(this);
		postDelayed(this, edgeDelay);
	}

}

/*
 * Android ProgressBar that draws a text string centered over its bar. Each setter stores the text,
 * color or size and calls postInvalidate to schedule a redraw. onDraw paints the bar first and the
 * text after it, so the text stays on top.
 */
package fr.dravevex.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Barre de progression affichant un texte pardessus.
 *
 */
public class TextProgressBar extends ProgressBar {
	
	/**
	 * Passed straight to Paint.setTextSize, so the value is used as pixels.
	 */
	private float textSize = 20.0f;

	private Paint paint;

	private String text = "";
	private int textColor = Color.BLACK;
	
	
	public String getText() {
		return text;
	}


	public int getTextColor() {
		return textColor;
	}


	public TextProgressBar(Context context) {
		super(context);
	}

	public TextProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TextProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}


	/**
	 * The text is centered by x = width/2 - bounds.centerX(), with y computed the same way from
	 * the height. Example: width 200 and text bounds centered at x 30 give x = 70.
	 */
	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		paint = new Paint();
		paint.setAntiAlias(true);

		paint.setTextSize(textSize);
		paint.setColor(textColor);
		Rect bounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), bounds);
		int x = getWidth() / 2 - bounds.centerX();
		int y = getHeight() / 2 - bounds.centerY();
		canvas.drawText(text, x, y, paint);
	}


	/**
	 * null is stored as an empty string, so onDraw's text.length() always has a string to measure.
	 */
	public synchronized void setText(String text) {
		if (text != null)
			this.text = text;
		else
			this.text = "";
		// postInvalidate may be called from any thread, which suits these synchronized setters.
		postInvalidate();
	}


	public synchronized void setTextColor(int color) {
		this.textColor = color;
		postInvalidate();
	}
	

	public synchronized void setTextSize(float sizeSp) {
		this.textSize = sizeSp;
		postInvalidate();
	}
}

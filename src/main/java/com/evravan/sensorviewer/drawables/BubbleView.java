/*
 * Draws a 50 px filled circle that moves across the view as move receives sensor readings, with
 * the circle kept inside the view. createBubble fixes the start point from the display width, and
 * onDraw paints whatever bounds move last set.
 */
package com.evravan.sensorviewer.drawables;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

public class BubbleView extends View {

	private ShapeDrawable bubble;
	private int x;
	private int y;
	private int diameter;

	public BubbleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		createBubble();
	}

	public BubbleView(Context context) {
		super(context);
		createBubble();
	}

	public void createBubble() {
		WindowManager wm;
		Display display;
		wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		display = wm.getDefaultDisplay();
		Point size = Utils.getDisplaySize(display);
		
		diameter = 50;
		// For a 1080 px display width, x = 540 - 50 - 50 = 440.
		x = (size.x / 2) - diameter - 50;
		y = 150;
		bubble = new ShapeDrawable(new OvalShape());
		bubble.setBounds(x, y, x + diameter, y + diameter);
		bubble.getPaint().setColor(0xFF74AC23);
	}

	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		bubble.draw(canvas);

	}

	public void move(float x, float y, float z) {

		// Steps build up between calls, scaled by 4 with the x axis inverted: a reading of 2.5
		// moves the circle 10 px left.
		this.x = (int) (this.x - x * 4);
		this.y = (int) (this.y + y * 4);

		if (this.x < 0)
			this.x = 0;
		if (this.y < 0)
			this.y = 0;
		// Upper limits are checked after the lower ones, so they win when the view is smaller than
		// the circle.
		if (this.y > getHeight() - diameter)
			this.y = (getHeight() - diameter);
		if (this.x > getWidth() - diameter)
			this.x = (getWidth() - diameter);
		bubble.setBounds(this.x, this.y, this.x + diameter, this.y + diameter);

	}

}

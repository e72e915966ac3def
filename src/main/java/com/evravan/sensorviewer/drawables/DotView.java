/*
 * Shows a 50 px dot whose position is the latest sensor reading, applied as an offset from a fixed
 * home point. createBubble sets that home point once from the display width, and move replaces the
 * offset on each call rather than adding to it.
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

/**
 * The DotView class represents a Sensor value.
 * 
 * Simulates a Dot that moves on the screen.
 */
public class DotView extends View {

	private ShapeDrawable bubble;
	private int x;
	private int y;
	private int width;
	private int deltaX;
	private int deltaY;
	private int diameter;

	public DotView(Context context, AttributeSet attrs) {
		super(context, attrs);
		createBubble();
	}

	public DotView(Context context) {
		super(context);
		createBubble();
	}

	private void createBubble() {
		WindowManager wm;
		Display display;
		wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		display = wm.getDefaultDisplay();
		Point size = Utils.getDisplaySize(display);
		// For a 1080 px display, width is 930 and the home x is 465.
		width = size.x - 150;
		x = width / 2;
		y = 150;
		diameter = 50;
		bubble = new ShapeDrawable(new OvalShape());
		bubble.setBounds(x, y, x + diameter, y + diameter);
		bubble.getPaint().setColor(0xFF74AC23);
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		bubble.draw(canvas);
	}

	public void move(float x, float y) {
		// Each axis is scaled by 30 with x inverted: a reading of (1, -2) places the dot 30 px
		// left of home and 60 px above it, with no clamping to the view.
		deltaX = (int) (-x * 30);
		deltaY = (int) (y * 30);
		bubble.setBounds(this.x + deltaX, this.y + deltaY, this.x + deltaX + diameter, this.y + deltaY + diameter);
	}

}

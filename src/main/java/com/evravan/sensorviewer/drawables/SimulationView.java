/*
 * Moves a 50 px filled ball around the view in response to the readings passed to move, keeping it
 * within the view edges. It starts left of the display's horizontal centre at y = 150, and onDraw
 * renders the bounds most recently set.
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

public class SimulationView extends View {

	private ShapeDrawable bubble;
	private int x;
	private int y;
	private int diameter;

	public SimulationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		createBubble();
	}

	public SimulationView(Context context) {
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
		// The left edge sits one diameter plus 50 px left of centre, for example 440 on a 1080 px
		// display.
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
		// Positions build up between calls, and the float result is truncated to int, so 440 - 0.2
		// * 4 = 439.2 becomes 439.
		this.x = (int) (this.x - x * 4);
		this.y = (int) (this.y + y * 4);

		if (this.x < 0)
			this.x = 0;
		if (this.y < 0)
			this.y = 0;
		if (this.y > getHeight() - diameter)
			this.y = (getHeight() - diameter);
		if (this.x > getWidth() - diameter)
			this.x = (getWidth() - diameter);
		bubble.setBounds(this.x, this.y, this.x + diameter, this.y + diameter);

	}

}

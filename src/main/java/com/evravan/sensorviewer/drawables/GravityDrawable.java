/*
 * Keeps the latest gravity reading: setGravityValue stores it and invalidates the view so the
 * system schedules onDraw again. A black Paint is prepared in the constructor.
 */
package com.evravan.sensorviewer.drawables;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;

public class GravityDrawable extends View {

	private double gravityValue;

	private ShapeDrawable mDrawable;

	Paint paint = new Paint();

	public GravityDrawable(Context context) {
		super(context);
		paint.setColor(Color.BLACK);
	}

	@Override
	public void onDraw(Canvas canvas) {

	}

	public void drawShape(double value) {}

	public void setGravityValue(double gravityValue) {
		this.gravityValue = gravityValue;
		invalidate();
	}

}

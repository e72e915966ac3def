/*
 * Shows a reading as a black horizontal bar whose length in pixels is the value.
 * setGeomagneticFieldValue stores the value, rebuilds the bar through drawShape, then invalidates
 * the view so onDraw paints it.
 */
package com.evravan.sensorviewer.drawables;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.view.View;

public class GeomagneticFieldDrawable extends View {

	private double geomagneticFieldValue;

	private ShapeDrawable mDrawable;

	public GeomagneticFieldDrawable(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void drawShape(double value) {
		int x = 45;
		int y = 15;
		mDrawable = new ShapeDrawable(new RectShape());
		mDrawable.getPaint().setColor(Color.BLACK);
		// The bar starts at (45, 15) and is 20 px tall, and its length is the truncated value:
		// 48.7 gives a right edge at 93.
		mDrawable.setBounds(x, y, x + (int) value, y + 20);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// No bar exists until the first value is set.
		if (mDrawable != null)
			mDrawable.draw(canvas);
	}

	public double getGeomagneticFieldValue() {
		return geomagneticFieldValue;
	}

	public void setGeomagneticFieldValue(double geomagneticFieldValue) {
		this.geomagneticFieldValue = geomagneticFieldValue;
		drawShape(geomagneticFieldValue);
		invalidate();
	}

}

package com.evravan.sensorviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.view.View;

/**
 * Green square that shows the integrated gyroscope rotation: x and y move it off the view's
 * centre, and z, in radians, turns it about its own centre.
 */
public class GyroVisualizer extends View {

	private ShapeDrawable square;
	private int size = 100;
	private float rotationX;
	private float rotationY;
	private float rotationZ;

	public GyroVisualizer(Context context, AttributeSet attrs) {
		super(context, attrs);
		square = new ShapeDrawable(new RectShape());
		square.getPaint().setColor(0xFF74AC23);
	}

	/**
	 * x and y are within ±0.5, and at either bound the square touches that edge of the view. z has
	 * no bound. Each call asks for a redraw.
	 */
	public void setGyroRotation(float x, float y, float z) {
		rotationX = x;
		rotationY = y;
		rotationZ = z;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float centerX = getWidth() / 2f + rotationX * (getWidth() - size);
		float centerY = getHeight() / 2f + rotationY * (getHeight() - size);
		canvas.save();
		canvas.translate(centerX, centerY);
		canvas.rotate((float) Math.toDegrees(rotationZ));
		square.setBounds(-size / 2, -size / 2, size / 2, size / 2);
		square.draw(canvas);
		canvas.restore();
	}

}

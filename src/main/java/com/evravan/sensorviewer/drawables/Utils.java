package com.evravan.sensorviewer.drawables;

import android.graphics.Point;
import android.view.Display;

/**
 * Display helpers for the views in this package.
 */
public class Utils {

	/**
	 * The display's size in pixels, as Display.getSize gives it.
	 */
	public static Point getDisplaySize(Display display) {
		Point size = new Point();
		display.getSize(size);
		return size;
	}

}

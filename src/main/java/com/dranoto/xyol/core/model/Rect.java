/*
 * Holds a rectangle's corner and size; setRect lets one instance be reused, as getRectTemp does.
 */
package com.dranoto.xyol.core.model;

public class Rect {
	public int x;
	public int y;
	public int w;
	public int h;

	public Rect(int x, int y, int w, int h) {
		setRect(x, y, w, h);
	}

	public void setRect(int x, int y, int w, int h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}
}

/*
 * Holds a fighter's screen position, which a GIF can point to.
 */
package com.dranoto.xyol.core.beans;

public class Fighter {
	public int screen_x;
	public int screen_y;
}

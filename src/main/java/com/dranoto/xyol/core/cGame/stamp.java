/*
 * Holds a single shared counter, update, which starts at 0.
 */
package com.dranoto.xyol.core.cGame;

public class stamp {
	public static int update = 0;
}

/*
 * Holds a player's map position, which a GIF can refer to through actGamePlayer.
 */
package com.dranoto.xyol.core.beans;

public class Map_User_Info {
	public int map_x;
	public int map_y;
}

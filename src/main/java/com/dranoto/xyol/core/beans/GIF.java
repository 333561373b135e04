/*
 * Holds the state of one playing animation. SuperMethod.memset zeroes every field and clears both
 * references, which returns a bean to empty.
 */
package com.dranoto.xyol.core.beans;

/** One animation on screen; an actID of 0 marks an empty bean. */
public class GIF {
	public int showID;
	public int actID;
	public int actionID;
	public int face_to;
	public int screen_x;
	public int screen_y;
	public int loop;
	public boolean isAutoDel;
	public int posType;
	public int frameIndex;
	public int max_frmae;
	public boolean isShowFinished;
	public boolean isShowScreen;
	public int layer;
	public Map_User_Info actGamePlayer;
	public Fighter fighter;

	/**
	 * Fills every slot with a fresh bean, so no entry is null; an n of 0 gives an empty array.
	 */
	public static GIF[] createBeanArray(int n) {
		GIF[] array = new GIF[n];
		for (int i = 0; i < n; i++) {
			array[i] = new GIF();
		}
		return array;
	}
}

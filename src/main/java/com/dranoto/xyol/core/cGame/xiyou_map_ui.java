package com.dranoto.xyol.core.cGame;

public class xiyou_map_ui extends SuperMethod {
	/** paintTIT_2 turned upside down, for the top bar. */
	public static final void paintTIT_2_FLIP_HORI(int x1, int x2, int y) {
		paintTIT_2(x1, x2, y, 512, 1024);
	}
}

/*
 * Draws the main menu and turns keys and taps into a choice. change_GameState(1) calls init, which
 * must run before paint or input because paint reads the rectangles it builds. The rectangles are
 * shifted by screen_offx and screen_offy, so the 240x320 layout stays centred. select indexes both
 * items and rect_item. Login and Register switch the game state, which sets up the matching
 * screen; Exit asks the platform to end the game.
 */
package com.dranoto.xyol.core.cGame;

import com.dranoto.xyol.android_vn14.R;
import com.dranoto.xyol.core.model.Rect;

/** The main menu, game state 1: Login, Register and Exit. */
public class MenuMod extends SuperMethod {

	private static final int[] items = { R.string.STR_LOGIN, R.string.STR_REGISTER, R.string.STR_EXIT };
	private static Rect[] rect_item = new Rect[items.length];
	private static int select = 0;

	public static final void init() {
		select = 0;
		for (int i = 0; i < rect_item.length; i++) {
			rect_item[i] = new Rect(screen_offx + 70, screen_offy + 130 + i * 34, 100, 24);
		}
	}

	public static final void paint() {
		xy_drawRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT, 0x000000);
		for (int i = 0; i < items.length; i++) {
			Rect r = rect_item[i];
			drawButton3D(r.x, r.y, r.w, r.h, i == select ? 0x704551 : 0x343f40, i == select);
			drawTextCenter(XIYOU_LOADSTR(items[i]), r.x + r.w / 2, r.y + 5, 0xffffff);
		}
		Rect r = rect_item[select];
		// The yellow frame sits 3 pixels outside the focused button on every side.
		drawRectangle(r.x - 3, r.y - 3, r.w + 6, r.h + 6, 0xffff00);
		xiyou_Manager.getAbility_Basicable().drawVersionInfo();
	}

	/** Up/left and down/right move the focus with wrap; the left soft key or the centre key, or a tap, picks. */
	public static final void winKeyHandler(int data, int type, int p1, int p2) {
		if (type == 2) {
			for (int i = 0; i < rect_item.length; i++) {
				// A tap outside every item changes nothing.
				if (isInRectangle(rect_item[i], p1, p2)) {
					select = i;
					pick();
					return;
				}
			}
		} else if (type == 0) {
			switch (p1) {
			case 12:
			case 14:
				// Adding items.length before subtracting keeps the value from going negative. From
				// 0 with 3 items, (0 + 3 - 1) % 3 gives 2, the last item.
				select = (select + items.length - 1) % items.length;
				break;
			case 13:
			case 15:
				select = (select + 1) % items.length;
				break;
			case 17:
			case 20:
				pick();
				break;
			}
		}
	}

	private static void pick() {
		switch (select) {
		case 0:
			change_GameState(31);
			break;
		case 1:
			change_GameState(30);
			break;
		case 2:
			xiyou_Manager.getAbility_Basicable().exitGame();
			break;
		}
	}
}

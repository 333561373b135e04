/*
 * Drives the account screen that registers a new account, logs in, or picks one of three saved
 * accounts, all through shared static state. init rebases the layout rectangles on the screen
 * offsets and calls setType, which loads stored credentials and resets focus for the chosen mode.
 * paint draws the whole screen once after xiyou_reFresh is set to 0, 100 or 200, then only redraws
 * header, focus outline and footer while it stays 202. winKeyHandler turns taps and keys into
 * focus moves, input requests and submit or back actions, and sets xiyou_reFresh to 100 so the
 * next paint redraws everything. Typed text comes back through inputString.
 */
package com.dranoto.xyol.core.cGame;

import com.dranoto.xyol.android_vn14.R;
import com.dranoto.xyol.core.model.Rect;

public class UserMod extends SuperMethod {

	private static final int MAX_LEN = 32;
	private static final int MAX_MIMA_LEN = 32;
	private static final int MIN_LEN = 0;
	private static final int MIN_MIMA_LEN = 0;

	/**
	 * Layout rectangles hold positions for a zero screen offset until init or setType moves them
	 * with setRect, so the same instances serve both painting and tap hit tests.
	 */
	private static final Rect rect_miaoshu = new Rect(88, 110, 143, 80);
	private static Rect rect_zhanghao = new Rect(60, 202, 114, 16);
	private static Rect rect_more = new Rect(180, 202, 34, 16);
	private static Rect rect_mima = new Rect(60, 224, 114, 16);
	/**
	 * Rows of the saved-account list, 14 pixels apart; init places row i at screen_offy + 225 + i
	 * * 14, so row 1 sits at screen_offy + 239.
	 */
	private static Rect[] rect_zh = { new Rect(61, 225, 149, 14), new Rect(61, 239, 149, 14), new Rect(61, 253, 149, 14) };

	private static final int USERMOD_TYPE_REGISTER = 0;
	private static final int USERMOD_TYPE_LOGIN = 1;
	private static final int USERMOD_TYPE_MORE = 3;
	/**
	 * Current mode; it also picks the row of select_max, so MORE (3) uses the list row.
	 */
	private static int userMod_type = 0;

	private static final int select_zhanghao = 0;
	private static final int select_more = 1;
	private static final int select_mima = 2;
	/**
	 * The list focus values must stay consecutive, because winKeyHandler maps a tapped row i to
	 * select = select_zh_0 + i.
	 */
	private static final int select_zh_0 = 10;
	private static final int select_zh_1 = 11;
	private static final int select_zh_2 = 12;
	/**
	 * Focused control, with select_index as its position in the current select_max row. Key
	 * navigation keeps both in step, while taps set select alone, so the next arrow key steps from
	 * the last keyed position.
	 */
	private static int select = 0;
	private static int select_index = 0;
	// focus order per userMod_type, indexed by select_index
	private static final int select_max[][] = { { select_zhanghao, select_mima }, { select_zhanghao, select_more, select_mima }, { select_mima }, { select_zh_0, select_zh_1, select_zh_2 } };

	/**
	 * In login mode these come from storage and can be null when nothing was saved, which is why
	 * submit checks for null; register mode starts them empty.
	 */
	private static String account = "";
	private static String password = "";
	private static String new_password = "";
	/**
	 * Up to three saved accounts and their passwords at matching indexes, read by setType for MORE
	 * mode; an entry with no stored value stays null.
	 */
	private static String[] acc = new String[3];
	private static String[] pass = new String[3];

	/**
	 * Receives text from the input dialog opened by key 20 and stores it in the focused field; it
	 * is ignored in MORE mode and when the more button has focus.
	 */
	public static final void inputString(String str) {
		if (userMod_type == USERMOD_TYPE_REGISTER || userMod_type == USERMOD_TYPE_LOGIN) {
			if (select == select_zhanghao) {
				account = str;
			} else if (select == select_mima) {
				password = str;
			}
		}
	}

	/**
	 * Draws a framed panel: a dark fill inset by 2 pixels, three nested outlines, and optionally
	 * four 25x17 corner pieces from image 29. Right and bottom pieces start at x + w + 1 - 25 and
	 * y + h + 1 - 17, so x 10 and w 220 put the right pieces at 206.
	 */
	private static void paintTAB_Area(int x, int y, int w, int h, boolean isShowAngle) {
		xy_drawRect(x + 2, y + 2, w - 4, h - 4, 0x392a28);
		drawRectXY(x + 0, y + 0, w + 0, h + 0, 0xcfa79f);
		drawRectXY(x + 1, y + 1, w - 2, h - 2, 0x704551);
		drawRectXY(x + 2, y + 2, w - 4, h - 4, 0x343f40);
		if (isShowAngle) {
			img_DrawTransMap(29, x, y, 25, 17, 0, 0, 17);
			img_DrawTransMap(29, x + w + 1 - 25, y, 25, 17, 0, 47, 17);
			img_DrawTransMap(29, x, y + h + 1 - 17, 25, 17, 512, 0, 17);
			img_DrawTransMap(29, x + w + 1 - 25, y + h + 1 - 17, 25, 17, 512, 47, 17);
		}
	}

	/**
	 * Draws an edit field as a gray 2-pixel border around a white box, with the text inset by 2
	 * pixels and clipped to the box.
	 */
	private static void paintGLNItemEdit(String str, int x, int y, int w, int h) {
		Rect r = new Rect(x, y, w, h);
		xy_drawRect(x - 2, y - 2, w + 4, h + 4, 0x969696);
		xy_drawRect(x, y, w, h, 0xffffff);
		drawString(str, x + 2, y + 2, r, 0, 0);
	}

	private static void paintFocusRectArea(Rect rec, String str) {
		xy_drawRect(rec.x, rec.y, rec.w, rec.h, 0x777777);
		xy_drawTextLeft(str, rec.x + 4, rec.y + 1, 0xffffff);
	}

	private static void paintFocusRect(Rect rec) {
		paintFocusRect(rec.x, rec.y, rec.w, rec.h);
	}

	/**
	 * Draws a pulsing outline 3 pixels outside the rectangle. xiyou_update % 20 is folded into a
	 * 0..10..0 ramp (27 gives 7, 15 gives 5), so green runs from 55 to 255 and blue from 0 to 90
	 * over each 20 updates.
	 */
	private static void paintFocusRect(int x, int y, int w, int h) {
		int rock = 3;
		int tmp_c = xiyou_update % 20;
		if (tmp_c > 10) {
			tmp_c = 20 - tmp_c;
		}
		drawRectangle(x - rock, y - rock, w + rock * 2, h + rock * 2, RGB2PIXEL565(255, tmp_c * 20 + 55, tmp_c * 9));
	}

	/**
	 * Header band whose image scroll follows xiyou_update; login and MORE modes share the login
	 * title.
	 */
	private static void paint_TOP() {
		xy_draw_img_roll(5, 0, 0, SCREEN_WIDTH, 26, 86, 26, (xiyou_update % 1024) * 2, 512);
		paintTIT_4(16);
		xiyou_map_ui.paintTIT_2_FLIP_HORI(-13, SCREEN_WIDTH - 20, 13);
		img_Draw(36, SCREEN_CENTRE_X - 67, 24, 0, 0, 0);
		switch (userMod_type) {
		case USERMOD_TYPE_REGISTER:
			drawTextCenterB(XIYOU_LOADSTR(R.string.STR_XY_SQZH), SCREEN_CENTRE_X, 28, 0xffff00);
			break;
		case USERMOD_TYPE_LOGIN:
		case USERMOD_TYPE_MORE:
			drawTextCenterB(XIYOU_LOADSTR(R.string.STR_LOGIN), SCREEN_CENTRE_X, 28, 0xffff00);
			break;
		}
	}

	/**
	 * Footer labels sit over the tap zones winKeyHandler checks: the left quarter acts as key 17
	 * (submit) and the right quarter as key 18 (back).
	 */
	private static void paint_BOTTOM() {
		xy_draw_img_roll(5, 0, SCREEN_HEIGHT - 26, SCREEN_WIDTH, 26, 86, 26, (xiyou_update % 1024) * 2, 0);
		paintTIT_2(-12, SCREEN_WIDTH - 20, SCREEN_HEIGHT - 44);
		switch (userMod_type) {
		case USERMOD_TYPE_REGISTER:
			drawTextCenter9(XIYOU_LOADSTR(R.string.STR_XY_TIJIAO), 32, SCREEN_HEIGHT - 20, 0xffffff, 0);
			break;
		case USERMOD_TYPE_LOGIN:
		case USERMOD_TYPE_MORE:
			drawTextCenter9(XIYOU_LOADSTR(R.string.STR_XY_LOGIN_OK), 32, SCREEN_HEIGHT - 20, 0xffffff, 0);
			break;
		}
		drawTextCenter9(XIYOU_LOADSTR(R.string.STR_XY_BACK), SCREEN_WIDTH - 32, SCREEN_HEIGHT - 20, 0xffffff, 0);
	}

	/**
	 * Partial repaint used while xiyou_reFresh is 202. It redraws header, focus outline and footer
	 * over what paint_ALL left, and relies on every focus change forcing a full repaint to erase
	 * the old outline. The wait animation shows while a network reply is pending.
	 */
	private static void paint_FOCUS() {
		paint_TOP();
		switch (select) {
		case select_zhanghao:
			paintFocusRect(rect_zhanghao);
			break;
		case select_more:
			paintFocusRect(rect_more);
			break;
		case select_mima:
			paintFocusRect(rect_mima);
			break;
		case select_zh_0:
			paintFocusRectArea(rect_zh[0], acc[0]);
			break;
		case select_zh_1:
			paintFocusRectArea(rect_zh[1], acc[1]);
			break;
		case select_zh_2:
			paintFocusRectArea(rect_zh[2], acc[2]);
			break;
		}
		paint_BOTTOM();
		if (xiyou_net_wait) {
			paintAction(9900011, 0, xiyou_update, 0, SCREEN_CENTRE_X, SCREEN_HEIGHT - 15, true);
		}
	}

	/**
	 * Full repaint: background, description text, framed panel and the fields of the current mode;
	 * MORE mode adds a list panel with the saved account names.
	 */
	private static void paint_ALL() {
		xy_drawRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT, 0x000000);

		paint_TOP();

		paintChatB_Line(0, 45, 0x2);
		xy_drawRect(0, 47, SCREEN_WIDTH, SCREEN_HEIGHT - 90, 0x212b30);
		img_Draw(30, screen_offx + 20, screen_offy + 80, 256, 0, 0);
		img_Draw(30, screen_offx + 20 + 29, screen_offy + 80, 0, 0, 0);

		switch (userMod_type) {
		case USERMOD_TYPE_REGISTER:
			drawTextLeft(XIYOU_LOADSTR(R.string.STR_XY_MIAOSHU), rect_miaoshu.x, rect_miaoshu.y, rect_miaoshu, 0xc8c8c8, 2, 0);
			break;
		case USERMOD_TYPE_LOGIN:
		case USERMOD_TYPE_MORE:
			drawTextLeft(XIYOU_LOADSTR(R.string.STR_XY_LOGIN_MIAOSHU), rect_miaoshu.x, rect_miaoshu.y, rect_miaoshu, 0xc8c8c8, 2, 0);
			break;
		}
		paintTAB_Area(screen_offx + 10, rect_miaoshu.y + rect_miaoshu.h, 220, 60, true);
		if (SCREEN_HEIGHT >= 400) {
			img_DrawTrans(62, screen_offx + 110, SCREEN_HEIGHT - 96, 0, 0, 0);
		}

		switch (userMod_type) {
		case USERMOD_TYPE_REGISTER:
			drawTextRight(XIYOU_LOADSTR(R.string.STR_XY_ZHANGHAO), rect_zhanghao.x, rect_zhanghao.y + 2, 0xffffff);
			drawTextRight(XIYOU_LOADSTR(R.string.STR_XY_MIMA), rect_mima.x, rect_mima.y + 2, 0xffffff);
			paintGLNItemEdit(account, rect_zhanghao.x, rect_zhanghao.y, rect_zhanghao.w, rect_zhanghao.h);
			paintGLNItemEdit(password, rect_mima.x, rect_mima.y, rect_mima.w, rect_mima.h);
			break;
		case USERMOD_TYPE_LOGIN:
			drawTextRight(XIYOU_LOADSTR(R.string.STR_XY_ZHANGHAO), rect_zhanghao.x, rect_zhanghao.y + 2, 0xffffff);
			drawTextRight(XIYOU_LOADSTR(R.string.STR_XY_MIMA), rect_mima.x, rect_mima.y + 2, 0xffffff);
			paintGLNItemEdit(account, rect_zhanghao.x, rect_zhanghao.y, rect_zhanghao.w, rect_zhanghao.h);
			drawButton3D(rect_more.x, rect_more.y, rect_more.w, rect_more.h, 0x212b30, false);
			drawTextCenter(XIYOU_LOADSTR(R.string.STR_XY_MORE), rect_more.x + rect_more.w / 2, rect_more.y + 2, 0xffffff);
			paintGLNItemEdit(password, rect_mima.x, rect_mima.y, rect_mima.w, rect_mima.h);
			break;
		case USERMOD_TYPE_MORE:
			drawTextRight(XIYOU_LOADSTR(R.string.STR_XY_ZHANGHAO), rect_zhanghao.x, rect_zhanghao.y + 2, 0xffffff);
			drawTextRight(XIYOU_LOADSTR(R.string.STR_XY_MIMA), rect_mima.x, rect_mima.y + 2, 0xffffff);
			paintGLNItemEdit(account, rect_zhanghao.x, rect_zhanghao.y, rect_zhanghao.w, rect_zhanghao.h);
			drawButton3D(rect_more.x, rect_more.y, rect_more.w, rect_more.h, 0x212b30, false);
			drawTextCenter(XIYOU_LOADSTR(R.string.STR_XY_MORE), rect_more.x + rect_more.w / 2, rect_more.y + 2, 0xffffff);
			paintTAB_Area(screen_offx + 58, screen_offy + 220, 154, 50, false);
			for (int i = 0; i < acc.length; i++) {
				xy_drawTextLeft(acc[i], rect_zh[i].x + 4, rect_zh[i].y + 1, 0xffffff);
			}
			break;
		}

		paintChatB_Line(0, SCREEN_HEIGHT - 46, 0x2);
		paint_BOTTOM();
	}

	public static final void paint() {
		stamp.update++;
		// Each call counts one update. State 0, 100 or 200 draws everything and moves to 202,
		// after which only the focus layer is redrawn until winKeyHandler or init changes
		// xiyou_reFresh; any other value draws nothing.
		switch (xiyou_reFresh) {
		case 0:
		case 100:
		case 200:
			paint_ALL();
			xiyou_reFresh = 202;
			break;
		case 202:
			paint_FOCUS();
			break;
		}
	}

	/**
	 * Maps the message box answer to a game state; 30 and 31 are the codes init turns into
	 * register and login modes.
	 */
	public static final void closeClientMsgBox(int keyB) {
		if (keyB == 1) {
			change_GameState(30);
		} else {
			change_GameState(31);
		}
	}

	public static final void winKeyHandler(int data, int type, int p1, int p2) {
		// Input is dropped while a network reply is pending, and until the first full paint after
		// init has run.
		if (xiyou_net_wait || xiyou_reFresh == 0) {
			return;
		}
		// type 2: pointer event at (p1, p2)
		if (type == 2) {
			xiyou_reFresh = 100;
			// In MORE mode a first tap on a row focuses it and a second tap on the same row
			// confirms it as key 20; a tap outside the list returns to login mode.
			if (userMod_type == USERMOD_TYPE_MORE) {
				for (int i = 0; i < rect_zh.length; i++) {
					if (isInRectangle(rect_zh[i], p1, p2)) {
						if (select == select_zh_0 + i) {
							winKeyHandler(0, 0, 20, 0);
							return;
						}
						select = select_zh_0 + i;
						return;
					}
				}
				setType(USERMOD_TYPE_LOGIN);
				return;
			}
			// For the fields and the more button, tapping the control that already has focus acts
			// as key 20; otherwise the tap only moves focus.
			if (isInRectangle(rect_zhanghao, p1, p2)) {
				if (select == select_zhanghao) {
					winKeyHandler(0, 0, 20, 0);
				} else {
					select = select_zhanghao;
				}
				return;
			}
			if (isInRectangle(rect_mima, p1, p2)) {
				if (select == select_mima) {
					winKeyHandler(0, 0, 20, 0);
				} else {
					select = select_mima;
				}
				return;
			}
			if (isInRectangle(rect_more, p1, p2)) {
				if (select == select_more) {
					winKeyHandler(0, 0, 20, 0);
				} else {
					select = select_more;
				}
				return;
			}
			// The left and right quarters of the bottom 30 pixels act as the submit and back keys.
			if (isInRectangle(getRectTemp(0, SCREEN_HEIGHT - 30, SCREEN_WIDTH / 4, 30), p1, p2)) {
				winKeyHandler(0, 0, 17, 0);
			} else if (isInRectangle(getRectTemp(SCREEN_WIDTH / 4 * 3, SCREEN_HEIGHT - 30, SCREEN_WIDTH / 4, 30), p1, p2)) {
				winKeyHandler(0, 0, 18, 0);
			}
			return;
		}
		// type 0: key event, p1 is the key code
		if (type == 0) {
			xiyou_reFresh = 100;
			switch (p1) {
			case 12:
			case 14:
				// Previous focus with wrap-around: from index 0 it jumps to the last entry of the
				// mode's row.
				select_index--;
				if (select_index < 0) {
					select_index = select_max[userMod_type].length - 1;
				}
				select = select_max[userMod_type][select_index];
				break;
			case 13:
			case 15:
				// Next focus with wrap-around: in login mode the row has 3 entries, so index 2
				// becomes 3 % 3 = 0, the account field.
				select_index++;
				select_index %= select_max[userMod_type].length;
				select = select_max[userMod_type][select_index];
				break;
			case 17:
				// Submit: login sends request 2 and register sends request 6 with isFirstLogin,
				// both with total memory, client version and platform. MORE mode has no submit
				// case.
				switch (userMod_type) {
				case USERMOD_TYPE_LOGIN:
					// Login needs both fields non-empty; a field with no stored record is null.
					if (account != null && password != null && account.length() > 0 && password.length() > 0) {
						int mem = xiyou_Manager.getAbility_Basicable().getTotalMemory();
						String platform = xiyou_Manager.getAbility_Basicable().getPlatform();
						sendXiyouData(2, 0, 0, 0, mem, XY_CLN_VER, account, password, platform, true);
					} else {
						showClientMsgBox(XIYOU_LOADSTR(R.string.STR_XY_ZH_MM_ERR), XIYOU_LOADSTR(R.string.STR_XY_QD), null,
								911);
					}
					break;
				case USERMOD_TYPE_REGISTER:
					if (account.length() >= 0 && account.length() <= MAX_LEN && password.length() >= MIN_MIMA_LEN && password.length() <= MAX_MIMA_LEN) {
						int mem = xiyou_Manager.getAbility_Basicable().getTotalMemory();
						String platform = xiyou_Manager.getAbility_Basicable().getPlatform();
						sendXiyouData(6, isFirstLogin, 0, 0, mem, XY_CLN_VER, account, password, platform, true);
					} else {
						showClientMsgBox(XIYOU_LOADSTR(R.string.STR_XY_ZH_MM_ERR), XIYOU_LOADSTR(R.string.STR_XY_QD), null,
								911);
					}
					break;
				}
				break;
			case 18:
			case 31:
				// Back and key 31 both leave for game state 1.
				change_GameState(1);
				break;
			case 20:
				// Confirm on the focused control: the fields open the input dialog whose text
				// returns through inputString, and the more button opens the list.
				switch (select) {
				case select_mima:
					if (userMod_type == USERMOD_TYPE_LOGIN) {
						xiyou_showLocalInput(XIYOU_LOADSTR(R.string.STR_XY_MIMA), password, 2, MAX_MIMA_LEN);
					} else if (userMod_type == USERMOD_TYPE_REGISTER) {
						xiyou_showLocalInput(XIYOU_LOADSTR(R.string.STR_XY_MIMA), password, 2, MAX_MIMA_LEN);
					}
					break;
				case select_zhanghao:
					xiyou_showLocalInput(XIYOU_LOADSTR(R.string.STR_XY_ZHANGHAO), account, 0, MAX_LEN);
					break;
				case select_more:
					setType(USERMOD_TYPE_MORE);
					break;
				case select_zh_0:
					// setType must run first, because it reloads the stored login pair and would
					// overwrite the chosen entry; it also moves focus back to the account field.
					setType(USERMOD_TYPE_LOGIN);
					account = acc[0];
					password = pass[0];
					break;
				case select_zh_1:
					setType(USERMOD_TYPE_LOGIN);
					account = acc[1];
					password = pass[1];
					break;
				case select_zh_2:
					setType(USERMOD_TYPE_LOGIN);
					account = acc[2];
					password = pass[2];
					break;
				}
				break;
			}
		}
	}

	/**
	 * Switches mode, loads that mode's data and lays out the controls relative to the screen
	 * offsets, then focuses the first entry of the mode's select_max row.
	 */
	private static final void setType(int _userMod_type) {
		userMod_type = _userMod_type;
		switch (userMod_type) {
		case USERMOD_TYPE_LOGIN:
			account = xiyou_Manager.getAbility_IOable().getDataByKey("ACCOUNT");
			password = xiyou_Manager.getAbility_IOable().getDataByKey("PASSWORD");
			// isFirstLogin is 1 when no account is stored; the register request sends it to the
			// server.
			if (account == null || account.length() <= 0) {
				isFirstLogin = 1;
			} else {
				isFirstLogin = 0;
			}
			rect_zhanghao.setRect(screen_offx + 60, screen_offy + 190 + 12, 114, 16);
			rect_more.setRect(screen_offx + 180, screen_offy + 190 + 12, 34, 16);
			rect_mima.setRect(screen_offx + 60, screen_offy + 190 + 34, 114, 16);
			select_index = 0;
			select = select_max[userMod_type][select_index];
			break;
		case USERMOD_TYPE_REGISTER:
			account = xiyou_Manager.getAbility_IOable().getDataByKey("ACCOUNT");
			password = xiyou_Manager.getAbility_IOable().getDataByKey("PASSWORD");
			if (account == null || account.length() <= 0) {
				isFirstLogin = 1;
			} else {
				isFirstLogin = 0;
			}
			// Register mode computes isFirstLogin from the stored account, then clears both fields
			// so the form starts empty.
			account = "";
			password = "";
			// Without the more button the fields widen from 114 to 154 pixels, and rect_more
			// shrinks to zero size.
			rect_zhanghao.setRect(screen_offx + 60, screen_offy + 190 + 12, 154, 16);
			rect_mima.setRect(screen_offx + 60, screen_offy + 190 + 34, 154, 16);
			rect_more.setRect(0, 0, 0, 0);
			select_index = 0;
			select = select_max[userMod_type][select_index];
			break;
		case USERMOD_TYPE_MORE:
			rect_zhanghao.setRect(screen_offx + 60, screen_offy + 190 + 12, 114, 16);
			rect_more.setRect(screen_offx + 180, screen_offy + 190 + 12, 34, 16);
			rect_mima.setRect(screen_offx + 60, screen_offy + 190 + 34, 114, 16);
			select_index = 0;
			select = select_max[userMod_type][select_index];
			// Leaves account and password as they are and reloads the three saved pairs from keys
			// ACCOUNT_0..2 and PASSWORD_0..2.
			for (int i = 0; i < 3; i++) {
				acc[i] = xiyou_Manager.getAbility_IOable().getDataByKey("ACCOUNT_" + i);
				pass[i] = xiyou_Manager.getAbility_IOable().getDataByKey("PASSWORD_" + i);
			}
			break;
		}
	}

	public static final void init(int modType) {
		rm_resFreeBmpsByPrio(23);
		destroyLStackSrc();
		select = 0;
		select_index = 0;
		// Zero makes the next paint draw everything and blocks input until that paint has run.
		xiyou_reFresh = 0;
		rect_miaoshu.setRect(screen_offx + 88, screen_offy + 110, 143, 80);
		for (int i = 0; i < rect_zh.length; i++) {
			rect_zh[i].setRect(screen_offx + 61, screen_offy + 225 + i * 14, 149, 14);
		}
		// 30 and 31 map to register and login; any other value is used as a mode directly, so 3
		// opens the list.
		if (modType == 30) {
			modType = USERMOD_TYPE_REGISTER;
		} else if (modType == 31) {
			modType = USERMOD_TYPE_LOGIN;
		}
		setType(modType);
	}

	public static final void destroy() {
	}

}

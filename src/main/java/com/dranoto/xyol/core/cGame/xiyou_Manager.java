package com.dranoto.xyol.core.cGame;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import com.dranoto.xyol.android_vn14.R;
import com.dranoto.xyol.core.ability.Basicable;
import com.dranoto.xyol.core.ability.Drawable;
import com.dranoto.xyol.core.ability.IOable;
import com.dranoto.xyol.core.ability.Netable;

/** The platform's abilities, the game's entry points and the current screen. */
public class xiyou_Manager extends SuperMethod {
	private static Basicable basicable;
	private static Drawable drawable;
	private static IOable ioable;
	private static Netable netable;

	/** 1 the main menu, 30 register, 31 login. */
	static int gameState = 0;

	public static final void registerAbility_Inputable(Basicable _basicable) {
		basicable = _basicable;
	}

	public static final void registerAbility_Drawable(Drawable _drawable) {
		drawable = _drawable;
	}

	public static final void registerAbility_IOable(IOable _ioable) {
		ioable = _ioable;
	}

	public static final void registerAbility_Netable(Netable _netable) {
		netable = _netable;
	}

	public static final Basicable getAbility_Basicable() {
		return basicable;
	}

	public static final Drawable getAbility_Drawable() {
		return drawable;
	}

	public static final IOable getAbility_IOable() {
		return ioable;
	}

	public static final Netable getAbility_Netable() {
		return netable;
	}

	public static final void setPlatformData(int width, int height, int ver, float scale) {
		SCREEN_WIDTH = width;
		SCREEN_HEIGHT = height;
		SCREEN_CENTRE_X = width / 2;
		screen_offx = (width - 240) / 2;
		screen_offy = (height - 320) / 2;
		XY_CLN_VER = ver;
		MAP_SCALE = scale;
	}

	public static final void xiyouGameInit() {
		xiyou_update = 0;
		xiyou_net_wait = false;
		msgBox_id = -1;
		xiyou_GIF.gif_initArray();
		change_GameState(1);
	}

	public static final void paintXiyouGame() {
		xiyou_update++;
		switch (gameState) {
		case 1:
			MenuMod.paint();
			break;
		case 30:
		case 31:
			UserMod.paint();
			break;
		}
		xiyou_GIF.gif_paintArray(0);
		if (msgBox_id >= 0) {
			paintClientMsgBox();
		}
	}

	public static final void xiyouGameWinKeyHandler(int data, int type, int p1, int p2) {
		if (msgBox_id >= 0) {
			clientMsgBoxKeyHandler(type, p1, p2);
			return;
		}
		switch (gameState) {
		case 1:
			MenuMod.winKeyHandler(data, type, p1, p2);
			break;
		case 30:
		case 31:
			UserMod.winKeyHandler(data, type, p1, p2);
			break;
		}
	}

	/** The text that the input dialog's OK gives. */
	public static final void getInputable(String text) {
		if (gameState == 30 || gameState == 31) {
			UserMod.inputString(text);
		}
	}

	/** Cancel keeps every field as it was; the dialog then asks for a whole repaint. */
	public static final void inputableCancel() {
	}

	public static final void xy_ui_flush() {
		xiyou_reFresh = 100;
	}

	// ---------- message box

	private static void paintClientMsgBox() {
		int x = SCREEN_CENTRE_X - 100;
		int y = SCREEN_HEIGHT / 2 - 50;
		xy_drawRect(x, y, 200, 100, 0x212b30);
		drawRectangle(x, y, 200, 100, 0xcfa79f);
		drawTextLeft(msgBox_text, x + 6, y + 6, getRectTemp(x + 6, y + 6, 188, 88), 0xffffff, 2, 0);
		xy_drawRect(0, SCREEN_HEIGHT - 26, SCREEN_WIDTH, 26, 0x000000);
		drawTextCenter9(msgBox_left, 32, SCREEN_HEIGHT - 20, 0xffffff, 0);
		drawTextCenter9(msgBox_right, SCREEN_WIDTH - 32, SCREEN_HEIGHT - 20, 0xffffff, 0);
	}

	/** The left soft key, the centre key or a tap on the bottom-left quarter give 1; the right soft key, Back or the bottom-right quarter 0. */
	private static void clientMsgBoxKeyHandler(int type, int p1, int p2) {
		if (type == 0) {
			if (p1 == 17 || p1 == 20) {
				closeClientMsgBox(1);
			} else if (p1 == 18 || p1 == 31) {
				closeClientMsgBox(0);
			}
		} else if (type == 2) {
			if (isInRectangle(getRectTemp(0, SCREEN_HEIGHT - 30, SCREEN_WIDTH / 4, 30), p1, p2)) {
				closeClientMsgBox(1);
			} else if (isInRectangle(getRectTemp(SCREEN_WIDTH / 4 * 3, SCREEN_HEIGHT - 30, SCREEN_WIDTH / 4, 30), p1, p2)) {
				closeClientMsgBox(0);
			}
		}
	}

	private static void closeClientMsgBox(int keyB) {
		int id = msgBox_id;
		msgBox_id = -1;
		xy_ui_flush();
		if (id == 911) {
			UserMod.closeClientMsgBox(keyB);
		}
	}

	// ---------- network

	/**
	 * The server's reply (command, result, text), or null when the connection failed. Login (2)
	 * and register (6) show the text; on success (result 1) the account is saved first, on a
	 * refusal the text is shown in box 911.
	 */
	public static final void receiveXiyouData(byte[] data) {
		if (data != null) {
			try {
				DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
				int cmd = dis.readInt();
				int result = dis.readInt();
				String text = dis.readUTF();
				if (cmd == 2 || cmd == 6) {
					if (result == 1) {
						saveAccount(net_strs[0], net_strs[1]);
					}
					showClientMsgBox(text, XIYOU_LOADSTR(R.string.STR_XY_QD), null, result == 1 ? 0 : 911);
				}
				xiyou_net_wait = false;
				return;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		showClientMsgBox(XIYOU_LOADSTR(R.string.STR_NET_ERROR), XIYOU_LOADSTR(R.string.STR_XY_QD), null, 0);
		xiyou_net_wait = false;
	}

	/** ACCOUNT and PASSWORD, and the slots _0.._2 holding the last three distinct accounts, newest in slot 0. */
	static void saveAccount(String account, String password) {
		IOable io = getAbility_IOable();
		io.setDataKV("ACCOUNT", account);
		io.setDataKV("PASSWORD", password);
		String[] accs = { account, null, null };
		String[] pass = { password, null, null };
		int n = 1;
		for (int i = 0; i < 3 && n < 3; i++) {
			String a = io.getDataByKey("ACCOUNT_" + i);
			if (a != null && !a.equals(account)) {
				accs[n] = a;
				pass[n] = io.getDataByKey("PASSWORD_" + i);
				n++;
			}
		}
		for (int i = 0; i < n; i++) {
			io.setDataKV("ACCOUNT_" + i, accs[i]);
			io.setDataKV("PASSWORD_" + i, pass[i]);
		}
	}
}

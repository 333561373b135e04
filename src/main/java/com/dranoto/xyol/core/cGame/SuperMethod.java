package com.dranoto.xyol.core.cGame;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Hashtable;

import com.dranoto.xyol.android_vn14.Game_Canvas;
import com.dranoto.xyol.core.ability.Drawable;
import com.dranoto.xyol.core.ability.IOable;
import com.dranoto.xyol.core.beans.GIF;
import com.dranoto.xyol.core.model.BmpInfo;
import com.dranoto.xyol.core.model.Rect;

/**
 * The state and the helpers that every screen shares. All coordinates are logical; drawing goes
 * through the Drawable ability.
 */
public class SuperMethod {
	public static int SCREEN_WIDTH = 240;
	public static int SCREEN_HEIGHT = 320;
	public static int SCREEN_CENTRE_X = 120;
	/** The screens are laid out for 240x320 and centred by these offsets. */
	public static int screen_offx = 0;
	public static int screen_offy = 0;
	public static int XY_CLN_VER = 0;
	public static float MAP_SCALE = 1f;
	public static boolean IS_PAINT_MAP = false;
	/** Counts the frames painted. */
	public static int xiyou_update = 0;
	public static int xiyou_reFresh = 0;
	/** Set while a request waits for its reply: input waits and the spinner shows. */
	public static boolean xiyou_net_wait = false;
	public static int isFirstLogin = 0;

	/** The open message box, or -1; its texts. */
	static int msgBox_id = -1;
	static String msgBox_text;
	static String msgBox_left;
	static String msgBox_right;
	/** The strings of the last request sent. */
	static String[] net_strs = new String[3];

	/** Loaded animations by actID: {image, {frame width, frame height, frames of each action...}}. */
	private static final Hashtable<Integer, Object[]> lstack = new Hashtable<Integer, Object[]>();

	private static final Rect rect_temp = new Rect(0, 0, 0, 0);

	public static final String XIYOU_LOADSTR(int id) {
		return Game_Canvas.getStr(id);
	}

	private static Drawable g() {
		return xiyou_Manager.getAbility_Drawable();
	}

	// ---------- shapes

	protected static final void xy_drawRect(int x, int y, int w, int h, int color) {
		g().drawRectArea(x, y, w, h, color);
	}

	protected static final void drawRectangle(int x, int y, int w, int h, int color) {
		g().drawRectLine(x, y, w, h, color);
	}

	protected static final void drawRectXY(int x, int y, int w, int h, int color) {
		drawRectangle(x, y, w, h, color);
	}

	/** The colour that the draw calls take (0xRRGGBB), at RGB565 precision. */
	protected static final int RGB2PIXEL565(int r, int g, int b) {
		return ((r & 0xf8) << 16) | ((g & 0xfc) << 8) | (b & 0xf8);
	}

	protected static final void drawButton3D(int x, int y, int w, int h, int color, boolean isDown) {
		int light = isDown ? 0x101010 : 0xc8c8c8;
		int dark = isDown ? 0xc8c8c8 : 0x101010;
		xy_drawRect(x, y, w, h, color);
		g().drawLine(x, y, x + w - 1, y, light);
		g().drawLine(x, y, x, y + h - 1, light);
		g().drawLine(x, y + h - 1, x + w - 1, y + h - 1, dark);
		g().drawLine(x + w - 1, y, x + w - 1, y + h - 1, dark);
	}

	/** A separator of the given number of lines across the screen from x. */
	protected static final void paintChatB_Line(int x, int y, int lines) {
		for (int i = 0; i < lines; i++) {
			g().drawLine(x, y + i, SCREEN_WIDTH, y + i, i % 2 == 0 ? 0xcfa79f : 0x704551);
		}
	}

	/** The lines on both sides of the title plate. */
	protected static final void paintTIT_4(int y) {
		g().drawLine(0, y, SCREEN_CENTRE_X - 70, y, 0xcfa79f);
		g().drawLine(SCREEN_CENTRE_X + 70, y, SCREEN_WIDTH, y, 0xcfa79f);
	}

	/** The bar ornament at x1 and, mirrored, at x2. */
	protected static final void paintTIT_2(int x1, int x2, int y) {
		paintTIT_2(x1, x2, y, 0, 256);
	}

	protected static final void paintTIT_2(int x1, int x2, int y, int rop1, int rop2) {
		img_DrawTransMap(29, x1, y, 32, 18, rop1, 0, 0);
		img_DrawTransMap(29, x2, y, 32, 18, rop2, 0, 0);
	}

	// ---------- sheets

	/** The sheet from (sx, sy) to its end. */
	protected static final void img_Draw(int bmpID, int x, int y, int rop, int sx, int sy) {
		BmpInfo b = g().getBmpSt(bmpID);
		if (b != null) {
			img_DrawTransMap(bmpID, x, y, b.width - sx, b.height - sy, rop, sx, sy);
		}
	}

	protected static final void img_DrawTrans(int bmpID, int x, int y, int rop, int sx, int sy) {
		img_Draw(bmpID, x, y, rop, sx, sy);
	}

	/** The w x h piece at (sx, sy) of the sheet. */
	protected static final void img_DrawTransMap(int bmpID, int x, int y, int w, int h, int rop, int sx, int sy) {
		BmpInfo b = g().getBmpSt(bmpID);
		if (b != null) {
			g().bitmapShowDAC(b.pData, x, y, b.width, w, h, rop, sx, sy);
		}
	}

	/** Tiles the band (x, y, w, h) with the sheet's tile_w x tile_h piece, scrolled left by scroll. */
	protected static final void xy_draw_img_roll(int bmpID, int x, int y, int w, int h, int tile_w, int tile_h, int scroll, int rop) {
		int dx = x;
		int sx = scroll % tile_w;
		while (dx < x + w) {
			int piece = Math.min(tile_w - sx, x + w - dx);
			img_DrawTransMap(bmpID, dx, y, piece, Math.min(h, tile_h), rop, sx, 0);
			dx += piece;
			sx = 0;
		}
	}

	protected static final void rm_resFreeBmpsByPrio(int prio) {
		g().freeBmpSt();
	}

	// ---------- text

	protected static final void drawString(String str, int x, int y, Rect rect, int color, int flag) {
		g().drawString(str, x, y, rect, color, flag);
	}

	protected static final void drawTextLeft(String str, int x, int y, Rect rect, int color, int flag, int font) {
		g().drawTextLeft(str, x, y, rect, color, flag, font);
	}

	protected static final void xy_drawTextLeft(String str, int x, int y, int color) {
		g().drawTextLeft(str, x, y, null, color, 0, 0);
	}

	protected static final void drawTextRight(String str, int x, int y, int color) {
		g().drawTextRight(str, x, y, null, color, 0, 0);
	}

	protected static final void drawTextCenter(String str, int x, int y, int color) {
		xy_drawTextLeft(str, x - g().getStringWidth(str) / 2, y, color);
	}

	/** Centred text over a one-pixel border: the eight neighbours in borderColor, then the text. */
	protected static final void drawTextCenter9(String str, int x, int y, int color, int borderColor) {
		for (int i = 0; i < 9; i++) {
			if (i != 4) {
				drawTextCenter(str, x + i % 3 - 1, y + i / 3 - 1, borderColor);
			}
		}
		drawTextCenter(str, x, y, color);
	}

	protected static final void drawTextCenterB(String str, int x, int y, int color) {
		drawTextCenter9(str, x, y, color, 0x000000);
	}

	// ---------- areas

	protected static final boolean isInRectangle(Rect r, int x, int y) {
		return x >= r.x && x < r.x + r.w && y >= r.y && y < r.y + r.h;
	}

	/** A shared rect, good until the next call. */
	protected static final Rect getRectTemp(int x, int y, int w, int h) {
		rect_temp.setRect(x, y, w, h);
		return rect_temp;
	}

	protected static final int getScreenXByMapPosX(int map_x) {
		return map_x + screen_offx;
	}

	protected static final int getScreenYByMapPosY(int map_y) {
		return map_y + screen_offy;
	}

	// ---------- game

	protected static final void change_GameState(int state) {
		xiyou_Manager.gameState = state;
		switch (state) {
		case 1:
			MenuMod.init();
			break;
		case 30:
		case 31:
			UserMod.init(state);
			break;
		}
	}

	/**
	 * Encodes a request (the command, five numbers, three strings) and hands it to the Netable
	 * ability; the reply comes back through xiyou_Manager.receiveXiyouData.
	 */
	protected static final void sendXiyouData(int cmd, int p1, int p2, int p3, int p4, int p5, String s1, String s2, String s3, boolean isWait) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);
		net_strs = new String[] { s1, s2, s3 };
		try {
			for (int v : new int[] { cmd, p1, p2, p3, p4, p5 }) {
				dos.writeInt(v);
			}
			for (String s : net_strs) {
				dos.writeUTF(s == null ? "" : s);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (isWait) {
			xiyou_net_wait = true;
		}
		xiyou_Manager.getAbility_Netable().sendData(bos.toByteArray());
	}

	protected static final void showClientMsgBox(String text, String left, String right, int id) {
		msgBox_text = text;
		msgBox_left = left;
		msgBox_right = right;
		msgBox_id = id;
	}

	protected static final void xiyou_showLocalInput(String tit, String txt, int type, int len) {
		xiyou_Manager.getAbility_Basicable().xiyou_showLocalInput(tit, txt, type, len);
	}

	// ---------- animations

	protected static final void memset(GIF gif) {
		gif.showID = 0;
		gif.actID = 0;
		gif.actionID = 0;
		gif.face_to = 0;
		gif.screen_x = 0;
		gif.screen_y = 0;
		gif.loop = 0;
		gif.isAutoDel = false;
		gif.posType = 0;
		gif.frameIndex = 0;
		gif.max_frmae = 0;
		gif.isShowFinished = false;
		gif.isShowScreen = false;
		gif.layer = 0;
		gif.actGamePlayer = null;
		gif.fighter = null;
	}

	protected static final void memset(GIF[] gifs) {
		for (int i = 0; i < gifs.length; i++) {
			if (gifs[i] == null) {
				gifs[i] = new GIF();
			}
			memset(gifs[i]);
		}
	}

	/**
	 * Reads the game file act_[actID].dat once, from the assets or else the records: a text of the
	 * image name under pic/, the frame width and height, then the frame count of each action. Frame
	 * f of action a is the piece at (f * width, a * height).
	 */
	private static Object[] loadAct(int actID) {
		Object[] act = lstack.get(actID);
		if (act == null) {
			act = new Object[2];
			String name = "act_" + actID + ".dat";
			IOable io = xiyou_Manager.getAbility_IOable();
			if (io.fileState(name)) {
				byte[] data = io.readFile(name);
				if (data == null) {
					data = io.readFileDB(name);
				}
				String[] tok = new String(data).trim().split("\\s+");
				int[] info = new int[tok.length - 1];
				for (int i = 0; i < info.length; i++) {
					info[i] = Integer.parseInt(tok[i + 1]);
				}
				act[0] = g().createImage(tok[0]);
				act[1] = info;
			}
			lstack.put(actID, act);
		}
		return act;
	}

	protected static final int getActFrameLength(int actID, int actionID) {
		int[] info = (int[]) loadAct(actID)[1];
		if (info == null || actionID < 0 || actionID + 2 >= info.length) {
			return 0;
		}
		return info[actionID + 2];
	}

	/**
	 * Draws the frame (modulo the frame count) centred on (x, y), mirrored when face_to is not 0;
	 * through the map path when isShowScreen is false.
	 */
	protected static final void paintAction(int actID, int actionID, int frame, int face_to, int x, int y, boolean isShowScreen) {
		int frames = getActFrameLength(actID, actionID);
		if (frames <= 0) {
			return;
		}
		Object[] act = loadAct(actID);
		int w = ((int[]) act[1])[0];
		int h = ((int[]) act[1])[1];
		IS_PAINT_MAP = !isShowScreen;
		g().bitmapShowDAC(act[0], x - w / 2, y - h / 2, w * frames, w, h, face_to == 0 ? 0 : 256, (frame % frames) * w, actionID * h);
		IS_PAINT_MAP = false;
	}

	protected static final void destroyLStackSrc() {
		lstack.clear();
	}
}

package com.dranoto.xyol.core.adapter;

import com.dranoto.xyol.android_vn14.R;

/**
 * The sheets, by index: BMP_ID the drawable at scale 1, BMP the file under assets res_2/ for
 * scaled screens, BmpInfo the row {width, height, index} in logical pixels. Indexes that no
 * screen draws have no sheet.
 */
public final class BMP {
	private static final int SHEETS = 63;

	public static final int[] BMP_ID = new int[SHEETS];
	public static final String[] BMP = new String[SHEETS];
	public static final int[][] BmpInfo = new int[SHEETS][];

	private static void sheet(int index, int id, int width, int height) {
		BMP_ID[index] = id;
		BMP[index] = "bmp_" + index + ".png";
		BmpInfo[index] = new int[] { width, height, index };
	}

	static {
		sheet(5, R.drawable.bmp_5, 86, 26);
		sheet(29, R.drawable.bmp_29, 72, 34);
		sheet(30, R.drawable.bmp_30, 29, 30);
		sheet(36, R.drawable.bmp_36, 134, 22);
		sheet(62, R.drawable.bmp_62, 20, 40);
	}
}

/*
 * Defines the drawing calls that the shared game code makes through xiyou_Manager. SuperMethod
 * looks up sheets by index with getBmpSt and skips the draw when it returns null. Text measures
 * take a font number, or use the default font when they take none.
 */
package com.dranoto.xyol.core.ability;

import com.dranoto.xyol.core.model.BmpInfo;
import com.dranoto.xyol.core.model.Rect;

/** Images, text and shapes, in logical coordinates; images are platform objects. */
public interface Drawable {
	Object createImage(String fileName);

	Object createImage(byte[] src, int start, int end);

	BmpInfo getBmpSt(int bmpID);

	void freeBmpSt();

	int getTextWidth(String pcText, int _font);

	int getTextHeight(int _font);

	int getTextRow(String pcText, int _font, int w);

	int getStringWidth(String pcText);

	int getStringHeight();

	int getStringRow(String pcText, int w);

	void drawString(String text, int x, int y, Rect rect, int color, int flag);

	void drawTextLeft(String pcText, int x, int y, Rect rect, int color, int flag, int font);

	void drawTextRight(String pcText, int x, int y, Rect rect, int color, int flag, int font);

	void drawPoint(int x, int y, int color);

	void drawLine(int x1, int y1, int x2, int y2, int color);

	void drawRectLine(int x, int y, int w, int h, int color);

	void drawRectArea(int x, int y, int w, int h, int color);

	/**
	 * Draws a w x h piece from (sx, sy) of an image whose full width is mw; SuperMethod passes the
	 * sheet width, and paintAction passes frame width times frame count. A rop of 256 mirrors the
	 * piece.
	 */
	void bitmapShowDAC(Object image, int x, int y, int mw, int w, int h, int rop, int sx, int sy);

	void bitmapShowDAC_Scale(Object image, float x, float y, float w, float h, float scale, int rop);

	void setMapShow();
}

/*
 * Checks Game_Canvas's drawing calls on the real activity by reading pixels back from screen(). It
 * covers the sheet cache filled by getBmpSt and emptied by freeBmpSt, the larger sheets and
 * thicker shapes at screen scale 2, the transforms bitmapShowDAC applies to a small two-colour
 * frame, and drawTextLeft's wrapping flag.
 */
package com.dranoto.xyol.core.cGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.dranoto.xyol.core.model.BmpInfo;
import com.dranoto.xyol.core.model.Rect;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class DrawTest extends GameCase {

	@Test
	public void sheetsLoadOnceAndFreeBmpStFreesThem() {
		// Emptying the cache first makes the next getBmpSt call load the sheet itself.
		gc.freeBmpSt();
		BmpInfo b = gc.getBmpSt(36);
		Bitmap bm = (Bitmap) b.pData;
		assertEquals(134 + "x" + 22, bm.getWidth() + "x" + bm.getHeight());
		// A second call returns the cached object, not a new load.
		assertSame(b, gc.getBmpSt(36));
		gc.freeBmpSt();
		// freeBmpSt recycles the loaded bitmap, and the next request builds a new BmpInfo.
		assertTrue(bm.isRecycled());
		assertNotSame(b, gc.getBmpSt(36));
	}

	@Test
	@Config(qualifiers = "w480dp-h800dp-mdpi")
	public void atScale2SheetsComeFromRes2AndShapesDoubleAndThicken() {
		gc.freeBmpSt();
		Bitmap bm = (Bitmap) gc.getBmpSt(36).pData;
		// At scale 2 the sheet is exactly twice the 134x22 one.
		assertEquals(268 + "x" + 44, bm.getWidth() + "x" + bm.getHeight());
		assertEquals(0x6b4423, bm.getPixel(100, 20) & 0xffffff);
		gc.drawRectArea(10, 10, 5, 5, 0xff0000);
		gc.drawLine(30, 10, 40, 10, 0x00ff00);
		Bitmap shot = screen();
		// The 5x5 rect at (10, 10) covers device 20..29 at scale 2, so 29 is red and 30 is already
		// outside.
		assertEquals(0xff0000, shot.getPixel(29, 29) & 0xffffff);
		assertEquals(0, shot.getPixel(30, 30) & 0xffffff);
		// The line from x 30 to 40 on y 10 lands on device x 60..80, y 20; finding green at y 21
		// shows it is two device pixels thick.
		assertEquals(0x00ff00, shot.getPixel(70, 21) & 0xffffff);
	}

	@Test
	public void spriteFramesDrawInEachTransform() {
		// a 4x2 frame, red on the left half, blue on the right
		Bitmap src = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
		src.eraseColor(0xff0000ff);
		for (int x = 0; x < 2; x++) {
			for (int y = 0; y < 2; y++) {
				src.setPixel(x, y, 0xffff0000);
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		src.compress(Bitmap.CompressFormat.PNG, 100, png);
		// createImage decodes the PNG bytes, from offset 0 for the stream's full length.
		Object img = gc.createImage(png.toByteArray(), 0, png.size());
		// rop, then the colour at (10, 10) and at the frame's far end: (13, 10), or (10, 13) when turned
		int[][] cases = { { 0, 0xff0000, 0x0000ff }, { 256, 0x0000ff, 0xff0000 }, { 1024, 0x0000ff, 0xff0000 }, { 768, 0xff0000, 0x0000ff },
				{ 1280, 0x0000ff, 0xff0000 } };
		for (int[] c : cases) {
			gc.drawRectArea(0, 0, 40, 40, 0);
			gc.bitmapShowDAC(img, 10, 10, 4, 4, 2, c[0], 0, 0);
			Bitmap shot = screen();
			boolean turned = c[0] == 768 || c[0] == 1280;
			assertEquals("rop " + c[0], c[1], shot.getPixel(10, 10) & 0xffffff);
			assertEquals("rop " + c[0], c[2], shot.getPixel(turned ? 10 : 13, turned ? 13 : 10) & 0xffffff);
			// nothing outside the frame
			assertEquals("rop " + c[0], 0, shot.getPixel(turned ? 12 : 14, turned ? 10 : 12) & 0xffffff);
		}
		// the frame at sx 2 is the blue half alone
		gc.drawRectArea(0, 0, 40, 40, 0);
		// With width 2 and sx 2, only the right, blue half of the source is copied.
		gc.bitmapShowDAC(img, 10, 10, 4, 2, 2, 0, 2, 0);
		assertEquals(0x0000ff, screen().getPixel(10, 10) & 0xffffff);
	}

	@Test
	public void flag2WrapsTextInsideItsRect() {
		// Index 0 counts lit pixels for flag 0, and index 1 for flag 2.
		int[] rowsLit = new int[2];
		for (int flag = 0; flag <= 2; flag += 2) {
			gc.drawRectArea(0, 0, 100, 100, 0);
			gc.drawTextLeft("aaaa bbbb cccc", 10, 10, new Rect(10, 10, 40, 60), 0xffffff, flag, 0);
			Bitmap shot = screen();
			for (int x = 10; x < 50; x++) {
				// y 26..37 is the band below the first text line: flag 0 keeps the text on one
				// line and leaves it dark, while flag 2 wraps words into it.
				for (int y = 26; y < 38; y++) {
					rowsLit[flag / 2] += (shot.getPixel(x, y) & 0xffffff) != 0 ? 1 : 0;
				}
			}
		}
		assertEquals(0, rowsLit[0]);
		assertTrue(rowsLit[1] > 10);
	}
}

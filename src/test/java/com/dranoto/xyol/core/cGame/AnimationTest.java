/*
 * Checks the animation list in xiyou_GIF by painting real frames through GameCase. An animation is
 * built with gif_creat, entered under its id with gif_addInArray, then drawn and advanced once per
 * frame(). The spinner's frame number is read back by probing the one quadrant that frame lights.
 * The tests cover loop counts, replacing an entry by id, position types, the login screen's wait
 * spinner and paintAction's map path at MAP_SCALE.
 */
package com.dranoto.xyol.core.cGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.dranoto.xyol.core.beans.Fighter;
import com.dranoto.xyol.core.beans.GIF;
import com.dranoto.xyol.core.beans.Map_User_Info;

import org.junit.Test;

/** The spinner 9900011: four 12x12 frames, each a 6x6 square in the next quadrant. */
public class AnimationTest extends GameCase {
	private static final int YELLOW = 0xffdc3c;
	/**
	 * Top-left offset of frame f's lit 6x6 square inside the 12x12 frame, in frame order.
	 */
	private static final int[][] QUADRANT = { { 0, 0 }, { 6, 0 }, { 6, 6 }, { 0, 6 } };

	/** Frame f of the spinner centred on logical (x, y) shows. */
	private void assertFrame(int f, int x, int y) {
		// A frame centred on x spans x-6 to x+5, so x - 3 + offset is the middle of frame f's
		// square; for frame 2 at (100, 100) the probe is (103, 103).
		assertEquals("frame " + f, YELLOW, pixel(x - 3 + QUADRANT[f][0], y - 3 + QUADRANT[f][1]));
	}

	@Test
	public void theLoopPaintsAnAddedAnimationOverItsFramesAndRemovesItAfterItsLoops() {
		frame();
		GIF gif = xiyou_GIF.gif_creat(7, 9900011, 0, 0, 100, 100);
		assertEquals(4, gif.max_frmae);
		// A loop count of 2 gives two passes of four frames, so the entry is gone after the eighth
		// paint.
		xiyou_GIF.gif_addInArray(gif, 2, true);
		// The entry is still listed before each paint, and the frame shown runs 0, 1, 2, 3 twice.
		for (int f = 0; f < 8; f++) {
			assertSame(gif, xiyou_GIF.gif_getInArray(7));
			frame();
			assertFrame(f % 4, 100, 100);
		}
		assertNull(xiyou_GIF.gif_getInArray(7));
	}

	@Test
	public void loopZeroFinishesAfterOnePassAndANegativeLoopNever() {
		frame();
		GIF once = xiyou_GIF.gif_creat(1, 9900011, 0, 0, 50, 50);
		GIF always = xiyou_GIF.gif_creat(2, 9900011, 0, 0, 150, 50);
		// Twelve frames are three passes: loop 0 stops after the first, while -1 keeps both its
		// flag and its entry alive.
		xiyou_GIF.gif_addInArray(once, 0, false);
		xiyou_GIF.gif_addInArray(always, -1, true);
		for (int f = 0; f < 12; f++) {
			frame();
		}
		assertTrue(once.isShowFinished);
		assertFalse(always.isShowFinished);
		assertTrue(xiyou_GIF.gif_isFinished(1));
		assertNull(xiyou_GIF.gif_getInArray(1));
		assertFalse(xiyou_GIF.gif_isFinished(2));
	}

	@Test
	public void addingAShownIdAgainReplacesItsEntryEvenPastAFreeSlot() {
		frame();
		xiyou_GIF.gif_addInArray(xiyou_GIF.gif_creat(1, 9900011, 0, 0, 50, 50), -1, false);
		xiyou_GIF.gif_addInArray(xiyou_GIF.gif_creat(2, 9900011, 0, 0, 150, 50), -1, false);
		// Deleting id 1 leaves a free slot ahead of id 2's entry.
		xiyou_GIF.gif_delInArray(1);
		// The second id 2 overwrites the existing entry rather than taking the free slot, so the
		// spinner at (150, 50) is no longer painted; (147, 47) is where its frame 0 square would
		// be.
		xiyou_GIF.gif_addInArray(xiyou_GIF.gif_creat(2, 9900011, 0, 0, 100, 150), -1, false);
		frame();
		assertFrame(0, 100, 150);
		assertNotEquals(YELLOW, pixel(147, 47));
	}

	@Test
	public void thePositionTypesPlaceTheAnimation() {
		// at 320x470 the map is offset like the screens, by (40, 75)
		Map_User_Info player = new Map_User_Info();
		player.map_x = 60;
		player.map_y = 20;
		Fighter fighter = new Fighter();
		fighter.screen_x = 200;
		fighter.screen_y = 300;
		// Each row is position type, given x and y, then the expected centre: type 0 keeps (30,
		// 40), type 1 adds the (40, 75) offset to get (70, 115), type 2 uses the player's map (60,
		// 20) plus the offset to get (100, 95), and type 3 takes the fighter's screen (200, 300)
		// as it stands.
		int[][] cases = { { 0, 30, 40, 30, 40 }, { 1, 30, 40, 70, 115 }, { 2, 0, 0, 100, 95 }, { 3, 0, 0, 200, 300 } };
		for (int[] c : cases) {
			GIF gif = xiyou_GIF.gif_creat(5, 9900011, 0, 0, c[1], c[2]);
			xiyou_GIF.gif_setVariablePos(gif, player, fighter, c[0]);
			xiyou_GIF.gif_addInArray(gif, -1, false);
			frame();
			assertFrame(0, c[3], c[4]);
		}
	}

	@Test
	public void theSpinnerTurnsOnTheLoginScreenWhileARequestWaitsAndItsEntryGoesAfter() {
		openLogin();
		// The spinner is entered at (20, 60), yet while a request waits it is drawn at (160, 455)
		// with the frame set by xiyou_update modulo 4.
		xiyou_GIF.gif_addInArray(xiyou_GIF.gif_creat(9900011, 9900011, 0, 0, 20, 60), -1, false);
		SuperMethod.xiyou_net_wait = true;
		for (int i = 0; i < 4; i++) {
			frame();
			assertFrame(SuperMethod.xiyou_update % 4, 160, 455);
		}
		assertNotNull(xiyou_GIF.gif_getInArray(9900011));
		SuperMethod.xiyou_net_wait = false;
		frame();
		// Once the wait flag clears, a single frame removes the entry.
		assertNull(xiyou_GIF.gif_getInArray(9900011));
	}

	@Test
	public void offScreenAnimationsDrawThroughTheMapPathAtMapScale() {
		// the screen is at scale 1; the map path places the frame at MAP_SCALE
		SuperMethod.MAP_SCALE = 2f;
		// frame 5 is frame 1, mirrored into the top-left quadrant: logical (94..100, 94..100)
		SuperMethod.paintAction(9900011, 0, 5, 1, 100, 100, false);
		// The map flag is off again after the call.
		assertFalse(SuperMethod.IS_PAINT_MAP);
		Bitmap shot = screen();
		// At MAP_SCALE 2, logical 94..100 becomes device 188..200, so (191, 191) is lit. (97, 97),
		// where scale 1 would put the frame, stays dark, and so does (203, 191), beyond the
		// mirrored quadrant.
		assertEquals(YELLOW, shot.getPixel(191, 191) & 0xffffff);
		assertEquals(0, shot.getPixel(97, 97) & 0xffffff);
		assertEquals(0, shot.getPixel(203, 191) & 0xffffff);
	}
}

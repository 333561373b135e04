/*
 * Drives the main menu through keys and taps, reading xiyou_Manager.gameState: 1 is the menu,
 * while 31 and 30 are the screens of its first and second items. One test selects the third item,
 * which ends the game and kills the process, and another counts lit pixels where the version text
 * is drawn.
 */
package com.dranoto.xyol.core.cGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

/** The default screen is 320x470: the 240x320 layout sits at (40, 75). */
public class MainMenuTest extends GameCase {

	@Test
	public void keysMoveWithWrapAndPick() {
		frame();
		assertEquals(1, xiyou_Manager.gameState);
		// One step down from the first item selects the second one, opening state 30.
		key(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(30, xiyou_Manager.gameState);
		key(KeyEvent.KEYCODE_BACK);
		assertEquals(1, xiyou_Manager.gameState);
		// Two steps up from the first item wrap around to that same second item, which fits a
		// three-item menu.
		key(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(30, xiyou_Manager.gameState);
	}

	@Test
	public void tapsPickAndBackReturns() {
		frame();
		tap(150, 210);
		assertEquals(31, xiyou_Manager.gameState);
		frame();
		// the bottom-right quarter of the login screen goes back
		tap(300, 460);
		assertEquals(1, xiyou_Manager.gameState);
		tap(150, 245);
		assertEquals(30, xiyou_Manager.gameState);
	}

	@Test
	public void exitEndsTheGame() {
		frame();
		assertFalse(gc.gameout);
		// One step up wraps to the last item, which exits.
		key(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_CENTER);
		assertTrue(gc.gameout);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void versionTextShows() {
		frame();
		android.graphics.Bitmap shot = screen();
		int lit = 0;
		// Raw device pixels near the bottom-left corner, where the version text is drawn.
		for (int x = 10; x < 60; x++) {
			for (int y = 452; y < 466; y++) {
				lit += (shot.getPixel(x, y) & 0xffffff) == 0 ? 0 : 1;
			}
		}
		assertTrue(lit > 20);
	}
}

/*
 * Starts the real game loop by firing the surface's created callbacks, then checks the logical
 * size and a pixel of the scaled main menu. It also runs setScreen over several device sizes and
 * checks the logical size and MAP_SCALE each one gives.
 */
package com.dranoto.xyol.core.cGame;

import static org.junit.Assert.assertEquals;

import android.view.SurfaceHolder;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSurfaceView;

public class StartTest extends GameCase {

	@Test
	@Config(qualifiers = "w480dp-h800dp-mdpi")
	public void surfaceStartsRunWhichPaintsTheMainMenuScaled() throws Exception {
		SurfaceHolder holder = gc.getHolder();
		for (SurfaceHolder.Callback callback : ((ShadowSurfaceView.FakeSurfaceHolder) holder).getCallbacks()) {
			// surfaceCreated starts the loop, which then runs until gameout is set.
			callback.surfaceCreated(holder);
		}
		// Polls for up to 4 s until three updates have run.
		for (int i = 0; i < 400 && SuperMethod.xiyou_update < 3; i++) {
			Thread.sleep(10);
		}
		gc.gameout = true;
		// Gives the loop thread time to see gameout and stop.
		Thread.sleep(100);
		assertEquals(240, SuperMethod.SCREEN_WIDTH);
		assertEquals(400, SuperMethod.SCREEN_HEIGHT);
		// the focused Login button, at logical (70, 40 + 130), drawn at scale 2
		assertEquals(0x704551, screen().getPixel(2 * 75, 2 * 173) & 0xffffff);
	}

	@Test
	public void setScreenPicksTheScaleAndLogicalSize() {
		// Each row is device width and height, then the expected logical width and height and
		// MAP_SCALE x 100, truncated. For example, 480x855 gives 240x428 at 2.0, and 360x540 gives
		// 320x480 at 1.12.
		int[][] cases = { { 240, 320, 240, 320, 100 }, { 480, 855, 240, 428, 200 }, { 960, 1280, 320, 427, 300 }, { 1080, 1920, 270, 480, 400 },
				{ 360, 540, 320, 480, 112 }, { 400, 800, 240, 480, 166 } };
		for (int[] c : cases) {
			gc.setScreen(c[0], c[1]);
			assertEquals(c[0] + "x" + c[1], c[2] + "x" + c[3] + "@" + c[4], SuperMethod.SCREEN_WIDTH + "x" + SuperMethod.SCREEN_HEIGHT + "@" + (int) (SuperMethod.MAP_SCALE * 100));
		}
	}
}

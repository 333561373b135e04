package com.dranoto.xyol.core.cGame;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dranoto.xyol.android_vn14.Game_Canvas;
import com.dranoto.xyol.android_vn14.XYOL_Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Opens the activity; frames are painted on the test's thread, input goes through Game_Canvas's handlers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameCase {
	protected XYOL_Activity activity;
	protected Game_Canvas gc;

	@Before
	public void open() {
		activity = Robolectric.buildActivity(XYOL_Activity.class).setup().get();
		gc = Game_Canvas.instent;
		// images cached at another test's screen scale go
		gc.freeBmpSt();
		SuperMethod.destroyLStackSrc();
	}

	@After
	public void close() {
		gc.gameout = true;
	}

	/** Hands queued input to the handler, then paints one frame, which delivers it. */
	protected void frame() {
		shadowOf(Looper.getMainLooper()).idle();
		gc.paint(null);
	}

	protected void key(int... keyCodes) {
		for (int code : keyCodes) {
			gc.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
			frame();
		}
	}

	/** A touch down at logical (x, y). */
	protected void tap(int x, int y) {
		gc.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x * scale(), y * scale(), 0));
		frame();
	}

	protected float scale() {
		return gc.getResources().getDisplayMetrics().widthPixels / (float) SuperMethod.SCREEN_WIDTH;
	}

	protected String str(int id) {
		return gc.getContext().getString(id);
	}

	/** From the main menu to the login screen. */
	protected void openLogin() {
		frame();
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		frame();
	}

	protected AlertDialog dialog() {
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog != null && dialog.isShowing());
		return dialog;
	}

	protected TextView field(AlertDialog dialog) {
		return (TextView) shadowOf(dialog).getView();
	}

	/** The centre key on the focused field: the dialog's title and text; the dialog is cancelled. */
	protected String ask() {
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		AlertDialog dialog = dialog();
		String seen = shadowOf(dialog).getTitle() + ":" + field(dialog).getText();
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		return seen;
	}

	protected void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		frame();
	}

	protected Bitmap screen() {
		Bitmap shot = Bitmap.createBitmap(gc.getResources().getDisplayMetrics().widthPixels, gc.getResources().getDisplayMetrics().heightPixels, Bitmap.Config.ARGB_8888);
		gc.onDraw(new Canvas(shot));
		return shot;
	}

	/** The colour at logical (x, y), without alpha. */
	protected int pixel(int x, int y) {
		return screen().getPixel((int) (x * scale()), (int) (y * scale())) & 0xffffff;
	}
}

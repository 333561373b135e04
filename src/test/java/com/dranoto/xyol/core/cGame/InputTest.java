/*
 * Drives the login screen's account field through the system dialog that the centre key opens. The
 * tests check the dialog's title and its 32-character limit, that OK hands over filtered text and
 * asks for a full repaint, that cancel keeps the old value, and which characters the filter lets
 * through.
 */
package com.dranoto.xyol.core.cGame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.InputFilter;
import android.view.KeyEvent;

import com.dranoto.xyol.android_vn14.R;

import org.junit.Test;

public class InputTest extends GameCase {

	@Test
	public void okHandsTheFilteredTextToTheFieldAndCancelLeavesIt() {
		openLogin();
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		AlertDialog dialog = dialog();
		assertEquals(str(R.string.STR_XY_ZHANGHAO), shadowOf(dialog).getTitle());
		// The first filter on the field is a length cap of 32.
		assertEquals(32, ((InputFilter.LengthFilter) field(dialog).getFilters()[0]).getMax());
		// The Chinese character is dropped while the Vietnamese letters stay, giving Nguyễn1.
		field(dialog).setText("Nguyễn中1");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// the whole screen is repainted on the next frame
		assertEquals(100, SuperMethod.xiyou_reFresh);
		assertEquals("Account:Nguyễn1", ask());

		key(KeyEvent.KEYCODE_DPAD_CENTER);
		dialog = dialog();
		field(dialog).setText("zzz");
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		// Cancel discards "zzz" and leaves the earlier value.
		assertEquals("Account:Nguyễn1", ask());
	}

	@Test
	public void theFilterKeepsPrintableAsciiAndVietnameseLettersOnly() {
		openLogin();
		// Each row is input then kept text: Chinese characters, spaces and tabs are removed, while
		// Vietnamese capitals and '~' pass.
		String[][] cases = { { "中ab", "ab" }, { "ab中", "ab" }, { "a中b中c", "abc" }, { "  x\ty ", "xy" }, { "ĐƯỜNG~", "ĐƯỜNG~" } };
		for (String[] c : cases) {
			key(KeyEvent.KEYCODE_DPAD_CENTER);
			AlertDialog dialog = dialog();
			field(dialog).setText(c[0]);
			click(dialog, DialogInterface.BUTTON_POSITIVE);
			assertEquals(c[0], "Account:" + c[1], ask());
		}
	}
}

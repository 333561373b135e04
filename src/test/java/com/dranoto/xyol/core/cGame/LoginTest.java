package com.dranoto.xyol.core.cGame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.dranoto.xyol.android_vn14.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The login screen at 320x470: account (100, 277), more (220, 277), password (100, 299), rows from (101, 300). */
public class LoginTest extends GameCase {

	@Test
	public void fieldsComeFromRecordsAndFocusWraps() {
		gc.setDataKV("ACCOUNT", "bob");
		gc.setDataKV("PASSWORD", "pw");
		openLogin();
		assertEquals("Account:bob", ask());
		key(KeyEvent.KEYCODE_DPAD_UP);
		assertEquals("Password:pw", ask());
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals("Account:bob", ask());
		key(KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals("Password:pw", ask());
	}

	@Test
	public void aTapFocusesAndASecondTapOpensTheDialog() {
		openLogin();
		tap(110, 305);
		assertEquals(0, dialogsShown());
		tap(110, 305);
		assertEquals("Password", shadowTitle());
	}

	@Test
	public void savedAccountsArePickedByTapOrCentreKey() {
		gc.setDataKV("ACCOUNT", "bob");
		for (int i = 0; i < 3; i++) {
			gc.setDataKV("ACCOUNT_" + i, "user" + i);
			gc.setDataKV("PASSWORD_" + i, "pass" + i);
		}
		openLogin();
		tap(230, 282);
		tap(230, 282);
		// the list is open: a tap focuses row 1, a second one picks it
		tap(120, 320);
		tap(120, 320);
		assertEquals("Account:user1", ask());
		key(KeyEvent.KEYCODE_DPAD_UP);
		assertEquals("Password:pass1", ask());
		key(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
		// the centre key picks the focused row 0
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals("Account:user0", ask());
		key(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
		// a tap outside the rows returns to login, with the fields read again from the records
		tap(20, 100);
		assertEquals("Account:bob", ask());
	}

	@Test
	public void anEmptyFieldShowsBox911WhoseKeysLeadOn() {
		// each way of closing the box, and the screen it leads to
		Runnable[] closers = { () -> key(KeyEvent.KEYCODE_SOFT_LEFT), () -> key(KeyEvent.KEYCODE_DPAD_CENTER), () -> tap(10, 460),
				() -> key(KeyEvent.KEYCODE_SOFT_RIGHT), () -> key(KeyEvent.KEYCODE_BACK), () -> tap(310, 460) };
		int[] leads = { 30, 30, 30, 31, 31, 31 };
		for (int i = 0; i < closers.length; i++) {
			xiyou_Manager.xiyouGameInit();
			openLogin();
			if (i % 2 == 0) {
				key(KeyEvent.KEYCODE_SOFT_LEFT);
			} else {
				tap(10, 460);
			}
			assertEquals(911, SuperMethod.msgBox_id);
			assertEquals(str(R.string.STR_XY_ZH_MM_ERR), SuperMethod.msgBox_text);
			assertEquals(str(R.string.STR_XY_QD), SuperMethod.msgBox_left);
			// keys meant for the screen go to the box
			key(KeyEvent.KEYCODE_DPAD_DOWN);
			assertEquals(31, xiyou_Manager.gameState);
			closers[i].run();
			assertEquals(-1, SuperMethod.msgBox_id);
			assertEquals(leads[i], xiyou_Manager.gameState);
		}
	}

	@Test
	public void registerStartsEmptyAndCapsTheFieldsAt32() {
		gc.setDataKV("ACCOUNT", "bob");
		frame();
		key(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
		frame();
		assertEquals(0, SuperMethod.isFirstLogin);
		assertEquals("Account:", ask());
		xiyou_Manager.getInputable("a23456789012345678901234567890123");
		key(KeyEvent.KEYCODE_SOFT_LEFT);
		assertEquals(911, SuperMethod.msgBox_id);
	}

	private int dialogsShown() {
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog() == null ? 0 : 1;
	}

	private String shadowTitle() {
		return shadowOf(dialog()).getTitle().toString();
	}
}

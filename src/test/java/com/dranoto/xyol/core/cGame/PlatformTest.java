/*
 * Checks Game_Canvas's two platform calls through Robolectric shadows. gotoURL must start an
 * ACTION_VIEW intent for the given link and set gameout only when its flag is true. sendSMS must
 * hand the number and text to the default SmsManager.
 */
package com.dranoto.xyol.core.cGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.SmsManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowSmsManager;

public class PlatformTest extends GameCase {

	@Test
	public void gotoURLStartsTheViewIntentThenExitsWhenAsked() {
		// With false, the intent is started and the game keeps running.
		gc.gotoURL("https://example.invalid/news", false);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.invalid/news", intent.getDataString());
		assertFalse(gc.gameout);
		gc.gotoURL("https://example.invalid/news", true);
		assertTrue(gc.gameout);
	}

	@Test
	public void sendSMSSendsThroughSmsManager() {
		gc.sendSMS("10086", "hello");
		// The shadow of the default SmsManager records the last text sent.
		ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("10086", sent.getDestinationAddress());
		assertEquals("hello", sent.getText());
	}
}

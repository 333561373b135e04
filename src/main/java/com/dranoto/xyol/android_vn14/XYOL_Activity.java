/*
 * Creates the game view, makes it the whole content and passes it the display's size in pixels. It
 * also opens links and sends text messages for the game.
 */
package com.dranoto.xyol.android_vn14;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.util.DisplayMetrics;

/**
 * The launcher: shows Game_Canvas full screen (the manifest's theme has no title bar) at the
 * display's pixel size.
 */
public class XYOL_Activity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Game_Canvas canvas = new Game_Canvas(this, this);
		setContentView(canvas);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		// The size is read after setContentView, so the canvas already exists when it gets its
		// size.
		canvas.setScreen(dm.widthPixels, dm.heightPixels);
	}

	public void gotoURL(String URL, boolean isExitGame)
	{
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URL)));

		// With isExitGame set, the game is ended after the link has been handed to a viewer.
		if (isExitGame)
		{
			Game_Canvas.instent.exitGame();
		}
	}

	public void sendSMS(String address, String smsContent)
	{
		SmsManager.getDefault().sendTextMessage(address, null, smsContent, null, null);
	}
}

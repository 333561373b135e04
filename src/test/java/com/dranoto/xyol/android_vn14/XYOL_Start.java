package com.dranoto.xyol.android_vn14;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.TextView;

import com.dranoto.xyol.core.cGame.SuperMethod;
import com.dranoto.xyol.stubs.GameServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The start: Robolectric is the phone. Opens XYOL_Activity at -Dscreen=WIDTHxHEIGHT (pixels),
 * creates its surface so that Game_Canvas.run() paints the frames, starts the game server's
 * stand-in at the address the client is set to, and plays the script in the file -Dscript:
 *   key NAME        press and release an Android key (KEYCODE_NAME: DPAD_UP, DPAD_CENTER, SOFT_LEFT, BACK...)
 *   tap X Y         touch down and up at screen pixels
 *   type TEXT       type into the open input dialog, then OK
 *   cancel          the open input dialog's Cancel
 *   wait N          wait N frames
 *   shot NAME       write the screen to -Dout (target/screens)/NAME.png
 *   server stop | server start | server delay MS
 * It plays the device's part only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class XYOL_Start
{
	private Game_Canvas	canvas;
	private int					width;
	private int					height;

	@Test
	public void start() throws Exception
	{
		String[] size = System.getProperty("screen", "240x320").split("x");
		width = Integer.parseInt(size[0]);
		height = Integer.parseInt(size[1]);
		RuntimeEnvironment.setQualifiers("w" + width + "dp-h" + height + "dp-mdpi");
		Robolectric.buildActivity(XYOL_Activity.class).setup();
		canvas = Game_Canvas.instent;
		int port = new URL(HttpConnectManager.net_SMOD_dst_URL).getPort();
		GameServer server = new GameServer(port);
		System.out.println("screen " + width + "x" + height + ", server stand-in at " + HttpConnectManager.net_SMOD_dst_URL);

		SurfaceHolder holder = canvas.getHolder();
		for (SurfaceHolder.Callback callback : ((ShadowSurfaceView.FakeSurfaceHolder) holder).getCallbacks())
		{
			callback.surfaceCreated(holder);
		}

		File out = new File(System.getProperty("out", "target/screens"));
		out.mkdirs();
		String script = System.getProperty("script");
		for (String line : script == null ? new String[] { "wait 5", "shot start" } : Files.readAllLines(Paths.get(script)).toArray(new String[0]))
		{
			String[] w = line.trim().split(" ", 2);
			if (w[0].length() == 0 || w[0].startsWith("#"))
			{
				continue;
			}
			System.out.println("> " + line.trim());
			if (w[0].equals("key"))
			{
				int code = KeyEvent.keyCodeFromString("KEYCODE_" + w[1]);
				canvas.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
				frames(2);
				canvas.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code));
				frames(2);
			}
			else if (w[0].equals("tap"))
			{
				String[] xy = w[1].split(" ");
				touch(MotionEvent.ACTION_DOWN, xy);
				frames(2);
				touch(MotionEvent.ACTION_UP, xy);
				frames(2);
			}
			else if (w[0].equals("type") || w[0].equals("cancel"))
			{
				AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
				if (dialog == null || !dialog.isShowing())
				{
					System.out.println("  no input dialog is open");
					continue;
				}
				TextView field = (TextView) shadowOf(dialog).getView();
				System.out.println("  dialog \"" + shadowOf(dialog).getTitle() + "\" holding \"" + field.getText() + "\"");
				if (w[0].equals("type"))
				{
					field.setText(w.length > 1 ? w[1] : "");
				}
				dialog.getButton(w[0].equals("type") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
				frames(2);
			}
			else if (w[0].equals("wait"))
			{
				frames(Integer.parseInt(w[1]));
			}
			else if (w[0].equals("shot"))
			{
				Bitmap shot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				synchronized (holder)
				{
					canvas.onDraw(new Canvas(shot));
				}
				File file = new File(out, w[1] + ".png");
				FileOutputStream fos = new FileOutputStream(file);
				shot.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.close();
				System.out.println("  wrote " + file);
			}
			else if (line.trim().equals("server stop"))
			{
				server.stop();
			}
			else if (line.trim().equals("server start"))
			{
				server = new GameServer(port);
			}
			else if (w[1].startsWith("delay "))
			{
				server.delay = Integer.parseInt(w[1].substring(6));
			}
			if (canvas.gameout)
			{
				System.out.println("  the game has ended");
				break;
			}
		}
		canvas.gameout = true;
		server.stop();
	}

	private void touch(int action, String[] xy)
	{
		long now = SystemClock.uptimeMillis();
		canvas.onTouchEvent(MotionEvent.obtain(now, now, action, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]), 0));
	}

	/** Hands the queued input on and waits until run() has painted n more frames. */
	private void frames(int n) throws InterruptedException
	{
		int target = SuperMethod.xiyou_update + n;
		for (int i = 0; i < 2000 && SuperMethod.xiyou_update < target && !canvas.gameout; i++)
		{
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}

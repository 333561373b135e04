package com.dranoto.xyol.android_vn14;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import com.dranoto.xyol.core.ability.Netable;
import com.dranoto.xyol.core.cGame.xiyou_Manager;

/**
 * Posts each request to net_SMOD_dst_URL on a thread of its own, and hands the reply (null when
 * the connection fails) to the game while parser_working holds the render loop.
 */
public class HttpConnectManager implements Netable
{
	public static String	XYOL_CHANNEL			= "android_vn14";
	public static String	net_SMOD_dst_URL	= "http://127.0.0.1:8080/xyol";
	public static int			cid								= 0;

	@Override
	public void sendData(final byte[] data)
	{
		new Thread()
		{
			public void run()
			{
				byte[] reply = null;
				try
				{
					HttpURLConnection conn = (HttpURLConnection) new URL(net_SMOD_dst_URL).openConnection();
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(20000);
					conn.setRequestProperty("Channel", XYOL_CHANNEL);
					OutputStream os = conn.getOutputStream();
					os.write(data);
					os.close();
					InputStream is = conn.getInputStream();
					reply = Game_Canvas.toByteArray(is);
					is.close();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}

				Game_Canvas canvas = Game_Canvas.instent;
				canvas.parser_working = true;
				synchronized (canvas.getHolder())
				{
					xiyou_Manager.receiveXiyouData(reply);
				}
				canvas.parser_working = false;
			}
		}.start();
	}
}

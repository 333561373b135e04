/*
 * Hosts the game on an Android SurfaceView: a render thread has the game paint one frame into an
 * offscreen bitmap, copies that bitmap to the surface, and sleeps to keep roughly 50 ms per frame.
 * Key and touch events from the UI are packed into Hashtable messages for m_handler, which keeps
 * one pending event in shared fields; paint hands that event to the game under the handler's lock.
 * The same object is the game's backend for drawing, text measuring, files and platform calls. It
 * converts the game's logical coordinates to bitmap pixels with scaleWidth and scaleHeight.
 * setScreen must run before the first frame, because it creates the offscreen bitmap and
 * initializes the game.
 */
package com.dranoto.xyol.android_vn14;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Region;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextPaint;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.EditText;
import android.widget.TextView;

import com.dranoto.xyol.core.ability.Basicable;
import com.dranoto.xyol.core.ability.Drawable;
import com.dranoto.xyol.core.ability.IOable;
import com.dranoto.xyol.core.adapter.BMP;
import com.dranoto.xyol.core.cGame.SuperMethod;
import com.dranoto.xyol.core.cGame.xiyou_Manager;
import com.dranoto.xyol.core.model.BmpInfo;
import com.dranoto.xyol.core.model.Rect;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Hashtable;

public class Game_Canvas extends SurfaceView implements SurfaceHolder.Callback, Runnable,Basicable,
														Drawable,IOable
{
	public static final int	XY_RES_TYPE = 1;
	/**
	 * Passed to xiyou_Manager.setPlatformData as the client version when setScreen runs.
	 */
	public static final int	XY_CLN_VER	= 140;

	/**
	 * Target frame length in milliseconds. After each frame, run sleeps for what is left of it,
	 * and at least 5 ms.
	 */
	public final static int			TIME_IN_FRAME		= 50;
	public static boolean	isShowDebug			= true;
	public static int					updata					= 0;

	///////////////////////////////
	public static int					WIDTH						= 240;
	/**
	 * WIDTH and HEIGHT are the logical screen size in game units that setScreen derives. The game
	 * draws in these units and the draw methods multiply them by the scale factors.
	 */
	public static int					HEIGHT					= 320;
	/**
	 * Physical size in pixels, taken as given by setScreen. The offscreen bitmap is created at
	 * this size.
	 */
	public static int					width						= 240;
	public static int					height					= 320;
	
	/**
	 * While false, getTextWidth measures with an Android Paint. When true, it counts GB2312 bytes
	 * with fixed widths.
	 */
	private static boolean		isUsed_HZK12		= false;

	private static Resources	resources				= null;

	/**
	 * Height-to-width ratio of the physical screen. setScreen sets it only in its fallback branch.
	 */
	private static float		scale						= 1.0f;

	/**
	 * Multipliers from logical units to bitmap pixels. Touch coordinates are divided by them.
	 * setScreen gives both the same value in every branch.
	 */
	private static float		scaleWidth			= 1.0f;
	private static float		scaleHeight			= 1.0f;
	/**
	 * Text size for screen text: 13 times the mean scale, so a scale of 2 gives 26.
	 */
	private static float		textSize				= 13f;
	/**
	 * Line height in logical units. It spaces wrapped text rows and is the value getTextHeight
	 * returns.
	 */
	private static float	ZI_HEI	= 13f + 1f;

	private static XYOL_Activity activity;

	/**
	 * Set by the constructor, so it refers to the most recently built view.
	 */
	public static Game_Canvas instent			= null;

	/**
	 * One Paint shared by the primitive draw methods. Each of them resets it before use, so no
	 * setting carries over between calls.
	 */
	private static Paint	mPaint						= new Paint();

	/**
	 * Holds the milliseconds the last frame took, not a frame rate.
	 */
	public static long		fps								= 0;

	/**
	 * Cache of asset directory listings, filled lazily by fileState. Slots 0–9 hold the
	 * digit-named folders and slot 10 holds the asset root.
	 */
	private static String[][]	files_dir				= new String[11][];

	private static AssetManager	am					= null;

	/**
	 * Bitmap cache indexed by bitmap id, the same length as BMP.BMP_ID. getBmpSt fills it lazily
	 * and freeBmpSt empties it.
	 */
	private static BmpInfo[]		bmp	= new BmpInfo[BMP.BMP_ID.length];

	/**
	 * 0 means nothing is pending, 1 means a key or touch event waits in type/p1/p2, and 2 means a
	 * text input dialog was requested. The handler sets it and paint clears it, both under the
	 * m_handler lock.
	 */
	private int			keyTouchType			= 0;

	/**
	 * Keys of the Hashtable carried in each message's obj for m_handler.
	 */
	private static final String KEY_TYPE = "KEY_TYPE";
	private static final String KEY_P1 = "KEY_P1";
	private static final String KEY_P2 = "KEY_P2";

	private static final String KEY_DATAS = "KEY_DATAS";

	private static final String KEY_INPUT_TIT = "KEY_INPUT_TIT";
	private static final String KEY_INPUT_TXT = "KEY_INPUT_TXT";
	private static final String KEY_INPUT_TYPE = "KEY_INPUT_TYPE";
	private static final String KEY_INPUT_LEN = "KEY_INPUT_LEN";

	/**
	 * The pending input event. type −1 means none. p1 and p2 hold the game key code twice for key
	 * events, or logical x and y for touch events.
	 */
	private int				type							= -1;
	private int				p1								= 0;
	private int				p2								= 0;
	
	/**
	 * A no-argument Handler binds to the Looper of the thread that builds this view, so these
	 * writes and the dialog creation run on that thread. what 1 carries an input event and what 2
	 * a text input request.
	 */
	private Handler	m_handler					= new Handler()
																			{
																				public void handleMessage(Message msg)
																				{
																					// A null message is ignored. Any other message must
																					// carry a Hashtable in obj.
																					if (msg == null)
																					{
																						return;
																					}
																					Hashtable<?, ?> data = ((Hashtable<?, ?>) msg.obj);
																					Object tmp;
																					
																					// Missing entries leave type −1 and zero
																					// coordinates. paint delivers an event only when
																					// type >= 0.
																					if (msg.what == 1)
																					{
																						int _type = -1;
																						int _p1 = 0;
																						int _p2 = 0;
																						
																						tmp = data.get(KEY_TYPE);
																						if (tmp != null)
																						{
																							_type = ((Integer) tmp).intValue();
																						}
																					
																						tmp = data.get(KEY_P1);
																						if (tmp != null)
																						{
																							_p1 = ((Integer) tmp).intValue();
																						}
																					
																						tmp = data.get(KEY_P2);
																						if (tmp != null)
																						{
																							_p2 = ((Integer) tmp).intValue();
																						}
																					
																						// Only one input event is held per frame. A new
																						// event is dropped while another is waiting, except
																						// type 3 (touch up), which replaces whatever is
																						// waiting. paint() consumes the event and sets type
																						// back to −1.
																						// paint() holds this handler while it delivers an event.
																						synchronized (this)
																						{
																							if (type < 0 || _type == 3)
																							{
																								type = _type;
																								p1 = _p1;
																								p2 = _p2;
																								keyTouchType = 1;
																							}
																						}
																					}
																					else if (msg.what == 2)
																					{
																						// Payload built by xiyou_showLocalInput. Missing
																						// entries leave a null title or text, type −1 and
																						// length 0.
																						String input_tit = null;
																						String input_txt = null;
																						int input_type = -1;
																						int input_len = 0;

																						tmp = data.get(KEY_INPUT_TIT);
																						if (tmp != null)
																						{
																							input_tit = tmp.toString();
																						}
																						tmp = data.get(KEY_INPUT_TXT);
																						if (tmp != null)
																						{
																							input_txt = tmp.toString();
																						}
																						tmp = data.get(KEY_INPUT_TYPE);
																						if (tmp != null)
																						{
																							input_type = ((Integer) tmp).intValue();
																						}
																						tmp = data.get(KEY_INPUT_LEN);
																						if (tmp != null)
																						{
																							input_len = ((Integer) tmp).intValue();
																						}

																						// The dialog opens only when the length is positive
																						// and the type is set. Setting keyTouchType to 2
																						// makes the next paint drop any event still pending.
																						if (input_len > 0 && input_type != -1)
																						{
																							keyTouchType = 2;
																							xiyou_showLocalInput2(input_tit, input_txt, input_type, input_len);
																						}
																					}
																					else
																					{
																						tmp = data.get(KEY_DATAS);
																						byte[] datas = null;
																						if (tmp != null)
																						{
																							datas = (byte[])tmp;
																						}
																						
																					}
																				}
																			};

	/**
	 * Packs an event into a what-1 message, so the pending-event fields are written on the
	 * handler's thread and not on the caller's. Callers here use type 0 for key down, 1 for key
	 * up, 2 for touch down, 3 for touch up and 12 for move.
	 */
	private void sendMessage_KEY( int _type, int _p1, int _p2)
	{
		Hashtable<String , Object> data = new Hashtable<String, Object>();
							
		data.put(KEY_TYPE, _type);
		data.put(KEY_P1, _p1);
		data.put(KEY_P2, _p2);
		
		Message a_message = new Message();
		a_message.obj = data;
		a_message.what = 1;
		m_handler.sendMessage(a_message);
	}
	
	// ----------
	private Thread				thread						= null;
	
	/**
	 * Set by the surface callbacks. While it is true, run sleeps in 100 ms steps and paint returns
	 * at once.
	 */
	public boolean isPause = false;
	
	/**
	 * Once true, run ends the process at the top of its next loop pass.
	 */
	public boolean gameout = false;

	/**
	 * Besides giving the canvas, the holder is the lock run holds across paint and posting.
	 */
	private SurfaceHolder		holder						= null;

	/**
	 * Offscreen frame at physical size. Every draw method writes here and onDraw copies it to the
	 * surface. setScreen creates both, so drawing before setScreen has no canvas.
	 */
	private Canvas				mCanvas						= null;
	private Bitmap				mBitmap						= null;
	
	/**
	 * Reused for each bitmap draw and reset first each time. temp is later loaded with a
	 * horizontal mirror, x' = −x.
	 */
	private Matrix				mMatrix						= new Matrix();
	private Matrix				temp							= new Matrix();

	/**
	 * While true, run skips painting and frame timing on each pass.
	 */
	public volatile boolean parser_working = false;

	/**
	 * Registers this view as the game's input, drawing and IO backend, and a new
	 * HttpConnectManager as its network backend. It also stores the static instent, activity and
	 * resources that later static helpers depend on.
	 */
	public Game_Canvas(Context context, XYOL_Activity _activity)
	{
		super(context);

		holder = getHolder();
		holder.addCallback(this);

		this.setFocusable(true);						// 设置触摸事件必须添加这两行
		this.setFocusableInTouchMode(true);	// 设置触摸事件必须添加这两行

		gameout = false;
		parser_working = false;
		
		Game_Canvas.instent = this;

		activity = _activity;

		// -----------------
		resources = this.getResources();
		
		xiyou_Manager.registerAbility_Inputable( this);
		xiyou_Manager.registerAbility_Drawable( this);
		xiyou_Manager.registerAbility_IOable( this);
		xiyou_Manager.registerAbility_Netable(new HttpConnectManager());
		
		Log.e("XYOL_Activity ", "Game_Canvas");

		return;
	}

	/**
	 * Chooses a logical size and an integer scale from the physical width. For example, 480×800
	 * falls in the 480–640 band: scale 2, WIDTH = ceil(240) = 240 and HEIGHT = ceil(400) = 400. A
	 * width of 800 gives scale 3, WIDTH 267 and HEIGHT 427. Widths outside the listed bands, such
	 * as 1440, take the fallback branch. A width of 960 matches the 720–960 band, because that
	 * band is tested first.
	 */
	public void setScreen( int _width, int _height)
	{
		this.width = _width;
		this.height = _height;
		

		this.WIDTH = this.width;
		this.HEIGHT = this.height;
		
		if(this.width >= 240 && this.width <= 320)
		{
			this.scaleWidth = 1f;
			this.scaleHeight = 1f;
			
			this.WIDTH = this.width;
			this.HEIGHT = this.height;
		}
		else if(this.width >= 480 && this.width <= 640)
		{
			this.scaleWidth = 2f;
			this.scaleHeight = 2f;
			
			this.WIDTH = float2int2(this.width/this.scaleWidth);
			this.HEIGHT = float2int2(this.height/this.scaleHeight);
		}
		else if(this.width >= 720 && this.width <= 960)
		{
			this.scaleWidth = 3f;
			this.scaleHeight = 3f;
			
			this.WIDTH = float2int2(this.width/this.scaleWidth);
			this.HEIGHT = float2int2(this.height/this.scaleHeight);
		}
		else if(this.width >= 960 && this.width <= 1280)
		{
			this.scaleWidth = 4f;
			this.scaleHeight = 4f;
			
			this.WIDTH = float2int2(this.width/this.scaleWidth);
			this.HEIGHT = float2int2(this.height/this.scaleHeight);
		}
		else
		{
			// Fallback: WIDTH is 320 for ratios in (1.4, 1.58] and 240 otherwise. The scale is
			// width/WIDTH and HEIGHT keeps the aspect ratio. For 1440×2560 the ratio is 1.78, so
			// WIDTH = 240, scale = 6 and HEIGHT = round(426.67) = 427.
			scale = (float)this.height/this.width;
			
			if(scale > 1.4 && scale <= 1.58) WIDTH = 320;
			else WIDTH = 240;
	
			scaleWidth = (float)this.width/WIDTH;
			scaleHeight = (float)this.height/HEIGHT;
			
			// Screens narrower than the chosen WIDTH keep a scale of 1 rather than shrinking. A
			// width of 200 gives scale 1 and WIDTH 240.
			if(scaleWidth <= 1f) scaleWidth = 1f;
			
			this.HEIGHT = float2int(this.WIDTH*scale);
			
			scaleHeight = scaleWidth;
		}
		
		textSize = 13f*(scaleWidth+scaleHeight)/2f;
		
		Log.e("XYOL_Activity "," width = " + width + " height = " + height + " scale[h:w]="+scale);
		Log.e("XYOL_Activity "," WIDTH = " + WIDTH + " HEIGHT = " + HEIGHT + " scaleWidth=" + scaleWidth+" scaleHeight="+scaleHeight);
		
		// The game receives the logical size and scale before xiyouGameInit runs below.
		xiyou_Manager.setPlatformData( this.WIDTH,
													 					this.HEIGHT,
													 					XY_CLN_VER,
													 					scaleWidth);

		mBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
		mCanvas = new Canvas(mBitmap);

		xiyou_Manager.xiyouGameInit();
		// An optional channel name bundled as a class-loader resource. Only a non-empty value
		// replaces HttpConnectManager.XYOL_CHANNEL.
		InputStream is = getClass().getClassLoader().getResourceAsStream("META-INF/Channel");
		String channel = inputStream2String(is);
		if(channel != null && channel.length() > 0)
		{
			HttpConnectManager.XYOL_CHANNEL = channel;
		}
		
		is = getClass().getClassLoader().getResourceAsStream("META-INF/SMOD_dst_URL");
		String SMOD_dst_URL = inputStream2String(is);
		// The bundled URL replaces the default only when it is longer than 14 characters.
		if(SMOD_dst_URL != null && SMOD_dst_URL.length() > 14)
		{
			HttpConnectManager.net_SMOD_dst_URL = SMOD_dst_URL;
		}
		
		Log.e("XYOL_Activity ","channel="+HttpConnectManager.XYOL_CHANNEL);
		Log.e("XYOL_Activity ","net_SMOD_dst_URL="+HttpConnectManager.net_SMOD_dst_URL);
	}

	/**
	 * Joins all lines without separators, so line breaks are dropped. It returns an empty string
	 * for a null stream and whatever was read before an IOException.
	 */
	String inputStream2String(InputStream is)
	{
		String result = "";
		
		if (is == null) return result;
		
		BufferedReader in = new BufferedReader(new InputStreamReader(is));
		StringBuffer buffer = new StringBuffer();
		String line = "";
		try
		{
			while ((line = in.readLine()) != null)
			{
				buffer.append(line);
			}
			in.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		result = buffer.toString();

		return result;
	}
	
	/**
	 * Starts the render thread only once. The thread field is never cleared, so later surface
	 * re-creations only unpause the loop.
	 */
	public void surfaceCreated(SurfaceHolder holder)
	{
		Log.e("XYOL_Activity ","surfaceCreated");
		
		try
		{
			if (thread == null)
			{
				thread = new Thread(this);
				thread.start();
			}
		}
		catch (IllegalArgumentException e1)
		{
			e1.printStackTrace();
		}
		
		isPause = false;
	}

	public void surfaceChanged(SurfaceHolder holder, int format,
			int width, int height)
	{
		Log.e("XYOL_Activity ","surfaceChanged");
		
		isPause = false;
	}

	/**
	 * The render thread keeps running. It only idles until the surface comes back.
	 */
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		Log.e("XYOL_Activity ","surfaceDestroyed");

		isPause = true;
	}

	/**
	 * Render loop. Each pass checks for exit and pause, paints into mBitmap, copies it to the
	 * surface and then sleeps. Any exception is printed and the loop goes on with the next pass.
	 */
	@Override
	public void run()
	{
		long startTime;
		long endTime;
		long sleep_fps;
		while (true)
		{
			startTime = System.currentTimeMillis();
			try
			{
				if(gameout)
				{
					android.os.Process.killProcess(android.os.Process.myPid());
					
					return;
				}
				if (isPause)
				{
					Thread.sleep(100);
					
					continue;
				}
				
				
				if(!parser_working)
				{
					synchronized (holder)
					{
						// lockCanvas may return null. The frame is still painted offscreen, but
						// onDraw and the post skip the null canvas.
						Canvas canvas = holder.lockCanvas(null);
						
						paint(mCanvas);
			
						this.onDraw(canvas);
			
						if (canvas != null)
						{
							holder.unlockCanvasAndPost(canvas);
						}
					}
			
					endTime = System.currentTimeMillis();
					fps = endTime - startTime;
			
					// Sleeps for the rest of the frame budget. A 30 ms frame sleeps 20 ms, and any
					// frame taking 45 ms or more sleeps 5 ms.
					sleep_fps = TIME_IN_FRAME - (endTime - startTime);
					if (sleep_fps > 5)
					{
						Thread.sleep(sleep_fps);
					}
					else
					{
						Thread.sleep(5);
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Draws one frame into mCanvas, starting from a clip of the whole logical screen; the argument
	 * is not read. The game's paint call reaches back into the draw methods below, and only after
	 * that is queued input delivered.
	 */
	public void paint(Canvas g)
	{
		if(isPause) return;

		mCanvas.save();

		mCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));

		setClip(0f, 0f, this.WIDTH, this.HEIGHT);

		xiyou_Manager.paintXiyouGame();

		// Queued input is delivered after the frame is painted, on the render thread. An event that
		// arrives meanwhile waits for m_handler, so it is not cleared with this one.
		synchronized (m_handler)
		{
			if (keyTouchType == 1)
			{
				if (type >= 0)
				{
					xiyou_Manager.xiyouGameWinKeyHandler(0, type, p1, p2);

					keyTouchType = 0;
					type = -1;
				}
			}
			else if( keyTouchType == 2)
			{
				// For a dialog request, the pending event is dropped and keyTouchType returns to
				// 0.
				printLog(" xiyou_showLocalInput2 ");
				keyTouchType = 0;
				type = -1;
			}
		}

		mCanvas.restore();
	}

	/**
	 * Copies the offscreen bitmap 1:1, because it is already at physical pixel size.
	 */
	public void onDraw(Canvas g)
	{
		super.onDraw(g);

		if (g != null && mBitmap != null)
		{
			g.save();
			Paint mPaint = new Paint();
			
			g.drawBitmap(mBitmap, 0, 0, mPaint);
			
			g.restore();
		}
	}

	// ----------

	private int float2int( float value)
	{
		int float2int = (int)value;
		float decimals = value - float2int;
		if( decimals >= 0.5)
		{
			float2int++;
		}
		return float2int;
	}

	/**
	 * A ceiling with a 0.00001 tolerance: 2.3 becomes 3 and 2.000001 stays 2. Negative values
	 * truncate toward zero.
	 */
	private int float2int2(float value)
	{
		int float2int = (int) value;
		float decimals = value - float2int;
		if(decimals > 0.00001)
		{
			float2int++;
		}
		return float2int;
	}

	// Translates Android key codes into the game's key codes
	private int getGLN_Key(int key)
	{
		// Key codes not listed are returned unchanged.
		switch (key)
		{
			case KeyEvent.KEYCODE_SOFT_LEFT:
				key = 17;
				break;
			case KeyEvent.KEYCODE_SOFT_RIGHT:
				key = 18;
				break;
			case KeyEvent.KEYCODE_DPAD_UP:
				key = 12;
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
				key = 13;
				break;
			case KeyEvent.KEYCODE_DPAD_LEFT:
				key = 14;
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				key = 15;
				break;
			case KeyEvent.KEYCODE_DPAD_CENTER:
				key = 20;
				break;
			case KeyEvent.KEYCODE_BACK:
				key = 31;
				break;
			case KeyEvent.KEYCODE_MENU:
				key = 30;
				break;

			case KeyEvent.KEYCODE_0:
				key = 0;
				break;
			case KeyEvent.KEYCODE_1:
				key = 1;
				break;
			case KeyEvent.KEYCODE_2:
				key = 2;
				break;
			case KeyEvent.KEYCODE_3:
				key = 3;
				break;
			case KeyEvent.KEYCODE_4:
				key = 4;
				break;
			case KeyEvent.KEYCODE_5:
				key = 5;
				break;
			case KeyEvent.KEYCODE_6:
				key = 6;
				break;
			case KeyEvent.KEYCODE_7:
				key = 7;
				break;
			case KeyEvent.KEYCODE_8:
				key = 8;
				break;
			case KeyEvent.KEYCODE_9:
				key = 9;
				break;
			case KeyEvent.KEYCODE_STAR:
				key = 10;
				break;
			case KeyEvent.KEYCODE_POUND:
				key = 11;
				break;
		}
		return key;
	}

	/**
	 * Sends type 0 with the game key in both parameters. Returning true consumes every key, BACK
	 * included.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		int _keyCode = getGLN_Key(keyCode);
		sendMessage_KEY(0,_keyCode,_keyCode);
		return true;
	}

	/**
	 * Same as onKeyDown, but sends type 1 for the release.
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		int _keyCode = getGLN_Key(keyCode);

		sendMessage_KEY(1,_keyCode,_keyCode);
		return true;
	}

	// ----------
		public boolean onTouchEvent(MotionEvent event)
		{

			int action = event.getAction();

			// Converts physical pixels to logical units with truncation. At scale 2, x = 301
			// becomes 150.
			int x = (int) (event.getX() / scaleWidth);

			int y = (int) (event.getY() / scaleHeight);



			// Other actions, such as ACTION_CANCEL or the pointer actions of a second finger, are
			// consumed without being sent.
			switch (action)

			{

			case MotionEvent.ACTION_DOWN:


				sendMessage_KEY( 2, x, y);

				break;

			case MotionEvent.ACTION_UP:


				sendMessage_KEY( 3, x, y);

				break;

			case MotionEvent.ACTION_MOVE:


				// Because the handler keeps only the first pending event, moves that arrive while
				// another event waits are dropped.
				sendMessage_KEY( 12, x, y);

				break;

			}




			return true;

		}
		// ----------

	public void showNotify()
	{
		// Asks the game to refresh its UI after the input dialog closes.
		xiyou_Manager.xy_ui_flush();
	}

	/**
	 * Called by the game. It only posts a what-2 message, so the dialog is built on m_handler's
	 * thread. A null title or text becomes an empty string.
	 */
	@Override
	public void xiyou_showLocalInput(String tit, String txt, int type, int len)
	{
		printLog(" xiyou_showLocalInput ");

		Hashtable<String , Object> data = new Hashtable<String, Object>();
		
		if( tit == null) tit = "";
		if( txt == null) txt = "";
							
		data.put( KEY_INPUT_TIT, tit);
		data.put( KEY_INPUT_TXT, txt);
		data.put( KEY_INPUT_TYPE, type);
		data.put( KEY_INPUT_LEN, len);
		
		Message a_message = new Message();
		a_message.what = 2;
		a_message.obj = data;
		
		m_handler.sendMessage(a_message);
		
		return;
	}
	

	/**
	 * Builds a dialog with an EditText capped at len characters, sized to match screen text.
	 */
	public void xiyou_showLocalInput2(String tit, String txt, int type, int len)
	{
		printLog(" xiyou_showLocalInput2() ");
		
		final AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
		final TextView textEntryView = new EditText(this.getContext());

		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setTitle(tit);

		textEntryView.setTextSize(textSize);
		textEntryView.setText(txt);
		textEntryView.setFilters(new InputFilter[] { 
		          new InputFilter.LengthFilter(len) });

		builder.setView(textEntryView);
		builder.setPositiveButton(SuperMethod.XIYOU_LOADSTR( R.string.STR_XY_QD), new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{
					String Tool_VN_ALL = SuperMethod.XIYOU_LOADSTR( R.string.VN_ALL);
					String input = "";
					String pText = textEntryView.getText().toString();
					
					if( pText != null)
					{
						pText = pText.trim();
						
						int pText_length = pText.length(); 
						int start = 0;
						int end = -1;
						int indexof;
						char ch;
						
						// drop characters outside printable ASCII that are not in the allowed set
						for( int i = 0; i < pText_length; i++)
						{
							ch = pText.charAt(i);
							indexof = 0;
							// Characters from 0x20 to 0x80 are kept. Any other character is kept
							// only if it occurs in the VN_ALL string resource.
							if( ch < 0x20 || ch > 0x80) indexof = Tool_VN_ALL.indexOf(ch);
							if( indexof < 0)
							{
								end = i;
								
								input = input + pText.substring(start, end);

								start = i + 1;
							}
						}
						
						// When nothing was dropped, the whole trimmed text is used. If the last
						// character was dropped, the tail substring is empty.
						if( end < 0) input = pText;
						else if( end < start) input = input + pText.substring(start, pText_length);
						
						printLog(">>pText="+pText);
						printLog(">>input="+input);
			
						// Gives the cleaned text to the game, then refreshes the UI.
						xiyou_Manager.getInputable( input);
						
						Game_Canvas.this.showNotify();
						
					}
			}
		});
		builder.setNegativeButton(SuperMethod.XIYOU_LOADSTR( R.string.STR_XY_CANCEL), new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{
				// Cancelling tells the game that no text was entered, then refreshes the UI.
				xiyou_Manager.inputableCancel();
				Game_Canvas.this.showNotify();
			}
		});

		builder.create().show();
	}

	/**
	 * Reads the stream to its end in 4 KB chunks. The stream is left open for the caller.
	 */
	public static byte[] toByteArray(InputStream input) throws IOException
	{
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n = 0;
		while (-1 != (n = input.read(buffer)))
		{
			output.write(buffer, 0, n);
		}
		return output.toByteArray();
	}

	/**
	 * Picks the asset folder from the character just before the last '.'. If it is a digit, the
	 * file is read from that folder, so "map3.dat" opens "3/map3.dat" while "ui.png" opens
	 * "ui.png". It returns null when the name is empty or the read fails.
	 */
	public byte[] readFile(String fileName)
	{
		byte[] buffer = null;
		
		if( fileName != null && fileName.length() != 0)
		{
			int pathIndex = fileName.lastIndexOf(".");
			String path = fileName.substring(pathIndex - 1, pathIndex);
			char c = path.charAt(0);
			if (c >= '0' && c <= '9')
			{

			}
			else
			{
				path = "";
			}
	
			printLog(" readFile fileName = " + fileName);

			AssetManager am = getAssetManager();

			try
			{
				InputStream is;
	
				if (path.length() == 0)
				{
					is = am.open(fileName);
				}
				else
				{
					is = am.open(path + "/" + fileName);
				}
				buffer = toByteArray(is);
				is.read(buffer);
	
				is.close();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			
		}
		
		return buffer;
	}

	@Override
	public byte[] readFileDB(String filename)
	{
		printLog( " readFileDB filename = " + filename);
		// Reads from RmsDb storage, not from the APK assets.
		return RmsDb.readFile(filename);
	}
	
	/**
	 * Caches the AssetManager on first use. The constructor must have set resources by then.
	 */
	private static AssetManager getAssetManager()
	{
		if (am == null)
		{
			try
			{
				am = resources.getAssets();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return am;
	}

	/**
	 * Uses the same folder rule as readFile and caches each folder listing after its first lookup.
	 * "ui.png" uses slot 10 and lists the asset root. Names not found among the assets are checked
	 * in RmsDb.
	 */
	@Override
	public boolean fileState(String filename)
	{

		if( filename == null || filename.length() == 0) return false;

		int pathIndex = filename.lastIndexOf(".");
		String path = filename.substring(pathIndex - 1, pathIndex);
		int path_list = 0;
		char c = path.charAt(0);
		if (c >= '0' && c <= '9')
		{
			path_list = c - '0';
		}
		else
		{
			path = "";
			path_list = 10;
		}

		if (files_dir[path_list] == null)
		{
			try
			{
				files_dir[path_list] = getAssetManager().list(path);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		for (String str : files_dir[path_list])
		{
			if (str.equals(filename))
				return true;
		}

		return RmsDb.fileState(filename);
	}

	@Override
	public String getDataByKey(String key)
	{
		
		return RmsDb.getDataByKey(key);
	}

	@Override
	public boolean setDataKV(String key, String value)
	{
		printLog("setDataKV key=" + key + "  value=" + value);
		
		// A null key or value is not stored, yet the method still reports true.
		if( key != null && value != null)
		{
			return RmsDb.setDataKV(key, value);
		}
		
		return true;
	}

	@Override
	public int remove_RES_RMS()
	{
		return 0;
	}

	/**
	 * Loads path/fileName from the assets and scales it by half the screen scale. At scale 4 a 100
	 * px image becomes 200 px, and at scale 2 it keeps its size. It returns null if loading fails.
	 */
	private Bitmap createImage(String fileName, String path)
	{
		Bitmap image = null;
		Bitmap image_temp = null;

		try
		{
			AssetManager am = getAssetManager();
			InputStream is = am.open(path + "/" + fileName);
			image_temp = BitmapFactory.decodeStream(is);
			is.close();
			image = Bitmap.createScaledBitmap(image_temp,
					float2int((image_temp.getWidth()*scaleWidth / 2.0f)), 
					float2int((image_temp.getHeight()*scaleHeight / 2.0f)),
				  false);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return image;
	}

	@Override
	public Bitmap createImage(String fileName)
	{
		return createImage(fileName, "pic");
	}

	/**
	 * Returns the cached entry or loads it on first use. Above scale 1 the image comes from the
	 * res_2 assets, otherwise from the drawable resource. If the BMP.BmpInfo row names this id,
	 * its width and height are copied in. The bitmap is then resized to that size times the scale,
	 * so 40 logical px at scale 3 becomes 120 px. The entry is cached before loading, so a failed
	 * load stays cached with null pData until freeBmpSt.
	 */
	@Override
	public final BmpInfo getBmpSt(int bmpID)
	{
		if (bmpID < 0 || bmpID >= bmp.length)
		{
			printLog(" getBmpSt error bmpID=" + bmpID);
			return null;
		}

		if (bmp[bmpID] == null)
		{
			bmp[bmpID] = new BmpInfo();
			try
			{
				if( Game_Canvas.this.scaleWidth > 1)
				{
					bmp[bmpID].pData = createImage(BMP.BMP[bmpID],"res_2");
				}
				else
				{
					bmp[bmpID].pData = BitmapFactory.decodeResource( resources, BMP.BMP_ID[bmpID]);
				}

				if (bmp[bmpID].pData != null)
				{
					if (BMP.BmpInfo[bmpID][2] == bmpID)
					{
						bmp[bmpID].width = BMP.BmpInfo[bmpID][0];
						bmp[bmpID].height = BMP.BmpInfo[bmpID][1];
					}else{
						Log.e("getBmpSt"," bmpID="+bmpID);
					}
					
					Bitmap imgBmp = (Bitmap)bmp[bmpID].pData;
					bmp[bmpID].pData = Bitmap.createScaledBitmap(imgBmp,
								        						 			float2int2(bmp[bmpID].width * scaleWidth),
												             				float2int2(bmp[bmpID].height*scaleHeight), false);
				}
			}
			catch (Exception e)
			{
				printLog("getBmpSt.bmpID="+bmpID);
				e.printStackTrace();
			}
		}

		return bmp[bmpID];
	}

	@Override
	public void freeBmpSt()
	{
		// Recycles every cached bitmap and clears pData on the shared entries themselves. Any
		// caller still holding a BmpInfo then sees null pData.
		final int pic_bigImage_len = bmp.length;

		for (int i = 0; i < pic_bigImage_len; i++)
		{
			if (bmp[i] != null)
			{
				if (bmp[i].pData != null)
				{
					((Bitmap) bmp[i].pData).recycle();
				}
				bmp[i].pData = null;
				bmp[i] = null;
			}
		}
		GC();
	}

	/**
	 * BitmapFactory reads its third argument as a byte count. The decoded image is scaled up to
	 * physical pixels with ceiling rounding. It returns null if decoding fails.
	 */
	@Override
	public Object createImage(byte[] src, int start, int end)
	{
		Bitmap img = null;
		try
		{
			Bitmap imgBmp = BitmapFactory.decodeByteArray( src, start, end);
			int w = imgBmp.getWidth();
			int h = imgBmp.getHeight();

			img = Bitmap.createScaledBitmap(imgBmp, float2int2(w*scaleWidth), float2int2(h*scaleHeight), false);
				
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return img;

	}

	/**
	 * Returns a width in logical units, ignoring the font argument. In GB2312 mode each high byte
	 * counts 6 and each ASCII byte 8, plus 1 for every two high bytes. So "A中" gives 8 + 12 + 1 =
	 * 21.
	 */
	@Override
	public int getTextWidth(String pcText, int _font)
	{
		int font_len = 0;

		if (pcText == null) return 0;

		if (isUsed_HZK12)
		{
			int tmp_font_len1 = 6;
			int tmp_font_len2 = 8;
			int font_len_add = 0;
			try
			{
				byte[] str = pcText.getBytes("GB2312");

				int len = str.length;

				for (int i = 0; i < len; i++)
				{
					if (str[i] < 0)
					{
						font_len += tmp_font_len1;
						font_len_add++;
					}
					else
					{
						font_len += tmp_font_len2;
					}
				}
				font_len += font_len_add / 2;
			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
			}
		}
		else
		{

			// Measures at size 13, the unscaled text size, so results are in logical units.
			Paint pFont = new Paint();
			pFont.setTextSize(13f);

			float[] widths = new float[pcText.length()];
			pFont.getTextWidths(pcText, widths);

			for (int i = 0; i < widths.length; i++)
			{
				// Truncates the running total at each step, so two glyphs of 7.5 give 7 and then
				// 14.
				font_len = (int) (font_len + widths[i]);
			}

			return font_len;
		}

		return font_len;

	}

	@Override
	public int getTextHeight(int _font)
	{
		return (int) ZI_HEI;
	}

	@Override
	public int getTextRow(String pcText, int _font, int w)
	{
		// Null text or zero width counts as one row, and empty text as zero.
		if (pcText == null) return 1;

		if (w == 0) return 1;
		int length = getTextWidth( pcText, _font);

		// Ceiling division: a text 50 units wide in rows of 20 needs 2 + 1 = 3 rows.
		return (length / w) + (length % w == 0 ? 0 : 1);
	}

	@Override
	public int getStringWidth(String pcText)
	{
		return getTextWidth( pcText, 0);
	}

	@Override
	public int getStringHeight()
	{
		return getTextHeight(0);
	}

	@Override
	public int getStringRow(String pcText, int w)
	{
		return getTextRow( pcText, 0, w);
	}

	//***********************************************
	
	@Override
	public void drawString(String text, int x, int y, Rect rect,
			int color, int flag)
	{
		drawTextLeft(text, x, y, rect, color, flag, 0);
	}

	/**
	 * Draws text in logical coordinates with the baseline 11 units below y. With
	 * SuperMethod.IS_PAINT_MAP set, it draws at map scale instead. When flag bit 2 is set, it
	 * wraps within rect, so rect must not be null.
	 */
	@Override
	public void drawTextLeft(String pcText, int x, int y, Rect rect,
			int color, int flag, int font)
	{
		if( pcText == null) return;
		
		Canvas mapCanvas = this.mCanvas;

		// scaleWidth serves both axes, because setScreen makes both factors equal.
		float scale = this.scaleWidth;


		if (SuperMethod.IS_PAINT_MAP)
		{
			drawTextLeft_Map( pcText, x, y, rect, color, flag, font);
		}
		else
		{
			//clip
			if( rect != null && rect.w > 0 && rect.h > 0)
			{
				this.setClip( rect.x, rect.y, rect.w , rect.h);
			}
			else
			{
				this.setClip( 0, 0, this.WIDTH , this.HEIGHT );
			}

			int float_y = y+11;
			int expect_x = x;
			int wrap_count = 0;

			TextPaint textPaint = new TextPaint();
			textPaint.setColor(0xff000000|color);
			textPaint.setTextSize(textSize);
			textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		
			// Wrapping: text is split into lines at '\n' after '\r' is removed. Each line is cut
			// after every punctuation or space character in TEST_gsEnd. A piece that would pass
			// rect's right edge starts a new row at rect.x. With expect_x at 80, a 30-wide piece
			// and a right edge of 100, the piece moves to the next row, ZI_HEI lower.
			if( (flag&2)==2)
			{
				String TEST_gsEnd = " !\"#$%&\'()*+,-./:;<=>?@[\\]^_`{|}~\u2026";
				String[] sp = pcText.replace("\r", "").split("\n");
				
				
				for(int i=0;i<sp.length;i++ )
				{
					int j = 0;
					int k = 0;
					String sp2 = sp[i];
					
					for( k = j = 0; k < sp2.length(); k++)
					{
						for(int m=0;m<TEST_gsEnd.length();m++)
						{
							String  sp3 = "";
							int wid = 0;
							if(sp2.charAt(k)==TEST_gsEnd.charAt(m))
							{
								sp3 = sp2.substring(j,k+1);
								j = k+1;
								wid = getStringWidth(sp3);
								if((expect_x+wid) >(rect.x + rect.w))//换行
								{
									expect_x = rect.x ;
									wrap_count += 1;
								}
								mapCanvas.drawText(sp3,(expect_x*scale),(float_y+(wrap_count*ZI_HEI))*scale, textPaint);
								expect_x += wid;
							}
						}
						
					}

					String  sp3 = "";
					k = sp2.length(); 
					
					if( j != k)
					{
						sp3 = sp2.substring(j,k);
						int wid = getStringWidth(sp3);
						if((expect_x+wid) >(rect.x + rect.w))//换行
						{
							expect_x = rect.x ;
							wrap_count += 1;
						}
						
						mapCanvas.drawText(sp3,(expect_x*scale),(float_y+(wrap_count*ZI_HEI))*scale, textPaint);
						expect_x += wid+3;
					}
					// Each source line ends its row, so the next line starts at rect.x one row
					// lower.
					wrap_count += 1;
					expect_x = rect.x;//换行
				}
			}
			else
			{
				mapCanvas.drawText(pcText,x*scale,float_y*scale, textPaint);
			}
			
			// Restores the full-screen clip, so the text clip does not affect later drawing.
			this.setClip( 0, 0, this.WIDTH , this.HEIGHT );
		}
	}

	@Override
	public void drawTextRight(String pcText, int x, int y, Rect rect,
			int color, int flag, int font)
	{
		// x is the right edge, kept 4 units clear of the text: x = 200 with a 50-wide text draws
		// from 146.
		int fontWidth = getTextWidth(pcText, font);
		x = x - 4 - fontWidth;
		drawTextLeft(pcText, x, y, rect, color, flag, font);
	}
	
	@Override
	public void drawPoint(int x, int y, int color)
	{
		mPaint.reset();
		// The color is given as RGB. The alpha byte is forced to opaque.
		mPaint.setColor(0xff000000|color);
		mCanvas.drawPoint(x*this.scaleWidth,y*this.scaleHeight, mPaint);//点
		return;
	}

	@Override
	public void drawLine(int x1, int y1, int x2, int y2, int color)
	{
		mPaint.reset();
		mPaint.setColor(0xff000000|color);
		mCanvas.drawLine(x1*this.scaleWidth, y1*this.scaleHeight, x2*this.scaleWidth, y2*this.scaleHeight, mPaint);//画线

		// At higher scales, axis-aligned lines are thickened with extra lines offset in steps of
		// 0.2 logical units up to scale − 1. At scale 3 the offsets run from 0.6 to about 5.4
		// pixels. At scale 1 no extra lines are drawn.
		if(x1 == x2)
		{
			for( float i = 0.2f; i < this.scaleWidth-1; i+=0.2)
			{
				mCanvas.drawLine((x1+i)*this.scaleWidth, y1*this.scaleHeight, (x1+i)*this.scaleWidth, y2*this.scaleHeight, mPaint);//画线					
			}
		}
		else if(y1 == y2)
		{
			for( float i = 0.2f; i < this.scaleHeight-1; i+=0.2)
			{
				mCanvas.drawLine(x1*this.scaleWidth, (y1+i)*this.scaleHeight, x2*this.scaleWidth, (y2+i)*this.scaleHeight, mPaint);//画线					
			}
		}
		
		return;
	}
	
	@Override
	public void drawRectLine(int x, int y, int w, int h, int color)
	{
		mPaint.reset();
		mPaint.setColor(0xff000000|color);
		mPaint.setStyle(Paint.Style.STROKE);															//空心

		mCanvas.drawRect(x*this.scaleWidth, y*this.scaleHeight, (w+x)*this.scaleWidth, (h+y)*this.scaleHeight, mPaint);//框


		// Thickens the outline the same way, shifting the whole rectangle diagonally by each
		// offset.
		for (float i = 0.2f; i < this.scaleWidth-1; i += 0.2)
		{
			mCanvas.drawRect((x+i)*this.scaleWidth, (y+i)*this.scaleHeight, (w+x+i)*this.scaleWidth, (h+y+i)*this.scaleHeight, mPaint);//框
		}

		return;
	}

	@Override
	public void drawRectArea(int x, int y, int w, int h, int color)
	{
		mPaint.reset();

		mPaint.setColor(0xff000000|color);

		mPaint.setStyle(Paint.Style.FILL);														//实心

		mCanvas.drawRect( x*this.scaleWidth, y*this.scaleHeight, (w+x)*this.scaleWidth, (h+y)*this.scaleHeight, mPaint);//框

		return;
	}

	public void setClip(float x, float y, float w, float h)
	{
		// Replaces the current clip with a logical rectangle converted to pixels, not intersecting
		// it.
		mCanvas.clipRect(x* this.scaleWidth, y* this.scaleHeight, (w + x) * this.scaleWidth, (h + y) * this.scaleHeight, Region.Op.REPLACE);
	}

	public void setClipMap(float x, float y, float w, float h, float scale)
	{
		mCanvas.clipRect(x* scale, y* scale, (w + x) * scale, (h + y) * scale, Region.Op.REPLACE);
	}

	// ---------

	// Maps sprite transform codes to the transform ids handled by the draw routines
	private static final int ChangeTRANS_SPRITE(int rop)
	{
		// Codes not listed pass through unchanged, so a raw value from 0 to 8 reaches the matching
		// case directly.
		switch (rop)
		{
		case 0:
			rop = 0;
			break;

		case 256:
			rop = 1;
			break;
		case 512:
			rop = 2;
			break;
		case 768:
			rop = 8;
			break;
		case 1024:
			rop = 6;
			break;
		case 1280:
			rop = 7;
			break;
		case 1536:
			rop = 4;
			break;
		case 1792:
			rop = 3;
			break;
		}
		return rop;
	}

	/**
	 * Draws the w×h region at (sx, sy) of a sprite sheet to logical (x, y) with one of eight flips
	 * or rotations. The clip limits drawing to the target area, and the matrix moves the region's
	 * corner onto (xf, yf). For rop 0 at scale 2 with x = 10 and sx = 32, the translation is 20 −
	 * 64, so sheet pixel 64 lands at 20.
	 */
	@Override
	public void bitmapShowDAC(Object image, int x, int y, int mw, int w,
			int h, int rop, int sx, int sy)
	{
		if (image == null || w <= 0|| h <= 0)
		{
			return;
		}

		if (SuperMethod.IS_PAINT_MAP)
		{
			bitmapShowDAC_Map(image, x, y, mw, w, h, rop, sx, sy);
			
			return;
		}
	
		mPaint.reset();
		
		Bitmap bm = (Bitmap)image;

		float xf = float2int(x * this.scaleWidth); 					// dest x
		float yf = float2int(y * this.scaleHeight);					// dest y
		
		float sxf = float2int(sx * this.scaleWidth);// spriter x
		float syf = float2int(sy * this.scaleHeight);// spriter y
		float wf = float2int2(w * this.scaleWidth);// spriter w
		float hf = float2int2(h * this.scaleHeight);// spriter h
		float temp_sxf = sxf;

		mMatrix.reset();
		temp.reset();
		float[] temp_values = {-1f,0f,0f,0f,1f,0f,0f,0f,1f};
		temp.setValues(temp_values);

		switch(ChangeTRANS_SPRITE(rop))
		{
		case 0:

			setClip(x, y, w, h);
			break;
			
		case 1:

			setClip(x, y, w, h);
			// Mirrors about (wf/2, hf/2), mapping x to wf − x. Negating sxf makes the translation
			// xf + sxf, so the region's right edge lands at xf and its left edge at xf + wf.
			mMatrix.setScale( -1f, 1f, wf/2, hf/2);

			sxf = -sxf;

			break;

		case 2:

			setClip(x, y, w, h);

			mMatrix.setScale( 1f, -1f, wf/2, hf/2);
			syf = -syf;
			break;
			
		case 4:

			// Rotated cases swap w and h in the clip, because the region is h wide on screen.
			setClip(x, y, h, w);

			mMatrix.postConcat(temp);
			mMatrix.postRotate(90f, 0, 0);
			sxf = -syf - hf;
			syf = -temp_sxf - wf;

			break;

		case 8:

			setClip(x, y, h, w);

			// Rotating 90° sends (x, y) to (−y, x). The offsets place the region's bottom edge at
			// xf and its left edge at yf, filling hf × wf.
			mMatrix.setRotate(90f, 0, 0);
			sxf = -syf - hf;
			syf = temp_sxf;

			break;
		case 7:

			setClip(x, y, h, w);

			mMatrix.setRotate(270f, 0, 0);
			
			sxf = syf;
			syf = -temp_sxf - wf;
			
			break;

		case 3:

			setClip(x, y, h, w);

			mMatrix.postConcat(temp);
			mMatrix.postRotate(270f, 0, 0);
			
			sxf = syf;
			syf = temp_sxf;
			
			break;

		case 6:

			setClip(x, y, w, h);

			// Rotating 180° negates both axes, so offsets of −sxf − wf and −syf − hf bring the far
			// corner to (xf, yf).
			mMatrix.setRotate(180f, 0, 0);
			sxf = -sxf - wf;
			syf = -syf - hf;
			
			break;

		default:

			// Unknown transforms draw untransformed, clipped only to the screen.
			setClip(0, 0, this.WIDTH, this.HEIGHT);
			break;
		}

		mMatrix.postTranslate(xf - sxf, yf - syf);

		mPaint.setAntiAlias(true);
		mPaint.setDither(true);
		mPaint.setFilterBitmap(true);

		mCanvas.drawBitmap(bm, mMatrix, mPaint);

		setClip(0, 0, this.WIDTH, this.HEIGHT);
	}
	
	/**
	 * Draws a whole bitmap at logical (x, y). It supports only no transform and a horizontal
	 * mirror; other rop values draw unmirrored. It sets no clip of its own, but resets to full
	 * screen afterwards.
	 */
	@Override
	public void bitmapShowDAC_Scale(Object image, float x, float y, float w,
			float h, float scale, int rop)
	{
		if ((image == null)
			|| w <= 0||h <= 0)
		{
			return;
		}

		mPaint.reset();
		
		Bitmap bm  = (Bitmap)image;

		float xf = float2int(x * this.scaleWidth);				// dest x
		float yf = float2int(y * this.scaleHeight);			// dest y
		float sxf = 0.0f;// spriter x
		float syf = 0.0f;// spriter y
		float wf = float2int2(w * this.scaleWidth);// spriter w
		float hf =float2int2(h * this.scaleHeight);// spriter h

		mMatrix.reset();
		temp.reset();
		float[] temp_values = {-1f,0f,0f,0f,1f,0f,0f,0f,1f};
		temp.setValues(temp_values);

		// Only mutable bitmaps get the extra factor scale/scaleWidth, so scale 1 at screen scale 2
		// halves them.
		if (bm.isMutable())
		{
			mMatrix.postScale(scale / this.scaleWidth,
					scale / this.scaleHeight);
		}

		switch (ChangeTRANS_SPRITE(rop))
		{
		case 0:
			break;
			
		case 1:

			mMatrix.postScale( -1f, 1f, wf/2, hf/2);

			sxf = wf/2;

			break;

		default:
			break;
		}

		mMatrix.postTranslate(xf - sxf, yf - syf);

		mPaint.setAntiAlias(true);
		mPaint.setDither(true);
		mPaint.setFilterBitmap(true);

		mCanvas.drawBitmap(bm, mMatrix, mPaint);

		setClip(0, 0, this.WIDTH, this.HEIGHT);
	}

	// ---------- map 相关绘制
	
	@Override
	public void setMapShow()
	{
	}
	
	/**
	 * Map version of bitmapShowDAC. It uses SuperMethod.MAP_SCALE instead of the screen scale and
	 * clips with setClipMap. Source offsets are truncated, mutable bitmaps are first scaled by
	 * MAP_SCALE/scaleWidth, and the rotations are appended to that scale. It ends by restoring the
	 * full-screen clip at screen scale.
	 */
	private void bitmapShowDAC_Map(Object image, int x, int y, int mw, int w,
			int h, int rop, int sx, int sy)
	{
		mPaint.reset();
		
		Bitmap bm  = (Bitmap)image;
		
		float scale = SuperMethod.MAP_SCALE;
		float xf = float2int(x * scale); 					// dest x
		float yf = float2int(y * scale);					// dest y
		
		float sxf = (int) (sx * scale);// spriter x
		float syf = (int) (sy * scale);// spriter y
		float wf = float2int2(w * scale);// spriter w
		float hf = float2int2(h * scale);// spriter h

		float temp_sxf = sxf;

		mMatrix.reset();
		temp.reset();
		float[] temp_values = {-1f,0f,0f,0f,1f,0f,0f,0f,1f};
		temp.setValues(temp_values);

		if (bm.isMutable())
		{
			mMatrix.postScale(scale / this.scaleWidth,
					scale / this.scaleHeight);
		}

		switch(ChangeTRANS_SPRITE(rop))
		{
		case 0:

			setClipMap(x, y, w, h, scale);
			break;
			
		case 1:

			setClipMap(x, y, w, h, scale);
			mMatrix.postScale( -1f, 1f, wf/2, hf/2);

			sxf = -sxf;

			break;

		case 2:

			setClipMap(x, y, w, h, scale);

			mMatrix.postScale( 1f, -1f, wf/2, hf/2);
			syf = -syf;
			break;
			
		case 4:

			setClipMap(x, y, h, w, scale);

			mMatrix.postConcat(temp);
			mMatrix.postRotate(90f, 0, 0);
			sxf = -syf - hf;
			syf = -temp_sxf - wf;

			break;

		case 8:

			setClipMap(x, y, h, w, scale);

			mMatrix.postRotate(90f, 0, 0);
			sxf = -syf - hf;
			syf = temp_sxf;

			break;
		case 7:

			setClipMap(x, y, h, w, scale);

			mMatrix.postRotate(270f, 0, 0);
			
			sxf = syf;
			syf = -temp_sxf - wf;
			
			break;

		case 3:

			setClipMap(x, y, h, w, scale);

			mMatrix.postConcat(temp);
			mMatrix.postRotate(270f, 0, 0);
			
			sxf = syf;
			syf = temp_sxf;
			
			break;

		case 6:

			setClipMap(x, y, w, h, scale);

			mMatrix.postRotate(180f, 0, 0);
			sxf = -sxf - wf;
			syf = -syf - hf;
			
			break;

		default:

			setClipMap(0, 0, this.WIDTH, this.HEIGHT, scale);
			break;
		}

		mMatrix.postTranslate(xf - sxf, yf - syf);

		mPaint.setAntiAlias(true);
		mPaint.setDither(true);
		mPaint.setFilterBitmap(true);

		mCanvas.drawBitmap(bm, mMatrix, mPaint);
		setClip(0, 0, this.WIDTH, this.HEIGHT);
	}
	
	
	/**
	 * Map version of the wrapping text drawer. Positions and the 13-unit text size are multiplied
	 * by MAP_SCALE, while widths are still measured in logical units. Unlike the screen path, it
	 * leaves its map clip in place on return.
	 */
	public void drawTextLeft_Map(String pcText, int x, int y, Rect rect,
			int color, int flag, int font)
	{
		Canvas mapCanvas = this.mCanvas;
		
		if( pcText != null)
		{
			float scale = SuperMethod.MAP_SCALE;
	//clip
			if( rect != null && rect.w > 0 && rect.h > 0)
			{
				this.setClipMap(rect.x, rect.y, rect.w , rect.h, scale);
			}
			else
			{
				this.setClipMap(0, 0, this.WIDTH , this.HEIGHT, scale);
			}

			int float_y = y+11;
			int expect_x = x;
			int wrap_count = 0;

			TextPaint textPaint = new TextPaint();
			textPaint.setColor(0xff000000|color);
			textPaint.setTextSize(13f*scale);
			textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
	
			if( (flag&2)==2)
			{
				String TEST_gsEnd = " !\"#$%&\'()*+,-./:;<=>?@[\\]^_`{|}~\u2026";
				String[] sp = pcText.replace("\r", "").split("\n");
				
				
				for(int i=0;i<sp.length;i++ )
				{
					int j = 0;
					int k = 0;
					String sp2 = sp[i];
					
					for( k = j = 0; k < sp2.length(); k++)
					{
						for(int m=0;m<TEST_gsEnd.length();m++)
						{
							String  sp3 = "";
							int wid = 0;
							if(sp2.charAt(k)==TEST_gsEnd.charAt(m))
							{
								sp3 = sp2.substring(j,k+1);
								j = k+1;
								wid = getStringWidth(sp3);
								if((expect_x+wid) >(rect.x + rect.w))//换行
								{
									expect_x = rect.x ;
									wrap_count += 1;
								}
								mapCanvas.drawText(sp3,(expect_x*scale),(float_y+(wrap_count*ZI_HEI))*scale, textPaint);
								expect_x += wid;
							}
						}
						
					}
					String  sp3 = "";
					k = sp2.length(); 
					
					if( j != k)
					{
						sp3 = sp2.substring(j,k);
						int wid = getStringWidth(sp3);
						if((expect_x+wid) >(rect.x + rect.w))//换行
						{
							expect_x = rect.x ;
							wrap_count += 1;
						}
						mapCanvas.drawText(sp3,(expect_x*scale),(float_y+(wrap_count*ZI_HEI))*scale, textPaint);
						expect_x += wid+3;
					}
					wrap_count += 1;
					expect_x = rect.x;//换行
				}
			}
			else
			{
				mapCanvas.drawText(pcText,x*scale,float_y*scale, textPaint);
			}
		}
	}


	//*********

	public void hideNotify()
	{
	}

	@Override
	public boolean isTouch()
	{
		return true;
	}

	@Override
	public void drawVersionInfo()
	{
		final int VERSION_VER101 = 1;
		final int VERSION_Rev40 = 40;

		// Draws "Ver1.40" 10 units from the left and 20 above the bottom, in a fixed color.
		String ver_s = "Ver" + VERSION_VER101 + "." + VERSION_Rev40;
		drawTextLeft(ver_s, 10, HEIGHT - 20, null, 0x0034589f, 0, 0);
	}

	@Override
	public void drawVersionDetailedInfo()
	{
		final int VERSION_VER101 = 1;
		final int VERSION_Rev40 = 40;

		String ver_s = "Ver" + VERSION_VER101 + "." + VERSION_Rev40;
		// Adds a fixed build tag, then the client id and the channel, to the short version string.
		ver_s += ".140724.";
		ver_s += HttpConnectManager.cid;
		ver_s += "."+HttpConnectManager.XYOL_CHANNEL;

		drawTextLeft(ver_s, 10, HEIGHT - 20, null, 0x0034589f, 0, 0);
	}

	@Override
	public int getRmsSizeAvailable()
	{
		// A fixed value of 1314, whatever storage is really free.
		return 1024+290;
	}
	
	@Override
	public int getTotalMemory()
	{
		// Both memory readings are the JVM heap figures in kilobytes, narrowed to int.
		return (int) (Runtime.getRuntime().totalMemory() / 1024);
	}

	@Override
	public int getFreeMemory()
	{
		return (int) (Runtime.getRuntime().freeMemory() / 1024);
	}

	@Override
	public String getPlatform()
	{
		// Reports the device model as the platform name.
		String str = Build.MODEL;
		
		printLog(" microedition.platform=" + str);
		
		return str;
	}

	@Override
	public void GC()
	{
		printLog("Game_Canvas GC()");
		System.gc();
	}
	
	@Override
	public void exitGame()
	{
		// Ends the process at once. The flag also stops the render loop should this call return.
		gameout = true;
		
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	/**
	 * The body is empty, so messages sent through printLog are discarded. Direct Log.e calls still
	 * print.
	 */
	@Override
	public void printLog(String _log)
	{
	}
	
	@Override
	public void gotoURL(String URL,boolean isExitGame)
	{
		// Forwards to the activity given to the constructor. sendSMS below does the same.
		activity.gotoURL(URL,isExitGame);
	}
	
	@Override
	public void sendSMS(String address,String smsContent)
	{
		activity.sendSMS(address, smsContent);
	}

	public static String getStr(int resId)
	{
		// Static, so it works only after a Game_Canvas has been constructed and has set activity.
		return activity.getString(resId);
	}
}

/*
 * Runs register and login requests against the GameServer class on the port named in
 * net_SMOD_dst_URL, with a new server and an empty account map for each test. send resets the
 * game, opens the login or register screen, fills both fields and submits with soft-left. reply
 * polls the wait flag, then paints one frame so the reply's box appears, and returns its id and
 * text. A refused request shows box 911 and a done one box 0, and the tests also check the three
 * saved account slots, input during a wait and a failed connection.
 */
package com.dranoto.xyol.core.cGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.dranoto.xyol.android_vn14.HttpConnectManager;
import com.dranoto.xyol.android_vn14.R;
import com.dranoto.xyol.stubs.GameServer;

import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Against the server stand-in, at the address that META-INF/SMOD_dst_URL gives. */
public class NetTest extends GameCase {
	private GameServer server;

	@Before
	public void serve() throws Exception {
		server = new GameServer(new URL(HttpConnectManager.net_SMOD_dst_URL).getPort());
	}

	@After
	public void unserve() {
		server.stop();
	}

	/** Fills the fields of a fresh account screen and submits. */
	private void send(boolean register, String account, String password) {
		xiyou_Manager.xiyouGameInit();
		frame();
		if (register) {
			// Down picks the register item instead of login.
			key(KeyEvent.KEYCODE_DPAD_DOWN);
		}
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		frame();
		xiyou_Manager.getInputable(account);
		// Up moves focus from the account field to the password field.
		key(KeyEvent.KEYCODE_DPAD_UP);
		xiyou_Manager.getInputable(password);
		key(KeyEvent.KEYCODE_SOFT_LEFT);
		assertTrue(SuperMethod.xiyou_net_wait);
	}

	/** Waits for the reply: the box it opened. */
	private String reply() throws InterruptedException {
		// Waits at most 1000 x 10 ms, that is 10 s, for the reply thread to clear the wait flag.
		for (int i = 0; i < 1000 && SuperMethod.xiyou_net_wait; i++) {
			Thread.sleep(10);
		}
		frame();
		return SuperMethod.msgBox_id + ":" + SuperMethod.msgBox_text;
	}

	@Test
	public void registerThenLoginAreAnsweredInABox() throws Exception {
		send(true, "alice", "pw1");
		assertEquals("0:The account alice is registered.", reply());
		assertEquals("alice", gc.getDataByKey("ACCOUNT"));
		// Centre closes the box and back returns to the menu, so openLogin shows the saved
		// account.
		key(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_BACK);
		openLogin();
		assertEquals("Account:alice", ask());

		send(false, "alice", "nope");
		assertEquals("911:Wrong password for alice.", reply());
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		// Closing the refusal box with centre leaves state 30.
		assertEquals(30, xiyou_Manager.gameState);
		send(false, "alice", "pw1");
		assertEquals("0:Welcome, alice.", reply());
		send(false, "bob", "pw1");
		assertEquals("911:There is no account bob.", reply());
	}

	@Test
	public void theSlotsHoldTheLastThreeDistinctAccountsNewestFirst() throws Exception {
		for (String a : new String[] { "a", "b", "c", "d" }) {
			send(true, a, "p" + a);
			reply();
		}
		send(false, "b", "pb");
		reply();
		String slots = "";
		for (int i = 0; i < 3; i++) {
			slots += gc.getDataByKey("ACCOUNT_" + i) + "/" + gc.getDataByKey("PASSWORD_" + i) + " ";
		}
		// Registering a, b, c and d leaves d, c, b in the slots; logging in as b then moves b to
		// the front, giving b, d, c.
		assertEquals("b/pb d/pd c/pc ", slots);
	}

	@Test
	public void inputWaitsForTheReplyAndAFailedConnectionShowsNetError() throws Exception {
		// The 500 ms delay keeps the request pending while back is pressed, and the screen stays
		// at 31.
		server.delay = 500;
		send(false, "x", "y");
		key(KeyEvent.KEYCODE_BACK);
		assertEquals(31, xiyou_Manager.gameState);
		reply();
		// With the server stopped, the connection fails, box 0 shows the net error and the wait
		// flag clears.
		server.stop();
		send(false, "x", "y");
		assertEquals("0:" + str(R.string.STR_NET_ERROR), reply());
		assertFalse(SuperMethod.xiyou_net_wait);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(-1, SuperMethod.msgBox_id);
		// A new server is started so that unserve has one to stop.
		server = new GameServer(new URL(HttpConnectManager.net_SMOD_dst_URL).getPort());
	}
}

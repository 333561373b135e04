package com.dranoto.xyol.stubs;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * A stand-in for the game server, not the real one: a plain HTTP server on this machine that
 * keeps in memory the accounts it was given and answers the client's register (command 6) and
 * login (command 2) requests.
 * A request is the POST body that the client's sendXiyouData writes: the command, five ints and
 * three strings (account, password, platform) in DataOutputStream form. The reply is the command,
 * the result (1 done, 0 refused) and a text made from the request.
 * On its own: java stubs/com/dranoto/xyol/stubs/GameServer.java [port, 8080 if none]
 */
public class GameServer
{
	private final Map<String, String> accounts = new ConcurrentHashMap<String, String>();
	private final HttpServer server;
	/** Milliseconds each reply waits, as a slow network would. */
	public volatile int delay = 0;

	public GameServer(int port) throws IOException
	{
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public void stop()
	{
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException
	{
		DataInputStream in = new DataInputStream(exchange.getRequestBody());
		int cmd = in.readInt();
		for (int i = 0; i < 5; i++)
		{
			in.readInt();
		}
		String account = in.readUTF();
		String password = in.readUTF();
		String stored = accounts.get(account);
		int result = 0;
		String text;
		if (cmd == 6)
		{
			if (account.isEmpty())
			{
				text = "An account needs a name.";
			}
			else if (accounts.putIfAbsent(account, password) != null)
			{
				text = "The account " + account + " is taken.";
			}
			else
			{
				result = 1;
				text = "The account " + account + " is registered.";
			}
		}
		else if (cmd == 2)
		{
			if (stored == null)
			{
				text = "There is no account " + account + ".";
			}
			else if (!stored.equals(password))
			{
				text = "Wrong password for " + account + ".";
			}
			else
			{
				result = 1;
				text = "Welcome, " + account + ".";
			}
		}
		else
		{
			text = "Unknown command " + cmd + ".";
		}

		try
		{
			Thread.sleep(delay);
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bos);
		out.writeInt(cmd);
		out.writeInt(result);
		out.writeUTF(text);
		byte[] body = bos.toByteArray();
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	public static void main(String[] args) throws IOException
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		new GameServer(port);
		System.out.println("game server stand-in on 127.0.0.1:" + port);
	}
}

package com.dranoto.xyol.core.ability;

public interface Netable {
	/** Sends one encoded request to the game server; the reply goes to xiyou_Manager.receiveXiyouData. */
	void sendData(byte[] data);
}

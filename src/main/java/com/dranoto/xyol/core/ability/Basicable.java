/*
 * Lists the platform calls that the shared game code makes through xiyou_Manager: device facts,
 * memory, logging, exit, links, SMS and text input.
 */
package com.dranoto.xyol.core.ability;

/** Platform calls and the native text input. */
public interface Basicable {
	boolean isTouch();

	void drawVersionInfo();

	void drawVersionDetailedInfo();

	int getTotalMemory();

	int getFreeMemory();

	String getPlatform();

	void GC();

	void exitGame();

	void printLog(String _log);

	void gotoURL(String URL, boolean isExitGame);

	void sendSMS(String address, String smsContent);

	void xiyou_showLocalInput(String tit, String txt, int type, int len);
}

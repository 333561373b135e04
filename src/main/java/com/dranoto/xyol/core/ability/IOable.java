/*
 * Reads game files and records; loadAct tries readFile, then readFileDB when that gives null.
 */
package com.dranoto.xyol.core.ability;

/** Game files (assets) and records. */
public interface IOable {
	byte[] readFile(String fileName);

	byte[] readFileDB(String filename);

	boolean fileState(String filename);

	String getDataByKey(String key);

	boolean setDataKV(String key, String value);

	int remove_RES_RMS();

	int getRmsSizeAvailable();
}

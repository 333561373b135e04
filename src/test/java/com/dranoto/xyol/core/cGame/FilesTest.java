/*
 * Checks Game_Canvas's stored records and asset reads. setDataKV and getDataByKey keep text by
 * name, readFile picks an asset folder from the file name, and fileState looks in the assets and
 * then in the records, which readFileDB reads back.
 */
package com.dranoto.xyol.core.cGame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FilesTest extends GameCase {

	@Test
	public void recordsKeepTextByNameAndAnAbsentOneIsNull() {
		assertNull(gc.getDataByKey("K"));
		assertTrue(gc.setDataKV("K", "v1"));
		// Overwriting a name keeps non-ASCII text intact.
		assertTrue(gc.setDataKV("K", "Đv2"));
		assertEquals("Đv2", gc.getDataByKey("K"));
		// Storing null still succeeds, and the name then reads back as null.
		assertTrue(gc.setDataKV("N", null));
		assertNull(gc.getDataByKey("N"));
	}

	@Test
	public void readFileTakesTheFolderOfTheDigitBeforeTheDot() {
		// The digit before the dot is 1, so that file is read from folder 1.
		assertEquals("spin.png 12 12\n4\n", new String(gc.readFile("act_9900011.dat")));
		// no digit: the asset root, where spin.png is not
		assertNull(gc.readFile("spin.png"));
	}

	@Test
	public void fileStateLooksInTheAssetsThenTheRecords() {
		assertTrue(gc.fileState("act_9900011.dat"));
		// Neither name is an asset, so fileState turns true only after a record with that name
		// exists.
		for (String name : new String[] { "save.dat", "save1.dat" }) {
			assertFalse(gc.fileState(name));
			gc.setDataKV(name, "x");
			assertTrue(gc.fileState(name));
			assertArrayEquals("x".getBytes(), gc.readFileDB(name));
		}
	}
}

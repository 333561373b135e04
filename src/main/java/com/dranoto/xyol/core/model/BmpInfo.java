package com.dranoto.xyol.core.model;

/** A loaded sheet: the platform image and its logical size. */
public class BmpInfo {
	public Object pData;
	public int width;
	public int height;
}

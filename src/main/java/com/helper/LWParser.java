/*
 * Appends one LoveWords per item of assets/<name>.xml, keeping file order. Any read or parse error
 * reaches the caller.
 */
package com.helper;

import android.content.Context;

import java.util.ArrayList;

/** Reads the love words. */
public class LWParser {
	public ArrayList<LoveWords> lovewordsdata = new ArrayList<LoveWords>();

	public void loadItems(Context context, String name) throws Exception {
		XmlItems.read(context, name, lovewordsdata, LoveWords::new);
	}
}

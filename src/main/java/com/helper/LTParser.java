/*
 * Appends one LoveTest per item of assets/<name>.xml in file order, so loading twice duplicates
 * the list.
 */
package com.helper;

import android.content.Context;

import java.util.ArrayList;

/** Reads the couple test questions. */
public class LTParser {
	public ArrayList<LoveTest> lovetestdata = new ArrayList<LoveTest>();

	public void loadItems(Context context, String name) throws Exception {
		XmlItems.read(context, name, lovetestdata, LoveTest::new);
	}
}

/*
 * Appends one Result per item of assets/<name>.xml in file order. Read and parse errors reach the
 * caller.
 */
package com.helper;

import android.content.Context;

import java.util.ArrayList;

/** Reads the couple test result bands. */
public class RParser {
	public ArrayList<Result> resultdata = new ArrayList<Result>();

	public void loadItems(Context context, String name) throws Exception {
		XmlItems.read(context, name, resultdata, Result::new);
	}
}

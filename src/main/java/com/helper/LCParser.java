/*
 * Appends one LoveCalculator per item of assets/<name>.xml through XmlItems.read, so calling
 * loadItems twice adds every band again.
 */
package com.helper;

import android.content.Context;

import java.util.ArrayList;

/** Reads the calculator result bands. */
public class LCParser {
	public ArrayList<LoveCalculator> lovecalculatordata = new ArrayList<LoveCalculator>();

	public void loadItems(Context context, String name) throws Exception {
		XmlItems.read(context, name, lovecalculatordata, LoveCalculator::new);
	}
}

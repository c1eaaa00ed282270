/*
 * The constructor loads all three typefaces from the given context's assets, so each Fonts object
 * reads the three font files once. The public fields are set only there.
 */
package com.helper;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's typefaces, read from assets/fonts: fontG for headers and buttons, fontNames for the
 * couple's names and fontNumber for scores and percentages.
 */
public class Fonts {
	public Typeface fontG, fontNames, fontNumber;

	public Fonts(Context context) {
		fontG = Typeface.createFromAsset(context.getAssets(), "fonts/DejaVuSans-Bold.ttf");
		fontNames = Typeface.createFromAsset(context.getAssets(), "fonts/DejaVuSerif-Italic.ttf");
		fontNumber = Typeface.createFromAsset(context.getAssets(), "fonts/DejaVuSansMono-Bold.ttf");
	}
}

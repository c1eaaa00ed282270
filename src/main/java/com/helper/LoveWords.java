/*
 * Copies one item's tag and text children. The tag stays a string, and a missing child gives null.
 */
package com.helper;

import java.util.Map;

/** One love text and its category tag, 1 to 3 (assets/lovewords.xml). */
public class LoveWords {
	public String tag, text;

	LoveWords(Map<String, String> item) {
		tag = item.get("tag");
		text = item.get("text");
	}
}

/*
 * Takes one item's map of child names to texts. A missing child leaves its field null, and start
 * and end stay strings.
 */
package com.helper;

import java.util.Map;

/** A band start..end of calculator percentages with its title and message (assets/lovecalculator.xml). */
public class LoveCalculator {
	public String start, end, title, message;

	LoveCalculator(Map<String, String> item) {
		start = item.get("start");
		end = item.get("end");
		title = item.get("title");
		message = item.get("message");
	}
}

/*
 * Copies one item's min, max and info children as strings; missing children give null.
 */
package com.helper;

import java.util.Map;

/** A band min..max of couple test totals and the result text for it (assets/results.xml). */
public class Result {
	public String min, max, info;

	Result(Map<String, String> item) {
		min = item.get("min");
		max = item.get("max");
		info = item.get("info");
	}
}

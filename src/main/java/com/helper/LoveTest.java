/*
 * Holds the question text of one item, or null when the item has no question child.
 */
package com.helper;

import java.util.Map;

/** One yes/no question of the couple test (assets/lovetest.xml). */
public class LoveTest {
	public String question;

	LoveTest(Map<String, String> item) {
		question = item.get("question");
	}
}

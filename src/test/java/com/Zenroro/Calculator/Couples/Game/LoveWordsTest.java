/*
 * Checks the love words screens under Robolectric. It opens a category, pages its texts with the
 * arrows in both directions including wrap-around, and confirms that back returns to the category
 * list, also after the app was left and resumed.
 */
package com.Zenroro.Calculator.Couples.Game;

import static com.Zenroro.Calculator.Couples.Game.Screens.next;
import static com.Zenroro.Calculator.Couples.Game.Screens.show;
import static com.Zenroro.Calculator.Couples.Game.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoveWordsTest {

	@Test
	public void aCategoryShowsItsTextsInOrderWrappingBothWays() {
		LoveWordsActivity words = show(LoveWordsActivity.class);
		// This button has tag 2, so the screen shows that category's header and first text.
		words.findViewById(R.id.lovewordsB).performClick();
		ShowLoveWordsActivity show = show(ShowLoveWordsActivity.class, next(words));
		assertEquals("Tender Words", show.headerT.getText().toString());
		assertTrue(text(show).startsWith("When you hold my hand"));
		// The arrows are pressed through touch events, and touch also idles the looper.
		touch(show.rightI);
		assertTrue(text(show).startsWith("You are my first thought"));
		touch(show.leftI);
		// Left from the first text wraps to the last, and right from the last then wraps to the
		// first.
		touch(show.leftI);
		assertTrue(text(show).startsWith("Every moment with you"));
		touch(show.rightI);
		assertTrue(text(show).startsWith("When you hold my hand"));

		show.onBackPressed();
		Screens.idle();
		// Back from a text returns to the category list, not to the menu.
		assertEquals(LoveWordsActivity.class.getName(), next(show).getComponent().getClassName());
	}

	@Test
	public void backStillLeavesAfterTheAppWasLeftAndResumed() {
		LoveWordsActivity words = show(LoveWordsActivity.class);
		words.findViewById(R.id.valentineB).performClick();
		ShowLoveWordsActivity show = Screens.leaveAndReturn(Screens.start(ShowLoveWordsActivity.class, next(words)));
		show.onBackPressed();
		Screens.idle();
		assertEquals(LoveWordsActivity.class.getName(), next(show).getComponent().getClassName());
	}

	static String text(ShowLoveWordsActivity show) {
		return show.textT.getText().toString();
	}
}

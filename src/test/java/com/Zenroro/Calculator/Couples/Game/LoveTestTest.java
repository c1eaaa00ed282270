/*
 * Runs the couple test under Robolectric. Names are entered on LoveTestActivity and twenty yes or
 * no answers are given on LoveTestQuestionActivity. The test then checks the totals, the result
 * band, back and try again, including after leaving and resuming and when the interstitial never
 * loaded. ShareTest reuses start.
 */
package com.Zenroro.Calculator.Couples.Game;

import static com.Zenroro.Calculator.Couples.Game.Screens.next;
import static com.Zenroro.Calculator.Couples.Game.Screens.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class LoveTestTest {

	static Intent start(String firstName1, String firstName2) {
		LoveTestActivity names = show(LoveTestActivity.class);
		names.name1E.setText(firstName1);
		names.name2E.setText(firstName2);
		names.startB.performClick();
		return next(names);
	}

	@Test
	public void twentyAnswersEndWithTheTotalAndItsBand() {
		LoveTestQuestionActivity test = show(LoveTestQuestionActivity.class, start("Ana", "Ivo"));
		assertEquals("Ana", test.name1T.getText().toString());
		// The first question shown is the first item read from the questions asset.
		assertEquals(UIAplication.ltp.lovetestdata.get(0).question, test.questionT.getText().toString());
		// Answers alternate, Ana first: Ana says yes 7 times, Ivo 4 times
		for (int i = 0; i < 20; i++) {
			// Even i is Ana's turn, answering yes for i from 0 to 12; odd i is Ivo's turn,
			// answering yes for i from 1 to 7.
			boolean yes = i % 2 == 0 ? i < 14 : i < 8;
			(yes ? test.yesR : test.noR).performClick();
		}
		Screens.idle();
		assertEquals("7", test.result1T.getText().toString());
		assertEquals("4", test.result2T.getText().toString());
		// The total of 11 falls in the band whose text is checked next. That text is shown in
		// questionT, which must be visible.
		assertEquals("11", test.finalResultT.getText().toString());
		assertTrue(test.questionT.getText().toString().startsWith("You make a good pair"));
		assertEquals(View.VISIBLE, test.questionT.getVisibility());

		test.tryAgainR.performClick();
		Screens.idle();
		assertEquals(LoveTestActivity.class.getName(), next(test).getComponent().getClassName());
	}

	/** Ana and Ivo answer no twenty times: the test ends and back and try-again are open. */
	static ActivityController<LoveTestQuestionActivity> finished() {
		ActivityController<LoveTestQuestionActivity> controller = Screens.start(LoveTestQuestionActivity.class, start("Ana", "Ivo"));
		for (int i = 0; i < 20; i++)
			controller.get().noR.performClick();
		// idle runs due delayed work, so the finished state is in place before back or try again
		// is used.
		Screens.idle();
		return controller;
	}

	@Test
	public void backStillLeavesAfterTheAppWasLeftAndResumed() {
		LoveTestQuestionActivity test = Screens.leaveAndReturn(finished());
		test.onBackPressed();
		Screens.idle();
		assertEquals(MainActivity.class.getName(), next(test).getComponent().getClassName());
	}

	@Test
	public void backAndTryAgainLeaveWhenNoAdLoaded() throws Exception {
		Class<?>[] screens = { MainActivity.class, LoveTestActivity.class };
		for (int i = 0; i < screens.length; i++) {
			LoveTestQuestionActivity test = finished().get();
			// offline: the interstitial was asked for but never loaded
			Field ad = LoveTestQuestionActivity.class.getDeclaredField("interstitialAPP");
			ad.setAccessible(true);
			// A new InterstitialAd that was never asked to load replaces the screen's ad.
			ad.set(test, new InterstitialAd(test));
			// Round 0 presses back and expects the menu; round 1 taps try again and expects the
			// names screen.
			if (i == 0)
				test.onBackPressed();
			else
				test.tryAgainR.performClick();
			Screens.idle();
			assertEquals(screens[i].getName(), next(test).getComponent().getClassName());
		}
	}

	@Test
	public void anEmptyNameOpensNoTest() {
		// An empty first name makes saveNames refuse, so no intent is started.
		assertNull(start("", "Ivo"));
	}
}

/*
 * Drives the calculator from its name fields to the result screen under Robolectric. It checks the
 * score each name pair gives, the saved names, the refusal of a blank name, and how back behaves
 * before window focus and after the app is left and resumed. ShareTest reuses calculate, which
 * returns null when no screen was opened.
 */
package com.Zenroro.Calculator.Couples.Game;

import static com.Zenroro.Calculator.Couples.Game.Screens.next;
import static com.Zenroro.Calculator.Couples.Game.Screens.show;
import static com.Zenroro.Calculator.Couples.Game.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

	static Intent calculate(String firstName1, String lastName1, String firstName2, String lastName2) {
		// Each call shows a fresh screen, so the fields start empty; next then returns the intent
		// the click started.
		CalculatorActivity calculator = show(CalculatorActivity.class);
		calculator.firstName1E.setText(firstName1);
		calculator.lastName1E.setText(lastName1);
		calculator.firstName2E.setText(firstName2);
		calculator.lastName2E.setText(lastName2);
		calculator.calculateB.performClick();
		return next(calculator);
	}

	@Test
	public void namesReachTheResultScreenWithTheirBandAndTryAgainReturns() throws Exception {
		// r+o+m+e+o + j+u+l+i+e+t = 1300, and 1300 % 101 = 88: the band 77..92
		Intent names = calculate("Romeo", "", "Juliet", "");
		assertEquals(88, names.getIntExtra("result", -1));
		assertEquals("Juliet", UIAplication.mPrefs.getString("firstName2", null));

		CalculatorResultActivity result = show(CalculatorResultActivity.class, names);
		// The label reaches its final text only through a timer, so waitFor polls it.
		waitFor(() -> result.resultT.getText().toString().equals("88%"));
		assertEquals("Romeo", result.firstName1T.getText().toString());
		assertEquals("A Wonderful Match", result.titleT.getText().toString());
		assertTrue(result.detailsTextT.getText().toString().startsWith("You two fit together"));
		assertTrue(UIAplication.mediaPlayer.isPlaying());

		result.tryagainR.performClick();
		Screens.idle();
		assertEquals(CalculatorActivity.class.getName(), next(result).getComponent().getClassName());
	}

	@Test
	public void aZeroResultShowsZeroAndStopsCounting() throws Exception {
		// a+n+a + i+d+a = 606, and 606 % 101 = 0
		Intent names = calculate("Ana", "", "Ida", "");
		assertEquals(0, names.getIntExtra("result", -1));
		CalculatorResultActivity result = show(CalculatorResultActivity.class, names);
		// With a score of 0, the counter field still rises above 0 at first. The test waits for
		// that, then takes two readings 100 ms apart; equal readings show counting has stopped
		// while the label reads 0%.
		waitFor(() -> result.shownResult > 0);
		Thread.sleep(100);
		Screens.idle();
		int counted = result.shownResult;
		Thread.sleep(100);
		Screens.idle();
		assertEquals(counted, result.shownResult);
		assertEquals("0%", result.resultT.getText().toString());
	}

	@Test
	public void anEmptyFirstNameOpensNoResult() {
		// The blank second first name trims to empty, so the click shows the message and starts
		// nothing.
		assertNull(calculate("Romeo", "Montague", " ", "Capulet"));
		assertEquals("Please enter both first names", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theResultKeepsToSwappedPeopleAndOtherCase() {
		int result = calculate("Romeo", "Montague", "Juliet", "Capulet").getIntExtra("result", -1);
		// Outer spaces are trimmed, case is lowered and the characters are summed, so swapping the
		// two people gives the same score.
		assertEquals(result, calculate(" juliet ", "CAPULET", "ROMEO", "montague ").getIntExtra("result", -1));
		// A different partner must change the score for this pair.
		assertFalse(result == calculate("Romeo", "Montague", "Rosaline", "").getIntExtra("result", -1));
	}

	@Test
	public void backWaitsForTheHeartThenReturnsToTheMenu() {
		// Built without Screens.start, so the window never gains focus, and back then opens
		// nothing.
		ActivityController<CalculatorResultActivity> controller = Robolectric.buildActivity(CalculatorResultActivity.class, calculate("Romeo", "", "Juliet", "")).setup();
		CalculatorResultActivity result = controller.get();
		result.onBackPressed();
		Screens.idle();
		assertNull(next(result));

		// Once focus arrives and due work has run, back opens the menu with start set to false.
		controller.windowFocusChanged(true);
		Screens.idle();
		result.onBackPressed();
		Screens.idle();
		Intent menu = next(result);
		assertEquals(MainActivity.class.getName(), menu.getComponent().getClassName());
		assertFalse(menu.getBooleanExtra("start", true));
	}

	@Test
	public void backStillLeavesAfterTheAppWasLeftAndResumed() throws Exception {
		// Screens.start gives focus, and waiting for 88% makes sure the count has finished before
		// the app is left.
		ActivityController<CalculatorResultActivity> controller = Screens.start(CalculatorResultActivity.class, calculate("Romeo", "", "Juliet", ""));
		waitFor(() -> controller.get().resultT.getText().toString().equals("88%"));
		CalculatorResultActivity result = Screens.leaveAndReturn(controller);
		result.onBackPressed();
		Screens.idle();
		assertEquals(MainActivity.class.getName(), next(result).getComponent().getClassName());
	}
}

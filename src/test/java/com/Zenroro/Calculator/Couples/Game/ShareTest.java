/*
 * Checks the share dialog on three screens. The OTHER choice sends a chooser that wraps a plain
 * send intent carrying the screen's text. The FACEBOOK choice opens a store page while the app's
 * package is absent, and sends a for-result intent to that package once it is installed. The
 * calculator and couple test screens are reached through the helpers in CalculatorTest and
 * LoveTestTest.
 */
package com.Zenroro.Calculator.Couples.Game;

import static com.Zenroro.Calculator.Couples.Game.Screens.next;
import static com.Zenroro.Calculator.Couples.Game.Screens.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	/**
	 * These are the positions of the two items in the share dialog's list.
	 */
	static final int FACEBOOK = 0, OTHER = 1;

	/** Taps the share control and picks one choice of the Share dialog. */
	static void share(View control, int choice) {
		control.performClick();
		// Picks the item on the dialog that the click just showed.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
	}

	/** The text of the send intent that the chooser opened by the activity carries. */
	static String sentText(Activity activity) {
		Intent chooser = next(activity);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The send intent travels inside the chooser as EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send.getStringExtra(Intent.EXTRA_TEXT);
	}

	static CalculatorResultActivity romeoAndJuliet() {
		return show(CalculatorResultActivity.class, CalculatorTest.calculate("Romeo", "Montague", "Juliet", "Capulet"));
	}

	@Test
	public void otherSendsEachScreensNamesResultAndText() {
		CalculatorResultActivity result = romeoAndJuliet();
		share(result.moreAppsR, OTHER);
		// The text is the names, the score, %, two CRLF line breaks, then the result text.
		assertEquals("Romeo Montague + Juliet Capulet = " + result.result + "%\r\n\r\n" + result.detailsTextT.getText(), sentText(result));

		LoveTestQuestionActivity test = show(LoveTestQuestionActivity.class, LoveTestTest.start("Ana", "Ivo"));
		share(test.shareI, OTHER);
		// The share happens right after the test opens, so questionT still holds the first
		// question.
		assertEquals("Ana + Ivo - Couple Test - \r\n\r\n" + test.questionT.getText(), sentText(test));

		LoveWordsActivity words = show(LoveWordsActivity.class);
		words.findViewById(R.id.valentineB).performClick();
		ShowLoveWordsActivity show = show(ShowLoveWordsActivity.class, next(words));
		share(show.shareI, OTHER);
		assertEquals(show.textT.getText().toString(), sentText(show));
	}

	@Test
	public void facebookGetsTheShareWhenItsAppIsThereElseItsStorePageOpens() {
		CalculatorResultActivity result = romeoAndJuliet();
		share(result.shareDetailsI, FACEBOOK);
		Intent store = next(result);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.facebook.katana", store.getDataString());

		PackageInfo facebook = new PackageInfo();
		facebook.packageName = "com.facebook.katana";
		// Installing the package on the shadow package manager lets the screen find it on the
		// second try.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(facebook);
		share(result.shareDetailsI, FACEBOOK);
		// This share is started for a result, so it is read from the for-result queue.
		ShadowActivity.IntentForResult post = shadowOf(result).getNextStartedActivityForResult();
		assertEquals("com.facebook.katana", post.intent.getPackage());
		String text = post.intent.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.startsWith("Couples Game\nRomeo Montague + Juliet Capulet = " + result.result + "%"));
		assertTrue(text.endsWith(result.getString(R.string.postOnWallLink)));
	}
}

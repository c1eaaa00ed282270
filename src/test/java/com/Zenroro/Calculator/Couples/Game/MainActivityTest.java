/*
 * Checks app start-up and the menu under Robolectric. It covers the manifest's launch intent, the
 * item counts read from the four assets, the menu's controls and music, and that each menu button
 * opens its screen and finishes the menu while the heart shows the saved names.
 */
package com.Zenroro.Calculator.Couples.Game;

import static com.Zenroro.Calculator.Couples.Game.Screens.next;
import static com.Zenroro.Calculator.Couples.Game.Screens.show;
import static com.Zenroro.Calculator.Couples.Game.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void appStartsFromItsManifestWithContentSoundsMenuAndMusic() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		// Each count is the number of item elements in its asset, so editing an asset changes
		// these numbers.
		assertEquals(24, UIAplication.ltp.lovetestdata.size());
		assertEquals(5, UIAplication.rp.resultdata.size());
		assertEquals(6, UIAplication.lcp.lovecalculatordata.size());
		assertEquals(12, UIAplication.lwp.lovewordsdata.size());
		// Both fields must hold values above 0 once the application has started.
		assertTrue(UIAplication.menuStart > 0 && UIAplication.tacan_odgovor > 0);

		MainActivity main = show(MainActivity.class, launch);
		assertEquals(View.VISIBLE, main.callculatorR.getVisibility());
		assertEquals(View.VISIBLE, main.challengeR.getVisibility());
		assertEquals(View.VISIBLE, main.tenderWordsButtonR.getVisibility());
		assertEquals(View.VISIBLE, main.settingsI.getVisibility());
		assertTrue(UIAplication.mediaPlayer.isPlaying());
	}

	@Test
	public void eachMenuButtonOpensItsScreenAndTheHeartShowsTheNames() {
		// The names are stored before the menu is shown, so its heart has names to display.
		UIAplication.editor.putString("firstName1", "Ana").putString("firstName2", "Ivo").commit();
		Class<?>[] screens = { CalculatorActivity.class, LoveTestActivity.class, LoveWordsActivity.class, SettingsActivity.class };
		for (int i = 0; i < screens.length; i++) {
			// Each round shows a fresh menu, since the touch finishes the previous one.
			MainActivity main = show(MainActivity.class);
			assertEquals(View.VISIBLE, main.namesHeartL.getVisibility());
			assertEquals("Ana", main.nameOne.getText().toString());
			assertEquals("Ivo", main.nameTwo.getText().toString());
			// Index i pairs each control here with its screen in screens.
			View[] buttons = { main.calculatorI, main.challangeI, main.tenderWordsButtonR, main.settingsI };
			touch(buttons[i]);
			assertEquals(screens[i].getName(), next(main).getComponent().getClassName());
			assertTrue(main.isFinishing());
		}
	}
}

/*
 * Checks that the settings checkboxes change the saved preferences and take effect. Music stops
 * and starts at once and stays off on the menu, and the menu's sound plays only while sound is on.
 */
package com.Zenroro.Calculator.Couples.Game;

import static com.Zenroro.Calculator.Couples.Game.Screens.next;
import static com.Zenroro.Calculator.Couples.Game.Screens.show;
import static com.Zenroro.Calculator.Couples.Game.Screens.sounds;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void musicOffStaysOffOnTheMenuAndOnPlaysAgain() {
		SettingsActivity settings = show(SettingsActivity.class);
		assertTrue(UIAplication.mediaPlayer.isPlaying());
		// Music starts checked, so this click turns it off.
		settings.musicC.performClick();
		assertFalse(UIAplication.mediaPlayer.isPlaying());
		settings.onBackPressed();
		show(MainActivity.class, next(settings));
		assertFalse(UIAplication.mediaPlayer.isPlaying());

		settings = show(SettingsActivity.class);
		assertFalse(settings.musicC.isChecked());
		settings.musicC.performClick();
		assertTrue(UIAplication.mediaPlayer.isPlaying());
	}

	@Test
	public void soundOffSilencesTheMenuAndOnPlaysIt() throws Exception {
		show(SettingsActivity.class).soundC.performClick();
		// Earlier plays are cleared, so only what the menu plays counts.
		sounds().clearPlayed();
		show(MainActivity.class);
		assertFalse(sounds().wasResourcePlayed(R.raw.bounce_izlazak_menija));

		// A second click turns sound back on.
		show(SettingsActivity.class).soundC.performClick();
		show(MainActivity.class);
		assertTrue(sounds().wasResourcePlayed(R.raw.bounce_izlazak_menija));
	}
}

/*
 * Runs the app's normal start-up with every media source faked, so its sound players work under
 * Robolectric.
 */
package com.Zenroro.Calculator.Couples.Game;

import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Host set-up of the test device: Robolectric uses this in place of UIAplication, and its
 * MediaPlayer needs media info for the raw sounds before UIAplication.onCreate creates the music.
 */
public class TestUIAplication extends UIAplication {
	@Override
	public void onCreate() {
		// Every source reports a 600000 ms duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		super.onCreate();
	}
}

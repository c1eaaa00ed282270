/*
 * Shows the two preferences as checkboxes and writes each change back at once. Turning music on or
 * off also starts or stops the shared player immediately, without waiting for the next resume.
 */
package com.Zenroro.Calculator.Couples.Game;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * Sound and music on or off: the "sound_" and "music_" preferences, keyed by the package name,
 * that every screen reads.
 */
public class SettingsActivity extends MenuScreenActivity {
	CheckBox soundC, musicC;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		soundC = findViewById(R.id.soundC);
		musicC = findViewById(R.id.musicC);
		// The boxes are set before the listeners are attached, so loading the saved state neither
		// writes it back nor starts music.
		soundC.setChecked(UIAplication.mPrefs.getBoolean("sound_" + getPackageName(), true));
		musicC.setChecked(UIAplication.mPrefs.getBoolean("music_" + getPackageName(), true));
		soundC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				UIAplication.editor.putBoolean("sound_" + getPackageName(), isChecked).commit();
			}
		});
		musicC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				UIAplication.editor.putBoolean("music_" + getPackageName(), isChecked).commit();
				if (isChecked)
					playMusic();
				else
					UIAplication.mediaPlayer.stop();
			}
		});
	}
}

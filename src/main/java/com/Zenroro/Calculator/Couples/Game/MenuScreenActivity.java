/*
 * Screens extend this class to share moving on, saving names and the player held in UIAplication.
 * Each screen's lifecycle drives the player. onResume re-arms isPause and starts music when
 * needed, open clears isPause right before leaving, and onPause stops the player only when the
 * flag is still set.
 */
package com.Zenroro.Calculator.Couples.Game;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.Toast;

/**
 * What the screens opened from the menu share: the music plays on while moving between screens
 * and stops when the app is left, and back returns to the menu.
 */
public abstract class MenuScreenActivity extends Activity {
	/**
	 * Cleared just before opening another screen, so onPause keeps the music playing across that
	 * switch. onResume sets it back to true.
	 */
	boolean isPause = true;

	/** Opens the next screen with the hold transition and finishes this one. */
	void open(Intent i) {
		// This must come before startActivity and finish, which lead to this screen's onPause.
		isPause = false;
		startActivity(i);
		overridePendingTransition(R.anim.hold, R.anim.hold);
		finish();
	}

	/**
	 * Both first names are needed: without one, a short message shows and false is returned.
	 * Otherwise they are saved for the menu's names heart.
	 */
	boolean saveNames(String firstName1, String firstName2) {
		// Only the first names are checked, so last names may be empty.
		if (firstName1.length() == 0 || firstName2.length() == 0) {
			Toast.makeText(this, R.string.enter_names, Toast.LENGTH_SHORT).show();
			return false;
		}
		UIAplication.editor.putString("firstName1", firstName1);
		UIAplication.editor.putString("firstName2", firstName2);
		// commit writes synchronously, so the menu can read the names as soon as it opens.
		UIAplication.editor.commit();
		return true;
	}

	/** Starts a new looping player when none is playing and the music preference, on by default, is set. */
	void playMusic() {
		if (!UIAplication.mediaPlayer.isPlaying() && UIAplication.mPrefs.getBoolean("music_" + getPackageName(), true)) {
			// A stopped MediaPlayer cannot start again without being prepared, so the old one is
			// released and a new one is created.
			UIAplication.mediaPlayer.release();
			UIAplication.mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.love_calc);
			UIAplication.mediaPlayer.setLooping(true);
			UIAplication.mediaPlayer.setVolume(100, 100);
			UIAplication.mediaPlayer.start();
		}
	}

	@Override
	public void onBackPressed() {
		Intent i = new Intent(this, MainActivity.class);
		i.putExtra("start", false);
		open(i);
	}

	@Override
	protected void onResume() {
		super.onResume();
		isPause = true;
		playMusic();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (isPause)
			UIAplication.mediaPlayer.stop();
	}
}

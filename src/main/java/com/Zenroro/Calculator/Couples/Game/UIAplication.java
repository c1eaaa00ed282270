/*
 * Builds process-wide state once when the application starts: a sound manager with the IDs of the
 * loaded effects, a looping background music player, the preferences store and its editor, and
 * four parsers loaded from named data sources. Activities read all of it through public static
 * fields. Application.onCreate runs before any activity is created, so these fields are set before
 * any screen uses them.
 */
package com.Zenroro.Calculator.Couples.Game;

import android.app.Application;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import com.helper.LCParser;
import com.helper.LTParser;
import com.helper.LWParser;
import com.helper.RParser;
import com.helper.SoundManager;

import java.util.Collections;

public class UIAplication extends Application{

	public static SoundManager snd;
	public static MediaPlayer mediaPlayer;
	public static RParser rp;
	public static LTParser ltp;
	public static LCParser lcp;
	public static LWParser lwp;
	public static SharedPreferences mPrefs;
	public static SharedPreferences.Editor editor;
	/**
	 * Each of these except action holds the ID that snd.load returned for one sound; activities
	 * pass it to snd.play.
	 */
	public static  int action = 0,menuStart,menuExit,details_swoosh_in,heartbeat_calculate,kraj_testa,punjenje_srca,okretanje_lista,tacan_odgovor,netacan_odgovor;

	@Override
	public void onCreate() {
		super.onCreate();

		snd= new SoundManager(getApplicationContext());
		mediaPlayer = new MediaPlayer();
		// create returns a prepared player and replaces the one made just above, which is released.
		mediaPlayer.release();
		mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.love_calc);
		mediaPlayer.setLooping(true);
		mediaPlayer.setVolume(100,100);
		snd.setVolume(100);
		// Keys such as "sound_" and "music_" followed by the package name are read elsewhere with
		// a default of true and switch effects and music.
		mPrefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
		editor = mPrefs.edit(); 
		
		menuStart = snd.load(R.raw.bounce_izlazak_menija);
		menuExit = snd.load(R.raw.swoosh_out);	
		details_swoosh_in = snd.load(R.raw.details_swoosh_in);
		heartbeat_calculate = snd.load(R.raw.heartbeat_calculate);
		punjenje_srca = snd.load(R.raw.punjenje_srca);
		punjenje_srca = snd.load(R.raw.punjenje_srca);
		kraj_testa = snd.load(R.raw.kraj_testa);
		okretanje_lista = snd.load(R.raw.okretanje_lista);
		netacan_odgovor = snd.load(R.raw.netacan_odgovor);
		tacan_odgovor = snd.load(R.raw.tacan_odgovor);

		ltp = new LTParser();
		rp = new RParser();
		lcp = new LCParser();
		lwp = new LWParser();
		
		// Any exception stops the loads that follow and is only printed, so later parsers can stay
		// empty. The test and calculator lists are shuffled once per process start.
		try {
			ltp.loadItems(getApplicationContext(), "lovetest");
			Collections.shuffle(ltp.lovetestdata);
			rp.loadItems(getApplicationContext(), "results");
			lcp.loadItems(getApplicationContext(), "lovecalculator");
			Collections.shuffle(lcp.lovecalculatordata);	
			lwp.loadItems(getApplicationContext(), "lovewords");
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
}

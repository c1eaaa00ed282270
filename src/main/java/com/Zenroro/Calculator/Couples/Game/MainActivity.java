/*
 * Shows an animated home menu with four choices and opens the matching activity when one is
 * tapped. When the window gains focus, the header, the two menu rows and the footer animate in at
 * staggered offsets. A tap on one choice detaches the other touch listeners and records the choice
 * in screan. It then starts the reverse animations, and the end of the calculator row's reverse
 * animation launches the chosen activity and finishes this one. The lifecycle methods share
 * isPause with that launch step to decide whether leaving stops the app-wide background music held
 * in UIAplication.
 */
package com.Zenroro.Calculator.Couples.Game;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.helper.AutoResizeTextView;
import com.helper.Fonts;

public class MainActivity extends Activity {
	/**
	 * Loaded once in onCreate and shown only from onBackPressed; closing the ad finishes the
	 * activity.
	 */
	private InterstitialAd interstitialAPPExit;
	AdRequest addReq;
	AutoResizeTextView nameOne, nameTwo;
	LinearLayout namesHeartL;
	RelativeLayout tenderWordsButtonR, callculatorR, challengeR, headerR;
	TextView tenderWordsT, headerT, calculatorT, challangeT;
	ImageView calculatorI, challangeI, settingsI;
	Animation headerAnimation, calculatorAnimation, challangeAnimation,
			calculatorFadeAnimation, challangeFadeAnimation, footerAnimation,
			footerReverseAnimation, challangeReverseAnimation,
			calculatorReverseAnimation, homeReverseAnimation;
	/**
	 * headerStart is the base delay in milliseconds for the entry animations and drops to 0 when
	 * no intro is requested. screan holds the menu choice: 0 calculator, 1 love test, 2 love
	 * words, 3 settings.
	 */
	int headerStart = 500, screan = 0;
	Fonts font;
	/**
	 * True means pausing stops the music. It is cleared just before moving to another menu screen
	 * so the track keeps playing there, and onResume sets it again.
	 */
	boolean isPause = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		 // The ad is requested up front so it has time to load before the user presses back.
		 interstitialAPPExit = new InterstitialAd(this);
		 interstitialAPPExit.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		 addReq = new AdRequest.Builder().build();
		 interstitialAPPExit.loadAd(addReq);
		 interstitialAPPExit.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					finish();
				}

			});
			
		font = new Fonts(this);
		// An intent without extras, or with "start" false, skips the 500 ms intro delay so
		// returning to the menu animates in at once.
		Bundle b = getIntent().getExtras();
		if (b != null)
		{
			boolean startAnimation = b.getBoolean("start");
			if (!startAnimation)
				headerStart = 0;
		}
		else
		{
			headerStart = 0;
		}

		nameOne = findViewById(R.id.nameOne);
		nameTwo = findViewById(R.id.nameTwo);
		nameOne.setTypeface(font.fontNames);
		nameTwo.setTypeface(font.fontNames);
		namesHeartL = findViewById(R.id.namesHeartL);
		// Every animated view starts invisible, and each animation's start listener reveals it, so
		// nothing shows before its turn in the staggered entry.
		namesHeartL.setVisibility(View.INVISIBLE);
		tenderWordsT = findViewById(R.id.tenderWordsT);
		tenderWordsT.setTypeface(font.fontG);
		calculatorI = findViewById(R.id.calculatorI);
		calculatorI.setVisibility(View.INVISIBLE);
		challangeI = findViewById(R.id.challangeI);
		challangeI.setVisibility(View.INVISIBLE);
		headerR = findViewById(R.id.headerR);
		callculatorR = findViewById(R.id.calculatorR);
		callculatorR.setVisibility(View.INVISIBLE);
		challengeR = findViewById(R.id.chalengeR);
		challengeR.setVisibility(View.INVISIBLE);
		headerT = findViewById(R.id.headerT);
		headerT.setVisibility(View.INVISIBLE);

		calculatorT = findViewById(R.id.calculatorT);
		challangeT = findViewById(R.id.challengeT);

		calculatorT.setTypeface(font.fontG);
		challangeT.setTypeface(font.fontG);
		headerT.setTypeface(font.fontG);

		settingsI = findViewById(R.id.settingsI);
		settingsI.setVisibility(View.INVISIBLE);

		tenderWordsButtonR = findViewById(R.id.tenderWordsButtonR);
		tenderWordsButtonR.setVisibility(View.INVISIBLE);

		headerAnimation = AnimationUtils.loadAnimation(this, R.anim.animation);
		headerAnimation.setAnimationListener(new AnimationListener() {
			public void onAnimationStart(Animation animation) {
				headerT.setVisibility(View.VISIBLE);
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
			}
		});

		// All offsets below are counted from headerStart. With the default 500 the header and row
		// fades start at 500 ms, the calculator icon at 700, the challenge icon at 900 and the
		// footer at 1100. With 0 they start at 0, 200, 400 and 600.
		headerAnimation.setStartOffset(headerStart);

		calculatorFadeAnimation = AnimationUtils.loadAnimation(this,
				R.anim.fade);
		calculatorFadeAnimation.setAnimationListener(new AnimationListener() {
			public void onAnimationStart(Animation animation) {
				callculatorR.setVisibility(View.VISIBLE);
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
			}
		});
		calculatorFadeAnimation.setStartOffset(headerStart);

		challangeFadeAnimation = AnimationUtils.loadAnimation(this, R.anim.fade);
		challangeFadeAnimation.setAnimationListener(new AnimationListener() {
			public void onAnimationStart(Animation animation) {
				challengeR.setVisibility(View.VISIBLE);
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
			}
		});
		challangeFadeAnimation.setStartOffset(headerStart);

		calculatorAnimation = AnimationUtils.loadAnimation(this,
				R.anim.animation);
		calculatorAnimation.setAnimationListener(new AnimationListener() {
			public void onAnimationStart(Animation animation) {
				// The sound preference defaults to on when it has never been saved, so the menu
				// sound plays on a fresh install.
				if (UIAplication.mPrefs.getBoolean("sound_" + getPackageName(),
						true)) {

					UIAplication.snd.play(UIAplication.menuStart);
				}
				calculatorI.setVisibility(View.VISIBLE);
				callculatorR.setVisibility(View.VISIBLE);
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
			}
		});

		calculatorAnimation.setStartOffset(headerStart + 200);

		challangeAnimation = AnimationUtils.loadAnimation(this,
				R.anim.animation);
		challangeAnimation.setAnimationListener(new AnimationListener() {
			public void onAnimationStart(Animation animation) {
				challangeI.setVisibility(View.VISIBLE);
				challengeR.setVisibility(View.VISIBLE);
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
			}
		});
		challangeAnimation.setStartOffset(headerStart + 400);

		footerAnimation = AnimationUtils.loadAnimation(this, R.anim.animation);
		footerAnimation.setAnimationListener(new AnimationListener() {
			public void onAnimationStart(Animation animation) {
				tenderWordsButtonR.setVisibility(View.VISIBLE);
				// The names strip is shown only once a first name has been stored; otherwise it
				// stays invisible while the rest of the footer appears.
				if (UIAplication.mPrefs.getString("firstName1",
						null) != null)
					namesHeartL.setVisibility(View.VISIBLE);
				settingsI.setVisibility(View.VISIBLE);
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
			}
		});
		footerAnimation.setStartOffset(headerStart + 600);

		// The exit sequence plays the footer first, with no offset, then the challenge row at 150
		// ms, the calculator row at 300 ms and the header at 450 ms.
		footerReverseAnimation = AnimationUtils.loadAnimation(this,
				R.anim.animation_reverse);
		footerReverseAnimation.setAnimationListener(new AnimationListener() {
			public void onAnimationStart(Animation animation) {

				// The exit sound plays as the footer begins to leave, so it marks the start of the
				// whole exit sequence.
				if (UIAplication.mPrefs.getBoolean("sound_" + getPackageName(),
						true))

					UIAplication.snd.play(UIAplication.menuExit);
			}

			public void onAnimationRepeat(Animation animation) {
			}

			// This single animation object is started on the footer views, so its end callback
			// hides all of them together.
			public void onAnimationEnd(Animation animation) {
				tenderWordsButtonR.setVisibility(View.INVISIBLE);
				settingsI.setVisibility(View.INVISIBLE);
				namesHeartL.setVisibility(View.INVISIBLE);
			}
		});

		challangeReverseAnimation = AnimationUtils.loadAnimation(this,
				R.anim.animation_reverse);
		challangeReverseAnimation.setAnimationListener(new AnimationListener() {
			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				challengeR.setVisibility(View.INVISIBLE);
			}
		});
		challangeReverseAnimation.setStartOffset(150);

		calculatorReverseAnimation = AnimationUtils.loadAnimation(this,
				R.anim.animation_reverse);
		calculatorReverseAnimation
				.setAnimationListener(new AnimationListener() {
					public void onAnimationStart(Animation animation) {

					}

					public void onAnimationRepeat(Animation animation) {
					}

					// The end of this animation drives navigation, so every menu choice must start
					// it on callculatorR or no screen will open.
					public void onAnimationEnd(Animation animation) {
						callculatorR.setVisibility(View.INVISIBLE);
						// Cleared before startActivity so the onPause that follows leaves the
						// music playing into the next screen.
						isPause = false;
						// Open the screen picked from the menu
						Intent i = null;
						if (screan == 0)
							i = new Intent(MainActivity.this,
									CalculatorActivity.class);
						else if (screan == 1)
							i = new Intent(MainActivity.this,
									LoveTestActivity.class);
						else if (screan == 2)
							i = new Intent(MainActivity.this,
									LoveWordsActivity.class);
						else if (screan == 3)
							i = new Intent(MainActivity.this,
									SettingsActivity.class);
						startActivity(i);
						// The hold transition keeps the old screen still while the next one
						// appears, so the system's default slide does not run over the reverse
						// animations.
						overridePendingTransition(R.anim.hold, R.anim.hold);
						finish();
					}
				});
		calculatorReverseAnimation.setStartOffset(300);

		homeReverseAnimation = AnimationUtils.loadAnimation(this,
				R.anim.animation_reverse);
		homeReverseAnimation.setAnimationListener(new AnimationListener() {
			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {

				headerT.setVisibility(View.INVISIBLE);

			}
		});
		homeReverseAnimation.setStartOffset(450);

		// Shared by all four buttons for the press feedback; fill-after keeps the pressed state
		// until the release animation replaces it.
		final Animation clickDownAnimation = AnimationUtils.loadAnimation(this,
				R.anim.click_down);
		clickDownAnimation.setFillAfter(true);

		final Animation clickUpAnimation = AnimationUtils.loadAnimation(this,
				R.anim.click_up);
		clickDownAnimation.setFillAfter(true);

		// Each button follows the same pattern: on press it locks the other choices, and on
		// release it sets screan and runs the full exit sequence.
		calculatorI.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				// Pressing one button detaches the other buttons' listeners, so
				// only one menu choice can start.
				case MotionEvent.ACTION_DOWN:
					calculatorI.startAnimation(clickDownAnimation);
					challangeI.setOnTouchListener(null);
					settingsI.setOnTouchListener(null);
					tenderWordsButtonR.setOnTouchListener(null);
					// Returning true on ACTION_DOWN is what lets this view receive the matching
					// ACTION_UP.
					return true;
				// The button detaches its own listener so repeated taps cannot
				// restart the exit sequence. No listener is reattached in this activity, which
				// finishes after navigating.
				case MotionEvent.ACTION_UP:
					calculatorI.setOnTouchListener(null);
					screan = 0;
					calculatorI.startAnimation(clickUpAnimation);

					tenderWordsButtonR.startAnimation(footerReverseAnimation);
					if (UIAplication.mPrefs.getString("firstName1",
							null) != null)
						namesHeartL.startAnimation(footerReverseAnimation);
					settingsI.startAnimation(footerReverseAnimation);

					// The row animations carry their own start offsets, so starting them all in
					// the same frame still gives the staggered exit.
					challengeR.startAnimation(challangeReverseAnimation);
					callculatorR.startAnimation(calculatorReverseAnimation);
					headerT.startAnimation(homeReverseAnimation);
					return true;

				default:
					// Other actions such as moves are not consumed, so the view's default handling
					// still sees them.
					return false;
				}

			}
		});
		challangeI.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					challangeI.startAnimation(clickDownAnimation);
					calculatorI.setOnTouchListener(null);
					settingsI.setOnTouchListener(null);
					tenderWordsButtonR.setOnTouchListener(null);
					return true;
				case MotionEvent.ACTION_UP:
					challangeI.setOnTouchListener(null);
					// Chooses the love test screen, which calculatorReverseAnimation's end
					// callback opens.
					screan = 1;
					challangeI.startAnimation(clickUpAnimation);
					tenderWordsButtonR.startAnimation(footerReverseAnimation);
					if (UIAplication.mPrefs.getString("firstName1",
							null) != null)
						namesHeartL.startAnimation(footerReverseAnimation);
					settingsI.startAnimation(footerReverseAnimation);

					challengeR.startAnimation(challangeReverseAnimation);
					callculatorR.startAnimation(calculatorReverseAnimation);
					headerT.startAnimation(homeReverseAnimation);
					return true;

				default:
					return false;
				}

			}
		});

		tenderWordsButtonR.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					tenderWordsButtonR.startAnimation(clickDownAnimation);
					calculatorI.setOnTouchListener(null);
					challangeI.setOnTouchListener(null);
					settingsI.setOnTouchListener(null);
					return true;
				case MotionEvent.ACTION_UP:
					tenderWordsButtonR.setOnTouchListener(null);
					// Chooses the love words screen. This view then runs the footer exit
					// animation, which replaces the release animation started just before.
					screan = 2;
					tenderWordsButtonR.startAnimation(clickUpAnimation);

					tenderWordsButtonR.startAnimation(footerReverseAnimation);
					if (UIAplication.mPrefs.getString("firstName1",
							null) != null)
						namesHeartL.startAnimation(footerReverseAnimation);
					settingsI.startAnimation(footerReverseAnimation);

					challengeR.startAnimation(challangeReverseAnimation);
					callculatorR.startAnimation(calculatorReverseAnimation);
					headerT.startAnimation(homeReverseAnimation);
					return true;

				default:
					return false;
				}

			}
		});
		settingsI.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					settingsI.startAnimation(clickDownAnimation);
					calculatorI.setOnTouchListener(null);
					challangeI.setOnTouchListener(null);
					tenderWordsButtonR.setOnTouchListener(null);
					return true;
				case MotionEvent.ACTION_UP:
					// Chooses the settings screen. Here the release animation starts before the
					// listener is detached, while the other buttons detach first, and either order
					// ends in the same exit sequence.
					screan = 3;
					settingsI.startAnimation(clickUpAnimation);
					settingsI.setOnTouchListener(null);
					tenderWordsButtonR.startAnimation(footerReverseAnimation);
					if (UIAplication.mPrefs.getString("firstName1",
							null) != null)
						namesHeartL.startAnimation(footerReverseAnimation);
					settingsI.startAnimation(footerReverseAnimation);

					challengeR.startAnimation(challangeReverseAnimation);
					callculatorR.startAnimation(calculatorReverseAnimation);
					headerT.startAnimation(homeReverseAnimation);
					return true;

				default:
					return false;
				}

			}
		});

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// The entry sequence runs on every focus gain, so it plays again after a dialog or the ad
		// closes over the menu.
		if (hasFocus) {
			callculatorR.startAnimation(calculatorFadeAnimation);
			challengeR.startAnimation(challangeFadeAnimation);
			// The header is made visible here as well as in the animation's start listener, so it
			// shows even before its delayed start.
			headerT.setVisibility(View.VISIBLE);
			headerT.startAnimation(headerAnimation);
			calculatorI.startAnimation(calculatorAnimation);
			challangeI.startAnimation(challangeAnimation);
			tenderWordsButtonR.startAnimation(footerAnimation);
			if (UIAplication.mPrefs.getString("firstName1",
					null) != null)
			{
				// The names are read again on each focus gain so a change saved on the settings
				// screen appears when the menu returns.
				nameOne.setText(UIAplication.mPrefs.getString("firstName1",null));
				nameTwo.setText(UIAplication.mPrefs.getString("firstName2",null));
				namesHeartL.startAnimation(footerAnimation);
			}
			settingsI.startAnimation(footerAnimation);
		}
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the music when the app leaves the foreground, but not when isPause was cleared for
		// moving to another menu screen.
		if (isPause)
		{
			UIAplication.mediaPlayer.stop();

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		isPause = true;
		// The player is rebuilt only when it is not already playing, so returning from another
		// screen that kept the music going does not restart the track.
		if (!UIAplication.mediaPlayer.isPlaying()) {
			if (UIAplication.mPrefs.getBoolean("music_" + getPackageName(),
					true)) {

				// The old player is released before a new one is created, so only one player ever
				// holds the audio resource.
				UIAplication.mediaPlayer.release();
				UIAplication.mediaPlayer = MediaPlayer.create(
						getApplicationContext(), R.raw.love_calc);
				// Looping keeps the track playing for as long as the user stays in the app.
				UIAplication.mediaPlayer.setLooping(true);
				UIAplication.mediaPlayer.setVolume(100, 100);
				UIAplication.mediaPlayer.start();
			}
		}
	}
	@Override
	public void onBackPressed() {
		// The ad shows only if it has finished loading; otherwise back behaves as usual.
		if (interstitialAPPExit.isLoaded())
			interstitialAPPExit.show();
		// The default back handling runs whether or not the ad was shown.
		super.onBackPressed();
	}
	@Override
	protected void onStop() {
		super.onStop();
	}

}

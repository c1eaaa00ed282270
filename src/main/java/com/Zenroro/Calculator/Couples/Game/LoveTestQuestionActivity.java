/*
 * Runs a yes/no love test for two named people who take turns answering, then shows their combined
 * score and a result text. onCreate builds the views, the interstitial ad and a set of timed
 * animations. onWindowFocusChanged starts the entrance once, and the yes and no buttons feed
 * setAnswer. After the twentieth answer, the finish and fade animations show the total and replace
 * the question with the matching result text. Back and try-again show the ad when it is loaded;
 * closing the ad, or a direct call when none is loaded, runs exitScrean, whose reverse animations
 * end by opening the screen chosen by screan.
 */
package com.Zenroro.Calculator.Couples.Game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.helper.AutoResizeTextView;
import com.helper.Fonts;
import com.helper.LTParser;

public class LoveTestQuestionActivity extends Activity{
	RelativeLayout name1R;
	RelativeLayout name2R;
	RelativeLayout finalResultR;
	Animation detailsAnimation;
	Animation detailsReverseAnimation;
	Animation shareAnimation;
	Animation nameAnimation;
	Animation nameReverseAnimation;
	Animation heartAnimation;
	Animation heartReverseAnimation;
	Animation headerAnimation;
	Animation headerReverseAnimation;
	Animation trueAnswerAnimation;
	Animation fadeAnimaton;
	Animation fadeInAnimation;
	Animation finishOneRightAnimation;
	Animation finishOneLeftAnimation;
	Animation finisTwoAnimation;
	Fonts font;
	TextView result1T;
	TextView result2T;
	TextView finalResultT;
	AutoResizeTextView name1T;
	AutoResizeTextView name2T;
	RelativeLayout result1R;
	RelativeLayout result2R;
	RelativeLayout detailsTextR;
	/**
	 * Base delay in ms for the staggered entrance: the header starts at 500, the hearts at 700,
	 * the names at 900 and the details panel at 1100.
	 */
	int headerStart=500;
	RelativeLayout tryAgainR;
	/**
	 * Whose turn it is. setAnswer flips it after each answer, so person one answers answers 1, 3,
	 * … 19 and person two answers 2, 4, … 20.
	 */
	boolean firstPerson=true;
	ImageView pointer1I;
	ImageView pointer2I;
	TextView questionT;
	RelativeLayout yesR;
	RelativeLayout noR;
	TextView yesT;
	TextView noT;
	TextView headerT;
	TextView tryAgainT;
	ImageView shareI;
	AdRequest addReq;
	private InterstitialAd interstitialAPP;
	/**
	 * While true, back and try-again do nothing. It is set on leaving and on the resume before the
	 * entrance, and cleared when finisTwoAnimation ends or on resume after a share choice.
	 */
	boolean clikOnBack=false;
	/**
	 * Exit target read when heartReverseAnimation ends: 0 opens MainActivity with start set to
	 * false, and 1 opens LoveTestActivity.
	 */
	int screan=0;
	/**
	 * When true, onPause stops the shared music. It is cleared just before moving to another
	 * screen of the app, so the music keeps playing.
	 */
	boolean isPause=true;
	/**
	 * Reused after the test to pick the result text size.
	 */
	double inches;
	/**
	 * True until the entrance has run on first window focus; onResume also reads it to lock the
	 * exit buttons.
	 */
	boolean startAnimation=true;
	/**
	 * Count of yes answers per person. Each person answers 10 times, so each count runs from 0 to
	 * 10 and their sum from 0 to 20.
	 */
	int person1=0;
	int person2=0;
	boolean share=false;
	/**
	 * Index of the question on screen, which is also the number of answers given so far. It starts
	 * at 0 and reaches 20 with the last answer.
	 */
	int numberOfQuestion;
	private UiLifecycleHelper uiHelper;
	@SuppressLint("InlinedApi") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_love_test_question);
		interstitialAPP = new InterstitialAd(this);
		interstitialAPP.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		addReq = new AdRequest.Builder().build();
		interstitialAPP.loadAd(addReq);
		// Closing the ad continues the exit that back or try-again started.
		interstitialAPP.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				exitScrean();
			}
		});
		// The Facebook helper needs each lifecycle call forwarded, as the overrides below do; its
		// session callback is empty.
		uiHelper = new UiLifecycleHelper(this, new Session.StatusCallback() {
			@Override
			public void call(Session session, SessionState state, Exception exception) {		
			}
		});
		uiHelper.onCreate(savedInstanceState);
		// The question list is parsed once into a static holder and reused by later launches; a
		// load failure is only printed.
		if(UIAplication.ltp==null){
			UIAplication.ltp=new LTParser();
			try {
				UIAplication.ltp.loadItems(this,"lovetest");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		font=new Fonts(this);
		tryAgainT=findViewById(R.id.tryAgainT);
		tryAgainT.setTypeface(font.fontG);
		person1=0;
		person2=0;
		// The extras must hold firstName1 and firstName2; the share click reads them again.
		Bundle b=getIntent().getExtras();
		finalResultT=findViewById(R.id.finalResultT);
		finalResultT.setTypeface(font.fontNumber);
		finalResultR=findViewById(R.id.finalResultR);
		finalResultR.setVisibility(View.GONE);
		shareI=findViewById(R.id.shareI);
		shareI.setVisibility(View.INVISIBLE);
		tryAgainR=findViewById(R.id.tryAgainR);
		tryAgainR.setVisibility(View.INVISIBLE);
		pointer1I=findViewById(R.id.pointer1I);
		pointer2I=findViewById(R.id.pointer2I);
		yesR=findViewById(R.id.yesR);
		noR=findViewById(R.id.noR);
		result1R=findViewById(R.id.result1R);
		result2R=findViewById(R.id.result2R);
		name1R=findViewById(R.id.name1R);
		name2R=findViewById(R.id.name2R);
		detailsTextR=findViewById(R.id.detailsTextR);
		detailsTextR.setVisibility(View.INVISIBLE);
		name1R.setVisibility(View.INVISIBLE);
		name2R.setVisibility(View.INVISIBLE);
		result1R.setVisibility(View.INVISIBLE);
		result2R.setVisibility(View.INVISIBLE);
		headerT=findViewById(R.id.headerT);
		headerT.setText(R.string.challenge);
		headerT.setVisibility(View.INVISIBLE);
		headerT.setTypeface(font.fontG);
		name1T=findViewById(R.id.name1T);
		name2T=findViewById(R.id.name2T);
		// For example, 1080×1920 at 480 dpi gives sqrt(1,166,400 + 3,686,400) ≈ 2202.9, and 2202.9
		// / 480 ≈ 4.6 inches.
		DisplayMetrics dm=new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int x=dm.widthPixels;
		int y=dm.heightPixels;
		int dens=dm.densityDpi;
		// screen diagonal in inches
	    inches=Math.sqrt(x*x+y*y)/dens;
		final float scale = getResources().getDisplayMetrics().density;
		// d scales the density by screen size: ×2 above 9 inches, ×1.5 above 6 inches, otherwise
		// unchanged.
		float d = scale;
		if(inches>9){
			d=scale*2;
		}else if(inches>6){
			d= (float) (scale*1.5);
		}
		// The names drop to 18sp only when d is exactly 1, for example a density scale of 1 on a
		// screen of 6 inches or less.
		if(d == 1.0){
			name1T.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			name2T.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		}
		name1T.setText(b.getString("firstName1"));
		name2T.setText(b.getString("firstName2"));
		questionT=findViewById(R.id.questionT);
		yesT=findViewById(R.id.yesT);
		noT=findViewById(R.id.noT);
		result1T=findViewById(R.id.result1T);
		result2T=findViewById(R.id.result2T);
		name1T.setTypeface(font.fontG);
		name2T.setTypeface(font.fontG);
		yesT.setTypeface(font.fontG);
		noT.setTypeface(font.fontG);
		questionT.setTypeface(font.fontG);
		// numberOfQuestion is still 0 here, so the first item is shown.
		questionT.setText(UIAplication.ltp.lovetestdata.get(numberOfQuestion).question);
		result1T.setTypeface(font.fontNumber);
		result2T.setTypeface(font.fontNumber);
		// Used by both the share icon and try-again; both become visible when it starts.
		shareAnimation=AnimationUtils.loadAnimation(this, R.anim.animation);
		shareAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				shareI.setVisibility(View.VISIBLE);
				tryAgainR.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
			}
		});
		trueAnswerAnimation=AnimationUtils.loadAnimation(this, R.anim.true_answer);
		fadeAnimaton=AnimationUtils.loadAnimation(this, R.anim.fade_out);
		// Plays after the last answer on the buttons and the question. At its end, the question
		// view is reused to show the result text.
		fadeAnimaton.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				yesR.setVisibility(View.INVISIBLE);
				noR.setVisibility(View.INVISIBLE);
				questionT.setVisibility(View.INVISIBLE);
				shareI.startAnimation(shareAnimation);
				tryAgainR.startAnimation(shareAnimation);
				// The result text size follows the diagonal: 36sp above 9 inches, 27sp above 6
				// inches, otherwise 18sp.
				if(inches>9){
					questionT.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
				}else if(inches>6){
					questionT.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27);
				}else{
					questionT.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
				}
				// The total picks the first entry of UIAplication.rp.resultdata whose min..max
				// range contains it, with both bounds inclusive. For example, a total of 13
				// matches an entry with min 11 and max 15. If no entry matches, the question view
				// keeps its current text.
				int total=person1+person2;
				for(int i=0;i<UIAplication.rp.resultdata.size();i++){
					if(total>=Integer.valueOf(UIAplication.rp.resultdata.get(i).min) && total<=Integer.valueOf(UIAplication.rp.resultdata.get(i).max)){
						questionT.setText(UIAplication.rp.resultdata.get(i).info);
						break;
					}
				}
				// The start listener of fadeInAnimation makes the hidden question view visible
				// again.
				questionT.setAnimation(fadeInAnimation);
			}
		});
		fadeInAnimation=AnimationUtils.loadAnimation(this, R.anim.fade);
		fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				questionT.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				
			}
		});
		headerAnimation=AnimationUtils.loadAnimation(this, R.anim.animation);
		headerAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				headerT.setVisibility(View.VISIBLE);
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				
			}
		});
		headerAnimation.setStartOffset(headerStart);
		heartAnimation=AnimationUtils.loadAnimation(this, R.anim.animation);
		heartAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				result1R.setVisibility(View.VISIBLE);
				result2R.setVisibility(View.VISIBLE);
				// Plays the start sound 700 ms (headerStart + 200) after the hearts' start
				// callback, if the sound preference, on by default, is set.
				new CountDownTimer(headerStart+200, 100) {
					
					@Override
					public void onTick(long arg0) {
						
					}
					
					@Override
					public void onFinish() {
						if(UIAplication.mPrefs.getBoolean("sound_"+getPackageName(), true)){
							UIAplication.snd.play(UIAplication.menuStart);
						}
					}
				}.start();
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
			}
		});
		heartAnimation.setStartOffset(headerStart+200);
		nameAnimation=AnimationUtils.loadAnimation(this, R.anim.animation);
		nameAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				name1R.setVisibility(View.VISIBLE);
				name2R.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
			}
		});
		nameAnimation.setStartOffset(headerStart+400);
		detailsAnimation=AnimationUtils.loadAnimation(this, R.anim.animation);
		detailsAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				detailsTextR.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// The first turn pointer appears only when the details panel has finished, which
				// marks person one to answer.
				pointer1I.setVisibility(View.VISIBLE);
			}
		});
		detailsAnimation.setStartOffset(headerStart+400+200);
		
		// Both buttons go through setAnswer. It clears these listeners on the last answer.
		yesR.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setAnswer(true);
			}
		});
		noR.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setAnswer(false);
			}
		});
		
		// The finish animations run on the two score views, and fillAfter keeps each view at its
		// end state. The right one plays the end-of-test sound when it starts.
		finishOneRightAnimation=AnimationUtils.loadAnimation(this, R.anim.finish_test_one_right);
		finishOneRightAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				if(UIAplication.mPrefs.getBoolean("sound_"+getPackageName(), true)){
					UIAplication.snd.play(UIAplication.kraj_testa);
				}
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
			}
		});
		finishOneRightAnimation.setFillAfter(true);
		finishOneLeftAnimation=AnimationUtils.loadAnimation(this, R.anim.finish_test_one_left);
		finishOneLeftAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// When the left score view finishes, the combined total appears in finalResultR
				// with its own animation.
				finalResultR.setVisibility(View.VISIBLE);
				finalResultT.setText(String.valueOf(person1+person2));
				finalResultR.startAnimation(finisTwoAnimation);
			}
		});
		finishOneLeftAnimation.setFillAfter(true);
		finisTwoAnimation=AnimationUtils.loadAnimation(this, R.anim.finish_test_two);
		finisTwoAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// Unlocks back and try-again now that the finish sequence is done. Hiding the
				// score views also makes exitScrean reverse finalResultR instead of them.
				clikOnBack=false;
				result1R.setVisibility(View.INVISIBLE);
				result2R.setVisibility(View.INVISIBLE);
			}
		});
		// The exit animations are staggered by start offset: details at 0, names at 150 ms, hearts
		// at 300 ms and header at 450 ms.
		detailsReverseAnimation=AnimationUtils.loadAnimation(this, R.anim.animation_reverse);
		detailsReverseAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				detailsTextR.setVisibility(View.INVISIBLE);
			}
		});
		nameReverseAnimation=AnimationUtils.loadAnimation(this, R.anim.animation_reverse);
		nameReverseAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				name1R.setVisibility(View.INVISIBLE);
				name2R.setVisibility(View.INVISIBLE);
			}
		});
		nameReverseAnimation.setStartOffset(150);
		heartReverseAnimation=AnimationUtils.loadAnimation(this, R.anim.animation_reverse);
		heartReverseAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				// Uses the same visibility test as exitScrean, so the view that was reversed is
				// the one hidden.
				if(result1R.getVisibility()==View.VISIBLE){
					result1R.setVisibility(View.INVISIBLE);
					result2R.setVisibility(View.INVISIBLE);
				}else{
					finalResultR.setVisibility(View.INVISIBLE);
				}
				Intent i=null;
				// isPause is cleared before finish() so that the onPause that follows leaves the
				// music running into the next screen.
				isPause=false;
				if(screan==0){
					i=new Intent(LoveTestQuestionActivity.this, MainActivity.class);
					i.putExtra("start", false);
				}else if(screan==1){
					 i = new Intent(LoveTestQuestionActivity.this,LoveTestActivity.class);
				}
				startActivity(i);
				overridePendingTransition(R.anim.hold, R.anim.hold);
				finish();
			}
		});
		heartReverseAnimation.setStartOffset(300);
		headerReverseAnimation=AnimationUtils.loadAnimation(this, R.anim.animation_reverse);
		headerReverseAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				headerT.setVisibility(View.INVISIBLE);
			}
		});
		headerReverseAnimation.setStartOffset(300+150);
		shareI.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Hides both score views, so exitScrean and heartReverseAnimation then reverse
				// finalResultR.
				result1R.setVisibility(View.INVISIBLE);
				result2R.setVisibility(View.INVISIBLE);
				final String name1=b.getString("firstName1");
				final String name2=b.getString("firstName2");
				AlertDialog.Builder builder = new AlertDialog.Builder(LoveTestQuestionActivity.this);
				builder.setTitle("Share");
				// Choice 0 shares through the Facebook share dialog and choice 1 through the
				// system chooser. Both send the two names and the result text now in questionT.
				// share is set so that onResume leaves the exit buttons unlocked on return.
				final CharSequence[] choiceList = {"Facebook","Other"};
				int selected = -1;
				builder.setSingleChoiceItems(choiceList, selected,new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						share = true;
						if(which==1){
							Intent i = new Intent(Intent.ACTION_SEND);
							i.setType("text/plain");
							i.putExtra(Intent.EXTRA_TITLE, "Love Calculator: Couple Test");
							i.putExtra(Intent.EXTRA_TEXT,name1+" + "+name2+" - Couple Test - \r\n\r\n"+questionT.getText().toString());
							startActivity(Intent.createChooser(i, "Share"));
						}else if(which==0){
							if (FacebookDialog.canPresentShareDialog(getApplicationContext(), FacebookDialog.ShareDialogFeature.SHARE_DIALOG)) {
                                FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(LoveTestQuestionActivity.this)
                                    .setLink(getResources().getString(R.string.postOnWallLink))
                                    .setName(name1+" + "+name2+" - Couple Test - \r\n\r\n"+questionT.getText().toString())
                                    .setPicture(getResources().getString(R.string.postOnWallPicture))
                                    .build();
                                // The pending call is tracked so that onActivityResult can hand
                                // its result to uiHelper.
                                uiHelper.trackPendingDialogCall(shareDialog.present());
                                
                            } else {
                            	// Facebook app missing: open its store page
                            	final String appPackageName = "com.facebook.katana";
						    	Intent intent = new Intent(Intent.ACTION_VIEW);
						    	intent.setData(Uri.parse("market://details?id=" + appPackageName));
						    	startActivity(intent);
                            }
							
						}
						dialog.dismiss();
					}
				}); 
				AlertDialog alert = builder.create();
				alert.show();
			}
		});
		tryAgainR.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!clikOnBack){
					// screan 1 sends the exit to LoveTestActivity.
					screan=1;
					UIAplication.action++;
					clikOnBack=true;
					// Leaving happens through onAdClosed calling exitScrean when the ad is loaded,
					// else at once.
					if(interstitialAPP.isLoaded()){
						interstitialAPP.show();
					}else{
						exitScrean();
					}
				}
			}
		});
	}
	/**
	 * Records one answer for the person whose turn it is and plays the right or wrong sound when
	 * sound is on. It then updates that score, moves the pointer to the other person and shows the
	 * next question. On the twentieth answer it removes both click listeners so no further answers
	 * count, hides the pointers and starts the finish and fade animations.
	 */
	public void setAnswer(boolean ans){
		numberOfQuestion++;
		if(firstPerson){
			if(ans){
				person1++;
				if(UIAplication.mPrefs.getBoolean("sound_"+getPackageName(), true)){
					UIAplication.snd.play(UIAplication.tacan_odgovor);
				}
				result1R.startAnimation(trueAnswerAnimation);
			}else{
				if(UIAplication.mPrefs.getBoolean("sound_"+getPackageName(), true)){	
					UIAplication.snd.play(UIAplication.netacan_odgovor);
				}
			}
			result1T.setText(String.valueOf(person1));
			firstPerson=false;
			pointer1I.setVisibility(View.GONE);
			pointer2I.setVisibility(View.VISIBLE);
		}else{
			if(ans){
				person2++;
				if(UIAplication.mPrefs.getBoolean("sound_"+getPackageName(), true)){	
					UIAplication.snd.play(UIAplication.tacan_odgovor);
				}
				result2R.startAnimation(trueAnswerAnimation);
			}else{
				if(UIAplication.mPrefs.getBoolean("sound_"+getPackageName(), true)){	
					UIAplication.snd.play(UIAplication.netacan_odgovor);
				}
			}
			firstPerson=true;
			result2T.setText(String.valueOf(person2));
			pointer1I.setVisibility(View.VISIBLE);
			pointer2I.setVisibility(View.GONE);
		}
		// lovetestdata must hold an item at numberOfQuestion, index 20 included, because this line
		// runs before the finish check.
		questionT.setText(UIAplication.ltp.lovetestdata.get(numberOfQuestion).question);
		// For example, the 20th call, person two's 10th answer, ends the test.
		if(numberOfQuestion==20){
			result1R.startAnimation(finishOneLeftAnimation);
			result2R.startAnimation(finishOneRightAnimation);
			yesR.setOnClickListener(null);
			noR.setOnClickListener(null);
			pointer2I.setVisibility(View.GONE);
			pointer1I.setVisibility(View.GONE);
			yesR.startAnimation(fadeAnimaton);
			noR.startAnimation(fadeAnimaton);
			questionT.startAnimation(fadeAnimaton);
		}
		
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// The entrance runs only on the first focus gain. Later focus changes, such as the share
		// dialog closing, do not replay it.
		if(hasFocus && startAnimation){
			startAnimation=false;
			headerT.setVisibility(View.VISIBLE);
			headerT.startAnimation(headerAnimation);
			result1R.startAnimation(heartAnimation);
			result2R.startAnimation(heartAnimation);
			name1R.startAnimation(nameAnimation);
			name2R.startAnimation(nameAnimation);
			detailsTextR.startAnimation(detailsAnimation);
		}
		super.onWindowFocusChanged(hasFocus);
	}
	@Override
	public void onBackPressed() {
		// Back is ignored while clikOnBack is set. screan 0 returns to MainActivity with start set
		// to false.
		if(!clikOnBack){
			UIAplication.action++;
			isPause=false;
			screan=0;
			clikOnBack=true;
			// As with try-again, the exit sequence runs from the ad's close callback, or at once
			// when no ad is loaded.
			if(interstitialAPP.isLoaded()){
				interstitialAPP.show();
			}else{
				exitScrean();
			}
		}
	}
	/**
	 * Plays the exit sound, hides the pointers and starts the staggered reverse animations. When
	 * heartReverseAnimation ends, it opens the screen chosen by screan. Before the finish sequence
	 * it reverses the hearts; after it, finalResultR.
	 */
	public void exitScrean() {
		if(UIAplication.mPrefs.getBoolean("sound_"+getPackageName(), true)){	
			UIAplication.snd.play(UIAplication.menuExit);
		}
		pointer1I.setVisibility(View.INVISIBLE);
		pointer2I.setVisibility(View.INVISIBLE);
		detailsTextR.startAnimation(detailsReverseAnimation);
		name1R.startAnimation(nameReverseAnimation);
		name2R.startAnimation(nameReverseAnimation);
		if(result1R.getVisibility()==View.VISIBLE){
			result1R.startAnimation(heartReverseAnimation);
			result2R.startAnimation(heartReverseAnimation);
		}else{
			finalResultR.startAnimation(heartReverseAnimation);
		}
		headerT.startAnimation(headerReverseAnimation);
	}
	@Override
	protected void onResume() {
		super.onResume();
		uiHelper.onResume();
		// clikOnBack true blocks back and try-again. Before any share choice, the resume before the
		// entrance locks them until finisTwoAnimation ends. After a share choice, they stay unlocked.
		if(share){
			clikOnBack=false;
		}else if(startAnimation){
			clikOnBack=true;
		}
		isPause=true;
		// The music restarts only when it is not already playing and the music preference, on by
		// default, is set. The stopped player is released and a new one is created each time.
		if(!UIAplication.mediaPlayer.isPlaying() && UIAplication.mPrefs.getBoolean("music_"+getPackageName(),true)) {
			UIAplication.mediaPlayer.release();
			UIAplication.mediaPlayer=MediaPlayer.create(getApplicationContext(), R.raw.love_calc);
			UIAplication.mediaPlayer.setLooping(true);
	    	UIAplication.mediaPlayer.setVolume(100, 100);
	        UIAplication.mediaPlayer.start();
	    }
	}
	
	@Override
    protected void onPause() {
        super.onPause(); 
        uiHelper.onPause();
        // The music stops unless an in-app navigation cleared isPause first.
        if(isPause){
        	UIAplication.mediaPlayer.stop();
        }
    }
	 @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);
	        // Forwards activity results, including share dialog results, to uiHelper; both
	        // callbacks ignore the outcome.
	        uiHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialog.Callback() {
               @Override
               public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {}
               @Override
               public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {}
           });
	    }

	    @Override
	    protected void onSaveInstanceState(Bundle outState) {
	        super.onSaveInstanceState(outState);
	        uiHelper.onSaveInstanceState(outState);
	    }
	    @Override
	    public void onDestroy() {
	        super.onDestroy();
	        uiHelper.onDestroy();
	    }
}

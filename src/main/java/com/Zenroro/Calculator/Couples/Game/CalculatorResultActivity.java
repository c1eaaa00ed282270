/*
 * Shows the couple-test result screen: the percentage and four name strings come from the intent
 * extras, and the title and details text come from the first matching range entry in
 * UIAplication.lcp. On the first window focus, staggered intro animations reveal the header,
 * title, heart, names and footer buttons. When the footer finishes, the heart pulse starts and a
 * timer counts the percentage up. Back, either try-again control or closing the interstitial ad
 * runs exitScrean, which plays reverse animations; the end of the title's reverse animation opens
 * the next screen, chosen by screan. The clikOnBack flag gates back and the footer try-again
 * button, and each Facebook lifecycle call is forwarded to uiHelper so share dialogs can finish.
 */
package com.Zenroro.Calculator.Couples.Game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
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

import java.util.Timer;
import java.util.TimerTask;

public class CalculatorResultActivity extends Activity {

	RelativeLayout moreAppsR,detailsR,tryagainR,detailsTextR,titleR;
	TextView tryagainT,moreAppsT,detailsT,tryAgainDetailsT,detailsTextT,headerT,titleT,resultT;
	AutoResizeTextView firstName1T,firstName2T,lastName1T,lastName2T;
	ImageView heartTransI,heartI,plusI,shareDetailsI;
	Fonts fonts;
	public Animation detailsTextAnimation;
	Animation heartAnimation,titleAnimation,headerAnimation,nameAnimation,footerAnimation,
	heartStartAnimation,footerReverseAnimation,nameReverseAnimation,heartStartReverseAnimation,
	titleReverseAnimation,headerReverseAnimation;
	int heartSound;
	AdRequest addReq;
	private InterstitialAd interstitialAPP;
	/**
	 * True means onPause stops the shared music player. It is set false just before moving to
	 * another screen, so the music keeps playing across that change, and onResume sets it back to
	 * true.
	 */
	boolean isPause=true;
	private UiLifecycleHelper uiHelper;
	/**
	 * result is the percentage from the extras; shownResult is the value the counting timer has
	 * reached so far, starting at 0; headerStart is the base offset added to each intro
	 * animation's start delay.
	 */
	int result=0,shownResult=0,headerStart=0;
	/**
	 * startAnimation makes the intro run once. While clikOnBack is true, back presses and the
	 * footer try-again button are ignored.
	 */
	boolean heartAnimationB=true,startAnimation=true,clikOnBack=true;
	/**
	 * Picks where the exit sequence goes: 0 opens MainActivity with "start" false, 1 opens
	 * CalculatorActivity. Only the try-again handlers set it to 1, so back alone leads to
	 * MainActivity.
	 */
	int screan=0;
	/**
	 * Set when any share choice is picked; onResume reads it to allow back again after returning
	 * from a share.
	 */
	boolean share=false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calculator_result);
		fonts=new Fonts(this);
		
		// The interstitial is loaded up front so it may be ready when the user leaves. Its close
		// callback runs exitScrean, so when an ad is shown the exit animations start only after
		// the ad is dismissed.
		interstitialAPP = new InterstitialAd(this);
		interstitialAPP.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		addReq = new AdRequest.Builder().build();
		interstitialAPP.loadAd(addReq);
		interstitialAPP.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				exitScrean();
				
			};
		});
		
		// getExtras returns null when the intent carries no extras, so this screen must be started
		// with them. b is also captured by the share handlers, which rebuild the names from it.
		final Bundle b = getIntent().getExtras();
		result = b.getInt("result");
		
		// The session callback does nothing; uiHelper matters for the lifecycle forwarding below,
		// which lets a tracked share dialog complete.
		uiHelper = new UiLifecycleHelper(this, new Session.StatusCallback() {
			
			@Override
			public void call(Session session, SessionState state, Exception exception) {
				
			}
		});
		uiHelper.onCreate(savedInstanceState);	
		
		detailsTextT=findViewById(R.id.detailsTextT);
		detailsTextR=findViewById(R.id.detailsTextR);
		titleR=findViewById(R.id.titleR);
		
		moreAppsR=findViewById(R.id.moreAppsR);
		detailsR=findViewById(R.id.detailsR);
		tryagainR=findViewById(R.id.tryagainR);
		
		// Each of these views starts hidden and is revealed by the onAnimationStart of its intro
		// animation, so nothing appears before its staggered delay.
		titleR.setVisibility(View.INVISIBLE);
		moreAppsR.setVisibility(View.INVISIBLE);
		detailsR.setVisibility(View.INVISIBLE);
		tryagainR.setVisibility(View.INVISIBLE);
		
		headerT=findViewById(R.id.headerT);
		headerT.setText(R.string.calculator);
		headerT.setVisibility(View.INVISIBLE);
		headerT.setTypeface(fonts.fontG);
		moreAppsT=findViewById(R.id.moreAppsT);
		moreAppsT.setTypeface(fonts.fontG);
		detailsTextT.setTypeface(fonts.fontG);
		
		tryAgainDetailsT=findViewById(R.id.tryAgainDetailsT);
		tryAgainDetailsT.setTypeface(fonts.fontG);	
		detailsT=findViewById(R.id.detailsT);
		detailsT.setTypeface(fonts.fontG);	
		tryagainT=findViewById(R.id.tryagainT);
		tryagainT.setTypeface(fonts.fontG);
		
		firstName1T=findViewById(R.id.firstName1T);
		firstName1T.setTypeface(fonts.fontG);
		firstName1T.setVisibility(View.INVISIBLE);
		
		firstName2T=findViewById(R.id.firstName2T);
		firstName2T.setTypeface(fonts.fontG);
		firstName2T.setVisibility(View.INVISIBLE);
	
		lastName1T=findViewById(R.id.lastName1T);
		lastName1T.setTypeface(fonts.fontG);
		lastName1T.setVisibility(View.INVISIBLE);
		
		lastName2T=findViewById(R.id.lastName2T);
		lastName2T.setTypeface(fonts.fontG);
		lastName2T.setVisibility(View.INVISIBLE);
		titleT=findViewById(R.id.titleT);
		titleT.setTypeface(fonts.fontG);
		resultT=findViewById(R.id.resultT);
		resultT.setTypeface(fonts.fontNumber);
		resultT.setVisibility(View.INVISIBLE);
		
		firstName1T.setText(b.getString("firstName1"));
		firstName2T.setText(b.getString("firstName2"));
		lastName2T.setText(b.getString("lastName2"));
		lastName1T.setText(b.getString("lastName1"));
		
		heartTransI=findViewById(R.id.heartTransI);
		heartTransI.setVisibility(View.INVISIBLE);
		
		plusI=findViewById(R.id.plusI);
		plusI.setVisibility(View.INVISIBLE);
		heartI=findViewById(R.id.heartI);
		heartI.setVisibility(View.INVISIBLE);
		
		// Despite the view's name, a tap opens a two-choice share dialog.
		moreAppsR.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Each full name is first and last name joined by a space. A missing extra becomes
				// the text "null" through string concatenation.
				final String name1=b.getString("firstName1")+" "+b.getString("lastName1");
				final String name2=b.getString("firstName2")+" "+b.getString("lastName2");	 
				AlertDialog.Builder builder = new AlertDialog.Builder(CalculatorResultActivity.this);
				builder.setTitle("Share");
				CharSequence[] choiceList = {"Facebook", "Other"};
				// -1 preselects no item, so the first tap on either choice fires the listener,
				// which then dismisses the dialog.
				int selected = -1;
				builder.setSingleChoiceItems(choiceList,
				    selected,
				    new DialogInterface.OnClickListener() {

				  @Override
				  public void onClick(DialogInterface dialog, int which) {
					  share=true;
					  // which is the index in choiceList: 0 is Facebook, 1 is Other. The shared
					  // text has the form "A B + C D = 85%", then a blank line, then the details
					  // message.
					  if(which==1){			// Custom Share
							Intent sendIntent = new Intent();
							sendIntent.setAction(Intent.ACTION_SEND);
							sendIntent.setType("text/plain");
						    sendIntent.putExtra(Intent.EXTRA_TITLE, "Love Calculator: Couple Test");
							sendIntent.putExtra(Intent.EXTRA_TEXT, name1+" + "+name2+" = "+String.valueOf(result)+"%\r\n\r\n"+detailsTextT.getText().toString());
							startActivity(Intent.createChooser(sendIntent, "Share"));
						  }else if(which==0){	  // Facebook share
							  // When the native share dialog can't be presented, a store page for
							  // the Facebook app is opened instead of posting.
							  if (FacebookDialog.canPresentShareDialog(getApplicationContext(),FacebookDialog.ShareDialogFeature.SHARE_DIALOG)) {		       
							       FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(CalculatorResultActivity.this)
							       							.setLink(getString(R.string.postOnWallLink))
							       							.setName(name1+" + "+name2+" = "+String.valueOf(result)+"%\r\n\r\n"+detailsTextT.getText().toString())
										                    .setPicture(getString(R.string.postOnWallPicture))
										                    .build();
								   // Tracking the pending call lets uiHelper match the result that
								   // later arrives in onActivityResult.
								   uiHelper.trackPendingDialogCall(shareDialog.present());
							    }else{
							    	Intent intent = new Intent(Intent.ACTION_VIEW);
							    	intent.setData(Uri.parse("market://details?id=com.facebook.katana"));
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

		shareDetailsI=findViewById(R.id.shareDetailsI);
		// Opens the same dialog as moreAppsR. Only the Facebook post differs: here the app name is
		// the post name and the result text goes into the description.
		shareDetailsI.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				final String name1=b.getString("firstName1")+" "+b.getString("lastName1");
				final String name2=b.getString("firstName2")+" "+b.getString("lastName2");	 
				AlertDialog.Builder builder = new AlertDialog.Builder(CalculatorResultActivity.this);
				builder.setTitle("Share");
				CharSequence[] choiceList = {"Facebook", "Other"};
				int selected = -1;
				builder.setSingleChoiceItems(choiceList,
				    selected,
				    new DialogInterface.OnClickListener() {

				  @Override
				  public void onClick(DialogInterface dialog, int which) {
					  share=true;
					  if(which==1){			// Custom Share
							Intent sendIntent = new Intent();
							sendIntent.setAction(Intent.ACTION_SEND);
							sendIntent.setType("text/plain");
						    sendIntent.putExtra(Intent.EXTRA_TITLE, "Love Calculator: Couple Test");
							sendIntent.putExtra(Intent.EXTRA_TEXT, name1+" + "+name2+" = "+String.valueOf(result)+"%\r\n\r\n"+detailsTextT.getText().toString());
							startActivity(Intent.createChooser(sendIntent, "Share"));
						  }else if(which==0){	  // Facebook share
							  if (FacebookDialog.canPresentShareDialog(getApplicationContext(),FacebookDialog.ShareDialogFeature.SHARE_DIALOG)) {		       
							       FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(CalculatorResultActivity.this)
							       							.setLink(getString(R.string.postOnWallLink))
							       							.setName(getString(R.string.app_name))
							       							.setDescription(name1+" + "+name2+" = "+String.valueOf(result)+"%\r\n\r\n"+detailsTextT.getText().toString())
										                    .setPicture(getString(R.string.postOnWallPicture))
										                    .build();
								   uiHelper.trackPendingDialogCall(shareDialog.present());
							    }else{
							    	Intent intent = new Intent(Intent.ACTION_VIEW);
							    	intent.setData(Uri.parse("market://details?id=com.facebook.katana"));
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
		
		// Takes the first entry whose inclusive start..end range, parsed from strings, holds
		// result. For example, with ranges 0-50 and 51-100, a result of 51 picks the second. If no
		// entry matches, the title and details keep their layout text. A non-numeric bound makes
		// Integer.valueOf throw NumberFormatException.
		for (int i = 0; i < UIAplication.lcp.lovecalculatordata.size(); i++) {
			if (result >= Integer.valueOf(UIAplication.lcp.lovecalculatordata.get(i).start) && result <= Integer.valueOf(UIAplication.lcp.lovecalculatordata.get(i).end)){
				detailsTextT.setText(UIAplication.lcp.lovecalculatordata.get(i).message);
				titleT.setText(UIAplication.lcp.lovecalculatordata.get(i).title);
				break;
			}
		}
		
		// Plays when the details panel opens. When it ends, the names, plus sign and footer
		// buttons are hidden, so only the panel stays over the heart and title.
		detailsTextAnimation=AnimationUtils.loadAnimation(this, R.anim.details_tekst);
		detailsTextAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {

				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {

				firstName1T.setVisibility(View.INVISIBLE);
				firstName2T.setVisibility(View.INVISIBLE);
				lastName1T.setVisibility(View.INVISIBLE);
				lastName2T.setVisibility(View.INVISIBLE);
				plusI.setVisibility(View.INVISIBLE);
				
				moreAppsR.setVisibility(View.INVISIBLE);
				detailsR.setVisibility(View.INVISIBLE);
				tryagainR.setVisibility(View.INVISIBLE);
				
			}
		});
		
		heartAnimation=AnimationUtils.loadAnimation(this, R.anim.heart_result);
		heartAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				heartI.setVisibility(View.VISIBLE);
				// The stream id from playLoop is kept so the loop can be stopped when the heart
				// animation ends. Like the other sounds, it plays only when sound is on.
				if(UIAplication.mPrefs.getBoolean("sound_"+getPackageName(), true))
				heartSound=UIAplication.snd.playLoop(UIAplication.punjenje_srca);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				// When the heart pulse ends, back is allowed even if the counter has not yet
				// reached the result, and the looping heart sound is stopped.
				clikOnBack=false;
				UIAplication.snd.stop(heartSound);
				
			}
		});
		
		// The later checks overwrite the earlier ones, so the last passing threshold wins. For
		// example, 80 passes >59 and >76 and ends on the 80 image, 59 keeps the 40 image, and 93
		// gets the 100 image.
		heartI.setImageResource(R.drawable.heart_red_40);
		if(result>59){heartI.setImageResource(R.drawable.heart_red_60);}
		if(result>76){heartI.setImageResource(R.drawable.heart_red_80);}
		if(result>92){heartI.setImageResource(R.drawable.heart_red_100);}
		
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
		// With headerStart at 0, the intro starts are staggered in milliseconds: header 0, title
		// 200, heart outline 400, names 600, footer 800.
		headerAnimation.setStartOffset(headerStart);
		
		titleAnimation=AnimationUtils.loadAnimation(this, R.anim.animation);
		titleAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
				titleR.setVisibility(View.VISIBLE);
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				
			}
		});
		titleAnimation.setStartOffset(headerStart+200);
		
		heartStartAnimation=AnimationUtils.loadAnimation(this, R.anim.animation);
		heartStartAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
				heartTransI.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {

				
			}
		});
		heartStartAnimation.setStartOffset(headerStart+400);
		
		nameAnimation=AnimationUtils.loadAnimation(this, R.anim.animation);
		nameAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
				firstName1T.setVisibility(View.VISIBLE);
				firstName2T.setVisibility(View.VISIBLE);
				lastName1T.setVisibility(View.VISIBLE);
				lastName2T.setVisibility(View.VISIBLE);
				plusI.setVisibility(View.VISIBLE);
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {

				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {

				
			}
		});
		nameAnimation.setStartOffset(headerStart+600);
		
		// One instance is started on all three footer views in onWindowFocusChanged, so they slide
		// in together. Its end listener drives the result reveal.
		footerAnimation=AnimationUtils.loadAnimation(this, R.anim.animation);
		footerAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
				moreAppsR.setVisibility(View.VISIBLE);
				detailsR.setVisibility(View.VISIBLE);
				tryagainR.setVisibility(View.VISIBLE);
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {

				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {

				heartAnimationB=true;
				heartAnimationB=false;
			
				// The heart pulse and the percentage counter start together only after the footer
				// is in place.
				heartI.startAnimation(heartAnimation);
				resultT.setVisibility(View.VISIBLE);
				
				// Counts the displayed percentage up to the result
				final Timer timer = new Timer();
				// Ticks every 10 ms after a 1 ms delay, and each tick hops to the UI thread
				// because it writes to resultT. For example, a result of 85 shows 1% to 85% over
				// about 850 ms. The timer is cancelled once shownResult reaches the result (at once for 0),
				// and text is only written while shownResult <= result.
				TimerTask timerTask = new TimerTask() {

					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							public void run() {
								shownResult++;

								if (shownResult >= result) {
									clikOnBack=false;
									timer.cancel();
								}
								if (shownResult <= result) {
									resultT.setText(String.valueOf(shownResult)+ "%");
								}
							}
						});

					}
				};

				timer.schedule(timerTask, 1, 10);
			}
		});
		footerAnimation.setStartOffset(headerStart+800);
		
		// The reverse animations use their own fixed offsets: footer none, names 150, heart 300,
		// title 450, header 600. The exit therefore plays roughly in the reverse order of the
		// intro.
		footerReverseAnimation=AnimationUtils.loadAnimation(this, R.anim.animation_reverse);
		footerReverseAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
							
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {

				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				moreAppsR.setVisibility(View.INVISIBLE);
				detailsR.setVisibility(View.INVISIBLE);
				tryagainR.setVisibility(View.INVISIBLE);	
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
				
				// This animation runs either on detailsTextR alone, when the details panel is
				// open, or on the names and plus sign. The visibility check tells the two cases
				// apart. In the panel case the names were already hidden when the details
				// animation ended.
				if(detailsTextR.getVisibility()==View.VISIBLE){
					detailsTextR.setVisibility(View.INVISIBLE);
				}else{
					firstName1T.setVisibility(View.INVISIBLE);
					firstName2T.setVisibility(View.INVISIBLE);
					lastName1T.setVisibility(View.INVISIBLE);
					lastName2T.setVisibility(View.INVISIBLE);
					plusI.setVisibility(View.INVISIBLE);
				}	
			}
		});
		nameReverseAnimation.setStartOffset(150);
		
		heartStartReverseAnimation=AnimationUtils.loadAnimation(this, R.anim.animation_reverse);
		heartStartReverseAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
				// The percentage text disappears as soon as the heart starts to reverse, before
				// its images are hidden at the end.
				resultT.setVisibility(View.INVISIBLE);
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {

				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				heartTransI.setVisibility(View.INVISIBLE);
				heartI.setVisibility(View.INVISIBLE);
				
			}
		});
		heartStartReverseAnimation.setStartOffset(300);
		
		titleReverseAnimation=AnimationUtils.loadAnimation(this, R.anim.animation_reverse);
		titleReverseAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {

				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				
				// Navigation happens here. isPause is cleared first so the onPause that follows
				// does not stop the music. The "hold" transitions keep both screens still, because
				// the reverse animations already did the visual exit.
				Intent i = null;
				titleR.setVisibility(View.INVISIBLE);
				isPause=false;
				if (screan == 0) {
					i = new Intent(CalculatorResultActivity.this,
							MainActivity.class);
					i.putExtra("start", false);
				} else if (screan == 1) {
					i = new Intent(CalculatorResultActivity.this,
							CalculatorActivity.class);
				}
				startActivity(i);
				overridePendingTransition(R.anim.hold, R.anim.hold);
				finish();
				
			}
		});
		// At 450 ms this is the latest of the reverse animations except the header's, and its end
		// triggers finish.
		titleReverseAnimation.setStartOffset(450);
		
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
		headerReverseAnimation.setStartOffset(600);
		
		detailsR.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The panel is made visible before its animation starts, and the swoosh plays only
				// when the sound preference is on, as with the other sounds.
				detailsTextR.setVisibility(View.VISIBLE);
				if(UIAplication.mPrefs.getBoolean("sound_"+getPackageName(), true))
				UIAplication.snd.play(UIAplication.details_swoosh_in);
				detailsTextR.startAnimation(detailsTextAnimation);
			}
		});

		tryagainR.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Ignored until clikOnBack is cleared. The listener is then removed so a second
				// tap can't start the exit twice. screan is set before the ad or exit runs because
				// the title's reverse end reads it.
				if (!clikOnBack) {
					UIAplication.action++;		
					tryagainR.setOnClickListener(null);
					screan = 1;				
					if (interstitialAPP.isLoaded()) {
						interstitialAPP.show();
					} else {
						exitScrean();
					}
				}
				
			}
		});
	
		tryAgainDetailsT.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Unlike the footer button, this control in the details panel does not check
				// clikOnBack. It removes its own listener to block a second exit.
				tryAgainDetailsT.setOnClickListener(null);
				UIAplication.action++;
				screan = 1;
				if (interstitialAPP.isLoaded()) {
					interstitialAPP.show();
				} else {
					exitScrean();
				}
			}
		});
		
	}
	
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Focus can be gained many times, for example after a dialog or on return from a share, so
		// startAnimation limits the intro to the first time. Each shared Animation instance is
		// started on several views so that group moves in step.
		if (hasFocus&&startAnimation) {
			startAnimation=false;
			headerT.startAnimation(headerAnimation);
			titleR.startAnimation(titleAnimation);
			heartTransI.startAnimation(heartStartAnimation);
			
			firstName1T.startAnimation(nameAnimation);
			firstName2T.startAnimation(nameAnimation);
			lastName1T.startAnimation(nameAnimation);
			lastName2T.startAnimation(nameAnimation);
			plusI.startAnimation(nameAnimation);
			
			moreAppsR.startAnimation(footerAnimation);
			detailsR.startAnimation(footerAnimation);
			tryagainR.startAnimation(footerAnimation);
		}
		super.onWindowFocusChanged(hasFocus);
	}
	
	/**
	 * Plays the exit sound when sound is on, then starts the reverse animations. With the details
	 * panel open, only the panel reverses, since the names and footer were already hidden. The
	 * next screen opens when titleReverseAnimation ends. exitScrean is called directly or from the
	 * interstitial's close callback.
	 */
	public void exitScrean(){
		
		if(UIAplication.mPrefs.getBoolean("sound_"+getPackageName(), true))
		UIAplication.snd.play(UIAplication.menuExit);
		
		if(detailsTextR.getVisibility()==View.VISIBLE){
			detailsTextR.startAnimation(nameReverseAnimation);
		}else{
			moreAppsR.startAnimation(footerReverseAnimation);
			detailsR.startAnimation(footerReverseAnimation);
			tryagainR.startAnimation(footerReverseAnimation);
			
			plusI.startAnimation(nameReverseAnimation);
			firstName1T.startAnimation(nameReverseAnimation);
			firstName2T.startAnimation(nameReverseAnimation);
			lastName1T.startAnimation(nameReverseAnimation);
			lastName2T.startAnimation(nameReverseAnimation);
		}
		
		heartTransI.startAnimation(heartStartReverseAnimation);
		heartI.startAnimation(heartStartReverseAnimation);
		titleR.startAnimation(titleReverseAnimation);
		headerT.startAnimation(headerReverseAnimation);
	}
	

	@Override
	public void onBackPressed() {
		
		// Acts only once clikOnBack is false, then sets it true so repeated presses do nothing.
		// super is never called, so back never finishes the activity directly; leaving always goes
		// through the ad or the exit animations.
		if (!clikOnBack) {
			
			UIAplication.action++;
					
			isPause=false;
			clikOnBack=true;
			
			if (interstitialAPP.isLoaded()) {
				interstitialAPP.show();
			} else {
				exitScrean();
			}
		}
		
	}
	
	
	@Override
	protected void onResume() {

		super.onResume();
		// uiHelper is resumed on every return so a pending share dialog call can complete.
		uiHelper.onResume();
		isPause=true;
		// When music is enabled but not playing, the old shared player is released and replaced by
		// a new looping one. The new player is stored back into UIAplication so other screens use
		// the same instance.
		if (!UIAplication.mediaPlayer.isPlaying()&&UIAplication.mPrefs.getBoolean("music_"+getPackageName(), true)) {	

			UIAplication.mediaPlayer.release();
			UIAplication.mediaPlayer=MediaPlayer.create(getApplicationContext(), R.raw.love_calc);
			UIAplication.mediaPlayer.setLooping(true);
			UIAplication.mediaPlayer.setVolume(100, 100);
			UIAplication.mediaPlayer.start();
		}
		// After returning from a share, back is allowed at once. Before the intro has started, it
		// stays blocked until the counter or the heart animation clears clikOnBack.
		if(share){
			clikOnBack=false;
		}else if(startAnimation){
			clikOnBack=true;
		}
		
	}
	@Override
	protected void onPause() {

		super.onPause();
		uiHelper.onPause();
		// The music stops only when isPause is still true, which means the activity is pausing for
		// something other than the in-app screen change in the exit path.
		if(isPause){
			UIAplication.mediaPlayer.stop();
		}
		

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    // Passing the result to uiHelper completes the tracked share dialog call; both outcome
	    // callbacks are left empty.
	    uiHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialog.Callback() {

			@Override
			public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
				
			}

			@Override
			public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
				
			}
	                    });
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    // Lets uiHelper keep its pending share call across recreation of the activity.
	    uiHelper.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroy() {
	    super.onDestroy();
	    uiHelper.onDestroy();
	}
	
	@Override
	protected void onStop() {

		super.onStop();		

	}
	
}

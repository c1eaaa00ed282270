/*
 * Shows, one at a time, the love-word entries from the shared parser whose tag matches the int
 * "tag" extra. Left and right buttons wrap around that list, and a share button offers a Facebook
 * share dialog or a plain-text send chooser. The entry animations start once, on the first window
 * focus, each at its own fixed offset. Back instead runs reverse animations, and the frame's
 * reverse animation opens LoveWordsActivity and finishes this screen when it ends. The flags
 * clikOnBack, isPause, startAnimation and share are read and written by lifecycle callbacks,
 * animation listeners and the share dialog. Every lifecycle call is also forwarded to the Facebook
 * UiLifecycleHelper.
 */
package com.Zenroro.Calculator.Couples.Game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.helper.Fonts;
import com.helper.LoveWords;

import java.util.ArrayList;

public class ShowLoveWordsActivity extends Activity{
	/**
	 * Base delay in milliseconds added to every entry animation offset; at 0 the header text
	 * starts at once and the footer buttons at 800 ms.
	 */
	int headerStart = 0;
	Animation headerAnimation,headerImageAnimation,scrollAnimation,footerAnimation,frameAnimation,headerReverseAnimation,scrollReverseAnimation,frameReverseAnimation,headerReverseImageAnimation,footerReverseAnimation;
	Fonts font;
	RelativeLayout frameR;
	TextView headerT,textT;
	ImageView headerI,leftI,shareI,rightI;
	/**
	 * Holds only the entries whose tag matches the extra; position indexes into this list, not
	 * into the parser's full list.
	 */
	ArrayList<LoveWords> data = new ArrayList<LoveWords>();
	ScrollView scrollView1;
	/**
	 * Index of the entry shown in textT; the wrap logic in the arrow handlers keeps it within
	 * 0..data.size()-1.
	 */
	int position = 0;
	/**
	 * clikOnBack true makes Back do nothing; isPause true lets onPause stop the shared music;
	 * startAnimation stays true until the entry animations have been started; share becomes true
	 * once a share option is picked.
	 */
	boolean clikOnBack = false,isPause=true,startAnimation=true,share=false;
	private UiLifecycleHelper uiHelper;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_love_words);
		// getInt returns 0 when "tag" is absent, and 0 matches none of the header cases in the
		// switch below.
		Bundle extras = getIntent().getExtras();
		//Facebook initialization
		uiHelper = new UiLifecycleHelper(this, new Session.StatusCallback() {
			@Override
			public void call(Session session, SessionState state,
					Exception exception) {
			}
		});
		uiHelper.onCreate(savedInstanceState);
		// Tags are stored as strings and parsed before comparing, so the match is numeric; a tag
		// that is not a number makes Integer.valueOf throw NumberFormatException.
		for (int i = 0; i < UIAplication.lwp.lovewordsdata.size(); i++) {
			if(Integer.valueOf(UIAplication.lwp.lovewordsdata.get(i).tag) == extras.getInt("tag")){
				data.add(UIAplication.lwp.lovewordsdata.get(i));
			}
		}
		font = new Fonts(this);
		scrollView1 = findViewById(R.id.scrollView1);
		frameR = findViewById(R.id.frameR);
		headerT = findViewById(R.id.headerT);
		headerI = findViewById(R.id.headerI);
		
		// The screen width in pixels picks the header art: at 720 or more, the larger image
		// replaces the icon set just before it.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		switch (extras.getInt("tag")) {
		case 1:
			headerT.setText(getString(R.string.valentine));
			headerI.setImageResource(R.drawable.valentines_day_icon);
			if(dm.widthPixels >= 720)
				headerI.setImageResource(R.drawable.valentines_day_image);
			break;
		case 2:
			headerT.setText(getString(R.string.lovewordsS));
			headerI.setImageResource(R.drawable.tender_words_icon);
			if(dm.widthPixels >= 720)
				headerI.setImageResource(R.drawable.tender_words_image);
			break;
		case 3:
			headerT.setText(getString(R.string.lovequotes));
			headerI.setImageResource(R.drawable.golden_rules_icon);
			if(dm.widthPixels >= 720)
				headerI.setImageResource(R.drawable.golden_rules_image);
			break;
		default:
			break;
		}
		headerT.setTypeface(font.fontG);
		
		textT = findViewById(R.id.textT);
		textT.setTypeface(font.fontG);
		// data must hold at least one entry here, because get(0) on an empty list throws
		// IndexOutOfBoundsException.
		textT.setText(data.get(position).text);
		
		leftI = findViewById(R.id.leftI);
		shareI = findViewById(R.id.shareI);
		rightI = findViewById(R.id.rightI);
		
		shareI.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Index 0 is Facebook and index 1 is the system chooser, and the item listener
				// branches on that index; selected -1 means no item starts checked.
				CharSequence choiceList[] = new CharSequence[] {"Facebook", "Other"};
				int selected=-1;
				AlertDialog.Builder builder = new AlertDialog.Builder(ShowLoveWordsActivity.this);
				builder.setTitle("Share");
				builder.setSingleChoiceItems(choiceList, selected, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Set before branching so that onResume, on return from either share
						// target, unblocks Back at once.
						share=true;
						if(which==1){
							Intent sendIntent = new Intent();
							sendIntent.setAction(Intent.ACTION_SEND);
							sendIntent.setType("text/plain");
							sendIntent.putExtra(Intent.EXTRA_TITLE, "Love Calculator: Couple Test");
							sendIntent.putExtra(Intent.EXTRA_TEXT,textT.getText().toString());
							startActivity(Intent.createChooser(sendIntent, "Share"));
						}else if(which==0){
							// When the share dialog can be shown, the displayed text is posted
							// with the link and picture from string resources, and the pending
							// call is tracked so onActivityResult can hand its result to uiHelper.
							// Otherwise the app store page for the Facebook app is opened.
							if(FacebookDialog.canPresentShareDialog(getApplicationContext(),FacebookDialog.ShareDialogFeature.SHARE_DIALOG)){
								FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(ShowLoveWordsActivity.this).
										setLink(getString(R.string.postOnWallLink)).setName(textT.getText().toString()).
										setPicture(getString(R.string.postOnWallPicture)).build();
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

		// All five entry animations load the same resource and differ only by start offset: header
		// text 0, frame 200, header image 400, scroll text 600 and footer 800 ms past headerStart.
		// Each listener makes its view visible when the animation starts.
		headerAnimation = AnimationUtils.loadAnimation(this, R.anim.animation);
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
		
		frameAnimation = AnimationUtils.loadAnimation(this, R.anim.animation);
		frameAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
				frameR.setVisibility(View.VISIBLE);
				// Fires once, 200 ms after the frame animation starts (with headerStart 0). It
				// plays the menu start sound only when the sound preference, which defaults to on,
				// is set.
				new CountDownTimer(headerStart+200, 100) {
			    
			     public void onTick(long millisUntilFinished) {
			     }
			    
			     public void onFinish() {
			    		if(UIAplication.mPrefs.getBoolean("sound_"+getPackageName(), true))
			    		UIAplication.snd.play(UIAplication.menuStart);	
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
		frameAnimation.setStartOffset(headerStart+200);
		
		headerImageAnimation = AnimationUtils.loadAnimation(this, R.anim.animation);
		headerImageAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			
				headerI.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation){
				
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				
			}
		});
		headerImageAnimation.setStartOffset(headerStart+400);
		
		scrollAnimation = AnimationUtils.loadAnimation(this, R.anim.animation);
		scrollAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			
				scrollView1.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				// Back is unblocked only when the scroll animation ends, which is its 600 ms
				// offset plus its duration. A Back press during the entry sequence is therefore
				// ignored.
				clikOnBack = false;
			}
		});
		scrollAnimation.setStartOffset(headerStart+600);
		
		footerAnimation = AnimationUtils.loadAnimation(this, R.anim.animation);
		footerAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			
				leftI.setVisibility(View.VISIBLE);
				shareI.setVisibility(View.VISIBLE);
				rightI.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				
			}
		});
		footerAnimation.setStartOffset(headerStart+800);
		
		// A press plays the down animation and a release plays the up animation. The handlers
		// return true for ACTION_DOWN so that the view also receives the ACTION_UP that changes
		// the entry.
		final Animation clickDownAnimation = AnimationUtils.loadAnimation(this, R.anim.click_down);
        clickDownAnimation.setFillAfter(true);
		final Animation clickUpAnimation = AnimationUtils.loadAnimation(this, R.anim.click_up);
        clickDownAnimation.setFillAfter(true);
        
        leftI.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean answer = false;
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					leftI.startAnimation(clickDownAnimation);
					answer = true;
					break;
				case MotionEvent.ACTION_UP:
					if(UIAplication.mPrefs.getBoolean("sound_"+getPackageName(), true))
					UIAplication.snd.play(UIAplication.okretanje_lista);
					leftI.startAnimation(clickUpAnimation);
					// Wraps to the previous entry: at position 0 it becomes data.size() and is
					// then decremented. For example, with 5 entries, 0 becomes 5 and then 4.
					if(position<=0)
						position = data.size();
					position--;
					textT.setText(data.get(position).text);
					answer = true;
					break;
				}
				return answer;
			}
		});
        
        rightI.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean answer = false;
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					rightI.startAnimation(clickDownAnimation);
					answer = true;
					break;
				case MotionEvent.ACTION_UP:
					if(UIAplication.mPrefs.getBoolean("sound_"+getPackageName(), true))
					UIAplication.snd.play(UIAplication.okretanje_lista);
					rightI.startAnimation(clickUpAnimation);
					// Wraps to the next entry: at the last index it becomes -1 and is then
					// incremented. For example, with 5 entries, 4 becomes -1 and then 0.
					if(position>=data.size()-1)
						position = -1;
					position++;
					textT.setText(data.get(position).text);
					answer = true;
					break;
				}
				return answer;
			}
		});
        
		// The reverse animations run in the opposite order: footer at 0, scroll text 150, header
		// image 300, frame 450 and header text 600 ms. Each listener hides its view when its
		// animation ends.
		footerReverseAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_reverse);
		footerReverseAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				leftI.setVisibility(View.INVISIBLE);
				shareI.setVisibility(View.INVISIBLE);
				rightI.setVisibility(View.INVISIBLE);
			}
		});
		
		scrollReverseAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_reverse);
		scrollReverseAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				scrollView1.setVisibility(View.INVISIBLE);
			}
		});
		scrollReverseAnimation.setStartOffset(150);
		
		headerReverseImageAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_reverse);
		headerReverseImageAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				headerI.setVisibility(View.INVISIBLE);
			}
		});
		headerReverseImageAnimation.setStartOffset(300);
		
		frameReverseAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_reverse);
		frameReverseAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				// Ending the frame's reverse animation leaves the screen: isPause false keeps the
				// music playing through the onPause this triggers, the hold transitions keep both
				// screens still, and finish removes this activity from the back stack.
				frameR.setVisibility(View.INVISIBLE);
				Intent intent = new Intent(ShowLoveWordsActivity.this, LoveWordsActivity.class);
				isPause = false;
				startActivity(intent);
				overridePendingTransition(R.anim.hold, R.anim.hold);
				finish();
			}
		});
		frameReverseAnimation.setStartOffset(450);
		
		headerReverseAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_reverse);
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
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Starts the entry animations only on the first focus gain. Later focus gains, such as
		// after the share dialog closes or on return from a share target, skip them because
		// startAnimation is now false.
		if(hasFocus&&startAnimation){
			startAnimation = false;
			headerT.setVisibility(View.VISIBLE);
			headerT.startAnimation(headerAnimation);
			frameR.startAnimation(frameAnimation);
			headerI.startAnimation(headerImageAnimation);
			scrollView1.startAnimation(scrollAnimation);
			leftI.startAnimation(footerAnimation);
			shareI.startAnimation(footerAnimation);
			rightI.startAnimation(footerAnimation);
		}
		super.onWindowFocusChanged(hasFocus);
	}
	
    @Override
    public void onBackPressed() {
    	// clikOnBack blocks both a repeated press during the exit sequence and a press before the
    	// entry sequence ends. super.onBackPressed is never called, so the screen closes only
    	// through the frame's reverse animation.
    	if(!clikOnBack){
    		if(UIAplication.mPrefs.getBoolean("sound_"+getPackageName(), true))
    			UIAplication.snd.play(UIAplication.menuExit);
    		// Cleared so the music is not stopped by the onPause that the exit transition causes.
    		isPause = false;
	    	clikOnBack = true;
	    	leftI.startAnimation(footerReverseAnimation);
	    	shareI.startAnimation(footerReverseAnimation);
	    	rightI.startAnimation(footerReverseAnimation);
			scrollView1.startAnimation(scrollReverseAnimation);
			headerI.startAnimation(headerReverseImageAnimation);
			frameR.startAnimation(frameReverseAnimation);
			headerT.startAnimation(headerReverseAnimation);			
    	}
    } 
    
	@Override
	protected void onResume() {
		super.onResume();
		uiHelper.onResume();
		// Reset on every resume, so leaving by Home or to another app stops the music in onPause.
		isPause = true;
		// When the music is not playing and the music preference (default on) is set, the player
		// is released and recreated. MediaPlayer.create returns a prepared player, which start()
		// can begin; a player that onPause stopped would need preparing again.
		if(UIAplication.mediaPlayer.isPlaying()==false&&UIAplication.mPrefs.getBoolean("music_"+getPackageName(), true)){
    		UIAplication.mediaPlayer.release();
    		UIAplication.mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.love_calc);
        	UIAplication.mediaPlayer.setLooping(true);
        	UIAplication.mediaPlayer.setVolume(100,100);	
        	UIAplication.mediaPlayer.start();		
    	}
		// Returning from a share target enables Back at once, because no entry animation runs
		// again. Before the entry animations, Back stays blocked until the scroll entry animation
		// ends.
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
		// Skipped only when isPause was cleared on the Back path, which leads to another screen of
		// this app.
		if(isPause)
			UIAplication.mediaPlayer.stop();
	}
	 @Override
	  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	      super.onActivityResult(requestCode, resultCode, data);
	      // Passes results to uiHelper so a tracked Facebook share dialog call can complete; both
	      // callbacks ignore the outcome.
	      uiHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialog.Callback() {
	          @Override
	          public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
	              
	          }

	          @Override
	          public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
		            
	          }
	      });
	  }
	  /**
	   * Like the other lifecycle methods here, forwards the call to uiHelper so its state follows
	   * the activity's lifecycle.
	   */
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

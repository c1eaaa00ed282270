/*
 * Test helpers for the screen tests. They start a screen fully (setup, window focus, idle), read
 * the intent it started, send touches, simulate leaving the app, poll a condition while the main
 * looper runs, and reach the sound pool behind UIAplication.snd. Timed work on the main looper
 * runs only when idle advances its clock.
 */
package com.Zenroro.Calculator.Couples.Game;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.helper.SoundManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Drives the screens as the device would: window focus, the main looper and touches. */
class Screens {

	/** Starts the screen, gives its window focus and lets its entry animations run. */
	static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		// Some screens act on back only after gaining focus, so start gives focus.
		controller.windowFocusChanged(true);
		idle();
		return controller;
	}

	static <T extends Activity> T show(Class<T> type, Intent intent) {
		return start(type, intent).get();
	}

	/** The user leaves the app (Home) and comes back to the screen. */
	static <T extends Activity> T leaveAndReturn(ActivityController<T> controller) {
		controller.pause().stop().resume();
		idle();
		return controller.get();
	}

	static <T extends Activity> T show(Class<T> type) {
		return show(type, null);
	}

	/** Lets two seconds pass on the main looper: the animations and timers that are due run. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	static void touch(View view) {
		// A down event then an up event at (0,0) with zero times make the pair that a view's touch
		// handling reads as a tap.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		idle();
	}

	/** The screen that the activity opened last, or null. */
	static Intent next(Activity activity) {
		// Robolectric removes the intent it returns, so calling again yields the next intent or
		// null.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Runs the main looper until the condition holds: a java.util.Timer posts from a real thread. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Runs at most 500 rounds of 10 ms real sleep, about 5 s, and each round also advances the
		// looper by 2 s. The final assert fails when the condition never held.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	/** The sound pool behind UIAplication.snd. */
	static ShadowSoundPool sounds() throws Exception {
		// Uses reflection on SoundManager's private pool field, so renaming that field breaks this
		// helper.
		Field pool = SoundManager.class.getDeclaredField("pool");
		pool.setAccessible(true);
		return shadowOf((SoundPool) pool.get(UIAplication.snd));
	}
}

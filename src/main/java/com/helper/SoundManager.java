/*
 * Loads sounds into a pool of at most four simultaneous streams and plays them once or looped.
 * Every play is scaled by the shared volume, and a volume change affects only later plays.
 */
package com.helper;

import android.content.Context;
import android.media.SoundPool;

/**
 * Short sound effects over a SoundPool, all played at the volume last set.
 */
public class SoundManager {
	private Context context;
	private SoundPool pool;
	private float volume = 1;

	public SoundManager(Context context) {
		this.context = context;
		pool = new SoundPool.Builder().setMaxStreams(4).build();
	}

	/** Volume from 0 to 100. */
	public void setVolume(int volume) {
		// For example, 50 becomes 0.5 on both channels; the default of 1 is full volume.
		this.volume = volume / 100f;
	}

	/** Loads a raw resource and returns the sound id for play and playLoop. */
	public int load(int rawResId) {
		return pool.load(context, rawResId, 1);
	}

	public void play(int soundId) {
		pool.play(soundId, volume, volume, 1, 0, 1);
	}

	/** Plays the sound over and over until stop is called with the stream id returned. */
	public int playLoop(int soundId) {
		// A loop count of -1 repeats forever, while play passes 0 to play once.
		return pool.play(soundId, volume, volume, 1, -1, 1);
	}

	public void stop(int streamId) {
		pool.stop(streamId);
	}
}

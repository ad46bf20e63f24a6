// Stand-in for cocos2d's SoundEngine: there is no audio device here, so it keeps what it is told for a test to read.
package org.cocos2d.sound;

import android.content.Context;

import java.util.ArrayList;

public class SoundEngine {
	static final SoundEngine g_engine = new SoundEngine();
	public final ArrayList<Integer> m_preloaded = new ArrayList<Integer>();
	public final ArrayList<Integer> m_heard = new ArrayList<Integer>();
	public int m_nSound;
	public boolean m_bLoop, m_bPlaying;
	public float m_fSoundVolume = 1, m_fEffectsVolume = 1;

	public static SoundEngine sharedEngine() {
		return g_engine;
	}

	public void preloadEffect(Context context, int id) {
		m_preloaded.add(id);
	}

	/**
	 * Records an effect only while the effects volume is above 0 and plays nothing; cocos2d plays
	 * the effect.
	 */
	public void playEffect(Context context, int id) {
		if (m_fEffectsVolume > 0)
			m_heard.add(id);
	}

	public void stopEffect(Context context, int id) {
	}

	public void preloadSound(Context context, int id) {
	}

	public void playSound(Context context, int id, boolean loop) {
		m_nSound = id;
		m_bLoop = loop;
		m_bPlaying = true;
	}

	public void pauseSound() {
		m_bPlaying = false;
	}

	public void resumeSound() {
		m_bPlaying = m_nSound != 0;
	}

	public void setSoundVolume(float volume) {
		m_fSoundVolume = volume;
	}

	public void setEffectsVolume(float volume) {
		m_fEffectsVolume = volume;
	}

	public void realesAllSounds() {
		m_preloaded.clear();
		m_nSound = 0;
		m_bPlaying = false;
	}
}

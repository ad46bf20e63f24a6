/*
 * Drives TitleActivity under Robolectric through its lifecycle, touches and key presses. It then
 * checks the SoundEngine's records, stored preferences, G's statics, the Facebook post and the
 * Nextpeer counters. These are shared statics or singletons, so reset clears G's counters and each
 * check compares against counts read earlier. Time passes only by idling the main Looper, which
 * runs the schedule ticks.
 */
package com.robot.machine.domination;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.nextpeer.android.Nextpeer;
import com.robot.machine.domination.scene.BackgroundManager;
import com.robot.machine.domination.scene.GameLayer;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.cocos2d.sound.SoundEngine;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class TitleActivityTest {
	SoundEngine m_sound = SoundEngine.sharedEngine();
	List<Integer> m_heard = m_sound.m_heard;
	ActivityController<TitleActivity> m_controller;
	TitleActivity m_activity;

	@Before
	public void reset() {
		G.g_nGems = G.g_nBestDistance = G.g_nCoins = 0;
		// startLoadsSettingsAndRunsTitle leaves the effects volume at 0, and at 0 playEffect
		// records nothing.
		m_sound.setEffectsVolume(1);
	}

	void start() {
		// setup takes the activity through create, start and resume.
		m_controller = Robolectric.buildActivity(TitleActivity.class).setup();
		m_activity = m_controller.get();
	}

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	int raw(String name) {
		return m_activity.getResources().getIdentifier(name, "raw", m_activity.getPackageName());
	}

	// A touch at a point of the 800x480 layout.
	void touch(float x, float y) {
		ViewGroup content = m_activity.findViewById(android.R.id.content);
		// Action 0 is ACTION_DOWN, the only action the view passes on. Y is flipped because touch
		// y counts from the top, so touch(400, 280) at scale 1 lands at (400, 200).
		content.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, 0, x * G.SCALE_X, (480 - y) * G.SCALE_Y, 0));
	}

	static void idle(long ms) {
		// Runs whatever the Looper has due in that time; 1000 ms is about 30 game ticks.
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	GameLayer play() {
		start();
		GameLayer before = GameLayer.sharedInstance();
		touch(400, 280);
		// Touching Play must build a new GameLayer.
		assertNotSame(before, GameLayer.sharedInstance());
		return GameLayer.sharedInstance();
	}

	@Test
	public void startLoadsSettingsAndRunsTitle() {
		prefs().edit().putInt("Gems", 3).putInt("BestDistance", 5).putInt("BGM", 0).putInt("Effect", 0).putInt("Coins", 7).commit();
		m_sound.realesAllSounds();
		start();
		assertSame(m_activity, G.m_activity);
		// Packs 3, 5 and 7 into one comparison.
		assertEquals(357, G.g_nGems * 100 + G.g_nBestDistance * 10 + G.g_nCoins);
		assertFalse(m_sound.m_bPlaying);
		assertEquals(0, m_sound.m_fEffectsVolume, 0);
		assertEquals(15, m_sound.m_preloaded.size());
		// getIdentifier gives 0 for an unknown name, so the absence of 0 means every preloaded
		// name resolved.
		assertFalse(m_sound.m_preloaded.contains(0));
	}

	@Test
	public void effectsPlayTheirSoundsUnlessStopped() {
		start();
		// Indexed by ordinal; E_LANDING and E_KILLING both map to land.
		String[] names = "button_click jump land catch_coin land hero_die bee_effect bird_effect ninja_effect panda_effect squirrel_effect star_explosion powerninja powerbird squrrelpower run".split(" ");
		for (G.EFFECT_ID id : G.EFFECT_ID.values()) {
			m_activity.playSystemEffect(id);
			assertEquals(raw(names[id.ordinal()]), (int) m_heard.get(m_heard.size() - 1));
		}
		int heard = m_heard.size();
		m_activity.stopEffect();
		m_activity.playSystemEffect(G.EFFECT_ID.E_JUMP);
		m_activity.playEffect();
		m_activity.playSystemEffect(G.EFFECT_ID.E_JUMP);
		// Only the jump after playEffect is heard.
		assertEquals(heard + 1, m_heard.size());
	}

	@Test
	public void musicFollowsCallsAndLifecycle() {
		// Set to 0 first, so the check below shows that start raised it.
		m_sound.setSoundVolume(0);
		start();
		assertEquals(raw("bgm"), m_sound.m_nSound);
		assertTrue(m_sound.m_bLoop && m_sound.m_bPlaying && m_sound.m_fSoundVolume == 1);
		m_activity.stopBackground();
		assertFalse(m_sound.m_bPlaying);
		m_controller.pause().resume();
		assertTrue(m_sound.m_bPlaying);
		m_activity.m_bBGM = 0;
		m_controller.pause().resume();
		// With BGM off, resuming must not restart the music.
		assertFalse(m_sound.m_bPlaying);
	}

	@Test
	public void volumeKeysShareAndSettings() {
		start();
		assertTrue(m_activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(0, KeyEvent.KEYCODE_VOLUME_UP)));
		assertTrue(m_activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(0, KeyEvent.KEYCODE_VOLUME_DOWN)));
		m_activity.onFacebook(42);
		assertEquals("The your score is 42", m_activity.fb.m_posted.getString("message"));
		assertEquals(1, m_activity.fb.m_nPosts);
		G.g_nGems = G.g_nBestDistance = G.g_nCoins = m_activity.m_bBGM = m_activity.m_bEffect = 2;
		m_activity.saveSettings();
		G.g_nGems = G.g_nBestDistance = G.g_nCoins = m_activity.m_bBGM = m_activity.m_bEffect = 0;
		m_activity.loadSettings();
		// Five values of 2 summing to 10 shows that all five were saved and loaded back.
		assertEquals(10, G.g_nGems + G.g_nBestDistance + G.g_nCoins + m_activity.m_bBGM + m_activity.m_bEffect);
	}

	@Test
	public void lifecycleAndBack() {
		int starts = Nextpeer.g_nStarts, forfeits = Nextpeer.g_nForfeits;
		GameLayer game = play();
		assertEquals(starts + 1, Nextpeer.g_nStarts);
		idle(100);
		m_controller.pause().stop().restart().resume();
		int distance = game.m_nDistance;
		idle(1000);
		// Ticks must keep running after a stop and restart.
		assertTrue(game.m_nDistance > distance);
		m_activity.onBackPressed();
		assertTrue(m_sound.m_preloaded.isEmpty() && !m_sound.m_bPlaying && m_activity.isFinishing());
		assertEquals(forfeits + 1, Nextpeer.g_nForfeits);
		// ShadowProcess records the kill instead of ending the test process.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		m_controller.pause().stop().destroy();
		distance = game.m_nDistance;
		idle(1000);
		// After destroy no tick runs, so the distance stays put.
		assertEquals(distance, game.m_nDistance);
	}

	@Test
	public void titleButtons() {
		start();
		G.g_nBestDistance = 77;
		touch(560, 120);
		assertEquals("The your score is 77", m_activity.fb.m_posted.getString("message"));
		int heard = m_heard.size();
		// These three touches are expected to add one sound in all: the empty spot adds none, the
		// first sound touch clicks before muting, and the second clicks while muted.
		touch(700, 420);
		touch(400, 120);
		assertEquals(0, prefs().getInt("Effect", 1));
		touch(400, 120);
		assertEquals(heard + 1, m_heard.size());
		touch(240, 120);
		assertFalse(m_sound.m_bPlaying);
		assertEquals(0, prefs().getInt("BGM", 1));
		play();
		assertFalse(m_sound.m_bPlaying);
	}

	@Test
	public void backgroundWrapsAndCoinsScrollOff() {
		GameLayer game = play();
		idle(100);
		Object coin = game.m_drawLayer.getChildren().get(0);
		idle(9000);
		// 9000 ms is about 270 ticks, or 2160 layout units of scroll. Afterwards the first
		// background must sit one width to the right of the second.
		assertEquals(BackgroundManager.m_fBG2PosX + BackgroundManager.m_fOneBGSizeX, BackgroundManager.m_fBG1PosX, 0.01);
		assertFalse(game.m_drawLayer.getChildren().contains(coin));
	}

	@Test
	public void heroJumpsLandsCollectsAndSetsBest() {
		GameLayer game = play();
		int heard = m_heard.size();
		touch(400, 240);
		idle(100);
		// Three ticks in, the hero is still airborne, so this touch adds no jump sound.
		touch(400, 240);
		assertEquals(Arrays.asList(raw("jump")), m_heard.subList(heard, m_heard.size()));
		idle(5000);
		assertTrue(m_heard.subList(heard, m_heard.size()).contains(raw("land")));
		// Coins reach the hero's x about 88 ticks after spawning. The high coin from tick 1
		// arrives near tick 88, long after the landing at tick 25. The ground coin from tick 41
		// arrives near tick 128, within the run's roughly 153 ticks.
		assertEquals(1, G.g_nCoins);
		assertEquals(1, prefs().getInt("Coins", 0));
		assertTrue(prefs().getInt("BestDistance", 0) > 0);
		assertEquals(game.m_nDistance, G.g_nBestDistance);
		G.g_nBestDistance = 100000;
		idle(1000);
		// A best above the run's distance is left alone.
		assertEquals(100000, G.g_nBestDistance);
	}
}

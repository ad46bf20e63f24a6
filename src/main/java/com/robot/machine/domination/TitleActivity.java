/*
 * Hosts the cocos2d game and owns its sound, saved settings and score sharing. onCreate restores
 * saved counters and audio flags, registers this activity as G.m_activity and starts the director
 * with MainViewLayer's scene. Sound calls go through one shared SoundEngine and turn enum ids into
 * raw resources by name through res, so res must be set first. Settings are written and read with
 * the same five keys in default preferences. onFacebook starts a login, and this activity is the
 * listener for both the login dialog and the publish dialog that follows it.
 */
package com.robot.machine.domination;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.nextpeer.android.Nextpeer;
import com.nextpeer.android.facebook.android.DialogError;
import com.nextpeer.android.facebook.android.Facebook;
import com.nextpeer.android.facebook.android.Facebook.DialogListener;
import com.nextpeer.android.facebook.android.FacebookError;
import com.robot.machine.domination.scene.MainViewLayer;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;

public class TitleActivity extends BaseActivity implements DialogListener
{
	/**
	 * The engine is a process-wide singleton, so every method here drives the same playback state.
	 */
	public SoundEngine		 m_pSoundEngine = SoundEngine.sharedEngine();
	
	/**
	 * Audio flags where 1 means on; they are restored by loadSettings and stored by saveSettings,
	 * and onResume restarts music only when m_bBGM is 1.
	 */
	public int 				m_bBGM = 1;
	public int 				m_bEffect = 1;
	/**
	 * Raw resource id of the current music track, set by playBackground and used again by
	 * stopBackground.
	 */
	public int 				mBackId;
	public int 				mEffectId;
	/**
	 * Kept from onFacebook until onComplete builds the message, because the login finishes
	 * asynchronously.
	 */
	private int 			score;
	public Resources		res;
	/**
	 * Created anew by each onFacebook call and null before the first one.
	 */
	Facebook 				fb;

	public String[]			musicnames;	
	/**
	 * The settings methods below use the default preferences, not a file with this name.
	 */
	public static final String GAME_PREFERENCES = "GamePrefs";	
	
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Settings are read before the scene exists, so the first scene starts with saved coins,
		// gems and best distance.
		loadSettings();
		
		res = this.getResources();
		
		// res and G.m_activity are both set before the first scene is built from this activity.
		G.m_activity = this;
		CCDirector.sharedDirector().runWithScene(MainViewLayer.scene(this));
	}
	
	@SuppressLint("DefaultLocale")
	public void preinitSound()
	{
		// Each name is lowercased before lookup, and the default locale is used for this, hence
		// the lint suppression; a name with no raw resource gives id 0.
		musicnames = res.getStringArray(R.array.musicname);
		for(int i = 0 ; i < musicnames.length; i++)
		{
			int id = res.getIdentifier(musicnames[i].toLowerCase(), "raw", getPackageName());
			m_pSoundEngine.preloadEffect(this, id);
		}
	}
	/**
	 * Looks up the raw file by name on every call. E_LANDING and E_KILLING share "land". An id
	 * with no case leaves mEffectId unchanged, so the last effect is played again.
	 */
	public void playSystemEffect(G.EFFECT_ID effectid) {
		switch (effectid) 
		{
		case E_CLICK:
			mEffectId = res.getIdentifier("button_click", "raw", getPackageName()); 
		break;
		case E_JUMP:
			mEffectId = res.getIdentifier("jump", "raw", getPackageName()); 
			
		break;
		case E_LANDING:
			mEffectId = res.getIdentifier("land", "raw", getPackageName()); 
			
		break;
		case E_COIN:
			mEffectId = res.getIdentifier("catch_coin", "raw", getPackageName()); 
			
		break;
		case E_KILLING:
			mEffectId = res.getIdentifier("land", "raw", getPackageName()); 
			
		break;
		case E_HERO_DIE:
			mEffectId = res.getIdentifier("hero_die", "raw", getPackageName()); 
			
		break;
		case E_BEE_EFFECT:
			mEffectId = res.getIdentifier("bee_effect", "raw", getPackageName()); 
			 
		break;
		case E_BIRD_EFFECT:
			mEffectId = res.getIdentifier("bird_effect", "raw", getPackageName()); 
		break;
		case E_NINJA_EFFECT:
			mEffectId = res.getIdentifier("ninja_effect", "raw", getPackageName()); 
				 
			break;
		case E_PANDA_EFFECT:
			mEffectId = res.getIdentifier("panda_effect", "raw", getPackageName()); 

		break;
		case E_SQUIRREL_EFFECT:
			mEffectId = res.getIdentifier("squirrel_effect", "raw", getPackageName()); 
		break;
		case E_BESTSCORE_EFFECT:
			mEffectId = res.getIdentifier("star_explosion", "raw", getPackageName()); 
		break;
		case E_POWERNINJA_EFFECT:
			mEffectId = res.getIdentifier("powerninja", "raw", getPackageName());
		break;
		case E_POWERBIRD_EFFECT:
			mEffectId = res.getIdentifier("powerbird", "raw", getPackageName());
		break;
		case E_POWERSQURREL_EFFECT:			
			mEffectId = res.getIdentifier("squrrelpower", "raw", getPackageName());
		break;
case E_RUN:
			
			mEffectId = res.getIdentifier("run", "raw", getPackageName()); 
		break;
		default:
  			break;
		}
		m_pSoundEngine.playEffect(this, mEffectId);
	}
	public void playBackground(G.BGM_ID bgmId) {
		// Volume is set to full before the switch, so an id other than B_TITLE only changes the
		// volume.
		m_pSoundEngine.setSoundVolume(1.0f);
		switch (bgmId) 
		{
		case B_TITLE:
			mBackId = res.getIdentifier("bgm", "raw", getPackageName());
			// Preloads, then plays with looping on, so the title track repeats until it is paused.
			m_pSoundEngine.preloadSound(this, mBackId);
			m_pSoundEngine.playSound(this, mBackId, true);
		break;
		default:
  			break;
		}
	}
	public void stopBackground() {
		m_pSoundEngine.pauseSound();
		m_pSoundEngine.stopEffect(this, mBackId);
		
	}

	/**
	 * Effects are muted and unmuted through volume alone, so effects started while muted still
	 * play at volume 0.
	 */
	public void playEffect() {
		m_pSoundEngine.setEffectsVolume(1.0f);
	}

	public void stopEffect() {
		m_pSoundEngine.setEffectsVolume(0.0f);
	}
	
	/**
	 * Volume keys adjust the music stream and show the system volume bar. super is still called
	 * for every key, and true is returned in all cases.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		AudioManager audiomanager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		switch (keyCode) {			
		case KeyEvent.KEYCODE_VOLUME_UP:
			audiomanager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
 			break;
			
		case KeyEvent.KEYCODE_VOLUME_DOWN: 
			audiomanager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
 			break;
		default:
 			break;
		}
		
 		super.onKeyDown(keyCode, event);
		return true;
 	}	
	
	
	@Override
	public void onCancel() {		
	}
	@Override
	public void onComplete(Bundle value) {	
		// Publish the score only after a login result that is not itself a finished post
		if(!value.isEmpty() && !value.containsKey("post_id")) {
			try {
	            Bundle parameters = new Bundle();
	            parameters.putString("message", "The your score is " + score);
	            
	            // The publish dialog reports back to this same onComplete; its result carries
	            // post_id, so it does not open another dialog.
	            fb.dialog(this, "stream.publish", parameters, this);

	        } catch (Exception e) {           
	            // Failures are only printed, and the score is not posted.
	            System.out.println(e.getMessage());
	        }
		}
	}
	
	@Override
	public void onError(DialogError e) {
	}
	@Override
	public void onFacebookError(FacebookError e) {
	}
	
	/**
	 * Each call replaces the session and requests these permissions; the result comes back through
	 * onComplete, onCancel, onError or onFacebookError.
	 */
	public void onFacebook(int scorePoint)
    {
		score = scorePoint;
		fb = new Facebook(G.FACEBOOK_APP_ID);
        fb.authorize(this, new String[] {"publish_stream","read_stream","offline_access"}, this);  

}
	
	public void loadSettings() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		settings.edit();
		
		// Current values are the defaults, so missing keys keep what G and the fields already
		// hold.
		G.g_nGems = settings.getInt("Gems", G.g_nGems);
		G.g_nBestDistance = settings.getInt("BestDistance", G.g_nBestDistance);
		m_bBGM = settings.getInt("BGM", m_bBGM);
		m_bEffect = settings.getInt("Effect", m_bEffect);
		G.g_nCoins = settings.getInt("Coins", G.g_nCoins);
	}
	
	public void saveSettings() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor prefEditor = settings.edit();
		
		prefEditor.putInt("Gems", G.g_nGems);
		prefEditor.putInt("BestDistance", G.g_nBestDistance);
		prefEditor.putInt("BGM", m_bBGM);
		prefEditor.putInt("Effect", m_bEffect);
		prefEditor.putInt("Coins", G.g_nCoins);		
		// commit writes synchronously before returning.
		prefEditor.commit();
	}
	
	public void onBackPressed()
	{	
		// Releases sounds and reports a forfeit, then kills the process, so no static game state
		// carries over to the next launch.
		m_pSoundEngine.realesAllSounds();

		Nextpeer.reportForfeitForCurrentTournament();
		
		this.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	public void onResume()
	{
		super.onResume();
		if(m_bBGM == 1) {
			m_pSoundEngine.resumeSound();
		}
	}
	public void onPause()
	{
		super.onPause();
		// Music is paused on every pause, but it restarts on resume only while m_bBGM is 1.
		m_pSoundEngine.pauseSound();
	}
	
	protected void onDestroy()
	{	
		// The director is ended only when the activity goes, so a stopped game resumes.
		CCDirector.sharedDirector().end();
		
		super.onDestroy();	
	
	}
	
	@Override
	protected void onStart()
	{
		// Nextpeer is told before the activity's own start runs.
		Nextpeer.onStart();
		
		super.onStart();
	}
	
	
}

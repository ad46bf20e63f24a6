/*
 * Builds the title menu and handles its touches. The constructor sets up sound from the activity's
 * flags and lays out five sprites. Each touch acts on the first button hit, checked in the order
 * play, music, sound, share. Music and sound flip 0/1 flags on the activity, swap the button image
 * and save; play replaces the scene with the game. The static sprite helpers also serve GameLayer.
 */
package com.robot.machine.domination.scene;

import android.view.MotionEvent;

import com.robot.machine.domination.G;
import com.robot.machine.domination.TitleActivity;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.types.CGPoint;

public class MainViewLayer extends CCLayer {
	TitleActivity m_activity;
	CCSprite m_sprPlay, m_sprMusic, m_sprSound, m_sprShare;

	public static CCScene scene(TitleActivity activity) {
		CCScene scene = CCScene.node();
		scene.addChild(new MainViewLayer(activity));
		return scene;
	}

	MainViewLayer(TitleActivity activity) {
		m_activity = activity;
		activity.preinitSound();
		if (activity.m_bBGM == 1)
			activity.playBackground(G.BGM_ID.B_TITLE);
		if (activity.m_bEffect == 0)
			activity.stopEffect();
		setIsTouchEnabled(true);
		addSprite(this, "title.png", 400, 240);
		m_sprPlay = addSprite(this, "play.png", 400, 280);
		m_sprMusic = addSprite(this, state("music", activity.m_bBGM), 240, 120);
		m_sprSound = addSprite(this, state("sound", activity.m_bEffect), 400, 120);
		m_sprShare = addSprite(this, "share.png", 560, 120);
	}

	/**
	 * Takes layout coordinates and scales both the position and the image, so callers write
	 * 800x480 numbers.
	 */
	static CCSprite addSprite(CCLayer layer, String file, float x, float y) {
		CCSprite spr = CCSprite.sprite(file);
		spr.setScaleX(G.SCALE_X);
		spr.setScaleY(G.SCALE_Y);
		spr.setPosition(CGPoint.ccp(x * G.SCALE_X, y * G.SCALE_Y));
		layer.addChild(spr);
		return spr;
	}

	/**
	 * state("music", 1) gives music_on.png; any other value gives the off image.
	 */
	static String state(String name, int on) {
		return name + (on == 1 ? "_on.png" : "_off.png");
	}

	/**
	 * Treats the position as the centre: a 100-wide sprite at x 400 and scale 1 accepts x strictly
	 * between 350 and 450.
	 */
	static boolean hit(CCSprite spr, float x, float y) {
		return Math.abs(x - spr.getPosition().x) * 2 < spr.getContentSize().width * spr.getScaleX()
				&& Math.abs(y - spr.getPosition().y) * 2 < spr.getContentSize().height * spr.getScaleY();
	}

	boolean pressed(CCSprite spr, CGPoint point) {
		if (!hit(spr, point.x, point.y))
			return false;
		// The click plays before the button acts, so a sound toggle clicks at the old setting.
		m_activity.playSystemEffect(G.EFFECT_ID.E_CLICK);
		return true;
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		// Touch y counts from the top, and convertToGL flips it to the bottom-up y that the
		// sprites use.
		CGPoint point = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));
		if (pressed(m_sprPlay, point)) {
			CCDirector.sharedDirector().replaceScene(GameLayer.scene());
		} else if (pressed(m_sprMusic, point)) {
			m_activity.m_bBGM = 1 - m_activity.m_bBGM;
			if (m_activity.m_bBGM == 1)
				m_activity.playBackground(G.BGM_ID.B_TITLE);
			else
				m_activity.stopBackground();
			m_sprMusic.setDisplayFrame(new CCSpriteFrame(state("music", m_activity.m_bBGM)));
			m_activity.saveSettings();
		} else if (pressed(m_sprSound, point)) {
			m_activity.m_bEffect = 1 - m_activity.m_bEffect;
			if (m_activity.m_bEffect == 1)
				m_activity.playEffect();
			else
				m_activity.stopEffect();
			m_sprSound.setDisplayFrame(new CCSpriteFrame(state("sound", m_activity.m_bEffect)));
			m_activity.saveSettings();
		} else if (pressed(m_sprShare, point)) {
			m_activity.onFacebook(G.g_nBestDistance);
		}
		return true;
	}
}

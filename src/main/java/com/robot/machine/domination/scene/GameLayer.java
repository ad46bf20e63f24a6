/*
 * Runs the play scene on a 1/30 s tick. Each tick scrolls the background and the coin layer,
 * counts distance and best distance, moves a jumping hero under constant gravity, and collects and
 * spawns coins. Positions use the 800x480 layout multiplied by G's scale factors, and the counters
 * live in G's statics.
 */
package com.robot.machine.domination.scene;

import android.view.MotionEvent;

import com.robot.machine.domination.G;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.types.CGPoint;

public class GameLayer extends CCLayer {
	// On the 800x480 layout: pixels a tick, the hero's x and ground, and a coin's height above it.
	static final float SPEED = 8, HERO_X = 150, GROUND_Y = 100, JUMP_Y = 150;
	/**
	 * Every constructor sets this, so sharedInstance gives the layer built last.
	 */
	static GameLayer g_gameLayer;
	public CCLayer m_drawLayer = new CCLayer();
	CCSprite m_sprHero;
	float m_fVelocity;
	boolean m_bJumping;
	int m_nTick;
	public int m_nDistance;

	public static CCScene scene() {
		CCScene scene = CCScene.node();
		scene.addChild(new GameLayer());
		return scene;
	}

	public static GameLayer sharedInstance() {
		return g_gameLayer;
	}

	GameLayer() {
		g_gameLayer = this;
		setIsTouchEnabled(true);
		BackgroundManager.initWithIndex(1);
		addChild(new BackgroundManager());
		addChild(m_drawLayer);
		for (int i = 1; i <= 6; i++) {
			String name = String.format("Money%04d", i);
			CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrame(new CCSpriteFrame(name + ".png"), name);
		}
		m_sprHero = MainViewLayer.addSprite(this, "hero.png", HERO_X, GROUND_Y);
		schedule("onTime", 0.033333335f);
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		if (!m_bJumping) {
			m_bJumping = true;
			m_fVelocity = 24;
			G.m_activity.playSystemEffect(G.EFFECT_ID.E_JUMP);
		}
		return true;
	}

	public void onTime(float dt) {
		BackgroundManager.moveBackground(SPEED * G.SCALE_X);
		// fX is the layer's new x. Coins keep layer coordinates, so a coin's screen x is its own x
		// plus fX.
		float fX = m_drawLayer.getPosition().x - SPEED * G.SCALE_X;
		m_drawLayer.setPosition(CGPoint.ccp(fX, 0));
		// Distance is ticks times 8 over 10; for example, tick 25 gives 20.
		m_nDistance = (int) (++m_nTick * SPEED / 10);
		if (m_nDistance > G.g_nBestDistance)
			G.g_nBestDistance = m_nDistance;

		if (m_bJumping) {
			// Height after n jump ticks is n(25−n) layout units: 156 at the top, and back on the
			// ground at tick 25.
			float fY = m_sprHero.getPosition().y + m_fVelocity * G.SCALE_Y;
			m_fVelocity -= 2;
			if (fY <= GROUND_Y * G.SCALE_Y) {
				fY = GROUND_Y * G.SCALE_Y;
				m_bJumping = false;
				G.m_activity.playSystemEffect(G.EFFECT_ID.E_LANDING);
			}
			m_sprHero.setPosition(CGPoint.ccp(HERO_X * G.SCALE_X, fY));
		}

		// Tag 1000 marks a live coin, and a hit coin is retagged 98, so each coin counts once.
		for (CCNode coin : m_drawLayer.getChildren())
			if (coin.getTag() == 1000 && MainViewLayer.hit(m_sprHero, coin.getPosition().x + fX, coin.getPosition().y)) {
				coin.setTag(G.TAG.DELETED_TAG.ordinal() + 98);
				G.g_nCoins++;
				G.m_activity.playSystemEffect(G.EFFECT_ID.E_COIN);
				G.m_activity.saveSettings();
			}

		// Every 40 ticks a coin enters at the right edge, every other one at jump height.
		if (m_nTick % 40 == 1) {
			Coin coin = new Coin(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName("Money0001"));
			// A coin starts 50 units past the right edge, with fX subtracted to give layer
			// coordinates. Ticks 1, 81 and 161 give high coins; ticks 41 and 121 give ground ones.
			coin.setPosition(CGPoint.ccp(850 * G.SCALE_X - fX, (m_nTick % 80 == 1 ? GROUND_Y + JUMP_Y : GROUND_Y) * G.SCALE_Y));
			m_drawLayer.addChild(coin);
		}
	}
}

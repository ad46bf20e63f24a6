/*
 * Makes an animated coin sprite that removes itself from the scene. It loops frames Money0001 to
 * Money0006 from the shared frame cache at 0.1 s each, so those frames must already be cached.
 * onTime runs about 30 times a second and compares the coin's screen x with a margin. When the
 * coin is far enough off the left edge, or its tag was set to the deleted marker, it detaches
 * itself with cleanup.
 */
package com.robot.machine.domination.scene;

import com.robot.machine.domination.G;

import java.util.ArrayList;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteFrameCache;

public class Coin extends CCSprite {
	
	ArrayList<CCSpriteFrame> animItemFrames =  new ArrayList<CCSpriteFrame>();
	
	public Coin(CCSpriteFrame item)
	{
		super(item);		
		
		
		for(int i = 0; i < 6; i++){
			animItemFrames.add(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName(String.format("Money%04d",i+1)));
		}		
		
		CCAnimation item_action = CCAnimation.animation("itemAnimate", 0.1f, animItemFrames);		  
		
		CCAnimate	animItem = CCAnimate.action(item_action);
			
		runAction(CCRepeatForever.action(animItem));
		
		setScaleX(0.6f);
		setScaleY(0.6f);
		
		setTag(1000);
		
		schedule("onTime", 0.033333335f);
	}
	
	public void onTime(float dt)
	{
		// Screen x is the coin's x plus the draw layer's offset; below -50*SCALE_Y the coin has
		// left the screen.
		if(getPosition().x + GameLayer.sharedInstance().m_drawLayer.getPosition().x < -50 * G.SCALE_Y)
		{
			setTag(G.TAG.DELETED_TAG.ordinal() + 98);
		}
		// This also catches coins marked deleted from elsewhere, so any code can remove a coin
		// just by setting this tag.
		if(getTag() == G.TAG.DELETED_TAG.ordinal() + 98)
		{
			unschedule("itemAnimate");
			removeFromParentAndCleanup(true);
		}
	}
	

}

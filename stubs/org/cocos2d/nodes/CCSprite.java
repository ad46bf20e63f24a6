// Stand-in for cocos2d's CCSprite: a node showing one frame; the stand-in renderer runs no animation.
package org.cocos2d.nodes;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.types.CGSize;

public class CCSprite extends CCNode {
	CCSpriteFrame m_frame;

	public CCSprite(CCSpriteFrame frame) {
		m_frame = frame;
	}

	public static CCSprite sprite(String file) {
		return new CCSprite(new CCSpriteFrame(file));
	}

	public CGSize getContentSize() {
		return m_frame.m_size;
	}

	public void setDisplayFrame(CCSpriteFrame frame) {
		m_frame = frame;
	}

	public void runAction(CCRepeatForever action) {
	}
}

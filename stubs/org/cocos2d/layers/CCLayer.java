// Stand-in for cocos2d's CCLayer: a node that may take touches.
package org.cocos2d.layers;

import android.view.MotionEvent;

import org.cocos2d.nodes.CCNode;

public class CCLayer extends CCNode {
	boolean m_bTouchEnabled;

	/**
	 * Only a flag; cocos2d also registers with its touch dispatcher.
	 */
	public void setIsTouchEnabled(boolean enabled) {
		m_bTouchEnabled = enabled;
	}

	public boolean isTouchEnabled() {
		return m_bTouchEnabled;
	}

	public boolean ccTouchesBegan(MotionEvent event) {
		return false;
	}
}

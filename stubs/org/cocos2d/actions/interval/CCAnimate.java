// Stand-in for cocos2d's CCAnimate: the action that would play an animation.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCAnimation;

public class CCAnimate {
	/**
	 * Drops the animation; cocos2d plays its frames.
	 */
	public static CCAnimate action(CCAnimation animation) {
		return new CCAnimate();
	}
}

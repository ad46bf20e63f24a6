// Stand-in for cocos2d's CCRepeatForever: the action that would repeat an animation.
package org.cocos2d.actions.base;

import org.cocos2d.actions.interval.CCAnimate;

public class CCRepeatForever {
	/**
	 * Drops its action; cocos2d repeats it.
	 */
	public static CCRepeatForever action(CCAnimate action) {
		return new CCRepeatForever();
	}
}

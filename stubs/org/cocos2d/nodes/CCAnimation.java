// Stand-in for cocos2d's CCAnimation: the stand-in renderer draws no frames, so none are kept.
package org.cocos2d.nodes;

import java.util.ArrayList;

public class CCAnimation {
	public static CCAnimation animation(String name, float delay, ArrayList<CCSpriteFrame> frames) {
		return new CCAnimation();
	}
}

// Stand-in for cocos2d's CCSpriteFrameCache: frames kept by name.
package org.cocos2d.nodes;

import java.util.HashMap;

public class CCSpriteFrameCache {
	static final CCSpriteFrameCache g_cache = new CCSpriteFrameCache();
	final HashMap<String, CCSpriteFrame> m_frames = new HashMap<String, CCSpriteFrame>();

	public static CCSpriteFrameCache sharedSpriteFrameCache() {
		return g_cache;
	}

	public void addSpriteFrame(CCSpriteFrame frame, String name) {
		m_frames.put(name, frame);
	}

	public CCSpriteFrame spriteFrameByName(String name) {
		return m_frames.get(name);
	}
}

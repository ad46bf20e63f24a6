// Stand-in for cocos2d's CCDirector: runs one scene at a time, visits it each frame and hands it touches; it renders nothing.
package org.cocos2d.nodes;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCDirector {
	static final CCDirector g_director = new CCDirector();
	View m_view;
	CCNode m_scene;
	final Runnable m_frame = new Runnable() {
		public void run() {
			if (m_scene != null) {
				m_scene.visit(null);
				CCNode.g_handler.postDelayed(this, 16);
			}
		}
	};

	public static CCDirector sharedDirector() {
		return g_director;
	}

	public void attachInView(View view) {
		m_view = view;
	}

	public CGSize winSize() {
		DisplayMetrics metrics = m_view.getResources().getDisplayMetrics();
		return CGSize.make(metrics.widthPixels, metrics.heightPixels);
	}

	public CGPoint convertToGL(CGPoint point) {
		return CGPoint.ccp(point.x, winSize().height - point.y);
	}

	public void runWithScene(CCScene scene) {
		replaceScene(scene);
		CCNode.g_handler.removeCallbacks(m_frame);
		CCNode.g_handler.post(m_frame);
	}

	/**
	 * Swaps the scene at once and cleans up the old one; cocos2d holds the new scene until the
	 * next frame.
	 */
	public void replaceScene(CCScene scene) {
		if (m_scene != null)
			m_scene.cleanup();
		m_scene = scene;
	}

	public void end() {
		replaceScene(null);
	}

	public void touchesBegan(MotionEvent event) {
		if (m_scene != null)
			for (CCNode node : m_scene.getChildren())
				if (node instanceof CCLayer && ((CCLayer) node).isTouchEnabled())
					((CCLayer) node).ccTouchesBegan(event);
	}
}

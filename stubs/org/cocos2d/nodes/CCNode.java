// Stand-in for cocos2d's CCNode: a tree of nodes whose named schedules tick on the main Looper; it draws nothing.
package org.cocos2d.nodes;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.types.CGPoint;

public class CCNode {
	static final Handler g_handler = new Handler(Looper.getMainLooper());
	final ArrayList<CCNode> m_children = new ArrayList<CCNode>();
	final HashMap<String, Runnable> m_schedules = new HashMap<String, Runnable>();
	CCNode m_parent;
	CGPoint m_position = CGPoint.ccp(0, 0);
	float m_fScaleX = 1, m_fScaleY = 1;
	int m_nTag;

	public void addChild(CCNode child) {
		m_children.add(child);
		child.m_parent = this;
	}

	public ArrayList<CCNode> getChildren() {
		return m_children;
	}

	public void removeFromParentAndCleanup(boolean cleanup) {
		m_parent.m_children.remove(this);
		m_parent = null;
		if (cleanup)
			cleanup();
	}

	void cleanup() {
		for (Runnable r : m_schedules.values())
			g_handler.removeCallbacks(r);
		m_schedules.clear();
		for (CCNode child : m_children)
			child.cleanup();
	}

	/**
	 * Ticks begin at once on the main Looper even if the node is not in a running scene, and each
	 * passes the fixed interval as dt; cocos2d pauses such schedules and passes the elapsed time.
	 */
	public void schedule(final String selector, final float interval) {
		Runnable r = new Runnable() {
			public void run() {
				g_handler.postDelayed(this, (long) (interval * 1000));
				try {
					CCNode.this.getClass().getMethod(selector, float.class).invoke(CCNode.this, interval);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		};
		m_schedules.put(selector, r);
		g_handler.postDelayed(r, (long) (interval * 1000));
	}

	public void unschedule(String selector) {
		g_handler.removeCallbacks(m_schedules.remove(selector));
	}

	public void visit(GL10 gl) {
		draw(gl);
		for (CCNode child : m_children)
			child.visit(gl);
	}

	public void draw(GL10 gl) {
	}

	public void setPosition(CGPoint position) {
		m_position = position;
	}

	public CGPoint getPosition() {
		return m_position;
	}

	public void setScaleX(float scale) {
		m_fScaleX = scale;
	}

	public void setScaleY(float scale) {
		m_fScaleY = scale;
	}

	public float getScaleX() {
		return m_fScaleX;
	}

	public float getScaleY() {
		return m_fScaleY;
	}

	public void setTag(int tag) {
		m_nTag = tag;
	}

	public int getTag() {
		return m_nTag;
	}
}

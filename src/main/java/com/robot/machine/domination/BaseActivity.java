/*
 * Puts a cocos2d GL view in the activity, attaches the shared director to it and derives G's scale
 * factors against the 800x480 layout; for example, a 1600x960 view gives 2 and 2.
 */
package com.robot.machine.domination;

import android.app.Activity;
import android.os.Bundle;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGSize;

public class BaseActivity extends Activity {
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CCGLSurfaceView view = new CCGLSurfaceView(this);
		setContentView(view);
		CCDirector.sharedDirector().attachInView(view);
		CGSize size = CCDirector.sharedDirector().winSize();
		G.SCALE_X = size.width / 800;
		G.SCALE_Y = size.height / 480;
	}
}

package com.robot.machine.domination;

import android.app.Activity;
import android.os.Bundle;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

public class BaseActivity extends Activity {
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CCGLSurfaceView view = new CCGLSurfaceView(this);
		setContentView(view);
		CCDirector.sharedDirector().attachInView(view);
		G.SCALE_X = CCDirector.sharedDirector().winSize().width / 800;
		G.SCALE_Y = CCDirector.sharedDirector().winSize().height / 480;
	}
}

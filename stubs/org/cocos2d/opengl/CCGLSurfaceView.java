// Stand-in for cocos2d's GL view: a plain view that hands touches to the director; nothing is rendered.
package org.cocos2d.opengl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2d.nodes.CCDirector;

public class CCGLSurfaceView extends View {
	public CCGLSurfaceView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Moves and lifts are dropped, unlike cocos2d.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			CCDirector.sharedDirector().touchesBegan(event);
		return true;
	}
}

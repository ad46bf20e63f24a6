// Stand-in for cocos2d's CCSpriteFrame: an image in the app's assets, of which only the size is read.
package org.cocos2d.nodes;

import android.graphics.BitmapFactory;

import java.io.IOException;

import org.cocos2d.types.CGSize;

public class CCSpriteFrame {
	final CGSize m_size;

	public CCSpriteFrame(String file) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try {
			BitmapFactory.decodeStream(CCDirector.g_director.m_view.getContext().getAssets().open(file), null, options);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		m_size = CGSize.make(options.outWidth, options.outHeight);
	}
}

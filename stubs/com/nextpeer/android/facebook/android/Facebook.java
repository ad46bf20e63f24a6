// Stand-in for the Facebook client bundled with Nextpeer, a sign-in service: it signs in at once and keeps what is posted.
package com.nextpeer.android.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.UUID;

public class Facebook {
	public Bundle m_posted;
	public int m_nPosts;

	public Facebook(String appId) {
	}

	public void authorize(Activity activity, String[] permissions, DialogListener listener) {
		Bundle values = new Bundle();
		values.putString("access_token", UUID.randomUUID().toString());
		listener.onComplete(values);
	}

	/**
	 * Completes at once; the real client first shows a dialog.
	 */
	public void dialog(Context context, String action, Bundle parameters, DialogListener listener) {
		m_posted = parameters;
		Bundle values = new Bundle();
		values.putString("post_id", String.valueOf(++m_nPosts));
		listener.onComplete(values);
	}

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}
}

// Stand-in for the Facebook client's API error.
package com.nextpeer.android.facebook.android;

public class FacebookError extends Throwable {
}

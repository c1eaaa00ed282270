// Stand-in for the Facebook SDK 3 (com.facebook), a sign-in and sharing service not rebuilt here:
// it keeps the share dialog call in progress and reports its result; no session is ever opened.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

public class UiLifecycleHelper {
	private FacebookDialog.PendingCall pendingCall;

	/**
	 * The callback is dropped, and the lifecycle methods below do nothing, while the SDK helper
	 * manages the session and reports its changes.
	 */
	public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onDestroy() {
	}

	public void trackPendingDialogCall(FacebookDialog.PendingCall pendingCall) {
		this.pendingCall = pendingCall;
	}

	/** Reports the result of the tracked call, if it is the one answered, to the callback. */
	public void onActivityResult(int requestCode, int resultCode, Intent data, FacebookDialog.Callback callback) {
		if (pendingCall == null || pendingCall.getRequestCode() != requestCode)
			return;
		FacebookDialog.PendingCall call = pendingCall;
		pendingCall = null;
		Bundle extras = data == null ? new Bundle() : data.getExtras();
		if (resultCode == Activity.RESULT_OK)
			callback.onComplete(call, extras);
		else
			callback.onError(call, new Exception("Share canceled"), extras);
	}
}

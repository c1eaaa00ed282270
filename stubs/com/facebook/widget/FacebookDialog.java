// Stand-in for the Facebook SDK 3 (com.facebook.widget), a sign-in and sharing service not rebuilt
// here: the share dialog is the Facebook app itself, handed the text and link by ACTION_SEND.
package com.facebook.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class FacebookDialog {
	static final String FACEBOOK_APP = "com.facebook.katana";
	static final int REQUEST_CODE = 0xface;

	public enum ShareDialogFeature {
		SHARE_DIALOG
	}

	public interface Callback {
		void onComplete(PendingCall pendingCall, Bundle data);

		void onError(PendingCall pendingCall, Exception error, Bundle data);
	}

	public static class PendingCall {
		private int requestCode;

		PendingCall(int requestCode) {
			this.requestCode = requestCode;
		}

		public int getRequestCode() {
			return requestCode;
		}
	}

	/** True only when the Facebook app is installed. */
	public static boolean canPresentShareDialog(Context context, ShareDialogFeature... features) {
		// The requested features are ignored; the SDK also checks that the installed app's version
		// supports them.
		try {
			context.getPackageManager().getPackageInfo(FACEBOOK_APP, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	private Activity activity;
	private Intent intent;

	FacebookDialog(Activity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	/** Hands the share to the Facebook app, for a result that UiLifecycleHelper reports. */
	public PendingCall present() {
		// The PendingCall carries only the request code, while the SDK's also holds a call ID
		// matched against the result.
		activity.startActivityForResult(intent, REQUEST_CODE);
		return new PendingCall(REQUEST_CODE);
	}

	public static class ShareDialogBuilder {
		private Activity activity;
		private String link, name, description;

		public ShareDialogBuilder(Activity activity) {
			this.activity = activity;
		}

		public ShareDialogBuilder setLink(String link) {
			this.link = link;
			return this;
		}

		public ShareDialogBuilder setName(String name) {
			this.name = name;
			return this;
		}

		public ShareDialogBuilder setDescription(String description) {
			this.description = description;
			return this;
		}

		/** The picture is not sent: the Facebook app takes its preview from the link. */
		public ShareDialogBuilder setPicture(String picture) {
			return this;
		}

		/** The text is the name, the description when set, and the link, a line each. */
		public FacebookDialog build() {
			String text = name;
			if (description != null)
				text += "\n" + description;
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setPackage(FACEBOOK_APP);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + link);
			return new FacebookDialog(activity, intent);
		}
	}
}

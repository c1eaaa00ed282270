// Stand-in for the Facebook SDK 3 (com.facebook), a sign-in and sharing service not rebuilt here:
// the session type that the status callback names.
package com.facebook;

/**
 * Empty, unlike the SDK's session class.
 */
public class Session {

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}
}

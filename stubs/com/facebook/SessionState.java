// Stand-in for the Facebook SDK 3 (com.facebook), a sign-in and sharing service not rebuilt here:
// the session state that the status callback names.
package com.facebook;

/**
 * No constants, unlike the SDK's enum.
 */
public enum SessionState {
}

/* Stand-in for Google Play services / Play Games: signs in with the device's Google account, keeps everything on the device. */
package com.google.android.gms.appstate;

public interface OnStateLoadedListener {
	void onStateLoaded(int statusCode, int stateKey, byte[] localData);

	void onStateConflict(int stateKey, String resolvedVersion, byte[] localData, byte[] serverData);
}

/* Stand-in for Google Play services / Play Games: signs in with the device's Google account, keeps everything on the device. */
package com.google.android.gms.games;

public class Player {
	private final String displayName;

	public Player(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}
}

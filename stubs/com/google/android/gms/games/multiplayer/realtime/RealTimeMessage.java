/* Stand-in for Google Play services / Play Games: signs in with the device's Google account, keeps everything on the device. */
package com.google.android.gms.games.multiplayer.realtime;

/** A message from a room peer; rooms are not played here, so nothing sends one. */
public abstract class RealTimeMessage {
	public abstract byte[] getMessageData();
}

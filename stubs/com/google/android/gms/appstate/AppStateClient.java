/* Stand-in for Google Play services / Play Games: signs in with the device's Google account, keeps everything on the device. */
package com.google.android.gms.appstate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/** The cloud save, kept as one private file of the app per key ("appstate_KEY"). */
public class AppStateClient {
	public static final int STATUS_OK = 0;
	public static final int STATUS_STATE_KEY_NOT_FOUND = 2002;

	private final Context context;

	public AppStateClient(Context context) {
		this.context = context;
	}

	/** Answers on the main thread: STATUS_OK with the stored bytes, or STATUS_STATE_KEY_NOT_FOUND. */
	public void loadState(final OnStateLoadedListener listener, final int stateKey) {
		byte[] data = null;
		try (FileInputStream in = context.openFileInput("appstate_" + stateKey)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[256];
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
			data = out.toByteArray();
		} catch (IOException e) {
			// nothing stored under this key
		}
		final byte[] loaded = data;
		final int status = loaded == null || loaded.length == 0 ? STATUS_STATE_KEY_NOT_FOUND : STATUS_OK;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onStateLoaded(status, stateKey, status == STATUS_OK ? loaded : null);
			}
		});
	}

	public void updateState(int stateKey, byte[] data) {
		try (FileOutputStream out = context.openFileOutput("appstate_" + stateKey, Context.MODE_PRIVATE)) {
			out.write(data);
		} catch (IOException e) {
			throw new IllegalStateException("Cannot store app state " + stateKey, e);
		}
	}
}

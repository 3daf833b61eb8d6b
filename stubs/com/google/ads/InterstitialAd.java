/* Stand-in for the old AdMob SDK (com.google.ads): an ad service that serves no ad. */
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Every request ends in NO_FILL, reported on the main thread after loadAd returns. */
public class InterstitialAd implements Ad {
	private final Activity activity;
	private final String adUnitId;
	private AdListener listener;

	public InterstitialAd(Activity activity, String adUnitId) {
		this.activity = activity;
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onFailedToReceiveAd(InterstitialAd.this, AdRequest.ErrorCode.NO_FILL);
				}
			}
		});
	}

	/** With no ad loaded there is nothing to show. */
	public void show() {
	}
}

/* Stand-in for the BaseGameUtils sample helper, on the Play-services stand-in: nothing leaves the device. */
package com.google.example.games.basegameutils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.appstate.AppStateClient;
import com.google.android.gms.games.GamesClient;

/**
 * Signs in with the device's first Google account; with none, sign-in fails. Once signed in,
 * later starts sign in by themselves until signOut(). Callbacks reach the main thread after the
 * call that asked returns.
 */
public class GameHelper {
	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	public static final int CLIENT_GAMES = 1;
	public static final int CLIENT_APPSTATE = 4;

	private static final String SIGNED_IN = "signed_in";

	private final Activity activity;
	private final SharedPreferences store;
	private final Handler mainThread = new Handler(Looper.getMainLooper());
	private GameHelperListener listener;
	private int requestedClients;
	private GamesClient gamesClient;
	private AppStateClient appStateClient;

	public GameHelper(Activity activity) {
		this.activity = activity;
		this.store = activity.getSharedPreferences("play_games", Activity.MODE_PRIVATE);
	}

	public void setup(GameHelperListener listener, int clientsToUse) {
		this.listener = listener;
		this.requestedClients = clientsToUse;
	}

	public void onStart(Activity activity) {
		if (store.getBoolean(SIGNED_IN, false)) {
			connect();
		} else {
			post(false);
		}
	}

	public void onStop() {
		gamesClient = null;
		appStateClient = null;
	}

	public void beginUserInitiatedSignIn() {
		connect();
	}

	public void signOut() {
		store.edit().putBoolean(SIGNED_IN, false).apply();
		gamesClient = null;
		appStateClient = null;
	}

	public void reconnectClients(int whatClients) {
		// Ignores whatClients and rebuilds every client asked for at setup, unlike the real
		// helper, which reconnects only the clients in the mask.
		connect();
	}

	public GamesClient getGamesClient() {
		if (gamesClient == null) {
			throw new IllegalStateException("No GamesClient: not signed in, or not requested at setup");
		}
		return gamesClient;
	}

	public AppStateClient getAppStateClient() {
		if (appStateClient == null) {
			throw new IllegalStateException("No AppStateClient: not signed in, or not requested at setup");
		}
		return appStateClient;
	}

	private void connect() {
		// Signs in locally with the first Google account and never connects to Play services, as
		// the real helper does.
		Account[] accounts = AccountManager.get(activity).getAccountsByType("com.google");
		if (accounts.length == 0) {
			store.edit().putBoolean(SIGNED_IN, false).apply();
			post(false);
			return;
		}
		store.edit().putBoolean(SIGNED_IN, true).apply();
		if ((requestedClients & CLIENT_GAMES) != 0) {
			gamesClient = new GamesClient(activity, accounts[0].name);
		}
		if ((requestedClients & CLIENT_APPSTATE) != 0) {
			appStateClient = new AppStateClient(activity);
		}
		post(true);
	}

	private void post(final boolean succeeded) {
		mainThread.post(new Runnable() {
			@Override
			public void run() {
				if (succeeded) {
					listener.onSignInSucceeded();
				} else {
					listener.onSignInFailed();
				}
			}
		});
	}
}

package com.dalvivan.ocados.googleplaygames;

import android.os.Bundle;

import com.google.android.gms.appstate.AppStateClient;
import com.google.android.gms.games.GamesClient;
import com.google.example.games.basegameutils.GameHelper;

import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * AndEngine's BaseGameActivity joined to a GameHelper, as BaseGameUtils joins a plain Activity:
 * the helper is set up when created, started on start and stopped on stop. Subclasses receive
 * onSignInFailed() and onSignInSucceeded().
 */
public abstract class GBaseGameActivity extends BaseGameActivity implements GameHelper.GameHelperListener {

	protected GameHelper mHelper;

	/** Which clients to ask for: GameHelper.CLIENT_GAMES (1), CLIENT_APPSTATE (4), or both. */
	protected int mRequestedClients = GameHelper.CLIENT_GAMES;

	protected GBaseGameActivity() {
		super();
	}

	protected GBaseGameActivity(int requestedClients) {
		super();
		mRequestedClients = requestedClients;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mHelper = new GameHelper(this);
		mHelper.setup(this, mRequestedClients);
	}

	@Override
	protected void onStart() {
		super.onStart();
		mHelper.onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		mHelper.onStop();
	}

	protected GamesClient getGamesClient() {
		return mHelper.getGamesClient();
	}

	protected AppStateClient getAppStateClient() {
		return mHelper.getAppStateClient();
	}

	protected void reconnectClients(int whatClients) {
		mHelper.reconnectClients(whatClients);
	}
}

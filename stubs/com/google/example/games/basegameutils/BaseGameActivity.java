/* Stand-in for the BaseGameUtils sample helper, on the Play-services stand-in: nothing leaves the device. */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.os.Bundle;

/** An Activity joined to a GameHelper: set up when created, started on start, stopped on stop. */
public abstract class BaseGameActivity extends Activity implements GameHelper.GameHelperListener {
	protected GameHelper mHelper;
	protected int mRequestedClients = GameHelper.CLIENT_GAMES;

	protected BaseGameActivity() {
	}

	protected BaseGameActivity(int requestedClients) {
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

	protected void beginUserInitiatedSignIn() {
		mHelper.beginUserInitiatedSignIn();
	}

	protected void signOut() {
		mHelper.signOut();
	}
}

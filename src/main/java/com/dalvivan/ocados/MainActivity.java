/*
 * Shows the launcher screen and sends the user onward. onCreate loads the layout, looks up the two
 * buttons and only then attaches their click listeners, which start the local names screen or the
 * sign-in screen. The options menu, inflated from the main menu resource, starts one of three
 * other screens.
 */
package com.dalvivan.ocados;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

/**
 * Launcher screen: Local opens the names screen, Online the sign-in screen; the options menu opens
 * the favourite colour, statistics and help screens.
 */
public class MainActivity extends Activity {

	/**
	 * Filled by initButtons and null until onCreate has called it.
	 */
	Button local, online;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initButtons();
		// This has to run after initButtons, because the listeners are set on the fields that
		// method fills. In the other order both fields are still null.
		listenerButtons();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Any item not matched here reaches the default branch, which hands it to the superclass.
		switch (item.getItemId()) {
		case R.id.action_settings:
			startActivity(new Intent(this, FavouriteColourActivity.class));
			return true;
		case R.id.action_statistics:
			startActivity(new Intent(this, StatisticsActivity.class));
			return true;
		case R.id.action_help:
			startActivity(new Intent(this, HelpActivity.class));
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	private void initButtons() {
		local = (Button) findViewById(R.id.localButton);
		online = (Button) findViewById(R.id.onlineButton);
	}

	private void listenerButtons() {
		local.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, LocalNamesActivity.class));
			}
		});
		online.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, SignInActivity.class));
			}
		});
	}
}

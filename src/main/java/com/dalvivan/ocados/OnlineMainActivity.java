/*
 * Shows the screen reached after sign-in, whose one button starts the one-player board against the
 * computer. The listener is wired in onCreate as soon as the layout supplies the button.
 */
package com.dalvivan.ocados;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dalvivan.ocados.andengine.OcaActivity1Player;

/**
 * Online screen, opened after sign-in: quick game starts a game against the computer.
 */
public class OnlineMainActivity extends Activity {

	Button quickGame;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_online_main);
		// Needs setContentView to have run first; otherwise the lookup finds no view and the next
		// line fails.
		quickGame = (Button) findViewById(R.id.quickgameButton);
		quickGame.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(OnlineMainActivity.this, OcaActivity1Player.class));
			}
		});
	}
}

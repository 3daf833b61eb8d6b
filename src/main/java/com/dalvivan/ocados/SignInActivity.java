/*
 * Sign-in screen for online play, built on BaseGameActivity's sign-in flow. The sign-in button
 * starts a user-initiated sign-in, and the result comes back through onSignInSucceeded or
 * onSignInFailed. On success the sign-in button is hidden, the sign-out button is shown and
 * OnlineMainActivity opens. A separate button checks whether Google Play Services is available and
 * writes the result into a status text view. Signing out switches the two buttons back.
 */
package com.dalvivan.ocados;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.example.games.basegameutils.BaseGameActivity;

public class SignInActivity extends BaseGameActivity implements View.OnClickListener {
    Button googleButton;
    TextView isPlayServicesText;
    Button signInButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null and
        // setting the listeners throws.
        setContentView(R.layout.activity_online);
        findViewById(R.id.sign_in_button).setOnClickListener(this);
        findViewById(R.id.googleButton).setOnClickListener(this);
        findViewById(R.id.sign_out_button).setOnClickListener(this);
        // initButtons binds isPlayServicesText, which the googleButton branch of onClick writes
        // to, so it has to run during creation.
        initButtons();
    }

    private void initButtons() {
        this.isPlayServicesText = (TextView) findViewById(R.id.isPlayServicesText);
    }

    @Override
    public void onSignInFailed() {
    }

    @Override
    public void onSignInSucceeded() {
        // This activity is not finished, so it stays below OnlineMainActivity on the back stack.
        findViewById(R.id.sign_in_button).setVisibility(View.GONE);
        findViewById(R.id.sign_out_button).setVisibility(View.VISIBLE);
        System.out.println("EIIIIIII PARA POR AQUI");
        startActivity(new Intent(this, OnlineMainActivity.class));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sign_in_button) {
            // onSignInSucceeded or onSignInFailed answers; this screen stays to receive it.
            beginUserInitiatedSignIn();
        } else if (v.getId() == R.id.googleButton) {
            int code = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
            // The listed codes take the failure branch, and the code is appended to the message.
            // Any other result, including a successful check, falls to the default branch.
            switch (code) {
                case 1:
                case 2:
                case 3:
                case 9:
                    GooglePlayServicesUtil.getErrorDialog(code, this, 0);
                    this.isPlayServicesText.setText("No esta instalado google play services correctamente" + code);
                    return;
                default:
                    this.isPlayServicesText.setText("Google Play Services instalado correctamente");
                    return;
            }
        } else if (v.getId() == R.id.sign_out_button) {
            // No callback confirms sign-out, so the buttons are switched back right after the
            // call.
            signOut();
            findViewById(R.id.sign_in_button).setVisibility(View.VISIBLE);
            findViewById(R.id.sign_out_button).setVisibility(View.GONE);
        }
    }
}

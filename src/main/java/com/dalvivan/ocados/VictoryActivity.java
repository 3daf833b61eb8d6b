/*
 * Victory screen that shows the stored win and loss totals and an interstitial ad. onCreate
 * requests the ad, registers this activity as its listener, then binds the views and the OK
 * button. When the ad arrives, onReceiveAd shows it over the screen. The other ad callbacks do
 * nothing, and the OK button or any options item closes the activity.
 */
package com.dalvivan.ocados;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.dalvivan.ocados.storage.Preferences;

public class VictoryActivity extends Activity implements AdListener {
    private InterstitialAd interstitial;
    TextView losts;
    Preferences prefs = new Preferences();
    Button ok;
    TextView wins;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_victory);
        this.interstitial = new InterstitialAd(this, "YOUR_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest();
        this.interstitial.loadAd(adRequest);
        // Only onReceiveAd acts on events from this listener. A failed load is ignored and the
        // screen stays without an ad.
        this.interstitial.setAdListener(this);
        initButtons();
        listenerButtons();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        finish();
        return true;
    }

    private void initButtons() {
        this.ok = (Button) findViewById(R.id.victoryokButton);
        this.wins = (TextView) findViewById(R.id.victorywinsText);
        this.losts = (TextView) findViewById(R.id.victorylostsText);
        // The totals are shown exactly as Preferences returns them, with fixed English labels
        // rather than string resources.
        String swins = this.prefs.gettotalWins(this);
        String slosts = this.prefs.gettotalLosts(this);
        this.wins.setText(swins + " WINS");
        this.losts.setText(slosts + " LOSTS");
    }

    private void listenerButtons() {
        this.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VictoryActivity.this.finish();
            }
        });
    }

    /**
     * The AdListener interface requires these callbacks. Closing the ad simply returns to the
     * victory screen.
     */
    @Override
    public void onDismissScreen(Ad ad) {
    }

    @Override
    public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
    }

    @Override
    public void onLeaveApplication(Ad ad) {
    }

    @Override
    public void onPresentScreen(Ad ad) {
    }

    @Override
    public void onReceiveAd(Ad ad) {
        Log.d("OK", "Received ad");
        // The identity check means only this activity's own interstitial is shown when an ad
        // arrives.
        if (ad == this.interstitial) {
            this.interstitial.show();
        }
    }
}

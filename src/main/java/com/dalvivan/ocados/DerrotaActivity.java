/*
 * Shows a results screen with the stored win and loss totals, and requests an interstitial ad that
 * it displays as soon as the ad arrives. onCreate sets the layout and starts the ad load. It then
 * looks up the views, fills them from Preferences and wires the OK button. Both the OK button and
 * any action-bar item just finish the activity.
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

public class DerrotaActivity extends Activity implements AdListener{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_derrota);
		interstitial = new InterstitialAd(this,"AD_UNIT_ID_PLACEHOLDER");
		AdRequest adRequest = new AdRequest();
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(this);
        initButtons();
        listenerButtons();
	}

	
	Button ok;
	TextView wins,losts;
	/**
	 * Created at field initialisation, so it already exists when initButtons reads the totals.
	 */
	Preferences prefs = new Preferences();
	private InterstitialAd interstitial; 
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		ActionBar actionBar = getActionBar();
		 actionBar.setDisplayHomeAsUpEnabled(true);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		item.getItemId();
		// Every action-bar item, including the up arrow enabled in onCreateOptionsMenu, closes
		// this screen.
		finish();
				
		return true;
	}

	private void initButtons()
	{
		ok= (Button) findViewById(R.id.derrotaokButton);
		wins = (TextView) findViewById(R.id.derrotawinsText);
		losts = (TextView) findViewById(R.id.derrotalostsText);
		String swins = prefs.gettotalWins(this);
		String slosts = prefs.gettotalLosts(this);
		// Totals arrive as strings and get a suffix appended, e.g. "3" is shown as "3 WINS".
		wins.setText(swins+" WINS");
		losts.setText(slosts+" LOSTS");
	}
	
	private void listenerButtons()
	{
		
		ok.setOnClickListener(new View.OnClickListener() {
			

			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		
	}
    @Override
    public void onDismissScreen(Ad arg0)
    {
    }
    
    @Override 
    public void onReceiveAd(Ad ad) 
    { 
     Log.d("OK", "Received ad");
     // Shows the ad only when the callback refers to this activity's own interstitial.
     if (ad == interstitial) 
     {
      interstitial.show(); 
     } 
    } 
    @Override 
    public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) 
    {
      
    }
    @Override
    public void onLeaveApplication(Ad arg0)
    {
    }
    @Override
    public void onPresentScreen(Ad arg0)
    {
    }
}

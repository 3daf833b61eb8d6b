/*
 * Collects the names and colours of two local players and starts the game screen with them. Both
 * spinners report to the shared onItemSelected, which keeps colorP1 and colorP2 as the chosen
 * Spanish labels. Pressing Play rejects equal colours with a toast. Otherwise it saves both names
 * and the English colour keys through Preferences and opens OcaActivity. The settings action-bar
 * item opens the favourite-colour screen, and every action-bar item also finishes this activity.
 */
package com.dalvivan.ocados;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.dalvivan.ocados.andengine.OcaActivity;
import com.dalvivan.ocados.storage.Preferences;

public class LocalNamesActivity extends Activity implements AdapterView.OnItemSelectedListener,AdListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_local_names);
        initButtons();
        listenerButtons();
        
	}
	
	 @Override 
	 public void onReceiveAd(Ad ad) { 
	  Log.d("OK", "Received ad");
	 }
	
	@Override
	 public void onDismissScreen(Ad arg0) { 
	 } 
	 
	 @Override 
	 public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) { 
	 } 

	 @Override 
	 public void onLeaveApplication(Ad arg0) { 
	 }
	
	@Override 
	 public void onPresentScreen(Ad arg0) { 
	 } 

	 
	Button play;
	EditText editTextPlayer1;
	EditText editTextPlayer2;
	Spinner spinnerP1;
	Spinner spinnerP2;
	/**
	 * Both labels stay null until their spinner reports a selection; Play compares them directly.
	 */
	String colorP1;
	String colorP2;
	@Override
	 public boolean onCreateOptionsMenu(Menu menu) { 
	  ActionBar actionBar = getActionBar();
	  actionBar.setDisplayHomeAsUpEnabled(true);
	  return true; 
	 }
	 
	 @Override 
	 public boolean onOptionsItemSelected(MenuItem item) { 
	  switch (item.getItemId()) { 
	  case R.id.action_settings: 
		  startActivity(new Intent(this,FavouriteColourActivity.class));
	   break; 
 
	  default: 
	   break;
	  } 
	  
	 // Runs for every item, so after opening the settings screen this activity is closed as well;
	 // for any other item it only closes.
	 finish();   
	  return true; 
	 }
	
	private void initButtons(){
		play =(Button) findViewById(R.id.playButton);
		editTextPlayer1 = (EditText) findViewById(R.id.editTextplayer1name);
		editTextPlayer2 = (EditText) findViewById(R.id.editTextplayer2name);
		spinnerP1 = (Spinner) findViewById(R.id.coloursPlayer1);
		spinnerP1.setOnItemSelectedListener(this);
		spinnerP2 = (Spinner) findViewById(R.id.coloursPlayer2);
		spinnerP2.setOnItemSelectedListener(this);
		// Each spinner gets its own colour array resource, colours_arrayP1 for player one and
		// colours_arrayP2 for player two.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.colours_arrayP1, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerP1.setAdapter(adapter);
		ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this, R.array.colours_arrayP2, android.R.layout.simple_spinner_item);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerP2.setAdapter(adapter2);
		
	}
	
	private void listenerButtons(){
		play.setOnClickListener(new View.OnClickListener() {
			

			@Override
			public void onClick(View v) {
				Preferences p = new Preferences();
				// Labels are compared exactly. For example, both set to "Verde" shows the error
				// and stays on this screen. colorP1 is dereferenced, so the first spinner must
				// have reported a selection before Play is pressed.
				if(colorP1.equals(colorP2)){
					Toast.makeText(LocalNamesActivity.this, "Error (No pueden ser iguales los colores) .", Toast.LENGTH_SHORT).show();
				}else{
				// Names are saved exactly as typed, including empty text.
				p.setPlayer1Name(LocalNamesActivity.this, editTextPlayer1.getText().toString());
				p.setPlayer2Name(LocalNamesActivity.this, editTextPlayer2.getText().toString());
				p.setPlayer1Color(LocalNamesActivity.this,translateColor(colorP1));
				p.setPlayer2Color(LocalNamesActivity.this,translateColor(colorP2));
				// Colours are stored as English keys before the game starts. This activity is not
				// finished, so going back returns here.
				startActivity( new Intent(LocalNamesActivity.this,OcaActivity.class));
				}}
		});
		
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		System.out.println("parent.getID:"+parent.getId()+" R.id.coloursPlayer1:2131034137 R.id.coloursPlayer2:2131034139");
		// The sender's id decides which field changes, which lets one listener serve both
		// spinners; events from other views change neither field.
		if(parent.getId()==R.id.coloursPlayer1)
		{
			colorP1 = parent.getItemAtPosition(pos)+"";
		}
		if(parent.getId()==R.id.coloursPlayer2)
		{
			colorP2 = parent.getItemAtPosition(pos)+"";
		}
		System.out.println("colorP1:"+colorP1+" colorP2:"+colorP2);
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		if(parent.getId()==R.id.coloursPlayer1)
		{
			
			
			// Falls back to the first entry of that spinner's list.
			colorP1 = parent.getItemAtPosition(0)+"";
		}
		if(parent.getId()==R.id.coloursPlayer2)
		{
			colorP2 = parent.getItemAtPosition(0)+"";
		}
		System.out.println("colorP1:"+colorP1+" colorP2:"+colorP2);
		
	}
	// Maps the Spanish colour name shown in the spinner to the stored colour key
	private String translateColor(String local)
	{
		// Matching ignores case. An unknown label yields the empty string, which Play then stores
		// as that player's colour.
		String translated="";
		if(local.equalsIgnoreCase("Rojo"))
			translated = "red";
		
		else if(local.equalsIgnoreCase("Amarillo"))
			translated = "yellow";
		else if(local.equalsIgnoreCase("Azul"))
			translated = "blue";
		else if(local.equalsIgnoreCase("Naranja"))
			translated = "orange";
		else if(local.equalsIgnoreCase("Verde"))
			translated = "green";
	
		
		return translated;
	}

}

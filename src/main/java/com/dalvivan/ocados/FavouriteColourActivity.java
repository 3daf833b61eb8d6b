/*
 * Lets the player pick a favourite colour from a spinner and saves it when OK is pressed. The
 * spinner's selection callbacks keep favouriteColor in step with the chosen Spanish label. The OK
 * handler converts that label to an English key with translateColor, stores it through Preferences
 * and closes the screen. initButtons must run before listenerButtons, because the latter uses the
 * button the former looks up.
 */
package com.dalvivan.ocados;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.dalvivan.ocados.storage.Preferences;

public class FavouriteColourActivity extends Activity implements AdapterView.OnItemSelectedListener{
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player_color);
        initButtons();
        listenerButtons();
	}
	
	Button ok;
	Spinner spinnerP1;
	/**
	 * Last label chosen in the spinner, e.g. "Azul"; null until a selection callback has run.
	 */
	String favouriteColor;
	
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

	private void initButtons()
	{
		ok = (Button) findViewById(R.id.okButton);
		spinnerP1 = (Spinner) findViewById(R.id.coloursPlayer);
		// The activity itself receives selection events and copies the chosen label into
		// favouriteColor.
		spinnerP1.setOnItemSelectedListener(this);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.colours_arrayP1, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerP1.setAdapter(adapter);
	
		
	}
	
	private void listenerButtons()
	{
		ok.setOnClickListener(new View.OnClickListener() {
			

			@Override
			public void onClick(View v) {
				Preferences p = new Preferences();
				// Stores the English key, e.g. "Rojo" becomes "red"; a label the translator does
				// not know is stored as an empty string.
				p.setFavouriteColor(FavouriteColourActivity.this,translateColor(favouriteColor));
				finish();
				
			}
		});
		
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) {
		System.out.println("parent.getID:"+parent.getId()+" R.id.coloursPlayer1:2131034137 R.id.coloursPlayer2:2131034139");
		// Only the coloursPlayer spinner updates the field; events from any other adapter view are
		// ignored.
		if(parent.getId()==R.id.coloursPlayer)
		{
			favouriteColor = parent.getItemAtPosition(pos)+"";
		}
		
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		if(parent.getId()==R.id.coloursPlayer)
		{
			
			
			// With nothing selected, the first entry of the list is used as the default.
			favouriteColor = parent.getItemAtPosition(0)+"";
		}
		
		
	}
	// Maps the Spanish colour name shown in the spinner to the stored colour key
	private String translateColor(String local)
	{
		// Matching ignores case, so "ROJO" also gives "red"; any other label keeps this empty
		// default.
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

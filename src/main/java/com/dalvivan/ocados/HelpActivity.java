/*
 * Shows a help screen whose text entries open web pages or reveal the app version. After the
 * layout is set, initButtons looks up the six text views and listenerButtons attaches a click
 * handler to each. Four entries open the blog address held in a string resource, one opens a fixed
 * video channel, and the about entry appends the installed version name once. Any action-bar item
 * closes the screen.
 */
package com.dalvivan.ocados;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

public class HelpActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
        initButtons();
        listenerButtons();
	}
	
	TextView about,gamemodes,rankingsandachievements,login,gamerules,videos;
	/**
	 * Set once the version has been appended, so repeated taps do not add it again.
	 */
	boolean aboutTouched = false; 
	
	

	private void initButtons(){
		
		 about = (TextView) findViewById(R.id.about);
		 gamemodes = (TextView) findViewById(R.id.gamemodes);
		 rankingsandachievements = (TextView) findViewById(R.id.rankingsandachievements);
		 login = (TextView) findViewById(R.id.login_help);
		 gamerules = (TextView) findViewById(R.id.gamerules);
		 videos = (TextView) findViewById(R.id.videos);
		
		
	}

	private void listenerButtons(){

		
		gamemodes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse(getString(R.string.urlBlog));
				// An ACTION_VIEW intent with a web Uri lets the system choose a browser or
				// matching app to show the page.
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});
		videos.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse("https://www.youtube.com/channel/CHANNEL_ID_PLACEHOLDER");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});
		
		rankingsandachievements.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse(getString(R.string.urlBlog));
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});
		
		gamerules.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse(getString(R.string.urlBlog));
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});
		login.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse(getString(R.string.urlBlog));
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});
		about.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Any exception from the package lookup is caught. The text then stays as it was
				// and aboutTouched stays false, so a later tap tries again.
				try {
					if (!aboutTouched) {
						
						// Reads versionName from this package's own PackageInfo; flags 0 requests
						// no extra data.
						about.setText(about.getText()
								+ "  Version:"
								+ getPackageManager().getPackageInfo(
										getPackageName(), 0).versionName);
						aboutTouched = true;
					}
				} catch (Exception e) {
					
				}
			}
		});
	}
	
	@Override
	 public boolean onCreateOptionsMenu(Menu menu) { 
	  ActionBar actionBar = getActionBar();
	  actionBar.setDisplayHomeAsUpEnabled(true);
	  return true; 
	 }
	 
	 @Override 
	 public boolean onOptionsItemSelected(MenuItem item) { 
	  // Handle presses on the action bar items
	  item.getItemId();
			     // Every item, including the up arrow, simply closes the activity.
			     finish();   
	  return true; 
	 }

}

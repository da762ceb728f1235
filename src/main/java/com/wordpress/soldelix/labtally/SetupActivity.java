package com.wordpress.soldelix.labtally;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

/**
 * First-run screen. Picking a school stores its webservice details and sets SETUP, so MainActivity
 * queries that school.
 */
public class SetupActivity extends SherlockActivity {
	
	AutoCompleteTextView acTextView;
	WSDLLocations wl = new WSDLLocations();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setup);	
	
		/*
		 AutoCompleteTextView - a SearchText EditText which auto-fills and drop downs a selection.
		 An Array is loaded with the School Name ID for easy retrieval
		 */
		
		//Sets up the Data
		
		wl.setData();
		
		// There is one slot per school, so getSize must equal the number of schools getSchools
		// returns. Otherwise the loop overruns the array or leaves nulls.
		String[] item = new String[wl.getSize()];
		
		//Loads the String[] item with the names of each school
		
		int i = 0;
		
		for (WSDL s: wl.getSchools()){
			 item[i] = s.getName();
			 i++;
		}
		 
		acTextView = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
		acTextView.setAdapter(new ArrayAdapter<String>(this, R.layout.autodropdown_list, R.id.item, item));
		acTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		    
		    		    		    	
		        // The clicked item is the school name string, which is matched with equals against
		        // each school's name.
		        setSharedPreference(parent.getItemAtPosition(position));
		    	
		        // Started even when no school matched. MainActivity then finds SETUP false and
		        // opens this screen again.
		        Intent myIntent = new Intent(SetupActivity.this, MainActivity.class);
		    	startActivity(myIntent);
		    }
		});
		
	
	
	}
	
	
	 @Override
	  public void onStart() {
	    super.onStart();
	    EasyTracker.getInstance(this).activityStart(this);
	  }

	  @Override
	  public void onStop() {
	    super.onStop();
	    EasyTracker.getInstance(this).activityStop(this);
	  }
	
	/**
	 * The first school with an equal name wins. Later duplicates are ignored, and no match writes
	 * nothing.
	 */
	public void setSharedPreference(Object object){
		
		//Searches the School Array for the entry matching the
		//AutoComplete selection and stores its webservice details
		//so the correct webservice is used.
		
		for(int i = 0; i < wl.getSchools().size(); i++) {
			if (wl.getSchools().get(i).getName().equals(object)){
				
		PreferenceManager.getDefaultSharedPreferences(this).
		edit().putBoolean("SETUP", true).commit();
		// NAME must be committed before the analytics event below, which reads it back as the
		// label.
		PreferenceManager.getDefaultSharedPreferences(this).
		edit().putString("NAME", (wl.getSchools().get(i).getName())).commit();
		PreferenceManager.getDefaultSharedPreferences(this).
		edit().putString("NAMESPACE", (wl.getSchools().get(i).getNameSpace())).commit();
		PreferenceManager.getDefaultSharedPreferences(this).
		edit().putString("SOAPACTION", (wl.getSchools().get(i).getSoapAction())).commit();
		PreferenceManager.getDefaultSharedPreferences(this).
		edit().putString("METHODNAME", (wl.getSchools().get(i).getMethodName())).commit();
		PreferenceManager.getDefaultSharedPreferences(this).
		edit().putString("URL", (wl.getSchools().get(i).getUrl())).commit();
		
		// FOR GOOGLE ANALYTICS
		EasyTracker easyTracker = EasyTracker.getInstance(this);
			  
		easyTracker.send(MapBuilder
		    .createEvent("SelectSchool",     // Event category (required)
		    		"SchoolIsSelected",  // event action (required)
		     PreferenceManager.getDefaultSharedPreferences(this).
		  	getString("NAME", "NotSet"),   // Event label
		     null)            // Event value
		    .build()
		);		
		
		// END ANALYTICS
		break;
			}
			}
		}
	
	//CREATE THE MENU VIEW
	 
	 @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getSupportMenuInflater().inflate(R.menu.setup, menu);
				
		// Set up the ActionBar with icon, background & title
	
				ActionBar actionBar = getSupportActionBar();
				actionBar.setIcon(R.drawable.ic_launcher);
				actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#65016C")));
				actionBar.setTitle("Settings");				
	
		return true;
	}


}

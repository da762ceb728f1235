package com.wordpress.soldelix.labtally;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.Collections;

/**
 * Shows the suites from the webservice chosen in setup. The sort choice is kept in SORT: 0 is
 * name, 1 is free, 2 is total.
 */
public class MainActivity extends SherlockActivity {
	
	//MainActivity houses a customised ListView showing
	//the computer suites to the student.
	
	KSoap ks = new KSoap();
		
	CustomAdapter adapter;
	ListView lv;
	ArrayAdapter<String> listAdapter;
	Boolean ksoapCheck;
	
	String soapAction;
	String soapMethod;
	String soapNamespace;
	String soapURL;
	
	//Sort prefs
	int sortBy;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		//FIRST STARTUP of App display school choice screen
    	Boolean setup = PreferenceManager.getDefaultSharedPreferences(this).
    			getBoolean("SETUP", false);
    	
    	// Until a school is chosen, SETUP is false. The setup screen is started and this one closes,
    	// as it loads no soap settings and runs no query.
    	if (setup == false){
    		Intent myIntent = new Intent(MainActivity.this, SetupActivity.class);
	    	startActivity(myIntent);	    	
	    	finish();
	    }
    		else{
    			// Load ksoap requirements
    			
    			soapNamespace = PreferenceManager.getDefaultSharedPreferences(this).
		        			getString("NAMESPACE", "NotSet");
		        soapAction =  PreferenceManager.getDefaultSharedPreferences(this).
	        			getString("SOAPACTION", "NotSet");
		        soapMethod =  PreferenceManager.getDefaultSharedPreferences(this).
	        			getString("METHODNAME", "NotSet");
		        soapURL =  PreferenceManager.getDefaultSharedPreferences(this).
	        			getString("URL", "NotSet");
		        // sortBy is read here and when the sort dialog opens, and sortAndRedisplay updates it
		        // with SORT.
		        sortBy =  PreferenceManager.getDefaultSharedPreferences(this).
	        			getInt("SORT", 0);
    			queryWSDL();		        		        
    		}
	    	    	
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
	    	
	 void queryWSDL (){
		 // **** Load the Listview ****

	        lv = (ListView) findViewById(R.id.listView1);
	        
	        // The task fills the list in the background. The click listener reads adapter, which
	        // onPostExecute sets, so a row can only be clicked after a load.
	        BackgroundNetworking task = new BackgroundNetworking();
	        task.execute();	        
	        
	      //When a LIST item is clicked.
	        lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){

	            @Override
	            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	                //Get the ComputerSuite at the position in the list
	                ComputerSuite cs = adapter.getItem(position);
	                
	                MoreInfo mi = new MoreInfo();
	                AlertDialog alert = mi.showSuiteDialog(cs, MainActivity.this);
	                alert.show();

	             }
	        });		 
		 
	 }
	 
	 //CREATE THE MENU VIEW
	 
	 @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		 
		    if(Build.VERSION.SDK_INT<Build.VERSION_CODES.HONEYCOMB){ // Pre-Honeycomb: add the Settings and Rate items by hand
		    		    
			// 1337 and 1338 are hand-made ids, and onOptionsItemSelected treats them like the
			// inflated settings and rate items.
			menu.add(0,1337,0,"Settings").setIcon(R.drawable.action_settings);
			menu.add(0,1338,1,"Rate On Market");
					    
		    	getSupportMenuInflater().inflate(R.menu.main_2_3,menu);

		    }
		    	    
		    else
		    {		    	
		    	getSupportMenuInflater().inflate(R.menu.main_4,menu);
		    		    	
		    }
		    
		// Set up the ActionBar with icon & background
		ActionBar actionBar = getSupportActionBar();
		actionBar.setIcon(R.drawable.ic_launcher);
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#65016C"))); 
		
		return true;
	}	 

	 
	
	 //// CREATE OPTIONS MENU BINDINGS
	 
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item){
		
		 switch(item.getItemId()){
		 
		 case 1337:
		 case R.id.action_settings2:
		 {
	     Intent changeSettings23 = new Intent(MainActivity.this, SettingsActivity.class);
	     startActivity(changeSettings23);
	       break;
	  }
		 
		 case 1338:
		 case R.id.rate_on_market:		 
		 {	
		        Intent i = new Intent(android.content.Intent.ACTION_VIEW); 
		         i.setData(Uri.parse("market://details?id=" + getPackageName())); 
		         startActivity(i);
			 	break;

		 }
		
		 case R.id.action_refresh:
		 {			
		    	if (ks.allComputerSuites == null){
		    		System.out.println("$$$$   NULL  $$$$");	
		    	}
		    	
		    	// The adapter wraps ks.allComputerSuites, so this clear empties the shown list until
		    	// the task shows its own. Before the first load there is no adapter yet.
		    	if (adapter != null){
		    		adapter.clear();
		    	}
		    	
		    	BackgroundNetworking task = new BackgroundNetworking();
		    	task.execute();
		    	
			 break;
		 }
		 case R.id.action_sort:
		 {
		    	if (ks.allComputerSuites == null){
		    		System.out.println("$$$$   NULL  $$$$");	
		    	}
			 
			 //Sort options to be presented to the user 
			 
		        CharSequence[] items = {" Name "," Free "," Total "}; 
		        
		        // Creating and Building the Dialog  
		        AlertDialog.Builder builder = new AlertDialog.Builder(this);
		        
		        // The saved choice preselects the dialog item. Positions 0 to 2 match the SORT
		        // values.
		        int selectedItem = PreferenceManager.getDefaultSharedPreferences(this).
	        			getInt("SORT", 0); 
		        
		        sortBy = selectedItem;
		        		        
		        builder.setTitle("Sort By");
		        
		        //Setup the AlertDialog with setSingleChoiceItems
		        		        
		        builder.setSingleChoiceItems(items, selectedItem, new DialogInterface.OnClickListener() {
		                public void onClick(DialogInterface dialog, int item) {
		                	    
		                	// Look at the item for which sort option was chosen 
		                	
		                        switch(item)
		                        {
		                        case 0:
		      
		                        	sortAndRedisplay("name");
		                    	 
		                            break;
		                        case 1:
		                      
		                        	sortAndRedisplay("free");
		                    	 
		                            break;
		                        case 2:
		                  		            	
		                    	    sortAndRedisplay("total");
		                    	                            
		                    	 break;
		                        }	                      
		                        
		                    //this will close the AlertDialog
		                    	
		                    dialog.dismiss();
		                }
		        });
		        
		        AlertDialog sortDialog = builder.create();
		        sortDialog.show();    
			 
			 break;
		 }
		 }		
		return true;
	 
	 }	 
	 
	 
	 // SORTING + REDISPLAYING
	 
	 public void sortAndRedisplay(String s){

			// Each choice is committed to SORT before sorting, and sortBy follows it, so a refresh
			// and the next launch use it. Any other string skips both steps and only rebuilds the
			// adapter.
			if(s.equals("name")){
		 
		 PreferenceManager.getDefaultSharedPreferences(this).
		 	edit().putInt("SORT", 0).commit();
		 
		 Collections.sort(ks.allComputerSuites, new SortByName());	
		 
			}
			else if(s.equals("free")){
				 
				 PreferenceManager.getDefaultSharedPreferences(this).
				 	edit().putInt("SORT", 1).commit();
				 
				 
				 Collections.sort(ks.allComputerSuites, new SortByFree());	
			}
			else if(s.equals("total")){
				 
				 PreferenceManager.getDefaultSharedPreferences(this).
				 	edit().putInt("SORT", 2).commit();
					
				 Collections.sort(ks.allComputerSuites, new SortByTotal());
			}
			sortBy = PreferenceManager.getDefaultSharedPreferences(this).getInt("SORT", sortBy);
	 
     // A new adapter over the same reordered list is set, so the ListView redraws in the new
     // order.
     adapter = new CustomAdapter(this, R.id.listView1, ks.allComputerSuites);
     lv.setAdapter(adapter);
  	
	 }
	 
	
private class BackgroundNetworking extends AsyncTask<String,Void,String> { 

	/**
	 * Looked up when the task object is built, which happens on the main thread in queryWSDL and
	 * in the refresh item.
	 */
	ProgressBar bar = (ProgressBar) findViewById(R.id.marker_progress); 

	// Each task fills its own KSoap, which onPostExecute shows on the main thread, so the list
	// that the adapter reads never changes in the background.
	KSoap query = new KSoap();
		
	@Override 
	protected void onPreExecute(){
		
		bar.setVisibility(View.VISIBLE);
	}	
	    
	@Override 
	    protected String doInBackground(String... urls) { 
		
		// Runs off the main thread. AsyncTask makes this write visible when onPostExecute reads
		// it.
		ksoapCheck =  query.msgAndParse(soapAction, soapMethod, soapNamespace, soapURL); 
	return  null; 
	    }
	
	@Override
	protected void onPostExecute(String result){  
		
	    // A failed call still goes on to sort and show whatever suites were added before the
	    // error.
	    if (ksoapCheck == false){       	
	   	 	
	   	 Toast.makeText(getApplicationContext(), "Could not contact webservice", Toast.LENGTH_SHORT).show();	                	
			                		   		 
	    	}   
		
		bar.setVisibility(View.GONE);
		ks = query;
		
		 // A SORT value outside 0 to 2 leaves the list in webservice order.
		 switch(sortBy)
	        {
	        case 0:
	      
	        	Collections.sort(ks.allComputerSuites, new SortByName());	
	                break;
	        case 1:
	      
	        	Collections.sort(ks.allComputerSuites, new SortByFree());	
	                break;
	        case 2:
		            	
	        	Collections.sort(ks.allComputerSuites, new SortByTotal());
		                break;	                    	                                          
			 }
	        
			adapter = new CustomAdapter(MainActivity.this, R.id.listView1, ks.allComputerSuites);			
			lv.setAdapter(adapter);	               	

	     }	
	  }

}

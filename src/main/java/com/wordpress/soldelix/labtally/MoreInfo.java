/*
 * Builds alert dialogs for the caller to show: a plain message dialog, and a suite detail dialog
 * titled with the group name that lists the description and each count.
 */
package com.wordpress.soldelix.labtally;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MoreInfo {
	
	public MoreInfo(){}
	
	public AlertDialog showAlertDialog(String message, Context context){
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message);
		return builder.create();
	}
	
	public AlertDialog showSuiteDialog(ComputerSuite cs, Context context){
		
		// ListView inside of an AlertDialog


		    List<String> listItems = new ArrayList<String>();

		    // The literal anyType{} is left out rather than shown as a description line; a null
		    // description throws here.
		    if (!cs.getGroupDescription().equals("anyType{}")){
		    listItems.add(cs.getGroupDescription());
			}

		    
		    listItems.add("Total: "+ cs.getTotalCount());
		    listItems.add("Free: "+ cs.getAvailableCount());
		    listItems.add("In-Use: "+ cs.getInUseCount());
		    listItems.add("Off: "+ cs.getOffCount());
		    listItems.add("Unavailable: "+ cs.getUnavailableCount());
		    

		    CharSequence[] items = new CharSequence[listItems.size()];

		    listItems.toArray(items); //listItems is converted to items

		    AlertDialog.Builder myAlert = new AlertDialog.Builder(context);
		    myAlert.setTitle(cs.getGroupName());
		    // With a null listener, tapping an item does nothing of its own; the Ok button also
		    // has no listener.
		    myAlert.setItems(items, null);
		    myAlert.setPositiveButton("Ok",null);
		    
		    return myAlert.create();
	}

}

/*
 * Turns each ComputerSuite into a row of the grid_item layout that shows its name and five
 * labelled counts, then hides the count rows the user has switched off in the default shared
 * preferences. getView reuses recycled row views through a ViewHolder kept as the view's tag, so
 * id lookups run only when a row is first inflated. checkWhatToShow runs after each row is filled
 * and reads the preference flags on every bind.
 */
package com.wordpress.soldelix.labtally;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomAdapter extends ArrayAdapter<ComputerSuite> {

    /**
     * getView reads rows from this list by position, which is the list passed to the constructor.
     */
    private ArrayList<ComputerSuite> entries;
    private Activity activity;

    public CustomAdapter(Activity a, int textViewResourceId, ArrayList<ComputerSuite> entries) {
        super(a, textViewResourceId, entries);
        this.entries = entries;
        this.activity = a;
    }

    /**
     * Caches the eleven TextViews of one inflated row so that a recycled row can be filled without
     * calling findViewById again.
     */
    public static class ViewHolder{
    	public TextView listRoomName;
    	public TextView listTotalText;
    	public TextView listFreeText;
    	public TextView listInuseText;
    	public TextView listOffText;
    	public TextView listUnavailableText;
    	public TextView listTotalCount;
    	public TextView listFreeCount;
    	public TextView listInuseCount;
    	public TextView listOffCount;
    	public TextView listUnavailableCount;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	
    	//Inflater = used to bring the custom grid_item to be used as the view
    	
        View v = convertView;
        ViewHolder holder;
        
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // holder is attached with setTag; the else branch relies on that tag to get the holder
        // back.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.grid_item, null);
              
            holder = new ViewHolder();
            
            holder.listRoomName = (TextView) v.findViewById(R.id.listRoomName);
            holder.listTotalText = (TextView) v.findViewById(R.id.listTotalText);
            holder.listInuseText = (TextView) v.findViewById(R.id.listInuseText);
            holder.listFreeText = (TextView) v.findViewById(R.id.listFreeText);
            holder.listOffText = (TextView) v.findViewById(R.id.listOffText);
            holder.listUnavailableText = (TextView) v.findViewById(R.id.listUnavailableText);
            holder.listTotalCount = (TextView) v.findViewById(R.id.listTotalCount);
            holder.listInuseCount = (TextView) v.findViewById(R.id.listInuseCount);
            holder.listFreeCount = (TextView) v.findViewById(R.id.listFreeCount);
            holder.listOffCount = (TextView) v.findViewById(R.id.listOffCount);
            holder.listUnavailableCount = (TextView) v.findViewById(R.id.listUnavailableCount);
            v.setTag(holder);
            
        } else {
        	holder = (ViewHolder)v.getTag();
        	}

        // A null entry skips all binding, so a recycled view keeps the text and visibility from
        // whatever it showed before.
        ComputerSuite cs = entries.get(position);
        if (cs != null) {
        	
        	//sets the custom font to be used
        	Typeface type = Typeface.createFromAsset(activity.getAssets(),"fonts/Roboto-Light.ttf"); 
        	
        	// The typeface is loaded from assets again on every bind of every row and applied to
        	// all eleven views each time.
        	holder.listRoomName.setTypeface(type);
            holder.listTotalText.setTypeface(type);
            holder.listInuseText.setTypeface(type);
            holder.listFreeText.setTypeface(type);
            holder.listOffText.setTypeface(type);
            holder.listUnavailableText.setTypeface(type);
            holder.listTotalCount.setTypeface(type);
            holder.listInuseCount.setTypeface(type);
            holder.listFreeCount.setTypeface(type);
            holder.listOffCount.setTypeface(type);
            holder.listUnavailableCount.setTypeface(type);
            
            holder.listRoomName.setText(cs.getGroupName());
            holder.listTotalText.setText(" Total: ");
            holder.listInuseText.setText(" In-Use: ");
            holder.listFreeText.setText(" Available: ");
            holder.listOffText.setText(" Offline: ");
            holder.listUnavailableText.setText(" Unavailable: ");
            // The total and available counts are parsed to int, so a non-numeric value throws
            // here, while in-use, offline and unavailable print as received; each count gets a
            // trailing space.
            holder.listTotalCount.setText(cs.getTotalCount() + " ");
            holder.listInuseCount.setText(cs.getInUseCount() + " ");
            holder.listFreeCount.setText(cs.getAvailableCount() + " ");
            holder.listOffCount.setText(cs.getOffCount() + " ");
            holder.listUnavailableCount.setText(cs.getUnavailableCount() + " ");
            
         // Runs after the text is set so that the hiding acts on the filled row view.
         checkWhatToShow(v);
      
        }
        
        return v;
    }
    
    /**
     * Checks one preference key per row and sets the matching LinearLayout to GONE when its flag
     * is false; it only hides rows and never sets one back to VISIBLE. When unset, free, total and
     * unavailable default to shown.
     */
    void checkWhatToShow(View v){

    	//checks to see what rows of info the user prefers to see
    	
    	if(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("spFree", true) == false){
        	LinearLayout myLayout = (LinearLayout) v.findViewById(R.id.llFree);
        	myLayout.setVisibility(View.GONE);
    	}
    	// Unlike spFree, spInuse defaults to false, so the in-use row stays hidden until the user
    	// turns it on; spOff below works the same way.
    	if(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("spInuse", false) == false){
        	LinearLayout myLayout = (LinearLayout) v.findViewById(R.id.llInuse);
        	myLayout.setVisibility(View.GONE);
    	}
    	if(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("spOff", false) == false){
        	LinearLayout myLayout = (LinearLayout) v.findViewById(R.id.llOff);
        	myLayout.setVisibility(View.GONE);
    	}
        	if(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("spTotal", true) == false){
            	LinearLayout myLayout = (LinearLayout) v.findViewById(R.id.llTotal);
            	myLayout.setVisibility(View.GONE);
        	}
        	if(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("spUnavailable", true) == false){
            	LinearLayout myLayout = (LinearLayout) v.findViewById(R.id.llUnavailable);
            	myLayout.setVisibility(View.GONE);
        	}

    }
    
    
    
}

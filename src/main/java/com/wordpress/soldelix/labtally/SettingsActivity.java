/*
 * Shows the preference screen built from R.xml.preferences and tells EasyTracker when the screen
 * starts and stops, so analytics sees the settings screen's visible lifetime.
 */
package com.wordpress.soldelix.labtally;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.google.analytics.tracking.android.EasyTracker;

/**
 * Lets the user choose which rows of info each suite shows. The keys and defaults in
 * R.xml.preferences are the ones CustomAdapter reads.
 */
public class SettingsActivity extends SherlockPreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run after super.onCreate. It fills the activity's ListView with one item per
		// preference, and LabListTest counts and clicks those items.
		addPreferencesFromResource(R.xml.preferences);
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

}

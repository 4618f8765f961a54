/*
 * Fills four parallel lists with 50 entries each (a one-based title, a fixed subtitle and two icon
 * ids), gives them to CustomListAdapter to build the rows, and on a tap starts Play with the
 * tapped row's zero-based position under the extra "Key".
 */
package com.pritano.ringtone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/** The launcher: one row per slot of Play's Ringtones table; a tap opens that ringtone. */
public class MainActivity extends Activity {
	/**
	 * The four lists stay index-aligned: entry i of each describes list row i, so they must grow
	 * together.
	 */
	List<String> Titles1 = new ArrayList<String>();
	List<String> Titles2 = new ArrayList<String>();
	List<Integer> Icons1 = new ArrayList<Integer>();
	List<Integer> Icons2 = new ArrayList<Integer>();

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);

		for(int i = 0; i < 50; i++){
			// Labels are one-based while positions are zero-based, so row 0 shows "Ringtone 1".
			Titles1.add("Ringtone " + String.valueOf(i+1));
			Titles2.add("Tap to play or set");
			Icons1.add(R.drawable.icon1);
			Icons2.add(R.drawable.icon2);
		}

		ListView Ringtone_List = findViewById(R.id.list);
		Ringtone_List.setAdapter(new CustomListAdapter(this, Titles1, Titles2, Icons1, Icons2));
		Ringtone_List.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(MainActivity.this, Play.class);
				// Tapping "Ringtone 3" sends 2; Play is expected to read the same "Key" name as an
				// int.
				intent.putExtra("Key", position);
				startActivity(intent);
			}
		});
	}
}

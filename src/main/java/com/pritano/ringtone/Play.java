/*
 * Shows one ringtone, chosen by an index in the launching intent, and lets the user play or stop
 * it or make it the default message, phone or alarm tone. onCreate resolves fifty raw resources by
 * name into an array, and the button listeners share the index Value and the single player field
 * mp. Each button first asks for an interstitial ad. setRingtone copies the raw resource to a
 * file, registers it with MediaStore and passes the new entry to RingtoneManager.
 */
package com.pritano.ringtone;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Play extends Activity{
	/**
	 * Holds raw resource ids for ringtones1 through ringtones50; slot i holds ringtone i+1.
	 */
	int Ringtones[] = new int[50];
	String Ringtone_Name = "tonebox_ringtone";
	String Rng_Name;
	/**
	 * Zero-based index from the "Key" extra; it selects the array slot, while the number shown to
	 * the user is Value+1.
	 */
	public int Value;
	Button Btn_Play, Btn_Stop, Btn_Clock, Btn_Msg, Btn_Phone;
	TextView Caption;
	MediaPlayer mp;
	AdRequest adRequest;
	private InterstitialAd interstitial;
	
	protected void onCreate(Bundle savedInstanceState) {
 		super.onCreate(savedInstanceState);
 		setContentView(R.layout.activity_play);
		/**ADdisplay**/
		AdView mAdView = findViewById(R.id.adView);
	    adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	    
	    interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId(getString(R.string.Interstitial3));
        
		// getExtras() is read without a check, so the launching intent must carry a bundle with an
		// int under "Key". For example, Key 4 gives the caption "Ringtone 5" and plays ringtones5.
		Value = this.getIntent().getExtras().getInt("Key");
	    
	    Caption = findViewById(R.id.textView1);
	    Caption.setText("Ringtone " + String.valueOf(Value+1));
	    
	    Typeface type = Typeface.createFromAsset(getAssets(),"fonts/ITCKRIST.TTF"); 
	    Caption.setTypeface(type);
	    
		
		for(int i = 0; i < 50; i++){
			Rng_Name = "ringtones" + String.valueOf(i+1);
			// getIdentifier finds each resource by name at run time and returns 0 when no raw
			// resource has that name.
			Ringtones[i] = getResources().getIdentifier(Rng_Name, "raw", getPackageName());  
		}
		
		Btn_Play = findViewById(R.id.button1);
		Btn_Stop = findViewById(R.id.button2);
		Btn_Msg = findViewById(R.id.button3);
		Btn_Phone = findViewById(R.id.button4);
		Btn_Clock = findViewById(R.id.button5);
		
		Btn_Play.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
    			// mp is null until the first play, so stop() can throw here. Catching that still
    			// lets a new player be created. Stopping first keeps two players from sounding at
    			// once, and releasing frees the old player before it is replaced.
    			try{
    				Display_Interstitial();
    				mp.stop();
    				mp.release();
    			}catch(Exception e){
    				Log.d("Error : ", e.toString());
    			}
    			
    		    mp = MediaPlayer.create(Play.this, Ringtones[Value]);
    		    mp.start();
			}
		});
		
		Btn_Stop.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
    			try{
    				Display_Interstitial();
    				// Stop keeps the player unreleased; the next play releases it before creating
    				// a new one.
    				mp.stop();
    			}catch(Exception e){
    				Log.d("Error : ", e.toString());
    			}
			}
		});
		
		Btn_Msg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Display_Interstitial();
				setRingtone(1);
			}
		});
		
		Btn_Phone.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Display_Interstitial();
				setRingtone(2);
			}
		});
		
		Btn_Clock.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Display_Interstitial();
				setRingtone(3);
			}
		});
		

	}
	
	public void setRingtone (int Type) {  
		// Names the same raw resource that play uses; for Value 2 the URI ends in raw/ringtones3.
		String Rng_Uri = "android.resource://" + getPackageName() + "/raw/ringtones" + String.valueOf(Value+1);
		File newSoundFile = new File("/sdcard/media/ringtone/", Ringtone_Name +".mp3");
		// Each kind gets its own file prefix, M_, R_ or A_, so the three defaults point at
		// separate files and setting one kind does not overwrite another's file; any other Type
		// keeps the unprefixed name.
		switch(Type){
		case 1 :
			newSoundFile = new File("/sdcard/media/ringtone/", "M_" + Ringtone_Name +".mp3");
			break;
		case 2 :
			newSoundFile = new File("/sdcard/media/ringtone/", "R_" + Ringtone_Name +".mp3");
			break;
		case 3 :
			newSoundFile = new File("/sdcard/media/ringtone/", "A_" + Ringtone_Name +".mp3");
			break;
		default :
			break;
		}

	  Uri mUri = Uri.parse(Rng_Uri);
	  ContentResolver mCr = this.getContentResolver();
	  AssetFileDescriptor soundFile = null;
	
	  try {   
	    soundFile = mCr.openAssetFileDescriptor(mUri, "r");
	  } catch (FileNotFoundException e) {
	    soundFile = null;
	  }     
		
	  try (FileInputStream fis = soundFile.createInputStream();
		 FileOutputStream fos = new FileOutputStream(newSoundFile)) {
		 // Copies in 1024-byte chunks; read returns -1 at end of stream, and only the i bytes
		 // actually read are written.
		 byte[] readData = new byte[1024];
		 int i = fis.read(readData);
		 while (i != -1)
		 {
			  fos.write(readData, 0, i);
			  i = fis.read(readData);
		 }
	  } catch (IOException io) {
		  // A failed copy leaves no whole file to register or set as the default.
		  Log.d("Error : ", io.toString());
		  return;
	  }

	  // Any MediaStore row already pointing at this path is deleted first, so setting the same
	  // kind again leaves one entry for the file rather than two.
	  Uri uri = MediaStore.Audio.Media.getContentUriForPath(newSoundFile.getAbsolutePath());   
	  this.getContentResolver().delete(uri,  MediaStore.MediaColumns.DATA + "=\"" +
	  newSoundFile.getAbsolutePath() + "\"", null);

	  ContentValues values = new ContentValues();
	  values.put(MediaStore.MediaColumns.DATA, newSoundFile.getAbsolutePath());
	  values.put(MediaStore.MediaColumns.TITLE, "Ringtone" + String.valueOf(Value+1));
	  values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
	  // The size is taken after try-with-resources has closed the streams, so it reflects the
	  // finished copy.
	  values.put(MediaStore.MediaColumns.SIZE, newSoundFile.length());
	  values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
	  values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
	  values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
	  values.put(MediaStore.Audio.Media.IS_ALARM, true);
	  values.put(MediaStore.Audio.Media.IS_MUSIC, false);

	  Uri newUri = mCr.insert(uri, values);
	  
	  String t = "New Alarmtone Set";
	  
	  	try{
	  		// Each case names the tone kind in the toast and sets the matching system default to
	  		// the new entry; an unknown Type returns before any toast.
	  		switch (Type){
	  		case 1 :
	  			t = "New Msgtone Set";
	  			RingtoneManager.setActualDefaultRingtoneUri(this,RingtoneManager.TYPE_NOTIFICATION,newUri);
	  			break;
	  		case 2 :
	  			t = "New Ringtone Set";
	  			RingtoneManager.setActualDefaultRingtoneUri(this,RingtoneManager.TYPE_RINGTONE,newUri);
	  			break;
	  		case 3 :
	  			t = "New Alarmtone Set";
	  			RingtoneManager.setActualDefaultRingtoneUri(this,RingtoneManager.TYPE_ALARM,newUri);
	  			break;
	  		default :
	  			return;
	  		}
	  	  Toast.makeText(getApplicationContext(), t, Toast.LENGTH_LONG).show();
  		}catch(Exception e){
  			Log.d("Error : ", String.valueOf(e));
  		}
	  
	}
	
	public void Display_Interstitial(){
		/**InterStial**/
		adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		
		if(interstitial.isLoaded()) {
		    	interstitial.show();
		}
	}
	
	public void onBackPressed() {
		try{
			// mp is null if nothing was played; the exception is then logged and the back
			// navigation still runs.
			mp.stop();
			mp.release();
		}catch(Exception e){
			Log.d("Error : ", e.toString());
		}
		try{
			System.gc();
		}catch(Exception e){
			Log.d("Error : ", e.toString());
		}
						
		super.onBackPressed();
		// Called after super so the slide animation applies as this activity closes.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	
}

package com.pritano.ringtone;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

/**
 * The host's part that a phone gives the app: a media decoder that takes every source (a second
 * long tone), and the storage folder that Play copies tones to.
 */
final class Device {

	static void prepare() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		new File("/sdcard/media/ringtone").mkdirs();
	}
}

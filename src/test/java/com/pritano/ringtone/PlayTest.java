/*
 * Robolectric tests for Play, opened on the fifth ringtone. Device.prepare runs before each build
 * so the shadow MediaPlayer can prepare any source and the copy folder exists. The tests check the
 * play and stop buttons through the player's shadow states. They check the three set-as buttons:
 * file copy, MediaStore delete then insert, Settings.System value and toast. They also check a
 * failed copy and the back-button exit.
 */
package com.pritano.ringtone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	private Play play;

	@Before
	public void openFifthRingtone() {
		Device.prepare();
		// Key 4 is zero-based, so the screen shows "Ringtone 5" and plays R.raw.ringtones5.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Play.class).putExtra("Key", 4);
		play = Robolectric.buildActivity(Play.class, intent).setup().get();
	}

	private static State state(MediaPlayer player) {
		return shadowOf(player).getState();
	}

	@Test
	public void playAndStopTheRingtone() {
		assertEquals("Ringtone 5", ((TextView) play.findViewById(R.id.textView1)).getText().toString());
		// Stop is pressed before any player exists; the test only needs this not to throw.
		play.findViewById(R.id.button2).performClick();

		play.findViewById(R.id.button1).performClick();
		MediaPlayer first = play.mp;
		assertEquals(R.raw.ringtones5, shadowOf(first).getSourceResId());
		assertEquals(State.STARTED, state(first));

		// A second play press must release the old player (END) and start a new one rather than
		// restart it.
		play.findViewById(R.id.button1).performClick();
		assertNotSame(first, play.mp);
		assertEquals(State.END, state(first));
		assertEquals(State.STARTED, state(play.mp));

		// Stop leaves the current player STOPPED, not released.
		play.findViewById(R.id.button2).performClick();
		assertEquals(State.STOPPED, state(play.mp));
	}

	@Test
	public void setAsMessageToneRingtoneAndAlarm() throws Exception {
		byte[] tone;
		try (InputStream raw = play.getResources().openRawResource(R.raw.ringtones5)) {
			tone = raw.readAllBytes();
		}
		// These four arrays are index-aligned: button i writes a file with prefix i, sets setting
		// i and shows toast i.
		int[] buttons = {R.id.button3, R.id.button4, R.id.button5};
		String[] prefixes = {"M_", "R_", "A_"};
		String[] settings = {Settings.System.NOTIFICATION_SOUND, Settings.System.RINGTONE, Settings.System.ALARM_ALERT};
		String[] toasts = {"New Msgtone Set", "New Ringtone Set", "New Alarmtone Set"};
		ShadowContentResolver resolver = shadowOf(play.getContentResolver());

		for (int i = 0; i < 3; i++) {
			File file = new File("/sdcard/media/ringtone", prefixes[i] + "tonebox_ringtone.mp3");
			play.findViewById(buttons[i]).performClick();

			assertArrayEquals(tone, Files.readAllBytes(file.toPath()));
			// Deletes accumulate, one per press, each aimed at the target file's path, so the
			// press at i = 2 brings the count to 3.
			assertEquals(i + 1, resolver.getDeleteStatements().size());
			assertTrue(resolver.getDeleteStatements().get(i).getWhere().contains(file.getAbsolutePath()));
			ShadowContentResolver.InsertStatement insert = resolver.getInsertStatements().get(i);
			ContentValues values = insert.getContentValues();
			assertEquals(file.getAbsolutePath(), values.getAsString(MediaStore.MediaColumns.DATA));
			// The MediaStore title has no space ("Ringtone5"), unlike the on-screen label.
			assertEquals("Ringtone5", values.getAsString(MediaStore.MediaColumns.TITLE));
			assertEquals("audio/mp3", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
			assertEquals(tone.length, (long) values.getAsLong(MediaStore.MediaColumns.SIZE));
			assertEquals("Ringtones", values.getAsString(MediaStore.Audio.Media.ARTIST));
			assertTrue(values.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
			assertTrue(values.getAsBoolean(MediaStore.Audio.Media.IS_NOTIFICATION));
			assertTrue(values.getAsBoolean(MediaStore.Audio.Media.IS_ALARM));
			assertEquals(false, values.getAsBoolean(MediaStore.Audio.Media.IS_MUSIC));
			// The expected value is the insert URI plus the inserted row's id; the test expects
			// ids 1, 2 and 3 in insert order.
			assertEquals(insert.getUri() + "/" + (i + 1), Settings.System.getString(play.getContentResolver(), settings[i]));
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void failedCopySetsNothing() {
		File folder = new File("/sdcard/media/ringtone");
		// Emptying and removing the folder makes the copy fail before anything reaches MediaStore
		// or Settings.
		for (File file : folder.listFiles()) {
			file.delete();
		}
		folder.delete();
		play.findViewById(R.id.button4).performClick();

		assertTrue(shadowOf(play.getContentResolver()).getInsertStatements().isEmpty());
		assertNull(Settings.System.getString(play.getContentResolver(), Settings.System.RINGTONE));
		// A null latest toast means no toast was shown at all.
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backStopsAndSlidesOut() {
		// Play first so that there is a player for back to release.
		play.findViewById(R.id.button1).performClick();
		play.onBackPressed();

		assertEquals(State.END, state(play.mp));
		assertTrue(play.isFinishing());
		// Back must finish the activity with the slide_in_left/slide_out_right transition pair.
		assertEquals(R.anim.slide_in_left, shadowOf(play).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.slide_out_right, shadowOf(play).getPendingTransitionExitAnimationResourceId());
	}
}

/*
 * Robolectric tests that build MainActivity and check three things: the rows its adapter lays out,
 * the Intent that a tap starts, and that a row view handed back as convertView is reused and
 * rebound to its new position.
 */
package com.pritano.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listShowsRingtonesAndTapOpensPlay() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Running the main looper's pending work lets layout happen, so the ListView has child
		// rows to inspect.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = activity.findViewById(R.id.list);

		assertEquals(50, list.getAdapter().getCount());
		// More than one child is required so that the loop below checks more than the first row.
		assertTrue(list.getChildCount() > 1);
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			// The list is not scrolled, so child i is adapter position i and shows the one-based
			// label i + 1.
			assertEquals("Ringtone " + (i + 1), text(row, R.id.title1));
			assertEquals("Tap to play or set", text(row, R.id.title2));
			assertNotNull(((ImageView) row.findViewById(R.id.imageView1)).getDrawable());
			assertNotNull(((ImageView) row.findViewById(R.id.imageView2)).getDrawable());
		}

		// Position 2 is the third row, "Ringtone 3"; the Intent must carry the zero-based 2.
		shadowOf(list).performItemClick(2);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Play.class.getName(), started.getComponent().getClassName());
		assertEquals(2, started.getIntExtra("Key", -1));
	}

	@Test
	public void recycledRowShowsItsNewPosition() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.list);
		// Row 0 is built without a recycled view and then passed back in as convertView below.
		View row = list.getAdapter().getView(0, null, list);

		// The adapter must return the same view and rewrite its text, so position 41 shows
		// "Ringtone 42".
		assertSame(row, list.getAdapter().getView(41, row, list));
		assertEquals("Ringtone 42", text(row, R.id.title1));
	}
}

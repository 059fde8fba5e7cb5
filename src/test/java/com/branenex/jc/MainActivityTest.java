/*
 * Robolectric tests for MainActivity, which shows one row of the shipped database at a time. The
 * next and back buttons step through the cursor and wrap at both ends, share sends the shown text,
 * and the Back key closes the database before showing the rate dialog. Every test starts from a
 * freshly set-up screen, and tap clicks a button and then reads the text view.
 */
package com.branenex.jc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Expected texts of the first, second and last rows of the shipped database; changing its
	 * contents breaks these tests.
	 */
	private static final String FIRST = "Good morning! You are the first thing on my mind today.";
	private static final String SECOND = "Every moment with you is my favourite moment.";
	private static final String LAST = "Good night, sleep well and dream of us.";

	/**
	 * JUnit creates a new instance for each test method, so every test starts on the first row.
	 */
	private final MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();

	private String tap(int button) {
		screen.findViewById(button).performClick();
		return screen.textView.getText().toString();
	}

	@Test
	public void showsFirstMessageOfShippedDatabase() {
		assertEquals(FIRST, screen.textView.getText().toString());
	}

	@Test
	public void nextStepsOnAndWrapsPastLastToFirst() {
		assertEquals(SECOND, tap(R.id.bnext));
		// After the first tap the screen is on index 1, and count minus 2 more taps reach the last
		// row. For example, with 5 rows, i runs from 2 to 4, which gives three taps and ends on
		// index 4.
		for (int i = 2; i < screen.c.getCount(); i++) tap(R.id.bnext);
		assertEquals(LAST, screen.textView.getText().toString());
		assertEquals(FIRST, tap(R.id.bnext));
	}

	@Test
	public void backWrapsBeforeFirstToLastAndStepsBack() {
		// Back on the first row wraps to the last row, and next from there wraps back to the
		// first.
		assertEquals(LAST, tap(R.id.bback));
		assertEquals(FIRST, tap(R.id.bnext));
		tap(R.id.bnext);
		assertEquals(FIRST, tap(R.id.bback));
	}

	@Test
	public void shareSendsMessageOnScreenAsPlainText() {
		tap(R.id.bnext);
		tap(R.id.bshare);
		Intent sent = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("text/plain", sent.getType());
		assertEquals(SECOND, sent.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
	}

	@Test
	public void backKeyClosesDatabaseAndShowsRateDialog() {
		// Reads the private dbHelper field and its ourDatabase field by reflection, so renaming
		// either field breaks this test.
		SQLiteDatabase db = ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "dbHelper"), "ourDatabase");
		screen.onBackPressed();
		assertFalse(db.isOpen());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// The screen stays open until the user answers the dialog.
		assertFalse(screen.isFinishing());
	}
}

/*
 * Robolectric tests for the about screen: tapping Send must start MainActivity and finish the
 * screen, and Back must open a rate dialog where each choice dismisses the dialog and finishes the
 * screen. The choose helper builds a fresh screen for every choice, so each check starts with no
 * started activity and shows its own new dialog.
 */
package com.branenex.jc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	@Test
	public void sendOpensMessageScreenAndFinishesIntro() {
		// setup() runs create, start and resume, so the layout holding the Send button exists
		// before the click.
		about intro = Robolectric.buildActivity(about.class).setup().get();
		intro.findViewById(R.id.Send).performClick();
		// getNextStartedActivity takes the intent the click started; its component names the
		// activity that was opened.
		assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
		assertTrue(intro.isFinishing());
	}

	/** Back shows the rate dialog; each choice dismisses it and finishes the screen, the links opening a store page. */
	@Test
	public void backShowsRateDialogWhoseChoicesFinishTheScreen() {
		assertEquals("https://play.google.com/store/apps/details?id=com.branenex.jc", choose(R.id.rate_app).getDataString());
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Developers", choose(R.id.more).getDataString());
		// Exit finishes the screen without starting anything, so choose returns null.
		assertNull(choose(R.id.exit_app));
	}

	/**
	 * Opens a new screen, presses Back, taps the given view in the rate dialog, and returns the
	 * intent that tap started, or null if it started none.
	 */
	private Intent choose(int choice) {
		about screen = Robolectric.buildActivity(about.class).setup().get();
		screen.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertFalse(screen.isFinishing());
		// The dialog window must use the RateApp style for its animations.
		assertEquals(R.style.RateApp, dialog.getWindow().getAttributes().windowAnimations);

		dialog.findViewById(choice).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(screen.isFinishing());
		Intent started = shadowOf(screen).getNextStartedActivity();
		// A choice may start nothing, but any intent it does start must be a view intent.
		assertTrue(started == null || Intent.ACTION_VIEW.equals(started.getAction()));
		return started;
	}
}

/*
 * Robolectric tests for the Splash launch screen. It starts playing the raw tone when created, and
 * after five seconds on the main looper it opens the about screen and finishes. Pressing Back
 * before then finishes it without opening anything. launch registers media info for the tone so
 * that the shadow media player can prepare it.
 */
package com.branenex.jc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import java.time.Duration;
import java.util.EnumSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	private Splash launch() {
		// This must run before the activity is built, because creating the activity starts the
		// tone.
		Device.decodeTone(RuntimeEnvironment.getApplication());
		return Robolectric.buildActivity(Splash.class).setup().get();
	}

	@Test
	public void playsToneAndOpensIntroAfterFiveSeconds() {
		Splash splash = launch();
		// The tone was started; the host's clock may already have played it to its end.
		assertTrue(EnumSet.of(State.STARTED, State.PLAYBACK_COMPLETED).contains(shadowOf(ReflectionHelpers.<MediaPlayer>getField(splash, "isong")).getState()));
		// Nothing is started until the delay elapses on the main looper.
		assertNull(shadowOf(splash).getNextStartedActivity());

		// Advances the paused main looper's clock by five seconds, which runs the delayed task
		// that opens the about screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(about.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void backDuringSplashKeepsIntroClosed() {
		Splash splash = launch();
		splash.onBackPressed();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertTrue(splash.isFinishing());
		// Even after the full five seconds, no activity has been started.
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}

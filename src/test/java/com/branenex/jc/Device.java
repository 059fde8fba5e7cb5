package com.branenex.jc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Runs the app as a device does (see README): the launcher activity, its timers, each activity the
 * app starts, then the taps that -Dtaps names in order (view ids, and back for the Back key),
 * printing the screen's text after each step and each intent that leaves the app.
 */
@RunWith(RobolectricTestRunner.class)
public class Device {

	final Context app = RuntimeEnvironment.getApplication();
	Activity screen;

	/** The device's decoder for raw/gftone, which the host lacks. */
	static void decodeTone(Context context) {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.gftone),
				new ShadowMediaPlayer.MediaInfo());
	}

	@Test
	public void run() throws Exception {
		decodeTone(app);
		open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		settle("launch");
		// The user waits this many seconds (by default the whole splash) before the first tap.
		long wait = Long.getLong("wait", 5);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(wait));
		settle(wait + " s");
		for (String tap : System.getProperty("taps", "").split(",")) {
			if (tap.isEmpty()) continue;
			Dialog dialog = shownDialog();
			if (tap.equals("back")) {
				if (dialog != null) dialog.onBackPressed(); else screen.onBackPressed();
			} else {
				window().findViewById(app.getResources().getIdentifier(tap, "id", app.getPackageName())).performClick();
			}
			shadowOf(Looper.getMainLooper()).runToEndOfTasks();
			settle(tap);
		}
	}

	void open(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		screen = Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Brings up the activities that the app started and prints the intents that leave it, then the screen. */
	void settle(String step) throws Exception {
		for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
			if (next.getComponent() != null) {
				open(next);
				shadowOf(Looper.getMainLooper()).idle();
			} else {
				System.out.println("  leaves the app: " + next.getAction() + " "
						+ (next.getData() != null ? next.getData() : next.getType() + " " + next.getCharSequenceExtra(Intent.EXTRA_TEXT)));
			}
		}
		StringBuilder text = new StringBuilder();
		collect(window(), text);
		System.out.println("after " + step + ": " + screen.getLocalClassName() + (shownDialog() != null ? " with dialog" : "")
				+ (screen.isFinishing() ? " (finished)" : "") + text);
	}

	static Dialog shownDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** The window on top: the dialog's when one shows, else the screen's. */
	View window() {
		Dialog dialog = shownDialog();
		return (dialog != null ? dialog.getWindow() : screen.getWindow()).getDecorView();
	}

	static void collect(View view, StringBuilder text) {
		if (view instanceof TextView && ((TextView) view).length() > 0) text.append(" [").append(((TextView) view).getText()).append(']');
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
		}
	}
}

/*
 * Plays a tone and a scale animation on a splash screen, opens the database once, then after five
 * seconds starts the about screen unless back was pressed. Opening the database reads the first
 * row and closes everything, and any failure there is only logged.
 */
package com.branenex.jc;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class Splash extends Activity {

	DbHelper dbHelper;
	ImageView image;

	private MediaPlayer isong = null;

	/**
	 * Set by onBackPressed and read by the delayed task, so no next screen starts after the user
	 * backs out.
	 */
	private boolean mIsBackButtonPressed;
	/**
	 * Delay in milliseconds before the delayed task runs.
	 */
	private static final int SPLASH_DURATION = 5000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);

		if (isong == null)
		{
			// The player created here is released in onDestroy.
			isong = MediaPlayer.create(Splash.this, R.raw.gftone);
			isong.start();
		}
		else
		{
			isong.stop();
			isong = null;
		}
		image = findViewById(R.id.friendship);

		dbHelper = new DbHelper(Splash.this);
		Animation anim = AnimationUtils
				.loadAnimation(this, R.anim.anim_scale);
		image.startAnimation(anim);
		try {
			dbHelper.open();
			Cursor c = dbHelper.getAllCurser();
			c.moveToFirst();
			c.close();
			dbHelper.close();
		}

		catch (Exception e) {
			Log.d("error2", e.toString());

		}
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				// Finishes the splash in both cases; only the about screen is started, and only
				// when back was not pressed.
				finish();

				if (!mIsBackButtonPressed) {
					Intent intent = new Intent(Splash.this, about.class);

					startActivity(intent);
					finish();
				}
			}
		}, SPLASH_DURATION); 
	}

	@Override
	public void onBackPressed() {
		mIsBackButtonPressed = true;
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		isong.release();
		super.onDestroy();
	}

}

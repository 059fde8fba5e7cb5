/*
 * Screen shown after the splash: it starts ads and wires a button that opens MainActivity and
 * closes this screen. Back is intercepted to show a rate dialog like MainActivity's, whose buttons
 * open a Play Store page or just exit, each finishing this activity. Ad lifecycle calls are
 * forwarded from onResume and onPause.
 */
package com.branenex.jc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class about extends Activity
{
	Button press;
	TextView view;
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The ad SDK is initialized before the ad calls below use it.
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		StartAppAd.showSlider(this);
		startAppAd.showAd();
		startAppAd.loadAd();
		setContentView(R.layout.about);

		press=findViewById(R.id.Send);
		press.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(about.this, MainActivity.class);
				startActivity(intent);
				// Finishing here removes this screen from the back stack, so backing out of
				// MainActivity does not return to it.
				finish();
			}
		});
	}

	@Override
	public void onBackPressed()
	{
		startAppAd.onBackPressed();
		rateApp();
		// super.onBackPressed is not called, so back alone does not close the screen; only a
		// dialog button finishes it.
		return;
	}

	private void rateApp()
	{
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.rate_dialog);
		WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
		// Sets the dialog's window animation style before it is shown.
		wmlp.windowAnimations = R.style.RateApp;
		TextView rb = dialog.getWindow().findViewById(R.id.rate_app);

		rb.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				dialog.dismiss();
				Intent Rate = new Intent(Intent.ACTION_VIEW);

				Rate.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.branenex.jc"));
				startActivity(Rate);
				overridePendingTransition(R.anim.flip_in, R.anim.flip_out);
				finish();

			}
		});
		TextView AD = dialog.getWindow().findViewById(R.id.more);

		AD.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				dialog.dismiss();
				Intent droidking = new Intent(Intent.ACTION_VIEW);

				droidking.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developers"));
				startActivity(droidking);				
				overridePendingTransition(R.anim.flip_in, R.anim.flip_out);
				finish();

			}
		});
		// Exit only dismisses the dialog and finishes, starting no intent.
		Button Exit=dialog.getWindow().findViewById(R.id.exit_app);
		Exit.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				dialog.dismiss();
				finish();
			}
		});


		dialog.show();

	}

	public void onResume() 
	{
		super.onResume();
		startAppAd.onResume();
	}

	public void onPause()
	{
		super.onPause();
		startAppAd.onPause();
	}
}

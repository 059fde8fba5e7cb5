/*
 * Shows one message at a time from the bundled database and lets the user step back, forward or
 * share it. On creation it starts ads, copies the database file from the assets over the app's
 * database path, opens it through DbHelper and keeps a cursor over all rows in c; the buttons move
 * that cursor and wrap at either end. Back closes the database and shows a dialog to rate the app,
 * browse more apps or exit.
 */
package com.branenex.jc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MainActivity extends Activity implements View.OnClickListener {

	TextView textView;
	Button b, n ,s;
	private StartAppAd startAppAd = new StartAppAd(this);
	Cursor c = null;
	private DbHelper dbHelper;
	String DB_NAME = DbHelper.DATABASE_NAME;
	Context myContext;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView is called.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		startAppAd.showAd();
		startAppAd.loadAd();
		StartAppAd.showSlider(this);
		setContentView(R.layout.activity_linear);
		myContext=this;
		dbHelper = new DbHelper(myContext);
		initialize();
		try {
			// Runs before dbHelper.open so the helper opens the copied file; a failed copy is only
			// printed, and the null check below then ends the activity.
			copyDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		dbHelper.open();
		c = dbHelper.getAllCurser();
		// getAllCurser returns null when the table is missing, as after a failed copy.
		if (c == null) {
			finish();
			return;
		}
		// Shows the first row, which needs the table to hold at least one row.
		c.moveToFirst();

		textView.setText(c.getString(c.getColumnIndex("msg")));

	}

	/**
	 * Overwrites the database file with the asset of the same name on each call, in 1024-byte
	 * chunks, creating the databases folder first if needed.
	 */
	private void copyDataBase() throws IOException
	{

		//Open your local db as the input stream
		InputStream myInput = myContext.getAssets().open(DB_NAME);

		// Path to the db in the app's databases folder
		String outFileName = getDatabasePath(DB_NAME).getPath();
		getDatabasePath(DB_NAME).getParentFile().mkdirs();

		//Open the target db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		//transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer))>0){
			myOutput.write(buffer, 0, length);
		}

		//Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// Stepping back from row 0 leaves the cursor at position -1, so getString throws and the
		// catch wraps to the last row; with 3 rows, 0 goes to -1 and then to 2.
		case R.id.bback:
			try {
				c.moveToPrevious();
				textView.setText(c.getString(c.getColumnIndex("msg")));
			} catch (Exception e) {
				c.moveToLast();
				textView.setText(c.getString(c.getColumnIndex("msg")));
			}
			break;

		case R.id.bshare:
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT, textView.getText());
			sendIntent.setType("text/plain");
			startActivity(sendIntent);
			break;

		// From the last row moveToNext lands past the end, getString throws and the catch wraps to
		// row 0.
		case R.id.bnext:
			try {
				c.moveToNext();
				textView.setText(c.getString(c.getColumnIndex("msg")));
			} catch (Exception e) {
				c.moveToFirst();
				textView.setText(c.getString(c.getColumnIndex("msg")));
			}
			break;
		}
	}

	public void initialize() {
		textView = findViewById(R.id.textView1);
		b = findViewById(R.id.bback);
		n = findViewById(R.id.bnext);
		s = findViewById(R.id.bshare);

		b.setOnClickListener(this);
		n.setOnClickListener(this);
		s.setOnClickListener(this);

	}

	@Override
	public void onBackPressed() {
		dbHelper.close(); 
		startAppAd.onBackPressed();
		rateApp();
		// super.onBackPressed is not called, so back does not finish the activity; only a dialog
		// button does.
		return;
	}

	/**
	 * Each dialog button dismisses the dialog and finishes this activity; the first two open a
	 * Play Store page first, with a flip transition.
	 */
	private void rateApp()
	{
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.rate_dialog);
		WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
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

	public void onResume() {
		super.onResume();
		startAppAd.onResume();
	}

	public void onPause() {
		super.onPause();
		startAppAd.onPause();
	}

	@Override
	protected void onDestroy() {
		// c is null if onCreate ended before the query succeeded.
		if (c != null) c.close();
		super.onDestroy();
	}
}

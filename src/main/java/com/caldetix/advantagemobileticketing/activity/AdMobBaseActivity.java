/*
 * Base screen for the app's activities. It installs a crash handler, sets up a shared title bar
 * with custom fonts, and exposes a content area that subclasses fill with their own views.
 * Subclasses must call super.onCreate first, because the title bar fields and the content layout
 * are only looked up there. ServerConnectionTask runs testConnection off the UI thread behind a
 * progress dialog. On success it records the base URL in AppConstants and opens the login screen;
 * otherwise it shows a connection dialog.
 */
package com.caldetix.advantagemobileticketing.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldetix.advantagemobileticketing.R;
import com.caldetix.advantagemobileticketing.common.AppConstants;
import com.caldetix.advantagemobileticketing.http.GlobalWebConnections;

public class AdMobBaseActivity extends Activity {
		
	/**
	 * Container inside custom_title that subclass layouts are added to; it stays null until
	 * onCreate has run.
	 */
	private LinearLayout contentLayout;
	/**
	 * Set by ServerConnectionTask.onPreExecute and read by onPostExecute and onDestroy; it is null
	 * until a task has started.
	 */
	private ProgressDialog progressDialog;

	
	//These button objects are made available globally for all subclass, avoid code duplication
	protected Button logoutButton;
	protected Button manualEntryButton;
	protected Button settingAccessButton;
	protected Button TitleBarBackButton;
	protected Button TitleBarReloadLastButton;
	protected Button TitleBarRefreshButton;
	
	
	
	
	protected LinearLayout llInnerStarboardTitleBarBlock;
	protected LinearLayout llOuterStarboardTitleBarBlock;
	protected LinearLayout llOuterPortTitleBarBlock;
	protected LinearLayout llInnerPortTitleBarBlock;
	protected TextView TitleBarText;
	protected Typeface tfReg;
	protected Typeface tfBold;
	/**
	 * Message body of the connection-failure dialog; nothing in this class changes it from the
	 * empty string.
	 */
	private String connectError = "";
	/**
	 * Not assigned in this class; onDestroy cancels it only when it is non-null and the progress
	 * dialog is still showing.
	 */
	ServerConnectionTask taskServerConnection = null; //Shared throughout all subclasses
	/**
	 * Static, so every instance and subclass shares one value for the life of the process.
	 */
	protected static String CaughtErrorString="";
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sets the process-wide default handler; each activity does this in onCreate, so the most
		// recently created one becomes the handler's context.
		Thread.setDefaultUncaughtExceptionHandler(new AdvMobileExceptionHandler(AdMobBaseActivity.this));
		//creates the default linear layout objects to be used
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custom_title);
		
		// Loaded once per activity and reused for the title text and by subclasses for their own
		// views.
		tfReg = Typeface.createFromAsset(getAssets(), AppConstants.CUSTOM_FONT_REGULAR);
		tfBold = Typeface.createFromAsset(getAssets(), AppConstants.CUSTOM_FONT_BOLD);
		
		contentLayout = (LinearLayout) findViewById(R.id.contentView);
		TitleBarText = (TextView) findViewById(R.id.title_text);
		TitleBarText.setTypeface(tfReg);
		
		llOuterPortTitleBarBlock = (LinearLayout) findViewById(R.id.outer_port_titlebar_block);
		llOuterStarboardTitleBarBlock = (LinearLayout) findViewById(R.id.outer_starboard_titlebar_block);
		llInnerStarboardTitleBarBlock = (LinearLayout) findViewById(R.id.inner_starboard_titlebar_block);
		
		
		settingAccessButton = (Button) findViewById(R.id.title_bar_settings_button);
		TitleBarBackButton = (Button) findViewById(R.id.back_button);
		TitleBarReloadLastButton = (Button) findViewById(R.id.reload_last_button);
		TitleBarRefreshButton = (Button) findViewById(R.id.title_bar_refresh_button);
	}
	
	@Override
	protected void onDestroy() 
	{
		// Make sure to dismiss the dialog box so as not to get the
		// error of having a dialog box leak
		super.onDestroy();
		
		// Cancellation depends on the dialog: if it has already been dismissed, the task is left
		// alone.
		if (progressDialog != null && progressDialog.isShowing()) 
		{
			progressDialog.dismiss();
			if(taskServerConnection!=null)
				taskServerConnection.cancel(true);
		}
	}
	
	
	/**
	 * This should be called during onCreate of each Activity.
	 * When this view can be inflated, we know where the content area is
	 * We return the linear layout for subclasses to use
	 */
	public LinearLayout getContentView() 
	{
		return contentLayout;	
	}
	
	/**
	 * Launches the login activity
	 */
	protected void launchLogin() 
	{		
		// finish() drops this screen from the back stack, so Back from the login screen does not
		// return here.
		Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();


	}
	
	
	/**
	 * The String parameter is the server path; only the first element passed to execute is read.
	 */
	protected class ServerConnectionTask extends AsyncTask<String, Void, Boolean> 
	{
		private String proposedPath; 
		private AdMobBaseActivity callingContext; 
		/**
		 * pPath is stored, but doInBackground replaces it with the execute argument.
		 * pCallingContext is the activity whose testConnection runs and whose launchLogin is
		 * called on success.
		 */
		protected ServerConnectionTask(String pPath, AdMobBaseActivity pCallingContext)
		{
			super();
			this.proposedPath = pPath;
			this.callingContext = pCallingContext; 
		}
		
		@Override
		// can use UI thread here
		protected void onPreExecute() 
		{
			// The last argument false makes the dialog non-cancelable, so the user cannot close it
			// while the test runs; onPostExecute or onDestroy dismisses it.
			progressDialog = ProgressDialog.show(AdMobBaseActivity.this,
											getResources().getString(R.string.server_test_dlg_header),
											getString(R.string.server_test_dlg_message), true, false);
		}

		// automatically done on worker thread (separate from UI thread) 
		@Override
		protected Boolean doInBackground(String... params) 
		{
			// Requires at least one argument to execute; with none, params[0] throws before the
			// try is reached.
			this.proposedPath = params[0];
			try
			{	
				return callingContext.testConnection(this.proposedPath);
			}
			catch (Exception e)
			{
				Log.d("AdMobBaseActivity server connection do in background Error:", "error is " + e.getLocalizedMessage());
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean validConnection) 
		{
			Log.w("AdMobBaseActivity server connection", "onPostExecute called with: "+validConnection);
			// Dismissed before branching, so the dialog never stays up behind the login screen or
			// the error dialog.
			progressDialog.dismiss();
			if(validConnection)
			{
				// Stores the base URL from GlobalWebConnections, not proposedPath, as the path the
				// rest of the app uses.
				AppConstants.COMPLETE_SERVER_PATH = GlobalWebConnections.getBaseUrl(); //Set path for the entire application
				callingContext.launchLogin();
				
			}
			else
			{
				Log.w("AdMobBaseActivity server connection", "validConnection arg: "+validConnection);
				this.ShowConnectionIssueDlg();
			}
		}
		
		/**
		 * OK only closes the dialog and leaves the user on this screen; Cancel finishes the whole
		 * activity.
		 */
		private void ShowConnectionIssueDlg()
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(AdMobBaseActivity.this);
			builder.setTitle(getResources().getString(R.string.no_server_connection_dlg));
			
			builder.setMessage(connectError);
			
	    	builder.setPositiveButton(getResources().getString(R.string.ok), new android.content.DialogInterface.OnClickListener() 
	    	{          		
	    		@Override
	    		public void onClick(DialogInterface dialog, int id) 
	    		{
	    		}
	    	});
	    	
	    	builder.setNegativeButton(getResources().getString(R.string.cancel), new android.content.DialogInterface.OnClickListener()
	    	{

				@Override
				public void onClick(DialogInterface dialog, int which) 
				{
					AdMobBaseActivity.this.finish();
					
				}
	    		
	    	});
	    	AlertDialog alert = builder.create();
	    	alert.show();
			
			
			
		}
		
		
		
		
		
		
	}//end of ServerConnectionTask subclass
	
	
	/**
	 * The base version always reports success, so a task run from an activity that does not
	 * override it goes straight to login.
	 */
	protected boolean testConnection(String thecompleteServerPath)
	{
		return true;
	}

	
}//end of AdMobBaseActivity subclass

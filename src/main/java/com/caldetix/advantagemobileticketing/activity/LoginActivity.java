/*
 * Collects an employee ID and PIN and returns them to the calling activity through setResult; it
 * does not authenticate anyone itself. onCreate reads from the launch intent whether a back
 * control is allowed. It then calls showLoginForSettingsChange, which inflates the form, wires its
 * buttons and hides retry when no last-used device is stored in the app's shared preferences.
 * Retry, title-bar back and, when allowed, the back key all go through goBack, which relaunches
 * SplashActivity. testConnection probes a server URL and stores the configured server name and
 * port when the reply looks like JSON.
 */
package com.caldetix.advantagemobileticketing.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.caldetix.advantagemobileticketing.R;
import com.caldetix.advantagemobileticketing.common.AppConstants;
import com.caldetix.advantagemobileticketing.common.Tools;
import com.caldetix.advantagemobileticketing.http.AMHttpClient;
import com.caldetix.advantagemobileticketing.http.GlobalWebConnections;

public class LoginActivity extends AdMobBaseActivity {

	
	private LayoutInflater inflater;
	private LinearLayout llInflated;
	SharedPreferences.Editor editor;
	private EditText employeeID;
	private EditText employeePIN;
	/**
	 * Loaded in showLoginForSettingsChange and goBack; testConnection dereferences it, so it
	 * relies on onCreate having run first.
	 */
	private SharedPreferences AMSharedPreferences;
	private ProgressDialog progressDialog;
	private Button loginButton, retryButton;
	private Button changServerButton;
	
	/**
	 * Flag that determines if back button should be displayed.
	 */
	private boolean showBackButton = false;
	
	private static final String TAG = "LoginActivity";
	
	/**
	 * Dismisses a dialog that is still showing, so it does not outlive the activity's window.
	 */
	public void onDestroy(){
		super.onDestroy();
		
		if(progressDialog !=  null && progressDialog.isShowing())
			progressDialog.dismiss();
	}
	
	@Override
	public void onBackPressed(){
		// When the back control is not allowed, the device back key is ignored. The user can then
		// leave only by logging in, retrying (if shown) or changing server.
		if(showBackButton){			
			goBack();
		}
	}
	
	@Override
	protected boolean testConnection(String serverPath){		
		Log.w(TAG, "serverpath: " + serverPath);
		
		String server = GlobalWebConnections.getServerTestConnUrl(serverPath);
		AMHttpClient httpClient = new AMHttpClient(this);
		String jsonString = httpClient.doServerTestGet(server);
		
		Log.v(getClass().getSimpleName(), "json :" + jsonString);						

		// Success only means the response text begins with "{", that is, it looks like a JSON
		// object. Any other reply, such as an error page, returns false and leaves preferences
		// untouched.
		if(jsonString.startsWith("{")){
			SharedPreferences.Editor sharedPrefEditor = AMSharedPreferences.edit();
			sharedPrefEditor.putString(AppConstants.SHARED_PREF_SERVER_PATH, AppConstants.SERVER_NAME);
			sharedPrefEditor.putString(AppConstants.SHARED_PREF_PORT_NUM, AppConstants.PORT_NUM);
			// commit writes synchronously, so the values are stored before true is returned.
			sharedPrefEditor.commit();
			
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 *Goes back to the Splash activity.
	 */
	private void goBack(){
		AMSharedPreferences = getSharedPreferences(AppConstants.SHARED_PREF_AM, MODE_PRIVATE);
		String sharedPreferenceServerPath = AMSharedPreferences.getString(AppConstants.SHARED_PREF_SERVER_PATH, "");
		String sharedPreferencePortNumber = AMSharedPreferences.getString(AppConstants.SHARED_PREF_PORT_NUM, "");
		String sharedPreferenceServer = sharedPreferenceServerPath + ":" + sharedPreferencePortNumber;
		Intent intentOne = new Intent(this, SplashActivity.class);
		// Tagged GO_BACK under the type-of-functionality extra, which sets it apart from the
		// change-server launch that uses SWITCH_INITIAL_STARTUP.
		intentOne.putExtra(AppConstants.INTENT_EXTRA_TYPE_OF_FUNCTIONALITY, AppConstants.GO_BACK);
		startActivity(intentOne);
		finish();
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);	
		
		Intent incomingIntent = this.getIntent();
		// The field's initial value is passed as the default, so a missing extra leaves the back
		// control hidden.
		this.showBackButton = incomingIntent.getBooleanExtra(AppConstants.INTENT_EXTRA_BACK_BUTTON_VISIBILITY, showBackButton);
		
				
		editor = this.getSharedPreferences(AppConstants.SHARED_PREF_AM, MODE_PRIVATE).edit();
		
		inflater = this.getLayoutInflater();
		showLoginForSettingsChange();
		
		// Must run after showLoginForSettingsChange, which makes the back button visible
		// unconditionally; this sets its final visibility.
		if(showBackButton){
			TitleBarBackButton.setVisibility(View.VISIBLE);
		}else{
			TitleBarBackButton.setVisibility(View.GONE);
		}
	}
	
	private void showLoginForSettingsChange(){
		//this is all that we draw in this thing
		llInflated = (LinearLayout) inflater.inflate(R.layout.login, null);
		
		
		AMSharedPreferences = getSharedPreferences(AppConstants.SHARED_PREF_AM, MODE_PRIVATE);

		TitleBarText.setText(R.string.app_name);
		llOuterPortTitleBarBlock.setVisibility(View.VISIBLE);
		TitleBarReloadLastButton.setVisibility(View.GONE);
		TitleBarBackButton.setVisibility(View.VISIBLE);
		
		llInnerStarboardTitleBarBlock.setVisibility(View.INVISIBLE);
		llOuterStarboardTitleBarBlock.setVisibility(View.INVISIBLE);
		
		getContentView().addView(llInflated, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		
		employeeID = (EditText) llInflated.findViewById(R.id.et_employee_id);
		employeeID.setTypeface(tfReg);

		employeePIN = (EditText) llInflated.findViewById(R.id.et_employee_pin_num);
		employeePIN.setTypeface(tfReg);

		loginButton = (Button) llInflated.findViewById(R.id.btn_login);
		loginButton.setTypeface(tfBold);
		
		changServerButton = (Button) llInflated.findViewById(R.id.btn_change_server);
		changServerButton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {

				//this guy manages change server button events
				Intent intentOne = new Intent(LoginActivity.this, SplashActivity.class);				
				intentOne.putExtra(AppConstants.INTENT_EXTRA_TYPE_OF_FUNCTIONALITY, AppConstants.SWITCH_INITIAL_STARTUP);
				// Together with overridePendingTransition(0, 0) below, this switches to the splash
				// screen with no transition animation.
				intentOne.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				intentOne.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intentOne);
				overridePendingTransition(0, 0);
				finish();
			}
		});
		
		retryButton = (Button) llInflated.findViewById(R.id.btn_retry);
		retryButton.setOnClickListener(new Button.OnClickListener(){

			@Override
			public void onClick(View v) {
				goBack();
			}
			
		});
		
		
		String noLastDevice = AMSharedPreferences.getString(AppConstants.SHARED_PREF_LAST_DEVICE_USED, "");
		// A missing or empty last-device value means there is nothing to retry, so the retry
		// button is removed from the layout.
		if("".equals(noLastDevice)){
			retryButton.setVisibility(View.GONE);
		}
		

		TitleBarBackButton.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {					
				goBack();
			}
		});
		
		loginButton.setOnClickListener(new View.OnClickListener() {			

			@Override
			public void onClick(View v) {
				// Looked up again from the inflated form on each click; they resolve to the same
				// views bound earlier.
				employeeID = (EditText) llInflated.findViewById(R.id.et_employee_id);
				employeePIN = (EditText) llInflated.findViewById(R.id.et_employee_pin_num);

				String xUser = employeeID.getText().toString();
				String xPin = employeePIN.getText().toString();


				// The ID is checked before the PIN, so each click shows at most one dialog, for
				// the first invalid field. The dialog buttons only dismiss it.
				if(!Tools.xcheckUserIDValidString(xUser)){
					//tell the user the bad news
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(LoginActivity.this);
					alertDialogBuilder.setTitle(getResources().getString(R.string.need_employ_id));
					alertDialogBuilder.setPositiveButton(getResources().getString(R.string.ok), 
							new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});
					alertDialogBuilder.show();


				}else if (!Tools.xcheckValidUserPINString(xPin)){
					//tell you the bad news
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(LoginActivity.this);
					alertDialogBuilder.setTitle(getResources().getString(R.string.need_employ_pin));
					alertDialogBuilder.setNegativeButton(getResources().getString(R.string.ok), 
							new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});
					alertDialogBuilder.show();

				}else{									
					// The credentials go back as result extras, which reach only a caller that
					// started this activity with startActivityForResult.
					Intent resultIntent = new Intent();
					resultIntent.putExtra(AppConstants.INTENT_EXTRA_LOGIN_USER_NAME, xUser);
					resultIntent.putExtra(AppConstants.INTENT_EXTRA_LOGIN_USER_PASSWORD, xPin);	
					
					setResult(RESULT_OK, resultIntent);
					// finish() does not stop this method, so the next statement still runs and
					// clears the PIN field.
					finish();
					
					((EditText) llInflated.findViewById(R.id.et_employee_pin_num)).setText("");					
				}
			}
		});
	}	
}

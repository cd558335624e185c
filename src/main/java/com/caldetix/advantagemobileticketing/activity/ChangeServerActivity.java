/*
 * Lets the user view and change the server address. The screen fills a text field from the host
 * and port saved in shared preferences, and the Done button returns an address to the caller as a
 * result extra, then finishes. Typed text is checked against IP and host-name patterns only after
 * the field has been edited; otherwise the saved host and port are returned as "name:port". A
 * TextWatcher sets the edited flag on any change.
 */
package com.caldetix.advantagemobileticketing.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldetix.advantagemobileticketing.R;
import com.caldetix.advantagemobileticketing.common.AppConstants;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChangeServerActivity extends AdMobBaseActivity {

	private Button doneButton;
    private TextView tvChangeServerLabel;
	private TextView tvAppVersionNumber;
	private EditText etServerName;
	private static String scannedServerPath="";
	private IPAndHostNameValidator ipandHostValidator;
	private boolean scannerReady=true;
	private boolean ServerPathEdited = false;
	private boolean fromFailedConnection = false;
	private ServerPathTextWatcher serverPathTextWatcher;
	private SharedPreferences AMSharedPreferences;
	private LinearLayout llInflated;
    private LayoutInflater inflater;
	private String serverPort, serverName;

	/**
	 * Cancels the base activity's connection task, if one exists, when this screen is destroyed.
	 */
	@Override
	public void onDestroy(){
		super.onDestroy();
		if(taskServerConnection != null) {
			taskServerConnection.cancel(true);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Reads the flag from the launching intent, defaulting to false when the extra is absent.
        fromFailedConnection = getIntent().getBooleanExtra(AppConstants.INTENT_EXTRA_FROM_CONNECTION_ERROR, false);


		llOuterPortTitleBarBlock.setVisibility(View.INVISIBLE);
		llOuterStarboardTitleBarBlock.setVisibility(View.INVISIBLE);
		llInnerStarboardTitleBarBlock.setVisibility(View.INVISIBLE);
		TitleBarText.setText(R.string.change_server_title);
		AMSharedPreferences = getSharedPreferences(AppConstants.SHARED_PREF_AM, Context.MODE_PRIVATE);

        inflater = getLayoutInflater();
        llInflated = (LinearLayout) inflater.inflate(R.layout.change_server, null);
		getContentView().addView(llInflated, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		doneButton = (Button)llInflated.findViewById(R.id.btn_change_server);
		etServerName = (EditText)llInflated.findViewById(R.id.et_employee_pin_num);
		tvAppVersionNumber = (TextView)llInflated.findViewById(R.id.tv_app_version_number);
        tvChangeServerLabel = (TextView)llInflated.findViewById(R.id.tv_change_server_label);

        tvChangeServerLabel.setTypeface(tfBold);
        etServerName.setTypeface(tfReg);
		String server="";
		serverName = AMSharedPreferences.getString(AppConstants.SHARED_PREF_SERVER_PATH, "");
		serverPort = AMSharedPreferences.getString(AppConstants.SHARED_PREF_PORT_NUM, "");

		// The default port is not shown in the text field
		String serverWithPort = serverName;
		if(!serverPort.contentEquals("15056")){
			serverWithPort += ":"+serverPort;
		}

		if( (serverName.isEmpty()) && (serverPort.isEmpty()) ){
			server = "";
		}else{
			server = serverWithPort;
		}

		serverName += ":"+serverPort;

		etServerName.setText(server);

		doneButton.setTypeface(tfBold);
		doneButton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				Intent resultIntent = new Intent();
				// This local variable shadows the field of the same name; the saved value is
				// reached as ChangeServerActivity.this.serverName below.
				String serverName = etServerName.getText().toString();

				if(ServerPathEdited) {
					ipandHostValidator=new IPAndHostNameValidator();
					// An invalid entry shows a dialog titled with the invalid-credentials string
					// and leaves the screen open. Its OK button only dismisses the dialog, so the
					// user can correct the text and press Done again.
					if(ipandHostValidator.validate(serverName)){
						resultIntent.putExtra(AppConstants.INTENT_EXTRA_CHOSEN_SERVER_PATH, serverName);
						setResult(RESULT_OK, resultIntent);
						finish();
					}else{
						AlertDialog.Builder creds_dialog = new AlertDialog.Builder(ChangeServerActivity.this);
						creds_dialog.setTitle(R.string.invalid_credentials);
						String ok = getResources().getString(R.string.ok);
						creds_dialog.setPositiveButton(ok, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {

							}
						});
						creds_dialog.show();
					}
				}
				else{
					if(fromFailedConnection){
						resultIntent.putExtra(AppConstants.INTENT_EXTRA_CHOSEN_SERVER_PATH, ChangeServerActivity.this.serverName);
						setResult(RESULT_OK, resultIntent);
					}else{
						resultIntent.putExtra(AppConstants.INTENT_EXTRA_CHOSEN_SERVER_PATH, ChangeServerActivity.this.serverName);
						setResult(RESULT_OK, resultIntent);
					}

					finish();
				}
			}
        });

		try {
			PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			String version = pInfo.versionName;

			tvAppVersionNumber.setText("Version "+version);

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
        // The watcher is attached after setText, so the initial fill does not count as an edit.
        // Any later change, even retyping the same text, sets the flag and forces validation.
        serverPathTextWatcher = new ServerPathTextWatcher();
		etServerName.addTextChangedListener(serverPathTextWatcher);

	}

    public class ServerPathTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            ServerPathEdited = true;

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }


	public class IPAndHostNameValidator{

		Matcher matcherIP;
		Matcher matcherHost;

		/**
		 * Matches dot-separated labels of letters, digits and hyphens that neither start nor end
		 * with a hyphen. For example, "my-host.local" matches and "-host" does not.
		 */
		private Pattern validHostNamePattern = Pattern.compile("^(([a-zA-Z0-9]|[a-zA-Z0-9][a-zA-Z0-9\\-]*[a-zA-Z0-9])\\.)*([A-Za-z0-9]|[A-Za-z0-9][A-Za-z0-9\\-]*[A-Za-z0-9])(:[0-9]{1,5})?$");

		/**
		 * Four octets from 0 to 255 without leading zeros: "255" matches, "256" and "01" do not.
		 * Either pattern may end in ":port", as in "host:8080".
		 */
		private Pattern validIPPattern = Pattern.compile("^(([0-9]|[1-9][0-9]|1[0-9]{2}|2[0-4][0-9]|25[0-5])\\.){3}([0-9]|[1-9][0-9]|1[0-9]{2}|2[0-4][0-9]|25[0-5])(:[0-9]{1,5})?$");

		/**
		 * Validate <code>id</code> with regular expression
		 * @param id id for validation
		 * @return true valid ip or hostname, false invalid ip and hostname
		 */
		public boolean validate(final String id)
		{

			// The IP pattern is tried first, then the host-name pattern, and a match on either
			// accepts the input. The whole string must match, so stray spaces make it fail.
			matcherIP = validIPPattern.matcher(id);
			matcherHost = validHostNamePattern.matcher(id);

			if (matcherIP.matches()){
				return true;
			}else if(matcherHost.matches()){
				return true;
			}else{
				return false;
			}

		}
	}
}

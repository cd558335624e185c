/*
 * Drives startup as a chain of child activities and background tasks, choosing the entry point
 * from an int intent extra: initial startup, fetch a single device, re-login, or go back. On the
 * fullest path the server chooser returns a path, a connect test runs, and the login screen
 * returns credentials. A login task then runs, the device list is fetched, the user picks a
 * device, that device is fetched, and MobileTicketingActivity is launched before this activity
 * finishes. Each completion listener picks the next step from the static flags goBack and
 * getDeviceList, which must be set before the task starts. Server settings, credentials, auth
 * token and device id are persisted in SharedPreferences between steps.
 */
package com.caldetix.advantagemobileticketing.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.caldetix.advantagemobileticketing.R;
import com.caldetix.advantagemobileticketing.activity.gson.response.CSError;
import com.caldetix.advantagemobileticketing.activity.gson.response.MobileDeviceInfo;
import com.caldetix.advantagemobileticketing.common.AppConstants;
import com.caldetix.advantagemobileticketing.custominterface.AsyncTaskCompleteListener;
import com.caldetix.advantagemobileticketing.http.GlobalWebConnections;

import java.util.ArrayList;

public class SplashActivity extends Activity {
    private static final String TAG = "SplashActivity";
    private SharedPreferences AMSharedPreferences;
    /**
     * A single dialog reference is reused across steps; each listener calls dismiss on whatever it
     * currently holds before acting.
     */
    private ProgressDialog progressDialog;

    private String userName = "";
    private String password = "";
    private String connectError = "";

    /**
     * Read from the intent in onCreate; it is -1 when the extra is absent.
     */
    private static int callRequires;

    /**
     * True after the login screen, so a successful login fetches the full device list; false after
     * a go-back re-login, so the saved device is fetched instead.
     */
    private static boolean getDeviceList;

    private CardTicketVerifyAPI ctvAPIObject;  // will allow us to close out variable if we don't use it
    private ServerConnectAndLoginAPI scalAPIObject;  // will allow us to close out variable if we don't use it
    /**
     * True when reconnecting with the saved server path, so a successful connect logs in with
     * stored credentials rather than showing the login screen.
     */
    private static boolean goBack;

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismissing here keeps a showing dialog from outliving the destroyed activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (ctvAPIObject != null) ctvAPIObject = null;
        if (scalAPIObject != null) scalAPIObject = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent caller = getIntent();
        callRequires = caller.getIntExtra(AppConstants.INTENT_EXTRA_TYPE_OF_FUNCTIONALITY, -1);

        ctvAPIObject = new CardTicketVerifyAPI();
        scalAPIObject = new ServerConnectAndLoginAPI();

        setContentView(R.layout.splash);
        AMSharedPreferences = this.getSharedPreferences(AppConstants.SHARED_PREF_AM, Context.MODE_PRIVATE);

        if (callRequires == AppConstants.SWITCH_INITIAL_STARTUP) {
            assignServer();
        } else if (callRequires == AppConstants.SWITCH_GET_SINGLE_DEVICE) {
            String current_device_id = caller.getStringExtra(AppConstants.INTENT_EXTRA_CURRENT_DEVICE_ID);
            getDeviceInfo(current_device_id);
        } else if (callRequires == AppConstants.SWITCH_RE_LOGIN) {
            // Defaults to true when the extra is missing; the value is passed straight through as
            // the back button visibility.
            boolean enableBackButton = caller.getBooleanExtra(AppConstants.INTENT_EXTRA_BACK_BUTTON_VISIBILITY, true);
             if (enableBackButton) {
                launchLoginActivity(true);
            } else {
                launchLoginActivity(false);
            }
        } else if (callRequires == AppConstants.GO_BACK) {
            progressDialog = ProgressDialog.show(this, "Testing server", "Attempting to connect to server...", true, false);
            // Falls back to an empty string if no server path was ever saved.
            String checkPath = AMSharedPreferences.getString(AppConstants.SHARED_PREF_SERVER_PATH, "");
            // Must be set before the connect starts, because ChangeServerTaskCompleteListener
            // reads it when the task finishes.
            goBack = true;
            scalAPIObject.connectToServer(new ChangeServerTaskCompleteListener(), this, checkPath);
        }
    }

    private void assignServer() {
        Intent intentAssignServer = new Intent(this, ChangeServerActivity.class);
        Log.w(TAG, "assignServer startActivityForResult started ");
        startActivityForResult(intentAssignServer, AppConstants.RESULT_INITIAL_SERVER_LAUNCH);
    }

    private void getDeviceInfo(String device_id) {
        progressDialog = ProgressDialog.show(this, "Getting data", "Finding device configuration info...", true, false);
        // Sends the static token as it stands at call time, whatever an earlier login in this
        // process stored there.
        ctvAPIObject.getSingleDevice(new SingleDeviceTaskCompleteListener(), this, device_id, AppConstants.USER_AUTH_TOKEN);
    }

    private void getDevices(String authNum) {
        ctvAPIObject.getAvailableDevices(new AllAvailableDevicesTaskCompleteListener(), this, authNum, AppConstants.USER_AUTH_TOKEN);
    }

    private void launchLoginActivity(boolean visibilityValue) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra(AppConstants.INTENT_EXTRA_BACK_BUTTON_VISIBILITY, visibilityValue);
        Log.w(TAG, "launchLoginActivity startActivityForResult has started ");
        // The request code tells onActivityResult which step the returned data belongs to.
        startActivityForResult(intent, AppConstants.RESULT_LAUNCH_LOGIN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or non-OK results are ignored, leaving the splash screen with no dialog and no
        // task running.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case AppConstants.RESULT_LAUNCH_LOGIN:
                    progressDialog = ProgressDialog.show(this, "Testing server", "Attempting to connect to server...", true, false);
                    userName = data.getStringExtra(AppConstants.INTENT_EXTRA_LOGIN_USER_NAME);
                    password = data.getStringExtra(AppConstants.INTENT_EXTRA_LOGIN_USER_PASSWORD);
                    Log.w(TAG, "LaunchLogin startActivityForResult has RETURNED!!! ");
                    Log.w(TAG, "runTheLoginTask started with need to GETDEVICELIST ");
                    // Set before the login starts so its listener goes on to fetch the device
                    // list.
                    getDeviceList = true;
                    scalAPIObject.loginToApp(new LoginWithCredentialsTaskCompleteListener(), this, userName, password);
                    break;
                case AppConstants.RESULT_INITIAL_SERVER_LAUNCH:
                    progressDialog = ProgressDialog.show(this, "Testing server", "Attempting to connect to server...", true, false);
                    Log.w(TAG, "assignServer has gotten path. startActivityForResult has RETURNED!!! ");
                    String path_str = data.getStringExtra(AppConstants.INTENT_EXTRA_CHOSEN_SERVER_PATH);
                    // The chooser path is a fresh setup, so a successful connect should lead to
                    // the login screen.
                    goBack = false;
                    scalAPIObject.connectToServer(new ChangeServerTaskCompleteListener(), this, path_str);
                    break;
                case AppConstants.RESULT_CHOOSE_DEVICE:
                    Log.w(TAG, "LaunchLogin startActivityForResult has RETURNED!!! ");
                    String device_id = data.getStringExtra(AppConstants.INTENT_EXTRA_CHOSEN_DEVICE);
                    // No new progress dialog is shown here; SingleDeviceTaskCompleteListener still
                    // calls dismiss on the existing reference.
                    ctvAPIObject.getSingleDevice(new SingleDeviceTaskCompleteListener(), this, device_id, AppConstants.USER_AUTH_TOKEN);
                    break;
                default:
                    break;
            }
        }
    }

    public class ChangeServerTaskCompleteListener implements AsyncTaskCompleteListener<Boolean>{
        public ChangeServerTaskCompleteListener(){}

        @Override
        public void onTaskComplete(Boolean result, String message) {
            progressDialog.dismiss();
            Log.w(TAG, "ChangeServerTaskCompleteListener connect attempt was: " + result);
            if (result) {
                //write to shared pref to save
                SharedPreferences.Editor editor = AMSharedPreferences.edit();
                // Persists the server name and port held in AppConstants; path_str itself is not
                // written here.
                editor.putString(AppConstants.SHARED_PREF_SERVER_PATH, AppConstants.SERVER_NAME);
                editor.putString(AppConstants.SHARED_PREF_PORT_NUM, AppConstants.PORT_NUM);
                editor.commit();

                // Recomputes the shared base URL so that later requests use the server just
                // confirmed.
                AppConstants.COMPLETE_SERVER_PATH = GlobalWebConnections.getBaseUrl();

                if (!goBack) {
                    Log.w(TAG, "NOT from goBack so launchLogin from async serverConnectionTask  ");
                    launchLoginActivity(false);
                } else {
                    // Stored credentials default to empty strings if none were saved by an earlier
                    // successful login.
                    userName = AMSharedPreferences.getString(AppConstants.SHARED_PREF_CURRENT_USER_NAME, "");
                    password = AMSharedPreferences.getString(AppConstants.SHARED_PREF_CURRENT_USER_PW, "");
                    Log.w(TAG, "Inside the ChangeServerTaskListener with YES from goBack so now start the LoginTask from completed serverConnectionTask!!");
                    getDeviceList = false;
                    scalAPIObject.loginToApp(new LoginWithCredentialsTaskCompleteListener(), SplashActivity.this, userName, password);
                }
            } else {
                // On failure the dialog leads back to the server chooser, and its OK result
                // re-enters the connect step.
                ShowConnectionIssueDlg("Server Connection Issue");
            }
        }
    }

    public class LoginWithCredentialsTaskCompleteListener implements AsyncTaskCompleteListener<String> {
        @Override
        public void onTaskComplete(String authNum, String message) {

            progressDialog.dismiss();

            // With a null or empty result the dialog is already dismissed and nothing further
            // happens, so the screen stays idle.
            if (authNum == null || authNum.isEmpty()) {
                // Noop
            }
            else if (authNum.startsWith("Error")) {
                // that's not the user name / password we're looking for, let's start over
                userName = "";
                password = "";
                showLoginErrorsDialog(authNum);
            } else {
                //write to shared pref to save
                SharedPreferences.Editor editor = AMSharedPreferences.edit();
                editor.putString(AppConstants.SHARED_PREF_CURRENT_USER_NAME, userName);
                editor.putString(AppConstants.SHARED_PREF_CURRENT_USER_PW, password);

                // The token is kept both in the static field, for requests in this process, and in
                // preferences.
                AppConstants.USER_AUTH_TOKEN = authNum;
                editor.putString(AppConstants.SHARED_PREF_USER_AUTH_TOKEN, AppConstants.USER_AUTH_TOKEN);
                editor.commit();

                if (getDeviceList) {
                    Log.w(TAG, "runTheLoginTask in PostExecute with getdevicelist = TRUE ");
                    progressDialog = ProgressDialog.show(SplashActivity.this, "Getting Devices", "Retrieving devices for user...", true, false);

                    getDevices(authNum);
                } else {
                    Log.w(TAG, "runTheLoginTask in PostExecute with need to get SINGLE DEVICE getdevicelist = FALSE ");
                    // Empty string if no device was saved earlier.
                    String current_device_id = AMSharedPreferences.getString(AppConstants.SHARED_PREF_CURRENT_DEVICE_ID, "");
                    getDeviceInfo(current_device_id);
                }
            }
        }
    }

    private void showLoginErrorsDialog(String errorMessage) {
        // Maps the raw error text to a user-facing message before showing it.
        CSError authError = errorAndReason(new CSError(), errorMessage);
        AlertDialog alert = new AlertDialog.Builder(this).setMessage(authError.getErrorMessage()).setTitle("Login Error").setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                launchLoginActivity(false);
            }
        }).create();
        alert.show();
        // The message view exists only after show(), so the text size is set afterwards.
        TextView messageText = (TextView) alert.findViewById(android.R.id.message);
        messageText.setTextSize(18);
    }

    /**
     * Matches status codes by substring, in order, so the first listed code found wins. For
     * example, "Error HTTP 403 Forbidden" gives 403 and the PIN message, but "Error 500 after
     * 400ms" gives 400 because 400 is checked first. Text with none of the codes gets code "600"
     * and keeps the raw message.
     */
    private CSError errorAndReason(CSError error, String errorMessage) {

        if (errorMessage.contains("400")) {
            error.setErrorCode("400");
            error.setErrorMessage(getString(R.string.bad_request));
        } else if (errorMessage.contains("401")) {
            error.setErrorCode("401");
            error.setErrorMessage(getString(R.string.unauthorized_request));
        } else if (errorMessage.contains("403")) {
            error.setErrorCode("403");
            error.setErrorMessage("Invalid Employee ID or PIN.");
        } else if (errorMessage.contains("404")) {
            error.setErrorCode("404");
            error.setErrorMessage(getString(R.string.not_found_request));
        } else if (errorMessage.contains("500")) {
            error.setErrorCode("500");
            error.setErrorMessage(getString(R.string.internal_error_request));
        } else {
            error.setErrorCode("600");
            error.setErrorMessage(errorMessage);
        }
        return error;
    }

    private void ShowConnectionIssueDlg(String inTitle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The title comes from resources, and the inTitle argument is shown as the message body.
        builder.setTitle(getResources().getString(R.string.no_server_connection_dlg));

        builder.setMessage(inTitle);

        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // GO TO ASSIGN SERVER SCREEN
                Intent myIntent = new Intent(SplashActivity.this, ChangeServerActivity.class);
                // Lets the chooser know it was opened because of a connection error.
                myIntent.putExtra(AppConstants.INTENT_EXTRA_FROM_CONNECTION_ERROR, true);
                Log.w(TAG, "ShowConnectionIssueDlg startActivityForResult has started ");
                // Reuses the initial-launch request code, so an OK result runs the connect test
                // again with goBack set to false.
                startActivityForResult(myIntent, AppConstants.RESULT_INITIAL_SERVER_LAUNCH);
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    public class AllAvailableDevicesTaskCompleteListener implements AsyncTaskCompleteListener<ArrayList<MobileDeviceInfo>> {
        public AllAvailableDevicesTaskCompleteListener() { }

        @Override
        public void onTaskComplete(ArrayList<MobileDeviceInfo> result, String message) {
            // dismiss dialog box
            progressDialog.dismiss();

            // A null list is treated as a connection problem, and the task's message is shown as
            // the dialog body.
            if (result != null) {
                Log.w(TAG, "runDevicesRetrievalTask in Post: launching AvailableDevicesActivity with device list");
                launchAvailableDevicesActivity(result);
            } else {
                ShowConnectionIssueDlg(message);
            }
        }
    }

    private void launchAvailableDevicesActivity(ArrayList<MobileDeviceInfo> devices) {
        Intent intent = new Intent(this, AvailableDevicesActivity.class);
        intent.putExtra(AppConstants.INTENT_EXTRA_AVAILABLE_ATTRACTIONS, devices);
        Log.w(TAG, "LaunchAvailableDevicesActivity startActivityForResult has STARTED!!! ");
        // The chosen device id returns under RESULT_CHOOSE_DEVICE, which fetches that single
        // device.
        startActivityForResult(intent, AppConstants.RESULT_CHOOSE_DEVICE);
    }

    public class SingleDeviceTaskCompleteListener implements AsyncTaskCompleteListener<MobileDeviceInfo> {

        @Override
        public void onTaskComplete(MobileDeviceInfo mobileDeviceInfo, String message) {
            progressDialog.dismiss();
            // A null device just dismisses the dialog and leaves the splash screen idle.
            if (mobileDeviceInfo != null) {
                Log.w(TAG,"Device selected:" + mobileDeviceInfo);
                // Errors arrive as a device whose description starts with "Error", not as null.
                if (mobileDeviceInfo.getDescription().startsWith("Error")) {
                    ShowConnectionIssueDlg(mobileDeviceInfo.getDescription());
                } else {
                    //write to shared pref to save
                    SharedPreferences.Editor editor = AMSharedPreferences.edit();
                    // Saving the id lets a later go-back re-login fetch the same device.
                    editor.putString(AppConstants.SHARED_PREF_CURRENT_DEVICE_ID, mobileDeviceInfo.getMobileDeviceId());
                    editor.commit();

                    Intent intenToLaunchHome = new Intent(SplashActivity.this, MobileTicketingActivity.class);

                    Bundle extra_bundle = new Bundle();
                    extra_bundle.putParcelable(AppConstants.INTENT_EXTRA_BUNDLE_ENABLE_SELECTED_DEVICE, mobileDeviceInfo);
                    intenToLaunchHome.putExtras(extra_bundle);

                    // setFlags replaces any existing flags before NEW_TASK is added.
                    intenToLaunchHome.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intenToLaunchHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    startActivity(intenToLaunchHome);
                    // Zero resources turn off the transition animation for this switch.
                    overridePendingTransition(0,0);
                    // Finishing keeps the splash screen off the back stack once the home screen
                    // starts.
                    SplashActivity.this.finish();
                }
            }
        }
    }

}

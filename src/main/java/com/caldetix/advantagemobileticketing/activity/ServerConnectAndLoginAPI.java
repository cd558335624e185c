/*
 * Checks that a server answers and logs a user in, each off the main thread, and reports the
 * outcome to a caller-supplied listener on the UI thread. Each public method builds a fresh
 * AsyncTask, passes it the calling Activity for the HTTP client, and executes it. The connect
 * check yields a Boolean, and the login yields an auth number or a message starting with "Error".
 * SplashActivity chains the two, logging in only after the connect listener reports true.
 */
package com.caldetix.advantagemobileticketing.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.caldetix.advantagemobileticketing.custominterface.AsyncTaskCompleteListener;
import com.caldetix.advantagemobileticketing.http.AMHttpClient;
import com.caldetix.advantagemobileticketing.http.GlobalWebConnections;
import com.caldetix.advantagemobileticketing.parsers.LoginParser;

import org.json.JSONException;

import java.net.UnknownHostException;

public class ServerConnectAndLoginAPI {
    private static final String TAG = "ServerConnectAndLoginAPI";
    /**
     * Holds the most recently started task; a new call replaces the reference without cancelling
     * the earlier task.
     */
    private ServerConnectionTask taskServerConnection;
    private LoginTask taskLogin;

    public ServerConnectAndLoginAPI() {
    }

    public void connectToServer(AsyncTaskCompleteListener<Boolean> callback, Activity callingActivity, String path_str) {
        taskServerConnection = new ServerConnectionTask(callback, callingActivity, path_str);
        // The path is given both to the constructor and to execute; doInBackground overwrites
        // proposedPath with the execute argument, so the two must match.
        taskServerConnection.execute(path_str);
    }

    public void loginToApp(AsyncTaskCompleteListener<String> callback, Activity callingActivity, String user_name_str, String user_password_str) {
        taskLogin =  new LoginTask(callback, callingActivity);
        // Argument order matters: doInBackground reads params[0] as the user name and params[1] as
        // the password.
        taskLogin.execute(user_name_str, user_password_str);
    }

    private class ServerConnectionTask extends AsyncTask<String, Void, Boolean> {
        private AsyncTaskCompleteListener theListener;
        private String proposedPath;
        private Activity callingActivity;

        protected ServerConnectionTask(AsyncTaskCompleteListener<Boolean> listener, Activity activity, String path) {
            theListener = listener;
            callingActivity = activity;
            proposedPath = path;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... proposedPathParam) {
            // Starts as false so that a thrown exception reports the server as unreachable.
            boolean returnValue = false;
            proposedPath = proposedPathParam[0];

            try {
                returnValue = testConnection(proposedPath);
            } catch (Exception e) {
                // Exceptions are only logged here; the listener sees just false, with no reason.
                Log.d("AdMobBaseActivity server connection do in background Error:", "error is " + e.getLocalizedMessage());
            }
            return returnValue;
        }

        @Override
        protected void onPostExecute(Boolean connectionSuccessful) {
            Log.w(TAG, "ServerConnection onPostExecute returning with valid Connection : " + connectionSuccessful);
            // Runs on the UI thread; the message passed along is always the fixed text "no Op".
            theListener.onTaskComplete(connectionSuccessful, "no Op");
        }

        /**
         * Success depends only on the response text: a body beginning with "{" counts as
         * reachable, and anything else, such as an error string or an HTML page, counts as a
         * failure. A null response would throw on startsWith and end up as false through the catch
         * in doInBackground.
         */
        private boolean testConnection(String path) {
            Log.w(TAG,"serverpath: " + path);
            String url = GlobalWebConnections.getServerTestConnUrl(path);

            Log.v(TAG, "url: " + url);
            String json = "";
            AMHttpClient client = new AMHttpClient(callingActivity);
            json = client.doServerTestGet(url);

            Log.v(getClass().getSimpleName(), "json :" + json);
            if (json.startsWith("{")) {
                return true;
            } else {
                Log.w(TAG, "connection error: " + json);
                return false;
            }
        }
    }

    private class LoginTask extends AsyncTask<String, Void, String> {
        private AsyncTaskCompleteListener listener;
        private String userName = "";
        private String password = "";
        private Activity callingActivity;

        public LoginTask(AsyncTaskCompleteListener<String> listener, Activity activity) {
            this.listener = listener;
            callingActivity = activity;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            String authNum = "";
            userName = params[0];
            password = params[1];

            try {
                authNum = login(userName, password);
            } catch (Exception e) {
                Log.w(TAG, "Error: " + e.getLocalizedMessage());
                // Failures are folded into a string with the "Error" prefix, which SplashActivity
                // uses to tell them apart from a real auth number.
                authNum = "Error " + e.getLocalizedMessage();
            }
            return authNum;
        }

        @Override
        protected void onPostExecute(String authNum) {
            listener.onTaskComplete(authNum, "");
        }

        private String login(String user, String pw) throws JSONException {
            String authNum = "";
            String json = "";
            try {
                AMHttpClient client = new AMHttpClient(callingActivity);
                json = client.doGet(GlobalWebConnections.getLoginUrl() + "?empNo=" + user + "&pin=" + pw + "&swiped=false");
                // The logged URL leaves out the pin parameter.
                Log.w(TAG, "getting login : " + GlobalWebConnections.getLoginUrl() + "?empNo=" + user + "&swiped=false");
            } catch(UnknownHostException e){
                // An unresolvable host returns at once, skipping parsing, with the same "Error"
                // prefix.
                return "Error " + e.getMessage();
            } catch (Exception e) {
                e.printStackTrace();
                // Other failures become an "Error" string, so the check below sends them to the
                // pass-through branch.
                json = "Error " + e.getLocalizedMessage();
            }
            Log.v(getClass().getSimpleName(), "json :" + json);

            // A null response or an error string is returned unchanged as authNum; SplashActivity
            // treats null as nothing to do and "Error…" as a failed login.
            if (json != null && !json.startsWith("Error")) {
                LoginParser parser = new LoginParser(json);
                parser.parse();
                // A JSONException from parsing is not caught here; it propagates to doInBackground
                // and becomes an "Error" string there.
                authNum = parser.getAuthNum();
            } else {
                authNum = json;
            }
            return authNum;
        }
    }
}

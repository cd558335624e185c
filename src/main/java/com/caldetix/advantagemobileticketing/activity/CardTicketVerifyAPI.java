/*
 * Wraps five server calls for card and ticket checks: admission pass/fail, card info, card
 * history, a single device record and the device list. Each runs on an AsyncTask so the HTTP post
 * happens off the main thread. A public get method builds a task that holds the listener and the
 * request values, then executes it with a token. The task's doInBackground posts a request object
 * through AMHttpClient and hands the reply body to a matching parser; bodies starting with "Error"
 * are kept as error text rather than parsed. onPostExecute then passes the result and an error
 * string to the listener on the main thread.
 */
package com.caldetix.advantagemobileticketing.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.caldetix.advantagemobileticketing.activity.gson.response.CardHistoryResponseResult;
import com.caldetix.advantagemobileticketing.activity.gson.response.CardInfoResult;
import com.caldetix.advantagemobileticketing.activity.gson.response.MobileDeviceInfo;
import com.caldetix.advantagemobileticketing.activity.gson.response.ProcessCardResult;
import com.caldetix.advantagemobileticketing.common.AppConstants;
import com.caldetix.advantagemobileticketing.custominterface.AsyncTaskCompleteListener;
import com.caldetix.advantagemobileticketing.http.AMHttpClient;
import com.caldetix.advantagemobileticketing.http.GlobalWebConnections;
import com.caldetix.advantagemobileticketing.parsers.AvailableDevicesParser;
import com.caldetix.advantagemobileticketing.parsers.CardHistoryResultParser;
import com.caldetix.advantagemobileticketing.parsers.CardInfoResultParser;
import com.caldetix.advantagemobileticketing.parsers.ProcessCardResultParser;
import com.caldetix.advantagemobileticketing.parsers.SingleDeviceParser;
import com.caldetix.advantagemobileticketing.requests.CardInfoRequest;
import com.caldetix.advantagemobileticketing.requests.CardInfoRequestRequest;
import com.caldetix.advantagemobileticketing.requests.CardScan;
import com.caldetix.advantagemobileticketing.requests.CardScanRequest;
import com.caldetix.advantagemobileticketing.requests.HistoryRequest;
import com.caldetix.advantagemobileticketing.requests.HistoryRequestRequest;
import com.caldetix.advantagemobileticketing.requests.MobileDevice;
import com.caldetix.advantagemobileticketing.requests.MobileDeviceRequest;
import com.caldetix.advantagemobileticketing.requests.MobileDevicesRequest;
import com.caldetix.advantagemobileticketing.requests.MobileDevicesRequestRequest;

import java.util.ArrayList;

public class CardTicketVerifyAPI{
    private static final String TAG = "CardTicketVerifyAPI";
    /**
     * Each of these five fields holds only the most recently started task of its kind; a new call
     * replaces the reference and leaves any earlier task running.
     */
    private retrieveDataForScanAdmissionTask admissionTask;
    private retrieveDataForScanInfoTask cardInfoTask;
    private historyRetrievalTask historyTask;
    private singleDeviceRetrievalTask singleDeviceTask;
    private devicesRetrievalTask devicesTask;
    /**
     * Shared error text for the info, history, single-device and device-list tasks. Each of them
     * clears it as it starts. The admission task reports its own field of the same name instead.
     */
    private String CaughtErrorString = "";

    /**
     * Starts the admission check. The session token travels as the AsyncTask argument and reaches
     * retrieveScannedTicketData as args[0], while the card, device, manual-entry and prompt values
     * are stored on the task. The listener later receives the parsed ProcessCardResult together
     * with the admission task's own error text.
     */
    public void getPassFailForAdmission(AsyncTaskCompleteListener<ProcessCardResult> withListener,
                                        Activity fromActivity,
                                        String SessionToken,
                                        String CardNumber,
                                        String MobileDeviceID,
                                        boolean ManualEntry,
                                        int PromptIndex){

        admissionTask = new retrieveDataForScanAdmissionTask(
                withListener, fromActivity, CardNumber, MobileDeviceID, ManualEntry, PromptIndex);

        admissionTask.execute(SessionToken);
    }

    /**
     * Runs on the background thread. It wraps a CardScan in a CardScanRequest, posts it to the
     * scan-ticket URL and parses the reply with ProcessCardResultParser. Unlike the other retrieve
     * methods, it parses the body exactly as returned, with no "Error" prefix check.
     */
    private ProcessCardResult retrieveScannedTicketData(String SessionToken,
                                                        Activity fromActivity,
                                                        String MobileDeviceID,
                                                        boolean ManualEntry,
                                                        String CardNum,
                                                        int PromptIndex){
        CardScanRequest cardScanReq = new CardScanRequest();
        CardScan cardScan = new CardScan();
        cardScan.setSessionToken(SessionToken);
        cardScan.setNumber(CardNum);

        cardScan.setManualEntry(ManualEntry);
        cardScan.setMobileDeviceId(MobileDeviceID);
        cardScan.setPromptIndex(PromptIndex);

        cardScanReq.setRequest(cardScan);

        String json = null;

        try {
            json = new AMHttpClient(fromActivity).doPost(GlobalWebConnections.getScanTicketUrl(), cardScanReq);
        }catch(Exception e){
            e.printStackTrace();
            CaughtErrorString = e.getLocalizedMessage();
            return null;
        }

        ProcessCardResultParser processCardResultParser = new ProcessCardResultParser(json);
        ProcessCardResult passFailResults = processCardResultParser.parse();

        return passFailResults;
    }


    /**
     * The token actually sent is AppConstants.USER_AUTH_TOKEN, passed as args[0]; doInBackground
     * puts it into the CardInfoRequest as the session token.
     */
    public void getCardInfo(AsyncTaskCompleteListener<CardInfoResult> withListener, Activity fromActivity, String SessionToken, String CardNumber, String MobileDeviceID, boolean ManualEntry){
        cardInfoTask = new retrieveDataForScanInfoTask(withListener, fromActivity, SessionToken, CardNumber, MobileDeviceID, ManualEntry);
        cardInfoTask.execute(AppConstants.USER_AUTH_TOKEN);
    }

    /**
     * Also executes with AppConstants.USER_AUTH_TOKEN as args[0]. Skip and Take are copied
     * unchanged into the HistoryRequest by retrieveCardHistory.
     */
    public void getHistoryData(AsyncTaskCompleteListener<CardHistoryResponseResult> withListener, Activity fromActivity,  String CardNumber, boolean ManualEntry, int Skip, int Take){
        historyTask = new historyRetrievalTask(withListener, fromActivity, CardNumber, ManualEntry, Skip, Take);
        historyTask.execute(AppConstants.USER_AUTH_TOKEN);
    }

    /**
     * Starts from an empty CardHistoryResponseResult and replaces it with the parser's output only
     * when the body exists and does not start with "Error". On an "Error" body, the body itself
     * becomes the shared error text. When the post failed, the text becomes "unknown err" and the
     * empty default is returned.
     */
    private CardHistoryResponseResult retrieveCardHistory(String AuthorizationPass, Activity fromActivity, String CardNumberScanned, boolean ManualEntry, int skip, int take){
        String json = null;
        CardHistoryResponseResult chrr = new CardHistoryResponseResult();
        HistoryRequestRequest historyRequestReq = new HistoryRequestRequest();
        HistoryRequest historyRequest = new HistoryRequest();
        historyRequest.setSessionToken(AuthorizationPass);
        historyRequest.setNumber(CardNumberScanned);
        historyRequest.setManualEntry(ManualEntry);
        historyRequest.setSkip(skip);
        historyRequest.setTake(take);

        historyRequestReq.setRequest(historyRequest);

        try {
            json = new AMHttpClient(fromActivity).doPost(GlobalWebConnections.getCardOrTicketHistory(), historyRequestReq);
        }catch(Exception e){
            e.printStackTrace();
            json = null;
        }

        Log.v(getClass().getSimpleName(), "json :" + json);

        if(json != null && !json.startsWith("Error")) {
            CardHistoryResultParser chrp = new CardHistoryResultParser(json);
            chrr = chrp.parse();
        }else{
            if(json != null && json.startsWith("Error")){
                CaughtErrorString = json;
            }else {
                CaughtErrorString = "unknown err";
            }
        }


        return chrr;
    }

    /**
     * doInBackground sends args[0], which here is the same SessionToken, as the request's session
     * token.
     */
    public void getSingleDevice(AsyncTaskCompleteListener<MobileDeviceInfo> withListener, Activity fromActivity, String MobileDeviceID, String SessionToken){
        singleDeviceTask = new singleDeviceRetrievalTask(withListener, fromActivity, MobileDeviceID, SessionToken);
        singleDeviceTask.execute(SessionToken);
    }

    /**
     * Reports errors inside the result rather than through the shared field. An "Error" body, or
     * "Error. Unknown" when the post failed, is stored as the description of an otherwise empty
     * MobileDeviceInfo. Callers therefore get an object on both error paths and must check its
     * description.
     */
    private MobileDeviceInfo retrieveDeviceData(String AuthID, Activity fromActivity, String MobileDeviceID){
        String json = null;
        MobileDeviceRequest mdr = new MobileDeviceRequest();
        MobileDevice md = new MobileDevice();
        md.setSessionToken(AuthID);
        md.setMobileDeviceId(MobileDeviceID);
        mdr.setRequest(md);

        MobileDeviceInfo mdinfo;

        try{
            json = new AMHttpClient(fromActivity).doPost(GlobalWebConnections.getIndividualDeviceUrl(), mdr);
        }catch(Exception e){
            e.printStackTrace();
            json = null;
        }

        Log.v(getClass().getSimpleName(), "json :" + json);

        if(json != null && !json.startsWith("Error")) {
            SingleDeviceParser sdp = new SingleDeviceParser(json);
            mdinfo = sdp.parse();
        }else if(json != null && json.startsWith("Error")){
            mdinfo = new MobileDeviceInfo();
            mdinfo.setDescription(json);
        }else {
            mdinfo = new MobileDeviceInfo();
            mdinfo.setDescription("Error. Unknown");
        }

        return mdinfo;

    }

    /**
     * retrieveAvailableDevices receives SessionToken, the value passed to execute, as args[0] and
     * sends it. The token argument is only kept on the task.
     */
    public void getAvailableDevices(AsyncTaskCompleteListener<ArrayList<MobileDeviceInfo>> alListener, Activity fromActivity, String token, String SessionToken){
        devicesTask = new devicesRetrievalTask(alListener, fromActivity, token);
        devicesTask.execute(SessionToken);
    }

    /**
     * Builds a MobileDevicesRequest that carries only the session token and posts it to the
     * available-devices URL. On success it unwraps the parser's response wrapper to its results
     * list.
     */
    private ArrayList<MobileDeviceInfo> retrieveAvailableDevices(String SessionToken, Activity fromActivity){
        String json = null;
        MobileDevicesRequestRequest mdr = new MobileDevicesRequestRequest();
        MobileDevicesRequest mdir = new MobileDevicesRequest();
        mdir.setSessionToken(SessionToken);
        mdr.setRequest(mdir);

        ArrayList<MobileDeviceInfo> mdinfo;

        try{
            json = new AMHttpClient(fromActivity).doPost(GlobalWebConnections.getAvailableDevicesUrl(), mdr);
        }catch(Exception e){
            e.printStackTrace();
            json = null;
        }

        Log.v(getClass().getSimpleName(), "json :" + json);

        // A null or "Error" body is not parsed: it becomes the error text and the list is null.
        // Anything thrown while parsing propagates to devicesRetrievalTask.
        if(json == null || json.startsWith("Error")) {
            // This yields "Error. Unknown" for a failed post, the same text retrieveDeviceData
            // puts in its description.
            CaughtErrorString = json == null ? "Error. Unknown" : json;
            return null;
        }
        AvailableDevicesParser adp = new AvailableDevicesParser(json);
        mdinfo = adp.parse().getResults();

        return mdinfo;
    }

    /**
     * Card-info task. It posts a CardInfoRequest built from args[0], the stored card number and
     * the manual-entry flag, then reports the parsed CardInfoResult with the shared error text.
     */
    private class retrieveDataForScanInfoTask extends AsyncTask<String, Void, CardInfoResult> {

        private AsyncTaskCompleteListener infoListener;
        private Activity callingActivity;
        private String scanID;
        private String mobileID;
        private boolean manualEntry;
        private int promptID;


        public retrieveDataForScanInfoTask(AsyncTaskCompleteListener<CardInfoResult> withListener, Activity fromActivity, String SessionToken, String CardNumber, String MobileDeviceID, boolean ManualEntry) {
            this.infoListener = withListener;
            this.callingActivity = fromActivity;
            this.scanID = CardNumber;
            this.mobileID = MobileDeviceID;
            this.manualEntry = ManualEntry;
        }


        @Override
        protected void onPreExecute() {
            CaughtErrorString = "";
        }

        @Override
        protected CardInfoResult doInBackground(String... args) {
            // The listener gets this empty default whenever the post fails or the body starts with
            // "Error". It receives the parser's result only on the success path.
            CardInfoResult cardInfoResult = new CardInfoResult();

            CardInfoRequestRequest cardInfoRequestReq = new CardInfoRequestRequest();
            CardInfoRequest cardInfoRequest = new CardInfoRequest();
            cardInfoRequest.setSessionToken(args[0]);
            cardInfoRequest.setNumber(scanID);
            cardInfoRequest.setManualEntry(manualEntry);

            cardInfoRequestReq.setRequest(cardInfoRequest);

            String json = null;

            try {
                json = new AMHttpClient(callingActivity).doPost(GlobalWebConnections.getCardInfoUrl(), cardInfoRequestReq);
            } catch (Exception e) {
                e.printStackTrace();
                json = null;
            }

            Log.v(getClass().getSimpleName(), "json :" + json);

            // For example, a body such as "Error: not found" skips parsing and is passed on
            // verbatim as the error text, alongside the empty default result.
            if(json != null && !json.startsWith("Error")) {
                CardInfoResultParser cardInfoResultParser = new CardInfoResultParser(json);
                cardInfoResult = cardInfoResultParser.parse();
            }else if(json != null && json.startsWith("Error")){
                // When the post threw, json is null and CaughtErrorString stays empty.
                CaughtErrorString = json;
            }


            return cardInfoResult;
        }


        /**
         * Runs on the main thread after doInBackground, so the listener can update views directly.
         */
        protected void onPostExecute(CardInfoResult result) {
            super.onPostExecute(result);
            infoListener.onTaskComplete(result, CaughtErrorString);
        }
    }

    /**
     * Admission task. It calls retrieveScannedTicketData with args[0] as the session token plus
     * the stored card, device, manual-entry and prompt values.
     */
    private class retrieveDataForScanAdmissionTask extends AsyncTask<String, Void, ProcessCardResult>{

        // Task-local error text; this shadows the outer CaughtErrorString
        private String CaughtErrorString;
        private AsyncTaskCompleteListener admissionListener;
        private Activity callingActivity;
        private String scanID;
        private String mobileID;
        private boolean manualEntry;
        private int promptID;


        public retrieveDataForScanAdmissionTask(AsyncTaskCompleteListener<ProcessCardResult> withListener,
                                                Activity fromActivity,
                                                String CardNumber,
                                                String MobileDeviceID,
                                                boolean ManualEntry,
                                                int PromptIndex){
            this.admissionListener = withListener;
            this.callingActivity = fromActivity;
            this.scanID = CardNumber;
            this.mobileID = MobileDeviceID;
            this.manualEntry = ManualEntry;
            this.promptID = PromptIndex;
        }

        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");
            super.onPreExecute();
        }

        /**
         * Only an exception thrown outside retrieveScannedTicketData's own catch, such as one
         * raised inside ProcessCardResultParser, reaches the catch here and sets the task-local
         * error text.
         */
        @Override
        protected ProcessCardResult doInBackground(String... args) {
            Log.i(TAG, "RetrieveDataForScanAdmission doInBackground. Return arg: ProcessCardResult");
            ProcessCardResult admissionResult = null;
            String json = null;
            try {
                Log.i(TAG, "RetrieveDataForScanAdmission doInBackground. manualEntry is: "+manualEntry);
                admissionResult = retrieveScannedTicketData(args[0], callingActivity, mobileID, manualEntry, scanID, promptID);
            }catch(Exception e){
                e.printStackTrace();
                CaughtErrorString = e.getLocalizedMessage();
                Log.i(TAG, "RetrieveDataForScanAdmission doInBackground. Return arg: ProcessCardResult is:"+CaughtErrorString);
                return null;
            }
            Log.v(getClass().getSimpleName(), "json :" + json);
            return admissionResult;
        }

        @Override
        protected void onPostExecute(ProcessCardResult admissionResult){
            super.onPostExecute(null);
            super.onPostExecute(admissionResult);
            admissionListener.onTaskComplete(admissionResult, CaughtErrorString);
        }
    }

    /**
     * History task. It forwards the card number, manual-entry flag and skip/take values to
     * retrieveCardHistory and reports its result with the shared error text.
     */
    private class historyRetrievalTask extends AsyncTask<String, Void, CardHistoryResponseResult>{

        private AsyncTaskCompleteListener infoListener;
        private Activity callingActivity;
        private String theCardNo;
        private boolean manualEntry;
        private int skip;
        private int take;


        public historyRetrievalTask(AsyncTaskCompleteListener<CardHistoryResponseResult> withListener, Activity fromActivity, String CardNumber, boolean ManualEntry, int Skip, int Take){
            this.infoListener = withListener;
            this.theCardNo = CardNumber;
            this.manualEntry = ManualEntry;
            this.skip = Skip;
            this.take = Take;
            this.callingActivity = fromActivity;
        }

        @Override
        protected void onPreExecute(){
            CaughtErrorString = "";
        }

        @Override
        protected CardHistoryResponseResult doInBackground(String... args) {
            CardHistoryResponseResult cardHistories = new CardHistoryResponseResult();
            try{
                // If retrieval throws, the empty default is returned and the exception's message
                // becomes the shared error string.
                cardHistories = retrieveCardHistory(args[0], callingActivity, theCardNo, manualEntry, skip, take);
            }catch(Exception e){

                Log.w(TAG, "Error: " + e.getLocalizedMessage());
                CaughtErrorString = e.getLocalizedMessage();
            }
            return cardHistories;
        }

        @Override
        protected void onPostExecute(CardHistoryResponseResult result){
            infoListener.onTaskComplete(result, CaughtErrorString);
        }
    }

    /**
     * Single-device task. A failed post or an "Error" body arrives in the returned object's
     * description. The shared error text is set only by exceptions that escape retrieveDeviceData,
     * such as one from SingleDeviceParser.
     */
    private class singleDeviceRetrievalTask extends AsyncTask<String, Void, MobileDeviceInfo>{

        private AsyncTaskCompleteListener singleDeviceListener;
        private Activity callingActivity;
        private String mobileID;
        private String AuthID;

        public singleDeviceRetrievalTask(AsyncTaskCompleteListener<MobileDeviceInfo> withListener, Activity fromActivity, String MobileDeviceID, String SessionToken){
            this.singleDeviceListener = withListener;
            this.callingActivity = fromActivity;
            this.mobileID = MobileDeviceID;
            this.AuthID = SessionToken;
        }

        @Override
        protected void onPreExecute(){
            CaughtErrorString = "";
        }

        @Override
        protected MobileDeviceInfo doInBackground(String... args) {
            // This default is returned when retrieveDeviceData throws, so the listener then
            // receives an empty MobileDeviceInfo together with the exception message.
            MobileDeviceInfo md = new MobileDeviceInfo();
            try{
                md = retrieveDeviceData(args[0], callingActivity, mobileID);
            }catch(Exception e){
                Log.w(TAG, "Error: " + e.getLocalizedMessage());
                CaughtErrorString = e.getLocalizedMessage();
            }
            return md;
        }

        @Override
        protected void onPostExecute(MobileDeviceInfo result){
            singleDeviceListener.onTaskComplete(result, CaughtErrorString);
        }
    }

    /**
     * Device-list task. The list is kept in DeviceList before being returned, and on the error
     * paths in retrieveAvailableDevices the listener receives null together with the shared error
     * text.
     */
    private class devicesRetrievalTask extends AsyncTask<String, Void, ArrayList<MobileDeviceInfo>>{

        private AsyncTaskCompleteListener alDevicesListener;
        private Activity callingActivity;
        private String token;
        private ArrayList<MobileDeviceInfo> DeviceList;
        private String AuthID;

        public devicesRetrievalTask(AsyncTaskCompleteListener<ArrayList<MobileDeviceInfo>> withListener, Activity fromActivity, String SessionToken){
            this.alDevicesListener = withListener;
            this.callingActivity = fromActivity;
            this.token = SessionToken;
        }

        @Override
        protected void onPreExecute(){
            CaughtErrorString = "";
        }

        @Override
        protected ArrayList<MobileDeviceInfo> doInBackground(String... args){
            // When retrieval throws, the listener gets null and the exception's message.
            try{
                DeviceList = retrieveAvailableDevices(args[0], callingActivity);
            }catch(Exception e){
                Log.w(TAG, "Error: " + e.getLocalizedMessage());
                CaughtErrorString = e.getLocalizedMessage();
                return null;
            }
            return DeviceList;
        }

        @Override
        protected void onPostExecute(ArrayList<MobileDeviceInfo> result){
            alDevicesListener.onTaskComplete(result, CaughtErrorString);
        }
    }

}

package com.caldetix.advantagemobileticketing.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.widget.ToggleButton;

import com.caldetix.advantagemobileticketing.common.AppConstants;
import com.caldetix.advantagemobileticketing.dataobjects.ReceiptItem;

import java.util.ArrayList;
import java.util.Map;

/*
 * This Activity does the work with the barcode scanners that we support:
 * 
 * -Motorola MC-40 (scanner and MSR reader)
 * -Datalogic
 * 
 * To use this, just extend this activity.
 * 
 */

public class ScannerSupportActivity extends AdMobBaseActivity {


	/**
	 * The tag string for debugging
	 */
	private static final String TAG = "ScannerSupportActivity";

	/**
	 * The current scanned-in code.
	 */
	protected static String currentScancode = "";

	/**
	 * Flag that indicates scanner is ready to be used.
	 */
	protected static boolean scannerIsReady = true;
	
	
	/**
	 * Filter for the MC40 scanner.
	 */
	private BroadcastReceiver mc40Receiver = null ;
	private IntentFilter mc40ScannerFilter = null ;
	
	/**
	 * The activity's resources.
	 */
	protected Resources theResources;
	
	/**
	 * Error message for http or JSON errors.
	 */
		
	protected String httpOrJsonError;
	

	/**
	 * Filter for the Datalogic scanner.
	 */
	private BroadcastReceiver datalogicReceiver = null;
	private IntentFilter datalogicScannerFilter = null;

	/**
	 * Toggle button for the lookup mode.
	 */
	protected ToggleButton lookupModeToggle;

	/**
	 * Maps master GUIDs to bar codes.
	 */
	protected Map<String, String> mapMasterGUIDToBarCode;

	/**
	 * The inventory data set.
	 */
	protected ArrayList<String> inventorySource;

	/**
	 * Maps item GUIDs to their index in inventorySource.
	 */
	protected Map<String, Integer> mapItemGuidToDetailsArrayIndex;

	/**
	 * Keep all previously scanned in data
	 */
	protected ArrayList<ReceiptItem> scannedInData;

	/**
	 * Filter for the MSR reader on the Motorola MC40.
	 */
	private BroadcastReceiver msrReceiver = null;
	private IntentFilter mc40MSRFilter = null ;


	/**
	 * Indicates if the scan receiver is registered.
	 */
	protected boolean isScanRegistered = false;


	/**
	 * Called with the scanned data; subclasses override this to handle a scan.
	 * @param dataString the data string received from the scanner.
	 */
	protected void launchDataForScan(String dataString){


	}

	/**
	 * Called with the MSR track data; subclasses override this to handle a card swipe.
	 * 
	 * @param track1 the track 1 data read by the scanner.
	 * @param track2 the track 2 data read by the scanner.
	 * @param track3 the track 3 data read by the scanner.
	 */    
	protected void loadMSRGleanedData(String track1, String track2, String track3){

	}
	
	/**
	 * Hook for subclasses; does nothing here.
	 */
	protected void setToggleMode(boolean crossActivitySucks){
		
	}

	/**
	 * Override onDestroy to unregister the broadcast receiver and still
	 * call the parent() to clean up resources.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Make sure that we have unregistered our broadcast receiver so that
		// We no longer listen for the scan intent.
		unregisterTheScanReceiver();
		// Destroy our receiver and filter.
		this.mc40Receiver = null;
		this.mc40ScannerFilter = null;
		//now destroy the datalogic one
		this.datalogicReceiver = null;
		this.datalogicScannerFilter = null;
		
		//Destroy the MSR receiver.
		this.unregisterReceiver(this.msrReceiver);
		msrReceiver = null ;
		mc40MSRFilter = null ;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/* 
		 * When our intent is received store the scanner string received
		 * For our purposes in this activity we only use the DataString parameter 
		 */
		this.mc40ScannerFilter = new IntentFilter();
		this.mc40ScannerFilter.addAction(AppConstants.FILTER_ACTION_NAME_TICKETING_MC40_SCANNER);
		//We also need to add one simple category
		this.mc40ScannerFilter
		.addCategory(AppConstants.FILTER_CATEGORY_NAME_MC40_SCANNER);
		//Declare the Receiver.
		this.mc40Receiver = new BroadcastReceiver() {

			public void onReceive(Context context, Intent intent) {

				//get an actual accessible string off the barcode scanner bits
				String barcodeData = intent
						.getStringExtra(AppConstants.INTENT_EXTRA_MC40_SCAN_DATA_STRING_TAG);

				Log.i(TAG, "Scan Intent received");
				Log.i(TAG, "Scan Intent received :" + intent);

				if(scannerIsReady){
					setScannerReady(false);


					Log.i(TAG, "Scan Intent contents" + intent.describeContents());
					Log.i(TAG, "Scan Intent contents" + intent.getAction());
					Log.i(TAG, "Scan Intent contents" + intent.getCategories());
					Log.i(TAG, "Scan Intent contents" + intent.getData());
					Log.i(TAG, "Scan Intent contents" + intent.getDataString());
					Log.i(TAG, "Scan Intent contents" + intent.getExtras());

					//Now, begin the business of trying to get an item from the barcode
					getItemFromBarcode(barcodeData);
				}           
			}
		};

		/*
		 * Begin the datalogic section of the scanner receiver
		 */  

		datalogicScannerFilter = new IntentFilter();
		datalogicScannerFilter.addAction(AppConstants.FILTER_ACTION_NAME_TICKETING_DATALOGIC_SCANNER);
		datalogicScannerFilter.addCategory(AppConstants.FILTER_CATEGORY_NAME_DATALOGIC_SCANNER);
		datalogicReceiver = new BroadcastReceiver() {

			public void onReceive(Context context, Intent intent) {

				String barcodeData = intent
						.getStringExtra(AppConstants.INTENT_EXTRA_DATALOGIC_SCAN_DATA_STRING_TAG).trim();

				Log.i(TAG, "Scan Intent received");
				Log.i(TAG, "Scan Intent received :" + intent);

				if(scannerIsReady){
					setScannerReady(false);


					Log.i(TAG, "Scan Intent contents" + intent.describeContents());
					Log.i(TAG, "Scan Intent contents" + intent.getAction());
					Log.i(TAG, "Scan Intent contents" + intent.getCategories());
					Log.i(TAG, "Scan Intent contents" + intent.getData());
					Log.i(TAG, "Scan Intent contents" + intent.getDataString());
					Log.i(TAG, "Scan Intent contents" + intent.getExtras());

					//Now, begin the business of trying to get an item from the barcode
					getItemFromBarcode(barcodeData);
				}           
			}
		};
		theResources = this.getResources();

		//As always, a single variable to hold each scan
		scannedInData = new ArrayList<ReceiptItem>();

		/*
		 * Now we'll register the MSR receiver */
		this.mc40MSRFilter = new IntentFilter();
		this.mc40MSRFilter.addAction(AppConstants.FILTER_ACTION_NAME_MC40_MSR);
		this.mc40MSRFilter.addCategory(AppConstants.FILTER_CATEGORY_NAME_MC40_MSR);
		this.msrReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				int track1Error = intent.getIntExtra(AppConstants.INTENT_EXTRA_MC40_MSR_TRACK1_STATUS_TAG, -1);
				int track2Error = intent.getIntExtra(AppConstants.INTENT_EXTRA_MC40_MSR_TRACK2_STATUS_TAG, -1);
				int track3Error = intent.getIntExtra(AppConstants.INTENT_EXTRA_MC40_MSR_TRACK3_STATUS_TAG, -1);

				byte[] track1 = null;
				byte[] track2 = null;
				byte[] track3 = null;

				if(track1Error == 1){    
					track1 = (byte[]) intent.getSerializableExtra(AppConstants.INTENT_EXTRA_MC40_MSR_TRACK1_TAG);
				}

				if(track2Error == 1){
					track2 = (byte[]) intent.getSerializableExtra(AppConstants.INTENT_EXTRA_MC40_MSR_TRACK2_TAG);
				}

				if(track3Error == 1){        
					track3 = (byte[]) intent.getSerializableExtra(AppConstants.INTENT_EXTRA_MC40_MSR_TRACK3_TAG);
				}

				// take the three byte arrays from above and convert them to strings
				readMSRByteData(track1, track2, track3);
			}
		};
		
		/*
		 * Register the receiver. It is unregistered in onDestroy.
		 */

		this.registerReceiver(this.msrReceiver, this.mc40MSRFilter);

	}

	/**
	 * Registers the MC40 and Datalogic scan receivers if they are not registered yet.
	 */
	protected void registerTheScanReceiver(){

		if(isScanRegistered == false){

			Log.i(TAG, "Registering MC40 scanner");
			this.registerReceiver(this.mc40Receiver, this.mc40ScannerFilter);
			Log.i(TAG, "MC40 Scanner Registered");
			//Begin registering the Datalogic
			Log.i(TAG, "Registering Datalogic scanner");
			this.registerReceiver(this.datalogicReceiver, this.datalogicScannerFilter);
			Log.i(TAG, "Datalogic Scanner Registered");

			isScanRegistered = true;
		}
	}

	/**
	 * Converts the MSR track byte arrays to strings and passes them to loadMSRGleanedData.
	 * 
	 * @param track1 The byte array representing track 1 data on card reads.
	 * @param track2 The byte array representing track 2 data on card reads.
	 * @param track3 The byte array representing track 3 data on card reads. 
	 */
	private void readMSRByteData(byte[] track1, byte[] track2, byte[] track3){
		String t1 = null;
		String t2 = null;
		String t3 = null;

		if(track1 != null){
			t1 = asciiToString(track1);  
		}

		if(track2 != null){
			t2 = asciiToString(track2);
		}

		if(track3 != null){
			t3 = asciiToString(track3);  
		}

		// now load the data
		loadMSRGleanedData(t1, t2, t3);
	}

	/**
	 * Unregisters the MC40 and Datalogic scan receivers if they are registered.
	 */
	protected void unregisterTheScanReceiver(){
		if(isScanRegistered){

			Log.i(TAG, "Unregistering MC40 scanner");
			this.unregisterReceiver(this.mc40Receiver);
			Log.i(TAG, "Unregistering Datalogic scanner");
			this.unregisterReceiver(this.datalogicReceiver);

			//Now, set this to false
			isScanRegistered = false;
		}
	}

	/**
	 * Converts Ascii byte array to readable strings.
	 * @param ascii The byte array of ascii characters to convert.
	 * @return a String of the ascii data
	 */
	private String asciiToString(byte[] ascii){

		StringBuilder sb = new StringBuilder();
		for(int i = 0;i<ascii.length;i++){
			sb.append((char) ascii[i]);          
		}

		String dataAsString = new String(sb);
		return dataAsString;
	}

	/**
	 * Stores the scanned code and passes it on to launchDataForScan.
	 */
	protected void getItemFromBarcode(String barcodeData){
		//save the current scanned number for later, too
		currentScancode = barcodeData;

		launchDataForScan(barcodeData);
	}

	/**
	 * retrieves the {@link #scannerIsReady}
	 * @return the {@link #scannerIsReady}
	 */
	protected boolean scannerIsReady(){
		return scannerIsReady;
	}  

	/**
	 * Sets the scannerIsReady field
	 * @param scannerReady the boolean scannerisready value
	 */
	protected void setScannerReady(boolean scannerReady){
		scannerIsReady = scannerReady;
	}


	@Override
	protected void onPause() {
		super.onPause();
		unregisterTheScanReceiver();
	}

	@Override
	protected void onResume() {
		super.onResume();
		registerTheScanReceiver();
	}

}

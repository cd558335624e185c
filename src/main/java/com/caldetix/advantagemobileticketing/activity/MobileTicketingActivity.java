/*
 * Runs the ticket-scanning screen: it turns a device's up to four price slots into a grid of
 * buttons and takes a barcode or magnetic-stripe read, or a manually typed value. Each read is
 * sent either as a card info lookup or as an admission for the chosen price slot. The static
 * currentButtonChoice picks the mode for each scan: -1 after the info button is tapped, otherwise
 * a 1-based grid position. Results come back through the two listener classes, which show a green
 * or red notice with a sound, record it for the reload-last button, turn the scanner back on in
 * most paths and later call resumeGridView to rebuild the grid. Device, mode and last-result
 * fields are static, so every instance in the process shares them.
 */
package com.caldetix.advantagemobileticketing.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldetix.advantagemobileticketing.R;
import com.caldetix.advantagemobileticketing.activity.gson.response.CardInfoResult;
import com.caldetix.advantagemobileticketing.activity.gson.response.MobileDeviceInfo;
import com.caldetix.advantagemobileticketing.activity.gson.response.ProcessCardResult;
import com.caldetix.advantagemobileticketing.common.AppConstants;
import com.caldetix.advantagemobileticketing.custominterface.AsyncTaskCompleteListener;

import java.util.ArrayList;

public class MobileTicketingActivity extends ScannerSupportActivity {

	private static MobileDeviceInfo deviceInfo;
	private static final String TAG = "LoginActivity";

	protected Dialog mSplashDialog;

	/**
	 * Buttons built from the device's non-null price slots, in slot order; grid position p maps to
	 * element p-1, whose whichButton holds the slot number sent with an admission.
	 */
	private ArrayList<ButtonData> alDeviceButtonInfo;

	private LinearLayout llSuccessOrFaiureNotice;
	private GridView gvPromptsGridView;
	private TextView tvSuccessFailureMsg;

	private Dialog dialog;
	private Runnable dialogrunner;
	Handler dialogclosinghandler;

	private LayoutInflater inflater;
	private PromptsViewAdapter aGVAdapter;

	private LinearLayout llInflated;

	private ProgressDialog progressDialog;
	private ProgressDialog progressDeviceDialog;

	/**
	 * Mode shared with the grid adapter and launchDataForScan: -1 for info lookup, otherwise a
	 * 1-based grid position. Each fillInDeviceInfoUI call sets it back to 1, so the first button
	 * is selected again whenever the grid is rebuilt.
	 */
	private static int currentButtonChoice;

	/**
	 * Private preferences file that holds the last device id and the saved server path and port.
	 */
	private static final String SHARED_PREF_FILE = "am_shared_preferences";

	private SharedPreferences AMSharedPreferences;

	// this value will grab the last successful read and set it in the UI that
	// comes back to this activity
	private static CardInfoResult currentCardInfoObject;

	private CardTicketVerifyAPI ctvAPIobject;

	/**
	 * Last pass or fail shown on screen; the reload-last button replays it when no card info is
	 * stored, and showPassView and showFailView overwrite it.
	 */
	private static LastTicketReadStatus lastScanStatus;

	private static boolean ScanFuncToggle;

	private Button btnInfo;
	private Button btnManualEntry;

	/**
	 * Device whose prompts fill the grid; resumeGridView rebuilds the grid from it after each
	 * result notice, so it has to be set before any result arrives.
	 */
	private static MobileDeviceInfo currentDeviceInfo = null;

	/**
	 * Device id sent with every lookup and admission; read from shared preferences in onCreate and
	 * empty when none was saved.
	 */
	private static String chosenDeviceId = "";

	/**
	 * Set only when a manual entry result arrives; launchDataForScan clears it at its end, right
	 * after the request is started.
	 */
	private boolean bManualEntry = false;
	private boolean bFromFreshStart = true;

	// sound variable
	private SoundPool soundPool;

	private int soundIDOne;

	private int soundIDTwo;

	/**
	 * Set true once any sample finishes loading, whatever its status; the show methods play a
	 * sound only after that.
	 */
	boolean loaded = false;

	/**
	 * Playback volume as a fraction of the music stream's maximum, e.g. level 7 of 15 gives about
	 * 0.47; the show methods compute their own local copies so the volume at that moment is used.
	 */
	float actualVolume;

	float maxVolume;

	float volume;

	/**
	 * One grid cell: the price slot number 1 to 4 plus that slot's prompt and price, which
	 * together make the cell's label.
	 */
	private class ButtonData {
		public int whichButton;
		public String buttonPrompt;
		public String buttonPrice;
	}

	public class LastTicketReadStatus {
		public boolean passfail;
		public String message;
	}

	/**
	 * Swallows the back key without calling super, so the activity is not finished by it.
	 */
	public void onBackPressed() {
		// trap the backbutton being pushed.. do nothing!
		Log.d("ReceiptCompletedToServerActivity", "onBackPressed Called and trapped");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Showing dialogs are dismissed before the window goes away, and the sound pool is
		// released so its loaded samples are freed.
		if ((progressDialog != null) && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		if ((mSplashDialog != null) && mSplashDialog.isShowing()) {
			mSplashDialog.dismiss();
		}

		if (soundPool != null) {
			soundPool.release();
		}

		if (inflater != null) {
			inflater = null;
		}
	}

	/**
	 * the adapter for the prompts for button choice and price
	 */
	public class PromptsViewAdapter extends BaseAdapter {

		/**
		 * Holds the activity's own list reference; refresh swaps in a new list and triggers a
		 * redraw.
		 */
		private ArrayList<ButtonData> alButtonInfo;

		public PromptsViewAdapter(Activity activity, ArrayList<ButtonData> alPassedData) {
			alButtonInfo = alPassedData;
		}

		/**
		 * A null list gives an empty grid instead of an exception.
		 */
		public int getCount() {
			if (alButtonInfo != null) {
				return alButtonInfo.size();
			} else {
				return 0;
			}
		}

		/***
		 * Return which number was picked.. not the actual object
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Inflates a new cell on each call, labels it from the ButtonData at that index and colors
		 * it by whether it is the current choice.
		 */
		public View getView(final int selectedItem, View convertView, ViewGroup parent) {

			final PromptViewHolder viewHolder = new PromptViewHolder();

			ButtonData bdCurData = alButtonInfo.get(selectedItem);

			convertView = inflater.inflate(R.layout.receipt_item_capture_prompt_cell, null);
			viewHolder.btnButton = (Button) convertView.findViewById(R.id.btn_prompt);
			viewHolder.btnButton.setTypeface(tfBold);

			btnInfo.setTextSize(22);

			// buttonPos is the 1-based grid position; the admission sends the cell's
			// ButtonData.whichButton, the price slot it came from.
			viewHolder.buttonPos = selectedItem + 1;

			// if no prompt, put in the price
			if ((bdCurData.buttonPrompt != null) && (bdCurData.buttonPrice != null)) {
				// Both set gives the prompt, a space and the price, e.g. prompt "Adult" and price
				// "5.00" give "Adult 5.00".
				viewHolder.btnButton.setText(bdCurData.buttonPrompt + " " + bdCurData.buttonPrice);
			} else if (bdCurData.buttonPrompt != null) {
				viewHolder.btnButton.setText(bdCurData.buttonPrompt);
			} else {
				viewHolder.btnButton.setText(bdCurData.buttonPrice);
			}

			// initialize by selecting the first one
			if (selectedItem == (currentButtonChoice - 1)) {
				// Index match against currentButtonChoice - 1: choice 2 makes the second cell
				// (index 1) green; in info mode -1 the target index is -2, so every cell stays
				// gray.
				viewHolder.btnButton.setBackgroundColor(getResources().getColor(R.color.input_btn_green_background));
			} else {
				viewHolder.btnButton.setBackgroundColor(getResources().getColor(R.color.input_btn_gray_background));
			}

			convertView.setTag(viewHolder);

			// A tap leaves info mode, stores this cell's 1-based position as the choice and
			// refreshes the grid so the green highlight moves; the next scan is then sent as an
			// admission.
			viewHolder.btnButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					ActivateScanForAdmission();
					currentButtonChoice = viewHolder.buttonPos;
					aGVAdapter.refresh(alDeviceButtonInfo);
				}
			});

			return convertView;
		}

		/**
		 * Passing the same list works as a plain redraw, which is how the highlight is updated
		 * after a mode change.
		 */
		public void refresh(ArrayList<ButtonData> alSentButtonData) {
			alButtonInfo = alSentButtonData;
			notifyDataSetChanged();
		}
	}

	private class PromptViewHolder {
		Button btnButton;

		int buttonPos;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Preferences are opened first because the device id, server and port below are all read
		// from them.
		AMSharedPreferences = getSharedPreferences(SHARED_PREF_FILE, MODE_PRIVATE);

		ctvAPIobject = new CardTicketVerifyAPI();

		// get last device used from Shared Prefs
		chosenDeviceId = AMSharedPreferences.getString(AppConstants.SHARED_PREF_LAST_DEVICE_USED, "");

		// A fresh status for each created activity, so before any result the reload button would
		// replay "no message" as a fail.
		lastScanStatus = new LastTicketReadStatus();
		lastScanStatus.passfail = false;
		lastScanStatus.message = "no message";

		Intent intent = null;

		// pull the DeviceInfo that was sent with the intent
		Bundle aBundle = getIntent().getExtras();
		// Three start paths: with extras the passed device fills the screen; with no extras and no
		// saved id the splash screen opens for first setup and this method returns; with a saved
		// id the saved server and port go into AppConstants and the splash screen opens to go
		// back.
		if (aBundle != null) {
			deviceInfo = aBundle.getParcelable(AppConstants.INTENT_EXTRA_BUNDLE_ENABLE_SELECTED_DEVICE);
			currentDeviceInfo = deviceInfo;
			fillInDeviceInfoUI(deviceInfo);
		} else {
			if (chosenDeviceId.isEmpty()) {
				intent = new Intent(MobileTicketingActivity.this, SplashActivity.class);
				intent.putExtra(AppConstants.INTENT_EXTRA_TYPE_OF_FUNCTIONALITY, AppConstants.SWITCH_INITIAL_STARTUP);
				startActivity(intent);
				finish();
				return;
			} else {
				//GRAB THE AMSHARED PREFERENCE FOR SERVER AND PORT
				//AND SET THEM UP!
				AppConstants.SERVER_NAME = AMSharedPreferences.getString(AppConstants.SHARED_PREF_SERVER_PATH, "");
				AppConstants.PORT_NUM = AMSharedPreferences.getString(AppConstants.SHARED_PREF_PORT_NUM, "");
				intent = new Intent(MobileTicketingActivity.this, SplashActivity.class);
				intent.putExtra(AppConstants.INTENT_EXTRA_TYPE_OF_FUNCTIONALITY, AppConstants.GO_BACK);
				startActivity(intent);
				// No return follows on this path, so the sound setup below still runs before the
				// activity closes.
				finish();
			}
		}

		TitleBarBackButton.setVisibility(View.INVISIBLE);

		// setup sound mgmt
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Load the sound
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		// The listener is attached before the load calls so their completions reach it.
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
				loaded = true;
			}
		});

		AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		actualVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		maxVolume = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		volume = actualVolume / maxVolume;

		// Load the sounds
		soundIDOne = soundPool.load(this, R.raw.invalid, 1);
		// invalid is played by showFailView and valid by showPassView.
		soundIDTwo = soundPool.load(this, R.raw.valid, 1);
	}

	/***
	 * called after scan. Either getting card data or trying to pass through
	 * the card for admission
	 */
	protected void launchDataForScan(String barcodeOrCreditCardData) {
		String strCleaned;

		setScannerReady(true);

		// Track data framed by a leading % or ; and a trailing ? is stripped of those two
		// characters, e.g. ";123456?" becomes "123456"; anything else comes back as "bad read" and
		// the raw text is sent instead.
		strCleaned = isMSRCardDataAndValid(barcodeOrCreditCardData);

		if (strCleaned.contentEquals("bad read")) {
			strCleaned = barcodeOrCreditCardData;
		}

		// -1 selects a card info lookup; 1 to 4 selects an admission for the price slot of that
		// button position.
		if (currentButtonChoice == -1) {
			// if currentButtonChoice is -1 then it is set to get card Info only
			progressDialog = ProgressDialog.show(MobileTicketingActivity.this, "Getting Info",
					"Getting information for this card...", true, false);

			// The scanner plugin is disabled 250 ms after an info request starts; the info
			// listener turns it back on with startScannerWithDelay.
			ctvAPIobject.getCardInfo(new ScannedForInfoTaskCompleteListener(), this, AppConstants.USER_AUTH_TOKEN,
					strCleaned, chosenDeviceId, bManualEntry);

			// post a delayed task to stop the scan plugin
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					Log.i(TAG, "Calling stopScanPlugin from DataScanInfoTask WHAT!!!!!****!!!!");
					stopScanPlugin();
				}
			}, 250);

			// dismiss the dialog and stop the handler
			if (dialog != null) {
				dialog.dismiss();
				dialogclosinghandler.removeCallbacks(dialogrunner);
			}
		} else {
			// if choice > 0 then it is set to scan for admission and get pass
			// fail.
			progressDialog = ProgressDialog.show(MobileTicketingActivity.this, "Getting Admission",
					"Getting admission status ...", true, false);
			// With only price slots 2 and 3 set the list holds slots [2, 3], so choice 2 sends
			// whichButton 3; with an empty list the raw choice is sent.
			ctvAPIobject.getPassFailForAdmission(new ScannedForAdmissionTaskCompleteListener(), this,
					AppConstants.USER_AUTH_TOKEN, strCleaned, chosenDeviceId, bManualEntry,
					alDeviceButtonInfo.isEmpty() ? currentButtonChoice
							: alDeviceButtonInfo.get(currentButtonChoice - 1).whichButton);
		}

		// Cleared after the request starts, so the next read is treated as a scanner read unless
		// another manual entry comes back.
		bManualEntry = false;
	}

	/**
	 * Returns the inner text of a read that starts with % or ; and ends with ?, e.g. "%B1234?"
	 * gives "B1234" and "%?" gives an empty string; null or other input returns the literal "bad
	 * read", which launchDataForScan checks for.
	 */
	private String isMSRCardDataAndValid(String scannedData) {
		String trackPut = "bad read";

		if (scannedData != null) {
			int totLength = scannedData.length();

			if (scannedData.startsWith("%") && scannedData.endsWith("?")) {
				trackPut = scannedData.substring(1, totLength - 1);
			} else if (scannedData.startsWith(";") && scannedData.endsWith("?")) {
				trackPut = scannedData.substring(1, totLength - 1);
			}
		}
		return trackPut;
	}

	/**
	 * Rebuilds the button list from the device's four slots, skipping any slot whose price is
	 * null, and resets the choice to the first button before the grid is drawn.
	 */
	private void fillInDeviceInfoUI(final MobileDeviceInfo curDeviceInfo) {
		TitleBarText.setText(curDeviceInfo.getDescription());

		alDeviceButtonInfo = new ArrayList<ButtonData>();
		// Slots keep their own numbers when earlier ones are skipped, e.g. a device with only
		// price 3 gives one cell whose whichButton is 3.
		ButtonData bdCurData = new ButtonData();
		if (curDeviceInfo.getPrice1() != null) {
			bdCurData.whichButton = 1;
			bdCurData.buttonPrompt = curDeviceInfo.getPrompt1();
			bdCurData.buttonPrice = curDeviceInfo.getPrice1();
			alDeviceButtonInfo.add(bdCurData);
		}

		if (curDeviceInfo.getPrice2() != null) {
			bdCurData = new ButtonData();
			bdCurData.whichButton = 2;
			bdCurData.buttonPrompt = curDeviceInfo.getPrompt2();
			bdCurData.buttonPrice = curDeviceInfo.getPrice2();
			alDeviceButtonInfo.add(bdCurData);
		}

		if (curDeviceInfo.getPrice3() != null) {
			bdCurData = new ButtonData();
			bdCurData.whichButton = 3;
			bdCurData.buttonPrompt = curDeviceInfo.getPrompt3();
			bdCurData.buttonPrice = curDeviceInfo.getPrice3();
			alDeviceButtonInfo.add(bdCurData);
		}

		if (curDeviceInfo.getPrice4() != null) {
			bdCurData = new ButtonData();
			bdCurData.whichButton = 4;
			bdCurData.buttonPrompt = curDeviceInfo.getPrompt4();
			bdCurData.buttonPrice = curDeviceInfo.getPrice4();
			alDeviceButtonInfo.add(bdCurData);
		}

		currentButtonChoice = 1;

		settingAccessButton.setVisibility(View.VISIBLE);

		llOuterPortTitleBarBlock.setVisibility(View.VISIBLE);

		// want refresh button to show but back button to be not visible.
		TitleBarBackButton.setVisibility(View.INVISIBLE);

		llInnerStarboardTitleBarBlock.setVisibility(View.VISIBLE);

		// The null inflater works as a first-call flag: only the first call inflates the layout,
		// adds it to the content view, finds its views and wires every button.
		if (inflater == null) {
			inflater = getLayoutInflater();

			llInflated = (LinearLayout) inflater.inflate(R.layout.receipt_items_capture, null);
			LinearLayout.LayoutParams relParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			getContentView().addView(llInflated, relParams);

			gvPromptsGridView = (GridView) llInflated.findViewById(R.id.gv_device_prompts);
			tvSuccessFailureMsg = (TextView) llInflated.findViewById(R.id.tv_successfailuremsg);
			llSuccessOrFaiureNotice = (LinearLayout) llInflated.findViewById(R.id.ll_success_or_failure_notice);

			btnInfo = (Button) llInflated.findViewById(R.id.btn_scan_for_info);
			btnInfo.setTypeface(tfBold);
			btnInfo.setBackgroundColor(getResources().getColor(R.color.button_back_gray));

			TitleBarText.setText(curDeviceInfo.getDescription());

			btnManualEntry = (Button) llInflated.findViewById(R.id.btn_manual_entry);

			TitleBarBackButton.setVisibility(View.GONE);

			llOuterPortTitleBarBlock.setVisibility(View.INVISIBLE);

			// Reopens the last card info screen if one is stored; otherwise replays lastScanStatus
			// as a green or red notice and returns to the grid after 1 s for a pass or 3 s for a
			// fail.
			TitleBarReloadLastButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (currentCardInfoObject != null) {
						CallTheCardInfoActivity(currentCardInfoObject);
					} else {
						Handler handler3 = new Handler();
						llOuterPortTitleBarBlock.setVisibility(View.VISIBLE);
						TitleBarReloadLastButton.setVisibility(View.VISIBLE);
						if (lastScanStatus.passfail) {
							showPassView(lastScanStatus.message);
							
							handler3.postDelayed(new Runnable() {
								public void run() {
									Log.i("test", "repost result");
									resumeGridView();

								}
							}, 1000);
							
						} else {
							showFailView(lastScanStatus.message);

							handler3.postDelayed(new Runnable() {
								public void run() {
									Log.i("test", "repost result");
									resumeGridView();
								}
							}, 3000);
						}
					}
				}
			});

			// Refresh and settings both hand off to the splash screen with a different mode and
			// finish this activity; refresh also passes the current device id so that device is
			// loaded again.
			TitleBarRefreshButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(MobileTicketingActivity.this, SplashActivity.class);
					intent.putExtra(AppConstants.INTENT_EXTRA_TYPE_OF_FUNCTIONALITY, AppConstants.SWITCH_GET_SINGLE_DEVICE);
					intent.putExtra(AppConstants.INTENT_EXTRA_CURRENT_DEVICE_ID, chosenDeviceId);
					startActivity(intent);

					finish();
				}
			});

			settingAccessButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// launching the SplashScreen for the settings
					Intent intent = new Intent(MobileTicketingActivity.this, SplashActivity.class);
					intent.putExtra(AppConstants.INTENT_EXTRA_TYPE_OF_FUNCTIONALITY, AppConstants.SWITCH_RE_LOGIN);
					startActivity(intent);

					finish();
				}
			});

			// The typed value comes back through onActivityResult under RESULT_MANUAL_ENTRY.
			btnManualEntry.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MobileTicketingActivity.this, ManualEntryActivity.class);

					startActivityForResult(intent, AppConstants.RESULT_MANUAL_ENTRY);
				}
			});

			btnInfo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ActivateScanForInfo();
				}
			});

			aGVAdapter = new PromptsViewAdapter(MobileTicketingActivity.this, alDeviceButtonInfo);
			gvPromptsGridView.setAdapter(aGVAdapter);
		} else {
			// On later calls only the list changes; the views and listeners wired by the first
			// call are kept.
			aGVAdapter.refresh(alDeviceButtonInfo);
			
			//again want to COLOR this button gray since adding this btnInfo
			//code could affect the other parts of the app since btnInfo is shared
			btnInfo.setBackgroundColor(getResources().getColor(R.color.button_back_gray));
		}

	}

	/***
	 * Switches back to admission scanning.
	 */
	private void ActivateScanForAdmission() {
		// Leaves currentButtonChoice alone; callers set it themselves, or it stays -1 until
		// fillInDeviceInfoUI resets it to 1.
		ScanFuncToggle = false;
		btnInfo.setBackgroundColor(getResources().getColor(R.color.input_btn_gray_background));
	}

	/***
	 * Stores the card info and opens the card info screen.
	 */
	private void CallTheCardInfoActivity(CardInfoResult cardInfoObj) {
		// Storing it lets the reload-last button reopen this screen until showPassView or
		// showFailView clears it; switching to info mode means the next scan after returning is
		// again an info lookup.
		currentCardInfoObject = cardInfoObj;

		ActivateScanForInfo();

		Intent i = new Intent(MobileTicketingActivity.this, CardInfoActivity.class);
		i.putExtra(AppConstants.INTENT_EXTRA_CARD_INFO_NUMBER, cardInfoObj.getJsonGetCardInfoResult().getNumber());
		i.putExtra(AppConstants.INTENT_EXTRA_CARD_INFO_CUST_NAME, cardInfoObj.getJsonGetCardInfoResult().getCustName());
		i.putExtra(AppConstants.INTENT_EXTRA_CARD_INFO_BALANCE_ARRAY, cardInfoObj.getJsonGetCardInfoResult().getBalance());
		i.putExtra(AppConstants.INTENT_EXTRA_CARD_INFO_TIMEPLAYS_ARRAY, cardInfoObj.getJsonGetCardInfoResult().getTimePlays());
		i.putExtra(AppConstants.INTENT_EXTRA_CARD_PLAY_PRIVS_ARRAY, cardInfoObj.getJsonGetCardInfoResult().getPlayPrivileges());
		startActivityForResult(i, AppConstants.RESULT_CARD_INFO_VIEW);
	}

	/**
	 * called after TOP Scan for Info button is hit
	 */
	private void ActivateScanForInfo() {
		// -1 matches no grid index, so the refresh below leaves every price button gray while the
		// info button turns green.
		ScanFuncToggle = true;
		currentButtonChoice = -1;
		btnInfo.setBackgroundColor(getResources().getColor(R.color.input_btn_green_background));

		aGVAdapter.refresh(alDeviceButtonInfo);
	}

	/****
	 * this gets called when a started activity returns its result, either from
	 * ManualEntry or from CardInfoActivity
	 * 
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only RESULT_OK is handled; a cancelled manual entry or card info screen leaves the state
		// unchanged.
		if (resultCode == Activity.RESULT_OK) {

			switch (requestCode) {
			case AppConstants.RESULT_MANUAL_ENTRY:
				// Set before launchDataForScan so the request is flagged as a manual entry.
				bManualEntry = true;

				String manuEntryString = data.getStringExtra(AppConstants.INTENT_EXTRA_MANUAL_ENTRY_VALUE);

				Log.i(TAG, "Guid for item returned from Search choice is: " + manuEntryString);

				launchDataForScan(manuEntryString);
				break;
			case AppConstants.RESULT_CARD_INFO_VIEW:
				// scanner is ready again after returning from the card info
				// screen
				setScannerReady(true);
				break;
			}
		}
	}

	private void runTheFillDeviceInfo(MobileDeviceInfo curDeviceInfo) {
		fillInDeviceInfoUI(curDeviceInfo);
	}

	/**
	 * Shows a connection error dialog that sends the user back to login.
	 * @param context
	 */
	private void LogInAgainAlert(Context context) {
		// Set Custom Title
		TextView title = new TextView(context);
		// You Can Customise your Title here
		title.setTypeface(tfReg);
		title.setTextSize(22);
		title.setText("Connection Error");

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setCustomTitle(title);
		builder.setMessage(CaughtErrorString);

		builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(MobileTicketingActivity.this, LoginActivity.class);
				startActivity(intent);
				finish();
			}
		});

		AlertDialog alert = builder.create();
		alert.show();

		alert.getWindow().getAttributes();

		// update font size:
		Button okButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
		okButton.setTypeface(tfReg);
		okButton.setTextSize(14);
	}

	/**
	 * Hides the grid behind a green notice, records the pass for the reload button and clears
	 * stored card info so reload replays this notice instead of a card screen.
	 */
	@SuppressWarnings("deprecation")
	private void showPassView(String message) {
		gvPromptsGridView.setVisibility(View.GONE);

		llSuccessOrFaiureNotice.setBackgroundColor(getResources().getColor(R.color.green));

		llSuccessOrFaiureNotice.setVisibility(View.VISIBLE);
		llOuterPortTitleBarBlock.setVisibility(View.VISIBLE);

		lastScanStatus.passfail = true;
		lastScanStatus.message = message;

		currentCardInfoObject = null;

		tvSuccessFailureMsg.setText(message);
		tvSuccessFailureMsg.setVisibility(View.VISIBLE);

		AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		float actualVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		float maxVolume = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		float volume = actualVolume / maxVolume;

		// If no sample has finished loading yet, the notice shows without a sound.
		if (loaded) {
			soundPool.play(soundIDTwo, volume, volume, 1, 0, 1f);
			Log.e("Test", "Played sound");
		}
	}

	/**
	 * Broadcasts the scanner input plugin action with ENABLE_PLUGIN; stopScanPlugin sends the same
	 * action with DISABLE_PLUGIN.
	 */
	private void startScanPlugin() {
		Intent intentToEnablePlugin = new Intent();
		intentToEnablePlugin.setAction("com.motorolasolutions.emdk.datawedge.api.ACTION_SCANNERINPUTPLUGIN");
		intentToEnablePlugin.putExtra("com.motorolasolutions.emdk.datawedge.api.EXTRA_PARAMETER", "ENABLE_PLUGIN");
		sendBroadcast(intentToEnablePlugin);
	}
	
	private void stopScanPlugin() {
		Intent intentToDisablePlugin = new Intent();
		intentToDisablePlugin.setAction("com.motorolasolutions.emdk.datawedge.api.ACTION_SCANNERINPUTPLUGIN");
		intentToDisablePlugin.putExtra("com.motorolasolutions.emdk.datawedge.api.EXTRA_PARAMETER", "DISABLE_PLUGIN");
		Log.i("MobileTicketing", "about to send broadcast to disable the scan intent");
		sendBroadcast(intentToDisablePlugin);
	}

	/**
	 * Shows the failure notice with the given message and plays the invalid
	 * sound.
	 * 
	 * @param message
	 */

	@SuppressWarnings("deprecation")
	private void showFailView(String message) {
		gvPromptsGridView.setVisibility(View.GONE);

		llSuccessOrFaiureNotice.setBackgroundColor(getResources().getColor(R.color.red));

		llSuccessOrFaiureNotice.setVisibility(View.VISIBLE);
		llOuterPortTitleBarBlock.setVisibility(View.VISIBLE);

		// Recorded so the reload button replays this as a red notice.
		lastScanStatus.passfail = false;
		lastScanStatus.message = message;

		currentCardInfoObject = null;

		tvSuccessFailureMsg.setText(message);

		AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		float actualVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		float maxVolume = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		float volume = actualVolume / maxVolume;

		if (loaded) {
			soundPool.play(soundIDOne, volume, volume, 1, 0, 1f);
			Log.e("Test", "Played sound");
		}

	}

	// marks the scanner ready and re-enables the scan plugin after a short delay
	private void startScannerWithDelay() {
		setScannerReady(true);
		
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				startScanPlugin();
			}
		}, 250);
	}

	/**
	 * this is to reset the display after a few seconds of being on the correct
	 * pass/fail screen for lookup
	 */
	private void resumeGridView() {
		// Rebuilding from currentDeviceInfo also sets the choice back to the first button and
		// grays the info button, so each call ends in admission mode on grid position 1.
		fillInDeviceInfoUI(currentDeviceInfo);

		gvPromptsGridView.setVisibility(View.VISIBLE);
		llSuccessOrFaiureNotice.setVisibility(View.GONE);
	}

	/**
	 * An succes or failure from the Admission scan result
	 */
	public class ScannedForAdmissionTaskCompleteListener implements AsyncTaskCompleteListener<ProcessCardResult> {
		@Override
		public void onTaskComplete(ProcessCardResult processResultObject, String errorresult) {
			// dialog cleanup
			progressDialog.dismiss();

			Handler handler = new Handler();

			// A null result gets a fixed wireless error notice; otherwise the result's success
			// flag picks the pass or fail notice.
			if (processResultObject != null) {
				if (processResultObject.getJsonProcessDeviceScanResult().isSuccess()) {
					showPassView(processResultObject.getJsonProcessDeviceScanResult().getMessage());

					Log.i(TAG,
							"ScannedForAdmissionTaskCompleteListener ticket Success. manualEntry is: " + bManualEntry);

					// ONLY restart the plugin if the read was from the scanner
					if (!bManualEntry) {
						// turn the scanner back on in preparation for the next
						// card pass
						startScannerWithDelay();
						Log.i(TAG,
								"ScannedForAdmissionTaskCompleteListener PluginHandler STARTING! scanplugin. manualEntry is: "
										+ bManualEntry);
					}

					// A pass returns to the grid after 1 s, with the scanner already restarted for
					// scanner reads.
					Handler handler2 = new Handler();
					handler2.postDelayed(new Runnable() {
						public void run() {
							Log.i("test", "onPostExecute");

							resumeGridView();
						}
					}, 1000);

				} else {
					showFailView(processResultObject.getJsonProcessDeviceScanResult().getMessage());
					Log.i(TAG,
							"ScannedForAdmissionTaskCompleteListener in onPostExecute with ticket FAILURE. manualEntry is: "
									+ bManualEntry);

					if (!bManualEntry) {
						Log.i(TAG,
								"ScannedForAdmissionTaskCompleteListener PluginHandler STARTING! scanplugin. manualEntry is: "
										+ bManualEntry);
					}

					// On a failure the scanner is restarted only when the 3 s notice ends, whether
					// or not the entry was manual, and the grid is rebuilt in the same step.
					handler.postDelayed(new Runnable() {
						public void run() {

							Log.i(TAG, "ScannedForAdmissionTaskCompleteListener");

							// turn the scanner back on in preparation for the
							// next
							// card pass
							startScannerWithDelay();
							
							Log.i(TAG,
									"ScannedForAdmissionTaskCompleteListener PluginHandler STARTING! scanplugin. manualEntry is: "
											+ bManualEntry);

							
							resumeGridView();

						}
					}, 3000);
				}
			} else if (processResultObject == null) {
				showFailView("Error with Wireless Comm. Please try again");
				Log.i(TAG,
						"ScannedForAdmissionTaskCompleteListener in onPostExecute with ticket NULL. manualEntry is: "
								+ bManualEntry);

				// ONLY restart the plugin if the read was from the scanner
				if (!bManualEntry) {
					// turn the scanner back on in preparation for the next card
					// pass
					startScannerWithDelay();
					Log.i(TAG,
							"ScannedForAdmissionTaskCompleteListener PluginHandler STARTING! scanplugin. manualEntry is: "
									+ bManualEntry);
				}

				handler.postDelayed(new Runnable() {
					public void run() {
						Log.i(TAG, "ScannedForAdmissionTaskCompleteListener");

						resumeGridView();
					}
				}, 3000);
			}

			// After any admission result the reload-last button is shown so the notice can be
			// replayed.
			TitleBarReloadLastButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * An succes or failure with info scan. Info are details on the account and
	 * any play privileges, balance or time plays.
	 */
	public class ScannedForInfoTaskCompleteListener implements AsyncTaskCompleteListener<CardInfoResult> {

		@Override
		public void onTaskComplete(CardInfoResult cardInfoResultObject, String errorresult) {
			progressDialog.dismiss();

			// Kept in the activity-wide error string, which the failure notice below shows as its
			// message.
			CaughtErrorString = errorresult;

			// A missing card info payload counts as a failure, shown for 3 s with the error
			// string.
			if (cardInfoResultObject.getJsonGetCardInfoResult() == null) {
				Handler handler = new Handler();
				showFailView(CaughtErrorString);
				Log.i(TAG, "Turning scanner back ON!!!!!****!!!!");

				// The info request disabled the plugin, so it is turned back on here.
				startScannerWithDelay();

				handler.postDelayed(new Runnable() {
					public void run() {
						Log.i("post execute of card data", "failed" + CaughtErrorString);

						resumeGridView();
					}
				}, 3000);
			} else {
				llOuterPortTitleBarBlock.setVisibility(View.VISIBLE);
				TitleBarReloadLastButton.setVisibility(View.VISIBLE);

				// turn the scanner back on
				setScannerReady(true);
				startScannerWithDelay();

				// Leaving info mode here means the next scan is an admission once the notice
				// clears; opening the card info screen below switches back to info mode.
				ActivateScanForAdmission();

				// Data that is not a card gets only a pass or fail notice for 3 s; a card whose
				// lookup succeeds opens the card info screen.
				if (!cardInfoResultObject.getJsonGetCardInfoResult().isIsCard()) {
					final Handler handler3 = new Handler();
					llOuterPortTitleBarBlock.setVisibility(View.VISIBLE);
					TitleBarReloadLastButton.setVisibility(View.VISIBLE);
					if (cardInfoResultObject.getJsonGetCardInfoResult().isSuccess()) {
						showPassView(cardInfoResultObject.getJsonGetCardInfoResult().getMessage());
					} else {
						showFailView(cardInfoResultObject.getJsonGetCardInfoResult().getMessage());
					}

					
					handler3.postDelayed(new Runnable() {
						public void run() {
							Log.i("Getting card information in handler turning scanner back ON!", "onPostExecute");

							resumeGridView();
						}
					}, 3000);
				} else {

					if (!cardInfoResultObject.getJsonGetCardInfoResult().isSuccess()) {
						Log.i("TAG", "NEED TO ADD FOR IF CARDINFO is FAILURE!!!");
					} else {
						CallTheCardInfoActivity(cardInfoResultObject);
					}
				}
			}
		}
	}

}

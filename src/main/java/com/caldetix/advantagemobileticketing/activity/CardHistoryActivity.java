/*
 * Shows the transaction history of one card whose number arrives as an intent extra. onCreate
 * builds the title bar and list and loads two sounds. It then shows a progress dialog and asks
 * CardTicketVerifyAPI for the history, with HistoryRetrievalTaskCompleteListener as the callback.
 * If the callback gets no history payload, it shows a red notice with the result code, plays the
 * invalid sound once loading has finished, and closes the screen three seconds later. Otherwise
 * HistoryDataAdapter fills the list, and tapping a row opens HistoryDetailsActivity with that
 * row's CardHistory.
 */
package com.caldetix.advantagemobileticketing.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.caldetix.advantagemobileticketing.R;
import com.caldetix.advantagemobileticketing.activity.gson.response.CardHistory;
import com.caldetix.advantagemobileticketing.activity.gson.response.CardHistoryResponseResult;
import com.caldetix.advantagemobileticketing.common.AppConstants;
import com.caldetix.advantagemobileticketing.custominterface.AsyncTaskCompleteListener;

import java.util.ArrayList;

public class CardHistoryActivity extends AdMobBaseActivity 
{
	private static final String TAG = "CardHistoryActivity";
	private CardTicketVerifyAPI ctvAPIobject;
	private LinearLayout llInflated;
	private LayoutInflater inflater;
	private ListView historyList;
	private String cardNumber;
	private HistoryDataAdapter hdAdapter;
	/**
	 * Separate from the base class's private dialog; set in onCreate and dismissed by the callback
	 * and by onDestroy.
	 */
	private ProgressDialog progressDialog;
	private TextView tvSuccessFailureMsg;
	private LinearLayout llSuccessOrFaiureNotice;
	private SoundPool soundPool;
	/**
	 * volume is the music stream's current level divided by its maximum, a 0 to 1 value passed to
	 * SoundPool.play.
	 */
	float actualVolume, maxVolume, volume;
	/**
	 * Becomes true when the first sample finishes loading, whatever its status; showFailView plays
	 * a sound only after that.
	 */
	boolean loaded = false;
	private int soundIDOne;
	private int soundIDTwo;

	@Override
	protected void onDestroy() {
		// Make sure to dismiss the dialog box so as not to get the
		// error of having a dialog box leak
		super.onDestroy();
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// Frees the loaded samples; the pool cannot be used after this.
		soundPool.release();
	}



    @Override
    public void onBackPressed() {
    	// Only finishes, so the screen underneath is shown again.
    	finish();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Create service instant here
		ctvAPIobject = new CardTicketVerifyAPI();

		// Card number passed in by the caller
		cardNumber = this.getIntent().getStringExtra(AppConstants.INTENT_EXTRA_CARD_NUM_FOR_HISTORY);

		TitleBarText.setText(getString(R.string.history_title));
		llOuterPortTitleBarBlock.setVisibility(View.VISIBLE);
		llInnerStarboardTitleBarBlock.setVisibility(View.INVISIBLE);
		llOuterStarboardTitleBarBlock.setVisibility(View.INVISIBLE);

		// RESETS THE LAYOUT FOR THIS PARTICULAR ACTIVITY's LAYOUT!
		inflater = getLayoutInflater();
		// Inflated without a parent and added to the base content area so it fills that area.
		llInflated = (LinearLayout) inflater.inflate(R.layout.card_history, null);
		getContentView().addView(llInflated, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		
		// Views used to show a failure notice
		llSuccessOrFaiureNotice = (LinearLayout) llInflated.findViewById(R.id.ll_success_or_failure_notice);
		tvSuccessFailureMsg = (TextView) llInflated.findViewById(R.id.tv_successfailuremsg);

		TitleBarBackButton.setVisibility(View.VISIBLE);
		TitleBarReloadLastButton.setVisibility(View.GONE);

		historyList = (ListView) llInflated.findViewById(R.id.lv_history);

		// Sets up the on click listener during creation
		historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The tag set in getView carries this row's CardHistory, which must be Parcelable
				// to go into the bundle.
				HistoryViewholder hVwh = (HistoryViewholder) view.getTag();
				CardHistory objCardHistory = hVwh.objCardHistory;
				
				Intent intent = new Intent(CardHistoryActivity.this, HistoryDetailsActivity.class);
				
		        Bundle bundle = new Bundle();		        
		        bundle.putParcelable(AppConstants.INTENT_EXTRA_BUNDLE_HISTORY_INFO, objCardHistory);
		        intent.putExtras(bundle);
				
				CardHistoryActivity.this.startActivity(intent);
			}

		});

		// Called to simulate the triggering of the back button
		TitleBarBackButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View bv) {
				CardHistoryActivity.this.finish();
			}
		});
		
		// Sounds
		//---------------------- start ---------------------------//
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		// The listener fires once per sample; either of the two loads flips loaded.
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId,int status) {
				loaded = true;
			}
		});
		AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		actualVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		maxVolume = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// For example, level 7 of a maximum 15 gives about 0.47.
		volume = actualVolume / maxVolume;
		// Load the sound
		soundIDOne = soundPool.load(this, R.raw.invalid, 1);
		soundIDTwo = soundPool.load(this, R.raw.valid, 1);
		//----------------------- end ----------------------------//

		// Helps us connect our adapter to its data source
		hdAdapter = new HistoryDataAdapter(this, null);
		// The adapter is created empty, so the list shows no rows until the history arrives.
		historyList.setAdapter(hdAdapter);
		
		// Create and show the dialog
		progressDialog = ProgressDialog.show(this, "Getting History", "Getting history for this card...", true, false);
		
		// Fetches the history for cardNumber; the callback handles both success and failure.
		ctvAPIobject.getHistoryData(new HistoryRetrievalTaskCompleteListener(), this, cardNumber, false, 0, 50);
	}

	public class HistoryRetrievalTaskCompleteListener implements AsyncTaskCompleteListener<CardHistoryResponseResult> {

		@Override
		public void onTaskComplete(CardHistoryResponseResult result, final String resultCode) {
			// Dismis the dialog
			progressDialog.dismiss();
			
			// A null payload counts as failure, and resultCode is then shown as the message.
			if(result.getJsonGetCardHistoryResult() == null){
				// The Handler binds to the thread running this callback; the 3000 ms delay leaves
				// the notice readable before finish.
				Handler handler = new Handler();
				showFailView(resultCode);
				handler.postDelayed(new Runnable() {
				    public void run() {
				    	Log.i("post execute of card data", "failed" + AdMobBaseActivity.CaughtErrorString);
				    	finish();
				    }
				}, 3000);
			}else{
				Log.w(TAG, "Device selected:" + result);
				ArrayList<CardHistory> arrHistory = result.getJsonGetCardHistoryResult().getHistory();

				// Replaces the list with the fetched entries and redraws it.
				hdAdapter.refresh(arrHistory);
			}
		}
		
	}

	public class HistoryDataAdapter extends BaseAdapter {

		private ArrayList<CardHistory> alAdapterHistoryInfo;

		public HistoryDataAdapter(Activity context,
				ArrayList<CardHistory> aryCardHistory) {
			super();
			this.alAdapterHistoryInfo = aryCardHistory;
		}

		@Override
		public int getCount() {
			if (alAdapterHistoryInfo != null)
				return alAdapterHistoryInfo.size();
			else
				return 0;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View vi = convertView;
			CardHistory ch = alAdapterHistoryInfo.get(position);

			HistoryViewholder holder = new HistoryViewholder();
			// Each row is inflated afresh: the label shows the description and the value column
			// shows the amount.
			vi = inflater.inflate(R.layout.history_list_cell, null);

			// Get references to the individual UI components in each TableRow
			holder.tvLabel = (TextView) vi.findViewById(R.id.tv_card_history_list_cell_label);
			holder.tvLabel.setText(ch.getDescription());

			holder.tvHistoryListItemValue = (TextView) vi.findViewById(R.id.tv_cardinfo_list_cell_argument);
			holder.tvHistoryListItemValue.setText(ch.getAmount());

			// Keeping the CardHistory in the holder lets the click listener open the details
			// without a lookup by position.
			holder.objCardHistory = ch;

			vi.setTag(holder);

			return vi;
		}

		public void refresh(ArrayList<CardHistory> alAdapterCardHistoryInfo) {
			this.alAdapterHistoryInfo = alAdapterCardHistoryInfo;
			notifyDataSetChanged();
		}

	}

	class HistoryViewholder {
		// initialize the variables contained and we must call findViewbyID in
		// the actual inflated xml so the refs are actually in the xml!

		public TextView tvLabel;
		public TextView tvHistoryListItemValue;

		public CardHistory objCardHistory;
	}
	
	/**
	 * Hides the list, turns the notice red with resultCode as its text, then plays the invalid
	 * sound.
	 */
	private void showFailView(String resultCode){
		this.historyList.setVisibility(View.GONE);
		this.llSuccessOrFaiureNotice.setBackgroundColor(this.getResources().getColor(R.color.red));
		this.llSuccessOrFaiureNotice.setVisibility(View.VISIBLE);
		this.llOuterPortTitleBarBlock.setVisibility(View.VISIBLE);
		this.tvSuccessFailureMsg.setText(resultCode);
		
		AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
	    // Volume is recomputed here, so a level change since onCreate is honoured; for example, 5
	    // of 15 plays at about 0.33.
	    float actualVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	    float maxVolume = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	    float volume = actualVolume / maxVolume;
	    // Is the sound loaded already?
	    if (loaded) {
	        soundPool.play(soundIDOne, volume, volume, 1, 0, 1f);
	        Log.e("Test", "Played sound");
	    }
		
	}
	

}

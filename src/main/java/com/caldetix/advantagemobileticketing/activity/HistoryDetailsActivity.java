/*
 * Shows one card-history entry in a read-only detail screen. The entry arrives as a parcelable
 * CardHistory in the launching intent's extras. onCreate inflates the detail layout into the base
 * activity's content area and sets the shared title bar so only the back control is active. It
 * then fills the text views from the entry's getters and hides the value and amount rows when the
 * entry has no value description. Both the title-bar back button and the device back key just
 * finish the activity, returning to the screen that launched it.
 */
package com.caldetix.advantagemobileticketing.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldetix.advantagemobileticketing.R;
import com.caldetix.advantagemobileticketing.activity.gson.response.CardHistory;
import com.caldetix.advantagemobileticketing.common.AppConstants;

public class HistoryDetailsActivity extends AdMobBaseActivity {
	
	private CardHistory historyDetails;
	private LinearLayout llInflated;
	private LayoutInflater inflater;
	
	private LinearLayout llAmount, llValue;
	
	private TextView tvDescription, tvType, tvDate, tvTime, tvDivision, tvValue, tvAmount;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle objectExtras = getIntent().getExtras();
		
		// Without extras nothing is inflated or bound, so the screen shows only the base layout
		// with its unchanged title bar.
		if(objectExtras != null){
			historyDetails = objectExtras.getParcelable(AppConstants.INTENT_EXTRA_BUNDLE_HISTORY_INFO);
			inflater = getLayoutInflater();
			// Inflated with a null parent, so its layout params come from the explicit
			// LayoutParams passed to addView on the next line.
			llInflated = (LinearLayout) inflater.inflate(R.layout.history_values_list, null);
			getContentView().addView(llInflated, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			
			TitleBarText.setText(getString(R.string.history_detail_title));
			
			// INVISIBLE, unlike GONE, keeps these blocks taking up space, so the title text stays
			// where the bar layout puts it.
			llOuterStarboardTitleBarBlock.setVisibility(View.INVISIBLE);
			llInnerStarboardTitleBarBlock.setVisibility(View.INVISIBLE);
			llOuterPortTitleBarBlock.setVisibility(View.VISIBLE);
			TitleBarBackButton.setVisibility(View.VISIBLE);
			TitleBarReloadLastButton.setVisibility(View.GONE);
			
			tvDescription = (TextView) llInflated.findViewById(R.id.tv_description);
			tvType = (TextView) llInflated.findViewById(R.id.tv_type);			
			tvDate = (TextView) llInflated.findViewById(R.id.tv_date);
			tvTime = (TextView) llInflated.findViewById(R.id.tv_time);
			tvDivision = (TextView) llInflated.findViewById(R.id.tv_division);
			
			llAmount = (LinearLayout) llInflated.findViewById(R.id.ll_amount_block);
			llValue = (LinearLayout) llInflated.findViewById(R.id.ll_value_block);
			
			tvValue = (TextView) llInflated.findViewById(R.id.tv_value);
			tvAmount = (TextView) llInflated.findViewById(R.id.tv_amount);
			
			// Each getter's result goes straight into its view, with no formatting applied here.
			tvDescription.setText(historyDetails.getDescription());
			tvType.setText(historyDetails.getTransType());
			tvDate.setText(historyDetails.getTransDate());
			tvTime.setText(historyDetails.getTransTime());
			tvDivision.setText(historyDetails.getDivision());
			
			//the value and amount blocks are shown or hidden together, depending on the value description
			if(historyDetails.getValueDescrition() ==  null){
				llAmount.setVisibility(View.GONE);
				llValue.setVisibility(View.GONE);
			}else{
				tvValue.setText(historyDetails.getValueDescrition());
				tvAmount.setText(historyDetails.getAmount());
			}
			
			TitleBarBackButton.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					 finish();
				}
			});
		}
	}

	/**
	 * Matches the title-bar back button, so both ways out behave the same.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

}

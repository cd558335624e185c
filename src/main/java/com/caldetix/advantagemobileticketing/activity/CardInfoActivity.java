/*
 * Shows a card's number, customer name and three lists (balances, timeplays and play privileges)
 * that arrive as intent extras, inside a scroll view added to the base activity's content view.
 * onCreate reads the extras, inflates card_info and binds its views. For each non-empty list it
 * attaches an adapter, fills it through refresh, then stretches the list view to the full height
 * of its rows so the outer scroll view does the scrolling. A missing or empty balance or privilege
 * list hides its whole block, while an empty timeplays list hides only its label. The three inner
 * adapters share the activity's inflater and typeface fields to build their rows; the history
 * button opens CardHistoryActivity for the same card, and both back paths return RESULT_OK.
 */
package com.caldetix.advantagemobileticketing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.caldetix.advantagemobileticketing.R;
import com.caldetix.advantagemobileticketing.activity.gson.response.Balance;
import com.caldetix.advantagemobileticketing.activity.gson.response.PlayPrivileges;
import com.caldetix.advantagemobileticketing.activity.gson.response.Timeplays;
import com.caldetix.advantagemobileticketing.common.AppConstants;

import java.util.ArrayList;

public class CardInfoActivity extends AdMobBaseActivity{

	// Card info data passed in through the intent
	private String 					cardNumber;
	private String 					customerName;
	
	private ArrayList<Balance> 			cardInfoBalance;
	private ArrayList<Timeplays> 		cardInfoTimeplays;
	private ArrayList<PlayPrivileges>  	cardInfoPlayPrivileges;
	
	// inflated layout views
	private LayoutInflater 	inflater;
	private ScrollView 		llInflated;

	private Button 			btnHistory;
	
	private LinearLayout	llBalanceBlock,
							llTimePlaysBlock,
							llPrivilegesBlock;
	
	private TextView 		tvCardNumber,
							tvCustomerName,
							tvBalanceInfoLabel,
							tvPrivilegesLabel,
							tvTimePlaysLabel;
	
	private ListView 		lvBalance,
							lvTimePlays,
							lvPrivileges;
	
	private CardInfoBalanceViewAdapter cibvAdapter;
	private TimePlaysViewAdapter tpvAdapter;
	private PlayPrivilegesAdapter ppAdapter;	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent i = getIntent();
		cardNumber 	= i.getStringExtra(AppConstants.INTENT_EXTRA_CARD_INFO_NUMBER);
		customerName 	= i.getStringExtra(AppConstants.INTENT_EXTRA_CARD_INFO_CUST_NAME);
		
		// The casts are unchecked and assume the caller put each extra as a serializable ArrayList
		// of the matching type; an absent extra gives null, which the size checks below treat as
		// empty.
		cardInfoBalance 		= (ArrayList<Balance>) i.getSerializableExtra(AppConstants.INTENT_EXTRA_CARD_INFO_BALANCE_ARRAY);
		cardInfoTimeplays 		= (ArrayList<Timeplays>) i.getSerializableExtra(AppConstants.INTENT_EXTRA_CARD_INFO_TIMEPLAYS_ARRAY);
		cardInfoPlayPrivileges 	= (ArrayList<PlayPrivileges>) i.getSerializableExtra(AppConstants.INTENT_EXTRA_CARD_PLAY_PRIVS_ARRAY);
		
		TitleBarText.setText(getString(R.string.info_title));
		// Must be assigned before any adapter is attached, because every adapter's getView
		// inflates its rows with this inflater.
		inflater = getLayoutInflater();
		
		llInnerStarboardTitleBarBlock.setVisibility(View.INVISIBLE);
		llOuterStarboardTitleBarBlock.setVisibility(View.INVISIBLE);
		
		// inflate the layout
		llInflated 	= (ScrollView) inflater.inflate(R.layout.card_info, null);
		getContentView().addView(llInflated, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		tvCardNumber 		= (TextView) llInflated.findViewById(R.id.tv_card_number);
		tvCustomerName 		= (TextView) llInflated.findViewById(R.id.tv_customer_name);

		TitleBarBackButton.setVisibility(View.VISIBLE);
		TitleBarReloadLastButton.setVisibility(View.GONE);

		// When an extra is absent the text view keeps whatever text the card_info layout gives it.
		if (cardNumber != null)
		{
			tvCardNumber.setText(cardNumber);
		}
		if (customerName != null)
		{
			tvCustomerName.setText(customerName);
		}
		
		llBalanceBlock			= (LinearLayout) llInflated.findViewById(R.id.ll_balance_block);
		tvBalanceInfoLabel 		= (TextView) llInflated.findViewById(R.id.tv_balance_info_label);
		tvBalanceInfoLabel.setTypeface(tfBold);
		lvBalance 				= (ListView) llInflated.findViewById(R.id.lv_card_info_balance);
		
		llTimePlaysBlock		= (LinearLayout) llInflated.findViewById(R.id.ll_timeplays_block);
		tvTimePlaysLabel 		= (TextView) llInflated.findViewById(R.id.tv_timeplays_label);
		lvTimePlays 			= (ListView) llInflated.findViewById(R.id.lv_card_info_timeplays);
		
		llPrivilegesBlock		= (LinearLayout) llInflated.findViewById(R.id.ll_playprivileges_block);
		tvPrivilegesLabel 		= (TextView) llInflated.findViewById(R.id.tv_playprivileges_label);
		lvPrivileges 			= (ListView) llInflated.findViewById(R.id.lv_card_info_playprivileges);
		
		btnHistory 				= (Button) llInflated.findViewById(R.id.btn_history);
		
		if (cardInfoBalance != null && cardInfoBalance.size() != 0)
		{
			// The adapter starts with no data, so getCount is 0 until refresh supplies the list.
			// The order matters: the adapter must be attached before the height pass, which reads
			// listView.getAdapter() and returns early when it is null.
			cibvAdapter = 					new CardInfoBalanceViewAdapter(this, null);
			lvBalance.setAdapter(cibvAdapter);
			cibvAdapter.refresh(cardInfoBalance);
			setListViewHeightBasedOnChildren(lvBalance);
		}
		else
		{
			llBalanceBlock.setVisibility(View.GONE);
		}
		
		if (cardInfoTimeplays != null && cardInfoTimeplays.size() != 0)
		{
			tpvAdapter = 					new TimePlaysViewAdapter(this, null);
			lvTimePlays.setAdapter(tpvAdapter);
			tpvAdapter.refresh(cardInfoTimeplays);
			setListViewHeightBasedOnChildren(lvTimePlays);
		}
		else
		{
			// Only the label is hidden; the timeplays list view stays in the layout with no
			// adapter, so it shows no rows.
			tvTimePlaysLabel.setVisibility(View.GONE);
		}
		
		if (cardInfoPlayPrivileges != null && cardInfoPlayPrivileges.size() != 0)
		{
			ppAdapter = 					new PlayPrivilegesAdapter(this, null);
			lvPrivileges.setAdapter(ppAdapter);
			ppAdapter.refresh(cardInfoPlayPrivileges);
			setListViewHeightBasedOnChildren(lvPrivileges);
		}
		else
		{
			llPrivilegesBlock.setVisibility(View.GONE);
		}
		
		
		btnHistory.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent i  = new Intent(CardInfoActivity.this, CardHistoryActivity.class);
				// cardNumber is passed on unchanged, including null when the card number extra was
				// absent.
				i.putExtra(AppConstants.INTENT_EXTRA_CARD_NUM_FOR_HISTORY, cardNumber);
				startActivity(i);
			}
		});

		TitleBarBackButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// The title bar back button and the system back key both end the screen with
				// RESULT_OK.
				setResult(RESULT_OK);
				finish();				
			}
		});
		
	}
	
	@Override
	public void onBackPressed() {
		setResult(RESULT_OK);
		finish();
	}
	
	

	/**** Sizes a list view to the total height of its rows ****/
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		// Without an adapter there are no rows to measure, so the list view's height is left
		// unchanged.
		ListAdapter listAdapter = listView.getAdapter(); 
		if (listAdapter == null) {
			// pre-condition
			return;
		}

		int totalHeight = 0;
		View item = null;
		// With UNSPECIFIED mode the width is only a hint, so each row is measured at its own
		// preferred size rather than being forced to the list's width.
		int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
		for (int i = 0; i < listAdapter.getCount(); i++) {
			// The previous row is offered back as the recycled view, but the adapters in this
			// class ignore it and inflate a fresh row on each call.
			item = listAdapter.getView(i, item, listView);
			if (i == 0)
			{
				// Only row 0 gets explicit layout params here; every other row is measured with
				// the params it was inflated with.
				item.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			item.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
			totalHeight += item.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Sums the row heights plus one divider between each pair of rows; for example, three rows
		// of 60px with a 2px divider give 180 + 2 × 2 = 184px. Callers run this only after
		// checking that the list is non-empty, so count − 1 is never negative there.
		params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
		// Asks for a new layout pass so that the changed height takes effect.
		listView.requestLayout();
	}
	
	/****************** list view adapter & viewholder for Balance Info ******************/
	public class CardInfoBalanceViewAdapter extends BaseAdapter{
		
		/**
		 * Holds the caller's list itself, with no copy, so later changes to that list show up on
		 * the next redraw.
		 */
		private ArrayList<Balance> alAdapterBalanceInfo;

		public CardInfoBalanceViewAdapter(Activity a, ArrayList<Balance> inBalances) {
			alAdapterBalanceInfo = inBalances;
		}
		
		public void refresh(ArrayList<Balance> input) {
			// Replaces the backing list and calls notifyDataSetChanged so the list view asks for
			// its count and rows again.
			alAdapterBalanceInfo = input;
			notifyDataSetChanged();
		}

		public int getCount() {
			if (alAdapterBalanceInfo != null)
				return alAdapterBalanceInfo.size();
			return 0;
		}

		public Object getItem(int position) {
			// Returns the position rather than the Balance element; the list data is reached only
			// through the backing list inside getView.
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View v, ViewGroup parent) {
			// A null backing list is safe in getCount but would fail here; the list view only asks
			// for positions below getCount, which keeps this lookup in range.
			Balance data = alAdapterBalanceInfo.get(position);
			GenericViewholder holder;
			
			holder = new GenericViewholder();
			// The recycled view v is discarded and a new card_info_cell is inflated for every row,
			// so the holder is never reused.
			v = inflater.inflate(R.layout.card_info_cell, null);
			
			holder.tvBalance 		= (TextView) v.findViewById(R.id.tv_cardinfo_list_cell_balance);
			holder.tvBalance.setTypeface(tfReg);
			// Only the balance rows fill the balance text view; the timeplays and privilege rows
			// use the same cell layout but leave it as the layout defines it.
			holder.tvBalance.setText(data.getBalance());
			
			holder.tvDescription	= (TextView) v.findViewById(R.id.tv_cardinfo_list_cell_generic_name);
			holder.tvDescription.setTypeface(tfBold);
			holder.tvDescription.setText(data.getDescription());
			
			return v;
		}
	}
	
	/****************** list view adapter for timeplays Info ******************/
	public class TimePlaysViewAdapter extends BaseAdapter{
		
		private ArrayList<Timeplays> alAdapterTimeplaysInfo;

		public TimePlaysViewAdapter(Activity a, ArrayList<Timeplays> inTimeplays) {
			alAdapterTimeplaysInfo = inTimeplays;
		}
		
		public void refresh(ArrayList<Timeplays> input) {
			alAdapterTimeplaysInfo = input;
			notifyDataSetChanged();
		}

		public int getCount() {
			if (alAdapterTimeplaysInfo != null)
				return alAdapterTimeplaysInfo.size();
			return 0;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View v, ViewGroup parent) {
			Timeplays data = alAdapterTimeplaysInfo.get(position);
			GenericViewholder holder;
			
			holder = new GenericViewholder();
			// Uses the same cell layout as the balance rows but sets only the description, in
			// bold.
			v = inflater.inflate(R.layout.card_info_cell, null);
			
			holder.tvDescription 			= (TextView) v.findViewById(R.id.tv_cardinfo_list_cell_generic_name);
			holder.tvDescription.setTypeface(tfBold);
			holder.tvDescription.setText(data.getDescription());
			return v;
		}
	}
	
	/****************** list view adapter for playPrivileges Info ******************/
	public class PlayPrivilegesAdapter extends BaseAdapter{
		
		private ArrayList<PlayPrivileges> alAdapterPlayPrivilegesInfo;

		public PlayPrivilegesAdapter(Activity a, ArrayList<PlayPrivileges> privileges) {
			alAdapterPlayPrivilegesInfo = privileges;
		}
		
		public void refresh(ArrayList<PlayPrivileges> input) {
			alAdapterPlayPrivilegesInfo = input;
			notifyDataSetChanged();
		}

		public int getCount() {
			if (alAdapterPlayPrivilegesInfo != null)
				return alAdapterPlayPrivilegesInfo.size();
			return 0;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View v, ViewGroup parent) {
			PlayPrivileges data = alAdapterPlayPrivilegesInfo.get(position);
			GenericViewholder holder;
			
			holder = new GenericViewholder();
			// Like the other adapters, this inflates a new cell on every call instead of reusing
			// v.
			v = inflater.inflate(R.layout.card_info_cell, null);
			
			holder.tvDescription 			= (TextView) v.findViewById(R.id.tv_cardinfo_list_cell_generic_name);
			holder.tvDescription.setTypeface(tfBold);
			holder.tvDescription.setText(data.getDescription());
			
			v.setTag(holder);
			return v;
		}
	}
	
	/**view holder for generic balance info **/
	class GenericViewholder{
		/**
		 * tvBalance is filled only by the balance adapter; tvDescription is filled by all three
		 * adapters.
		 */
		public TextView tvBalance;
		public TextView tvDescription;
	}
	
}

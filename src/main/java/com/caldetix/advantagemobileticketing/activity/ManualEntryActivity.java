/*
 * Lets the user type ticket or card data by hand and returns it to the caller. onCreate sets up
 * the title bar, inflates the entry form into the base content view and wires three controls. The
 * enter button returns the typed text under INTENT_EXTRA_MANUAL_ENTRY_VALUE with RESULT_OK. The
 * back key and the title-bar back button return RESULT_CANCELED with no data. A toggle switches
 * the keyboard between phone-style digits and plain text, starting in digit mode.
 */
package com.caldetix.advantagemobileticketing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.caldetix.advantagemobileticketing.R;
import com.caldetix.advantagemobileticketing.common.AppConstants;

public class ManualEntryActivity extends AdMobBaseActivity {

	private LayoutInflater inflater;
	private LinearLayout llInflated;
	
	private Button btnManualEnter;
	
	private EditText etInputString;
	private ToggleButton tbNumericToggle;

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed(){
		// An explicit cancel result lets the caller tell a back-out apart from a submitted entry.
		setResult(RESULT_CANCELED);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		

		TitleBarBackButton.setVisibility(View.VISIBLE);
		TitleBarReloadLastButton.setVisibility(View.INVISIBLE);

		llOuterStarboardTitleBarBlock.setVisibility(View.INVISIBLE);
		llInnerStarboardTitleBarBlock.setVisibility(View.INVISIBLE);
		TitleBarText.setText(getString(R.string.manual_entry_title));

		inflater = this.getLayoutInflater();
		llInflated = (LinearLayout) inflater.inflate(R.layout.manual_entry, null);
		getContentView().addView(llInflated, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		btnManualEnter = (Button) llInflated.findViewById(R.id.btn_enter_manual_info);
		etInputString = (EditText) llInflated.findViewById(R.id.et_ticket_card_data);
		tbNumericToggle = (ToggleButton) llInflated.findViewById(R.id.toggle_button_numeric);

		TitleBarBackButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});

		btnManualEnter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {								
				// Whatever is in the field is returned, including an empty string; no validation
				// happens here.
				String manualString = etInputString.getText().toString();
				Intent resultIntent = new Intent();
				resultIntent.putExtra(AppConstants.INTENT_EXTRA_MANUAL_ENTRY_VALUE, manualString);
				
				setResult(RESULT_OK, resultIntent);
				finish();
			}
		});
		
		tbNumericToggle.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {				
				// isChecked is read after the click has flipped the toggle, so it gives the new
				// state. Checked gives the phone keypad and unchecked the full text keyboard.
				if(tbNumericToggle.isChecked()){
					etInputString.setInputType(InputType.TYPE_CLASS_PHONE);
				}else{
					etInputString.setInputType(InputType.TYPE_CLASS_TEXT);
				}
			}
		});
		
		//start in numeric mode
		etInputString.setInputType(InputType.TYPE_CLASS_PHONE);
		// setChecked does not fire the click listener, so the input type set just above is not
		// overridden, and the toggle and field start out consistent.
		tbNumericToggle.setChecked(true);
	}
}

/*
 * Shows the reason for a fatal crash, passed as a string extra in the launching intent, on a
 * standalone screen. Confirming finishes this screen and starts LoginActivity in its place.
 */
package com.caldetix.advantagemobileticketing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.caldetix.advantagemobileticketing.R;
import com.caldetix.advantagemobileticketing.common.AppConstants;

public class MobInvUnscheduledExitActivity extends Activity {
	
    private String crashLitany;
    private TextView crashInfo;
    private Button exitButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		crashLitany = this.getIntent().getStringExtra(AppConstants.INTENT_EXTRA_REASON_FOR_FATAL_CRASH);
		setContentView(R.layout.unscheduled_exit);
		
		crashInfo = (TextView) this.findViewById(R.id.tv_crash_reason_and_explanation);
		exitButton = (Button) this.findViewById(R.id.btn_confirm_exit);
		
		crashInfo.setText(crashLitany);
		
		exitButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// finish() only marks the activity to close, so startActivity still runs and the
				// login screen replaces this one.
				finish();
				Intent intentOne = new Intent(MobInvUnscheduledExitActivity.this, LoginActivity.class);
				startActivity(intentOne);
				
			}
		});
		
	}
}

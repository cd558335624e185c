/*
 * Lists the mobile devices passed in by the caller and lets the user pick one. The list arrives as
 * a serializable intent extra and goes to AvailableDevicesViewAdapter, which builds one row per
 * device and tags it with a DeviceViewholder. Tapping a row saves that device's ID in shared
 * preferences as the last device used, returns it to the caller as the result and finishes. Back,
 * from the system key or the title bar button, instead opens SplashActivity in re-login mode and
 * finishes.
 */
package com.caldetix.advantagemobileticketing.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.caldetix.advantagemobileticketing.R;
import com.caldetix.advantagemobileticketing.activity.gson.response.MobileDeviceInfo;
import com.caldetix.advantagemobileticketing.common.AppConstants;

import java.util.ArrayList;

public class AvailableDevicesActivity extends AdMobBaseActivity 
{

    private LinearLayout llInflated;
    private LayoutInflater inflater;
    private ArrayList<MobileDeviceInfo> alAvailableDevicess;
    private AvailableDevicesViewAdapter advAdapter;
    private ListView availableDevicesList;
    /**
     * Private preferences file that keeps the last chosen device ID.
     */
    private SharedPreferences AMSharedPreferences;


    
    @Override
    protected void onDestroy()
    {
    	super.onDestroy();
    }
    
    @Override
    public void onBackPressed() 
    {
    	// No result is set on this path, so a caller waiting for a chosen device receives
    	// RESULT_CANCELED.
    	Intent data = new Intent(this, SplashActivity.class);
    	data.putExtra(AppConstants.INTENT_EXTRA_TYPE_OF_FUNCTIONALITY, AppConstants.SWITCH_RE_LOGIN);
    	data.putExtra(AppConstants.INTENT_EXTRA_BACK_BUTTON_VISIBILITY, false);
		
    	data.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    	data.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	this.startActivity(data);
    	// Passing 0 for both the enter and exit animation switches off the transition for this
    	// change of screen.
    	overridePendingTransition(0, 0);
    	
    		finish();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        AMSharedPreferences = this.getSharedPreferences(AppConstants.SHARED_PREF_AM, Context.MODE_PRIVATE);
        
        Intent intent = this.getIntent();
        // Unchecked cast; if the extra is missing, the list is null and the adapter shows no rows.
        this.alAvailableDevicess = (ArrayList<MobileDeviceInfo>) intent.getSerializableExtra(AppConstants.INTENT_EXTRA_AVAILABLE_ATTRACTIONS);
        inflater = getLayoutInflater();
        // Inflated without a parent, then added to the base content area with MATCH_PARENT so it
        // fills that area.
        llInflated = (LinearLayout) inflater.inflate(R.layout.device_list, null);
        this.getContentView().addView(llInflated, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		
        
        TitleBarText.setText(getString(R.string.get_device));
		llOuterStarboardTitleBarBlock.setVisibility(View.INVISIBLE);
		llInnerStarboardTitleBarBlock.setVisibility(View.INVISIBLE);
		llOuterPortTitleBarBlock.setVisibility(View.VISIBLE);
        
		//we must get a reference for the list view
        availableDevicesList = (ListView) llInflated.findViewById(R.id.lv_available_devices);
        
    	TitleBarBackButton.setVisibility(View.VISIBLE);
		TitleBarReloadLastButton.setVisibility(View.GONE);
		
		//Called to simulate the triggering of the back button
		TitleBarBackButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View bv) {
				Intent data = new Intent(AvailableDevicesActivity.this, SplashActivity.class);
		    	data.putExtra(AppConstants.INTENT_EXTRA_TYPE_OF_FUNCTIONALITY, AppConstants.SWITCH_RE_LOGIN);
		    	data.putExtra(AppConstants.INTENT_EXTRA_BACK_BUTTON_VISIBILITY, false);
		    	AvailableDevicesActivity.this.startActivity(data);
		    	AvailableDevicesActivity.this.finish();
				
			}
		});
        
        //Sets up the on click listener during creation
        availableDevicesList.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

			@Override
			public void onItemClick(AdapterView<?> parent, View myView, int posOfClickedItem,
					long id) {
				// The tag is the holder built in getView; the device ID comes from it rather than
				// from the position.
				DeviceViewholder caVwh = (DeviceViewholder) myView.getTag();
				//Set this device as the last device queried through sharedpreferences
		        SharedPreferences.Editor edit = AMSharedPreferences.edit();
		    	edit.putString(AppConstants.SHARED_PREF_LAST_DEVICE_USED, caVwh.MobileDeviceID);
		    	// commit writes synchronously, so the saved ID is stored before the result is
		    	// returned.
		    	edit.commit();
				
				
				//Return the chosen device to the caller
		        Intent resultIntent = new Intent();
		        resultIntent.putExtra(AppConstants.INTENT_EXTRA_CHOSEN_DEVICE, caVwh.MobileDeviceID);
				// A caller that started this screen for a result gets RESULT_OK with the ID under
				// INTENT_EXTRA_CHOSEN_DEVICE.
				setResult(RESULT_OK, resultIntent);
				finish();
				
				
			}
        	
        });
        
        //Helps us connect our adapter to its data source
        advAdapter = new AvailableDevicesViewAdapter(this, null);
        // The adapter starts with null data, so getCount returns 0 until refresh supplies the
        // list.
        availableDevicesList.setAdapter(advAdapter);
        
        // refresh the data in the adapter
        advAdapter.refresh(this.alAvailableDevicess);
    }
        
    /**
     * getItem and getItemId both return the position itself, not the device at that position.
     */
    public class AvailableDevicesViewAdapter extends BaseAdapter {
        
    	
    	private ArrayList<MobileDeviceInfo> alAdapterAvailableDevicesInfo;
    	
    	public AvailableDevicesViewAdapter(Activity context, ArrayList<MobileDeviceInfo> AvailableDevicesInfo) {
            super();
            this.alAdapterAvailableDevicesInfo = AvailableDevicesInfo;
        }
        
        @Override
        public int getCount() {
            if (alAdapterAvailableDevicesInfo != null) return alAdapterAvailableDevicesInfo.size();
            else return 0;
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
            // Every call inflates a new row and holder and replaces convertView, so each row
            // always reflects the device at this position.
            MobileDeviceInfo mdi = alAdapterAvailableDevicesInfo.get(position);
            
            DeviceViewholder holder = new DeviceViewholder();
            vi = inflater.inflate(R.layout.main_device_list_cell, null);

            holder.tvDeviceSelection = (TextView) vi.findViewById(R.id.tv_device_type);
			holder.tvDeviceSelection.setTypeface(tfReg);// sets the typeface of the text
            
            String deviceDesc = mdi.getDescription();
            // The ID kept in the holder is what the click listener saves and returns.
            holder.MobileDeviceID = mdi.getMobileDeviceId();
            holder.tvDeviceSelection.setText(deviceDesc);
            holder.MobileDeviceDescription = deviceDesc;

            vi.setTag(holder);

            return vi;
        }
        
        public void refresh(ArrayList<MobileDeviceInfo> AvailableDevicesInfo) {
            // Keeps a reference to the given list and redraws; passing null empties the list view.
            this.alAdapterAvailableDevicesInfo = AvailableDevicesInfo;
            notifyDataSetChanged();
        }
        
    }
	
    /**
     * Per-row data attached to each row view as its tag, so the click listener can read the device
     * ID.
     */
    class DeviceViewholder
	{
		// initialize the variables contained and we must call findViewbyID in the actual inflated xml so the refs are actually in the xml!
		TextView tvDeviceSelection;
		String MobileDeviceID;
		String MobileDeviceDescription;
	}
	

    
}

/*
 * Shows a dashboard of seven image tiles and sends each tap to a list screen. onCreate starts the
 * StartApp slider and an ad, binds the tiles and registers this activity as their one click
 * listener. onClick compares the tapped view with each field. The first tile opens
 * Viedio_list_Activity directly with a fixed id and title; the other six open MainActivity with a
 * URL that make_service_url builds for category 526.
 */
package com.solnelia.bilaltube;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import selvira.bilal.app.R;

public class DashBorad_Activity extends Activity implements OnClickListener
{
	/**
	 * Set in onCreate. onClick matches taps to these fields by reference, so each must be the same
	 * view that received setOnClickListener(this).
	 */
	ImageView imgv_1,imgv_2,imgv_3,imgv_4,imgv_5,imgv_7,imgv_radio;
	private StartAppAd startAppAd ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		StartAppSDK.init(getApplicationContext(),"YOUR_STARTAPP_APP_ID", "true");
		StartAppSDK.init(this,"YOUR_STARTAPP_DEV_ID", "YOUR_STARTAPP_APP_ID", true);
		setContentView(R.layout.dash_borad_activity);
		StartAppAd.showSlider(this);
		startAppAd = new StartAppAd(this);
		startAppAd.loadAd();
		imgv_1=findViewById(R.id.imgv_1);
		imgv_2=findViewById(R.id.imgv_2);
		imgv_3=findViewById(R.id.imgv_3);
		imgv_4=findViewById(R.id.imgv_4);
		imgv_5=findViewById(R.id.imgv_5);
		imgv_radio=findViewById(R.id.imgv_radio);
		imgv_7=findViewById(R.id.imgv_7);
		
		imgv_1.setOnClickListener(this);
		imgv_2.setOnClickListener(this);
		imgv_3.setOnClickListener(this);
		imgv_4.setOnClickListener(this);
		imgv_5.setOnClickListener(this);
		imgv_radio.setOnClickListener(this);
		imgv_7.setOnClickListener(this);
		
		
	}
	
	
	
	/**
	 * The checks are separate ifs, not else-ifs, but the seven views are distinct, so at most one
	 * branch runs per tap.
	 */
	@Override
	public void onClick(View v) {
		
		if(v==imgv_1)
		{
			// Viedio_list_Activity reads the id extra to build its request and the name extra as
			// its title.
			Intent i = new Intent(DashBorad_Activity.this,Viedio_list_Activity.class);
	    	i.putExtra("id","609");
	    	i.putExtra("name", "ALIF RADIO");
			
			startActivity(i);
		}
		if(v==imgv_2) {
			Intent i = new Intent(DashBorad_Activity.this,MainActivity.class);
			i.putExtra("url", make_service_url("526"));
			startActivity(i);
		}
		if(v==imgv_3) {
			Intent i = new Intent(DashBorad_Activity.this,MainActivity.class);
			i.putExtra("url", make_service_url("526"));
			startActivity(i);
		}
		if(v==imgv_4) {
			Intent i = new Intent(DashBorad_Activity.this,MainActivity.class);
			i.putExtra("url", make_service_url("526"));
			startActivity(i);
		}
		if(v==imgv_5) {
			Intent i = new Intent(DashBorad_Activity.this,MainActivity.class);
			i.putExtra("url", make_service_url("526"));
			startActivity(i);
			}
		if(v==imgv_radio) {
			Intent i = new Intent(DashBorad_Activity.this,MainActivity.class);
			i.putExtra("url", make_service_url("526"));
			startActivity(i);
		}
		if(v==imgv_7) {
			Intent i = new Intent(DashBorad_Activity.this,MainActivity.class);
			i.putExtra("url", make_service_url("526"));
			startActivity(i);
			}
	}
	
	/**
	 * Appends a query to the Webservice_url string resource with no separator. The value "all"
	 * asks for every category, and any other id asks for one category; for example, "526" gives
	 * Webservice_url + "do=get_selected_category&cat_id=526". The id goes in unencoded.
	 */
	private String make_service_url(String id)
    {
    	String url;
    	if (id.equals("all"))
    	{
    		url=getResources().getString(R.string.Webservice_url)+"do=get_all_category";
    	}
    	else
    	{
    		url=getResources().getString(R.string.Webservice_url)+"do=get_selected_category"+"&cat_id="+id;
    	}
    	
    	return url;
    	
    }
	
}

/*
 * Loads a category feed from the URL in the "url" extra, lists the sub-categories it holds and
 * opens Viedio_list_Activity for the tapped one. onCreate sets up the progress dialog and StartApp
 * ads. It also sets up an AdMob interstitial that reloads after each failure or close, and a
 * CountDownTimer whose ticks load and show that interstitial. It fetches the feed with Volley only
 * if ConnectionDetector reports a connection, and shows an alert otherwise. The success listener
 * parses the response twice, once with Gson for typed objects and once with org.json to walk the
 * raw arrays. onDestroy cancels the timer and stops the queue.
 */
package com.solnelia.bilaltube;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.solnelia.bilaltube.adpter.Main_category_adapter;
import com.solnelia.bilaltube.adpter.Sub_category_adapter;
import com.solnelia.bilaltube.util.ConnectionDetector;

import selvira.bilal.app.R;

import prirotia.radio.bilalapp_gson.Main_category_gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends Activity
{

	ListView list;
	Sub_category_adapter sub_obj_Adapter;
	Main_category_adapter obj_Adapter;
	String url;
	List<Main_category_gson.Fetched_data> obj_Fetched_data;
	/**
	 * This is the list the ListView shows. The response listener sets it, and item clicks read it
	 * again, so a click position indexes into it.
	 */
	List<Main_category_gson.Sub_category> obj_Sub_category;
	ProgressDialog Dialog;
	TextView subcategory_title;
	ConnectionDetector cd;
	CounterClass mtimer;
	InterstitialAd interstitial;
	AdRequest adRequest;
	RequestQueue queue;
	private StartAppAd startAppAd ;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		StartAppSDK.init(getApplicationContext(),"YOUR_STARTAPP_APP_ID", "true");
		StartAppSDK.init(this,"YOUR_STARTAPP_DEV_ID", "YOUR_STARTAPP_APP_ID", true);
		setContentView(R.layout.activity_main);
		
		subcategory_title=findViewById(R.id.tv_subcategory_title);
		subcategory_title.setVisibility(View.GONE);
		
		Dialog = new ProgressDialog(this);
		Dialog.setCancelable(false);
		Dialog.setMessage("Loading...");
		
		list=findViewById(R.id.listView1);
		// This is the only source of the request URL. DashBorad_Activity supplies it through
		// make_service_url.
		url=getIntent().getStringExtra("url");
		
		cd=new ConnectionDetector(this);
		StartAppAd.showSlider(this);
		startAppAd = new StartAppAd(this);
		startAppAd.loadAd();
		adRequest = new AdRequest.Builder().build();
	       interstitial = new InterstitialAd(this);
	       interstitial.setAdUnitId(getResources().getString(R.string.adUnitId_intersitial));
	       interstitial.loadAd(adRequest);
	       // A new load is queued after each failure and after each close, so the next show() call
	       // has a fresh ad request behind it.
	       interstitial.setAdListener(new AdListener()
	    	{
	    	    public void onAdLoaded()
	    	    {
	    	    }

	    	    public void onAdFailedToLoad(int errorCode)
	    	    {
	    	    	adRequest = new AdRequest.Builder().build();
	    	        interstitial.loadAd(adRequest);
	    	    }

	    	    public void onAdClosed()
	    	    {
	    	    	adRequest = new AdRequest.Builder().build();
	    	        interstitial.loadAd(adRequest);
	    	    }
	    	});
	     // The timer runs for 100000000 ms (about 27.8 hours) and ticks every 60000 ms.
	     // CountDownTimer ticks once right at start, so the first interstitial attempt comes
	     // immediately and then about once a minute.
	     mtimer = new CounterClass(100000000,60000);
	     mtimer.start();
	     adRequest = new AdRequest.Builder().build();
	     interstitial.loadAd(adRequest);
		
		// On the offline branch, queue stays null, which is why onDestroy checks it before
		// stopping.
		if(cd.isConnectingToInternet())
		{
			Get_Main_category_list();
		}
		else
		{
			cd.show_alert("No Interenet Connection", "Problem in loading data. Please check your interenet connection.");
		}
	}
	
	private void Get_Main_category_list()
	{
		Dialog.show();
		// The queue is kept in a field so that onDestroy can stop it.
		queue = Volley.newRequestQueue(this);
		Log.i("main_category", url);
		StringRequest myReq = new StringRequest(Method.GET,url ,
				Get_Main_category_list_ReqSuccessListener(),
				Get_Main_category_list_ReqErrorListener());

		// Add the request to the queue
		queue.add(myReq);
    }
	
	private Response.ErrorListener Get_Main_category_list_ReqErrorListener() 
	  {
	    return new Response.ErrorListener() 
	    {
	      @Override
	      public void onErrorResponse(VolleyError error) 
	      {
	    	  Dialog.dismiss();
	    	  Toast.makeText(MainActivity.this, "Problem in loading data.", Toast.LENGTH_LONG).show();
	    	  Log.i("Volly err", ""+error.getLocalizedMessage());
	          error.printStackTrace();
	      }
	    };
	  }
	  
	  private Response.Listener<String> Get_Main_category_list_ReqSuccessListener() 
	  {
	    return new Response.Listener<String>() 
	    {
	      @Override
	      public void onResponse(String response) 
	      {
	    	  Dialog.dismiss();
	    	  Log.i("main_category", response);
	    	  try 
	    	  {
					Gson gson = new GsonBuilder().create();
					Main_category_gson obj_main_cat = gson.fromJson(response, Main_category_gson.class);
					
					Log.i("responce code",obj_main_cat.ResponseCode);
				
					// Any code other than "1" counts as no data. A missing ResponseCode throws,
					// and the catch shows the same toast.
					if (obj_main_cat.ResponseCode.equals("1")) 
					{
						obj_Fetched_data=obj_main_cat.Fetched_data;
						// The raw JSON is parsed again only to see each entry's Sub_category
						// length. The inner loop assigns the same typed list once per element, so
						// obj_Sub_category ends up as the list of the last entry whose array is
						// non-empty. For example, entries with 3, 0 and 0 items leave the first
						// entry's list. A missing Sub_category key throws JSONException and goes
						// to the catch.
						JSONArray jsonArray= new JSONObject(response).getJSONArray("Fetched_data");
						for(int index=0;index<jsonArray.length();index++)
						{
							JSONObject jsonObject = jsonArray.getJSONObject(index);
							JSONArray subcatearray=jsonObject.getJSONArray("Sub_category");
							Log.i("sub category array", ""+subcatearray);
							for (int j=0; j<subcatearray.length(); j++)
							{
								obj_Sub_category= obj_Fetched_data.get(index).Sub_category;
							}
						}
						
						// If no entry has sub-categories, obj_Sub_category is still null when it
						// reaches the adapter.
						sub_obj_Adapter= new Sub_category_adapter( MainActivity.this, obj_Sub_category);
						list.setAdapter(sub_obj_Adapter);
						list.setOnItemClickListener(new AdapterView.OnItemClickListener() 
						{
							@Override
							public void onItemClick(AdapterView<?> parent, View view,int position, long id) 
							{					
								
								// position indexes obj_Sub_category directly, because this
								// ListView gets no header or footer.
								Intent i = new Intent(MainActivity.this,Viedio_list_Activity.class);
								i.putExtra("id",obj_Sub_category.get(position).id);
				            	i.putExtra("name", obj_Sub_category.get(position).name);
								startActivity(i);
							}
						});

					} 
					else 
					{
						Toast.makeText(MainActivity.this, "No Data Available", Toast.LENGTH_LONG).show();
					}
				} 
	    	  catch (Exception e) 
	    	  {
					Toast.makeText(MainActivity.this, "No Data Available", Toast.LENGTH_LONG).show();
					Log.e("json parser error", ""+e.toString());
					e.printStackTrace();
				}
	        
	      }
	    };
	  }

	@Override
	protected void onDestroy()
	{
		mtimer.cancel();
		// queue is null when the offline branch skipped Get_Main_category_list.
		if (queue != null)
		{
			queue.stop();
		}
		super.onDestroy();
	}

	 public class CounterClass extends CountDownTimer
		{
			public CounterClass(long millisInFuture, long countDownInterval)
			{
				super(millisInFuture, countDownInterval);
			}

			@Override
			public void onFinish() 
			{
							
			}

			@SuppressLint("NewApi")
			@Override
			public void onTick(long millisUntilFinished) 
			{
				Log.e("ontick", "ontickcall");
				// Each tick starts a new load with the last built adRequest and then calls show(),
				// which displays only an ad that has already finished loading.
				interstitial.loadAd(adRequest);
				interstitial.show();
			}
		}
	
}

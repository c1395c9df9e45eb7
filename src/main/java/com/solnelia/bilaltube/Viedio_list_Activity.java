/*
 * Lists one category's videos in pages fetched with Volley and opens Viedio_play_Activity for the
 * tapped video. onCreate reads the category id and title from the intent, loads an interstitial,
 * adds a Load More footer button and requests page current_page. The first response replaces
 * Video_List and the adapter. Each Load More click shows the interstitial, requests the next page
 * and appends its items, then rebuilds the adapter and restores the scroll position.
 */
package com.solnelia.bilaltube;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solnelia.bilaltube.adpter.Viedio_Adapter;

import selvira.bilal.app.R;

import prirotia.radio.bilalapp_gson.viedio_gson;

import java.util.List;

public class Viedio_list_Activity extends Activity 
{
	ListView Viedio_list;
	Viedio_Adapter obj_Adapter;
	/**
	 * This stays null until a first page succeeds. Load More appends into this same list.
	 */
	List<viedio_gson.Video_List> Video_List;
	String id;
	TextView subcategory_title;
	ProgressDialog Dialog;
	InterstitialAd interstitial;
	RequestQueue queue;
	/**
	 * 1-based. loadMoreListView increments it before its request, so the first Load More asks for
	 * page 2; a failed Load More request steps it back, so that page is asked for again.
	 */
	int current_page=1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		
		subcategory_title=findViewById(R.id.tv_subcategory_title);
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(R.string.adUnitId_intersitial));
		interstitial.loadAd(new AdRequest.Builder().build());
		
		Intent i=getIntent();
		id=i.getStringExtra("id");
		String name=i.getStringExtra("name");
		subcategory_title.setText(name);
		
		Dialog = new ProgressDialog(this);
		Dialog.setCancelable(false);
		Dialog.setMessage("Loading...");
		
		Viedio_list=findViewById(R.id.listView1);
        
        Button btnLoadMore = new Button(this);
        btnLoadMore.setText("Load More");
        Viedio_list.addFooterView(btnLoadMore);
        
        // This call creates queue, which loadMoreListView reuses and onDestroy stops, so it must
        // run in onCreate before either of them.
        Get_Video_List();
               
        
        /**
         * Listening to Load More button click event
         * */
        btnLoadMore.setOnClickListener(new View.OnClickListener() 
        {
         
            @Override
            public void onClick(View v) 
            {
            	interstitial.show();
                loadMoreListView();
            }
        });
			
	}

	
		private void Get_Video_List()
		{
			Dialog.show();
			queue = Volley.newRequestQueue(this);
			// For example, id "616" and page 1 give Webservice_url +
			// "do=get_video_data&category_id=616&page=1". The id goes in unencoded.
			String url=getResources().getString(R.string.Webservice_url)+"do=get_video_data"+"&category_id="+id+"&page="+current_page;
			Log.i("video list url", url);
			StringRequest myReq = new StringRequest(Method.GET,url ,
					Get_Video_List_ReqSuccessListener(),
					Get_Video_List_ReqErrorListener());
	
			// Add the request to the queue
			queue.add(myReq);
	    }
		
		private Response.ErrorListener Get_Video_List_ReqErrorListener() 
		  {
		    return new Response.ErrorListener() 
		    {
		      @Override
		      public void onErrorResponse(VolleyError error) 
		      {
		    	  Dialog.dismiss();
		    	  Toast.makeText(Viedio_list_Activity.this, "Problem in loading data.", Toast.LENGTH_LONG).show();
		    	  Log.i("Volly err", ""+error.getLocalizedMessage());
		          error.printStackTrace();
		      }
		    };
		  }
		  
		  private Response.Listener<String> Get_Video_List_ReqSuccessListener() 
		  {
		    return new Response.Listener<String>() 
		    {
		      @Override
		      public void onResponse(String response) 
		      {
		    	  Dialog.dismiss();
		    	  Log.i("vedio list", response);
		    	  try 
		    	  {
						Gson gson = new GsonBuilder().create();
						viedio_gson obj_viedio_gson = gson.fromJson(response, viedio_gson.class);
						
						Log.i("responce code",obj_viedio_gson.ResponseCode);
					
						// Any other code leaves Video_List unchanged, so a failed first load
						// leaves it null.
						if (obj_viedio_gson.ResponseCode.equals("1")) 
						{
							Video_List = obj_viedio_gson.Video_List;
							obj_Adapter= new Viedio_Adapter(Viedio_list_Activity.this, Video_List);
							Viedio_list.setAdapter(obj_Adapter);
							Viedio_list.setOnItemClickListener(new AdapterView.OnItemClickListener() 
							{
								@Override
								public void onItemClick(AdapterView<?> parent, View view,int position, long id) 
								{					
									
									Intent i = new Intent(Viedio_list_Activity.this,Viedio_play_Activity.class);
									// position indexes Video_List directly, because the list has
									// no header views and the footer sits after the last video.
									i.putExtra("selected_video_data", Video_List.get(position));
									startActivity(i);
								}
							});
							

						} 
						else 
						{
							Toast.makeText(Viedio_list_Activity.this, "No Data Available", Toast.LENGTH_LONG).show();
						}
					} 
		    	  catch (Exception e) 
		    	  {
						Toast.makeText(Viedio_list_Activity.this, "No Data Available", Toast.LENGTH_LONG).show();
						Log.e("json parser error", ""+e.toString());
						e.printStackTrace();
					}
		        
		      }
		    };
		  }
		  
		  private void loadMoreListView()
		  {
			 
		      // The page advances before the request; its error listener steps it back.
		      current_page++;

				Dialog.show();
				String url=getResources().getString(R.string.Webservice_url)+"do=get_video_data"+"&category_id="+id+"&page="+current_page;
				Log.i("video list url", url);
				StringRequest myReq = new StringRequest(Method.GET,url ,
						loadMoreListView_ReqSuccessListener(),
						loadMoreListView_ReqErrorListener());
		
				// Add the request to the queue
				queue.add(myReq);
		    	
		    
		  }
		  
		  private Response.ErrorListener loadMoreListView_ReqErrorListener() 
		  {
		    return new Response.ErrorListener() 
		    {
		      @Override
		      public void onErrorResponse(VolleyError error) 
		      {
		    	  current_page--;
		    	  Dialog.dismiss();
		    	  Toast.makeText(Viedio_list_Activity.this, "Problem in loading data.", Toast.LENGTH_LONG).show();
		    	  Log.i("Volly err", ""+error.getLocalizedMessage());
		          error.printStackTrace();
		      }
		    };
		  }
		  
		  private Response.Listener<String> loadMoreListView_ReqSuccessListener() 
		  {
		    return new Response.Listener<String>() 
		    {
		      @Override
		      public void onResponse(String response) 
		      {
		    	  Dialog.dismiss();
		    	  Log.i("vedio list", response);
		    	  try 
		    	  {
						Gson gson = new GsonBuilder().create();
						viedio_gson obj_viedio_gson = gson.fromJson(response, viedio_gson.class);
						
						Log.i("responce code",obj_viedio_gson.ResponseCode);
					
						if (obj_viedio_gson.ResponseCode.equals("1")) 
						{
							// If the first page never loaded, Video_List is null here, and the
							// resulting NullPointerException ends in the No Data Available toast.
							Video_List.addAll( obj_viedio_gson.Video_List);
							// Setting a new adapter resets the scroll, so the first visible row is
							// saved and restored one row further down. For example, row 12 at the
							// top before the load gives row 13 at the top after it.
							int currentPosition = Viedio_list.getFirstVisiblePosition();
							obj_Adapter= new Viedio_Adapter(Viedio_list_Activity.this, Video_List);
							Viedio_list.setAdapter(obj_Adapter);
							Viedio_list.setSelectionFromTop(currentPosition+1, 0);
							Viedio_list.setOnItemClickListener(new AdapterView.OnItemClickListener() 
							{
								@Override
								public void onItemClick(AdapterView<?> parent, View view,int position, long id) 
								{					
									// Unlike the listener set after the first page, this one shows
									// the interstitial before each play. Which behaviour is active
									// depends on whether any Load More has succeeded.
									interstitial.show();
									Intent i = new Intent(Viedio_list_Activity.this,Viedio_play_Activity.class);
									i.putExtra("selected_video_data", Video_List.get(position));
									startActivity(i);
								}
							});
							

						} 
						else 
						{
							// Here and in the catch below, current_page stays advanced, so the
							// next Load More asks for the page after it.
							Toast.makeText(Viedio_list_Activity.this, "No Data Available", Toast.LENGTH_LONG).show();
						}
					} 
		    	  catch (Exception e) 
		    	  {
						Toast.makeText(Viedio_list_Activity.this, "No Data Available", Toast.LENGTH_LONG).show();
						Log.e("json parser error", ""+e.toString());
						e.printStackTrace();
					}
		        
		      }
		    };
		  }

		@Override
		protected void onDestroy()
		{
			// queue is never null here, because onCreate always calls Get_Video_List.
			queue.stop();
			super.onDestroy();
		}
}

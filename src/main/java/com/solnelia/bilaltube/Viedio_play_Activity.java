/*
 * onCreate does everything once, in an order the platform needs: the title bar is dropped before
 * setContentView, since window features are rejected once content is set, and JavaScript is
 * enabled before the load so the embed page's player can run.
 */
package com.solnelia.bilaltube;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import prirotia.radio.bilalapp_gson.viedio_gson;

/**
 * Plays the video passed as "selected_video_data" in the embed player page of its yt_id.
 */
public class Viedio_play_Activity extends Activity
{
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		viedio_gson.Video_List video = (viedio_gson.Video_List) getIntent().getSerializableExtra("selected_video_data");
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		setContentView(webView);
		webView.loadUrl("https://www.youtube.com/embed/" + video.yt_id);
	}
}

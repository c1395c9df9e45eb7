/*
 * Both checks and alerts use the caller's context: isConnectingToInternet asks the connectivity
 * service for the active network, and show_alert builds a dialog with a bare OK button on that
 * context, so an Activity is needed there.
 */
package com.solnelia.bilaltube.util;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network, and shows the alert when it has none.
 */
public class ConnectionDetector
{
	/**
	 * Base of relative thumbnail paths: the thumbs folder of the app's web service (see
	 * Webservice_url).
	 */
	public static String video_thumb_relative_path = "http://localhost:8089/thumbs/";

	Context context;

	public ConnectionDetector(Context context)
	{
		this.context = context;
	}

	public boolean isConnectingToInternet()
	{
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		// No active network comes back as null and counts as offline.
		return info != null && info.isConnected();
	}

	public void show_alert(String title, String message)
	{
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton("OK", null)
				.show();
	}
}

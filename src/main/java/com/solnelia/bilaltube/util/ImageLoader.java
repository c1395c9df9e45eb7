/*
 * Puts downloaded bitmaps on image views through one Volley queue shared by every instance and
 * built on the application context, so the static field holds no activity.
 */
package com.solnelia.bilaltube.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;

/**
 * Downloads an image and sets it on an ImageView.
 */
public class ImageLoader
{
	/** One queue for the whole app: each new adapter makes a new ImageLoader. */
	static RequestQueue queue;

	public ImageLoader(Context context)
	{
		if (queue == null)
		{
			queue = Volley.newRequestQueue(context.getApplicationContext());
		}
	}

	/**
	 * A recycled list row may be given another url before the first download ends, so the image
	 * is set only while the view still waits for this url.
	 */
	public void DisplayImage(final String url, final ImageView imageView)
	{
		imageView.setTag(url);
		// Cleared at once so a reused row shows no stale picture while it waits.
		imageView.setImageDrawable(null);
		// Widths and heights of 0 keep the decoded size; RGB_565 uses two bytes a pixel and has no
		// alpha.
		queue.add(new ImageRequest(url, new Response.Listener<Bitmap>()
		{
			@Override
			public void onResponse(Bitmap bitmap)
			{
				if (url.equals(imageView.getTag()))
				{
					imageView.setImageBitmap(bitmap);
				}
			}
		}, 0, 0, Bitmap.Config.RGB_565, new Response.ErrorListener()
		{
			@Override
			public void onErrorResponse(VolleyError error)
			{
				error.printStackTrace();
			}
		}));
	}
}

/*
 * Binds a list of parsed video records to the rows of a list view, showing each record's title,
 * view count and thumbnail. getView reuses recycled rows through a ViewHolder kept in each row's
 * tag, so child views are looked up only when a row is first inflated. One ImageLoader, created
 * with the adapter, loads every thumbnail, and a relative thumbnail path gets the
 * ConnectionDetector base path put in front before loading.
 */
package com.solnelia.bilaltube.adpter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnelia.bilaltube.Viedio_list_Activity;
import com.solnelia.bilaltube.util.ConnectionDetector;
import com.solnelia.bilaltube.util.ImageLoader;

import selvira.bilal.app.R;

import prirotia.radio.bilalapp_gson.viedio_gson;

import java.util.List;

/**
 * Backs a list view with one row per video; positions index straight into video_list, which must
 * not be null.
 */
public class Viedio_Adapter extends BaseAdapter {

	Context context;
	public ImageLoader imageLoader;
	List<viedio_gson.Video_List> video_list;
	LayoutInflater l_inflater;

	public Viedio_Adapter(Viedio_list_Activity context,List<viedio_gson.Video_List> video_list) {
		this.context = context;
		this.video_list=video_list;
		l_inflater = LayoutInflater.from(context);
		imageLoader = new ImageLoader(context);

	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// A null convertView means there is no row to recycle, so a new row is inflated and its
		// child views are found once and cached in the tag.
		if (convertView == null) {

			holder = new ViewHolder();
			convertView = l_inflater.inflate(R.layout.bilal_video_list_row, null);
			holder.txtTitle = convertView
					.findViewById(R.id.tv_video_title);
			holder.txtViews = convertView
					.findViewById(R.id.tv_video_total_view);
		
			holder.image_event=convertView
					.findViewById(R.id.image_event);

			convertView.setTag(holder);
		} else {

			// Rows built by this adapter are tagged at inflation, so the cast holds for recycled
			// rows.
			holder = (ViewHolder) convertView.getTag();
			
		}

			Log.i("name", video_list.get(position).video_title);
			Log.i("view", video_list.get(position).yt_views);
			holder.txtTitle.setText(video_list.get(position).video_title);
			holder.txtViews.setText(video_list.get(position).yt_views);
			// Relative thumbnail paths are served from the app's own server
			if(!video_list.get(position).yt_thumb.startsWith("http")){
				String thumb_path= ConnectionDetector.video_thumb_relative_path+video_list.get(position).yt_thumb;
				Log.e("load thumb from bilal server",thumb_path);
			imageLoader.DisplayImage(thumb_path,
					holder.image_event);
			}
			else{
				imageLoader.DisplayImage(video_list.get(position).yt_thumb,
						holder.image_event);
			}
		
		 return convertView;
	}
	
	

@Override
public int getCount() {
	
	return video_list.size();
		
}




	@Override
	public Object getItem(int position) {
	
		return video_list.get(position);
	}



	@Override
	public long getItemId(int position) {
	
		// Row ids are positions, so an item's id changes when items before it are added or
		// removed.
		return position;
	}



	public static class ViewHolder {
		TextView txtTitle,txtViews;
		ImageView image_event;
		
	}

}

/*
 * Maps each entry of the given sub-category list to one row of the platform's single-line text
 * layout, showing its name; item ids are simply positions, and the adapter reads the very list it
 * was handed, not a copy.
 */
package com.solnelia.bilaltube.adpter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnelia.bilaltube.MainActivity;

import prirotia.radio.bilalapp_gson.Main_category_gson;

import java.util.List;

/**
 * Backs a list view with one row per sub-category, showing its name.
 */
public class Sub_category_adapter extends BaseAdapter {

	List<Main_category_gson.Sub_category> subcategory;
	LayoutInflater l_inflater;

	public Sub_category_adapter(MainActivity context, List<Main_category_gson.Sub_category> sub_category) {
		this.subcategory = sub_category;
		l_inflater = LayoutInflater.from(context);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is, since setting the text below is all a row needs.
		if (convertView == null) {
			convertView = l_inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView.findViewById(android.R.id.text1)).setText(subcategory.get(position).name);
		return convertView;
	}

	@Override
	public int getCount() {
		return subcategory.size();
	}

	@Override
	public Object getItem(int position) {
		return subcategory.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}

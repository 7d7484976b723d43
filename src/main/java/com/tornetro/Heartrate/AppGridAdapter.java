/*
 * Supplies the views for a grid of AppItem entries. getCount reports the size of the list given to
 * the constructor. getView casts the entry at each position to AppItem and puts its name and icon
 * bitmap into a grid_item layout. The list is kept by reference, so the grid shows its contents as
 * they are at layout time.
 */
package com.tornetro.Heartrate;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class AppGridAdapter extends BaseAdapter {

	private Context context;

	List items;

	public AppGridAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		// The count comes straight from the list, so a null list given to the constructor fails on
		// the first layout.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		DisplayMetrics metrics = new DisplayMetrics();

		int gridHeight;
		int gridWidth;

		gridWidth = metrics.widthPixels;
		gridHeight =  metrics.heightPixels;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Each entry must be an AppItem; any other element type throws ClassCastException here.
		AppItem item = (AppItem) items.get(position);

		View gridView;
		// A view is inflated only when there is none to recycle; the text and icon are bound to
		// every position, so a recycled convertView shows its new item.
		if (convertView == null) {
			gridView = inflater.inflate(R.layout.grid_item, null);

		} else {
			gridView = convertView;
		}

		TextView textView = (TextView) gridView
				.findViewById(R.id.grid_text);
		ImageView imageView = (ImageView) gridView.findViewById(R.id.logo);

		textView.setText(item.getName());
		// 20 pixels of bottom padding keep the name clear of the next row.
		textView.setPadding(0, 0, 0, 20);

		imageView.setImageBitmap(item.getIcon());

		return gridView;
	}

}

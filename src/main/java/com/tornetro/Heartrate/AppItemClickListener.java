/*
 * Opens the store page for the tapped grid entry, reading the AppItem at that position from
 * StartActivity's static appList.
 */
package com.tornetro.Heartrate;

import android.view.View;
import android.widget.AdapterView;

class AppItemClickListener implements AdapterView.OnItemClickListener {

	final StartActivity activity;

	AppItemClickListener(StartActivity act) {
		activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View viewClicked,
			int position, long id) {

		// The position indexes appList directly, so it must be the same list the adapter shows.
		AppItem app = (AppItem) StartActivity.appList.get(position);
		activity.openStore(app.getPackageName());

	}

}

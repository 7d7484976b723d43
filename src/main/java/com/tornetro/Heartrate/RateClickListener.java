/*
 * Opens the store page for this app's own package name, then closes the dialog that the rate
 * button belongs to.
 */
package com.tornetro.Heartrate;

import android.app.Dialog;
import android.view.View;

class RateClickListener implements View.OnClickListener {

	final StartActivity activity;
	private final Dialog dialog;

	RateClickListener(StartActivity act,Dialog d) {
		activity = act;
		dialog = d;
	}

	@Override
	public void onClick(View v) {

		activity.openStore(activity.getPackageName());
		dialog.dismiss();

	}

}

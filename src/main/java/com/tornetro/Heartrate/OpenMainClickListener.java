/*
 * Starts MainActivity when the start image is tapped; StartActivity is not finished, so it stays
 * beneath the new screen.
 */
package com.tornetro.Heartrate;

import android.content.Intent;
import android.view.View;

class OpenMainClickListener implements View.OnClickListener {

	final StartActivity activity;

	OpenMainClickListener(StartActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, MainActivity.class));

	}

}

/*
 * Closes the app dialog, then finishes StartActivity, so choosing exit in the back-press dialog
 * leaves the screen.
 */
package com.tornetro.Heartrate;

import android.app.Dialog;
import android.view.View;

class ExitClickListener implements View.OnClickListener {

	final StartActivity activity;
	private final Dialog dialog;

	ExitClickListener(StartActivity act, Dialog d) {
		activity = act;
		dialog = d;
	}

	@Override
	public void onClick(View v) {

		dialog.dismiss();
		activity.finish();

	}

}

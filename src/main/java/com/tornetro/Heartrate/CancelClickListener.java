/*
 * Closes the app dialog and does nothing else; the stored activity reference is not used by
 * onClick.
 */
package com.tornetro.Heartrate;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {

	final StartActivity activity;
	private final Dialog dialog;

	CancelClickListener(StartActivity act, Dialog d) {
		activity = act;
		dialog = d;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}

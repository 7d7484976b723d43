/*
 * Receives the media scanner's completion callback for the saved share image; it does nothing with
 * the path or uri.
 */
package com.tornetro.Heartrate;

import android.media.MediaScannerConnection;
import android.net.Uri;

class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

	final ThirdActivity activity;

	ScanCompletedListener(ThirdActivity act) {
		activity = act;
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {

	}

}

/*
 * Handles the share button. It decodes the result drawable chosen in ThirdActivity.onCreate into a
 * bitmap and passes it to saveAndShare, which writes the file and opens the share chooser. The
 * index must be the same one used for the result image, or the shared picture differs from the one
 * on screen.
 */
package com.tornetro.Heartrate;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

class ShareImageClickListener implements View.OnClickListener {

	final ThirdActivity activity;
	private final int imageIndex;

	ShareImageClickListener(ThirdActivity act, int idx) {
		activity = act;
		imageIndex = idx;
	}

	@Override
	public void onClick(View v) {

		activity.interstitialAd = null;

		Uri imageUri = Uri.parse("android.resource://"
				+ activity.getResources().getResourcePackageName(
						activity.imageIds[imageIndex])
				+ '/'
				+ activity.getResources().getResourceTypeName(
						activity.imageIds[imageIndex]) + '/'
				+ activity.getResources().getResourceEntryName(
						activity.imageIds[imageIndex]));

		Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(),
				activity.imageIds[imageIndex]);

		activity.saveAndShare(bmp);

	}
}

/*
 * On the UI thread, closes ThirdActivity's calculating dialog, sets the drawable at the given
 * index as the result background and shows the share button.
 */
package com.tornetro.Heartrate;

import android.view.View;

class CalculatingDoneRunnable implements Runnable {

	final CalculatingDelayRunnable delayTask;
	private final int imageIndex;

	CalculatingDoneRunnable(CalculatingDelayRunnable runn, int idx) {
		delayTask = runn;
		imageIndex = idx;
	}

	@Override
	public void run() {
		delayTask.activity.calcDialog.dismiss();
		// The index was drawn in onCreate as 0 to imageIds.length - 1.
		delayTask.activity.resultImage.setBackgroundResource(delayTask.activity.imageIds[imageIndex]);
		delayTask.activity.shareButton.setVisibility(View.VISIBLE);

	}

}

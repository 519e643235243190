package com.dalleren.android.japaneseabucus;

// Hands the ad request over to the activity's handler thread
class AdLoadRunnable implements Runnable{
	AdLoadRunnable(MainActivity activity) {
		this.activity = activity;
	}
	
	final MainActivity activity;

	@Override
	public void run() {
        // Runs on a new thread but defers the ad load to the activity's handler.
        activity.handler.post(new AdLoadTask(this));
	}
}

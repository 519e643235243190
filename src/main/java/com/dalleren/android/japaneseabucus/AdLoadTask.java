/*
 * Runs on the handler's thread, passing the activity's adRequest to adView.a.
 */
package com.dalleren.android.japaneseabucus;

class AdLoadTask implements Runnable {
	AdLoadTask(AdLoadRunnable loader) {
		this.loader = loader;
	}

	final AdLoadRunnable loader;

	@Override
	public void run() {
		loader.activity.adView.a(loader.activity.adRequest);
	}
}

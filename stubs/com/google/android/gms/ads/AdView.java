// Stand-in for the banner ad view: there is no ad network here, so it keeps the request it was
// asked to load and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public b_2 request;
	public boolean destroyed;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void a(b_2 request) {
		this.request = request;
	}

	public void a() {
		destroyed = true;
	}
}

// Stand-in for the game engine's touch event: a MotionEvent at a place in scene coordinates.
package org.andengine.input.a;

import android.view.MotionEvent;

public class a_2 {
	public final float x;
	public final float y;
	private final MotionEvent motionEvent;

	public a_2(float x, float y, MotionEvent motionEvent) {
		this.x = x;
		this.y = y;
		this.motionEvent = motionEvent;
	}

	public MotionEvent j() {
		return motionEvent;
	}
}

// Stand-in for the game engine's button sprite: a touch area that a down presses and the up that
// follows inside it clicks.
package org.andengine.c.d;

import android.view.MotionEvent;

import org.andengine.opengl.c.c.b;

public class a_2 extends d implements org.andengine.c.b.d {
	private final b idleRegion;
	private final b pressedRegion;
	private org.andengine.c.d.b listener;

	public a_2(float x, float y, b idleRegion, b pressedRegion, org.andengine.opengl.BufferManager buffers) {
		super(x, y, idleRegion, buffers);
		this.idleRegion = idleRegion;
		this.pressedRegion = pressedRegion;
	}

	public void a(org.andengine.c.d.b listener) {
		this.listener = listener;
	}

	@Override
	public boolean contains(float x, float y) {
		return x >= this.x && x < this.x + region.width && y >= this.y && y < this.y + region.height;
	}

	@Override
	public boolean onAreaTouched(org.andengine.input.a.a_2 event) {
		int action = event.j().getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			region = pressedRegion;
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			boolean clicked = action == MotionEvent.ACTION_UP && region == pressedRegion && contains(event.x, event.y);
			region = idleRegion;
			if (clicked && listener != null) {
				listener.a(this, event.x - x, event.y - y);
			}
		}
		return true;
	}
}

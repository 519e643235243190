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
		boolean pressed = region == pressedRegion;
		region = action == MotionEvent.ACTION_DOWN ? pressedRegion : idleRegion;
		if (action == MotionEvent.ACTION_UP && pressed && contains(event.x, event.y) && listener != null) {
			listener.a(this, event.x - x, event.y - y);
		}
		return true;
	}
}

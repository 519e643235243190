// Stand-in for the game engine's scene: touch areas, a scene touch listener and update handlers.
package org.andengine.c.b;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.andengine.c.Entity;

public class e extends Entity {
	private final List<d> touchAreas = new ArrayList<>();
	private final List<org.andengine.b.b.c> updateHandlers = new ArrayList<>();
	private c touchListener;
	private boolean bindOnDown;
	private d boundArea;

	/** When set, the touch area that takes a down gets the rest of that gesture. */
	public void b(boolean bindOnDown) {
		this.bindOnDown = bindOnDown;
	}

	public void a(d touchArea) {
		touchAreas.add(touchArea);
	}

	public void a(c listener) {
		touchListener = listener;
	}

	public void a(org.andengine.b.b.c handler) {
		updateHandlers.add(handler);
	}

	public void a(org.andengine.b.b.d matcher) {
		updateHandlers.removeIf(matcher::a);
	}

	public void update(float seconds) {
		for (org.andengine.b.b.c handler : new ArrayList<>(updateHandlers)) {
			if (updateHandlers.contains(handler)) {
				handler.onUpdate(seconds);
			}
		}
	}

	public void touch(org.andengine.input.a.a_2 event) {
		int action = event.j().getActionMasked();
		d area = boundArea;
		for (int i = touchAreas.size() - 1; area == null && i >= 0; i--) {
			if (touchAreas.get(i).contains(event.x, event.y)) {
				area = touchAreas.get(i);
			}
		}
		if (action == MotionEvent.ACTION_DOWN && bindOnDown) {
			boundArea = area;
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			boundArea = null;
		}
		if ((area == null || !area.onAreaTouched(event)) && touchListener != null) {
			touchListener.a(this, event);
		}
	}
}

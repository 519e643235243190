package com.dalleren.android.japaneseabucus;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Launches MainActivity as Android does and drives it through its render view. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
	ActivityController<MainActivity> controller;
	MainActivity activity;

	@Before
	public void launch() {
		// setup() runs create, start and resume, so the engine is already ticking when a test
		// begins.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void close() {
		// A test that already destroyed the activity must not drive it through pause and stop
		// again.
		if (!activity.isDestroyed()) {
			controller.pause().stop().destroy();
		}
	}

	/** A touch at a place on the screen, in pixels. */
	void touch(int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		activity.findViewById(R.id.renderview).dispatchTouchEvent(event);
		// The event goes back to the pool, so nothing may keep it after dispatch.
		event.recycle();
	}

	/** A tap on the middle of the button with this id, at its place in the 800x480 camera. */
	void press(int id) {
		org.andengine.c.d.d button = (org.andengine.c.d.d) child(activity.o().d(), id);
		View view = activity.findViewById(R.id.renderview);
		// Inverse of the engine's mapping for a camera at 0,0: centre x 400 on a 1280-pixel view
		// is pixel 640.
		float x = (button.x + button.b() / 2) * view.getWidth() / 800f;
		float y = (button.y + button.region.height / 2f) * view.getHeight() / 480f;
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	AbacusQuizScene startQuiz() {
		// Tag 1 on the menu is the start button; the quiz it opens becomes the engine's scene.
		press(1);
		return (AbacusQuizScene) activity.o().d();
	}

	static org.andengine.c.Entity child(org.andengine.c.Entity parent, int tag) {
		// Only direct children are searched; the first with the tag wins, and none gives null.
		for (org.andengine.c.Entity child : parent.children) {
			if (child.l() == tag) {
				return child;
			}
		}
		return null;
	}

	/** Lets the engine tick on the main looper for this long. */
	void idle(double seconds) {
		// Advances the paused main looper's clock and runs what falls due, including each 16 ms
		// tick, which reposts itself.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		try {
			// getDeclaredField looks only at the runtime class, not its superclasses.
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			// A missing field fails the test as an assertion.
			throw new AssertionError(e);
		}
	}
}

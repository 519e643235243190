/*
 * Tests the activity's life: the menu it shows first, the banner request, the back key moving from
 * the quiz to the menu and then closing, and pause and destroy. Release is checked by
 * ResourceManager.getInstance giving a different object afterwards.
 */
package com.dalleren.android.japaneseabucus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.google.android.gms.ads.AdView;

import org.junit.Test;

public class MainActivityTest extends AppTestCase {

	@Test
	public void launchShowsTheMenuAndLoadsTheBanner() throws InterruptedException {
		MenuScene menu = (MenuScene) activity.o().d();
		assertEquals(1, activity.getScenes().size());
		assertSame(menu, activity.getScenes().get(0));
		org.andengine.c.d.d background = (org.andengine.c.d.d) menu.children.get(0);
		// The background is as wide as the 800-wide camera, and the logo and the start button, tag
		// 1, are centred at x 400.
		assertEquals(800f, background.b(), 0);
		org.andengine.c.d.d logo = (org.andengine.c.d.d) menu.children.get(1);
		assertEquals(400f, logo.x + logo.b() / 2, 0);
		assertEquals(150f, logo.y, 0);
		org.andengine.c.d.d start = (org.andengine.c.d.d) child(menu, 1);
		assertEquals(400f, start.x + start.b() / 2, 0);
		assertEquals(250f, start.y, 0);

		AdView adView = activity.findViewById(R.id.adview);
		// Waits up to about five seconds, 500 rounds of 10 ms, running the main looper each round
		// until the banner has been given its request.
		for (int i = 0; i < 500 && adView.request == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(activity.adRequest);
		assertSame(activity.adRequest, adView.request);
	}

	@Test
	public void backLeavesTheQuizThenClosesTheMenu() {
		MenuScene menu = (MenuScene) activity.o().d();
		startQuiz();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

		// The first back leaves the quiz for the menu; the second finishes the activity and
		// releases the shared resources.
		activity.dispatchKeyEvent(back);
		assertSame(menu, activity.o().d());
		assertEquals(1, activity.getScenes().size());
		assertFalse(activity.isFinishing());

		ResourceManager shared = ResourceManager.getInstance(activity);
		activity.dispatchKeyEvent(back);
		assertTrue(activity.isFinishing());
		assertNotSame(shared, ResourceManager.getInstance(activity));
	}

	@Test
	public void pauseReleasesAndFinishesAndDestroyDestroysTheBanner() {
		startQuiz();
		ResourceManager shared = ResourceManager.getInstance(activity);

		// Pausing alone finishes the activity and releases the resources.
		controller.pause();
		assertTrue(activity.isFinishing());
		assertNotSame(shared, ResourceManager.getInstance(activity));

		controller.stop().destroy();
		// Destroying the activity destroys the banner, which the stub ad view records in its
		// destroyed flag.
		assertTrue(((AdView) activity.findViewById(R.id.adview)).destroyed);
	}
}

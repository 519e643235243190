/*
 * Tests the resource manager: rounding texture sizes up to powers of two, sharing one region per
 * image until release, and packing a button's two images into one cached texture.
 */
package com.dalleren.android.japaneseabucus;

import static org.junit.Assert.*;

import org.andengine.c.d.a_2;
import org.andengine.c.d.d;
import org.andengine.opengl.c.c.b;
import org.junit.Test;

public class ResourceManagerTest extends AppTestCase {

	@Test
	public void nextPowerOfTwoRoundsUpPastTheSizeFromSixtyFour() {
		ResourceManager manager = activity.getResourceManager();
		// The result is the smallest power of two above the size and at least 64, so 10 gives 64
		// and 64 gives 128.
		assertEquals(64, manager.nextPowerOfTwo(10));
		assertEquals(128, manager.nextPowerOfTwo(64));
		assertEquals(128, manager.nextPowerOfTwo(100));
		assertEquals(256, manager.nextPowerOfTwo(200));
	}

	@Test
	public void spritesShareTheirImagesRegionUntilRelease() {
		ResourceManager manager = ResourceManager.getInstance(activity);
		d first = manager.createSprite("ok.png");
		assertSame(first.region, manager.createSprite("ok.png").region);
		// ok.png is 200 wide, so its texture is 256 wide.
		assertEquals(200, first.region.width);
		assertEquals(256, first.region.texture.width);

		manager.release();
		// After release, getInstance gives a new manager whose regions are new too.
		assertNotSame(first.region, ResourceManager.getInstance(activity).createSprite("ok.png").region);
	}

	@Test
	public void buttonImagesArePackedSideBySideInOneTextureAndCached() {
		ResourceManager manager = ResourceManager.getInstance(activity);
		a_2 button = manager.createButtonSprite("btnQ1.png", "btnQ1b.png");
		b idle = field(button, "idleRegion");
		b pressed = field(button, "pressedRegion");
		assertSame(idle.texture, pressed.texture);
		assertEquals(256, idle.texture.width);
		assertEquals(64, idle.texture.height);
		// The pressed image starts where the idle one ends, so the two lie side by side with no
		// gap.
		assertEquals(0, idle.x);
		assertEquals(idle.width, pressed.x);

		a_2 again = manager.createButtonSprite("btnQ1.png", "btnQ1b.png");
		// A second button from the same two images reuses both cached regions.
		assertSame(idle, field(again, "idleRegion"));
		assertSame(pressed, field(again, "pressedRegion"));
	}
}

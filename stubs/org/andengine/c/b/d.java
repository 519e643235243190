// Stand-in for the game engine's touch area.
package org.andengine.c.b;

public interface d {
	boolean contains(float x, float y);

	/** Returns whether the area took the touch. */
	boolean onAreaTouched(org.andengine.input.a.a_2 event);
}

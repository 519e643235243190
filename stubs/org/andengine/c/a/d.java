// Stand-in for the game engine's entity modifier that runs for a duration; it is not animated.
package org.andengine.c.a;

public class d {
	public final float duration;

	public d(float duration) {
		this.duration = duration;
	}
}

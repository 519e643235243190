// Stand-in for the game engine's move modifier; it is not animated.
package org.andengine.c.a;

public class g extends d {
	public g(float duration, float fromX, float toX, float fromY, float toY) {
		super(duration);
	}
}

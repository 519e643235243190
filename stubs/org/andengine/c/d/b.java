// Stand-in for the game engine's button click listener.
package org.andengine.c.d;

public interface b {
	void a(a_2 button, float localX, float localY);
}

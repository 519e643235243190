// Stand-in for the game engine's update handler: the scene calls it on each engine tick.
package org.andengine.b.b;

public interface c {
	void onUpdate(float seconds);
}

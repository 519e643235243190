// Stand-in for the game engine's scene touch listener: it gets the touches no touch area took.
package org.andengine.c.b;

public interface c {
	boolean a(e scene, org.andengine.input.a.a_2 event);
}

// Stand-in for the game engine's exception for regions that do not fit in their atlas.
package org.andengine.opengl.c.a.b.a;

public class f extends Exception {
	public f(String message) {
		super(message);
	}
}

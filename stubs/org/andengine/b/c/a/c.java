// Stand-in for the game engine's resolution policy; the render view fills its layout here.
package org.andengine.b.c.a;

public class c {
	public c(float width, float height) {
	}
}

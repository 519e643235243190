// Stand-in for the game engine's bitmap texture atlas: regions are placed in it by hand.
package org.andengine.opengl.c.a.a;

public class a_2 extends org.andengine.opengl.c.d {
	public a_2(org.andengine.opengl.c.TextureManager manager, int width, int height, org.andengine.opengl.c.f options) {
		super(manager, width, height);
	}
}

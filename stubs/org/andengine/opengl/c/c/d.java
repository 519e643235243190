// Stand-in for the game engine's texture region made from an image.
package org.andengine.opengl.c.c;

public class d extends b {
	public d(org.andengine.opengl.c.d texture, int x, int y, int width, int height) {
		super(texture, x, y, width, height);
	}
}

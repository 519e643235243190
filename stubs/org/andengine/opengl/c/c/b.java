// Stand-in for the game engine's texture region: a place in a texture the size of its image.
package org.andengine.opengl.c.c;

public class b {
	public final org.andengine.opengl.c.d texture;
	public int x;
	public int y;
	public final int width;
	public final int height;

	public b(org.andengine.opengl.c.d texture, int x, int y, int width, int height) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}

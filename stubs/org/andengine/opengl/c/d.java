// Stand-in for the game engine's texture: its size.
package org.andengine.opengl.c;

public class d {
	public final TextureManager manager;
	public final int width;
	public final int height;

	public d(TextureManager manager, int width, int height) {
		this.manager = manager;
		this.width = width;
		this.height = height;
	}
}

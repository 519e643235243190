// Stand-in for the game engine's camera: the part of the scene that the screen shows.
package org.andengine.b.a;

public class a_2 {
	public final float x;
	public final float y;
	public final float width;
	public final float height;

	public a_2(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public float e() {
		return width;
	}
}

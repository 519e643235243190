// Stand-in for the game engine's sprite: an entity the size of its texture region. Nothing is drawn.
package org.andengine.c.d;

import org.andengine.opengl.c.c.b;

public class d extends org.andengine.c.Entity {
	public b region;
	public int blendSource;
	public int blendDestination;

	public d(float x, float y, b region, org.andengine.opengl.BufferManager buffers) {
		this.region = region;
		a_(x, y);
	}

	public float b() {
		return region.width;
	}

	public void a(int source, int destination) {
		blendSource = source;
		blendDestination = destination;
	}
}

// Stand-in for the game engine's text entity: it keeps its text. Nothing is drawn.
package org.andengine.c.e;

public class b_2 extends org.andengine.c.Entity {
	public CharSequence text;

	public b_2(float x, float y, org.andengine.opengl.a.a_2 font, CharSequence text, int maxLength, c options,
			org.andengine.opengl.BufferManager buffers) {
		this.text = text;
		a_(x, y);
	}

	public void a(CharSequence text) {
		this.text = text;
	}
}

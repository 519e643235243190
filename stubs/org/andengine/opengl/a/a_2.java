// Stand-in for the game engine's font; nothing is drawn, so it holds nothing.
package org.andengine.opengl.a;

import android.graphics.Typeface;

public class a_2 {
	public a_2(FontManager manager, org.andengine.opengl.c.d texture, Typeface typeface, float size, boolean antialias,
			org.andengine.e.d.a color) {
	}
}

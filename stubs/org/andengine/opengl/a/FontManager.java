// Stand-in for the game engine's font manager: it keeps the fonts it loaded.
package org.andengine.opengl.a;

import java.util.ArrayList;
import java.util.List;

public class FontManager {
	public final List<a_2> loaded = new ArrayList<>();

	public void a(a_2 font) {
		loaded.add(font);
	}
}

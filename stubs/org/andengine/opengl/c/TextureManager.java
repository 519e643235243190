// Stand-in for the game engine's texture manager: it keeps the textures it loaded.
package org.andengine.opengl.c;

import java.util.ArrayList;
import java.util.List;

public class TextureManager {
	public final List<d> loaded = new ArrayList<>();

	public void a(d texture) {
		loaded.add(texture);
	}
}

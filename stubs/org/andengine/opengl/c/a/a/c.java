// Stand-in for the game engine's buildable texture atlas: its builder packs the regions side by side.
package org.andengine.opengl.c.a.a;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.c.a.b.a.f;
import org.andengine.opengl.c.c.b;

public class c extends org.andengine.opengl.c.d {
	final List<b> regions = new ArrayList<>();

	public c(org.andengine.opengl.c.TextureManager manager, int width, int height) {
		super(manager, width, height);
	}

	public void a(org.andengine.opengl.c.a.b.a.a builder) throws f {
		// Regions go in one row here; AndEngine's packing builder can also place them below one
		// another.
		int x = builder.borderSpacing;
		for (b region : regions) {
			region.x = x + builder.sourcePadding;
			region.y = builder.borderSpacing + builder.sourcePadding;
			x += region.width + 2 * builder.sourcePadding;
			if (x + builder.borderSpacing > width || region.y + region.height + builder.sourcePadding + builder.borderSpacing > height) {
				throw new f("The regions do not fit in " + width + "x" + height);
			}
			x += builder.sourceSpacing;
		}
	}

	public void f() {
		manager.a(this);
	}
}

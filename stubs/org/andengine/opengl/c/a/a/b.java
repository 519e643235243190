// Stand-in for the game engine's texture region factory: regions the size of the asset images.
package org.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.c.c.d;

public class b {
	private static String basePath = "";

	public static void a(String path) {
		basePath = path;
	}

	public static d a(c atlas, Context context, String name) {
		d region = a((org.andengine.opengl.c.d) atlas, context, name, 0, 0);
		atlas.regions.add(region);
		return region;
	}

	public static d a(a_2 atlas, Context context, String name, int x, int y) {
		return a((org.andengine.opengl.c.d) atlas, context, name, x, y);
	}

	private static d a(org.andengine.opengl.c.d texture, Context context, String name, int x, int y) {
		BitmapFactory.Options size = new BitmapFactory.Options();
		size.inJustDecodeBounds = true;
		try (InputStream in = context.getAssets().open(basePath + name)) {
			BitmapFactory.decodeStream(in, null, size);
		} catch (IOException e) {
			throw new IllegalArgumentException("No image " + basePath + name, e);
		}
		return new d(texture, x, y, size.outWidth, size.outHeight);
	}
}

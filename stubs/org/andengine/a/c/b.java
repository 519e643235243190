// Stand-in for the game engine's sound factory: it opens the sound's asset.
package org.andengine.a.c;

import android.content.Context;

import java.io.IOException;

public class b {
	private static String basePath = "";

	public static void a(String path) {
		basePath = path;
	}

	public static a_2 a(SoundManager manager, Context context, String name) throws IOException {
		context.getAssets().open(basePath + name).close();
		return new a_2(manager, basePath + name);
	}
}

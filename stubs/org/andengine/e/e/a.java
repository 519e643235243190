// Stand-in for the game engine's log.
package org.andengine.e.e;

import android.util.Log;

public class a {
	public static void a(Throwable throwable) {
		Log.e("Engine", String.valueOf(throwable.getMessage()), throwable);
	}
}

// Stand-in for the game engine's colour; nothing is drawn, so it holds nothing.
package org.andengine.e.d;

public class a {
	public static final a a = new a();
}

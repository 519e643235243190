// Stand-in for the game engine's text options; nothing is drawn, so it holds nothing.
package org.andengine.c.e;

public class c {
	public c(org.andengine.e.b_2 alignment) {
	}
}

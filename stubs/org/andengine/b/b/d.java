// Stand-in for the game engine's matcher: it picks the items a removal takes.
package org.andengine.b.b;

public interface d {
	boolean a(Object item);
}

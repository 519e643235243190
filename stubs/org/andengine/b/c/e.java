// Stand-in for the game engine's screen orientation.
package org.andengine.b.c;

public enum e {
	LANDSCAPE_FIXED
}

// Stand-in for the game engine's horizontal alignment.
package org.andengine.e;

public enum b_2 {
	LEFT, RIGHT
}

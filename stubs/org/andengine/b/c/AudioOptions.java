// Stand-in for the game engine's audio options.
package org.andengine.b.c;

public class AudioOptions {
	public boolean soundNeeded;

	public void a(boolean soundNeeded) {
		this.soundNeeded = soundNeeded;
	}
}

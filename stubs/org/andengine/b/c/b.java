// Stand-in for the game engine's options: the camera and the audio options.
package org.andengine.b.c;

public class b {
	public final org.andengine.b.a.a_2 camera;
	private final AudioOptions audio = new AudioOptions();

	public b(boolean fullscreen, e orientation, org.andengine.b.c.a.c resolutionPolicy, org.andengine.b.a.a_2 camera) {
		this.camera = camera;
	}

	public AudioOptions d() {
		return audio;
	}
}

// Stand-in for the game engine's sound.
package org.andengine.a.c;

public class a_2 {
	private final SoundManager manager;
	private final String name;

	a_2(SoundManager manager, String name) {
		this.manager = manager;
		this.name = name;
	}

	public void d() {
		manager.played.add(name);
	}
}

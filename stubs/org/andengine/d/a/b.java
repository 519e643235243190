// Stand-in for the game engine's activity base: it hands out the engine and its managers; no renderer.
package org.andengine.d.a;

public abstract class b extends android.app.Activity {
	org.andengine.b.Engine engine;
	private final org.andengine.opengl.BufferManager buffers = new org.andengine.opengl.BufferManager();
	private final org.andengine.opengl.a.FontManager fonts = new org.andengine.opengl.a.FontManager();
	private final org.andengine.a.c.SoundManager sounds = new org.andengine.a.c.SoundManager();

	public org.andengine.b.Engine o() {
		return engine;
	}

	public org.andengine.opengl.BufferManager p() {
		return buffers;
	}

	public org.andengine.opengl.c.TextureManager q() {
		return engine.i();
	}

	public org.andengine.opengl.a.FontManager r() {
		return fonts;
	}

	public org.andengine.a.c.SoundManager s() {
		return sounds;
	}
}

// Stand-in for the game engine: it holds the shown scene, ticks it and hands it the render view's
// touches in scene coordinates. No renderer.
package org.andengine.b;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.c.b.e;

public class Engine {
	private final org.andengine.b.c.b options;
	private final org.andengine.opengl.c.TextureManager textures = new org.andengine.opengl.c.TextureManager();
	private e scene;
	private long lastTick;

	public Engine(org.andengine.b.c.b options) {
		this.options = options;
	}

	public void a(e scene) {
		this.scene = scene;
	}

	public e d() {
		return scene;
	}

	public org.andengine.b.a.a_2 f() {
		return options.camera;
	}

	public org.andengine.opengl.c.TextureManager i() {
		return textures;
	}

	public void start() {
		lastTick = SystemClock.uptimeMillis();
	}

	public void tick() {
		long now = SystemClock.uptimeMillis();
		// Here a scene steps only when tick is called, by the activity's looper, unlike AndEngine,
		// which updates on its own update thread.
		float seconds = (now - lastTick) / 1000f;
		lastTick = now;
		if (scene != null) {
			scene.update(seconds);
		}
	}

	public boolean touch(View view, MotionEvent event) {
		if (scene == null) {
			return false;
		}
		org.andengine.b.a.a_2 camera = options.camera;
		float x = camera.x + event.getX() * camera.width / view.getWidth();
		float y = camera.y + event.getY() * camera.height / view.getHeight();
		scene.touch(new org.andengine.input.a.a_2(x, y, event));
		return true;
	}
}

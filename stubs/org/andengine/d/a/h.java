// Stand-in for the game engine's layout game activity: it makes the engine, shows the layout and
// the first scene, and ticks the shown scene on the main looper while resumed. No renderer.
package org.andengine.d.a;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.andengine.opengl.view.RenderSurfaceView;

public abstract class h extends b {
	private static final long TICK_MILLIS = 16;

	private final Handler looper = new Handler(Looper.getMainLooper());
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			engine.tick();
			looper.postDelayed(this, TICK_MILLIS);
		}
	};

	public abstract org.andengine.b.c.b a();

	protected abstract org.andengine.c.b.e b();

	protected abstract int c();

	protected abstract int d();

	protected abstract void e();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		engine = new org.andengine.b.Engine(a());
		setContentView(c());
		((RenderSurfaceView) findViewById(d())).setEngine(engine);
		e();
		engine.a(b());
	}

	@Override
	protected void onResume() {
		super.onResume();
		engine.start();
		looper.postDelayed(tick, TICK_MILLIS);
	}

	@Override
	protected void onPause() {
		looper.removeCallbacks(tick);
		super.onPause();
	}
}

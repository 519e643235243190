// Stand-in for the game engine's timer handler: it calls its callback each time its seconds have
// passed, again and again while auto-reset is set.
package org.andengine.b.b.b;

public class b implements org.andengine.b.b.c {
	private final float seconds;
	private final boolean autoReset;
	private final a callback;
	private float elapsed;
	private boolean done;

	public b(float seconds, boolean autoReset, a callback) {
		this.seconds = seconds;
		this.autoReset = autoReset;
		this.callback = callback;
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		elapsed += secondsElapsed;
		while (!done && elapsed >= seconds) {
			elapsed -= seconds;
			done = !autoReset;
			callback.a(this);
		}
	}
}

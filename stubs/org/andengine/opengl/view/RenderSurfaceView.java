// Stand-in for the game engine's render view: it draws nothing and hands its touches to the engine.
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.b.Engine;

/**
 * Unlike the engine's GLSurfaceView, draws nothing.
 */
public class RenderSurfaceView extends View {
	private Engine engine;

	public RenderSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setEngine(Engine engine) {
		this.engine = engine;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return engine != null && engine.touch(this, event);
	}
}

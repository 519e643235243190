/*
 * Base for scenes that stores the activity and calls initScene from its constructor, so initScene
 * runs before any subclass constructor body or field initializer.
 */
package com.dalleren.android.japaneseabucus;

import android.view.KeyEvent;

public abstract class BaseScene extends org.andengine.c.b.e {

	private BaseActivity activity;
	
	public BaseScene(BaseActivity activity) {
		b(true);
		this.activity = activity;
		initScene();
	}
	
	public abstract boolean onKeyDown(KeyEvent event);
	public abstract void initScene();

	/**
	 * x is half of activity.o().f().e() minus half of sprite.b(); with 800 and 200 that gives 300.
	 */
	public org.andengine.c.d.d placeCentered(org.andengine.c.d.d sprite, float y)
	{
		float x = activity.o().f().e() / 2.0F - sprite.b() / 2.0F;
		sprite.a_(x, y);
		return sprite;
	}
	
	public BaseActivity getActivity() {
		return activity;
	}
}

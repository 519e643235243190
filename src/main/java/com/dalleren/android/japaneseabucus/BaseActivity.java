/*
 * Gives each subclass one ResourceManager and a mutable list of scenes, both created in e();
 * getScenes returns the list itself, which MainActivity and MenuScene use as a back stack.
 */
package com.dalleren.android.japaneseabucus;

import java.util.ArrayList;

public abstract class BaseActivity extends org.andengine.d.a.h {
	
	private ResourceManager resourceManager;
	private ArrayList<BaseScene> scenes;
	
	public abstract void onCreateScene(BaseScene mScene);

	@Override
	protected void e() {
		resourceManager = ResourceManager.getInstance(this);
		scenes = new ArrayList<BaseScene>();
	}
	
	public ResourceManager getResourceManager() {
		return resourceManager;
	}
	
	public ArrayList<BaseScene> getScenes() {
		return scenes;
	}
}

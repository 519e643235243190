/*
 * Builds the title screen from a background at (0, 0), a logo centred at y 150 and a start button
 * centred at y 250 that carries startButtonId and has this scene as its listener. A press with
 * that id releases the cached resources, builds an AbacusQuizScene, passes it to o().a and
 * onCreateScene, and pushes it on the scene list so that back handling can return here.
 */
package com.dalleren.android.japaneseabucus;

import android.view.KeyEvent;

import org.andengine.c.d.a_2;

public class MenuScene extends BaseScene implements org.andengine.c.d.b {
	private static int startButtonId = 1;
	private static int secondaryButtonId = 2;

	public MenuScene(BaseActivity activity) {
		super(activity);
		createScene();
	}

	public void createScene() {

		org.andengine.c.d.d logoSprite;
		a_2 btnSprite;

		logoSprite = getActivity().getResourceManager().createSprite("initial_bg.png");
		logoSprite.a_(0,0);
		b(logoSprite);

		logoSprite = getActivity().getResourceManager().createSprite("titleLogo.png");
		placeCentered(logoSprite, 150);
		b(logoSprite);

		int y = 250;
		btnSprite = getActivity().getResourceManager().createButtonSprite("btnStart.png", "btnStartB.png");
		placeCentered(btnSprite, y);
		btnSprite.a(startButtonId);
		btnSprite.a(this);
		b(btnSprite);
		a(btnSprite);
	}

	@Override
	public void initScene() {
	}

	@Override
	public boolean onKeyDown(KeyEvent event) {
		return false;
	}

	@Override
	public void a(a_2 btn, float x, float y) {
		if (btn.l() == startButtonId) {
			ResourceManager.getInstance(getActivity()).release();
			AbacusQuizScene scene = new AbacusQuizScene(getActivity());
			getActivity().o().a(scene);
			getActivity().onCreateScene(scene);
            getActivity().getScenes().add(scene);
		}
	}
}

package com.dalleren.android.japaneseabucus;

import org.andengine.c.e.b_2;

// 出題テキスト表示処理
class QuestionSpawner implements org.andengine.b.b.b.a {
	final AbacusQuizScene scene;
	QuestionSpawner(AbacusQuizScene a, int b, int c) {
		scene = a;
		range = b;
		offset = c;
	}

	private final int range;
	private final int offset;

	/**
	 * Timer callback that steps through the quiz, one tick at a time; each stage fires when
	 * inputCount reaches a multiple of inputLimit.
	 */
	@Override
	public void a(org.andengine.b.b.b.b timerHandler) {
		// First stage shows the "ready" prompt.
		if(scene.inputCount == scene.inputLimit) {
			scene.answerText = new b_2(60, 15, scene.textFont, "ready", 50,
					new org.andengine.c.e.c(org.andengine.e.b_2.LEFT), scene.getActivity().p());
			scene.answerText.b(AbacusQuizScene.ANSWER_TEXT_SCALE);
			scene.answerText.a(new org.andengine.c.a.g(
					scene.answerAnimDuration, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_END_Y, -50));
			scene.answerText.b(1);
			scene.b(scene.answerText);

		} else if(scene.inputCount == scene.inputLimit * 2) {
			// Each term is a random int in offset to offset + range - 1; with range 9 and offset 1
			// it is 1 to 9.
			scene.cachedBeadState1 = (int)(Math.random()* range) + offset;
			scene.labelText1 = new b_2(60, 50, scene.textFont, "＋ " + scene.cachedBeadState1,
					50, new org.andengine.c.e.c(org.andengine.e.b_2.LEFT), scene.getActivity().p());
			scene.labelText1.b(AbacusQuizScene.ANSWER_TEXT_SCALE);
			scene.labelText1.a(new org.andengine.c.a.g(
					scene.answerAnimDuration, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_END_Y, -50));
			scene.labelText1.b(1);
			scene.b(scene.labelText1);

		} else if(scene.inputCount == scene.inputLimit * 3) {
			scene.cachedBeadState2 = (int)(Math.random()* range) + offset;
			scene.labelText2 = new b_2(60, 50, scene.textFont, "＋ " + scene.cachedBeadState2,
					50, new org.andengine.c.e.c(org.andengine.e.b_2.LEFT), scene.getActivity().p());
			scene.labelText2.b(AbacusQuizScene.ANSWER_TEXT_SCALE);
			scene.labelText2.a(new org.andengine.c.a.g(
					scene.answerAnimDuration, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_END_Y, -50));
			scene.labelText2.b(1);
			scene.b(scene.labelText2);

		} else if(scene.inputCount == scene.inputLimit * 4) {
			scene.cachedBeadState3 = (int)(Math.random()* range) + offset;
			// Terms from the third on share y = 85, so later labels start at the same spot as
			// earlier ones.
			scene.labelText3 = new b_2(60, 85, scene.textFont, "＋ " + scene.cachedBeadState3,
					50, new org.andengine.c.e.c(org.andengine.e.b_2.LEFT), scene.getActivity().p());
			scene.labelText3.b(AbacusQuizScene.ANSWER_TEXT_SCALE);
			scene.labelText3.a(new org.andengine.c.a.g(
					scene.answerAnimDuration, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_END_Y, -50));
			scene.labelText3.b(1);
			scene.b(scene.labelText3);

		} else if(scene.inputCount == scene.inputLimit * 5) {
			scene.cachedBeadState4 = (int)(Math.random()* range) + offset;
			scene.labelText4 = new b_2(60, 85, scene.textFont, "＋ " + scene.cachedBeadState4,
					50, new org.andengine.c.e.c(org.andengine.e.b_2.LEFT), scene.getActivity().p());
			scene.labelText4.b(AbacusQuizScene.ANSWER_TEXT_SCALE);
			scene.labelText4.a(new org.andengine.c.a.g(
					scene.answerAnimDuration, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_END_Y, -50));
			scene.labelText4.b(1);
			scene.b(scene.labelText4);

		} else if(scene.inputCount == scene.inputLimit * 6) {
			scene.cachedBeadState5 = (int)(Math.random()* range) + offset;
			scene.labelText5 = new b_2(60, 85, scene.textFont, "＋ " + scene.cachedBeadState5,
					50, new org.andengine.c.e.c(org.andengine.e.b_2.LEFT), scene.getActivity().p());
			scene.labelText5.b(AbacusQuizScene.ANSWER_TEXT_SCALE);
			scene.labelText5.a(new org.andengine.c.a.g(
					scene.answerAnimDuration, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_END_Y, -50));
			scene.labelText5.b(1);
			scene.b(scene.labelText5);

		} else if(scene.inputCount == scene.inputLimit * 7) {
			scene.cachedBeadState6 = (int)(Math.random()* range) + offset;
			scene.labelText6 = new b_2(60, 85, scene.textFont, "＋ " + scene.cachedBeadState6,
					50, new org.andengine.c.e.c(org.andengine.e.b_2.LEFT), scene.getActivity().p());
			scene.labelText6.b(AbacusQuizScene.ANSWER_TEXT_SCALE);
			scene.labelText6.a(new org.andengine.c.a.g(
					scene.answerAnimDuration, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_END_Y, -50));
			scene.labelText6.b(1);
			scene.b(scene.labelText6);

		} else if(scene.inputCount == scene.inputLimit * 8) {
			scene.cachedBeadState7 = (int)(Math.random()* range) + offset;
			scene.labelText7 = new b_2(60, 85, scene.textFont, "＋ " + scene.cachedBeadState7,
					50, new org.andengine.c.e.c(org.andengine.e.b_2.LEFT), scene.getActivity().p());
			scene.labelText7.b(AbacusQuizScene.ANSWER_TEXT_SCALE);
			scene.labelText7.a(new org.andengine.c.a.g(
					scene.answerAnimDuration, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_END_Y, -50));
			scene.labelText7.b(1);
			scene.b(scene.labelText7);

		} else if(scene.inputCount == scene.inputLimit * 9) {
			scene.cachedBeadState8 = (int)(Math.random()* range) + offset;
			scene.labelText8 = new b_2(60, 85, scene.textFont, "＋ " + scene.cachedBeadState8,
					50, new org.andengine.c.e.c(org.andengine.e.b_2.LEFT), scene.getActivity().p());
			scene.labelText8.b(AbacusQuizScene.ANSWER_TEXT_SCALE);
			scene.labelText8.a(new org.andengine.c.a.g(
					scene.answerAnimDuration, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_END_Y, -50));
			scene.labelText8.b(1);
			scene.b(scene.labelText8);

		} else if(scene.inputCount == scene.inputLimit * 10) {
			scene.cachedBeadState9 = (int)(Math.random()* range) + offset;
			scene.labelText9 = new b_2(60, 85, scene.textFont, "＋ " + scene.cachedBeadState9,
					50, new org.andengine.c.e.c(org.andengine.e.b_2.LEFT), scene.getActivity().p());
			scene.labelText9.b(AbacusQuizScene.ANSWER_TEXT_SCALE);
			scene.labelText9.a(new org.andengine.c.a.g(
					scene.answerAnimDuration, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_END_Y, -50));
			scene.labelText9.b(1);
			scene.b(scene.labelText9);

		} else if(scene.inputCount == scene.inputLimit * 11) {
			scene.cachedBeadState10 = (int)(Math.random()* range) + offset;
			scene.labelText10 = new b_2(60, 85, scene.textFont, "＋ " + scene.cachedBeadState10,
					50, new org.andengine.c.e.c(org.andengine.e.b_2.LEFT), scene.getActivity().p());
			scene.labelText10.b(AbacusQuizScene.ANSWER_TEXT_SCALE);
			scene.labelText10.a(new org.andengine.c.a.g(
					scene.answerAnimDuration, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_END_Y, -50));
			scene.labelText10.b(1);
			scene.b(scene.labelText10);

		} else if(scene.inputCount == scene.inputLimit * 12) {
			// Once all ten terms are shown, the expected answer is their sum; with terms of at
			// most 9 it is at most 90.
			scene.expectedAnswer = scene.cachedBeadState1
					+ scene.cachedBeadState2
					+ scene.cachedBeadState3
					+ scene.cachedBeadState4
					+ scene.cachedBeadState5
					+ scene.cachedBeadState6
					+ scene.cachedBeadState7
					+ scene.cachedBeadState8
					+ scene.cachedBeadState9
					+ scene.cachedBeadState10;

			// Prompts the player once the sum is fixed, at the same position as the later terms.
			scene.answerText = new b_2(60, 85, scene.textFont, "check answer", 50,
					new org.andengine.c.e.c(org.andengine.e.b_2.LEFT), scene.getActivity().p());
			scene.answerText.b(AbacusQuizScene.ANSWER_TEXT_SCALE);
			scene.answerText.a(new org.andengine.c.a.g(
					scene.answerAnimDuration, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_END_Y, -50));
			scene.answerText.b(1);
			scene.b(scene.answerText);
		} else if(scene.inputCount == scene.inputLimit * 30) {
			// Late stage reached at thirty times inputLimit, long after the answer prompt.
			scene.clearSprites();
		}
		
		// The counter advances on every tick, so each stage matches exactly once unless inputLimit
		// is zero, where every tick hits the first branch.
		++scene.inputCount;
		scene.p();
	}
}

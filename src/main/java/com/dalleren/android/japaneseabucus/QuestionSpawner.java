/*
 * Drives one quiz round from a timer callback, keeping no state of its own beyond range and offset
 * and writing everything into the shared AbacusQuizScene. Each call compares tickCount with fixed
 * multiples of ticksPerStage: at 1 it shows "ready", at 2 to 11 it draws ten random terms and
 * shows each as a "＋" label, at 12 it stores their sum in expectedAnswer and shows "check answer",
 * and at 30 it calls clearSprites. Ticks between those multiples only advance the counter and call
 * scene.p().
 */
package com.dalleren.android.japaneseabucus;

import org.andengine.c.e.b_2;

// 出題テキスト表示処理
class QuestionSpawner implements org.andengine.b.b.b.a {
	/**
	 * The scene's counters, font and text fields are read and overwritten here on every tick.
	 */
	final AbacusQuizScene scene;
	/**
	 * Each term is (int)(Math.random() * range) + offset; Math.random() lies in [0, 1), so range 9
	 * with offset 1 gives terms from 1 to 9, and range 0 makes every term equal offset.
	 */
	QuestionSpawner(AbacusQuizScene scene, int range, int offset) {
		this.scene = scene;
		this.range = range;
		this.offset = offset;
	}

	/**
	 * range and offset are fixed for the spawner, so all ten terms of a round come from the same
	 * interval.
	 */
	private final int range;
	private final int offset;

	/**
	 * Timer callback that steps through the quiz, one tick at a time; each stage fires when
	 * tickCount reaches a multiple of ticksPerStage.
	 */
	@Override
	public void a(org.andengine.b.b.b.b timerHandler) {
		// Stages use exact equality: if tickCount starts at 0 and ticksPerStage is 10, "ready"
		// appears at tickCount 10, the first term at 20 and the sum at 120, and a counter already
		// past a multiple never matches it again.
		if(scene.tickCount == scene.ticksPerStage) {
			// Sets scene.answerText; stage 12 assigns this field again, so afterwards it no longer
			// refers to this "ready" text, although both texts were passed to scene.b.
			scene.answerText = new b_2(60, 15, scene.textFont, "ready", 50,
					new org.andengine.c.e.c(org.andengine.e.b_2.LEFT), scene.getActivity().p());
			scene.answerText.b(AbacusQuizScene.ANSWER_TEXT_SCALE);
			// Every text in this method gets the same modifier, built from answerAnimDuration and
			// the ANSWER_START_Y and ANSWER_END_Y constants, so changing those affects all twelve
			// texts alike.
			scene.answerText.a(new org.andengine.c.a.g(
					scene.answerAnimDuration, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_END_Y, -50));
			scene.answerText.b(1);
			scene.b(scene.answerText);

		} else if(scene.tickCount == scene.ticksPerStage * 2) {
			// The first term is stored in questionTerm1 for the sum at stage 12; each later stage
			// repeats this with its own questionTerm and labelText field.
			scene.questionTerm1 = (int)(Math.random()* range) + offset;
			// The label puts a full-width plus sign before the term; only the first two labels
			// pass 50 as the second constructor argument.
			scene.labelText1 = new b_2(60, 50, scene.textFont, "＋ " + scene.questionTerm1,
					50, new org.andengine.c.e.c(org.andengine.e.b_2.LEFT), scene.getActivity().p());
			scene.labelText1.b(AbacusQuizScene.ANSWER_TEXT_SCALE);
			scene.labelText1.a(new org.andengine.c.a.g(
					scene.answerAnimDuration, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_END_Y, -50));
			scene.labelText1.b(1);
			scene.b(scene.labelText1);

		} else if(scene.tickCount == scene.ticksPerStage * 3) {
			// Second term; its label passes the same second argument, 50, as the first.
			scene.questionTerm2 = (int)(Math.random()* range) + offset;
			scene.labelText2 = new b_2(60, 50, scene.textFont, "＋ " + scene.questionTerm2,
					50, new org.andengine.c.e.c(org.andengine.e.b_2.LEFT), scene.getActivity().p());
			scene.labelText2.b(AbacusQuizScene.ANSWER_TEXT_SCALE);
			scene.labelText2.a(new org.andengine.c.a.g(
					scene.answerAnimDuration, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_END_Y, -50));
			scene.labelText2.b(1);
			scene.b(scene.labelText2);

		} else if(scene.tickCount == scene.ticksPerStage * 4) {
			scene.questionTerm3 = (int)(Math.random()* range) + offset;
			// From the third term on, every label passes 85 as the second argument, as does the
			// "check answer" text.
			scene.labelText3 = new b_2(60, 85, scene.textFont, "＋ " + scene.questionTerm3,
					50, new org.andengine.c.e.c(org.andengine.e.b_2.LEFT), scene.getActivity().p());
			scene.labelText3.b(AbacusQuizScene.ANSWER_TEXT_SCALE);
			scene.labelText3.a(new org.andengine.c.a.g(
					scene.answerAnimDuration, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_END_Y, -50));
			scene.labelText3.b(1);
			scene.b(scene.labelText3);

		} else if(scene.tickCount == scene.ticksPerStage * 5) {
			scene.questionTerm4 = (int)(Math.random()* range) + offset;
			scene.labelText4 = new b_2(60, 85, scene.textFont, "＋ " + scene.questionTerm4,
					50, new org.andengine.c.e.c(org.andengine.e.b_2.LEFT), scene.getActivity().p());
			scene.labelText4.b(AbacusQuizScene.ANSWER_TEXT_SCALE);
			scene.labelText4.a(new org.andengine.c.a.g(
					scene.answerAnimDuration, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_END_Y, -50));
			scene.labelText4.b(1);
			scene.b(scene.labelText4);

		} else if(scene.tickCount == scene.ticksPerStage * 6) {
			scene.questionTerm5 = (int)(Math.random()* range) + offset;
			scene.labelText5 = new b_2(60, 85, scene.textFont, "＋ " + scene.questionTerm5,
					50, new org.andengine.c.e.c(org.andengine.e.b_2.LEFT), scene.getActivity().p());
			scene.labelText5.b(AbacusQuizScene.ANSWER_TEXT_SCALE);
			scene.labelText5.a(new org.andengine.c.a.g(
					scene.answerAnimDuration, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_END_Y, -50));
			scene.labelText5.b(1);
			scene.b(scene.labelText5);

		} else if(scene.tickCount == scene.ticksPerStage * 7) {
			scene.questionTerm6 = (int)(Math.random()* range) + offset;
			scene.labelText6 = new b_2(60, 85, scene.textFont, "＋ " + scene.questionTerm6,
					50, new org.andengine.c.e.c(org.andengine.e.b_2.LEFT), scene.getActivity().p());
			scene.labelText6.b(AbacusQuizScene.ANSWER_TEXT_SCALE);
			scene.labelText6.a(new org.andengine.c.a.g(
					scene.answerAnimDuration, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_END_Y, -50));
			scene.labelText6.b(1);
			scene.b(scene.labelText6);

		} else if(scene.tickCount == scene.ticksPerStage * 8) {
			scene.questionTerm7 = (int)(Math.random()* range) + offset;
			scene.labelText7 = new b_2(60, 85, scene.textFont, "＋ " + scene.questionTerm7,
					50, new org.andengine.c.e.c(org.andengine.e.b_2.LEFT), scene.getActivity().p());
			scene.labelText7.b(AbacusQuizScene.ANSWER_TEXT_SCALE);
			scene.labelText7.a(new org.andengine.c.a.g(
					scene.answerAnimDuration, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_END_Y, -50));
			scene.labelText7.b(1);
			scene.b(scene.labelText7);

		} else if(scene.tickCount == scene.ticksPerStage * 9) {
			scene.questionTerm8 = (int)(Math.random()* range) + offset;
			scene.labelText8 = new b_2(60, 85, scene.textFont, "＋ " + scene.questionTerm8,
					50, new org.andengine.c.e.c(org.andengine.e.b_2.LEFT), scene.getActivity().p());
			scene.labelText8.b(AbacusQuizScene.ANSWER_TEXT_SCALE);
			scene.labelText8.a(new org.andengine.c.a.g(
					scene.answerAnimDuration, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_END_Y, -50));
			scene.labelText8.b(1);
			scene.b(scene.labelText8);

		} else if(scene.tickCount == scene.ticksPerStage * 10) {
			scene.questionTerm9 = (int)(Math.random()* range) + offset;
			scene.labelText9 = new b_2(60, 85, scene.textFont, "＋ " + scene.questionTerm9,
					50, new org.andengine.c.e.c(org.andengine.e.b_2.LEFT), scene.getActivity().p());
			scene.labelText9.b(AbacusQuizScene.ANSWER_TEXT_SCALE);
			scene.labelText9.a(new org.andengine.c.a.g(
					scene.answerAnimDuration, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_END_Y, -50));
			scene.labelText9.b(1);
			scene.b(scene.labelText9);

		} else if(scene.tickCount == scene.ticksPerStage * 11) {
			scene.questionTerm10 = (int)(Math.random()* range) + offset;
			scene.labelText10 = new b_2(60, 85, scene.textFont, "＋ " + scene.questionTerm10,
					50, new org.andengine.c.e.c(org.andengine.e.b_2.LEFT), scene.getActivity().p());
			scene.labelText10.b(AbacusQuizScene.ANSWER_TEXT_SCALE);
			scene.labelText10.a(new org.andengine.c.a.g(
					scene.answerAnimDuration, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_END_Y, -50));
			scene.labelText10.b(1);
			scene.b(scene.labelText10);

		} else if(scene.tickCount == scene.ticksPerStage * 12) {
			// Sum of all ten terms; with range 9 and offset 1 it lies between 10 and 90, for
			// example 3+7+1+9+2+5+4+8+6+1 = 46.
			scene.expectedAnswer = scene.questionTerm1
					+ scene.questionTerm2
					+ scene.questionTerm3
					+ scene.questionTerm4
					+ scene.questionTerm5
					+ scene.questionTerm6
					+ scene.questionTerm7
					+ scene.questionTerm8
					+ scene.questionTerm9
					+ scene.questionTerm10;

			// The prompt appears one stage after the tenth term, so expectedAnswer is already set
			// when it is shown.
			scene.answerText = new b_2(60, 85, scene.textFont, "check answer", 50,
					new org.andengine.c.e.c(org.andengine.e.b_2.LEFT), scene.getActivity().p());
			scene.answerText.b(AbacusQuizScene.ANSWER_TEXT_SCALE);
			scene.answerText.a(new org.andengine.c.a.g(
					scene.answerAnimDuration, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_START_Y, AbacusQuizScene.ANSWER_END_Y, -50));
			scene.answerText.b(1);
			scene.b(scene.answerText);
		} else if(scene.tickCount == scene.ticksPerStage * 30) {
			// Late stage reached at thirty times ticksPerStage, long after the answer prompt.
			scene.clearSprites();
		}
		
		// The counter advances on every tick, so each stage matches exactly once unless ticksPerStage
		// is zero, where every tick hits the first branch.
		++scene.tickCount;
		// scene.p() is called on every tick, whether or not a stage matched.
		scene.p();
	}
}

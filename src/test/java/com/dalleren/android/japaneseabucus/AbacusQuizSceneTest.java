/*
 * Tests the quiz scene by opening it from the menu before each test, touching the render view at
 * pixel points and reading the scene's fields by reflection. Bead counts come from the bead
 * sprites' tags, and the readout comes from its text entity. Time passes through idle, which runs
 * the engine's ticks on the main looper. Sounds are checked through the names recorded in the
 * activity's sound manager.
 */
package com.dalleren.android.japaneseabucus;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import org.andengine.c.d.d;
import org.andengine.c.e.b_2;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

public class AbacusQuizSceneTest extends AppTestCase {
	/**
	 * Tags of the quiz scene's buttons: child finds them by tag, and press taps their middles.
	 */
	static final int Q1 = 101, Q2 = 102, Q3 = 103, CLEAR = 121, ANSWER = 122;

	AbacusQuizScene quiz;

	@Before
	public void openQuiz() {
		quiz = startQuiz();
	}

	String value() {
		// The readout shows eight digits, leftmost column first, as the expected strings such as
		// "00030007" show.
		return ((b_2) field(quiz, "valueText")).text.toString();
	}

	int upper(int column) {
		// The upper bead's tag holds its column's count, 0 or 5 in these tests; the lower beads'
		// tag holds 0 to 4.
		return ((d) field(quiz, "upperBead" + column)).l();
	}

	int lower(int column) {
		return ((d) field(quiz, "lowerBead" + column)).l();
	}

	static float middleOf(int column) {
		// Columns are 96 wide from x 15, so column 1's middle is 63 and column 8's is 15 + 672 +
		// 48 = 735.
		return 15 + 96 * (column - 1) + 48;
	}

	void tap(int column, float y) {
		touch(MotionEvent.ACTION_DOWN, middleOf(column), y);
		touch(MotionEvent.ACTION_UP, middleOf(column), y);
	}

	/** Sets an idle column to a digit: the upper bead for five, then the lower beads. */
	void setDigit(int column, int digit) {
		// For example setDigit(8, 7) taps y 130 for the five, then y 320 + 51 = 371 for two lower
		// beads.
		if (digit >= 5) {
			tap(column, 130);
		}
		if (digit % 5 > 0) {
			tap(column, 320 + 51 * (digit % 5 - 1));
		}
	}

	int played(String sound) {
		// The recorded names include the sound folder, so callers pass names such as "mfx/ok.ogg".
		return (int) activity.s().played.stream().filter(sound::equals).count();
	}

	@Test
	public void startShowsTheQuizOnTopOfTheMenu() {
		// The menu stays underneath at index 0, and the quiz is pushed on top of it.
		assertEquals(2, activity.getScenes().size());
		assertSame(quiz, activity.getScenes().get(1));
		for (int column = 1; column <= 8; column++) {
			assertEquals(0, upper(column));
			assertEquals(0, lower(column));
			assertSame(quiz, ((d) field(quiz, "lowerBead" + column)).parent);
		}
		for (int id : new int[] {Q1, Q2, Q3, CLEAR, ANSWER}) {
			assertNotNull(child(quiz, id));
		}
		assertEquals("00000000", value());
	}

	@Test
	public void beadsSetTheirColumnsDigitAndTheReadout() {
		// The taps come to one, two, two and one, six in all, and each plays the touch sound once.
		setDigit(4, 3);
		setDigit(8, 7);
		assertEquals("00030007", value());
		setDigit(1, 9);
		assertEquals("90030007", value());
		// A tap at 210 takes column 1's five away, so 9 becomes 4.
		tap(1, 210);
		assertEquals("40030007", value());
		assertEquals(6, played("mfx/soundTouch.mp3"));
	}

	@Test
	public void beadsMoveOnlyInsideTheirBandsWithStrictEdges() {
		// The upper band's edges are strict: 155 sets the five and 156 does nothing, and with the
		// five set, 194 keeps it while 195 clears it.
		tap(2, 156);
		assertEquals(0, upper(2));
		tap(2, 155);
		assertEquals(5, upper(2));
		tap(2, 194);
		assertEquals(5, upper(2));
		tap(2, 195);
		assertEquals(0, upper(2));

		tap(3, 296);
		assertEquals(0, lower(3));
		tap(3, 297);
		assertEquals(1, lower(3));
		tap(3, 470);
		assertEquals(4, lower(3));
		tap(3, 385);
		assertEquals(3, lower(3));
		tap(3, 335);
		assertEquals(2, lower(3));
		// Once beads have moved, a height falls in another step's band, so 285 gives one here
		// while 296 above gave none.
		tap(3, 285);
		assertEquals(1, lower(3));
		tap(3, 240);
		assertEquals(0, lower(3));

		// x 14 lies left of column 1, which starts at 15, so no bead moves.
		touch(MotionEvent.ACTION_DOWN, 14, 320);
		touch(MotionEvent.ACTION_UP, 14, 320);
		assertEquals("00000000", value());
	}

	@Test
	public void dragsMoveBeadsButLiftsOfAnyFingerDoNot() {
		// A move with no down before it still sets a bead, but the lift that follows at another
		// height changes nothing.
		touch(MotionEvent.ACTION_MOVE, middleOf(5), 320);
		assertEquals(1, lower(5));
		touch(MotionEvent.ACTION_UP, middleOf(5), 420);
		assertEquals(1, lower(5));

		MotionEvent.PointerCoords first = new MotionEvent.PointerCoords();
		MotionEvent.PointerCoords second = new MotionEvent.PointerCoords();
		second.x = middleOf(5);
		second.y = 420;
		// The second pointer, at index 1, lifts over column 5 at 420, and the count still stays at
		// one.
		MotionEvent secondLift = MotionEvent.obtain(0, 0,
				MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2,
				new int[] {0, 1}, new MotionEvent.PointerCoords[] {first, second}, 0, 1, 1, 0, 0, 0, 0);
		activity.findViewById(R.id.renderview).dispatchTouchEvent(secondLift);
		assertEquals(1, lower(5));
	}

	@Test
	@Config(qualifiers = "w1280dp-h720dp-land")
	public void touchesOnAnotherScreenAreScaledByTheLargerRatio() {
		// 460 * 480 / 720 is in the band of step one; 460 * 800 / 1280 would be above it.
		touch(MotionEvent.ACTION_DOWN, 238, 460);
		// Across, 238 * 480 / 720 is about 159, the middle of column 2.
		assertEquals(1, lower(2));
	}

	@Test
	public void questionsShowReadyTenTermsAndTheSumThenClearAndStop() {
		press(Q1);
		// After 2.5 seconds the scene shows "ready" and no terms yet.
		idle(2.5);
		assertEquals("ready", quiz.answerText.text.toString());
		assertNull(quiz.labelText1);

		// By 25 seconds all ten terms, each 1 to 8, are shown as "＋ n", and their sum is stored as
		// the expected answer.
		idle(22.5);
		int sum = 0;
		for (int i = 1; i <= 10; i++) {
			int term = field(quiz, "questionTerm" + i);
			assertTrue(term >= 1 && term <= 8);
			assertEquals("＋ " + term, ((b_2) field(quiz, "labelText" + i)).text.toString());
			sum += term;
		}
		assertEquals("check answer", quiz.answerText.text.toString());
		assertEquals(sum, quiz.expectedAnswer);

		// By 61 seconds the answer and the labels are gone, and a further second adds no ticks.
		idle(36);
		assertNull(quiz.answerText);
		assertNull(quiz.labelText10);
		int count = quiz.tickCount;
		idle(1);
		assertEquals(count, quiz.tickCount);
	}

	@Test
	public void eachQuestionButtonRestartsWithItsOwnRange() {
		press(Q2);
		idle(4.5);
		assertTrue(quiz.questionTerm1 >= 10 && quiz.questionTerm1 <= 99);

		press(Q3);
		// Pressing Q3 partway through a question removes its labels at once before the new
		// question starts.
		assertNull(quiz.labelText1);
		idle(4.5);
		assertTrue(quiz.questionTerm1 >= 100 && quiz.questionTerm1 <= 999);
		assertTrue(quiz.tickCount < 300);
	}

	@Test
	public void answerJudgesTheAbacusAgainstTheSumOnce() {
		// With no question asked, ANSWER shows nothing.
		press(ANSWER);
		assertNull(quiz.answerText);

		press(Q1);
		idle(25);
		int sum = quiz.expectedAnswer;
		// Ten terms of 1 to 8 add up to between 10 and 80, so columns 7 and 8 hold the tens and
		// the units.
		setDigit(7, sum / 10);
		setDigit(8, sum % 10);
		press(ANSWER);
		assertEquals("answer＝" + sum, quiz.answerText.text.toString());
		d mark = field(quiz, "markSprite");
		// A right answer gets mark tag 201, centred at x 400 and y 100, and the ok sound.
		assertEquals(201, mark.l());
		assertEquals(400f, mark.x + mark.b() / 2, 0);
		assertEquals(100f, mark.y, 0);
		assertEquals(1, played("mfx/ok.ogg"));

		// A second press keeps the same mark and plays nothing, so each question is judged once.
		press(ANSWER);
		assertSame(mark, field(quiz, "markSprite"));
		assertEquals(1, played("mfx/ok.ogg"));

		press(Q1);
		idle(25);
		// The new question is answered without setting the beads again, and it is judged wrong,
		// with mark 202 and the ng sound.
		press(ANSWER);
		assertEquals(202, ((d) field(quiz, "markSprite")).l());
		assertEquals(1, played("mfx/ng.ogg"));
		assertEquals(1, played("mfx/ok.ogg"));
	}

	@Test
	public void clearResetsTheValueBeadsAndQuestion() {
		int children = quiz.children.size();
		press(Q1);
		idle(4.5);
		setDigit(3, 6);

		press(CLEAR);
		assertEquals("00000000", value());
		assertEquals(0, upper(3));
		assertEquals(0, lower(3));
		assertNull(quiz.answerText);
		assertNull(quiz.labelText1);
		// Clearing removes everything the question added, so the scene ends with the number of
		// children it had at the start.
		assertEquals(children, quiz.children.size());
		idle(5);
		// The question's timer has stopped, so five more seconds add no ticks and bring no answer
		// text.
		assertEquals(0, quiz.tickCount);
		assertNull(quiz.answerText);
	}
}

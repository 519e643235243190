/*
 * Draws an eight-column abacus, turns taps and drags on it into bead changes, and checks the
 * dialed number against a quiz answer. A scene touch is scaled into an 800x480 layout and mapped
 * to a column and deck by handleColumnTouch. handleUpperBeadTouch or handleLowerBeadTouch then
 * picks the new bead state, and the set…Sprite methods swap in a fresh sprite for that bead and
 * call updateValueText, which rebuilds currentValue from all sixteen beads. The question buttons
 * reset the board and register a repeating 1/60-second handler that hands this scene to a
 * QuestionSpawner. The package-private question fields (tickCount, questionTerm1..10,
 * labelText1..10, expectedAnswer) are cleared here and stay open to the package. The answer button
 * compares expectedAnswer with currentValue, shows the answer and an ok or ng mark, then sets
 * expectedAnswer back to -1.
 */
package com.dalleren.android.japaneseabucus;

import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.IOException;

import org.andengine.c.e.b_2;
import org.andengine.opengl.a.a_2;

/**
 * The scene passes itself as the click listener to every button in createButtons and as its own
 * scene-touch listener in createScene, so both callbacks at the end of the class run on this
 * object.
 */
public class AbacusQuizScene extends BaseScene implements org.andengine.c.b.c, org.andengine.c.d.b {

	// ----------------------------------------
	// VARIABLES
	// ----------------------------------------

	// bead states
	private static int BEAD_IDLE = 0;
	/**
	 * Upper beads only ever use BEAD_IDLE and BEAD_RAISED, and lower beads use BEAD_IDLE through
	 * BEAD_STEP_FOUR. setLowerBeadSprite also puts the state number into the image name, so lower
	 * images n_b_0.png to n_b_4.png are looked up.
	 */
	private static int BEAD_STEP_ONE = 1;
	private static int BEAD_STEP_TWO = 2;
	private static int BEAD_STEP_THREE = 3;
	private static int BEAD_STEP_FOUR = 4;
	private static int BEAD_RAISED = 5;

	/**
	 * These IDs are given to the buttons through a(...) in createButtons, and the click handler
	 * compares them with the button's l() to choose an action.
	 */
	private static int BUTTON_Q1_ID = 101;
	private static int BUTTON_Q2_ID = 102;
	private static int BUTTON_Q3_ID = 103;
	private static int CONTROL_ID_104 = 104;
	private static int CONTROL_ID_105 = 105;
	private static int CONTROL_ID_106 = 106;
	private static int CONTROL_ID_107 = 107;
	private static int CONTROL_ID_111 = 111;
	private static int CONTROL_ID_112 = 112;
	private static int CONTROL_ID_113 = 113;
	private static int CONTROL_ID_114 = 114;
	private static int CONTROL_ID_115 = 115;
	private static int CONTROL_ID_116 = 116;
	private static int CONTROL_ID_117 = 117;
	private static int CLEAR_BUTTON_ID = 121;
	private static int ANSWER_BUTTON_ID = 122;

	// answer animation
	static float ANSWER_START_Y = 200f;
	/**
	 * The two Y values and the text scale are used only for the answer text built in checkAnswer.
	 */
	static float ANSWER_END_Y = 400f;
	static float ANSWER_TEXT_SCALE = 3f;
	
	/**
	 * Tag set on the single markSprite so that an ok mark and an ng mark carry different numbers.
	 */
	private static int OK_MARK_TAG = 201;
	private static int NG_MARK_TAG = 202;


	/**
	 * All bead positions and touch bands are offsets from this origin. Column n sits at x = 15 +
	 * 96 * (n - 1), so column 8 is at 687, and the lower deck starts at y = 130 + 103 = 233.
	 */
	private static float ABACUS_ORIGIN_X = 15f; // 左上
	private static float ABACUS_ORIGIN_Y = 130f; // 左上

	/**
	 * Eight columns of 96 span 768 pixels, so the touch area runs from x = 15 up to, but not
	 * including, 783.
	 */
	private static float COLUMN_WIDTH = 96f;
	private static float LAYOUT_GAP_A = 89f;
	private static float LAYOUT_GAP_B = 96f;

	/**
	 * Used only in the scene-touch bounds: touches count while y < 130 + 103 + 242 + 7 = 482.
	 */
	private static float ABACUS_BODY_HEIGHT = 242f;
	private static float UPPER_DECK_HEIGHT = 103f;

	/**
	 * The touch bands in handleUpperBeadTouch and handleLowerBeadTouch are built from these two
	 * sizes plus a fixed 25-pixel margin.
	 */
	private static float BEAD_HEIGHT = 51f;
	private static float BEAD_SPACING = 38f;

	private static int SPARE_INT_COUNT = 3;

	// create font
	org.andengine.opengl.c.d fontTexture;

	/**
	 * Created last in createScene, after createBeadSprites, so updateValueText must not run before
	 * createScene finishes.
	 */
	private b_2 valueText;

	/**
	 * One sprite per column, with column 1 on the left and the highest place value. A state change
	 * never edits a sprite: it removes the old one and stores a new one in the same field.
	 */
	private org.andengine.c.d.d upperBead1;
	private org.andengine.c.d.d upperBead2;
	private org.andengine.c.d.d upperBead3;
	private org.andengine.c.d.d upperBead4;
	private org.andengine.c.d.d upperBead5;
	private org.andengine.c.d.d upperBead6;
	private org.andengine.c.d.d upperBead7;
	private org.andengine.c.d.d upperBead8;

	private org.andengine.c.d.d lowerBead1;
	private org.andengine.c.d.d lowerBead2;
	private org.andengine.c.d.d lowerBead3;
	private org.andengine.c.d.d lowerBead4;
	private org.andengine.c.d.d lowerBead5;
	private org.andengine.c.d.d lowerBead6;
	private org.andengine.c.d.d lowerBead7;
	private org.andengine.c.d.d lowerBead8;
	
	/**
	 * At most one ok or ng mark exists at a time, because checkAnswer removes the old one before
	 * making a new one.
	 */
	private org.andengine.c.d.d markSprite;
	
	private org.andengine.a.c.a_2 okSound;
	private org.andengine.a.c.a_2 ngSound;

	// screen scaling
	private float screenScale;

	// sound
	private org.andengine.a.c.a_2 touchSound;

	// problem value
	b_2 answerText;
	/**
	 * Package-private. Nothing in this class creates these texts, but resetScene and clearSprites
	 * remove any that are set and null them.
	 */
	b_2 labelText1;
	b_2 labelText2;
	b_2 labelText3;
	b_2 labelText4;
	b_2 labelText5;
	b_2 labelText6;
	b_2 labelText7;
	b_2 labelText8;
	b_2 labelText9;
	b_2 labelText10;

	/**
	 * Timer ticks since the question started; QuestionSpawner moves on every ticksPerStage ticks.
	 */
	int tickCount = 0;
	int ticksPerStage = 120;
	/**
	 * Passed as the first argument of the modifier attached to the answer text in checkAnswer.
	 */
	float answerAnimDuration = 16;

	// the current value of the abacus
	private int currentValue = 0;

	// キャッシュ 桁ごとの値（０は意味なし）
	int questionTerm1 = -1;
	int questionTerm2 = -1;
	int questionTerm3 = -1;
	int questionTerm4 = -1;
	int questionTerm5 = -1;
	int questionTerm6 = -1;
	int questionTerm7 = -1;
	int questionTerm8 = -1;
	int questionTerm9 = -1;
	int questionTerm10 = -1;

	/**
	 * -1 means no answer is pending. checkAnswer acts only on another value and always sets it
	 * back to -1, so a second tap on the answer button does nothing until the field is set again.
	 */
	int expectedAnswer = -1;

	// font
	a_2 textFont;

	/**
	 * createScene runs inside the constructor, so beads, buttons, font and value display exist as
	 * soon as the scene is built. The sounds are loaded separately, in initScene.
	 */
	public AbacusQuizScene(BaseActivity activity) {
		super(activity);
		this.createScene();
	}

	/**
	 * Puts the board back to zero and drops any running question. The display is set to 00000000
	 * and the beads are rebuilt idle through createBeadSprites. That method does not call
	 * updateValueText, so the reset makes no touch sound and does not recompute currentValue.
	 */
	private void resetScene() {

		// reset questin count
		this.tickCount = 0;

		// reset the state of the current value
		this.currentValue = 0;

		// reset the text display
		valueText.a(formatValue(this.currentValue));

		// recreate sprites
		this.createBeadSprites();

		// Handlers are removed before the texts, so a running question handler cannot refer to a
		// text after it has been removed and nulled. Each text is nulled after its o() call, so a
		// second reset skips it.
		this.unregisterUpdateHandlers();

		if (this.answerText != null) {
			this.answerText.o();
			this.answerText = null;
		}
		if (this.labelText1 != null) {
			this.labelText1.o();
			this.labelText1 = null;
		}
		if (this.labelText2 != null) {
			this.labelText2.o();
			this.labelText2 = null;
		}
		if (this.labelText3 != null) {
			this.labelText3.o();
			this.labelText3 = null;
		}
		if (this.labelText4 != null) {
			this.labelText4.o();
			this.labelText4 = null;
		}
		if (this.labelText5 != null) {
			this.labelText5.o();
			this.labelText5 = null;
		}
		if (this.labelText6 != null) {
			this.labelText6.o();
			this.labelText6 = null;
		}
		if (this.labelText7 != null) {
			this.labelText7.o();
			this.labelText7 = null;
		}
		if (this.labelText8 != null) {
			this.labelText8.o();
			this.labelText8 = null;
		}
		if (this.labelText9 != null) {
			this.labelText9.o();
			this.labelText9 = null;
		}
		if (this.labelText10 != null) {
			this.labelText10.o();
			this.labelText10 = null;
		}

		// キャッシュのリセット 桁ごとの値（０は意味なし）
		this.questionTerm1 = -1;
		this.questionTerm2 = -1;
		this.questionTerm3 = -1;
		this.questionTerm4 = -1;
		this.questionTerm5 = -1;
		this.questionTerm6 = -1;
		this.questionTerm7 = -1;
		this.questionTerm8 = -1;
		this.questionTerm9 = -1;
		this.questionTerm10 = -1;

		expectedAnswer = -1;

	}

	/**
	 * Does the same handler and text removal as resetScene but keeps the bead positions,
	 * currentValue, the questionTerm fields and expectedAnswer as they are.
	 */
	final void clearSprites() {

		this.unregisterUpdateHandlers();

		// clear question text
		if (this.answerText != null) {
			this.answerText.o();
			this.answerText = null;
		}
		if (this.labelText1 != null) {
			this.labelText1.o();
			this.labelText1 = null;
		}
		if (this.labelText2 != null) {
			this.labelText2.o();
			this.labelText2 = null;
		}
		if (this.labelText3 != null) {
			this.labelText3.o();
			this.labelText3 = null;
		}
		if (this.labelText4 != null) {
			this.labelText4.o();
			this.labelText4 = null;
		}
		if (this.labelText5 != null) {
			this.labelText5.o();
			this.labelText5 = null;
		}
		if (this.labelText6 != null) {
			this.labelText6.o();
			this.labelText6 = null;
		}
		if (this.labelText7 != null) {
			this.labelText7.o();
			this.labelText7 = null;
		}
		if (this.labelText8 != null) {
			this.labelText8.o();
			this.labelText8 = null;
		}
		if (this.labelText9 != null) {
			this.labelText9.o();
			this.labelText9 = null;
		}
		if (this.labelText10 != null) {
			this.labelText10.o();
			this.labelText10 = null;
		}

	}

	/**
	 * Rebuilds all sixteen beads in their idle images, one column after another. Each old sprite
	 * gets o() and is nulled before its replacement is stored. The beads are built inline rather
	 * than through setUpperBeadSprite and setLowerBeadSprite, because those end in
	 * updateValueText, which needs valueText and touchSound and is not yet safe to call while
	 * createScene is running.
	 */
	private void createBeadSprites() {

		if (upperBead1 != null) {
			upperBead1.o();
			upperBead1 = null;
		}
		upperBead1 = this.getActivity().getResourceManager().createSprite("n_a_0.png");
		upperBead1.a(BEAD_IDLE);
		upperBead1.a_(ABACUS_ORIGIN_X, ABACUS_ORIGIN_Y);
		this.b(upperBead1);

		if (lowerBead1 != null) {
			lowerBead1.o();
			lowerBead1 = null;
		}
		lowerBead1 = this.getActivity().getResourceManager().createSprite("n_b_0.png");
		lowerBead1.a(BEAD_IDLE);
		lowerBead1.a_(ABACUS_ORIGIN_X, ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT);
		this.b(lowerBead1);

		if (upperBead2 != null) {
			upperBead2.o();
			upperBead2 = null;
		}
		upperBead2 = this.getActivity().getResourceManager().createSprite("n_a_0.png");
		upperBead2.a(BEAD_IDLE);
		upperBead2.a_(ABACUS_ORIGIN_X + COLUMN_WIDTH, ABACUS_ORIGIN_Y);
		this.b(upperBead2);

		if (lowerBead2 != null) {
			lowerBead2.o();
			lowerBead2 = null;
		}
		lowerBead2 = this.getActivity().getResourceManager().createSprite("n_b_0.png");
		lowerBead2.a(BEAD_IDLE);
		lowerBead2.a_(ABACUS_ORIGIN_X + COLUMN_WIDTH, ABACUS_ORIGIN_Y
				+ UPPER_DECK_HEIGHT);
		this.b(lowerBead2);

		if (upperBead3 != null) {
			upperBead3.o();
			upperBead3 = null;
		}
		upperBead3 = this.getActivity().getResourceManager().createSprite("n_a_0.png");
		upperBead3.a(BEAD_IDLE);
		upperBead3.a_(ABACUS_ORIGIN_X + COLUMN_WIDTH * 2, ABACUS_ORIGIN_Y);
		this.b(upperBead3);

		if (lowerBead3 != null) {
			lowerBead3.o();
			lowerBead3 = null;
		}
		lowerBead3 = this.getActivity().getResourceManager().createSprite("n_b_0.png");
		lowerBead3.a(BEAD_IDLE);
		lowerBead3.a_(ABACUS_ORIGIN_X + COLUMN_WIDTH * 2, ABACUS_ORIGIN_Y
				+ UPPER_DECK_HEIGHT);
		this.b(lowerBead3);

		if (upperBead4 != null) {
			upperBead4.o();
			upperBead4 = null;
		}
		upperBead4 = this.getActivity().getResourceManager().createSprite("n_a_0.png");
		upperBead4.a(BEAD_IDLE);
		upperBead4.a_(ABACUS_ORIGIN_X + COLUMN_WIDTH * 3, ABACUS_ORIGIN_Y);
		this.b(upperBead4);

		if (lowerBead4 != null) {
			lowerBead4.o();
			lowerBead4 = null;
		}
		lowerBead4 = this.getActivity().getResourceManager().createSprite("n_b_0.png");
		lowerBead4.a(BEAD_IDLE);
		lowerBead4.a_(ABACUS_ORIGIN_X + COLUMN_WIDTH * 3, ABACUS_ORIGIN_Y
				+ UPPER_DECK_HEIGHT);
		this.b(lowerBead4);

		if (upperBead5 != null) {
			upperBead5.o();
			upperBead5 = null;
		}
		upperBead5 = this.getActivity().getResourceManager().createSprite("n_a_0.png");
		upperBead5.a(BEAD_IDLE);
		upperBead5.a_(ABACUS_ORIGIN_X + COLUMN_WIDTH * 4, ABACUS_ORIGIN_Y);
		this.b(upperBead5);

		if (lowerBead5 != null) {
			lowerBead5.o();
			lowerBead5 = null;
		}
		lowerBead5 = this.getActivity().getResourceManager().createSprite("n_b_0.png");
		lowerBead5.a(BEAD_IDLE);
		lowerBead5.a_(ABACUS_ORIGIN_X + COLUMN_WIDTH * 4, ABACUS_ORIGIN_Y
				+ UPPER_DECK_HEIGHT);
		this.b(lowerBead5);

		if (upperBead6 != null) {
			upperBead6.o();
			upperBead6 = null;
		}
		upperBead6 = this.getActivity().getResourceManager().createSprite("n_a_0.png");
		upperBead6.a(BEAD_IDLE);
		upperBead6.a_(ABACUS_ORIGIN_X + COLUMN_WIDTH * 5, ABACUS_ORIGIN_Y);
		this.b(upperBead6);

		if (lowerBead6 != null) {
			lowerBead6.o();
			lowerBead6 = null;
		}
		lowerBead6 = this.getActivity().getResourceManager().createSprite("n_b_0.png");
		lowerBead6.a(BEAD_IDLE);
		lowerBead6.a_(ABACUS_ORIGIN_X + COLUMN_WIDTH * 5, ABACUS_ORIGIN_Y
				+ UPPER_DECK_HEIGHT);
		this.b(lowerBead6);

		if (upperBead7 != null) {
			upperBead7.o();
			upperBead7 = null;
		}
		upperBead7 = this.getActivity().getResourceManager().createSprite("n_a_0.png");
		upperBead7.a(BEAD_IDLE);
		upperBead7.a_(ABACUS_ORIGIN_X + COLUMN_WIDTH * 6, ABACUS_ORIGIN_Y);
		this.b(upperBead7);

		if (lowerBead7 != null) {
			lowerBead7.o();
			lowerBead7 = null;
		}
		lowerBead7 = this.getActivity().getResourceManager().createSprite("n_b_0.png");
		lowerBead7.a(BEAD_IDLE);
		lowerBead7.a_(ABACUS_ORIGIN_X + COLUMN_WIDTH * 6, ABACUS_ORIGIN_Y
				+ UPPER_DECK_HEIGHT);
		this.b(lowerBead7);

		if (upperBead8 != null) {
			upperBead8.o();
			upperBead8 = null;
		}
		upperBead8 = this.getActivity().getResourceManager().createSprite("n_a_0.png");
		upperBead8.a(BEAD_IDLE);
		upperBead8.a_(ABACUS_ORIGIN_X + COLUMN_WIDTH * 7, ABACUS_ORIGIN_Y);
		this.b(upperBead8);

		if (lowerBead8 != null) {
			lowerBead8.o();
			lowerBead8 = null;
		}
		lowerBead8 = this.getActivity().getResourceManager().createSprite("n_b_0.png");
		lowerBead8.a(BEAD_IDLE);
		lowerBead8.a_(ABACUS_ORIGIN_X + COLUMN_WIDTH * 7, ABACUS_ORIGIN_Y
				+ UPPER_DECK_HEIGHT);
		this.b(lowerBead8);

	}

	/**
	 * Picks the larger of the two ratios between the 800x480 base and the display size, and touch
	 * coordinates are later multiplied by it. For example, a 1280x720 display gives 800/1280 =
	 * 0.625 and 480/720 ≈ 0.667, so screenScale is about 0.667. A raw tap at x = 300 then maps to
	 * about 200 in layout units.
	 */
	private void computeScreenScale() {
		float screenWidth = this.getActivity().getWindowManager().getDefaultDisplay().getWidth();
		float screenBaseWidth = 800;
		float screenHeight = this.getActivity().getWindowManager().getDefaultDisplay().getHeight();
		float screenBaseHeight = 480;
		if ((screenBaseWidth / screenWidth) > (screenBaseHeight / screenHeight)) {
			this.screenScale = (screenBaseWidth / screenWidth);
		} else {
			this.screenScale = (screenBaseHeight / screenHeight);
		}
	}

	/* Private method */

	private void updateValueText() {
		// touchSound.d() is called on every bead change, before the value is recomputed.
		this.touchSound.d();
		// Each column adds the sum of its two beads' l() values times its place weight, from
		// 10,000,000 for column 1 down to 1 for column 8. For example, sums of 8 in column 7 and 1
		// in column 8, with all other columns 0, give 81.
		this.currentValue = (upperBead1.l() + lowerBead1.l()) * 10000000;
		this.currentValue += (upperBead2.l() + lowerBead2.l()) * 1000000;
		this.currentValue += (upperBead3.l() + lowerBead3.l()) * 100000;
		this.currentValue += (upperBead4.l() + lowerBead4.l()) * 10000;
		this.currentValue += (upperBead5.l() + lowerBead5.l()) * 1000;
		this.currentValue += (upperBead6.l() + lowerBead6.l()) * 100;
		this.currentValue += (upperBead7.l() + lowerBead7.l()) * 10;
		this.currentValue += (upperBead8.l() + lowerBead8.l()) * 1;

		valueText.a(formatValue(this.currentValue));
	}

	/**
	 * Unregisters every update handler of the scene, such as a running question timer.
	 */
	private void unregisterUpdateHandlers() {
		this.a(new AlwaysTrueMatcher(this));
	}

	/**
	 * Reads the tapped column's upper bead state, then switches it only when the tap is on the far
	 * side of the bead. An idle bead becomes raised if y < 130 + 51 - 25 = 156. A raised bead
	 * becomes idle if y > 130 + 38 + 51 - 25 = 194. Taps between the two bands, or on a bead in
	 * any other state, change nothing.
	 */
	private void handleUpperBeadTouch(int column, float y) {
		int beadState = BEAD_IDLE;

		// A column outside 1..8 leaves beadState idle.
		if (column == 1) {
			beadState = upperBead1.l();
		} else if (column == 2) {
			beadState = upperBead2.l();
		} else if (column == 3) {
			beadState = upperBead3.l();
		} else if (column == 4) {
			beadState = upperBead4.l();
		} else if (column == 5) {
			beadState = upperBead5.l();
		} else if (column == 6) {
			beadState = upperBead6.l();
		} else if (column == 7) {
			beadState = upperBead7.l();
		} else if (column == 8) {
			beadState = upperBead8.l();
		}
		if (beadState == BEAD_IDLE) {
			if (y < (ABACUS_ORIGIN_Y + BEAD_HEIGHT - 25)) {
				this.setUpperBeadSprite(column, BEAD_RAISED);
			}
		} else if (beadState == BEAD_RAISED) {
			if (y > (ABACUS_ORIGIN_Y + BEAD_SPACING + BEAD_HEIGHT - 25)) {
				this.setUpperBeadSprite(column, BEAD_IDLE);
			}
		}
	}

	/**
	 * Replaces one upper bead with the n_a_0.png idle image or the n_a_5.png raised image at its
	 * column's fixed position. A state other than those two, or a column outside 1..8, builds
	 * nothing, but updateValueText still runs.
	 */
	private void setUpperBeadSprite(int column, int state) {
		if (state == BEAD_IDLE) {
			if (column == 1) {
				if (upperBead1 != null) {
					upperBead1.o();
					upperBead1 = null;
				}
				upperBead1 = this.getActivity().getResourceManager().createSprite("n_a_0.png");
				upperBead1.a(BEAD_IDLE);
				upperBead1.a_(ABACUS_ORIGIN_X, ABACUS_ORIGIN_Y);
				this.b(upperBead1);
			} else if (column == 2) {
				if (upperBead2 != null) {
					upperBead2.o();
					upperBead2 = null;
				}
				upperBead2 = this.getActivity().getResourceManager().createSprite("n_a_0.png");
				upperBead2.a(BEAD_IDLE);
				upperBead2.a_(ABACUS_ORIGIN_X + COLUMN_WIDTH, ABACUS_ORIGIN_Y);
				this.b(upperBead2);
			} else if (column == 3) {
				if (upperBead3 != null) {
					upperBead3.o();
					upperBead3 = null;
				}
				upperBead3 = this.getActivity().getResourceManager().createSprite("n_a_0.png");
				upperBead3.a(BEAD_IDLE);
				upperBead3.a_(ABACUS_ORIGIN_X + COLUMN_WIDTH * 2,
						ABACUS_ORIGIN_Y);
				this.b(upperBead3);
			} else if (column == 4) {
				if (upperBead4 != null) {
					upperBead4.o();
					upperBead4 = null;
				}
				upperBead4 = this.getActivity().getResourceManager().createSprite("n_a_0.png");
				upperBead4.a(BEAD_IDLE);
				upperBead4.a_(ABACUS_ORIGIN_X + COLUMN_WIDTH * 3,
						ABACUS_ORIGIN_Y);
				this.b(upperBead4);
			} else if (column == 5) {
				if (upperBead5 != null) {
					upperBead5.o();
					upperBead5 = null;
				}
				upperBead5 = this.getActivity().getResourceManager().createSprite("n_a_0.png");
				upperBead5.a(BEAD_IDLE);
				upperBead5.a_(ABACUS_ORIGIN_X + COLUMN_WIDTH * 4,
						ABACUS_ORIGIN_Y);
				this.b(upperBead5);
			} else if (column == 6) {
				if (upperBead6 != null) {
					upperBead6.o();
					upperBead6 = null;
				}
				upperBead6 = this.getActivity().getResourceManager().createSprite("n_a_0.png");
				upperBead6.a(BEAD_IDLE);
				upperBead6.a_(ABACUS_ORIGIN_X + COLUMN_WIDTH * 5,
						ABACUS_ORIGIN_Y);
				this.b(upperBead6);
			} else if (column == 7) {
				if (upperBead7 != null) {
					upperBead7.o();
					upperBead7 = null;
				}
				upperBead7 = this.getActivity().getResourceManager().createSprite("n_a_0.png");
				upperBead7.a(BEAD_IDLE);
				upperBead7.a_(ABACUS_ORIGIN_X + COLUMN_WIDTH * 6,
						ABACUS_ORIGIN_Y);
				this.b(upperBead7);
			} else if (column == 8) {
				if (upperBead8 != null) {
					upperBead8.o();
					upperBead8 = null;
				}
				upperBead8 = this.getActivity().getResourceManager().createSprite("n_a_0.png");
				upperBead8.a(BEAD_IDLE);
				upperBead8.a_(ABACUS_ORIGIN_X + COLUMN_WIDTH * 7,
						ABACUS_ORIGIN_Y);
				this.b(upperBead8);
			}
		} else if (state == BEAD_RAISED) {
			if (column == 1) {
				if (upperBead1 != null) {
					upperBead1.o();
					upperBead1 = null;
				}
				upperBead1 = this.getActivity().getResourceManager().createSprite("n_a_5.png");
				upperBead1.a(BEAD_RAISED);
				upperBead1.a_(ABACUS_ORIGIN_X, ABACUS_ORIGIN_Y);
				this.b(upperBead1);
			} else if (column == 2) {
				if (upperBead2 != null) {
					upperBead2.o();
					upperBead2 = null;
				}
				upperBead2 = this.getActivity().getResourceManager().createSprite("n_a_5.png");
				upperBead2.a(BEAD_RAISED);
				upperBead2.a_(ABACUS_ORIGIN_X + COLUMN_WIDTH, ABACUS_ORIGIN_Y);
				this.b(upperBead2);
			} else if (column == 3) {
				if (upperBead3 != null) {
					upperBead3.o();
					upperBead3 = null;
				}
				upperBead3 = this.getActivity().getResourceManager().createSprite("n_a_5.png");
				upperBead3.a(BEAD_RAISED);
				upperBead3.a_(ABACUS_ORIGIN_X + COLUMN_WIDTH * 2,
						ABACUS_ORIGIN_Y);
				this.b(upperBead3);
			} else if (column == 4) {
				if (upperBead4 != null) {
					upperBead4.o();
					upperBead4 = null;
				}
				upperBead4 = this.getActivity().getResourceManager().createSprite("n_a_5.png");
				upperBead4.a(BEAD_RAISED);
				upperBead4.a_(ABACUS_ORIGIN_X + COLUMN_WIDTH * 3,
						ABACUS_ORIGIN_Y);
				this.b(upperBead4);
			} else if (column == 5) {
				if (upperBead5 != null) {
					upperBead5.o();
					upperBead5 = null;
				}
				upperBead5 = this.getActivity().getResourceManager().createSprite("n_a_5.png");
				upperBead5.a(BEAD_RAISED);
				upperBead5.a_(ABACUS_ORIGIN_X + COLUMN_WIDTH * 4,
						ABACUS_ORIGIN_Y);
				this.b(upperBead5);
			} else if (column == 6) {
				if (upperBead6 != null) {
					upperBead6.o();
					upperBead6 = null;
				}
				upperBead6 = this.getActivity().getResourceManager().createSprite("n_a_5.png");
				upperBead6.a(BEAD_RAISED);
				upperBead6.a_(ABACUS_ORIGIN_X + COLUMN_WIDTH * 5,
						ABACUS_ORIGIN_Y);
				this.b(upperBead6);
			} else if (column == 7) {
				if (upperBead7 != null) {
					upperBead7.o();
					upperBead7 = null;
				}
				upperBead7 = this.getActivity().getResourceManager().createSprite("n_a_5.png");
				upperBead7.a(BEAD_RAISED);
				upperBead7.a_(ABACUS_ORIGIN_X + COLUMN_WIDTH * 6,
						ABACUS_ORIGIN_Y);
				this.b(upperBead7);
			} else if (column == 8) {
				if (upperBead8 != null) {
					upperBead8.o();
					upperBead8 = null;
				}
				upperBead8 = this.getActivity().getResourceManager().createSprite("n_a_5.png");
				upperBead8.a(BEAD_RAISED);
				upperBead8.a_(ABACUS_ORIGIN_X + COLUMN_WIDTH * 7,
						ABACUS_ORIGIN_Y);
				this.b(upperBead8);
			}
		}

		// Runs after the swap so that the total reads the new sprite's value.
		this.updateValueText();
	}

	// register a repeating timer that fires every 1/60 second
	private void startQuestionTimer(int questionNumber, int valueRange, final int minValue) {

		// Callers run resetScene first, whose unregisterUpdateHandlers call removes any earlier
		// handler, so one question handler runs at a time. The questionNumber argument is not
		// passed on to QuestionSpawner.
		org.andengine.b.b.b.b timerHandler = new org.andengine.b.b.b.b(
				1f / 60, true,
				new QuestionSpawner(this, valueRange, minValue));

		this.a(timerHandler);

	}

	/**
	 * Lower beads have five states, and a tap moves the bead straight to the state whose band
	 * contains y. All bounds are strict, so a tap exactly on a band edge changes nothing. The
	 * bands are offsets from the lower deck top at 233.
	 */
	private void handleLowerBeadTouch(int column, float y) {
		int beadState = BEAD_IDLE;

		if (column == 1) {
			beadState = lowerBead1.l();
		} else if (column == 2) {
			beadState = lowerBead2.l();
		} else if (column == 3) {
			beadState = lowerBead3.l();
		} else if (column == 4) {
			beadState = lowerBead4.l();
		} else if (column == 5) {
			beadState = lowerBead5.l();
		} else if (column == 6) {
			beadState = lowerBead6.l();
		} else if (column == 7) {
			beadState = lowerBead7.l();
		} else if (column == 8) {
			beadState = lowerBead8.l();
		}

		// From idle, the bands sit below the resting beads (233 + 38 + 25 = 296): 296–347 gives
		// step one, 347–398 step two, 398–449 step three, and 449–500 step four. Touches at 482 or
		// below never reach here, so the step-four band is effectively 449–482.
		if (beadState == BEAD_IDLE) {
			if ((y > ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT + BEAD_SPACING
					+ BEAD_HEIGHT * 0 + 25)
					&& (y < ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT + BEAD_SPACING
							+ BEAD_HEIGHT * 1 + 25)) {
				this.setLowerBeadSprite(column, BEAD_STEP_ONE);
			} else if ((y > ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT
					+ BEAD_SPACING + BEAD_HEIGHT * 1 + 25)
					&& (y < ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT + BEAD_SPACING
							+ BEAD_HEIGHT * 2 + 25)) {
				this.setLowerBeadSprite(column, BEAD_STEP_TWO);
			} else if ((y > ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT
					+ BEAD_SPACING + BEAD_HEIGHT * 2 + 25)
					&& (y < ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT + BEAD_SPACING
							+ BEAD_HEIGHT * 3 + 25)) {
				this.setLowerBeadSprite(column, BEAD_STEP_THREE);
			} else if ((y > ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT
					+ BEAD_SPACING + BEAD_HEIGHT * 3 + 25)
					&& (y < ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT + BEAD_SPACING
							+ BEAD_HEIGHT * 4 + 25)) {
				this.setLowerBeadSprite(column, BEAD_STEP_FOUR);
			}
		} else if (beadState == BEAD_STEP_ONE) {
			// From a raised state, taps above the bead go back toward idle, with idle in 208–259.
			// handleColumnTouch only sends y ≥ 226 here, so the idle band is effectively 226–259.
			// Taps below the bead use the same downward bands as from idle.
			if ((y > ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT + BEAD_HEIGHT * 0 - 25)
					&& (y < ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT + BEAD_HEIGHT
							* 1 - 25)) {
				this.setLowerBeadSprite(column, BEAD_IDLE);
			} else if ((y > ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT
					+ BEAD_SPACING + BEAD_HEIGHT * 1 + 25)
					&& (y < ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT + BEAD_SPACING
							+ BEAD_HEIGHT * 2 + 25)) {
				this.setLowerBeadSprite(column, BEAD_STEP_TWO);
			} else if ((y > ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT
					+ BEAD_SPACING + BEAD_HEIGHT * 2 + 25)
					&& (y < ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT + BEAD_SPACING
							+ BEAD_HEIGHT * 3 + 25)) {
				this.setLowerBeadSprite(column, BEAD_STEP_THREE);
			} else if ((y > ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT
					+ BEAD_SPACING + BEAD_HEIGHT * 3 + 25)
					&& (y < ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT + BEAD_SPACING
							+ BEAD_HEIGHT * 4 + 25)) {
				this.setLowerBeadSprite(column, BEAD_STEP_FOUR);
			}
		} else if (beadState == BEAD_STEP_TWO) {
			// From step two, the band 259–310 steps back to one, while three and four keep their
			// downward bands.
			if ((y > ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT + BEAD_HEIGHT * 0 - 25)
					&& (y < ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT + BEAD_HEIGHT
							* 1 - 25)) {
				this.setLowerBeadSprite(column, BEAD_IDLE);
			} else if ((y > ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT + BEAD_HEIGHT
					* 1 - 25)
					&& (y < ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT + BEAD_HEIGHT
							* 2 - 25)) {
				this.setLowerBeadSprite(column, BEAD_STEP_ONE);
			} else if ((y > ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT
					+ BEAD_SPACING + BEAD_HEIGHT * 2 + 25)
					&& (y < ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT + BEAD_SPACING
							+ BEAD_HEIGHT * 3 + 25)) {
				this.setLowerBeadSprite(column, BEAD_STEP_THREE);
			} else if ((y > ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT
					+ BEAD_SPACING + BEAD_HEIGHT * 3 + 25)
					&& (y < ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT + BEAD_SPACING
							+ BEAD_HEIGHT * 4 + 25)) {
				this.setLowerBeadSprite(column, BEAD_STEP_FOUR);
			}
		} else if (beadState == BEAD_STEP_THREE) {
			// From step three, the upward bands are idle at 208–259, one at 259–310 and two at
			// 310–361. Only step four keeps its downward band.
			if ((y > ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT + BEAD_HEIGHT * 0 - 25)
					&& (y < ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT + BEAD_HEIGHT
							* 1 - 25)) {
				this.setLowerBeadSprite(column, BEAD_IDLE);
			} else if ((y > ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT + BEAD_HEIGHT
					* 1 - 25)
					&& (y < ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT + BEAD_HEIGHT
							* 2 - 25)) {
				this.setLowerBeadSprite(column, BEAD_STEP_ONE);
			} else if ((y > ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT + BEAD_HEIGHT
					* 2 - 25)
					&& (y < ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT + BEAD_HEIGHT
							* 3 - 25)) {
				this.setLowerBeadSprite(column, BEAD_STEP_TWO);
			} else if ((y > ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT
					+ BEAD_SPACING + BEAD_HEIGHT * 3 + 25)
					&& (y < ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT + BEAD_SPACING
							+ BEAD_HEIGHT * 4 + 25)) {
				this.setLowerBeadSprite(column, BEAD_STEP_FOUR);
			}
		} else if (beadState == BEAD_STEP_FOUR) {
			// From step four, all moves are upward: idle at 208–259, one at 259–310, two at
			// 310–361 and three at 361–412.
			if ((y > ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT + BEAD_HEIGHT * 0 - 25)
					&& (y < ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT + BEAD_HEIGHT
							* 1 - 25)) {
				this.setLowerBeadSprite(column, BEAD_IDLE);
			} else if ((y > ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT + BEAD_HEIGHT
					* 1 - 25)
					&& (y < ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT + BEAD_HEIGHT
							* 2 - 25)) {
				this.setLowerBeadSprite(column, BEAD_STEP_ONE);
			} else if ((y > ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT + BEAD_HEIGHT
					* 2 - 25)
					&& (y < ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT + BEAD_HEIGHT
							* 3 - 25)) {
				this.setLowerBeadSprite(column, BEAD_STEP_TWO);
			} else if ((y > ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT + BEAD_HEIGHT
					* 3 - 25)
					&& (y < ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT + BEAD_HEIGHT
							* 4 - 25)) {
				this.setLowerBeadSprite(column, BEAD_STEP_THREE);
			}
		}

	}

	/**
	 * Replaces the lower bead of the given column with an image chosen from the state, so state 3
	 * loads n_b_3.png, and the sprite is given the state through a(state). A column outside 1..8
	 * builds nothing, but updateValueText still runs.
	 */
	private void setLowerBeadSprite(int column, int state) {

		if (column == 1) {
			if (lowerBead1 != null) {
				lowerBead1.o();
				lowerBead1 = null;
			}
			lowerBead1 = this.getActivity().getResourceManager().createSprite("n_b_" + state + ".png");
			lowerBead1.a(state);
			lowerBead1.a_(ABACUS_ORIGIN_X, ABACUS_ORIGIN_Y
					+ UPPER_DECK_HEIGHT);
			this.b(lowerBead1);
		} else if (column == 2) {
			if (lowerBead2 != null) {
				lowerBead2.o();
				lowerBead2 = null;
			}
			lowerBead2 = this.getActivity().getResourceManager().createSprite("n_b_" + state + ".png");
			lowerBead2.a(state);
			lowerBead2.a_(ABACUS_ORIGIN_X + COLUMN_WIDTH, ABACUS_ORIGIN_Y
					+ UPPER_DECK_HEIGHT);
			this.b(lowerBead2);
		} else if (column == 3) {
			if (lowerBead3 != null) {
				lowerBead3.o();
				lowerBead3 = null;
			}
			lowerBead3 = this.getActivity().getResourceManager().createSprite("n_b_" + state + ".png");
			lowerBead3.a(state);
			lowerBead3.a_(ABACUS_ORIGIN_X + COLUMN_WIDTH * 2, ABACUS_ORIGIN_Y
					+ UPPER_DECK_HEIGHT);
			this.b(lowerBead3);
		} else if (column == 4) {
			if (lowerBead4 != null) {
				lowerBead4.o();
				lowerBead4 = null;
			}
			lowerBead4 = this.getActivity().getResourceManager().createSprite("n_b_" + state + ".png");
			lowerBead4.a(state);
			lowerBead4.a_(ABACUS_ORIGIN_X + COLUMN_WIDTH * 3, ABACUS_ORIGIN_Y
					+ UPPER_DECK_HEIGHT);
			this.b(lowerBead4);
		} else if (column == 5) {
			if (lowerBead5 != null) {
				lowerBead5.o();
				lowerBead5 = null;
			}
			lowerBead5 = this.getActivity().getResourceManager().createSprite("n_b_" + state + ".png");
			lowerBead5.a(state);
			lowerBead5.a_(ABACUS_ORIGIN_X + COLUMN_WIDTH * 4, ABACUS_ORIGIN_Y
					+ UPPER_DECK_HEIGHT);
			this.b(lowerBead5);
		} else if (column == 6) {
			if (lowerBead6 != null) {
				lowerBead6.o();
				lowerBead6 = null;
			}
			lowerBead6 = this.getActivity().getResourceManager().createSprite("n_b_" + state + ".png");
			lowerBead6.a(state);
			lowerBead6.a_(ABACUS_ORIGIN_X + COLUMN_WIDTH * 5, ABACUS_ORIGIN_Y
					+ UPPER_DECK_HEIGHT);
			this.b(lowerBead6);
		} else if (column == 7) {
			if (lowerBead7 != null) {
				lowerBead7.o();
				lowerBead7 = null;
			}
			lowerBead7 = this.getActivity().getResourceManager().createSprite("n_b_" + state + ".png");
			lowerBead7.a(state);
			lowerBead7.a_(ABACUS_ORIGIN_X + COLUMN_WIDTH * 6, ABACUS_ORIGIN_Y
					+ UPPER_DECK_HEIGHT);
			this.b(lowerBead7);
		} else if (column == 8) {
			if (lowerBead8 != null) {
				lowerBead8.o();
				lowerBead8 = null;
			}
			lowerBead8 = this.getActivity().getResourceManager().createSprite("n_b_" + state + ".png");
			lowerBead8.a(state);
			lowerBead8.a_(ABACUS_ORIGIN_X + COLUMN_WIDTH * 7, ABACUS_ORIGIN_Y
					+ UPPER_DECK_HEIGHT);
			this.b(lowerBead8);
		}

		this.updateValueText();
	}

	/**
	 * Left-pads the number with zeros to eight characters. For example, 0 gives "00000000" and 81
	 * gives "00000081". A string that is already eight or more characters long is returned
	 * unchanged.
	 */
	private CharSequence formatValue(int value) {
		String formatted = String.valueOf(value);
		if (formatted.length() == 1) {
			formatted = "0000000" + formatted;
		} else if (formatted.length() == 2) {
			formatted = "000000" + formatted;
		} else if (formatted.length() == 3) {
			formatted = "00000" + formatted;
		} else if (formatted.length() == 4) {
			formatted = "0000" + formatted;
		} else if (formatted.length() == 5) {
			formatted = "000" + formatted;
		} else if (formatted.length() == 6) {
			formatted = "00" + formatted;
		} else if (formatted.length() == 7) {
			formatted = "0" + formatted;
		}
		return formatted;
	}

	// called when the user taps within a column upper
	// or lower deck and handles the appropriate state
	// change depending on where user taps and the
	// current state of the bead on which they tapped
	private void handleColumnTouch(float x, float y) {
		// The loop takes the first column whose right edge 15 + 96 * (i + 1) lies beyond x. For x
		// = 200, i = 0 fails (< 111) and i = 1 passes (< 207), giving column 2. If x < 15 or x ≥
		// 783, column stays 0 and the touch is ignored.
		int column = 0;

		for (int i = 0; i < 8; i++) {
			if (x >= ABACUS_ORIGIN_X
					&& x < ABACUS_ORIGIN_X + COLUMN_WIDTH * (i + 1)) {
				column = i + 1;
				break;
			}
		}
		if (column != 0) {

			// Both limits work out to 226 (130 + 38 + 51 + 7 and 130 + 103 - 7), so each y in
			// range goes to exactly one deck: the upper deck below 226, the lower deck at 226 and
			// above.
			if (y < ABACUS_ORIGIN_Y + BEAD_SPACING + BEAD_HEIGHT + 7) {
				handleUpperBeadTouch(column, y);
			} else if (y >= ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT - 7) {
				handleLowerBeadTouch(column, y);
			}
		}

	}

	// buttons
	private void createButtons() {

		// ---------------------
		// BUTTON 1
		// ---------------------
		org.andengine.c.d.a_2 button = this.getActivity().getResourceManager().createButtonSprite("btnQ1.png", "btnQ1b.png");
		// The top row holds Q1, Q2 and Q3 at x = 15, 95 and 175, and Clear and Answer sit below
		// them at y = 60. Each button is given its ID and this scene as listener, then passed to
		// both b(...) and a(...).
		button.a_(15f, 10f);
		button.a(BUTTON_Q1_ID);
		button.a(this);

		this.b(button);
		this.a(button);

		// ---------------------
		// BUTTON
		// ---------------------
		org.andengine.c.d.a_2 btn2 = this.getActivity().getResourceManager().createButtonSprite("btnQ2.png", "btnQ2b.png");
		btn2.a_(95f, 10f);
		btn2.a(BUTTON_Q2_ID);
		btn2.a(this);
		this.b(btn2);
		this.a(btn2);

		// ---------------------
		// BUTTON
		// ---------------------
		org.andengine.c.d.a_2 btn3 = this.getActivity().getResourceManager().createButtonSprite("btnQ3.png", "btnQ3b.png");
		btn3.a_(175f, 10f);
		btn3.a(BUTTON_Q3_ID);
		btn3.a(this);
		this.b(btn3);
		this.a(btn3);

		// ---------------------
		// BUTTON
		// ---------------------
		org.andengine.c.d.a_2 clearButton = this.getActivity().getResourceManager().createButtonSprite("btnClear.png", "btnClearb.png");
		clearButton.a_(15f, 60f);
		clearButton.a(CLEAR_BUTTON_ID);
		clearButton.a(this);

		this.b(clearButton);
		this.a(clearButton);

		// ---------------------
		// BUTTON
		// ---------------------
		org.andengine.c.d.a_2 answerButton = this.getActivity().getResourceManager().createButtonSprite("btnAnswer.png", "btnAnswerb.png");
		answerButton.a_(175f, 60f);
		answerButton.a(ANSWER_BUTTON_ID);
		answerButton.a(this);

		this.b(answerButton);
		this.a(answerButton);

	}
	
	
	/**
	 * Does nothing while expectedAnswer is -1. Otherwise it replaces the answer text and the mark,
	 * and it resets expectedAnswer to -1 in either case. The comparison uses currentValue as
	 * updateValueText last stored it.
	 */
	private void checkAnswer() {

		if (expectedAnswer != -1) {

			// The previous answer text is removed first, so repeated checks do not stack texts.
			if (this.answerText != null) {
				this.answerText.o();
				this.answerText = null;
			}

			// Add string entity to the scene
			this.answerText = new b_2(60, 15, this.textFont, "answer＝" + expectedAnswer,
					50, new org.andengine.c.e.c(
							org.andengine.e.b_2.LEFT),
					this.getActivity().p());

			// set scale
			this.answerText.b(ANSWER_TEXT_SCALE);

			this.answerText.a(new org.andengine.c.a.g(
					answerAnimDuration, ANSWER_START_Y, ANSWER_START_Y, ANSWER_END_Y, -50));

			this.b(this.answerText);

			// compare
			if (expectedAnswer == this.currentValue) {
				
				// The ok and ng branches differ only in the image, the tag and the sound, and each
				// removes the previous mark first.
				if (this.markSprite != null) {
					this.markSprite.o();
					this.markSprite = null;
				}
				markSprite = this.getActivity().getResourceManager().createSprite("ok.png");
				markSprite.a(OK_MARK_TAG);
				markSprite
						.a(new org.andengine.c.a.d(5.0f));
				this.placeCentered(markSprite, 100.0f);
				this.b(markSprite);
				this.okSound.d();
			} else {
				// NG
				if (this.markSprite != null) {
					this.markSprite.o();
					this.markSprite = null;
				}
				markSprite = this.getActivity().getResourceManager().createSprite("ng.png");
				markSprite.a(NG_MARK_TAG);
				markSprite
						.a(new org.andengine.c.a.d(5.0f));
				this.placeCentered(markSprite, 100.0f);
				this.b(markSprite);
				this.ngSound.d();
			}

		}

		// clear
		expectedAnswer = -1;

	}

	/* From BaseScene */

	@Override
	public void initScene() {

		// sound fx
		try {
			// Each sound is loaded in turn inside one try block. If a load throws IOException, the
			// stack trace is printed and the loads after it are skipped, so their fields stay
			// unset.
			this.touchSound = org.andengine.a.c.b.a(
					this.getActivity().s(), this.getActivity(),
					"mfx/soundTouch.mp3");
			this.okSound = org.andengine.a.c.b.a(
					this.getActivity().s(), this.getActivity(),
					"mfx/ok.ogg");
			this.ngSound = org.andengine.a.c.b.a(
					this.getActivity().s(), this.getActivity(),
					"mfx/ng.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Runs once, from the constructor. The screen scale is computed before the touch listener is
	 * set, since every touch uses it. The beads come before valueText, and the font texture and
	 * font are created and loaded before valueText, which draws its digits with that font.
	 */
	public void createScene() {

		// calculate screen scale
		this.computeScreenScale();

		// bg
		this.b(this.getActivity().getResourceManager().createSprite("main_bg.png"));

		// scene touch listener
		this.a(this);

		// init
		createBeadSprites();
		createButtons();

		// set value
		this.currentValue = 0;

		// Create the bitmap texture
		fontTexture = new org.andengine.opengl.c.a.a.a_2(
				this.getActivity().q(), 300, 50, org.andengine.opengl.c.f.f);

		// Create the font
		this.textFont = new a_2(this.getActivity().r(),
				fontTexture, Typeface.DEFAULT, 20, true, org.andengine.e.d.a.a);

		// load font
		this.getActivity().q().a(fontTexture);
		// Both the texture and the font are passed to the activity's q() and r() objects before
		// the first text is built with them.
		this.getActivity().r().a(this.textFont);

		// display
		this.valueText = new b_2(670, 100, this.textFont,
				formatValue(this.currentValue), 20, new org.andengine.c.e.c(
						org.andengine.e.b_2.RIGHT),
				this.getActivity().p());
		// The value display is right-aligned at (670, 100), scaled by 1.5, and starts as
		// formatValue(0).
		this.valueText.b(1.5f);
		this.b(this.valueText);

	}

	/**
	 * Clear only resets the board, and Answer checks without resetting. Each question button
	 * resets and then starts a handler with its own pair of numbers: (8, 1) for Q1, (90, 10) for
	 * Q2 and (900, 100) for Q3.
	 */
	@Override
	public void a(org.andengine.c.d.a_2 pButton, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {

		if (pButton.l() == CLEAR_BUTTON_ID) {
			this.resetScene();
		} else if (pButton.l() == ANSWER_BUTTON_ID) {
			this.checkAnswer();
		} else if (pButton.l() == BUTTON_Q1_ID) {
			this.resetScene();
			this.startQuestionTimer(1, 8, 1);
		} else if (pButton.l() == BUTTON_Q2_ID) {
			this.resetScene();
			this.startQuestionTimer(2, 90, 10);
		} else if (pButton.l() == BUTTON_Q3_ID) {
			this.resetScene();
			this.startQuestionTimer(3, 900, 100);
		}

	}

	/**
	 * Returns false for every key, so no key press is handled by this scene.
	 */
	@Override
	public boolean onKeyDown(final KeyEvent pKeyEvent) {
		return false;
	}

	/* From IOnSceneTouchListener */

	@Override
	public boolean a(org.andengine.c.b.e pScene,
			org.andengine.input.a.a_2 pSceneTouchEvent) {

		// calculate
		MotionEvent motionEvent = pSceneTouchEvent.j();
		// getAction carries the pointer index in its upper bits, so action % 256 strips it and
		// ACTION_POINTER_DOWN and ACTION_POINTER_UP are matched for any finger. The coordinates
		// are read for the pointer that caused the event.
		int action = motionEvent.getAction();
		final int pointerIndex = motionEvent.getActionIndex();

		// Raw screen pixels are scaled into the 800x480 layout that all bead bounds use.
		float x = motionEvent.getX(pointerIndex) * screenScale;
		float y = motionEvent.getY(pointerIndex) * screenScale;

		// A first or extra finger going down inside the abacus rectangle (x 15–783, y 105–482) is
		// passed to handleColumnTouch. Lifting a finger is ignored. Any other action inside the
		// rectangle, such as a move, is handled the same way as a press, so dragging across the
		// beads keeps changing them.
		if ((action == MotionEvent.ACTION_DOWN)
				|| ((action % 256) == MotionEvent.ACTION_POINTER_DOWN)) {
			if ((x >= ABACUS_ORIGIN_X)
					&& (x < ABACUS_ORIGIN_X + COLUMN_WIDTH * 8)
					&& (y >= ABACUS_ORIGIN_Y - 25)
					&& (y < ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT
							+ ABACUS_BODY_HEIGHT + 7)) {

				// handle abacus column touches
				this.handleColumnTouch(x, y);
				this.p();
			}
		} else if ((action == MotionEvent.ACTION_UP)
				|| ((action % 256) == MotionEvent.ACTION_POINTER_UP)) {

		} else if ((x >= ABACUS_ORIGIN_X)
				&& (x < ABACUS_ORIGIN_X + COLUMN_WIDTH * 8)
				&& (y >= ABACUS_ORIGIN_Y - 25)
				&& (y < ABACUS_ORIGIN_Y + UPPER_DECK_HEIGHT + ABACUS_BODY_HEIGHT
						+ 7)) {

			// handle abacus column touches
			this.handleColumnTouch(x, y);
			this.p();
		}

		// Always returns false, whether or not the touch changed a bead.
		return false;
	}

}

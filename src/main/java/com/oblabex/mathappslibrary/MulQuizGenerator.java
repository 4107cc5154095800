/*
 * Builds one multiplication question with two, three or four operands. It picks the operand count
 * from the settings, writes the chosen question-mark position back into those settings, lets the
 * chosen MulOps produce the four answer labels, and appends the question text to the caller's
 * builder. The settings object is therefore changed as a side effect, and the mark must be stored
 * before setupQuestion runs. Any exception is logged and turns into a null result.
 */
package com.oblabex.mathappslibrary;

import com.oblabex.mathappslibrary.mul.Mul;
import com.oblabex.mathappslibrary.mul.Mul2Ops;
import com.oblabex.mathappslibrary.mul.Mul3Ops;
import com.oblabex.mathappslibrary.mul.Mul4Ops;
import com.oblabex.mathappslibrary.mul.MulOps;
import com.oblabex.mathappslibrary.mul.MulSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MulQuizGenerator {

	/**
	 * mulQuest is appended to and never cleared, so pass an empty builder to get only this
	 * question's text.
	 */
	public String[] getNewMulQuestion2Op(MulSettings mulsettings, StringBuilder mulQuest) {

		MulOps mul = null;
		int questionMarkPosition = 2;

		try {
			if (mulsettings.isAllowMixed234Ops()) {
				// nextInt(8) gives 0 to 7: values 1 to 3 choose three operands (3 in 8), 4 to 6
				// choose four (3 in 8), and 0 or 7 fall through to two (2 in 8).
				int rInt = CommonBehaviour.randomizer.nextInt(8);
				switch (rInt) {
					case 1:
					case 2:
					case 3:
						questionMarkPosition = CommonBehaviour.getQuestionMarkPos(mulsettings.getQuestionMark3Ops(), 3);
						mul = new Mul3Ops();
						break;
					case 4:
					case 5:
					case 6:
						questionMarkPosition = CommonBehaviour.getQuestionMarkPos(mulsettings.getQuestionMark4Ops(), 4);
						mul = new Mul4Ops();
						break;
					default:
						questionMarkPosition = CommonBehaviour.getQuestionMarkPos(mulsettings.getQuestionMark2Ops(), 2);
						mul = new Mul2Ops();
						break;
				}
			} else {
				// The list only ever receives one value, so four operands win whenever they are
				// allowed, then three, otherwise two.
				List<Integer> aValues = new ArrayList<>(3);

				if (mulsettings.isAllow4Ops()) {
					aValues.add(2);
				} else {
					if (mulsettings.isAllow3Ops()) {
						aValues.add(1);
					} else {
						aValues.add(0);
					}
				}

				Collections.shuffle(aValues);

				switch (aValues.get(0)) {
					case 1:
						questionMarkPosition = CommonBehaviour.getQuestionMarkPos(mulsettings.getQuestionMark3Ops(), 3);
						mul = new Mul3Ops();
						break;
					case 2:
						questionMarkPosition = CommonBehaviour.getQuestionMarkPos(mulsettings.getQuestionMark4Ops(), 4);
						mul = new Mul4Ops();
						break;
					default:
						questionMarkPosition = CommonBehaviour.getQuestionMarkPos(mulsettings.getQuestionMark2Ops(), 2);
						mul = new Mul2Ops();
						break;
				}
			}

			CommonBehaviour.log("MQG", " BEFORE QMP setup");
			// Must run before setupQuestion, because that call receives the same settings object
			// with the mark now set.
			setupQuestionMarkPositionInTheQuestion(mulsettings, questionMarkPosition);
			CommonBehaviour.log("MQG", " AFTER QMP setup : questionMarkPosition = " + questionMarkPosition);

			String buttons[] = mul.setupQuestion(mulsettings);

			int expectedVal = getResult(mul.getMul());

			CommonBehaviour.log("MulVal FINAL ", mul.getMul().getOp1() + " * " + mul.getMul().getOp2() + " * " + mul.getMul().getOp3() + " * " + mul.getMul().getOp4() + " = " + expectedVal);
			String buttonValues = "[ " + buttons[0] + ", " + buttons[1] + ", " + buttons[2] + ", " + buttons[3] + " ]";
			CommonBehaviour.log("ButVal FINAL ", buttonValues);

			// A null mark means the chosen position was outside 1 to 4. In that case the whole
			// equation is shown and the expected result is forced into buttons[0], with negatives
			// wrapped in parentheses, so -6 becomes "(-6)".
			if (mulsettings.getQuestionMark() == null) {
				CommonBehaviour.log("MQG", " NO question mark");
				mulQuest.append(mul.getMul().toString());
				buttons[0] = "" + (expectedVal < 0 ? "(" + expectedVal + ")" : expectedVal);
			} else {
				CommonBehaviour.log("MQG", " WITH question mark");
				mulQuest.append(mul.getMul().print(mulsettings.getQuestionMark()));
			}
			return buttons;

		} catch (Exception e) {
			CommonBehaviour.log("getNewMulQuestion2Op ", "ERROR " + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	private int getResult(Mul mul) {
		return mul.getResult();
	}

	private static void setupQuestionMarkPositionInTheQuestion(MulSettings mulsettings, int questionMark) {
		// Positions 1 to 4 are stored as they are; any other value clears the mark to null, which
		// later selects the layout without a question mark.
		switch (questionMark) {
			case 1:
				mulsettings.setQuestionMark(1);
				break;
			case 2:
				mulsettings.setQuestionMark(2);
				break;
			case 3:
				mulsettings.setQuestionMark(3);
				break;
			case 4:
				mulsettings.setQuestionMark(4);
				break;
			default:
				mulsettings.setQuestionMark(null);
				break;
		}
	}
}

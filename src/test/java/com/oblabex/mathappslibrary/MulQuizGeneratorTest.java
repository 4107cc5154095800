/*
 * Checks the multiplication question generator for two to four operands, at every question-mark
 * position, with and without negatives: the question text and the four answer strings must fit
 * together. Terms are parsed back from the text, with brackets stripped, to recompute the answer
 * expected in slot 0.
 */
package com.oblabex.mathappslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.oblabex.mathappslibrary.mul.Mul;
import com.oblabex.mathappslibrary.mul.Mul2Ops;
import com.oblabex.mathappslibrary.mul.MulSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class MulQuizGeneratorTest {

    /**
     * Strips brackets so (-3) parses as -3.
     */
    private static int value(String term) {
        return Integer.parseInt(term.replace("(", "").replace(")", ""));
    }

    private static MulSettings settings(int operands, int questionMark, boolean allowNegatives) {
        // Two operands when neither the 3 nor the 4 flag is set; every question-mark setting gets
        // the same position.
        MulSettings settings = new MulSettings(allowNegatives, operands == 3, operands == 4, 10);
        settings.setQuestionMark2Ops(questionMark);
        settings.setQuestionMark3Ops(questionMark);
        settings.setQuestionMark4Ops(questionMark);
        return settings;
    }

    @Test
    public void slotZeroHoldsTheProductOrTheHiddenOperandAmongFourDistinctAnswers() {
        for (boolean negatives : new boolean[] {false, true}) {
            for (int operands = 2; operands <= 4; operands++) {
                // Position 0 hides the product; 1 up to the operand count hides that factor.
                for (int questionMark = 0; questionMark <= operands; questionMark++) {
                    // Two-factor answers of 1 or -1 are rare, so many are drawn.
                    for (int draw = 0; draw < (negatives && operands == 2 ? 3000 : 20); draw++) {
                        assertFourDistinctAnswers(operands, questionMark, negatives);
                    }
                }
            }
        }
    }

    private static void assertFourDistinctAnswers(int operands, int questionMark, boolean negatives) {
        StringBuilder question = new StringBuilder();
        String[] answers = new MulQuizGenerator().getNewMulQuestion2Op(settings(operands, questionMark, negatives), question);

        String[] sides = question.toString().split(" = ");
        String[] terms = sides[0].split(" \\* ");
        assertEquals(question.toString(), operands, terms.length);
        int known = 1;
        for (String term : terms) {
            // The ? term counts as 1, so known is the product of the shown factors.
            known *= term.equals("?") ? 1 : value(term);
        }
        // Worked: for 2 * ? * 4 = 24, known is 8 and the expected answer is 24 / 8 = 3.
        int expected = questionMark == 0 ? known : value(sides[1]) / known;
        assertEquals("?", questionMark == 0 ? sides[1] : terms[questionMark - 1]);
        // A null last slot means fewer than four answers were made.
        assertNotNull(question + " " + Arrays.toString(answers), answers[3]);
        assertEquals(question.toString(), expected, value(answers[0]));
        HashSet<Integer> values = new HashSet<>();
        for (String answer : answers) {
            values.add(value(answer));
        }
        // Four different numeric values: no number may appear twice among the answers.
        assertEquals(question + " " + Arrays.toString(answers), 4, values.size());
    }

    @Test
    public void negativeTermsAreBracketed() {
        assertEquals("(-2) * 3 = ?", new Mul(-2, 3).toString());
        for (int draw = 0; draw < 50; draw++) {
            StringBuilder question = new StringBuilder();
            String[] answers = new MulQuizGenerator().getNewMulQuestion2Op(settings(4, 0, true), question);
            int product = 1;
            for (String term : question.toString().replace(" = ?", "").split(" \\* ")) {
                // Each term is digits or a bracketed negative, never a bare minus sign.
                assertTrue(question.toString(), term.matches("\\d+|\\(-\\d+\\)"));
                product *= value(term);
            }
            // The product itself is bracketed when negative, for example (-24).
            assertEquals(question.toString(), product < 0 ? "(" + product + ")" : "" + product, answers[0]);
        }
    }

    @Test
    public void theQuestionTextShowsTheMarkAtItsPosition() {
        // print takes the 1-based position to hide, or null to hide the product.
        Mul mul = new Mul(2, 3, 4, 5);
        assertEquals("? * 3 * 4 * 5 = 120", mul.print(1));
        assertEquals("2 * ? * 4 * 5 = 120", mul.print(2));
        assertEquals("2 * 3 * ? * 5 = 120", mul.print(3));
        assertEquals("2 * 3 * 4 * ? = 120", mul.print(4));
        assertEquals("2 * 3 * 4 * 5 = ?", mul.print(null));
    }

    @Test
    public void aZeroOperandAsksForTheProduct() {
        Mul mul = new Mul(0, 4);

        // With a zero factor any value would fit the hidden place, so the product is asked for
        // even though position 2 was given.
        assertEquals("0 * 4 = ?", mul.print(2));
        // Slot 0 then holds the product, 0.
        assertEquals("0", new Mul2Ops().prepareValuesForButtons(new MulSettings(10), mul, 2)[0]);
    }
}

/*
 * Keeps the last question: setupQuestion stores the subclass's Mul, then requests button values at
 * the question-mark position; getMul returns null before that.
 */
package com.oblabex.mathappslibrary.mul;

public abstract class MulOps {

    private Mul m;

    public String[] setupQuestion(MulSettings mulSettings) {
        m = generateMulObject(mulSettings);
        return prepareValuesForButtons(mulSettings, m, mulSettings.getQuestionMark());
    }

    public Mul getMul() {
        return m;
    }

    protected abstract Mul generateMulObject(MulSettings mulSettings);

    protected abstract String[] prepareValuesForButtons(MulSettings mulSettings, Mul m, Integer questionMarkPosition);

}

/*
 * Carries the options the multiplication generators read: negatives, enabled operand counts, the
 * exclusive upper bound for random operands, and question-mark positions. Constructors only set
 * fields, so anything not passed stays false, 1000 or null.
 */
package com.oblabex.mathappslibrary.mul;

public class MulSettings {

    // Negatives and operation count
    private boolean allowNegatives;
    private boolean allow3Ops; // X X X
    private boolean allow4Ops; // X X X X
    private boolean allowMixed234Ops;

    // Generate interval
    private int upperLimit = 1000; // X -> 1_000

    // Fit question mark
    private Integer questionMark;
    private Integer questionMark2Ops;
    private Integer questionMark3Ops;
    private Integer questionMark4Ops;

    public MulSettings() {
    }

    public MulSettings(int upperLimit) {
        this.upperLimit = upperLimit;
    }

    public MulSettings(boolean allowNegatives, int upperLimit) {
        this.allowNegatives = allowNegatives;
        this.upperLimit = upperLimit;
    }

    public MulSettings(boolean allowNegatives, boolean allow3Ops, boolean allow4Ops, int upperLimit) {
        this.allowNegatives = allowNegatives;
        this.allow3Ops = allow3Ops;
        this.allow4Ops = allow4Ops;
        this.upperLimit = upperLimit;
    }

    /**
     * The mixed flag comes first, before allowNegatives, so this call has one more leading boolean
     * than the constructor above; a swapped argument order still compiles.
     */
    public MulSettings(boolean allowMixedOps, boolean allowNegatives, boolean allow3Ops, boolean allow4Ops, int upperLimit) {
        this.allowMixed234Ops = allowMixedOps;
        this.allowNegatives = allowNegatives;
        this.allow3Ops = allow3Ops;
        this.allow4Ops = allow4Ops;
        this.upperLimit = upperLimit;
    }

    public boolean isAllowNegatives() {
        return allowNegatives;
    }

    public void setAllowNegatives(boolean allowNegatives) {
        this.allowNegatives = allowNegatives;
    }

    public boolean isAllow3Ops() {
        return allow3Ops;
    }

    public void setAllow3Ops(boolean allow3Ops) {
        this.allow3Ops = allow3Ops;
    }

    public boolean isAllow4Ops() {
        return allow4Ops;
    }

    public void setAllow4Ops(boolean allow4Ops) {
        this.allow4Ops = allow4Ops;
    }

    public int getUpperLimit() {
        return upperLimit;
    }

    /**
     * Used as the bound of randomizer.nextInt in Mul4Ops, so operands run from 0 to upperLimit -
     * 1, and upperLimit itself also serves there as a fallback wrong answer.
     */
    public void setUpperLimit(int upperLimit) {
        this.upperLimit = upperLimit;
    }

    public Integer getQuestionMark() {
        return questionMark;
    }

    /**
     * In Mul4Ops, 1 to 4 makes that operand the answer, and null or any other value makes the
     * result the answer. Any non-null value also forbids zero operands.
     */
    public void setQuestionMark(Integer questionMark) {
        this.questionMark = questionMark;
    }

    public boolean isAllowMixed234Ops() {
        return allowMixed234Ops;
    }

    public void setAllowMixed234Ops(boolean allowMixed234Ops) {
        this.allowMixed234Ops = allowMixed234Ops;
    }

    public Integer getQuestionMark2Ops() {
        return questionMark2Ops;
    }

    public void setQuestionMark2Ops(Integer questionMark2Ops) {
        this.questionMark2Ops = questionMark2Ops;
    }

    public Integer getQuestionMark3Ops() {
        return questionMark3Ops;
    }

    public void setQuestionMark3Ops(Integer questionMark3Ops) {
        this.questionMark3Ops = questionMark3Ops;
    }

    public Integer getQuestionMark4Ops() {
        return questionMark4Ops;
    }

    public void setQuestionMark4Ops(Integer questionMark4Ops) {
        this.questionMark4Ops = questionMark4Ops;
    }
}

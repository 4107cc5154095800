/*
 * Represents one multiplication of two to four integer operands and renders it as a quiz line;
 * operands that are not used stay null. getResult multiplies the non-null operands afresh on every
 * call. print builds the text with either the product or one operand replaced by a question mark.
 * The ops classes in this package may rewrite operands through the package-private setters, and
 * because the product is recomputed on each call it always reflects the current operands.
 */
package com.oblabex.mathappslibrary.mul;

public class Mul {

    public static final String Q_MARK = "?";
    
    private Integer op1;
    private Integer op2;
    private Integer op3;
    private Integer op4;

    /**
     * Scratch accumulator for getResult, reset on every call. print declares its own local String
     * of the same name.
     */
    private int result;

    public Mul(Integer op1, Integer op2, Integer op3, Integer op4) {
        this.op1 = op1;
        this.op2 = op2;
        this.op3 = op3;
        this.op4 = op4;
    }

    public Mul(Integer op1, Integer op2, Integer op3) {
        this.op1 = op1;
        this.op2 = op2;
        this.op3 = op3;
    }

    public Mul(Integer op1, Integer op2) {
        this.op1 = op1;
        this.op2 = op2;
    }

    public int getResult() {
        // Starts from 1, the multiplicative identity, then folds in each non-null operand. For
        // Mul(2, -3) this gives 1 * 2 * -3 = -6. int products wrap silently on overflow.
        result = 1;
        addOpToResult(op1);
        addOpToResult(op2);
        addOpToResult(op3);
        addOpToResult(op4);

        return result;
    }

    private void addOpToResult(Integer op) {
        if (op != null) {
            result *= op;
        }
    }

    @Override
    public String toString() {
        // op1 is unboxed here, so it must be non-null. Negative operands are wrapped in
        // parentheses, so Mul(2, -3) prints as 2 * (-3) = ?.
        return getOpAsString(op1) + getNewOp(op2) + getNewOp(op3) + getNewOp(op4) + " = ?";
    }

    public String print(Integer questionMarkPosition) {
        String result = "" ;

        if(questionMarkPosition != null) {

            Integer zero = 0;

            // With a zero operand the missing operand is ambiguous, so ask for the result instead
            if (zero.equals(op1)
                    || zero.equals(op2)
                    || zero.equals(op3)
                    || zero.equals(op4)) {
                questionMarkPosition = 0;
            }

            // Positions 1 to 4 replace that operand with ? and show the product. For Mul(2, -3)
            // and position 2 this gives 2 * ? = -6. Position 0, set by the zero check above, and
            // any other number fall to the default and ask for the product.
            switch (questionMarkPosition) {
                case 1:
                    result = "?" + getNewOp(op2)+ getNewOp(op3)+ getNewOp(op4)+ " = " + getResult();
                    break;
                case 2:
                    result = getOpAsString(op1) + " * " + "?" + getNewOp(op3)+ getNewOp(op4)+ " = " + getResult();
                    break;
                case 3:
                    result = getOpAsString(op1)+ getNewOp(op2) + " * " + "?" + getNewOp(op4)+ " = " + getResult();
                    break;
                case 4:
                    result = getOpAsString(op1)+ getNewOp(op2)+ getNewOp(op3)+ " * " + "?" + " = " + getResult();
                    break;
                default:
                    result = toString();
                    break;
            }

        } else {
            result = toString();
        }

        return result;
    }

    private String getNewOp(Integer op) {
        return op != null? " * " + getOpAsString(op) : "";
    }

    private String getOpAsString(int op1) {

        return op1 >= 0 ? "" + op1 : "(" + op1 + ")";
    }

    void setOp3(Integer op3) {
        this.op3 = op3;
    }

    public Integer getOp3() {
        return op3;
    }

    public Integer getOp1() {
        return op1;
    }

    public Integer getOp2() {
        return op2;
    }

    void setOp1(Integer op1) {
        this.op1 = op1;
    }

    void setOp2(Integer op2) {
        this.op2 = op2;
    }

    public Integer getOp4() {
        return op4;
    }

    void setOp4(Integer op4) {
        this.op4 = op4;
    }
}

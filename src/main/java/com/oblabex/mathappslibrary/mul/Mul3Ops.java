/*
 * Builds three-operand multiplication problems and the four answer choices for them, drawing every
 * random value from the shared CommonBehaviour.randomizer. generateMulObject creates the problem.
 * prepareValuesForButtons picks the correct answer, which is the product or a hidden operand, and
 * getWords writes it to slot 0 and fills the other three slots with distinct distractors.
 * Candidates come from the operands, their pairwise products and scaled defaults, with a fixed
 * fallback pool once random drawing has run too long. getOtherValuesFromSet then samples four
 * candidates and drops the answer before the slots are filled.
 */
package com.oblabex.mathappslibrary.mul;

import com.oblabex.mathappslibrary.CommonBehaviour;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Mul3Ops extends MulOps {


    @Override
    protected String[] prepareValuesForButtons(MulSettings settings, Mul m, Integer questionMarkPosition) {

        // Unboxing requires all three operands to be non-null, so m must come from the three- or
        // four-operand constructor.
        boolean noZeroValues = m.getOp1() != 0 && m.getOp2() != 0 && m.getOp3() != 0;

        if (noZeroValues && questionMarkPosition != null) {
            // regenerateValues changes m in place, so the answer chosen below reads the updated
            // operands.
            regenerateValues(m, settings);
        }

        int result;

        // Positions 1 to 3 make that operand the answer; any other value, or null, keeps the
        // product. Objects from generateMulObject with a question mark set have no zero operand,
        // so this choice agrees with Mul.print, which asks for the product whenever an operand is
        // zero.
        if (questionMarkPosition != null) {
            switch (questionMarkPosition) {
                case 1:
                    result = m.getOp1();
                    break;
                case 2:
                    result = m.getOp2();
                    break;
                case 3:
                    result = m.getOp3();
                    break;
                default:
                    result = m.getResult();
                    break;
            }
        } else {
            result = m.getResult();
        }

        String[] words = getWords(settings, m, result);

        // Logs the array again after getWords returns; any slot left unset prints as null.
        CommonBehaviour.log("Values FINAL ", "[ " + words[0] + ", " + words[1] + ", " + words[2] + ", " + words[3] + " ]");
        return words;
    }


    /**
     * Replaces each zero operand in place with a small nonzero value. For op1 and op3 the value is
     * one above a nextInt(3) draw; for op2 it is two above a nextInt(2) draw. The value is made
     * negative on a coin flip when negatives are allowed. Nonzero operands are left as they are,
     * and the same object is returned.
     */
    private Mul regenerateValues(Mul m, MulSettings settings) {
        if (m.getOp1().equals(0)) {
            if (settings.isAllowNegatives() && CommonBehaviour.randomizer.nextBoolean()) {
                m.setOp1((CommonBehaviour.randomizer.nextInt(3) + 1) * -1);
            } else {
                m.setOp1(CommonBehaviour.randomizer.nextInt(3) + 1);
            }

        }
        if (m.getOp2().equals(0)) {
            if (settings.isAllowNegatives() && CommonBehaviour.randomizer.nextBoolean()) {
                m.setOp2((CommonBehaviour.randomizer.nextInt(2) + 2) * -1);
            } else {
                m.setOp2(CommonBehaviour.randomizer.nextInt(2) + 2);
            }

        }
        if (m.getOp3().equals(0)) {
            if (settings.isAllowNegatives() && CommonBehaviour.randomizer.nextBoolean()) {
                m.setOp3((CommonBehaviour.randomizer.nextInt(3) + 1) * -1);
            } else {
                m.setOp3(CommonBehaviour.randomizer.nextInt(3) + 1);
            }

        }
        return m;
    }

    private String[] getWords(MulSettings settings, Mul m, int result) {

        String[] words = new String[4];

        try {

            Set<Integer> otherValues = new HashSet<>();

            int counter = 0;

            // Four candidates are gathered so that, after getOtherValuesFromSet drops any that
            // equals the answer, at least three remain for slots 1 to 3.
            while (otherValues.size() < 4) {


                // Too many attempts: fill with fixed fallback values
                if (counter > 10) {
                    addPositiveDefaultValues(settings, m, otherValues);
                    addNegativeDefaultValues(settings, m, otherValues);
                    CommonBehaviour.log("Counter 3 =** **=> ", "" + counter++);
                    CommonBehaviour.log("Counter 3 = X X X X X=> ", "Values size = " + otherValues.size());
                    CommonBehaviour.log("Counter 3 = X X X X X=> ", "" + otherValues.toString());
                    continue;
                }

                // As in the fallback branch, counter advances only inside this log argument.
                // Without the call, the fallback above would never start.
                CommonBehaviour.log("Counter 4 =**** ****=> ", "" + counter++);
                // Yields 0 to 6. Draws 1 to 6 reuse an operand or a pairwise product, which makes
                // plausible distractors, and 0 takes a scaled default.
                int x = CommonBehaviour.randomizer.nextInt(7);
                switch (x) {
                    case 1:
                        x = m.getOp1();
                        break;
                    case 2:
                        x = m.getOp2();
                        break;
                    case 3:
                        x = m.getOp3();
                        break;
                    case 4:
                        x = m.getOp1() * m.getOp2();
                        break;
                    case 5:
                        x = m.getOp2() * m.getOp3();
                        break;
                    case 6:
                        x = m.getOp1() * m.getOp3();
                        break;
                    default:
                        x = getDefaultValue(settings, m);
                        break;
                }

                // A candidate equal to the answer is moved 3 away from it.
                if (x == result) {
                    x = x + 3;
                }

                if (x == result * -1) {
                    x = x + 2;
                }
                // A candidate already present, either directly or with the opposite sign, is
                // redrawn, so no two random picks differ only by sign.
                if (otherValues.contains(x)) {
                    continue;
                }

                if (otherValues.contains(x * -1)) {
                    continue;
                }

                if (settings.isAllowNegatives()) {
                    if (CommonBehaviour.randomizer.nextBoolean()) {
                        otherValues.add(x * -1);
                    } else {
                        otherValues.add(x);
                    }
                } else {
                    otherValues.add(x);
                }

            }

            // The loop leaves at least four distinct candidates, and since they come from a set at
            // most one can equal the answer. This returns three or four values, none of them the
            // answer.
            otherValues = getOtherValuesFromSet(otherValues, result);

            words[0] = "" + result;
            int counter2 = 1;

            // finalValues starts with the answer and grows with each accepted value, so a rise in
            // its size marks a value not yet shown.
            Set<Integer> finalValues = new HashSet<>();
            finalValues.add(result);


            for (Integer otherValue : otherValues) {

                CommonBehaviour.log("WORDS LENGTH ==>", "+" + words.length);
                // Writing stops once slots 1 to 3 are filled, and a fourth sampled value is then
                // ignored.
                if (words.length > counter2) {
                    CommonBehaviour.log("Values", "" + result + " ... " + otherValue);

                    if (!otherValue.equals(result) && otherValue != result) {

                        int size1 = finalValues.size();
                        finalValues.add(otherValue);
                        int size2 = finalValues.size();
                        if (size2 > size1) {
                            CommonBehaviour.log("ADD Value", "+" + otherValue);
                            words[counter2] = otherValue + "";
                            counter2++;
                        }
                        CommonBehaviour.log("index ==> ", "" + counter2);

                    }
                }
            }

            CommonBehaviour.log("Values FINAL ", "[ " + words[0] + ", " + words[1] + ", " + words[2] + ", " + words[3] + " ]");

            printResult(m, words);

        } catch (Exception e) {
            CommonBehaviour.log("ERROR HERE", "AICI " + e.getMessage());
            e.printStackTrace();
        }

        return words;
    }


    /**
     * Adds zero, the upper limit and a fixed spread of offsets around each operand. Equal values
     * collapse in the set.
     */
    private void addPositiveDefaultValues(MulSettings settings, Mul m, Set<Integer> otherValues) {
        otherValues.add(0);
        otherValues.add(m.getOp1());
        otherValues.add(m.getOp1() + 1);
        otherValues.add(m.getOp1() + 3);
        otherValues.add(m.getOp1() + 5);
        otherValues.add(m.getOp1() + 6);
        otherValues.add(m.getOp2());
        otherValues.add(m.getOp2() + 1);
        otherValues.add(m.getOp2() + 2);
        otherValues.add(m.getOp2() + 4);
        otherValues.add(m.getOp2() + 5);
        otherValues.add(m.getOp3());
        otherValues.add(m.getOp3() + 1);
        otherValues.add(m.getOp3() + 2);
        otherValues.add(m.getOp3() + 5);
        otherValues.add(m.getOp3() + 6);
        otherValues.add(settings.getUpperLimit());
    }

    /**
     * Adds the negated counterparts of the positive defaults, and only when negatives are allowed.
     */
    private void addNegativeDefaultValues(MulSettings settings, Mul m, Set<Integer> otherValues) {

        if (settings.isAllowNegatives()) {
            otherValues.add(m.getOp1() * -1);
            otherValues.add((m.getOp1() + 1) * -1);
            otherValues.add((m.getOp1() + 3) * -1);
            otherValues.add((m.getOp1() + 5) * -1);
            otherValues.add((m.getOp1() + 6) * -1);
            otherValues.add(m.getOp2() * -1);
            otherValues.add((m.getOp2() + 1) * -1);
            otherValues.add((m.getOp2() + 2) * -1);
            otherValues.add((m.getOp2() + 4) * -1);
            otherValues.add((m.getOp2() + 5) * -1);
            otherValues.add(m.getOp3() * -1);
            otherValues.add((m.getOp3() + 1) * -1);
            otherValues.add((m.getOp3() + 2) * -1);
            otherValues.add((m.getOp3() + 5) * -1);
            otherValues.add((m.getOp3() + 6) * -1);
            otherValues.add(settings.getUpperLimit() * -1);
        }

    }

    /**
     * Shuffles a copy of the candidates and keeps, among the first four, those that differ from
     * result; the two comparisons together just test inequality. The set needs at least four
     * entries, or get throws IndexOutOfBoundsException.
     */
    private Set<Integer> getOtherValuesFromSet(Set<Integer> otherValues, int result) {
        Set<Integer> resultSet = new HashSet<>();
        List<Integer> integerList = new ArrayList<>();
        for (Integer i : otherValues) {
            integerList.add(i);
        }
        Collections.shuffle(integerList);
        for (int k = 0; k < 4; k++) {
            if (result > (integerList.get(k)) || result < (integerList.get(k))) {
                resultSet.add(integerList.get(k));
            }
        }
        return resultSet;
    }

    /**
     * Takes the first pair of positive operands, checked in the order (op1, op2), (op2, op3),
     * (op1, op3), and multiplies their product by a fresh draw below upperLimit. A draw of 0
     * yields the pair's product itself. For op1 2, op2 5 and a draw of 3 this gives 30. With no
     * positive pair, the result is a draw below upperLimit + 3.
     */
    private int getDefaultValue(MulSettings settings, Mul m) {

        int randomOnUpperLimit = CommonBehaviour.randomizer.nextInt(settings.getUpperLimit());
        int x = 0;
        int tempValue = 0;


        if (m.getOp1() > 0 && m.getOp2() > 0) {
            randomOnUpperLimit = CommonBehaviour.randomizer.nextInt(settings.getUpperLimit());
            tempValue = m.getOp1() * m.getOp2();
            if (randomOnUpperLimit > 0) {
                x = randomOnUpperLimit * tempValue;
            } else {
                x = tempValue;
            }
        } else if (m.getOp2() > 0 && m.getOp3() > 0) {
            randomOnUpperLimit = CommonBehaviour.randomizer.nextInt(settings.getUpperLimit());
            tempValue = m.getOp2() * m.getOp3();
            if (randomOnUpperLimit > 0) {
                x = randomOnUpperLimit * tempValue;
            } else {
                x = tempValue;
            }

        } else if (m.getOp1() > 0 && m.getOp3() > 0) {
            randomOnUpperLimit = CommonBehaviour.randomizer.nextInt(settings.getUpperLimit());
            tempValue = m.getOp1() * m.getOp3();
            if (randomOnUpperLimit > 0) {
                x = randomOnUpperLimit * tempValue;
            } else {
                x = tempValue;
            }

        } else {
            x = CommonBehaviour.randomizer.nextInt(settings.getUpperLimit() + 3);
        }

        return x;
    }


    @Override
    public Mul generateMulObject(MulSettings settings) {

        // Each operand comes from nextInt(upperLimit).
        Integer op1 = CommonBehaviour.randomizer.nextInt(settings.getUpperLimit());
        Integer op2 = CommonBehaviour.randomizer.nextInt(settings.getUpperLimit());
        Integer op3 = CommonBehaviour.randomizer.nextInt(settings.getUpperLimit());

        // With a question mark requested, zeros are lifted to 1, so every operand is nonzero
        // whenever one can be hidden.
        if (settings.getQuestionMark() != null) {
            if (op1 == 0) {
                op1 = op1 + 1;
            }
            if (op2 == 0) {
                op2 = op2 + 1;
            }
            if (op3 == 0) {
                op3 = op3 + 1;
            }
        }

        Mul m = new Mul(op1, op2, op3);

        // Each sign is flipped independently, after the zero check.
        if (settings.isAllowNegatives() ) {
            if (CommonBehaviour.randomizer.nextBoolean()) {
                m.setOp1(m.getOp1() * -1);
            }
            if (CommonBehaviour.randomizer.nextBoolean()) {
                m.setOp2(m.getOp2() * -1);
            }
            if (CommonBehaviour.randomizer.nextBoolean()) {
                m.setOp3(m.getOp3() * -1);
            }
        }

        return m;
    }


    /**
     * Prints the problem and its choices to standard output, with the choices on one line.
     */
    private void printResult(Mul m, String[] words) {
        System.out.println(m);
        for (String word : words) {
            System.out.print(word + " ");
        }
        System.out.println();
    }

}

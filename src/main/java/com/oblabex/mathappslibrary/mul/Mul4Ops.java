/*
 * Builds four-operand multiplication questions and the four strings for their answer buttons.
 * generateMulObject draws the operands, and prepareValuesForButtons takes the correct value from
 * the question-mark position (one operand or the result) and passes it to getWords. getWords puts
 * that value in slot 0 and fills slots 1 to 3 with distinct wrong values. These come from random
 * three-operand products and getDefaultValue, or, after too many failed attempts, from fixed
 * offsets around the operands. Most draws use the shared CommonBehaviour.randomizer, so the order
 * of calls shifts every later value.
 */
package com.oblabex.mathappslibrary.mul;

import com.oblabex.mathappslibrary.CommonBehaviour;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the two steps MulOps.setupQuestion runs in order: generateMulObject, then
 * prepareValuesForButtons on the Mul it produced.
 */
public class Mul4Ops extends MulOps {

    /**
     * Each operand is nextInt(upperLimit), so with the default limit of 1000 it lies in 0 to 999.
     */
    @Override
    public Mul generateMulObject(MulSettings mulSettings) {

        Integer op1 = CommonBehaviour.randomizer.nextInt(mulSettings.getUpperLimit());
        Integer op2 = CommonBehaviour.randomizer.nextInt(mulSettings.getUpperLimit());
        Integer op3 = CommonBehaviour.randomizer.nextInt(mulSettings.getUpperLimit());
        Integer op4 = CommonBehaviour.randomizer.nextInt(mulSettings.getUpperLimit());

        // With a question mark set, every zero operand becomes 1, since a zero factor would make
        // the product 0 whatever the hidden operand was.
        if (mulSettings.getQuestionMark() != null) {
            if (op1 == 0) {
                op1 = op1 + 1;
            }
            if (op2 == 0) {
                op2 = op2 + 1;
            }
            if (op3 == 0) {
                op3 = op3 + 1;
            }
            if (op4 == 0) {
                op4 = op4 + 1;
            }
        }
        Mul m = new Mul(op1, op2, op3, op4);

        // Signs flip after the zero check, each on its own coin toss, so a raised 0 may end as -1.
        if (mulSettings.isAllowNegatives()) {
            if (CommonBehaviour.randomizer.nextBoolean()) {
                m.setOp1(m.getOp1() * -1);
            }

            if (CommonBehaviour.randomizer.nextBoolean()) {
                m.setOp2(m.getOp2() * -1);
            }

            if (CommonBehaviour.randomizer.nextBoolean()) {
                m.setOp3(m.getOp3() * -1);
            }

            if (CommonBehaviour.randomizer.nextBoolean()) {
                m.setOp4(m.getOp4() * -1);
            }
        }


        return m;
    }

    /**
     * Positions 1 to 4 make that operand the value the player must pick, while null or any other
     * position uses m.getResult(). Example: operands 2, 5, 7, 3 with position 3 give result 7.
     * regenerateValues changes and returns the same object MulOps stored, so the stored question
     * matches the buttons.
     */
    @Override
    protected String[] prepareValuesForButtons(MulSettings mulSettings, Mul m, Integer questionMarkPosition) {
        boolean noZeroValues = false;
        if (m.getOp1() > 0 && m.getOp2() > 0 && m.getOp3() > 0 && m.getOp4() > 0) {
            noZeroValues = true;
        }
        if (noZeroValues && questionMarkPosition != null) {
            m = regenerateValues(m, mulSettings);
        }
        int result;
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
                case 4:
                    result = m.getOp4();
                    break;
                default:
                    result = m.getResult();
                    break;
            }
        } else {
            result = m.getResult();
        }

        String[] words = getWords(mulSettings, m, result);
        CommonBehaviour.log("Values FINAL ", "[ " + words[0] + ", " + words[1] + ", " + words[2] + ", " + words[3] + " ]");
        return words;
    }

    /**
     * Replaces only operands equal to 0. op1 and op3 become 1 to 3 (nextInt(3) + 1), and op2 and
     * op4 become 2 to 3 (nextInt(2) + 2). When negatives are allowed, each replacement is negated
     * on a coin toss; otherwise && stops before nextBoolean, so no coin is drawn.
     */
    private Mul regenerateValues(Mul m, MulSettings mulSettings) {
        if (m.getOp1().equals(0)) {
            if (mulSettings.isAllowNegatives() && CommonBehaviour.randomizer.nextBoolean()) {
                m.setOp1((CommonBehaviour.randomizer.nextInt(3) + 1) * -1);
            } else {
                m.setOp1(CommonBehaviour.randomizer.nextInt(3) + 1);
            }
        }
        if (m.getOp2().equals(0)) {
            if (mulSettings.isAllowNegatives() && CommonBehaviour.randomizer.nextBoolean()) {
                m.setOp2((CommonBehaviour.randomizer.nextInt(2) + 2) * -1);
            } else {
                m.setOp2(CommonBehaviour.randomizer.nextInt(2) + 2);
            }
        }
        if (m.getOp3().equals(0)) {
            if (mulSettings.isAllowNegatives() && CommonBehaviour.randomizer.nextBoolean()) {
                m.setOp3((CommonBehaviour.randomizer.nextInt(3) + 1) * -1);
            } else {
                m.setOp3(CommonBehaviour.randomizer.nextInt(3) + 1);
            }
        }
        if (m.getOp4().equals(0)) {
            if (mulSettings.isAllowNegatives() && CommonBehaviour.randomizer.nextBoolean()) {
                m.setOp4((CommonBehaviour.randomizer.nextInt(2) + 2) * -1);
            } else {
                m.setOp4(CommonBehaviour.randomizer.nextInt(2) + 2);
            }
        }
        return m;
    }

    /**
     * Gathers at least four distinct candidates in otherValues, keeps four at random through
     * getOtherValuesFromSet, then copies those not equal to result into slots 1 to 3. If anything
     * throws, the exception is logged and the array is returned as filled so far, with null in
     * unreached slots.
     */
    private String[] getWords(MulSettings mulSettings, Mul multiplication, int result) {
        String[] words = new String[4];
        try {

            Set<Integer> otherValues = new HashSet<>();
            int discoverOtherValuesCounter = 0;
            while (otherValues.size() < 4) {
                // The counter advances only through the ++ inside the log calls, so removing those
                // calls would remove the attempt limit. Passes 0 to 10 try random candidates, and
                // the twelfth pass runs the fallback.
                if (discoverOtherValuesCounter > 10) {
                    // Too many attempts: fall back to preset candidate values
                    addPositiveDefaultValues(mulSettings, multiplication, otherValues);
                    // After the fallback the set always has at least four entries, because op1,
                    // op1 + 1, op1 + 3, op1 + 5 and op1 + 6 alone are five distinct values, so the
                    // loop ends on this pass.
                    addNegativeDefaultValues(mulSettings, multiplication, otherValues);
                    CommonBehaviour.log("Counter 4 =** **=> ", "" + discoverOtherValuesCounter++);
                    CommonBehaviour.log("Counter 4 = X X X X X=> ", "Values size = " + otherValues.size());
                    CommonBehaviour.log("Counter 4 = X X X X X=> ", otherValues.toString());
                } else {
                    CommonBehaviour.log("Counter 4 =**** ****=> ", "" + discoverOtherValuesCounter++);
                    int x = 0;
                    // nextInt(5) yields 0–4. Values 1–4 choose a product of three operands; 0 goes
                    // to getDefaultValue. With upperLimit 1000, a three-operand product is at most
                    // 999³ = 997,002,999, which fits in an int.
                    switch (CommonBehaviour.randomizer.nextInt(5)) {
                        case 1:
                            x = multiplication.getOp1() * multiplication.getOp2() * multiplication.getOp4();
                            break;
                        case 2:
                            x = multiplication.getOp2() * multiplication.getOp3() * multiplication.getOp4();
                            break;
                        case 3:
                            x = multiplication.getOp1() * multiplication.getOp2() * multiplication.getOp3();
                            break;
                        case 4:
                            x = multiplication.getOp1() * multiplication.getOp3() * multiplication.getOp4();
                            break;
                        default:
                            x = getDefaultValue(mulSettings, multiplication);
                            break;
                    }

                    // Regeneration condition
                    if (x == result) {
                        // A candidate equal to the answer is shifted by 3, and one equal to its
                        // negative by 2. Example: with result 24, x = 24 becomes 27 and x = -24
                        // becomes -22.
                        x += 3;
                    }
                    if (x == result * -1) {
                        x += 2;
                    }
                    // Check candidate values
                    if (otherValues.contains(x)) {
                        // The attempt was already counted at the log call, so repeated collisions
                        // still lead to the fallback. Rejecting both x and -x keeps this branch
                        // from storing a value together with its mirror.
                        continue;
                    }
                    if (otherValues.contains(x * -1)) {
                        continue;
                    }
                    // Approve unique random number
                    if (mulSettings.isAllowNegatives()) {
                        // With negatives allowed the stored sign is a coin toss, so -x may be kept
                        // instead of x; both signs were checked against the set above.
                        if (CommonBehaviour.randomizer.nextBoolean()) {
                            otherValues.add(x * -1);
                        } else {
                            otherValues.add(x);
                        }
                    } else {
                        otherValues.add(x);
                    }
                }
            }

            // Trims the candidates to four random ones; after the fallback the set may hold many
            // more.
            otherValues = getOtherValuesFromSet(otherValues);
            words[0] = "" + result;
            int index = 1;
            // The words.length guard stops after three copies, and an entry equal to result is
            // skipped so the answer appears only in slot 0. Example: result 12 and candidates {12,
            // 9, 15, 40} put 9, 15 and 40 in slots 1 to 3.
            for (Integer i : otherValues) {
                CommonBehaviour.log("WORDS LENGTH ==>", "+"+words.length);
                if (words.length > index) {
                    CommonBehaviour.log("Values", result + " ... " + i);
                    if (!i.equals(result)) {
                        CommonBehaviour.log("ADD Value", "+"+i);
                        words[index] = "" + i;
                        index++;
                        CommonBehaviour.log("index ==> ", index+"");
                    }
                }
            }

            CommonBehaviour.log("Values FINAL ", "[ " + words[0] + ", " + words[1] + ", " + words[2] + ", " + words[3] + " ]");
        } catch (Exception e) {
            CommonBehaviour.log("ERROR HERE", "AICI " + e.getMessage());
            e.printStackTrace();
        }
        return words;

    }

    /**
     * Adds 0, upperLimit and each operand with its own offsets: op1 + 0, 1, 3, 5, 6; op2 + 0, 1,
     * 2, 4, 5; op3 + 0, 1, 2, 5, 6; op4 + 0, 1, 2, 7, 8. Nothing is checked against result here.
     * Overlaps collapse in the set, and getWords skips the answer when copying.
     */
    private void addPositiveDefaultValues(MulSettings mulSettings, Mul multiplication, Set<Integer> otherValues) {
        otherValues.add(0);
        otherValues.add(multiplication.getOp1());
        otherValues.add(multiplication.getOp1() + 1);
        otherValues.add(multiplication.getOp1() + 3);
        otherValues.add(multiplication.getOp1() + 5);
        otherValues.add(multiplication.getOp1() + 6);

        otherValues.add(multiplication.getOp2());
        otherValues.add(multiplication.getOp2() + 1);
        otherValues.add(multiplication.getOp2() + 2);
        otherValues.add(multiplication.getOp2() + 4);
        otherValues.add(multiplication.getOp2() + 5);

        otherValues.add(multiplication.getOp3());
        otherValues.add(multiplication.getOp3() + 1);
        otherValues.add(multiplication.getOp3() + 2);
        otherValues.add(multiplication.getOp3() + 5);
        otherValues.add(multiplication.getOp3() + 6);

        otherValues.add(multiplication.getOp4());
        otherValues.add(multiplication.getOp4() + 1);
        otherValues.add(multiplication.getOp4() + 2);
        otherValues.add(multiplication.getOp4() + 7);
        otherValues.add(multiplication.getOp4() + 8);

        otherValues.add(mulSettings.getUpperLimit());
    }

    /**
     * Negates after the offset is added, and only when negatives are allowed. Example: op2 = 3
     * adds -3, -4, -5, -7, -8, and -upperLimit is added too.
     */
    private void addNegativeDefaultValues(MulSettings mulSettings, Mul multiplication, Set<Integer> otherValues) {
        if (mulSettings.isAllowNegatives()) {
            otherValues.add(multiplication.getOp1() * -1);
            otherValues.add((multiplication.getOp1() + 1) * -1);
            otherValues.add((multiplication.getOp1() + 3) * -1);
            otherValues.add((multiplication.getOp1() + 5) * -1);
            otherValues.add((multiplication.getOp1() + 6) * -1);

            otherValues.add(multiplication.getOp2() * -1);
            otherValues.add((multiplication.getOp2() + 1) * -1);
            otherValues.add((multiplication.getOp2() + 2) * -1);
            otherValues.add((multiplication.getOp2() + 4) * -1);
            otherValues.add((multiplication.getOp2() + 5) * -1);

            otherValues.add(multiplication.getOp3() * -1);
            otherValues.add((multiplication.getOp3() + 1) * -1);
            otherValues.add((multiplication.getOp3() + 2) * -1);
            otherValues.add((multiplication.getOp3() + 5) * -1);
            otherValues.add((multiplication.getOp3() + 6) * -1);

            otherValues.add(multiplication.getOp4() * -1);
            otherValues.add((multiplication.getOp4() + 1) * -1);
            otherValues.add((multiplication.getOp4() + 2) * -1);
            otherValues.add((multiplication.getOp4() + 7) * -1);
            otherValues.add((multiplication.getOp4() + 8) * -1);

            otherValues.add((mulSettings.getUpperLimit()) * -1);
        }
    }


    /**
     * Shuffles a list copy and keeps its first four entries, so the input needs at least four
     * entries or get(k) throws; getWords' loop ensures that. Distinct inputs give exactly four
     * outputs.
     */
    private Set<Integer> getOtherValuesFromSet(Set<Integer> otherValues) {
        Set<Integer> result = new HashSet<>();
        List<Integer> integerList = new ArrayList<>();
        for (Integer i : otherValues) {
            integerList.add(i);
        }
        Collections.shuffle(integerList);
        for (int k = 0; k < 4; k++) {
            result.add(integerList.get(k));
        }
        return result;
    }

    /**
     * Takes the first group of positive operands in this order: op1·op2·op4, op1·op3·op4,
     * op2·op3·op4, then the pairs op1·op2, op1·op3, op1·op4, op2·op3, op2·op4, op3·op4. The
     * product is scaled by a draw from nextInt(upperLimit) unless that draw is 0. Example:
     * operands 2, -3, 4, 5 take 2·4·5 = 40, and a draw of 7 returns 280.
     */
    private int getDefaultValue(MulSettings mulSettings, Mul multiplication) {
        int defaultValue;
        // Drawn before the branches, so the randomizer advances even when the last branch draws
        // again.
        int randomOnUpperLimit = CommonBehaviour.randomizer.nextInt(mulSettings.getUpperLimit());
        if (multiplication.getOp1() > 0 && multiplication.getOp2() > 0 && multiplication.getOp4() > 0) {
            int tempValue = multiplication.getOp1() * multiplication.getOp2() * multiplication.getOp4();
            if (randomOnUpperLimit > 0) {
                defaultValue = randomOnUpperLimit * tempValue;
            } else {
                defaultValue = tempValue;
            }
        } else if (multiplication.getOp1() > 0 && multiplication.getOp3() > 0 && multiplication.getOp4() > 0) {
            int tempValue = multiplication.getOp1() * multiplication.getOp3() * multiplication.getOp4();
            if (randomOnUpperLimit > 0) {
                defaultValue = randomOnUpperLimit * tempValue;
            } else {
                defaultValue = tempValue;
            }
        } else if (multiplication.getOp2() > 0 && multiplication.getOp3() > 0 && multiplication.getOp4() > 0) {
            int tempValue = multiplication.getOp2() * multiplication.getOp3() * multiplication.getOp4();
            if (randomOnUpperLimit > 0) {
                defaultValue = randomOnUpperLimit * tempValue;
            } else {
                defaultValue = tempValue;
            }
        }
        else if (multiplication.getOp1() > 0 && multiplication.getOp2() > 0) {
            int tempValue = multiplication.getOp1() * multiplication.getOp2();
            if (randomOnUpperLimit > 0) {
                defaultValue = randomOnUpperLimit * tempValue;
            } else {
                defaultValue = tempValue;
            }
        } else if (multiplication.getOp1() > 0 && multiplication.getOp3() > 0) {
            int tempValue = multiplication.getOp1() * multiplication.getOp3();
            if (randomOnUpperLimit > 0) {
                defaultValue = randomOnUpperLimit * tempValue;
            } else {
                defaultValue = tempValue;
            }
        } else if (multiplication.getOp1() > 0 && multiplication.getOp4() > 0) {
            int tempValue = multiplication.getOp1() * multiplication.getOp4();
            if (randomOnUpperLimit > 0) {
                defaultValue = randomOnUpperLimit * tempValue;
            } else {
                defaultValue = tempValue;
            }
        } else if (multiplication.getOp2() > 0 && multiplication.getOp3() > 0) {
            int tempValue = multiplication.getOp2() * multiplication.getOp3();
            if (randomOnUpperLimit > 0) {
                defaultValue = randomOnUpperLimit * tempValue;
            } else {
                defaultValue = tempValue;
            }
        } else if (multiplication.getOp2() > 0 && multiplication.getOp4() > 0) {
            int tempValue = multiplication.getOp2() * multiplication.getOp4();
            if (randomOnUpperLimit > 0) {
                defaultValue = randomOnUpperLimit * tempValue;
            } else {
                defaultValue = tempValue;
            }
        }
        else if (multiplication.getOp3() > 0 && multiplication.getOp4() > 0) {
            int tempValue = multiplication.getOp3() * multiplication.getOp4();
            if (randomOnUpperLimit > 0) {
                defaultValue = randomOnUpperLimit * tempValue;
            } else {
                defaultValue = tempValue;
            }
        }
        else {
            // Reached only when fewer than two operands are positive; returns 0 to upperLimit + 3.
            defaultValue = CommonBehaviour.randomizer.nextInt(mulSettings.getUpperLimit() + 4);
        }
        return defaultValue;
    }
}

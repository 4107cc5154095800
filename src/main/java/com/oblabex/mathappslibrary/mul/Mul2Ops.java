/*
 * Builds two-operand multiplication problems and the four answer choices shown for them.
 * generateMulObject draws the operands. prepareValuesForButtons picks the correct answer, which is
 * the product or a hidden operand, and getWords writes it to slot 0 and fills the other slots with
 * distinct distractors. All randomness comes from the one Random held by the instance.
 */
package com.oblabex.mathappslibrary.mul;

import android.util.Log;

import com.oblabex.mathappslibrary.CommonBehaviour;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class Mul2Ops extends MulOps {

    private Random r = new Random();

    @Override
    public String[] prepareValuesForButtons(MulSettings settings, Mul m, Integer questionMarkPosition) {
        int result = m.getResult();
        // Unboxing requires both operands to be non-null. With a zero operand the product stays
        // the answer, matching Mul.print, which also asks for the product in that case. Positions
        // other than 1 and 2 keep the product as well.
        boolean noZeroValues = m.getOp1() != 0 && m.getOp2() != 0;
        if (noZeroValues && questionMarkPosition != null) {
            switch (questionMarkPosition) {
                case 1:
                    result = m.getOp1();
                    break;
                case 2:
                    result = m.getOp2();
                    break;
            }
        }
        return getWords(settings, m, result);
    }

    private String[] getWords(MulSettings settings, Mul m, int result) {
        String[] words = null;

        try {

            words = new String[4];

            Set<Integer> otherValues = new HashSet<>();
            int counter = 0;
            // counter advances only inside the log call's argument. Removing that line would mean
            // the fallback below never starts.
            while (otherValues.size() < 3) {
                CommonBehaviour.log("Counter 2 =** **=> ", "" + counter++);
                // Too many attempts: fill with fixed fallback values
                if(counter>10){
                    // This can add up to six values in one pass, so the set may jump past three
                    // and even past four. Later passes re-add the same values without effect.
                    otherValues.add(0);
                    otherValues.add(m.getOp1());
                    otherValues.add(m.getOp1() + 3);
                    otherValues.add(m.getOp2());
                    otherValues.add(m.getOp2() + 4);
                    otherValues.add(settings.getUpperLimit());
                }
                // A draw of 0 takes a scaled default, 1 reuses op1 and 2 reuses op2.
                int x = r.nextInt(3);
                switch (x) {
                    case 1:
                        x = m.getOp1();
                        break;
                    case 2:
                        x = m.getOp2();
                        break;
                    default:
                        x = getDefaultValue(settings, m);
                        break;
                }
                // Nudges a draw away from the answer and from its negative, so the answer is not
                // offered twice or with only its sign changed. An odd step lands on neither.
                if(x==result){
                    x = x+3;
                }

                if(x == result*-1) {
                    x = x+3;
                }
                if (otherValues.contains(x)) {
                    continue;
                }

                if (otherValues.contains(x*-1) ) {
                    continue;
                }

                // When negatives are allowed, each accepted value is stored with a random sign.
                if (settings.isAllowNegatives()) {
                    if (r.nextBoolean()) {
                        otherValues.add(x*-1);
                    } else {
                        otherValues.add(x);
                    }
                } else {
                    otherValues.add(x);
                }

            }

            // Only the fallback can push the set above four; four of its values are then kept at
            // random.
            if(otherValues.size()>4) {
                otherValues = getOtherValuesFromSet(otherValues);
            }

            words[0] = "" + result;
            int counter2 = 1;

            for (Integer otherValue : otherValues) {

                // The fallback values can include the answer, so it is skipped here to keep it
                // only in slot 0.
                if(otherValue.equals(result)){
                    continue;
                }
                // Four fallback values with none equal to the answer leave one over.
                if(counter2 == words.length){
                    break;
                }
                words[counter2] = otherValue + "";
                counter2++;

            }

            printResult(m, words);

        } catch (Exception e) {
            Log.e("ERROR HERE", "AICI " + e.getMessage());
            e.printStackTrace();
        }

        return words;
    }

    /**
     * The caller only passes sets with more than four entries, so the four get calls stay in
     * range.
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
     * Scales a draw below upperLimit by the first positive operand. With upperLimit 10, op1 4 and
     * a draw of 7, this yields 28. With no positive operand the raw draw is used.
     */
    private int getDefaultValue(MulSettings settings, Mul m) {
        int randomOnUpperLimit = r.nextInt(settings.getUpperLimit());
        int x;

        if (m.getOp1() > 0) {
            x = randomOnUpperLimit * m.getOp1();
        } else if (m.getOp2() > 0) {
            x = randomOnUpperLimit * m.getOp2();
        } else {
            x = randomOnUpperLimit;
        }
        return x;
    }

    @Override
    public Mul generateMulObject(MulSettings settings) {
        Integer op1 = r.nextInt(settings.getUpperLimit());
        Integer op2 = r.nextInt(settings.getUpperLimit());

        // Lifting zeros to 1 keeps Mul.print from falling back to asking for the product when an
        // operand is to be hidden.
        if (settings.getQuestionMark() != null) {
            if (op1 == 0) {
                op1++;
            }
            if (op2 == 0) {
                op2++;
            }
        }

        Mul m = new Mul(op1, op2);

        // Signs are flipped after the zero check, so a lifted 1 can become -1.
        if (settings.isAllowNegatives()) {
            if (r.nextBoolean()) {
                m.setOp1(m.getOp1() * -1);
            }
            if (r.nextBoolean()) {
                m.setOp2(m.getOp2() * -1);
            }
        }


        return m;
    }

    private void printResult(Mul m, String[] words) {
        System.out.println(m);
        for (String word : words) {
            Log.e("word: ", word + " ");
        }
    }


}

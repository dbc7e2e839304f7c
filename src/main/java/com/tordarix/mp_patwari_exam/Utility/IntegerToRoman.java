/*
 * Converts a positive int to a Roman numeral string.
 */
package com.tordarix.mp_patwari_exam.Utility;

public class IntegerToRoman {
    private static final int[] VALUES = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
    private static final String[] SYMBOLS = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};

    /**
     * Greedy from the largest value down: 14 gives "XIV".
     */
    public static String number_toRoman(int number) {
        String roman = "";
        for (int i = 0; i < VALUES.length; i++) {
            // The pairs 900, 400, 90, 40, 9 and 4 give the subtractive forms: 1994 takes M, CM, XC
            // and IV for "MCMXCIV". Zero or a negative number yields "".
            while (number >= VALUES[i]) {
                number = number - VALUES[i];
                roman = roman + SYMBOLS[i];
            }
        }
        return roman;
    }
}

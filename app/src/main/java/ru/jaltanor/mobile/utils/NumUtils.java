/*
 * Formats a Double with at most decimalPlace fraction digits, always rounding toward positive
 * infinity and always using '.' as the separator. For example, round(2.341, 2) builds the pattern
 * "#.##" and gives "2.35", while 2.5 gives "2.5" because trailing zeros are dropped. A null value
 * returns "null".
 */
package ru.jaltanor.mobile.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class NumUtils {
    public static String round(Double d, int decimalPlace) {
        if (d != null) {
            StringBuilder stringBuilder = new StringBuilder("#");
            for (int i = 0; i < decimalPlace; i++) {
                if (i == 0) {
                    stringBuilder.append('.');
                }
                stringBuilder.append("#");
            }
            DecimalFormat f = new DecimalFormat(stringBuilder.toString());
            DecimalFormatSymbols dfs = new DecimalFormatSymbols() {
                {
                    setDecimalSeparator('.');
                }
            };
            f.setDecimalFormatSymbols(dfs);
            f.setRoundingMode(RoundingMode.CEILING);

            return f.format(d);
        } else {
            return String.valueOf(d);
        }
    }
}

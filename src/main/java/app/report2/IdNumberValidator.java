/*
 * Checks ten-character ID numbers in three formats, each by a full-string regex on the upper-cased
 * input followed by a weighted check-digit sum. Native and non-native numbers share one
 * letter-value table and weight digits one to eight from 8 down to 1. Resident numbers score both
 * leading letters from two tables and weight digits two to eight from 7 down to 1. Each check
 * returns false for null or empty input.
 */
package app.report2;

import java.util.Locale;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class IdNumberValidator {
    public static final IdNumberValidator INSTANCE = new IdNumberValidator();

    /**
     * Serves only to turn a letter into an index into the value tables below.
     */
    private static final char[] letterCodes = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    /**
     * Indexed by letter position, A at 0 through Z at 25, so the array must keep 26 entries in
     * alphabetical order.
     */
    private static final int[] letterValues = new int[]{1, 10, 19, 28, 37, 46, 55, 64, 39, 73, 82, 2, 11, 20, 48, 29, 38, 47, 56, 65, 74, 83, 21, 3, 12, 30};

    /**
     * Holds the same 26 entries as letterValues, element for element.
     */
    private static final int[] residentFirstLetterValues = new int[]{1, 10, 19, 28, 37, 46, 55, 64, 39, 73, 82, 2, 11, 20, 48, 29, 38, 47, 56, 65, 74, 83, 21, 3, 12, 30};

    /**
     * Scores the second letter of a resident number; only the first four entries are reachable
     * because residentIdPattern limits that letter to A-D.
     */
    private static final int[] residentSecondLetterValues = new int[]{0, 8, 16, 24, 32, 40, 48, 56, 32, 64, 72, 0, 8, 16, 40, 24, 32, 40, 48, 56, 64, 72, 16, 0, 8, 24};

    private static final Regex nativeIdPattern;

    private static final Regex residentIdPattern;

    private static final Regex nonNativeIdPattern;

    public static final int ID_BODY_LENGTH = 8;

    private IdNumberValidator() {
    }

    static {
        // Regex.matches requires the whole string to match, so extra characters or any length
        // other than ten fail.
        Regex stringPattern = new Regex("[A-Z][12][0-9]{8}");
        nativeIdPattern = stringPattern;
        stringPattern = new Regex("[A-Z][A-D][0-9]{8}");
        residentIdPattern = stringPattern;
        stringPattern = new Regex("[A-Z][89][0-9]{8}");
        nonNativeIdPattern = stringPattern;
    }

    public static final boolean isValidNativeId(String idNumber) {
        if (idNumber != null && idNumber.length() != 0) {
            // Upper-casing with Locale.ROOT lets lower-case input pass while keeping the result
            // independent of the device locale.
            String upper = idNumber.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
            if (!nativeIdPattern.matches(upper)) {
                return false;
            } else {
                char[] chars = upper.toCharArray();
                Intrinsics.checkNotNullExpressionValue(chars, "toCharArray(...)");
                // indexOf cannot return -1 here because the regex has already guaranteed an A-Z
                // first character.
                char first = chars[0];
                // 字母對應值加上第 2～9 位數字的遞減加權和，檢核碼須補足到 10 的倍數
                int checkSum = letterValues[ArraysKt.indexOf(letterCodes, first)];
                int base = 8;
                for (int i = 1; i < 9; i++) {
                    checkSum += Character.digit(chars[i], 10) * base;
                    base--;
                }
                // The outer % 10 maps a sum already divisible by ten to check digit 0 instead of
                // 10. Example: "A123456789" gives 1 + 8+14+18+20+20+18+14+8 = 121, and (10 - 1) %
                // 10 = 9 matches the last digit, so it is valid.
                return (10 - checkSum % 10) % 10 == Character.digit(chars[9], 10);
            }
        } else {
            return false;
        }
    }

    public static final boolean isValidNonNativeId(String idNumber) {
        if (idNumber != null && idNumber.length() != 0) {
            String upper = idNumber.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
            // Same arithmetic as isValidNativeId; only the second character differs, 8 or 9
            // instead of 1 or 2.
            if (!nonNativeIdPattern.matches(upper)) {
                return false;
            } else {
                char[] chars = upper.toCharArray();
                Intrinsics.checkNotNullExpressionValue(chars, "toCharArray(...)");
                char first = chars[0];
                int checkSum = letterValues[ArraysKt.indexOf(letterCodes, first)];
                int base = 8;
                for (int i = 1; i < 9; i++) {
                    checkSum += Character.digit(chars[i], 10) * base;
                    base--;
                }
                return (10 - checkSum % 10) % 10 == Character.digit(chars[9], 10);
            }
        } else {
            return false;
        }
    }

    public static final boolean isValidResidentId(String idNumber) {
        if (idNumber != null && idNumber.length() != 0) {
            String upper = idNumber.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
            if (!residentIdPattern.matches(upper)) {
                return false;
            } else {
                char[] chars = upper.toCharArray();
                Intrinsics.checkNotNullExpressionValue(chars, "toCharArray(...)");
                char first = chars[0];
                char second = chars[1];
                // 前兩個字母各有對應值，其後第 3～9 位數字以 7 起遞減加權
                int checkSum = residentFirstLetterValues[ArraysKt.indexOf(letterCodes, first)] +
                        residentSecondLetterValues[ArraysKt.indexOf(letterCodes, second)];
                // Example: "AB12345678" scores 1 + 8 = 9 for the letters plus 7+12+15+16+15+12+7 =
                // 84, total 93, so the expected check digit is 7 and the trailing 8 fails.
                int base = 7;
                for (int i = 2; i < 9; i++) {
                    checkSum += Character.digit(chars[i], 10) * base;
                    base--;
                }
                return (10 - checkSum % 10) % 10 == Character.digit(chars[9], 10);
            }
        } else {
            return false;
        }
    }
}

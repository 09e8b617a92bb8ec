package app.report2;

import java.util.Locale;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class IdNumberValidator {
    public static final IdNumberValidator INSTANCE = new IdNumberValidator();

    private static final char[] letterCodes = new char[0];

    private static final int[] letterValues = new int[0];

    private static final int[] residentFirstLetterValues = new int[0];

    private static final int[] residentSecondLetterValues = new int[0];

    private static final Regex nativeIdPattern;

    private static final Regex residentIdPattern;

    private static final Regex nonNativeIdPattern;

    public static final int ID_BODY_LENGTH = 8;

    private IdNumberValidator() {
    }

    static {
        Regex stringPattern = new Regex("");
        nativeIdPattern = stringPattern;
        stringPattern = new Regex("");
        residentIdPattern = stringPattern;
        stringPattern = new Regex("");
        nonNativeIdPattern = stringPattern;
    }

    public static final boolean isValidNativeId(String idNumber) {
        if (idNumber != null && idNumber.length() != 0) {
            String upper = idNumber.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
            if (!nativeIdPattern.matches(upper)) {
                return false;
            } else {
                char[] chars = upper.toCharArray();
                Intrinsics.checkNotNullExpressionValue(chars, "toCharArray(...)");
                char first = chars[0];
                // 字母對應值加上第 2～9 位數字的遞減加權和，檢核碼須補足到 10 的倍數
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

    public static final boolean isValidNonNativeId(String idNumber) {
        if (idNumber != null && idNumber.length() != 0) {
            String upper = idNumber.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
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

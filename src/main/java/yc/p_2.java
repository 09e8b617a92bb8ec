package yc;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Stands for kotlin.text.StringsKt (R8-minified name); holds only the called members. The members
 * ending in a mask and a marker are the $default bridges: a set mask bit i means that value
 * parameter i was left to its default, which is filled in here as StringsKt does.
 */
public final class p_2 {
    private p_2() {
    }

    /** StringsKt.replace(text, oldValue, newValue, ignoreCase = false) */
    public static String G(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) != 0 ? false : ignoreCase);
    }

    /** StringsKt.split(text, delimiters, ignoreCase = false, limit = 0) */
    public static List<String> G0(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return StringsKt.split(text, delimiters, (mask & 2) != 0 ? false : ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }

    /** StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue = text) */
    public static String P0(String text, char delimiter, String missingDelimiterValue, int mask, Object marker) {
        return StringsKt.substringAfterLast(text, delimiter, (mask & 2) != 0 ? text : missingDelimiterValue);
    }

    /** StringsKt.contains(text, other, ignoreCase = false) */
    public static boolean Q(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(text, other, (mask & 2) != 0 ? false : ignoreCase);
    }

    /** StringsKt.substringBefore(text, delimiter, missingDelimiterValue = text) */
    public static String T0(String text, char delimiter, String missingDelimiterValue, int mask, Object marker) {
        return StringsKt.substringBefore(text, delimiter, (mask & 2) != 0 ? text : missingDelimiterValue);
    }

    /** StringsKt.indexOf(text, char, startIndex = 0, ignoreCase = false) */
    public static int b0(CharSequence text, char ch, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.indexOf(text, ch, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) != 0 ? false : ignoreCase);
    }

    /** StringsKt.indexOf(text, string, startIndex = 0, ignoreCase = false) */
    public static int c0(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.indexOf(text, string, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) != 0 ? false : ignoreCase);
    }

    /** StringsKt.lastIndexOf(text, string, startIndex = lastIndex, ignoreCase = false) */
    public static int i0(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.lastIndexOf(text, string, (mask & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex,
                (mask & 4) != 0 ? false : ignoreCase);
    }

    /** StringsKt.endsWith(text, suffix, ignoreCase = false) */
    public static boolean w(String text, String suffix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.endsWith(text, suffix, (mask & 2) != 0 ? false : ignoreCase);
    }

    /**
     * Not a StringsKt member: the report form's own helper that R8 merged into this class. The
     * text with the bracket characters open and close taken out (what lies between them stays),
     * as a screen reader should read it: ("系統【連結】", '【', '】') gives "系統連結".
     */
    public static String V0(String text, char open, char close) {
        return text.replace(String.valueOf(open), "").replace(String.valueOf(close), "");
    }
}

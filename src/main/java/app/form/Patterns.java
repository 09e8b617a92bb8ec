/*
 * Holds shared regular expression strings and a helper that tests whether a whole string matches
 * one of them.
 */
package app.form;

import java.util.regex.Pattern;

import app.log2.DebugLog;

public class Patterns {

    public static String emailPattern = ".+[@].+[\\.].{2,}";
    public static String noBracketPattern = "[^(\\(\\)\\[\\])\\s]*";   // 在[]裡出現^就代表 不要

    /**
     * Uses matches(), so the pattern must cover the full text. A broken pattern is logged and
     * counts as a mismatch.
     */
    public static boolean matches2(String text, String pattern) {  // 格式是否與正規符合
        try {  // 該正規表示法編排可能有錯
            return Pattern.compile(pattern).matcher(text).matches();
        } catch (Exception e) {
            DebugLog.logExceptionFrom("PatternCheck", e);
        }
        return false;
    }
    public static String alphanumPattern = "[A-Za-z0-9]*";

}

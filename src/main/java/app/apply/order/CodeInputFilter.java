/*
 * Input filter that only lets a code grow as one uppercase letter, then 1 or 2, then digits, such
 * as A1234.
 */
package app.apply.order;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public class CodeInputFilter implements InputFilter {
    private final Pattern letterPattern = Pattern.compile("[A-Z]");
    private final Pattern digitPattern = Pattern.compile("\\d");
    private final Pattern codePattern = Pattern.compile("[A-Z][12]?\\d*");

    // 限制輸入格式：首碼為大寫英文字母，第二碼為 1 或 2，其後為數字
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Each accepted case returns the typed text unchanged; anything else returns empty, which
        // drops it. Deletions arrive with an empty source, so they stay allowed.
        if (source.length() != 0 && end != 0) {
            if (letterPattern.matcher(source).matches() && start == 0 && end == 1 && dstart == 0) {
                return source.toString();
            }
            if (source.length() == 1 && dstart == 1 && (source.toString().equals("1") || source.toString().equals("2"))) {
                return source;
            }
            if (source.length() == 1 && dstart > 1 && digitPattern.matcher(source).matches()) {
                return source;
            }
            // Multi-character input, such as a paste, is checked as a whole against the full
            // pattern.
            if (source.length() > 1 && codePattern.matcher(source).matches()) {
                return source;
            }
        }
        return "";
    }
}

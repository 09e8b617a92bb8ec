/*
 * Limits licence-plate input to uppercase letters, digits and hyphens by dropping every other
 * character from the inserted text, so lowercase letters only survive if an earlier filter has
 * already uppercased them.
 */
package towing;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public class PlateInputFilter implements InputFilter {

    private final Pattern platePattern = Pattern.compile("[A-Z0-9-]*");
    private final Pattern digitsPattern = Pattern.compile("[0-9]*");

    @Override
    public CharSequence filter(CharSequence cs, int start, int end, Spanned spanned, int dstart, int dend) {
        StringBuilder sb = new StringBuilder();
        // Spanned sources, such as styled pasted text, are stripped character by character and
        // never kept whole.
        if (cs instanceof Spanned) {
            for (int i = start; i < end; ++i) {
                //只接受英文字母大寫，等於0-9及-以外的字元通通替除為空字串
                sb.append(platePattern.matcher(String.valueOf(cs.charAt(i))).matches() ? cs.charAt(i) : "");
            }
            return sb.toString();
        }
        // An insertion that already fits the pattern is returned unchanged and kept as typed.
        if (platePattern.matcher(cs).matches()) {
            return cs;
        }
        if (digitsPattern.matcher(cs).matches())
        {
            return cs;
        }
        // An empty source range is a deletion, and returning an empty string keeps it one.
        if (end <= start)
        {
            return "";
        } else if (end > start)
        {
            // Example: inserting "ab-1" with no uppercase filter before this one keeps only "-1".
            for (int i = start; i < end; ++i) {
                //只接受英文字母大寫，等於0-9及-以外的字元通通替除為空字串
                sb.append(platePattern.matcher(String.valueOf(cs.charAt(i))).matches() ? cs.charAt(i) : "");
            }
            return sb.toString();
        }
        return platePattern.matcher(cs).matches() ? null : "";
    }
}

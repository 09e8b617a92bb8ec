/*
 * Holds the eighteen constructor arguments of one
 * ReportFormComponents.ReportPickerTriggerFieldDefault call so the call can be repeated later.
 * invoke receives two values, casts them to o_2 and Integer, and appends them after the stored
 * values in constructor order before forwarding. The result is whatever the picker function
 * returns.
 */
package app.report2;

import androidx.compose.runtime.o_2;

import oc.p_2;

public final class TextFieldLambda implements p_2 {
    public final String label;
    public final String value;
    public final String placeholder;
    public final oc.a_2 onClick;
    public final d_2 modifier;
    public final boolean enabled;
    public final String suffix;
    public final String prefix;
    public final boolean readOnly;
    public final oc.a_2 onValueChange;
    public final boolean singleLine;
    public final String supportingText;
    public final String trailingText;
    public final boolean isError;
    public final boolean isRequired;
    public final int keyboardFlags;
    public final int imeFlags;
    public final int stateFlags;

    public TextFieldLambda(String label, String value, String placeholder, oc.a_2 onClick, d_2 modifier, boolean enabled, String suffix, String prefix, boolean readOnly, oc.a_2 onValueChange, boolean singleLine, String supportingText, String trailingText, boolean isError, boolean isRequired, int $changed, int $changed1, int $changed2) {
        this.label = label;
        this.value = value;
        this.placeholder = placeholder;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.suffix = suffix;
        this.prefix = prefix;
        this.readOnly = readOnly;
        this.onValueChange = onValueChange;
        this.singleLine = singleLine;
        this.supportingText = supportingText;
        this.trailingText = trailingText;
        this.isError = isError;
        this.isRequired = isRequired;
        // keyboardFlags, imeFlags and stateFlags hold $changed, $changed1 and $changed2 exactly,
        // and invoke returns them to the picker function in that same order after isRequired.
        this.keyboardFlags = $changed;
        this.imeFlags = $changed1;
        this.stateFlags = $changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException on an argument of another type, before
        // ReportPickerTriggerFieldDefault is reached.
        return ReportFormComponents.ReportPickerTriggerFieldDefault(this.label, this.value, this.placeholder, this.onClick, this.modifier, this.enabled, this.suffix, this.prefix, this.readOnly, this.onValueChange, this.singleLine, this.supportingText, this.trailingText, this.isError, this.isRequired, this.keyboardFlags, this.imeFlags, this.stateFlags, (o_2) obj, (Integer) obj2);
    }
}

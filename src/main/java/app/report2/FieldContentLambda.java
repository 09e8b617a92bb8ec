/*
 * Holds the arguments for one CarNumberSectionKt.CarNumberSection call so the call can be repeated
 * later. The constructor stores fifteen values. invoke adds the two values it receives and
 * forwards all seventeen in a fixed order, returning whatever CarNumberSection returns.
 */
package app.report2;

import androidx.compose.runtime.o_2;

import oc.p_2;

public final class FieldContentLambda implements p_2 {
    public final String label;
    public final oc.a_2 onValueChange;
    public final String value;
    public final oc.l_2 onSelectionChange;
    public final String hint;
    public final oc.l_2 onHintChange;
    public final String errorText;
    public final ViolationField fieldType;
    public final oc.a_2 onFocusConsumed;
    public final ReportField fieldKind;
    public final oc.a_2 onErrorFocusConsumed;
    public final d_2 modifier;
    /**
     * flags, widthFlags and stateFlags receive $changed, $changed1 and $changed2 unchanged, and
     * invoke passes them back in that same order.
     */
    public final int flags;
    public final int widthFlags;
    public final int stateFlags;

    public FieldContentLambda(String label, oc.a_2 onValueChange, String value, oc.l_2 onSelectionChange, String hint, oc.l_2 onHintChange, String errorText, ViolationField fieldType, oc.a_2 onFocusConsumed, ReportField fieldKind, oc.a_2 onErrorFocusConsumed, d_2 modifier, int $changed, int $changed1, int $changed2) {
        this.label = label;
        this.onValueChange = onValueChange;
        this.value = value;
        this.onSelectionChange = onSelectionChange;
        this.hint = hint;
        this.onHintChange = onHintChange;
        this.errorText = errorText;
        this.fieldType = fieldType;
        this.onFocusConsumed = onFocusConsumed;
        this.fieldKind = fieldKind;
        this.onErrorFocusConsumed = onErrorFocusConsumed;
        this.modifier = modifier;
        this.flags = $changed;
        this.widthFlags = $changed1;
        this.stateFlags = $changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first invoke argument is cast to o_2 and the second to Integer, so an argument of
        // any other type throws ClassCastException before CarNumberSection runs.
        return CarNumberSectionKt.CarNumberSection(this.label, this.onValueChange, this.value, this.onSelectionChange, this.hint, this.onHintChange, this.errorText, this.fieldType, this.onFocusConsumed, this.fieldKind, this.onErrorFocusConsumed, this.modifier, this.flags, this.widthFlags, this.stateFlags, (o_2) obj, (Integer) obj2);
    }
}

/*
 * Holds the arguments for one ServiceDeclarationSectionKt.ServiceDeclarationSectionEntry call.
 * invoke casts its two arguments to o_2 and Integer and appends them after the stored values. Note
 * that the constructor order (enabled, onChange, onAction) differs from the field declaration
 * order, but invoke passes enabled, onChange, onAction in constructor order.
 */
package app.report2;

import androidx.compose.runtime.o_2;

import oc.p_2;

public final class SectionContentLambda implements p_2 {
    public final oc.a_2 onAction;
    public final oc.l_2 onChange;
    public final String label;
    public final ReportField field;
    public final oc.a_2 onFocusConsumed;
    public final boolean required;
    public final boolean enabled;
    public final oc.a_2 onVerify;
    public final d_2 modifier;
    public final int widthFlags;
    public final int stateFlags;

    public SectionContentLambda(boolean enabled, oc.l_2 onChange, oc.a_2 onAction, String label, ReportField field, oc.a_2 onFocusConsumed, boolean required, oc.a_2 onVerify, d_2 modifier, int $changed, int $changed1) {
        this.enabled = enabled;
        this.onChange = onChange;
        this.onAction = onAction;
        this.label = label;
        this.field = field;
        this.onFocusConsumed = onFocusConsumed;
        this.required = required;
        this.onVerify = onVerify;
        this.modifier = modifier;
        // $changed is stored as widthFlags and $changed1 as stateFlags, and invoke passes them
        // back in that order just before the two invoke arguments.
        this.widthFlags = $changed;
        this.stateFlags = $changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A wrong argument type throws ClassCastException before the entry function runs.
        return ServiceDeclarationSectionKt.ServiceDeclarationSectionEntry(this.enabled, this.onChange, this.onAction, this.label, this.field, this.onFocusConsumed, this.required, this.onVerify, this.modifier, this.widthFlags, this.stateFlags, (o_2) obj, (Integer) obj2);
    }
}

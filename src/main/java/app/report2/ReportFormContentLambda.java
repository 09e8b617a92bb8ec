/*
 * Captures the fourteen arguments of a masked ID-number field once and, on each invocation,
 * forwards them with the two runtime arguments to FormFieldsKt.MaskedIdNumberFieldDefault.
 */
package app.report2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Implements the raw Function2, so argument types are not checked until invoke casts them.
 */
public final class ReportFormContentLambda implements Function2 {
    public final String key;
    public final String displayName;
    public final Function1 onValueChange;
    public final String label;
    public final String placeholder;
    public final String supportingText;
    public final Function1 onAction;
    public final String actionLabel;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 shape;
    public final int minLines;
    public final int maxLines;
    public final int flags;

    public ReportFormContentLambda(String key, String displayName, Function1 onValueChange, String label, String placeholder, String supportingText, Function1 onAction, String actionLabel, Modifier modifier, boolean enabled, Function0 shape, int minLines, int maxLines, int flags) {
        this.key = key;
        this.displayName = displayName;
        this.onValueChange = onValueChange;
        this.label = label;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.onAction = onAction;
        this.actionLabel = actionLabel;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.flags = flags;
    }

    /**
     * The first argument must be a Compose Composer and the second an Integer; any other type
     * throws ClassCastException at the cast. The fields are final, so every call renders with the
     * same captured values.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        return FormFieldsKt.MaskedIdNumberFieldDefault(this.key, this.displayName, this.onValueChange, this.label, this.placeholder, this.supportingText, this.onAction, this.actionLabel, this.modifier, this.enabled, this.shape, this.minLines, this.maxLines, this.flags, (Composer) p0, (Integer) p1);
    }
}

/*
 * Captures sixteen string, boolean, int and callback values. On each invoke it passes them,
 * together with the supplied composer and changed value, to ComputeScheduler.computeScheduler and
 * returns that call's result. Because the fields are final, the same captured values go out on
 * every call.
 */
package app.report2;

import androidx.compose.ui.Modifier;

// Restart lambda: re-invokes the composable with its captured arguments.
public final class FieldBinding implements functions.ComposableFunction {
    public final String label;
    public final String hint;
    public final functions.IndexCallback onValueChange;
    public final String value;
    public final boolean enabled;
    public final String error;
    public final String supportingText;
    public final Modifier modifier;
    /**
     * maxLines, singleLine, minLines and readOnly are stored exactly as given; no range or
     * consistency check between them happens in this class.
     */
    public final int maxLines;
    public final boolean singleLine;
    public final int minLines;
    public final boolean readOnly;
    public final functions.VoidCallback onDone;
    public final int flagA;
    public final int flagB;
    public final int flagC;

    /**
     * The constructor copies each parameter straight into its field, so null strings or callbacks
     * are accepted and reach the callee as null.
     */
    public FieldBinding(String label, String hint, functions.IndexCallback onValueChange, String value,
                        boolean enabled, String error, String supportingText, Modifier modifier,
                        int maxLines, boolean singleLine, int minLines, boolean readOnly,
                        functions.VoidCallback onDone, int flagA, int flagB, int flagC) {
        this.label = label;
        this.hint = hint;
        this.onValueChange = onValueChange;
        this.value = value;
        this.enabled = enabled;
        this.error = error;
        this.supportingText = supportingText;
        this.modifier = modifier;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.readOnly = readOnly;
        this.onDone = onDone;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The callee's parameter list fixes this argument order, so any field change must be
        // mirrored here. The two casts throw ClassCastException when the runtime types are not
        // Composer and Integer.
        return ComputeScheduler.computeScheduler(
                label,
                hint,
                onValueChange,
                value,
                enabled,
                error,
                supportingText,
                modifier,
                maxLines,
                singleLine,
                minLines,
                readOnly,
                onDone,
                flagA,
                flagB,
                flagC,
                (androidx.compose.runtime.Composer) composer,
                (Integer) changed);
    }
}

/*
 * Captures every argument of one ReportPhotoUploadSectionBridge call so it can be replayed later
 * with a new composer. The constructor stores each argument in a public final field. invoke
 * forwards them in the same order to ReportPhotoUploadSectionKt.ReportPhotoUploadSectionBridge,
 * together with the composer and force values it is given. Since the fields never change, repeated
 * invocations differ only in those two values.
 */
package app.report2;

import androidx.compose.runtime.o_2;

import java.util.List;

import oc.p_2;

public final class SubmitSectionContent implements p_2 {
    public final List items;
    public final String title;
    public final String description;
    public final String location;
    public final String date;
    public final String time;
    public final oc.a_2 onAdd;
    public final oc.l_2 onRemove;
    public final d_2 modifier;
    public final boolean enabled;
    public final String hint;
    public final String errorText;
    public final boolean required;
    public final boolean loading;
    public final boolean readOnly;
    public final oc.a_2 onRetry;
    public final String label;
    /**
     * The three int flags are passed back unchanged, keeping the replayed call's change and
     * default bits equal to the captured ones.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Arguments are kept as given, with no null checks, so the list stays shared with the caller.
     */
    public SubmitSectionContent(
            List items,
            String title,
            String description,
            String location,
            String date,
            String time,
            oc.a_2 onAdd,
            oc.l_2 onRemove,
            d_2 modifier,
            boolean enabled,
            String hint,
            String errorText,
            boolean required,
            boolean loading,
            boolean readOnly,
            oc.a_2 onRetry,
            String label,
            int changed,
            int changed1,
            int defaults) {
        this.items = items;
        this.title = title;
        this.description = description;
        this.location = location;
        this.date = date;
        this.time = time;
        this.onAdd = onAdd;
        this.onRemove = onRemove;
        this.modifier = modifier;
        this.enabled = enabled;
        this.hint = hint;
        this.errorText = errorText;
        this.required = required;
        this.loading = loading;
        this.readOnly = readOnly;
        this.onRetry = onRetry;
        this.label = label;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        return ReportPhotoUploadSectionKt.ReportPhotoUploadSectionBridge(items, title, description, location, date,
                time, onAdd, onRemove, modifier, enabled, hint, errorText, required, loading, readOnly, onRetry, label,
                changed, changed1, defaults, (o_2) composer, (Integer) force);
    }
}

/*
 * Captures every argument of one ViolationContent call so the same call can be replayed later. The
 * constructor only stores its arguments in public final fields. invoke passes them all back to
 * ViolationContentSectionKt.ViolationContent in their original order and adds the composer and
 * force values it receives. No field changes after construction, so each invocation repeats an
 * identical call apart from those two values.
 */
package app.report2;

import androidx.compose.runtime.o_2;

import java.util.List;
import java.util.Map;

import oc.p_2;

public final class FormScreenLambda implements p_2 {
    public final String title;
    public final oc.a_2 onBack;
    public final String query;
    public final oc.l_2 onQueryChange;
    public final List items;
    public final String selectedText;
    public final oc.a_2 onSelect;
    public final oc.l_2 onItemChange;
    public final boolean enabled;
    public final String heading;
    public final oc.a_2 onDismiss;
    public final String message;
    public final oc.a_2 onConfirm;
    public final oc.a_2 onCancel;
    public final ViolationField style;
    public final oc.a_2 onLoad;
    public final Map extras;
    public final ReportField colors;
    public final oc.a_2 onRetry;
    public final d_2 modifier;
    /**
     * changed, changed1 and defaults are bit flags forwarded untouched on each replay, so the
     * replayed call sees the same change and default bits as the captured one.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Arguments are stored exactly as given, with no null checks, so the list and map stay shared
     * with the caller.
     */
    public FormScreenLambda(
            String title,
            oc.a_2 onBack,
            String query,
            oc.l_2 onQueryChange,
            List items,
            String selectedText,
            oc.a_2 onSelect,
            oc.l_2 onItemChange,
            boolean enabled,
            String heading,
            oc.a_2 onDismiss,
            String message,
            oc.a_2 onConfirm,
            oc.a_2 onCancel,
            ViolationField style,
            oc.a_2 onLoad,
            Map extras,
            ReportField colors,
            oc.a_2 onRetry,
            d_2 modifier,
            int changed,
            int changed1,
            int defaults) {
        this.title = title;
        this.onBack = onBack;
        this.query = query;
        this.onQueryChange = onQueryChange;
        this.items = items;
        this.selectedText = selectedText;
        this.onSelect = onSelect;
        this.onItemChange = onItemChange;
        this.enabled = enabled;
        this.heading = heading;
        this.onDismiss = onDismiss;
        this.message = message;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.style = style;
        this.onLoad = onLoad;
        this.extras = extras;
        this.colors = colors;
        this.onRetry = onRetry;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        return ViolationContentSectionKt.ViolationContent(title, onBack, query, onQueryChange, items, selectedText,
                onSelect, onItemChange, enabled, heading, onDismiss, message, onConfirm, onCancel, style, onLoad,
                extras, colors, onRetry, modifier, changed, changed1, defaults, (o_2) composer, (Integer) force);
    }
}

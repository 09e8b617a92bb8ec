/*
 * Lets imperative callers open a Compose time dialog. The show method writes the title, hour and
 * minute into state fields, stores the dismiss and confirm callbacks and sets visible last. The
 * content placed on the ComposeView hands this host to ReportTimePickerHostContent, which reads
 * the state through the static access methods and shows the dialog only while visible is true.
 * Only one pair of callbacks is held at a time, so each show call replaces the previous listeners.
 */
package report.picker;


import androidx.annotation.NonNull;
import androidx.compose.runtime.a5_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.o_2;
import androidx.compose.ui.platform.ComposeView;

import theme.ThemeKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ReportTimePickerHost {

    /**
     * Compose MutableState fields, so a write from show is seen by the composition that reads
     * them.
     */
    private final MutableState title;
    private final MutableState hour;
    private final MutableState minute;
    private final MutableState visible;

    /**
     * Plain fields that the dialog's lambdas fetch through the host only when they fire, so
     * setting them does not redraw anything.
     */
    private Runnable onDismiss;
    private TimeConfirmListener onConfirm;

    public ReportTimePickerHost(@NonNull ComposeView composeView) {
        title = a5_2.f("", null, 2, null);
        hour = a5_2.f(0, null, 2, null);
        minute = a5_2.f(0, null, 2, null);
        visible = a5_2.f(Boolean.FALSE, null, 2, null);
        // Do-nothing placeholders, so the callback fields hold something before the first show
        // call.
        onDismiss = () -> noopDismiss();
        onConfirm = (h, m) -> noopConfirm(h, m);

        // Content is set once, in the constructor. It wraps the dialog in AppTheme and delegates
        // every state read to ReportTimePickerHostContent.
        composeView.setContent((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(717823824, true, new Function2() {
            public final void content(Composer composer, int i) {
                // When the change bits equal 2 and the composer allows skipping, this group is
                // skipped and not rebuilt.
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(717823824, i, -1, "gov.alvavo.police.feature.report.picker.ReportTimePickerHost.<anonymous> (ReportTimePickerHost.kt:28)");
                    }

                    ThemeKt.AppTheme((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-240546448, true, new ReportTimePickerHostContent(ReportTimePickerHost.this), composer, 54), composer, 6);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                content((Composer) composer, ((Number) changed).intValue());
                return kotlin.Unit.INSTANCE;
            }
        }));
    }

    /**
     * The access methods below are how ReportTimePickerHostContent reads this host's private state
     * and callbacks, or clears visible.
     */
    public static final int accessHour(ReportTimePickerHost host) {
        return host.getHour();
    }

    public static final int accessMinute(ReportTimePickerHost host) {
        return host.getMinute();
    }

    public static final TimeConfirmListener accessOnConfirm(ReportTimePickerHost host) {
        return host.onConfirm;
    }

    public static final Runnable accessOnDismiss(ReportTimePickerHost host) {
        return host.onDismiss;
    }

    public static final String accessTitle(ReportTimePickerHost host) {
        return host.getTitle();
    }

    public static final boolean accessVisible(ReportTimePickerHost host) {
        return host.isVisible();
    }

    public static final void accessSetVisible(ReportTimePickerHost host, boolean value) {
        host.setVisible(value);
    }

    private static final void noopDismiss() {
    }

    private static final void noopConfirm(int h, int m) {
    }

    /**
     * Each getter unboxes or casts the value held by its state field, and each setter writes
     * straight into it.
     */
    private final int getHour() {
        return ((Number) hour.getValue()).intValue();
    }

    private final void setHour(int value) {
        hour.setValue(value);
    }

    private final int getMinute() {
        return ((Number) minute.getValue()).intValue();
    }

    private final void setMinute(int value) {
        minute.setValue(value);
    }

    private final String getTitle() {
        return (String) title.getValue();
    }

    private final void setTitle(String value) {
        title.setValue(value);
    }

    private final boolean isVisible() {
        return (Boolean) visible.getValue();
    }

    private final void setVisible(boolean value) {
        visible.setValue(value);
    }

    /**
     * Hour and minute are not range-checked before being stored. For example, show("Time", 9, 30,
     * ...) opens the dialog with 9 and 30. Visible is written last, after the data and both
     * callbacks are set.
     */
    public final void show(
            @NonNull String title,
            int initialHour,
            int initialMinute,
            @NonNull Runnable onDismiss,
            @NonNull TimeConfirmListener onConfirm
    ) {
        setTitle(title);
        setHour(initialHour);
        setMinute(initialMinute);
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        setVisible(true);
    }

}

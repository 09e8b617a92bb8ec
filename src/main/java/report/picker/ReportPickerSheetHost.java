/*
 * Lets imperative callers open a Compose option sheet. Each show method writes the title, options,
 * selected index and cancelable flag into state fields, stores the two callbacks and sets visible
 * last. The content placed on the ComposeView hands this host to ReportPickerSheetHostContent,
 * which reads that state and draws the sheet only while visible is true. The static access methods
 * give that class a way to reach the private state and callbacks. Only one pair of callbacks is
 * held at a time, so a later show call replaces the listeners of an earlier one.
 */
package report.picker;


import androidx.annotation.NonNull;
import androidx.compose.runtime.a5_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.o_2;
import androidx.compose.ui.platform.ComposeView;


import java.util.ArrayList;
import java.util.List;

import theme.ThemeKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ReportPickerSheetHost {

    /**
     * These five fields are Compose MutableState, so a write from a show method is seen by the
     * composition that reads them.
     */
    private final MutableState title;
    private final MutableState options;
    private final MutableState selectedIndex;
    private final MutableState visible;
    private final MutableState cancelable;

    /**
     * The callbacks are plain fields and not state, so swapping them does not redraw anything. The
     * sheet's lambdas fetch them through the host at the moment they fire.
     */
    private Runnable onDismiss;
    private OptionSelectListener onSelect;

    public ReportPickerSheetHost(@NonNull ComposeView composeView) {
        title = a5_2.f("", null, 2, null);
        options = a5_2.f(kotlin.collections.CollectionsKt.emptyList(), null, 2, null);
        selectedIndex = a5_2.f(-1, null, 2, null);
        visible = a5_2.f(Boolean.FALSE, null, 2, null);
        cancelable = a5_2.f(Boolean.TRUE, null, 2, null);
        // Do-nothing placeholders, so the callback fields hold something before the first show
        // call.
        onDismiss = () -> noopDismiss();
        onSelect = index -> noopSelect(index);

        // Content is set once, in the constructor. It wraps the sheet in AppTheme and delegates
        // every state read to ReportPickerSheetHostContent.
        composeView.setContent((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1569912430, true, new Function2() {
            public final void content(Composer composer, int i) {
                // When the change bits equal 2 and the composer allows skipping, this group is
                // skipped and not rebuilt.
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(1569912430, i, -1, "gov.alvavo.police.feature.report.picker.ReportPickerSheetHost.<anonymous> (ReportPickerSheetHost.kt:43)");
                    }

                    ThemeKt.AppTheme((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-300917618, true, new ReportPickerSheetHostContent(ReportPickerSheetHost.this), composer, 54), composer, 6);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                }
            }

            // Adapts the untyped Function2 call to content by unboxing the change flags, and
            // returns Unit.
            @Override
            public Object invoke(Object composer, Object changed) {
                content((Composer) composer, ((Number) changed).intValue());
                return kotlin.Unit.INSTANCE;
            }
        }));
    }

    /**
     * The access methods below are the only route ReportPickerSheetHostContent uses to read this
     * host's private state and callbacks, or to clear visible.
     */
    public static final Runnable accessOnDismiss(ReportPickerSheetHost host) {
        return host.onDismiss;
    }

    public static final OptionSelectListener accessOnSelect(ReportPickerSheetHost host) {
        return host.onSelect;
    }

    public static final List<PickerOption> accessOptions(ReportPickerSheetHost host) {
        return host.getOptions();
    }

    public static final int accessSelectedIndex(ReportPickerSheetHost host) {
        return host.getSelectedIndex();
    }

    public static final boolean accessCancelable(ReportPickerSheetHost host) {
        return host.isCancelable();
    }

    public static final String accessTitle(ReportPickerSheetHost host) {
        return host.getTitle();
    }

    public static final boolean accessVisible(ReportPickerSheetHost host) {
        return host.isVisible();
    }

    public static final void accessSetVisible(ReportPickerSheetHost host, boolean value) {
        host.setVisible(value);
    }

    private static final void noopDismiss() {
    }

    private static final void noopSelect(int index) {
    }

    /**
     * Each getter unboxes or casts the value held by its state field, and each setter writes
     * straight into it.
     */
    private final List<PickerOption> getOptions() {
        return (List) options.getValue();
    }

    private final void setOptions(List<PickerOption> value) {
        options.setValue(value);
    }

    private final int getSelectedIndex() {
        return ((Number) selectedIndex.getValue()).intValue();
    }

    private final void setSelectedIndex(int value) {
        selectedIndex.setValue(value);
    }

    private final boolean isCancelable() {
        return (Boolean) cancelable.getValue();
    }

    private final void setCancelable(boolean value) {
        cancelable.setValue(value);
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
     * Wraps each string in a PickerOption that has no spoken name. For example, ["A", "B"] with
     * selected 1 gives two options with the second one marked, and the sheet can be cancelled.
     * Visible is written last, after the data and both callbacks are in place.
     */
    public final void showOptions(
            @NonNull String title,
            @NonNull List<String> optionList,
            int selected,
            @NonNull Runnable onDismiss,
            @NonNull OptionSelectListener onSelect
    ) {
        setTitle(title);
        // collectionSizeOrDefault presizes the list to optionList's size; the default of 10 is
        // used only for iterables that are not collections.
        ArrayList<PickerOption> list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(optionList, 10));
        for (String option : optionList) {
            list.add(new PickerOption(option, null));
        }
        setOptions(list);
        // The index is not checked against the list size; it is passed to the sheet exactly as
        // given.
        setSelectedIndex(selected);
        setCancelable(true);
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        setVisible(true);
    }

    /**
     * Same as showOptions, except that no row is marked (-1) and cancelable is false, and that
     * flag is passed on to ReportPickerSheet.
     */
    public final void showOptionsWithoutSelection(
            @NonNull String title,
            @NonNull List<String> optionList,
            @NonNull Runnable onDismiss,
            @NonNull OptionSelectListener onSelect
    ) {
        setTitle(title);
        ArrayList<PickerOption> list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(optionList, 10));
        for (String option : optionList) {
            list.add(new PickerOption(option, null));
        }
        setOptions(list);
        setSelectedIndex(-1);
        setCancelable(false);
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        setVisible(true);
    }

    /**
     * Takes PickerOption values as given, spoken names included, and stores the caller's list
     * itself without building a new one.
     */
    public final void showPickerOptions(
            @NonNull String title,
            @NonNull List<PickerOption> optionList,
            int selected,
            @NonNull Runnable onDismiss,
            @NonNull OptionSelectListener onSelect
    ) {
        setTitle(title);
        setOptions(optionList);
        setSelectedIndex(selected);
        setCancelable(true);
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        setVisible(true);
    }

}

/*
 * Holds one choice for the picker sheet: the text it shows and an optional spoken name, which may
 * be null. Options compare and hash on both fields, so two options with the same text but
 * different spoken names are not equal.
 */
package report.picker;

import androidx.annotation.NonNull;


public final class PickerOption {

    private final String text;
    private final String accessibleName;

    public PickerOption(@NonNull String text, String accessibleName) {
        this.text = text;
        this.accessibleName = accessibleName;
    }

    public String getAccessibleName() {
        return accessibleName;
    }

    public String getText() {
        return text;
    }

    /** The option sheet reads the shown text under this name. */
    public String getLabel() {
        return getText();
    }

    /** The option sheet reads the spoken name under this name. */
    public String getAccessibilityLabel() {
        return getAccessibleName();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PickerOption)) return false;
        PickerOption that = (PickerOption) other;
        // Intrinsics.areEqual treats two nulls as equal, so options that both lack a spoken name
        // match whenever their text matches.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(text, that.text)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(accessibleName, that.accessibleName)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Text has to be non-null because it is dereferenced here, while a null spoken name adds
        // 0; for example, an option with no spoken name hashes to text.hashCode() * 31.
        return text.hashCode() * 31 + (accessibleName == null ? 0 : accessibleName.hashCode());
    }

    @Override
    @NonNull
    public String toString() {
        return "PickerOption(text=" + text + ", accessibleName=" + accessibleName + ")";
    }

}

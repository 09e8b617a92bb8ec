package ui;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;

import kotlin.Unit;

/**
 * Modifiers of the home banner: the artwork is decorative, the title is read as one heading.
 */
public final class ModifierExt {
    private ModifierExt() {}

    /** The banner image: left out of accessibility (the title says what it shows). */
    public static Modifier artworkModifier(Modifier modifier) {
        return SemanticsModifierKt.clearAndSetSemantics(modifier, receiver -> Unit.INSTANCE);
    }

    /**
     * The banner title: read as [text], as one heading. The trailing arguments follow the call's
     * default-argument form (mask bit 2 leaves the heading flag at its default, true).
     */
    public static Modifier titleSemantics(Modifier modifier, String text, boolean heading, Object unused1,
                                          Object unused2, int defaults, Object marker) {
        boolean isHeading = (defaults & 2) != 0 || heading;
        return SemanticsModifierKt.clearAndSetSemantics(modifier, receiver -> {
            SemanticsPropertiesKt.setContentDescription(receiver, text);
            if (isHeading) SemanticsPropertiesKt.heading(receiver);
            return Unit.INSTANCE;
        });
    }
}

package speech;

import accessibility.AccessibilityKt;

/** The spoken form of codes (case numbers, plates): read one character at a time. */
public final class SpokenText {
    private SpokenText() {
    }

    /** "AB-123" is read "A B - 1 2 3"; null stays null. */
    public static String of(String text) {
        return text == null ? null : AccessibilityKt.spellOutForSpeech(text);
    }
}

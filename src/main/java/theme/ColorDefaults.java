/*
 * Keeps a fixed palette of 31 color values as static finals, each computed once during class
 * initialization by handing a numeric literal to BaseLoader, and exposes them through static
 * getters. The PoliceColors mask constructor reads these getters to fill any slot whose mask bit
 * is set. PoliceTheme reads several of them to build its Material ColorScheme. The values are
 * final primitives, so every getter returns the same value for the life of the process.
 */
package theme;

import graphics.BaseLoader;

public final class ColorDefaults {
    /**
     * BaseLoader.fromLong converts the literal and the result is stored as is; the fields
     * initialize top to bottom on first use of the class.
     */
    private static final long titleBarColor = BaseLoader.fromLong(4294697832L);
    private static final long titleBarTextColor = BaseLoader.fromLong(4284368899L);
    /**
     * This value goes through BaseLoader.fromInt with an int literal instead of fromLong.
     */
    private static final long titleBarTextDisabledColor = BaseLoader.fromInt(2136885251);
    /**
     * Exposed only through getStatusDismissedColor, which PoliceTheme passes in three slots of its
     * ColorScheme.
     */
    private static final long requiredColor = BaseLoader.fromLong(4283979864L);
    private static final long badgeColor = BaseLoader.fromLong(4294967295L);
    private static final long scrimColor = BaseLoader.fromLong(4293519849L);
    private static final long fieldBorderColor = BaseLoader.fromLong(4287730064L);
    private static final long sectionHeaderColor = BaseLoader.fromLong(4288716960L);
    private static final long accentBlueColor = BaseLoader.fromLong(4278403481L);
    private static final long accentTealColor = BaseLoader.fromLong(4294612228L);
    private static final long accentGreenColor = BaseLoader.fromLong(4293594112L);
    private static final long cardBorderColor = BaseLoader.fromLong(4281510828L);
    private static final long cardLabelColor = BaseLoader.fromLong(4281237104L);
    private static final long quickHelpColor = BaseLoader.fromLong(2684354560L);
    private static final long quickRefugeColor = BaseLoader.fromLong(4293322728L);
    private static final long quickSosColor = BaseLoader.fromLong(4278455577L);
    private static final long dialogTitleBarColor = BaseLoader.fromLong(4286605824L);
    private static final long dialogTitleBarBorderColor = BaseLoader.fromLong(4292870241L);
    private static final long dialogCardBorderColor = BaseLoader.fromLong(4292424747L);
    private static final long policySectionHeadingColor = BaseLoader.fromLong(4294441209L);
    private static final long noticeDocumentHeadingColor = BaseLoader.fromLong(4285034101L);
    private static final long cyanButtonColor = BaseLoader.fromLong(4287662724L);
    private static final long dialogScrimColor = BaseLoader.fromLong(4285493622L);
    private static final long listBackgroundColor = BaseLoader.fromLong(4278224128L);
    private static final long fieldHighlightColor = BaseLoader.fromLong(4280378545L);
    private static final long statusClosedColor = BaseLoader.fromLong(4278484884L);
    private static final long statusProcessingColor = BaseLoader.fromLong(2147749145L);
    private static final long statusDismissedColor = BaseLoader.fromLong(4294634948L);
    private static final long listItemDateColor = BaseLoader.fromLong(4289552640L);
    private static final long tabSelectedColor = BaseLoader.fromLong(4285624698L);
    private static final long tabSelectedTextColor = BaseLoader.fromLong(4294966520L);

    /**
     * Serves as the default for PoliceColors mask bit 1 and as the third argument of PoliceTheme's
     * ColorScheme.
     */
    public static final long getTitleBarColor() {
        return titleBarColor;
    }

    public static final long getTitleBarTextColor() {
        return titleBarTextColor;
    }

    public static final long getTitleBarTextDisabledColor() {
        return titleBarTextDisabledColor;
    }

    public static final long getStatusDismissedColor() {
        return requiredColor;
    }

    /**
     * PoliceTheme reads this in several ColorScheme slots, but the PoliceColors mask constructor
     * uses it for no slot.
     */
    public static final long getBadgeColor() {
        return badgeColor;
    }

    public static final long getScrimColor() {
        return scrimColor;
    }

    public static final long getFieldBorderColor() {
        return fieldBorderColor;
    }

    public static final long getSectionHeaderColor() {
        return sectionHeaderColor;
    }

    public static final long getAccentBlueColor() {
        return accentBlueColor;
    }

    public static final long getAccentTealColor() {
        return accentTealColor;
    }

    /**
     * Supplies the default for two PoliceColors slots, required (bit 8) and badge (bit 16), and
     * for one ColorScheme slot.
     */
    public static final long getAccentGreenColor() {
        return accentGreenColor;
    }

    public static final long getCardBorderColor() {
        return cardBorderColor;
    }

    /**
     * Default for both accentGreen (bit 1024) and statusDismissed (bit 134217728) in the mask
     * constructor.
     */
    public static final long getCardLabelColor() {
        return cardLabelColor;
    }

    public static final long getQuickHelpColor() {
        return quickHelpColor;
    }

    public static final long getQuickRefugeColor() {
        return quickRefugeColor;
    }

    public static final long getQuickSosColor() {
        return quickSosColor;
    }

    public static final long getDialogTitleBarColor() {
        return dialogTitleBarColor;
    }

    public static final long getDialogTitleBarBorderColor() {
        return dialogTitleBarBorderColor;
    }

    public static final long getDialogCardBorderColor() {
        return dialogCardBorderColor;
    }

    public static final long getPolicySectionHeadingColor() {
        return policySectionHeadingColor;
    }

    public static final long getNoticeDocumentHeadingColor() {
        return noticeDocumentHeadingColor;
    }

    public static final long getCyanButtonColor() {
        return cyanButtonColor;
    }

    /**
     * Default for both dialogCardBorder (bit 262144) and tabSelected (bit 536870912).
     */
    public static final long getDialogScrimColor() {
        return dialogScrimColor;
    }

    public static final long getListBackgroundColor() {
        return listBackgroundColor;
    }

    public static final long getFieldHighlightColor() {
        return fieldHighlightColor;
    }

    /**
     * Default for both cyanButton (bit 2097152) and statusClosed (bit 33554432).
     */
    public static final long getStatusClosedColor() {
        return statusClosedColor;
    }

    public static final long getStatusProcessingColor() {
        return statusProcessingColor;
    }

    /**
     * Returns statusDismissedColor; the mask constructor uses it for the fieldHighlight slot (bit
     * 16777216).
     */
    public static final long getStatusDismissedColor2() {
        return statusDismissedColor;
    }

    public static final long getListItemDateColor() {
        return listItemDateColor;
    }

    public static final long getTabSelectedColor() {
        return tabSelectedColor;
    }

    /**
     * Default for tabSelectedText, whose bit 1073741824 is the highest one the mask constructor
     * tests.
     */
    public static final long getTabSelectedTextColor() {
        return tabSelectedTextColor;
    }
}

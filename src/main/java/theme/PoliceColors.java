/*
 * Stores one immutable set of 31 color longs that the theme hands to composables. Both public
 * constructors end in the private one, which assigns each argument to its field unchanged. The
 * mask variant first swaps each argument whose bit is set for a ColorDefaults value, then forwards
 * through the marker constructor with a null marker. Readers use the getters, and equals, hashCode
 * and toString walk the fields in declaration order, delegating each comparison, hash and piece of
 * text to Loadable.
 */
package theme;

import graphics.Loadable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Immutable set of 31 theme colors. Outside code builds it only through the public constructors,
 * which take a DefaultConstructorMarker. equals, hashCode and toString work by value over all 31 fields.
 */
public final class PoliceColors {
    /**
     * The 31 fields appear in the same order in every constructor, in equals, hashCode and
     * toString, and in the mask bits (titleBar is bit 1, tabSelectedText is bit 1073741824), so a
     * new color has to be added at the same position in all of them.
     */
    private final long titleBar;
    private final long titleBarText;
    private final long titleBarTextDisabled;
    private final long required;
    private final long badge;
    private final long scrim;
    private final long fieldBorder;
    private final long sectionHeader;
    private final long accentBlue;
    private final long accentTeal;
    private final long accentGreen;
    private final long cardBorder;
    private final long cardLabel;
    private final long quickHelp;
    private final long quickRefuge;
    private final long quickSos;
    private final long dialogTitleBar;
    private final long dialogTitleBarBorder;
    private final long dialogCardBorder;
    private final long policySectionHeading;
    private final long noticeDocumentHeading;
    private final long cyanButton;
    private final long dialogScrim;
    private final long listBackground;
    private final long fieldHighlight;
    private final long statusClosed;
    private final long statusProcessing;
    private final long statusDismissed;
    private final long listItemDate;
    private final long tabSelected;
    private final long tabSelectedText;

    /**
     * Performs no checks: any long, including 0L, is stored as given, and only the mask
     * constructor substitutes defaults.
     */
    private PoliceColors(long titleBar, long titleBarText, long titleBarTextDisabled, long required, long badge,
                        long scrim, long fieldBorder, long sectionHeader, long accentBlue, long accentTeal, long accentGreen,
                        long cardBorder, long cardLabel, long quickHelp, long quickRefuge, long quickSos, long dialogTitleBar,
                        long dialogTitleBarBorder, long dialogCardBorder, long policySectionHeading, long noticeDocumentHeading,
                        long cyanButton, long dialogScrim, long listBackground, long fieldHighlight, long statusClosed,
                        long statusProcessing, long statusDismissed, long listItemDate, long tabSelected, long tabSelectedText) {
        this.titleBar = titleBar;
        this.titleBarText = titleBarText;
        this.titleBarTextDisabled = titleBarTextDisabled;
        this.required = required;
        this.badge = badge;
        this.scrim = scrim;
        this.fieldBorder = fieldBorder;
        this.sectionHeader = sectionHeader;
        this.accentBlue = accentBlue;
        this.accentTeal = accentTeal;
        this.accentGreen = accentGreen;
        this.cardBorder = cardBorder;
        this.cardLabel = cardLabel;
        this.quickHelp = quickHelp;
        this.quickRefuge = quickRefuge;
        this.quickSos = quickSos;
        this.dialogTitleBar = dialogTitleBar;
        this.dialogTitleBarBorder = dialogTitleBarBorder;
        this.dialogCardBorder = dialogCardBorder;
        this.policySectionHeading = policySectionHeading;
        this.noticeDocumentHeading = noticeDocumentHeading;
        this.cyanButton = cyanButton;
        this.dialogScrim = dialogScrim;
        this.listBackground = listBackground;
        this.fieldHighlight = fieldHighlight;
        this.statusClosed = statusClosed;
        this.statusProcessing = statusProcessing;
        this.statusDismissed = statusDismissed;
        this.listItemDate = listItemDate;
        this.tabSelected = tabSelected;
        this.tabSelectedText = tabSelectedText;
    }

    /**
     * The marker is never read; it only gives this public constructor a parameter list distinct
     * from the private one. The mask constructor calls it with null.
     */
    public PoliceColors(long titleBar, long titleBarText, long titleBarTextDisabled, long required, long badge,
                        long scrim, long fieldBorder, long sectionHeader, long accentBlue, long accentTeal, long accentGreen,
                        long cardBorder, long cardLabel, long quickHelp, long quickRefuge, long quickSos, long dialogTitleBar,
                        long dialogTitleBarBorder, long dialogCardBorder, long policySectionHeading, long noticeDocumentHeading,
                        long cyanButton, long dialogScrim, long listBackground, long fieldHighlight, long statusClosed,
                        long statusProcessing, long statusDismissed, long listItemDate, long tabSelected, long tabSelectedText,
                        DefaultConstructorMarker marker) {
        this(titleBar, titleBarText, titleBarTextDisabled, required, badge, scrim, fieldBorder, sectionHeader,
                accentBlue, accentTeal, accentGreen, cardBorder, cardLabel, quickHelp, quickRefuge, quickSos,
                dialogTitleBar, dialogTitleBarBorder, dialogCardBorder, policySectionHeading, noticeDocumentHeading,
                cyanButton, dialogScrim, listBackground, fieldHighlight, statusClosed, statusProcessing,
                statusDismissed, listItemDate, tabSelected, tabSelectedText);
    }

    // Each set bit of mask replaces the matching argument with its default color
    public PoliceColors(long titleBar, long titleBarText, long titleBarTextDisabled, long required, long badge, long scrim,
                        long fieldBorder, long sectionHeader, long accentBlue, long accentTeal, long accentGreen,
                        long cardBorder, long cardLabel, long quickHelp, long quickRefuge, long quickSos,
                        long dialogTitleBar, long dialogTitleBarBorder, long dialogCardBorder, long policySectionHeading,
                        long noticeDocumentHeading, long cyanButton, long dialogScrim, long listBackground,
                        long fieldHighlight, long statusClosed, long statusProcessing, long statusDismissed,
                        long listItemDate, long tabSelected, long tabSelectedText, int mask, DefaultConstructorMarker defaultsMarker) {
        // Argument i, counting from 0, is tested against bit 1 << i, from 1 for titleBar up to
        // 1073741824 for tabSelectedText; bit 31 is never tested. The default for a slot is
        // whichever getter stands in that position. For example, mask 72 (8 | 64) replaces
        // required with getAccentGreenColor() and fieldBorder with getAccentTealColor() and keeps
        // every other argument. A mask of 0 keeps all arguments. Integer.MAX_VALUE (bits 0 to 30)
        // or -1 replaces all 31, so the values passed no longer matter. Only the getters for set
        // bits are called.
        this((mask & 1) != 0 ? ColorDefaults.getTitleBarColor() : titleBar,
                (mask & 2) != 0 ? ColorDefaults.getTitleBarTextColor() : titleBarText,
                (mask & 4) != 0 ? ColorDefaults.getTitleBarTextDisabledColor() : titleBarTextDisabled,
                (mask & 8) != 0 ? ColorDefaults.getAccentGreenColor() : required,
                (mask & 16) != 0 ? ColorDefaults.getAccentGreenColor() : badge,
                (mask & 32) != 0 ? ColorDefaults.getQuickHelpColor() : scrim,
                (mask & 64) != 0 ? ColorDefaults.getAccentTealColor() : fieldBorder,
                (mask & 128) != 0 ? ColorDefaults.getFieldBorderColor() : sectionHeader,
                (mask & 256) != 0 ? ColorDefaults.getAccentBlueColor() : accentBlue,
                (mask & 512) != 0 ? ColorDefaults.getCardBorderColor() : accentTeal,
                (mask & 1024) != 0 ? ColorDefaults.getCardLabelColor() : accentGreen,
                (mask & 2048) != 0 ? ColorDefaults.getQuickRefugeColor() : cardBorder,
                (mask & 4096) != 0 ? ColorDefaults.getQuickSosColor() : cardLabel,
                (mask & 8192) != 0 ? ColorDefaults.getDialogTitleBarColor() : quickHelp,
                (mask & 16384) != 0 ? ColorDefaults.getDialogTitleBarBorderColor() : quickRefuge,
                (mask & 32768) != 0 ? ColorDefaults.getDialogCardBorderColor() : quickSos,
                (mask & 65536) != 0 ? ColorDefaults.getNoticeDocumentHeadingColor() : dialogTitleBar,
                (mask & 131072) != 0 ? ColorDefaults.getCyanButtonColor() : dialogTitleBarBorder,
                (mask & 262144) != 0 ? ColorDefaults.getDialogScrimColor() : dialogCardBorder,
                (mask & 524288) != 0 ? ColorDefaults.getListBackgroundColor() : policySectionHeading,
                (mask & 1048576) != 0 ? ColorDefaults.getFieldHighlightColor() : noticeDocumentHeading,
                (mask & 2097152) != 0 ? ColorDefaults.getStatusClosedColor() : cyanButton,
                (mask & 4194304) != 0 ? ColorDefaults.getStatusProcessingColor() : dialogScrim,
                (mask & 8388608) != 0 ? ColorDefaults.getPolicySectionHeadingColor() : listBackground,
                (mask & 16777216) != 0 ? ColorDefaults.getStatusDismissedColor2() : fieldHighlight,
                (mask & 33554432) != 0 ? ColorDefaults.getStatusClosedColor() : statusClosed,
                (mask & 67108864) != 0 ? ColorDefaults.getListItemDateColor() : statusProcessing,
                (mask & 134217728) != 0 ? ColorDefaults.getCardLabelColor() : statusDismissed,
                (mask & 268435456) != 0 ? ColorDefaults.getTabSelectedColor() : listItemDate,
                (mask & 536870912) != 0 ? ColorDefaults.getDialogScrimColor() : tabSelected,
                (mask & 1073741824) != 0 ? ColorDefaults.getTabSelectedTextColor() : tabSelectedText, null);
    }

    /**
     * Reads the same field as getListItemDate2; if mask bit 268435456 was set at construction, it
     * holds ColorDefaults.getTabSelectedColor().
     */
    public final long getListItemDate() {
        return this.listItemDate;
    }

    /**
     * Bit 256 fills it from getAccentBlueColor().
     */
    public final long getAccentBlue() {
        return this.accentBlue;
    }

    /**
     * Bit 512 fills it from getCardBorderColor().
     */
    public final long getAccentTeal() {
        return this.accentTeal;
    }

    /**
     * Bit 16 fills it from getAccentGreenColor(), the same default the required slot gets from bit
     * 8.
     */
    public final long getBadge() {
        return this.badge;
    }

    /**
     * Bit 2048 fills it from getQuickRefugeColor().
     */
    public final long getCardBorder() {
        return this.cardBorder;
    }

    /**
     * Bit 4096 fills it from getQuickSosColor().
     */
    public final long getCardLabel() {
        return this.cardLabel;
    }

    /**
     * Bit 2097152 fills it from getStatusClosedColor(), the same default statusClosed takes from
     * bit 33554432.
     */
    public final long getCyanButton() {
        return this.cyanButton;
    }

    public final long getDialogCardBorder() {
        return this.dialogCardBorder;
    }

    public final long getDialogScrim() {
        return this.dialogScrim;
    }

    /**
     * Bit 65536 fills it from getNoticeDocumentHeadingColor().
     */
    public final long getDialogTitleBar() {
        return this.dialogTitleBar;
    }

    public final long getDialogTitleBarBorder() {
        return this.dialogTitleBarBorder;
    }

    /**
     * Bit 16777216 fills it from getStatusDismissedColor2().
     */
    public final long getFieldHighlight() {
        return this.fieldHighlight;
    }

    public final long getListBackground() {
        return this.listBackground;
    }

    /**
     * Returns the same listItemDate field as getListItemDate.
     */
    public final long getListItemDate2() {
        return this.listItemDate;
    }

    public final long getNoticeDocumentHeading() {
        return this.noticeDocumentHeading;
    }

    /**
     * Bit 524288 fills it from getListBackgroundColor(), while listBackground's own bit 8388608
     * takes getPolicySectionHeadingColor().
     */
    public final long getPolicySectionHeading() {
        return this.policySectionHeading;
    }

    /**
     * Bit 8192 fills it from getDialogTitleBarColor().
     */
    public final long getQuickHelp() {
        return this.quickHelp;
    }

    public final long getQuickRefuge() {
        return this.quickRefuge;
    }

    public final long getQuickSos() {
        return this.quickSos;
    }

    /**
     * Bit 8 fills it from getAccentGreenColor().
     */
    public final long getRequired() {
        return this.required;
    }

    public final long getStatusClosed() {
        return this.statusClosed;
    }

    /**
     * Bit 134217728 fills it from getCardLabelColor().
     */
    public final long getStatusDismissed() {
        return this.statusDismissed;
    }

    /**
     * Bit 67108864 fills it from getListItemDateColor().
     */
    public final long getStatusProcessing() {
        return this.statusProcessing;
    }

    /**
     * Bit 536870912 fills it from getDialogScrimColor().
     */
    public final long getTabSelected() {
        return this.tabSelected;
    }

    public final long getTabSelectedText() {
        return this.tabSelectedText;
    }

    /**
     * Bit 1 fills it from getTitleBarColor(); titleBar comes first in every ordering the class
     * uses.
     */
    public final long getTitleBar() {
        return this.titleBar;
    }

    public final long getTitleBarText() {
        return this.titleBarText;
    }

    /**
     * Returns true at once for the same reference, and instanceof turns away null and other types.
     * Otherwise it compares the fields in declaration order with Loadable.equalValues and stops at
     * the first mismatch, so the cost depends on how early two sets differ.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PoliceColors)) {
            return false;
        } else {
            PoliceColors that = (PoliceColors)other;
            if (!Loadable.equalValues(this.titleBar, that.titleBar)) {
                return false;
            } else if (!Loadable.equalValues(this.titleBarText, that.titleBarText)) {
                return false;
            } else if (!Loadable.equalValues(this.titleBarTextDisabled, that.titleBarTextDisabled)) {
                return false;
            } else if (!Loadable.equalValues(this.required, that.required)) {
                return false;
            } else if (!Loadable.equalValues(this.badge, that.badge)) {
                return false;
            } else if (!Loadable.equalValues(this.scrim, that.scrim)) {
                return false;
            } else if (!Loadable.equalValues(this.fieldBorder, that.fieldBorder)) {
                return false;
            } else if (!Loadable.equalValues(this.sectionHeader, that.sectionHeader)) {
                return false;
            } else if (!Loadable.equalValues(this.accentBlue, that.accentBlue)) {
                return false;
            } else if (!Loadable.equalValues(this.accentTeal, that.accentTeal)) {
                return false;
            } else if (!Loadable.equalValues(this.accentGreen, that.accentGreen)) {
                return false;
            } else if (!Loadable.equalValues(this.cardBorder, that.cardBorder)) {
                return false;
            } else if (!Loadable.equalValues(this.cardLabel, that.cardLabel)) {
                return false;
            } else if (!Loadable.equalValues(this.quickHelp, that.quickHelp)) {
                return false;
            } else if (!Loadable.equalValues(this.quickRefuge, that.quickRefuge)) {
                return false;
            } else if (!Loadable.equalValues(this.quickSos, that.quickSos)) {
                return false;
            } else if (!Loadable.equalValues(this.dialogTitleBar, that.dialogTitleBar)) {
                return false;
            } else if (!Loadable.equalValues(this.dialogTitleBarBorder, that.dialogTitleBarBorder)) {
                return false;
            } else if (!Loadable.equalValues(this.dialogCardBorder, that.dialogCardBorder)) {
                return false;
            } else if (!Loadable.equalValues(this.policySectionHeading, that.policySectionHeading)) {
                return false;
            } else if (!Loadable.equalValues(this.noticeDocumentHeading, that.noticeDocumentHeading)) {
                return false;
            } else if (!Loadable.equalValues(this.cyanButton, that.cyanButton)) {
                return false;
            } else if (!Loadable.equalValues(this.dialogScrim, that.dialogScrim)) {
                return false;
            } else if (!Loadable.equalValues(this.listBackground, that.listBackground)) {
                return false;
            } else if (!Loadable.equalValues(this.fieldHighlight, that.fieldHighlight)) {
                return false;
            } else if (!Loadable.equalValues(this.statusClosed, that.statusClosed)) {
                return false;
            } else if (!Loadable.equalValues(this.statusProcessing, that.statusProcessing)) {
                return false;
            } else if (!Loadable.equalValues(this.statusDismissed, that.statusDismissed)) {
                return false;
            } else if (!Loadable.equalValues(this.listItemDate, that.listItemDate)) {
                return false;
            } else if (!Loadable.equalValues(this.tabSelected, that.tabSelected)) {
                return false;
            } else {
                // The last field's result decides the outcome once all 30 fields before it have
                // matched.
                return Loadable.equalValues(this.tabSelectedText, that.tabSelectedText);
            }
        }
    }

    /**
     * Folds the fields in declaration order as h = h * 31 + Loadable.hash(field), starting from
     * titleBar's hash, and int overflow wraps silently. With just two fields hashing to 1 and 2,
     * the result would be 1 * 31 + 2 = 33. It agrees with equals as long as Loadable.hash gives
     * equal results for values that Loadable.equalValues accepts as equal.
     */
    public int hashCode() {
        return (((((((((((((((((((((((((((((Loadable.hash(this.titleBar) * 31 + Loadable.hash(this.titleBarText)) * 31 + Loadable.hash(this.titleBarTextDisabled)) * 31 + Loadable.hash(this.required)) * 31 + Loadable.hash(this.badge)) * 31 + Loadable.hash(this.scrim)) * 31 + Loadable.hash(this.fieldBorder)) * 31 + Loadable.hash(this.sectionHeader)) * 31 + Loadable.hash(this.accentBlue)) * 31 + Loadable.hash(this.accentTeal)) * 31 + Loadable.hash(this.accentGreen)) * 31 + Loadable.hash(this.cardBorder)) * 31 + Loadable.hash(this.cardLabel)) * 31 + Loadable.hash(this.quickHelp)) * 31 + Loadable.hash(this.quickRefuge)) * 31 + Loadable.hash(this.quickSos)) * 31 + Loadable.hash(this.dialogTitleBar)) * 31 + Loadable.hash(this.dialogTitleBarBorder)) * 31 + Loadable.hash(this.dialogCardBorder)) * 31 + Loadable.hash(this.policySectionHeading)) * 31 + Loadable.hash(this.noticeDocumentHeading)) * 31 + Loadable.hash(this.cyanButton)) * 31 + Loadable.hash(this.dialogScrim)) * 31 + Loadable.hash(this.listBackground)) * 31 + Loadable.hash(this.fieldHighlight)) * 31 + Loadable.hash(this.statusClosed)) * 31 + Loadable.hash(this.statusProcessing)) * 31 + Loadable.hash(this.statusDismissed)) * 31 + Loadable.hash(this.listItemDate)) * 31 + Loadable.hash(this.tabSelected)) * 31 + Loadable.hash(this.tabSelectedText);
    }

    /**
     * Produces text of the form PoliceColors(titleBar=..., titleBarText=..., ...), with fields in
     * declaration order and each value rendered by Loadable.describe.
     */
    public String toString() {
        return "PoliceColors(titleBar=" + Loadable.describe(this.titleBar) + ", titleBarText=" + Loadable.describe(this.titleBarText) + ", titleBarTextDisabled=" + Loadable.describe(this.titleBarTextDisabled) + ", required=" + Loadable.describe(this.required) + ", badge=" + Loadable.describe(this.badge) + ", scrim=" + Loadable.describe(this.scrim) + ", fieldBorder=" + Loadable.describe(this.fieldBorder) + ", sectionHeader=" + Loadable.describe(this.sectionHeader) + ", accentBlue=" + Loadable.describe(this.accentBlue) + ", accentTeal=" + Loadable.describe(this.accentTeal) + ", accentGreen=" + Loadable.describe(this.accentGreen) + ", cardBorder=" + Loadable.describe(this.cardBorder) + ", cardLabel=" + Loadable.describe(this.cardLabel) + ", quickHelp=" + Loadable.describe(this.quickHelp) + ", quickRefuge=" + Loadable.describe(this.quickRefuge) + ", quickSos=" + Loadable.describe(this.quickSos) + ", dialogTitleBar=" + Loadable.describe(this.dialogTitleBar) + ", dialogTitleBarBorder=" + Loadable.describe(this.dialogTitleBarBorder) + ", dialogCardBorder=" + Loadable.describe(this.dialogCardBorder) + ", policySectionHeading=" + Loadable.describe(this.policySectionHeading) + ", noticeDocumentHeading=" + Loadable.describe(this.noticeDocumentHeading) + ", cyanButton=" + Loadable.describe(this.cyanButton) + ", dialogScrim=" + Loadable.describe(this.dialogScrim) + ", listBackground=" + Loadable.describe(this.listBackground) + ", fieldHighlight=" + Loadable.describe(this.fieldHighlight) + ", statusClosed=" + Loadable.describe(this.statusClosed) + ", statusProcessing=" + Loadable.describe(this.statusProcessing) + ", statusDismissed=" + Loadable.describe(this.statusDismissed) + ", listItemDate=" + Loadable.describe(this.listItemDate) + ", tabSelected=" + Loadable.describe(this.tabSelected) + ", tabSelectedText=" + Loadable.describe(this.tabSelectedText) + ")";
    }
}

/*
 * Immutable snapshot of home state: two privacy flags, three badge counts and an optional
 * LoadStatus dialog. Changes go through copy or copy$default, and both build a new object. equals
 * and hashCode cover all six fields, so snapshots with the same values are interchangeable.
 * badgeCount maps a HomeMenuItem to its count.
 */
package app.home;

import mvi.UiState;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HomeUiState implements UiState {

    private final boolean privacyRequired;
    private final boolean privacyExitConfirm;
    private final int guideBadge;
    private final int legalBadge;
    private final int noticeBadge;
    /**
     * Null when no dialog is set, which is also the default.
     */
    private final LoadStatus dialog;

    public final boolean getPrivacyRequired() {
        return this.privacyRequired;
    }

    public final boolean getPrivacyExitConfirm() {
        return this.privacyExitConfirm;
    }

    public final LoadStatus getDialog() {
        return this.dialog;
    }

    public final int badgeCount(HomeMenuItem item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        // Only GUIDE, LEGAL and EXPLAIN have badges, and EXPLAIN reads noticeBadge. Any other
        // item, such as REPORT, gets 0.
        switch (item) {
            case GUIDE:
                return this.guideBadge;
            case LEGAL:
                return this.legalBadge;
            case EXPLAIN:
                return this.noticeBadge;
            default:
                return 0;
        }
    }

    public HomeUiState() {
        // Mask 63 is 1+2+4+8+16+32, so every bit is set and all six fields take their defaults:
        // false, false, 0, 0, 0 and null.
        this(false, false, 0, 0, 0, null, 63, null);
    }

    // Each set bit in the mask replaces the matching argument with its default.
    public HomeUiState(boolean privacyRequired, boolean privacyExitConfirm, int guideBadge, int legalBadge, int noticeBadge, LoadStatus dialog, int i, DefaultConstructorMarker h_2Var) {
        // The test for bit 16 is written the other way round but has the same effect: a set bit
        // gives 0, and a clear bit keeps noticeBadge.
        this((i & 1) != 0 ? false : privacyRequired, (i & 2) != 0 ? false : privacyExitConfirm, (i & 4) != 0 ? 0 : guideBadge, (i & 8) != 0 ? 0 : legalBadge, (i & 16) == 0 ? noticeBadge : 0, (i & 32) != 0 ? null : dialog);
    }

    public HomeUiState(boolean privacyRequired, boolean privacyExitConfirm, int guideBadge, int legalBadge, int noticeBadge, LoadStatus loadStatus) {
        this.privacyRequired = privacyRequired;
        this.privacyExitConfirm = privacyExitConfirm;
        this.guideBadge = guideBadge;
        this.legalBadge = legalBadge;
        this.noticeBadge = noticeBadge;
        this.dialog = loadStatus;
    }

    public final HomeUiState copy(boolean privacyRequired, boolean privacyExitConfirm, int guideBadge, int legalBadge, int noticeBadge, LoadStatus dialog) {
        return new HomeUiState(privacyRequired, privacyExitConfirm, guideBadge, legalBadge, noticeBadge, dialog);
    }

    /**
     * Each set bit in i4 keeps the current field instead of the passed value. For example, i4 = 62
     * (every bit except 1) with z = true gives a copy that changes only privacyRequired.
     */
    public static HomeUiState copy$default(HomeUiState homeUiState, boolean z, boolean z2, int i, int i2, int i3, LoadStatus loadStatus, int i4, Object obj) {
        if ((i4 & 1) != 0) {
            z = homeUiState.privacyRequired;
        }
        if ((i4 & 2) != 0) {
            z2 = homeUiState.privacyExitConfirm;
        }
        if ((i4 & 4) != 0) {
            i = homeUiState.guideBadge;
        }
        if ((i4 & 8) != 0) {
            i2 = homeUiState.legalBadge;
        }
        if ((i4 & 16) != 0) {
            i3 = homeUiState.noticeBadge;
        }
        if ((i4 & 32) != 0) {
            loadStatus = homeUiState.dialog;
        }
        int i5 = i3;
        LoadStatus loadStatus2 = loadStatus;
        int i6 = i;
        return homeUiState.copy(z, z2, i6, i2, i5, loadStatus2);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeUiState)) {
            return false;
        }
        HomeUiState homeUiState = (HomeUiState) obj;
        // dialog is compared with null-safe equality, so two null dialogs match.
        if (this.privacyRequired != homeUiState.privacyRequired || this.privacyExitConfirm != homeUiState.privacyExitConfirm || this.guideBadge != homeUiState.guideBadge || this.legalBadge != homeUiState.legalBadge || this.noticeBadge != homeUiState.noticeBadge || !kotlin.jvm.internal.Intrinsics.areEqual(this.dialog, homeUiState.dialog)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31. A null dialog adds 0.
        int hashCode = ((((((((Boolean.hashCode(this.privacyRequired) * 31) + Boolean.hashCode(this.privacyExitConfirm)) * 31) + Integer.hashCode(this.guideBadge)) * 31) + Integer.hashCode(this.legalBadge)) * 31) + Integer.hashCode(this.noticeBadge)) * 31;
        LoadStatus loadStatus = this.dialog;
        return hashCode + (loadStatus == null ? 0 : loadStatus.hashCode());
    }

    public String toString() {
        return "HomeUiState(privacyRequired=" + this.privacyRequired + ", privacyExitConfirm=" + this.privacyExitConfirm + ", guideBadge=" + this.guideBadge + ", legalBadge=" + this.legalBadge + ", noticeBadge=" + this.noticeBadge + ", dialog=" + this.dialog + ")";
    }
}

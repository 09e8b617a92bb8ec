/*
 * Lists the nine primary menu entries. Each one has a title string resource, a HomeDestination, an
 * optional code and an optional hint resource. The masked constructor drops the code or hint that
 * its mask bits select. items exposes every constant as a list in declaration order, through both
 * a static getter and the companion.
 */
package app.home;

import com.PoliceAPP.R;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum HomeMenuItem {
    /**
     * Mask 12 is 4 + 8, so both the code and the hint stay null.
     */
    GUIDE(R.string.guide, HomeDestination.GUIDE, null, null, 12, null),
    APPLY(R.string.apply, HomeDestination.APPLY, null, null, 12, null),
    SPECIAL(R.string.home_special, HomeDestination.SPECIAL, null, null, 12, null),
    LEGAL(R.string.home_menu_legal, HomeDestination.LAW, null, null, 12, null),
    /**
     * Mask 8 clears only the hint, so REPORT keeps its code and has no hint.
     */
    REPORT(R.string.home_menu_report, HomeDestination.REPORT_TRAFFIC, "E01", null, 8, null),
    EASY(R.string.easy, HomeDestination.EASY, null, null, 12, null),
    /**
     * Calls the four-argument constructor directly, which makes this the only entry with both a
     * code and a hint resource.
     */
    FACEBOOK(R.string.facebook_area, HomeDestination.FACEBOOK, "G01", Integer.valueOf(R.string.home_a11y_facebook_hint)),
    OFFICE(R.string.office, HomeDestination.OFFICE, "H01", null, 8, null),
    EXPLAIN(R.string.explain, HomeDestination.EXPLAIN, null, null, 12, null);
    
    private final HomeDestination destination;
    /**
     * Null unless a hint was passed. Callers must check it before resolving it as a resource.
     */
    private final Integer hintRes;
    private final int titleRes;
    /**
     * Null for entries whose mask includes 4: GUIDE, APPLY, SPECIAL, LEGAL, EASY and EXPLAIN.
     */
    private final String code;

    private static final kotlin.enums.EnumEntries<HomeMenuItem> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final Companion companion = new Companion(null);

    HomeMenuItem(int i, HomeDestination homeDestination, String str, Integer num) {
        this.titleRes = i;
        this.destination = homeDestination;
        this.code = str;
        this.hintRes = num;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    public final HomeDestination getDestination() {
        return this.destination;
    }

    public final String getCode() {
        return this.code;
    }

    public final Integer getHintRes() {
        return this.hintRes;
    }

    public static final List getItems() {
        return items;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker h_2Var) {
            this();
        }

        public final List<HomeMenuItem> getItems() {
            return HomeMenuItem.getItems();
        }

        private Companion() {
        }
    }

    /**
     * Static fields initialize in textual order after the constants, so entries is already set
     * when this list is built. Placing this field above entries would pass null to toList.
     */
    private static final List<HomeMenuItem> items = kotlin.collections.CollectionsKt.toList(getEntries());

    // Bits 4 and 8 of the mask leave the code and the hint unset.
    HomeMenuItem(int i, HomeDestination homeDestination, String str, Integer num, int i2, DefaultConstructorMarker h_2Var) {
        this(i, homeDestination, (i2 & 4) != 0 ? null : str, (i2 & 8) != 0 ? null : num);
    }

    public static kotlin.enums.EnumEntries<HomeMenuItem> getEntries() {
        return entries;
    }
}

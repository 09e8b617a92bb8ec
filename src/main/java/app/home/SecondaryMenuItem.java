/*
 * Lists three secondary menu entries, each with a title string resource, a HomeDestination and an
 * optional code. REFUGE calls the three-argument constructor and keeps its code. HELP and SOS pass
 * mask 4, which leaves their code null. items exposes the constants in declaration order through a
 * static getter and the companion.
 */
package app.home;

import com.PoliceAPP.R;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum SecondaryMenuItem {
    HELP(R.string.help, HomeDestination.HELP, null, 4, null),
    REFUGE(R.string.home_menu_refuge, HomeDestination.REFUGE, "L02"),
    SOS(R.string.sos_page, HomeDestination.SOS, null, 4, null);
    
    private final HomeDestination destination;
    private final String code;

    private static final kotlin.enums.EnumEntries<SecondaryMenuItem> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final Companion companion = new Companion(null);

    SecondaryMenuItem(int i, HomeDestination homeDestination, String str) {
        this.titleRes = i;
        this.destination = homeDestination;
        this.code = str;
    }

    /**
     * Declared after the constructor but still an ordinary final field, which the constructor
     * assigns regardless of where it is declared.
     */
    private final int titleRes;

    public final int getTitleRes() {
        return this.titleRes;
    }

    public final HomeDestination getDestination() {
        return this.destination;
    }

    public final String getCode() {
        return this.code;
    }

    public static final List getItems() {
        return items;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker h_2Var) {
            this();
        }

        public final List<SecondaryMenuItem> getItems() {
            return SecondaryMenuItem.getItems();
        }

        private Companion() {
        }
    }

    /**
     * Built after entries in textual static order, so getEntries already returns the constants
     * here. The list is fixed once the class loads.
     */
    private static final List<SecondaryMenuItem> items = kotlin.collections.CollectionsKt.toList(getEntries());

    // Bit 4 of the mask leaves the code unset.
    SecondaryMenuItem(int i, HomeDestination homeDestination, String str, int i2, DefaultConstructorMarker h_2Var) {
        this(i, homeDestination, (i2 & 4) != 0 ? null : str);
    }

    public static kotlin.enums.EnumEntries<SecondaryMenuItem> getEntries() {
        return entries;
    }
}

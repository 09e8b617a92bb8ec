/*
 * Defines the value types reported as UiEvent. MenuClicked carries the HomeMenuItem that was
 * chosen, and the other eleven types carry no data. Each of those eleven hides its constructor, so
 * INSTANCE is its only object. Its equals accepts any object of its own class, and a fixed hash
 * matches that. MenuClicked compares and hashes by the enum it wraps, so two clicks on the same
 * item are equal events.
 */
package app.home;

import mvi.UiEvent;


public interface HomeEvent extends UiEvent {

    /**
     * Singleton event with no data. Code outside the class can only use INSTANCE, because the
     * constructor is private.
     */
    public final class BadgesChanged implements HomeEvent {

        public static final BadgesChanged INSTANCE = new BadgesChanged();

        private BadgesChanged() {
        }

        @Override
        public boolean equals(Object obj) {
            // The identity check returns early in the usual case, where INSTANCE is compared with
            // itself.
            if (this == obj) {
                return true;
            }
            // instanceof is false for null, so equals(null) returns false without a separate null
            // check.
            if (!(obj instanceof BadgesChanged)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Every BadgesChanged is equal to every other, so one constant hash for all of them
            // keeps the equals and hashCode contract.
            return 2048472672;
        }

        @Override
        public String toString() {
            // Prints only the class name, since there are no fields to show.
            return "BadgesChanged";
        }
    }

    /**
     * Payload-free singleton built like BadgesChanged. The same structure holds for each
     * INSTANCE-based class in this interface.
     */
    public final class DialogDismissed implements HomeEvent {

        public static final DialogDismissed INSTANCE = new DialogDismissed();

        private DialogDismissed() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DialogDismissed)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -2038770627;
        }

        @Override
        public String toString() {
            return "DialogDismissed";
        }
    }

    /**
     * The only event here with a payload. Two MenuClicked objects are distinct values unless they
     * wrap the same item.
     */
    public final class MenuClicked implements HomeEvent {

        private final HomeMenuItem item;

        public MenuClicked(HomeMenuItem item) {
            // Rejects null, so getItem, equals, hashCode and toString can rely on item being set.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
            this.item = item;
        }

        public final HomeMenuItem getItem() {
            return this.item;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MenuClicked)) {
                return false;
            }
            MenuClicked menuClicked = (MenuClicked) obj;
            // Enum constants are unique, so == gives the same result as equals here.
            return this.item == menuClicked.item;
        }

        @Override
        public int hashCode() {
            // Delegates to the enum's hash, so equal MenuClicked events land in the same hash
            // bucket.
            return this.item.hashCode();
        }

        @Override
        public String toString() {
            // Includes the item's name, for example MenuClicked(item=GUIDE).
            return "MenuClicked(item=" + this.item + ")";
        }
    }

    /**
     * Paused and Resumed are separate singletons, so a handler tells them apart by type rather
     * than by a flag.
     */
    public final class Paused implements HomeEvent {

        public static final Paused INSTANCE = new Paused();

        private Paused() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Paused)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1935733170;
        }

        @Override
        public String toString() {
            return "Paused";
        }
    }

    /**
     * PrivacyAgreed, PrivacyDisagreed, PrivacyExitCancelled and PrivacyExitConfirmed are four
     * distinct classes with no shared state. None of them carries any data.
     */
    public final class PrivacyAgreed implements HomeEvent {

        public static final PrivacyAgreed INSTANCE = new PrivacyAgreed();

        private PrivacyAgreed() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PrivacyAgreed)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1477048284;
        }

        @Override
        public String toString() {
            return "PrivacyAgreed";
        }
    }

    public final class PrivacyDisagreed implements HomeEvent {

        public static final PrivacyDisagreed INSTANCE = new PrivacyDisagreed();

        private PrivacyDisagreed() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PrivacyDisagreed)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -355910110;
        }

        @Override
        public String toString() {
            return "PrivacyDisagreed";
        }
    }

    public final class PrivacyExitCancelled implements HomeEvent {

        public static final PrivacyExitCancelled INSTANCE = new PrivacyExitCancelled();

        private PrivacyExitCancelled() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PrivacyExitCancelled)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1784341329;
        }

        @Override
        public String toString() {
            return "PrivacyExitCancelled";
        }
    }

    public final class PrivacyExitConfirmed implements HomeEvent {

        public static final PrivacyExitConfirmed INSTANCE = new PrivacyExitConfirmed();

        private PrivacyExitConfirmed() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PrivacyExitConfirmed)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1229928125;
        }

        @Override
        public String toString() {
            return "PrivacyExitConfirmed";
        }
    }

    /**
     * Payload-free singleton, compared and hashed like the others.
     */
    public final class RefugeConfirmed implements HomeEvent {

        public static final RefugeConfirmed INSTANCE = new RefugeConfirmed();

        private RefugeConfirmed() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RefugeConfirmed)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 229242011;
        }

        @Override
        public String toString() {
            return "RefugeConfirmed";
        }
    }

    public final class Resumed implements HomeEvent {

        public static final Resumed INSTANCE = new Resumed();

        private Resumed() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Resumed)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1765930451;
        }

        @Override
        public String toString() {
            return "Resumed";
        }
    }

    /**
     * Payload-free singleton, distinct from MenuClicked, so it is not one of the HomeMenuItem
     * entries.
     */
    public final class SettingClicked implements HomeEvent {

        public static final SettingClicked INSTANCE = new SettingClicked();

        private SettingClicked() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SettingClicked)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -2110000069;
        }

        @Override
        public String toString() {
            return "SettingClicked";
        }
    }

    /**
     * Payload-free singleton. Its fixed hash differs from the other events' hashes, but equality
     * still depends only on the class.
     */
    public final class VersionUpdateConfirmed implements HomeEvent {

        public static final VersionUpdateConfirmed INSTANCE = new VersionUpdateConfirmed();

        private VersionUpdateConfirmed() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VersionUpdateConfirmed)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1461904094;
        }

        @Override
        public String toString() {
            return "VersionUpdateConfirmed";
        }
    }
}

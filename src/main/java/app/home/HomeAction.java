/*
 * Defines a fixed family of value types implementing UiAction. Three of them carry no data and
 * exist only as a single INSTANCE behind a private constructor. Navigate carries one
 * HomeDestination. Each type writes its own equals, hashCode and toString, so instances compare
 * and print by value.
 */
package app.home;

import mvi.UiAction;


public interface HomeAction extends UiAction {

    /**
     * Singleton with no fields. The private constructor leaves INSTANCE as the only object, and
     * equals accepts any ExitApp, so comparing by reference and comparing with equals give the
     * same answer.
     */
    public final class ExitApp implements HomeAction {

        public static final ExitApp INSTANCE = new ExitApp();

        private ExitApp() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ExitApp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed constant keeps hashCode consistent with equals, because every ExitApp is
            // equal to every other.
            return -1011244234;
        }

        @Override
        public String toString() {
            return "ExitApp";
        }
    }

    public final class Navigate implements HomeAction {

        private final HomeDestination destination;

        public final HomeDestination getDestination() {
            return this.destination;
        }

        public Navigate(HomeDestination destination) {
            // Rejects null at construction, so getDestination, equals and hashCode can use the
            // field without checks.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destination, "destination");
            this.destination = destination;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Navigate)) {
                return false;
            }
            Navigate navigate = (Navigate) obj;
            // Enum constants are unique, so reference comparison matches equals here:
            // Navigate(GUIDE) equals any other Navigate(GUIDE).
            return this.destination == navigate.destination;
        }

        @Override
        public int hashCode() {
            // Uses the enum's hash, so equal Navigate objects hash alike, as the equals contract
            // requires.
            return this.destination.hashCode();
        }

        @Override
        public String toString() {
            return "Navigate(destination=" + this.destination + ")";
        }
    }

    /**
     * Uses the same singleton pattern as ExitApp, with its own fixed hash and printed name.
     */
    public final class OpenPlayStore implements HomeAction {

        public static final OpenPlayStore INSTANCE = new OpenPlayStore();

        private OpenPlayStore() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OpenPlayStore)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -439597130;
        }

        @Override
        public String toString() {
            return "OpenPlayStore";
        }
    }

    /**
     * Uses the same singleton pattern, so INSTANCE is the only value any caller can hold.
     */
    public final class PrivacyAccepted implements HomeAction {

        public static final PrivacyAccepted INSTANCE = new PrivacyAccepted();

        private PrivacyAccepted() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PrivacyAccepted)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1671476066;
        }

        @Override
        public String toString() {
            return "PrivacyAccepted";
        }
    }
}

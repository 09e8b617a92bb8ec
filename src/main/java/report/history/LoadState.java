/*
 * Models loading status as three stateless singleton states, each reachable only through its
 * INSTANCE field because its constructor is private. Since no second instance can be built, equals
 * amounts to an identity or type check. Each class returns a fixed hash, and toString gives its
 * bare name, so callers can compare states with either == or equals.
 */
package report.history;

public interface LoadState {
    final class Error implements LoadState {
        public static final Error INSTANCE = new Error();

        private Error() {
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else {
                // instanceof also rejects null, so null gives false.
                return !(object instanceof report.history.LoadState.Error) ? false : true;
            }
        }

        @Override
        public int hashCode() {
            return -1568326121;
        }

        @Override
        public String toString() {
            return "Error";
        }
    }

    final class Loading implements LoadState {
        public static final report.history.LoadState.Loading INSTANCE = new report.history.LoadState.Loading();

        private Loading() {
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else {
                return !(object instanceof report.history.LoadState.Loading) ? false : true;
            }
        }

        @Override
        public int hashCode() {
            return -2107210357;
        }

        @Override
        public String toString() {
            // Returns the bare name only, since there are no fields to show.
            return "Loading";
        }
    }

    final class Ready implements LoadState {
        public static final report.history.LoadState.Ready INSTANCE = new report.history.LoadState.Ready();

        private Ready() {
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else {
                return !(object instanceof report.history.LoadState.Ready) ? false : true;
            }
        }

        @Override
        public int hashCode() {
            return -1556724302;
        }

        @Override
        public String toString() {
            return "Ready";
        }
    }
}

/*
 * Classifies a record's processing state, with UNKNOWN as the fallback for unrecognised codes.
 */
package report.history;

public enum Status {
    CLOSED,
    PROCESSING,
    DISMISSED,
    UNKNOWN,
    ;

    private static final kotlin.enums.EnumEntries<report.history.Status> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final Status fromCode(int code) {
            // Codes 0, 1 and 2 map to CLOSED, PROCESSING and DISMISSED. Any other value, including
            // the -1 that toRecord uses when state_code can't be read, gives UNKNOWN.
            switch (code) {
                case 0: {
                    return Status.CLOSED;
                }
                case 1: {
                    return Status.PROCESSING;
                }
                case 2: {
                    return Status.DISMISSED;
                }
            }
            return Status.UNKNOWN;
        }
    }
}

/*
 * Defines the block kinds a policy section can hold: a numbered list of labelled items, a
 * paragraph carrying one int text value, and a data-free ServicePhone marker. Each kind is an
 * immutable value holder whose equals, hashCode and toString come from its stored fields, so
 * blocks built from the same values compare equal. The interface declares no methods, so callers
 * tell the kinds apart by type.
 */
package policy;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public interface PolicyBlock {
    /**
     * Equality and hashing delegate to the item list, so both the order of the items and each
     * item's contents count.
     */
    final class NumberedList implements PolicyBlock {
        private final List<Item> items;

        public NumberedList(List<Item> items) {
            // Null is rejected with an exception naming the parameter; the list reference is kept
            // as passed.
            Intrinsics.checkNotNullParameter(items, "items");
            this.items = items;
        }

        public final List<Item> getItems() {
            return this.items;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NumberedList) || !Intrinsics.areEqual(this.items, ((NumberedList) obj).items)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.items.hashCode();
        }

        public String toString() {
            return "NumberedList(items=" + this.items + ")";
        }

        /**
         * One list entry: an int label and an ordered, possibly empty, list of int detail values.
         */
        public static final class Item {
            private final List<Integer> details;
            private final int label;

            public Item(int label, List<Integer> details) {
                Intrinsics.checkNotNullParameter(details, "details");
                this.label = label;
                this.details = details;
            }

            public final List<Integer> getDetails() {
                return this.details;
            }

            public final int getLabel() {
                return this.label;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Item)) {
                    return false;
                }
                Item other = (Item) obj;
                if (this.label != other.label || !Intrinsics.areEqual(this.details, other.details)) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                // Example: label 5 with an empty details list hashes to 5 * 31 + 1 = 156, since an
                // empty List hashes to 1.
                return (this.label * 31) + this.details.hashCode();
            }

            public String toString() {
                return "Item(label=" + this.label + ", details=" + this.details + ")";
            }
        }
    }

    final class Paragraph implements PolicyBlock {
        private final int text;

        public Paragraph(int text) {
            this.text = text;
        }

        public final int getText() {
            return this.text;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof Paragraph) && this.text == ((Paragraph) obj).text;
        }

        public int hashCode() {
            return this.text;
        }

        public String toString() {
            return "Paragraph(text=" + this.text + ")";
        }
    }

    /**
     * Data-free marker; the private constructor makes INSTANCE the only instance, and equals
     * accepts any ServicePhone, so a fixed hash stays consistent with it.
     */
    final class ServicePhone implements PolicyBlock {
        public static final ServicePhone INSTANCE = new ServicePhone();

        private ServicePhone() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof ServicePhone;
        }

        public int hashCode() {
            return 118472292;
        }

        public String toString() {
            return "ServicePhone";
        }
    }
}

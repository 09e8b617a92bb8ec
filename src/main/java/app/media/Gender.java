/*
 * Defines three genders, each with a numeric-string code and a display label, and exposes all
 * labels as an array in declaration order.
 */
package app.media;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Gender {
    Man("1", "男"),
    Woman("2", "女"),
    Other("3", "其他");

    /**
     * Built once from values(), so every caller sees the same list, ordered Man, Woman, Other.
     */
    private static final EnumEntries<Gender> entries = EnumEntriesKt.enumEntries(values());
    public static final GenderValues Companion = new GenderValues();
    private final String code;
    private final String label;

    Gender(String code, String label) {
        this.code = code;
        this.label = label;
    }

    public static EnumEntries<Gender> getEntries() {
        return entries;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public static final class GenderValues {
        public String[] getLabels() {
            EnumEntries<Gender> entries = Gender.getEntries();

            // EnumEntries is a list, so the capacity is its size, 3; the default of 10 applies
            // only to non-collections.
            Collection<String> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
            Iterator<Gender> iterator = entries.iterator();

            while (iterator.hasNext()) {
                Gender item = iterator.next();
                collection.add(item.getLabel());
            }

            // Index i of the result is the label of entry i, so a chosen index maps back to a
            // Gender through getEntries().
            return collection.toArray(new String[0]);
        }

        private GenderValues() {
        }
    }
}

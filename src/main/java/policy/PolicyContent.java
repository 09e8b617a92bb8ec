/*
 * Builds the fixed list of ten policy sections once, when the class initializes, and getSections
 * returns that list. Each section pairs a heading with blocks made by the private helpers, which
 * wrap their varargs into lists in argument order. All text is referenced by R.string ids rather
 * than stored as strings. The last section places the shared ServicePhone marker between its two
 * paragraphs.
 */
package policy;


import com.PoliceAPP.R;

import java.util.List;

public final class PolicyContent {
    /**
     * Assigned once by the static block; every getSections call returns this same list object.
     */
    private static final List<PolicySection> sections;

    static {
        // First section: an intro paragraph, then a numbered list of five items with 1, 4, 4, 8
        // and 0 detail ids. The last item is passed no details, so its details list is empty.
        PolicySection section1 = makeSection(R.string.privacy_s1_heading, makeParagraph(R.string.privacy_s1_p1), makeNumberedList(makeItem(R.string.privacy_s1_i1, R.string.privacy_s1_i1_d1), makeItem(R.string.privacy_s1_i2, R.string.privacy_s1_i2_d1, R.string.privacy_s1_i2_d2, R.string.privacy_s1_i2_d3, R.string.privacy_s1_i2_d4), makeItem(R.string.privacy_s1_i3, R.string.privacy_s1_i3_d1, R.string.privacy_s1_i3_d2, R.string.privacy_s1_i3_d3, R.string.privacy_s1_i3_d4), makeItem(R.string.privacy_s1_i4, R.string.privacy_s1_i4_d1, R.string.privacy_s1_i4_d2, R.string.privacy_s1_i4_d3, R.string.privacy_s1_i4_d4, R.string.privacy_s1_i4_d5, R.string.privacy_s1_i4_d6, R.string.privacy_s1_i4_d7, R.string.privacy_s1_i4_d8), makeItem(R.string.privacy_s1_i5)));
        PolicySection section2 = makeSection(R.string.privacy_s2_heading, makeParagraph(R.string.privacy_s2_p1), makeParagraph(R.string.privacy_s2_p2));
        PolicySection section3 = makeSection(R.string.privacy_s3_heading, makeParagraph(R.string.privacy_s3_p1), makeParagraph(R.string.privacy_s3_p2));
        PolicySection section4 = makeSection(R.string.privacy_s4_heading, makeParagraph(R.string.privacy_s4_p1), makeNumberedList(makeItem(R.string.privacy_s4_i1), makeItem(R.string.privacy_s4_i2)), makeParagraph(R.string.privacy_s4_p2));
        PolicySection section5 = makeSection(R.string.privacy_s5_heading, makeParagraph(R.string.privacy_s5_p1), makeParagraph(R.string.privacy_s5_p2), makeParagraph(R.string.privacy_s5_p3));
        PolicySection section6 = makeSection(R.string.privacy_s6_heading, makeParagraph(R.string.privacy_s6_p1));
        PolicySection section7 = makeSection(R.string.privacy_s7_heading, makeParagraph(R.string.privacy_s7_p1));
        PolicySection section8 = makeSection(R.string.privacy_s8_heading, makeParagraph(R.string.privacy_s8_p1), makeParagraph(R.string.privacy_s8_p2));
        PolicySection section9 = makeSection(R.string.privacy_s9_heading, makeParagraph(R.string.privacy_s9_p1), makeParagraph(R.string.privacy_s9_p2));
        // These two paragraphs are built ahead of the list, but their place in the section comes
        // from makeSection's argument order: paragraph, ServicePhone, paragraph.
        PolicyBlock.Paragraph paragraph10 = makeParagraph(R.string.privacy_s10_p1);
        PolicyBlock.Paragraph paragraph11 = makeParagraph(R.string.privacy_s10_p2);
        sections = kotlin.collections.CollectionsKt.listOf(new PolicySection[]{section1, section2, section3, section4, section5, section6, section7, section8, section9, makeSection(R.string.privacy_s10_heading, paragraph10, PolicyBlock.ServicePhone.INSTANCE, paragraph11)});
    }

    public static final List<PolicySection> getSections() {
        return sections;
    }

    private static final PolicyBlock.Paragraph makeParagraph(int text) {
        return new PolicyBlock.Paragraph(text);
    }

    /**
     * The int varargs array becomes a List<Integer> through Kotlin's ArraysKt.toList, which keeps
     * the order.
     */
    private static final PolicyBlock.NumberedList.Item makeItem(int label, int... details) {
        return new PolicyBlock.NumberedList.Item(label, kotlin.collections.ArraysKt.toList(details));
    }

    private static final PolicyBlock.NumberedList makeNumberedList(PolicyBlock.NumberedList.Item... items) {
        return new PolicyBlock.NumberedList(kotlin.collections.ArraysKt.toList(items));
    }

    /**
     * Block order in the section is the order the blocks are passed here.
     */
    private static final PolicySection makeSection(int heading, PolicyBlock... blocks) {
        return new PolicySection(heading, kotlin.collections.ArraysKt.toList(blocks));
    }
}

/*
 * Holds the single long color for section headings, which ReportNoticeHost builds from the app
 * theme and passes to HtmlKt.parseHtmlBlocks. Equality, hashing and the text form all go through
 * j1.MinifiedCalls helpers, not the raw long.
 */
package notice;

import j1.p1_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 通報須知內文顏色。
 */
public final class NoticeInlineColors {
    private final long sectionHeading;

    private NoticeInlineColors(long sectionHeading) {
        this.sectionHeading = sectionHeading;
    }

    public final long getSectionHeading() {
        return sectionHeading;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoticeInlineColors)) {
            return false;
        }
        NoticeInlineColors other = (NoticeInlineColors) obj;
        if (!j1.MinifiedCalls.colorEquals(sectionHeading, other.sectionHeading)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return j1.MinifiedCalls.colorHashCode(sectionHeading);
    }

    @Override
    public String toString() {
        return "NoticeInlineColors(" +
                "sectionHeading=" + j1.MinifiedCalls.colorToString(sectionHeading) +
                ")";
    }

    /**
     * Public route to the private constructor. The marker argument is ignored, and
     * ReportNoticeHost passes null for it.
     */
    public NoticeInlineColors(long sectionHeading, DefaultConstructorMarker defaultConstructorMarker) {
        this(sectionHeading);
    }
}

/*
 * Defines the closed set of immutable blocks the HTML parser produces for a notice: paragraphs,
 * headings, list items and images. Each variant compares and hashes field by field. Every variant
 * reports isTight, which the parser computes from whether a br preceded the block. Text-bearing
 * variants keep an AnnotatedString, so inline bold, italic, underline, strike and color spans
 * survive into the block.
 */
package notice;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Objects;

import androidx.compose.ui.text.AnnotatedString;

public sealed interface HtmlBlock {
    /**
     * True when the block should sit close to the previous one; the parser passes lastWasBreak &&
     * !pendingBreak, and always passes false for images.
     */
    boolean isTight();

    /**
     * A run of text between block boundaries; indent is the parser's open li depth at flush time,
     * so text following a list item's first block inside the same li gets indent 1.
     */
    final class Paragraph implements HtmlBlock {
        private final AnnotatedString text;
        private final int indent;
        private final boolean documentStyle;
        private final boolean tight;

        public Paragraph(AnnotatedString text, int indent, boolean documentStyle, boolean tight) {
            this.text = text;
            this.indent = indent;
            this.documentStyle = documentStyle;
            this.tight = tight;
        }

        /** Kotlin's default-argument form: bit 1 leaves indent 0, bits 2 and 3 leave documentStyle and tight false. */
        public Paragraph(AnnotatedString text, int indent, boolean documentStyle, boolean tight, int mask, DefaultConstructorMarker marker) {
            // Each set bit discards the matching argument for its default, e.g. mask 6 (2|4) keeps
            // text and tight as passed but yields indent 0 and documentStyle false.
            this(text, (mask & 2) != 0 ? 0 : indent, (mask & 4) != 0 ? false : documentStyle, (mask & 8) != 0 ? false : tight);
        }

        public AnnotatedString getText() { return this.text; }
        public int getIndent() { return this.indent; }
        public boolean isDocumentStyle() { return this.documentStyle; }
        @Override
        public boolean isTight() { return this.tight; }

        @Override
        public boolean equals(Object other) {
            // Variants never equal each other, since the instanceof check rejects a Heading with
            // the same text and flags.
            if (this == other) return true;
            if (!(other instanceof Paragraph)) return false;
            Paragraph o = (Paragraph)other;
            if (!Objects.equals(this.text, o.text)) return false;
            if (this.indent != o.indent) return false;
            if (this.documentStyle != o.documentStyle) return false;
            if (this.tight != o.tight) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Hashes the same four fields equals compares, so equal paragraphs hash alike; text is
            // dereferenced directly and so must be non-null.
            int h = this.text.hashCode();
            h = h*31 + Integer.hashCode(this.indent);
            h = h*31 + Boolean.hashCode(this.documentStyle);
            h = h*31 + Boolean.hashCode(this.tight);
            return h;
        }

        @Override
        public String toString() {
            return "Paragraph(text=" + this.text + ", indent=" + indent + ", documentStyle=" + documentStyle + ", tight=" + tight + ")";
        }
    }

    /**
     * documentStyle true means the parser took this from the first text flushed inside an h1–h6
     * element; false means it promoted a short paragraph containing a colon.
     */
    final class Heading implements HtmlBlock {
        private final AnnotatedString text;
        private final boolean documentStyle;
        private final boolean tight;

        public Heading(AnnotatedString text, boolean documentStyle, boolean tight) {
            this.text = text;
            this.documentStyle = documentStyle;
            this.tight = tight;
        }

        /** Kotlin's default-argument form: bits 1 and 2 leave documentStyle and tight false. */
        public Heading(AnnotatedString text, boolean documentStyle, boolean tight, int mask, DefaultConstructorMarker marker) {
            // For example, mask 4 keeps documentStyle as passed but forces tight to false.
            this(text, (mask & 2) != 0 ? false : documentStyle, (mask & 4) != 0 ? false : tight);
        }

        public AnnotatedString getText() { return this.text; }
        public boolean isDocumentStyle() { return this.documentStyle; }
        @Override
        public boolean isTight() { return this.tight; }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Heading)) return false;
            Heading o = (Heading)other;
            if (!Objects.equals(this.text, o.text)) return false;
            if (this.documentStyle != o.documentStyle) return false;
            if (this.tight != o.tight) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int h = this.text.hashCode();
            h = h*31 + Boolean.hashCode(this.documentStyle);
            h = h*31 + Boolean.hashCode(this.tight);
            return h;
        }

        @Override
        public String toString() {
            return "Heading(text=" + this.text + ", documentStyle=" + documentStyle + ", tight=" + tight + ")";
        }
    }

    /**
     * ordinal is null for bullet items and the 1-based position for ordered ones, or 1 when li
     * appears outside any list; indent is nesting depth minus one, so a top-level item has indent
     * 0.
     */
    final class ListItem implements HtmlBlock {
        private final Integer ordinal;
        private final AnnotatedString text;
        private final int indent;
        private final boolean tight;

        public ListItem(Integer ordinal, AnnotatedString text, int indent, boolean tight) {
            this.ordinal = ordinal;
            this.text = text;
            this.indent = indent;
            this.tight = tight;
        }

        public Integer getOrdinal() { return this.ordinal; }
        public AnnotatedString getText() { return this.text; }
        public int getIndent() { return this.indent; }
        @Override
        public boolean isTight() { return this.tight; }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ListItem)) return false;
            ListItem o = (ListItem)other;
            if (!Objects.equals(this.ordinal, o.ordinal)) return false;
            if (!Objects.equals(this.text, o.text)) return false;
            if (this.indent != o.indent) return false;
            if (this.tight != o.tight) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // A null ordinal marks an unordered item and contributes 0 rather than being
            // dereferenced.
            int h = this.ordinal==null?0:this.ordinal.hashCode();
            h = h*31 + this.text.hashCode();
            h = h*31 + Integer.hashCode(this.indent);
            h = h*31 + Boolean.hashCode(this.tight);
            return h;
        }

        @Override
        public String toString() {
            return "ListItem(ordinal=" + ordinal + ", text=" + text + ", indent=" + indent + ", tight=" + tight + ")";
        }
    }

    /**
     * The parser creates this only for a non-blank src and passes alt already entity-decoded,
     * whitespace-collapsed and trimmed, so a missing alt arrives as an empty string.
     */
    final class Image implements HtmlBlock {
        private final String url;
        private final String alt;
        private final boolean tight;

        public Image(String url, String alt, boolean tight) {
            this.url = url;
            this.alt = alt;
            this.tight = tight;
        }

        /** Kotlin's default-argument form: bit 1 leaves alt null, bit 2 leaves tight false. */
        public Image(String url, String alt, boolean tight, int mask, DefaultConstructorMarker marker) {
            // For example, mask 2 replaces the given alt with null while keeping tight.
            this(url, (mask & 2) != 0 ? null : alt, (mask & 4) != 0 ? false : tight);
        }

        public String getAlt() { return this.alt; }
        public String getUrl() { return this.url; }
        @Override
        public boolean isTight() { return this.tight; }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Image)) return false;
            Image o = (Image)other;
            if (!Objects.equals(this.url, o.url)) return false;
            if (!Objects.equals(this.alt, o.alt)) return false;
            if (this.tight != o.tight) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // url is dereferenced directly, while a null alt hashes as 0, matching the
            // null-tolerant comparison in equals.
            int h = this.url.hashCode();
            h = h*31 + (this.alt==null?0:this.alt.hashCode());
            h = h*31 + Boolean.hashCode(this.tight);
            return h;
        }

        @Override
        public String toString() {
            return "Image(url=" + url + ", alt=" + alt + ", tight=" + tight + ")";
        }
    }
}

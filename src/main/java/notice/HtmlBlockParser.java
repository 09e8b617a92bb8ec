/*
 * Converts a notice's HTML string into a flat list of HtmlBlock values in one left-to-right pass.
 * parse splits the input into tags and text runs. Text is entity-decoded, whitespace-collapsed and
 * appended to a styled builder under the merged style of open inline tags. Block tags and images
 * flush that builder into a block chosen from the current list and heading state. Hidden tags
 * raise a skip depth that suppresses their content. State is never reset, so each parse needs a
 * fresh instance, as HtmlKt.parseHtmlBlocks provides.
 */
package notice;

import j1.p1_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

import androidx.compose.ui.text.AnnotatedString;

import p2.b0_2;
import p2.x_2;

import w2.k_2;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.SpanStyle;

final class HtmlBlockParser {
   private final NoticeInlineColors colors;
   private final List<HtmlBlock> blocks;
   private AnnotatedString.Builder currentText;
   private final List<Pair<String, SpanStyle>> styleStack;
   private final List<ListState> listStack;
   /**
    * Nesting count of open hidden tags; while above zero, text and all other tags are ignored, and
    * stray closing tags cannot push it below zero.
    */
   private int skipDepth;
   /**
    * Count of open h1–h6 tags; headingEmitted records whether the current heading already produced
    * its Heading block, so later text inside it becomes document-style paragraphs.
    */
   private int headingDepth;
   private boolean headingEmitted;
   /**
    * With pendingBreak, decides tightness: "a<br>b" makes b tight, but "a<br><br>b" does not,
    * because the second br flushes an empty run and sets pendingBreak.
    */
   private boolean lastWasBreak;
   private boolean pendingBreak;
   /**
    * Set by an opening li and consumed by the next non-empty flush, so only the li's first block
    * becomes a ListItem.
    */
   private boolean pendingListItem;
   private Integer pendingOrdinal;
   private int indent;

   public HtmlBlockParser(NoticeInlineColors colors) {
      this.colors = colors;
      this.blocks = new ArrayList<>();
      this.currentText = new AnnotatedString.Builder(16);
      this.styleStack = new ArrayList<>();
      this.listStack = new ArrayList<>();
   }

   private final void handleTag(String tag) {
      // Tags whose name cannot be read, such as comments like "<!-- x -->", are dropped whole.
      MatchResult tagNameMatch = HtmlKt.TAG_NAME_REGEX.find(tag, 0);
      if (tagNameMatch != null) {
         String name = tagNameMatch.getGroupValues().get(1).toLowerCase(Locale.ROOT);
         boolean closing = tag.startsWith("</");
         // Hidden tags are counted even while already skipping, so nested ones unwind in order.
         if (HtmlKt.HIDDEN_TAGS.contains(name)) {
            int depth = this.skipDepth;
            this.skipDepth = closing ? Math.max(depth - 1, 0) : depth + 1;
         } else if (this.skipDepth <= 0) {
            if (name.equals("img")) {
               this.handleImage(tag);
            } else if (HtmlKt.BLOCK_TAGS.contains(name)) {
               this.handleBlockTag(name, closing);
            } else if (closing) {
               this.popStyle(name);
            } else if (!tag.endsWith("/>")) {
               this.pushStyle(name, tag);
            }
         }
      }
   }

   private final void handleBlockTag(String tag, boolean closing) {
      // Every block tag, opening or closing, first ends the current run, so that text is built
      // with the list and heading state in effect before this tag changes it.
      this.flushParagraph();
      this.lastWasBreak = tag.equals("br");
      switch (tag) {
         case "h1":
         case "h2":
         case "h3":
         case "h4":
         case "h5":
         case "h6":
            if (closing) {
               this.headingDepth = Math.max(this.headingDepth - 1, 0);
            } else {
               ++this.headingDepth;
               this.headingEmitted = false;
            }
            break;
         case "li":
            if (closing) {
               this.indent = Math.max(this.indent - 1, 0);
               this.pendingListItem = false;
            } else {
               // The counter lives on the innermost open list. For the first li of an ol it goes
               // 0→1, giving pendingOrdinal 1; inside a ul the ordinal is null.
               ListState listState = this.listStack.isEmpty() ? null : this.listStack.get(this.listStack.size() - 1);
               if (listState != null) {
                  listState.setOrdinal(listState.getOrdinal() + 1);
               }

               this.pendingOrdinal = listState != null && !listState.isOrdered() ? null : Integer.valueOf(listState != null ? listState.getOrdinal() : 1);
               this.pendingListItem = true;
               ++this.indent;
            }
            break;
         case "ol":
         case "ul":
            if (closing) {
               if (!this.listStack.isEmpty()) {
                  this.listStack.remove(this.listStack.size() - 1);
               }
            } else {
               this.listStack.add(new ListState(tag.equals("ol")));
            }
            break;
         default:
            break;
      }
   }

   private final void handleImage(String tag) {
      // Text before the img becomes its own block; the image then clears lastWasBreak and
      // pendingBreak, so the block after it is not tight.
      this.flushParagraph();
      Map<String, String> attributes = HtmlKt.collectAttributes(tag);
      String src = attributes.get("src");
      if (src == null) {
         src = "";
      }

      String altAttribute = attributes.get("alt");
      String alt = StringsKt.trim((CharSequence)HtmlKt.WHITESPACE_REGEX.replace(HtmlKt.decodeEntitiesIn(altAttribute != null ? altAttribute : ""), " ")).toString();
      // An img with a missing or blank src adds no block but still ends the paragraph.
      if (!StringsKt.isBlank(src)) {
         this.blocks.add(new HtmlBlock.Image(src, alt, false));
      }

      this.lastWasBreak = false;
      this.pendingBreak = false;
   }

   private final void appendText(String text) {
      String normalized = HtmlKt.WHITESPACE_REGEX.replace(HtmlKt.decodeEntitiesIn(text), " ");
      // A whitespace-only run becomes a single space, which flush-time trimming may later remove.
      if (normalized.length() != 0) {
         SpanStyle style = this.currentStyle();
         if (style == null) {
            this.currentText.append(normalized);
         } else {
            AnnotatedString.Builder builder = this.currentText;
            // The style wraps only this run, so each run keeps the merged style that was open when
            // it was read.
            int pushedStyleIndex = builder.pushStyle(style);

            try {
               builder.append(normalized);
            } finally {
               builder.pop(pushedStyleIndex);
            }

         }
      }
   }

   private final void flushParagraph() {
      // An all-whitespace run counts as empty and only records pendingBreak.
      AnnotatedString text = HtmlKt.getTrimWhitespace(this.currentText.toAnnotatedString());
      this.currentText = new AnnotatedString.Builder(16);
      if (text.length() == 0) {
         this.pendingBreak = true;
      } else {
         // Tight only when the last block tag was br and the previous flush produced a block.
         this.blocks.add(this.createBlock(text, this.lastWasBreak && !this.pendingBreak));
         this.pendingBreak = false;
      }
   }

   private final HtmlBlock createBlock(AnnotatedString text, boolean isTight) {
      HtmlBlock block;
      // A pending li wins over heading state. Outside headings, trimmed text of 1–25 characters
      // containing a colon or full-width colon, like "Tel: 5", becomes a non-document Heading.
      if (this.pendingListItem) {
         Integer ordinal = this.pendingOrdinal;
         this.pendingListItem = false;
         this.pendingOrdinal = null;
         // The item's own li is excluded from its indent, so a top-level item is 0 while later
         // paragraphs in that li keep indent 1.
         block = new HtmlBlock.ListItem(ordinal, text, Math.max(this.indent - 1, 0), isTight);
      } else if (this.headingDepth > 0 && !this.headingEmitted) {
         this.headingEmitted = true;
         block = new HtmlBlock.Heading(text, true, isTight);
      } else if (this.headingDepth > 0) {
         block = new HtmlBlock.Paragraph(text, this.indent, true, isTight);
      } else if (HtmlKt.isUrlSchemeLike(text)) {
         block = new HtmlBlock.Heading(text, false, isTight);
      } else {
         block = new HtmlBlock.Paragraph(text, this.indent, false, isTight);
      }

      return block;
   }

   private final void pushStyle(String tag, String rawTag) {
      // Unknown tags are pushed with a null style, so their closing tag still finds an entry to
      // remove.
      this.styleStack.add(TuplesKt.to(tag, this.styleFor(tag, rawTag)));
   }

   private final void popStyle(String tag) {
      int index = -1;
      // Searches from the top, so the innermost same-named entry goes; with stack [b, i], "</b>"
      // leaves [i], and an unmatched closing tag changes nothing.
      ListIterator<Pair<String, SpanStyle>> iterator = this.styleStack.listIterator(this.styleStack.size());

      while(iterator.hasPrevious()) {
         if (Objects.equals(iterator.previous().getFirst(), tag)) {
            index = iterator.nextIndex();
            break;
         }
      }

      if (index >= 0) {
         this.styleStack.remove(index);
      }

   }

   public final List<HtmlBlock> parse(String html) {
      // A lone "<" is its own piece, and "<>" fails the length check, so both are appended as
      // text.
      Iterator<MatchResult> iterator = HtmlKt.TAG_REGEX.findAll(html, 0).iterator();

      while(iterator.hasNext()) {
         String value = iterator.next().getValue();
         if (value.startsWith("<") && value.endsWith(">") && value.length() > 2) {
            this.handleTag(value);
            continue;
         }

         if (this.skipDepth == 0) {
            this.appendText(value);
         }
      }

      // The final flush emits trailing text; the caller receives a copy of the accumulated list.
      this.flushParagraph();
      return new ArrayList<>(this.blocks);
   }

   private final SpanStyle styleFor(String tag, String rawTag) {
      Color color = null;
      SpanStyle style;
      switch (tag) {
         case "b":
         case "strong":
            // Only these tag groups carry a base style; other tags such as span start with none
            // and can only gain a color.
            style = HtmlStyles.spanStyle(null, b0_2.b.a(), null, null);
            break;
         case "i":
         case "em":
            style = HtmlStyles.spanStyle(null, null, p2.MinifiedCalls.boxFontStyle(x_2.b.a()), null);
            break;
         case "u":
         case "ins":
            style = HtmlStyles.spanStyle(null, null, null, k_2.b.d());
            break;
         case "s":
         case "strike":
         case "del":
            style = HtmlStyles.spanStyle(null, null, null, k_2.b.b());
            break;
         default:
            style = null;
      }

      Map<String, String> attributes = HtmlKt.collectAttributes(rawTag);
      String className = attributes.get("class");
      if (className != null) {
         // Classes are split on single spaces and matched exactly; this class takes the
         // section-heading color and takes priority over an inline style color.
         List<String> classNames = StringsKt.split(className, new char[]{' '}, false, 0);
         if (classNames.contains("CuHtmlEditColor009900")) {
            color = j1.MinifiedCalls.boxColor(this.colors.getSectionHeading());
         }
      }

      if (color == null) {
         String raw = attributes.get("style");
         color = raw != null ? HtmlKt.parseColor(raw) : null;
      }

      if (color != null) {
         if (style == null) {
            style = HtmlStyles.spanStyle(color, null, null, null);
         } else {
            style = HtmlStyles.withColor(style, color);
         }
      }

      return style;
   }

   // Merges the styles of all open inline tags, innermost last.
   private final SpanStyle currentStyle() {
      List<SpanStyle> styles = new ArrayList<>();
      for (Pair<String, SpanStyle> entry : this.styleStack) {
         SpanStyle style = entry.getSecond();
         if (style != null) {
            styles.add(style);
         }
      }

      Iterator<SpanStyle> iterator = styles.iterator();
      if (!iterator.hasNext()) {
         return null;
      }

      // Later entries merge over earlier ones, so an inner color overrides an outer one while
      // outer bold persists.
      SpanStyle merged = iterator.next();
      while (iterator.hasNext()) {
         merged = merged.merge(iterator.next());
      }

      return merged;
   }

   /**
    * Per-list counter that starts at 0 and is incremented before each li reads it, so items number
    * from 1.
    */
   private static final class ListState {
      private int ordinal;
      private final boolean ordered;

      public ListState(boolean ordered) {
         this.ordered = ordered;
      }

      public final int getOrdinal() {
         return this.ordinal;
      }

      public final boolean isOrdered() {
         return this.ordered;
      }

      public final void setOrdinal(int ordinal) {
         this.ordinal = ordinal;
      }
   }
}

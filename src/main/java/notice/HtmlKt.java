package notice;

import j1.p1_2;
import j1.q1_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.text.CharsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.graphics.Color;

public final class HtmlKt {
   static final Set<String> BLOCK_TAGS = SetsKt.setOf(new String[]{"p", "div", "br", "hr", "li", "ol", "ul", "dl", "dt", "dd", "h1", "h2", "h3", "h4", "h5", "h6", "table", "thead", "tbody", "tr", "td", "th", "blockquote", "pre", "section", "article", "header", "footer", "figure", "figcaption"});
   static final Set<String> HIDDEN_TAGS = SetsKt.setOf(new String[]{"script", "style", "head", "title", "meta", "link"});
   static final Regex TAG_REGEX = new Regex("<[^>]*>|[^<]+|<");
   static final Regex TAG_NAME_REGEX = new Regex("^</?\\s*([a-zA-Z0-9]+)");
   private static final Regex ATTRIBUTE_REGEX;
   static final Regex WHITESPACE_REGEX = new Regex("[ \\t\\r\\n\u000b\f]+");
   private static final Regex COLOR_STYLE_REGEX;
   private static final Regex RGB_REGEX;
   private static final Regex HEX_COLOR_REGEX;
   private static final Map<String, String> NAMED_ENTITIES;
   private static final Regex ENTITY_REGEX;

   public static final AnnotatedString getTrimWhitespace(AnnotatedString $this$trimWhitespace) {
      int start;
      for(start = 0; start < $this$trimWhitespace.length() && CharsKt.isWhitespace($this$trimWhitespace.charAt(start)); ++start) {
      }

      int endExclusive = $this$trimWhitespace.length();

      while(endExclusive > start && CharsKt.isWhitespace($this$trimWhitespace.charAt(endExclusive - 1))) {
         --endExclusive;
      }

      return start == 0 && endExclusive == $this$trimWhitespace.length() ? $this$trimWhitespace : $this$trimWhitespace.subSequence(start, endExclusive);
   }

   // Reads the "color" declaration of an inline style as rgb()/rgba() or #rgb/#rrggbb.
   static final Color parseColor(String $this$parseColor) {
      MatchResult styleMatch = COLOR_STYLE_REGEX.find($this$parseColor, 0);
      if (styleMatch != null) {
         String value = StringsKt.trim((CharSequence)styleMatch.getGroupValues().get(1)).toString();
         MatchResult result = RGB_REGEX.find(value, 0);
         if (result != null) {
            List<String> components = result.getDestructured().toList();
            List<Integer> channels = new ArrayList<>(components.size());

            for (String it : components) {
               channels.add(Math.min(Math.max(Integer.parseInt(it), 0), 255));
            }

            return j1.MinifiedCalls.boxColor(q1_2.e(channels.get(0), channels.get(1), channels.get(2), 0, 8, null));
         }

         MatchResult hexResult = HEX_COLOR_REGEX.find(value, 0);
         if (hexResult != null) {
            String hex = hexResult.getGroupValues().get(1);
            if (hex.length() == 3) {
               StringBuilder doubled = new StringBuilder(hex.length() * 2);

               for (int index = 0; index < hex.length(); ++index) {
                  char it = hex.charAt(index);
                  doubled.append(it).append(it);
               }

               hex = doubled.toString();
            }

            return j1.MinifiedCalls.boxColor(androidx.compose.ui.graphics.ColorKt.Color(Long.parseLong(hex, 16) | 0xff000000L));
         }
      }

      return null;
   }

   public static final List<HtmlBlock> parseHtmlBlocks(String html, NoticeInlineColors colors) {
      return (new HtmlBlockParser(colors)).parse(html);
   }

   static final Map<String, String> collectAttributes(String $this$collectAttributes) {
      Map<String, String> attributes = new LinkedHashMap<>();
      Iterator<MatchResult> iterator = ATTRIBUTE_REGEX.findAll($this$collectAttributes, 0).iterator();

      while(iterator.hasNext()) {
         MatchResult it = iterator.next();
         String key = it.getGroupValues().get(1).toLowerCase(Locale.ROOT);
         String value = it.getGroupValues().get(3);
         if (value.length() == 0) {
            value = it.getGroupValues().get(4);
         }

         if (value.length() == 0) {
            value = it.getGroupValues().get(5);
         }

         attributes.put(key, value);
      }

      return attributes;
   }

   // Short text containing an ASCII or full-width colon.
   static final boolean isUrlSchemeLike(CharSequence $this$isUrlSchemeLike) {
      CharSequence text = StringsKt.trim($this$isUrlSchemeLike);
      if (text.length() > 0 && text.length() <= 25) {
         if (StringsKt.contains(text, '\uff1a', false)) {
            return true;
         } else {
            return StringsKt.contains(text, ':', false);
         }
      } else {
         return false;
      }
   }

   static final String decodeEntitiesIn(String $this$decodeEntitiesIn) {
      return !StringsKt.contains($this$decodeEntitiesIn, '&', false) ? $this$decodeEntitiesIn : ENTITY_REGEX.replace($this$decodeEntitiesIn, HtmlKt::replaceEntity);
   }

   private static final CharSequence replaceEntity(MatchResult match) {
      String key = match.getGroupValues().get(1);
      String replacement;
      if (!key.startsWith("#x") && !key.startsWith("#X")) {
         if (key.startsWith("#")) {
            Integer codePoint = StringsKt.toIntOrNull(StringsKt.drop(key, 1));
            if (codePoint != null) {
               replacement = new String(Character.toChars(codePoint));
            } else {
               replacement = match.getValue();
            }
         } else {
            String named = NAMED_ENTITIES.get(key.toLowerCase(Locale.ROOT));
            if (named == null) {
               named = match.getValue();
            }

            replacement = named;
         }
      } else {
         Integer codePoint = StringsKt.toIntOrNull(StringsKt.drop(key, 2), 16);
         if (codePoint != null) {
            replacement = new String(Character.toChars(codePoint));
         } else {
            replacement = match.getValue();
         }
      }

      return replacement;
   }

   static {
      ATTRIBUTE_REGEX = new Regex("([a-zA-Z-]+)\\s*=\\s*(\"([^\"]*)\"|'([^']*)'|([^\\s>]+))");
      COLOR_STYLE_REGEX = new Regex("(?:^|;)\\s*color\\s*:\\s*([^;]+)", RegexOption.IGNORE_CASE);
      RGB_REGEX = new Regex("rgba?\\(\\s*(\\d+)\\s*,\\s*(\\d+)\\s*,\\s*(\\d+)", RegexOption.IGNORE_CASE);
      HEX_COLOR_REGEX = new Regex("#([0-9a-fA-F]{6}|[0-9a-fA-F]{3})");
      NAMED_ENTITIES = MapsKt.mapOf(TuplesKt.to("nbsp", "\u00a0"), TuplesKt.to("amp", "&"), TuplesKt.to("lt", "<"), TuplesKt.to("gt", ">"), TuplesKt.to("quot", "\""), TuplesKt.to("apos", "'"), TuplesKt.to("middot", "\u00b7"), TuplesKt.to("hellip", "\u2026"), TuplesKt.to("mdash", "\u2014"), TuplesKt.to("ndash", "\u2013"), TuplesKt.to("times", "\u00d7"), TuplesKt.to("copy", "\u00a9"));
      ENTITY_REGEX = new Regex("&(#[0-9]+|#[xX][0-9a-fA-F]+|[a-zA-Z]+);");
   }
}

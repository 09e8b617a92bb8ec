/*
 * Shortens a Taiwanese address string. normalizeAddress first uses stripCountyPrefix to cut
 * everything up to and including the first Taiwan name it finds. For a non-blank village argument
 * it then runs the p_2 checks and can return early with that result. Otherwise it applies
 * VILLAGE_PATTERN, which drops a one-to-three-character 里 or 村 segment that follows a 市, 區, 鄉 or 鎮
 * character.
 */
package app.report2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.text.MatchResult;
import kotlin.text.Regex;
import yc.p_2;

public final class AddressNormalizer {
  public static final int LIMIT = 8;
  public static final AddressNormalizer INSTANCE = new AddressNormalizer();
  private static final List<String> TAIWAN_NAMES = kotlin.collections.CollectionsKt.listOf(new String[]{"台灣", "臺灣"});
  private static final List<String> VILLAGE_SUFFIXES = kotlin.collections.CollectionsKt.listOf(new String[]{"里", "村"});
  /**
   * Group 1 is the administrative character and group 2 the village name; the lookahead rejects a
   * match whose next character is again 市, 區, 鄉 or 鎮. Example: in 中正區光復里中山路 the pattern matches
   * 區光復里 and keeps 區, giving 中正區中山路.
   */
  private static final Regex VILLAGE_PATTERN = new Regex("([市區鄉鎮])([\\u4e00-\\u9fa5]{1,3}[里村])(?![市區鄉鎮])");

  private AddressNormalizer() {
  }

  public static final String normalizeAddress(String address, String village) {
    boolean hasVillageSuffix;
    if (address == null) {
      return "";
    }
    String stripped = INSTANCE.stripCountyPrefix(address);
    String trimmedVillage = village != null ? kotlin.text.StringsKt.trim(village).toString() : null;
    if (trimmedVillage == null) {
      trimmedVillage = "";
    }
    // A village that is null or only whitespace trims to empty and skips straight to the regex
    // pass.
    if (trimmedVillage.length() > 0) {
      // hasVillageSuffix becomes true at the first of 里 or 村 for which p_2.w accepts the trimmed
      // village, and false when none does.
      List<String> list = VILLAGE_SUFFIXES;
      if (!(list instanceof Collection) || !list.isEmpty()) {
        Iterator<String> it = list.iterator();
        while (true) {
          if (!it.hasNext()) {
            hasVillageSuffix = false;
            break;
          } else if (p_2.w(trimmedVillage, it.next(), false, 2, null)) {
            hasVillageSuffix = true;
            break;
          }
        }
      } else {
        hasVillageSuffix = false;
      }
      // The early return skips the regex pass entirely, so its result never goes through
      // VILLAGE_PATTERN.
      if (hasVillageSuffix && p_2.Q(stripped, trimmedVillage, false, 2, null)) {
        return p_2.G(stripped, trimmedVillage, "", false, 4, null);
      }
    }
    return VILLAGE_PATTERN.replace(stripped, match -> keepDistrictChar(match));
  }

  // Keeps only the district character, dropping the village name after it
  private static final CharSequence keepDistrictChar(MatchResult match) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(match, "match");
    return (CharSequence) match.getGroupValues().get(1);
  }

  private final String stripCountyPrefix(String address) {
    // Names are tried in list order and the first one found wins; any text before it is dropped
    // along with the name, and an address containing neither name comes back unchanged.
    for (String name : TAIWAN_NAMES) {
      int start = p_2.c0(address, name, 0, false, 6, null);
      if (start != -1) {
        String substring = address.substring(start + name.length());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        return substring;
      }
    }
    return address;
  }
}

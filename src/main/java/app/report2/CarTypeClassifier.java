/*
 * Sorts a free-text car type into a report category by substring search: the machinery phrase is
 * tested first, then any of five fixed keywords gives SINGLE, and anything else, including an
 * empty string, falls back to GENERAL.
 */
package app.report2;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 依車種字串判斷報案類別。
 */
public final class CarTypeClassifier {
    public static final CarTypeClassifier INSTANCE = new CarTypeClassifier();

    /**
     * Matched case-sensitively; a single hit among these is enough to return SINGLE.
     */
    private static final List<String> singleKeywords = CollectionsKt.listOf(new String[]{"臨時", "試車", "外交", "軍", "其他"});

    public static final int PLATE_DIGIT_COUNT = 8;

    private CarTypeClassifier() {
    }

    public final ReportCategory classify(String carType) {
        Intrinsics.checkNotNullParameter(carType, "");
        // Tested before the keyword list, so "軍用動力機械" yields MACHINERY even though it also
        // contains "軍".
        if (StringsKt.contains(carType, "動力機械", false)) {
            return ReportCategory.MACHINERY;
        }
        boolean matched = false;

        for (String key : singleKeywords) {
            if (StringsKt.contains(carType, key, false)) {
                matched = true;
                break;
            }
        }

        if (matched) {
            return ReportCategory.SINGLE;
        } else {
            return ReportCategory.GENERAL;
        }
    }
}

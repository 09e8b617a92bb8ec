package x2;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Stands for androidx.compose.ui.unit.TextUnitKt (R8-minified name); holds only the called members
 * (checkArithmetic--R2X_6o, whose name has '-', through MinifiedCalls.kt).
 */
public final class y_2 {
    private y_2() {
    }

    /** TextUnitKt.checkArithmetic--R2X_6o(textUnit) */
    public static void b(long textUnit) {
        MinifiedCalls.checkArithmetic(textUnit);
    }

    /** TextUnitKt.getSp(value) */
    public static long f(double value) {
        return TextUnitKt.getSp(value);
    }

    /** TextUnitKt.getSp(value) */
    public static long h(int value) {
        return TextUnitKt.getSp(value);
    }

    /** TextUnitKt.pack(unitType, value) */
    public static long j(long unitType, float value) {
        return TextUnitKt.pack(unitType, value);
    }
}

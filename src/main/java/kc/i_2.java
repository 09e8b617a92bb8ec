package kc;

import java.io.Reader;

import kotlin.io.TextStreamsKt;

/** Stands for kotlin.io.TextStreamsKt (R8-minified name); holds only the called member. */
public final class i_2 {
    private i_2() {
    }

    /** TextStreamsKt.readText(reader) */
    public static String c(Reader reader) {
        return TextStreamsKt.readText(reader);
    }
}

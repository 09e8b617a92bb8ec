package yc;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/** Stands for kotlin.text.Charsets (R8-minified name); holds only the read field. */
public final class d_2 {
    /** Charsets.UTF_8 */
    public static final Charset b = Charsets.UTF_8;

    private d_2() {
    }
}

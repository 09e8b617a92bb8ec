/*
 * The two identities the validator branches on; NON_NATIVE switches ID checking to resident
 * formats and requires a residence file.
 */
package app.report2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 身分選擇（nationality）：
 * - NATIVE：本國人士
 * - NON_NATIVE：非本國人士（需附居留證明文件）
 *
 * 身分證字號的檢核碼演算法在 [IdNumberValidator]。
 */
public enum Nationality {
    NATIVE,
    NON_NATIVE;

    private static final EnumEntries<Nationality> entries = EnumEntriesKt.enumEntries(values());
}

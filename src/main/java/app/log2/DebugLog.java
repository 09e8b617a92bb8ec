/*
 * Turns a tag and message into "[tag]message" text and dumps the entries of a Bundle or Cursor
 * through those helpers. Each public method except logExceptionFrom checks the static enabled flag
 * first, so nothing is built while it is false; logExceptionFrom reaches the check through
 * logError. The per-tag helpers other than logError also drop tags listed in ignoredTags. The
 * dumpers frame their entries with start and end section lines. Exception helpers choose a tag
 * from the caller and hand off to logError.
 */
package app.log2;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.Toast;

public class DebugLog {
    /**
     * 切換Log是否顯示
     */
    public static boolean enabled = false;
    public static boolean traceEnabled = false;

    /**
     * 不顯示Log的tag
     */
    private static final String[] ignoredTags = new String[]{
            "AssersCombine",   //A-Z排序
    };

    /**
     * 共用的Toast
     */
    private static Toast toast = null;

    /**
     * Scans the array in order; a null tag is never ignored, because equals on a non-null string
     * returns false for null.
     */
    private static boolean isIgnored(String tag) {
        boolean isIgnored = false;
        for (String ignoredTag : ignoredTags) {
            if (ignoredTag.equals(tag)) {
                isIgnored = true;
                break;
            }
        }
        return isIgnored;
    }

    /**
     * @param tag tag的名稱
     * @param message 訊息內容
     */
    public static void logMessage(final String tag, final String message) {
        if (!enabled) {
            return;
        }

        if (isIgnored(tag)) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("[").append(tag).append("]");
        sb.append(message);
    }

    /**
     * 將 Bundle 內容印到 Log 中
     *
     * @param bundle 參數 Bundle
     */
    public static void logBundle(String tag, Bundle bundle) {
        if (!enabled) {
            return;
        }
        // The header is emitted before the null check, so a null bundle gets a start line and a
        // message but no end line.
        logSection(tag, "===============================" + tag + "(Start)=================================================");
        if (bundle == null) {
            logMessage(tag, "bundle為空");
            return;
        } else {
            logLine(tag, "bundle數量:" + bundle.size());
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // A null value shows "__" as its type; key "id" holding Integer 5 prints "KEY = id
                // , VALUE = 5  (java.lang.Integer)".
                if (value == null) {
                    String type = "__";
                    String valueStr = "null";
                    logMessage(tag, String.format("KEY = %s , VALUE = %s  (%s)", key, valueStr, type));
                } else {
                    String type = value.getClass().getName();
                    String valueStr = value.toString();
                    logMessage(tag, String.format("KEY = %s , VALUE = %s  (%s)", key, valueStr, type));
                }
            }
        }
        logSection(tag, "===============================" + tag + "(End)=================================================");
    }

    /**
     * 將 Cursor 內容印到 Log 中
     *
     * @param cursor 參數 Cursor
     */
    public static void logCursor(String ufoName, Cursor cursor) {

        if (!enabled) {
            return;
        }
        logSection(ufoName, "===============================" + ufoName + "(Start)=================================================");
        // A null cursor is reported under the default tag through logDefault, not under ufoName,
        // and no end line follows.
        if (cursor == null) {
            // Cursor為空
            logDefault("Cursor為空");
            return;
        } else {
            // 有指標
            cursor.moveToPosition(-1);
            // 移動游標
            while (cursor.moveToNext()) {
                // The cursor is first rewound to before row 0, so every row is visited whatever
                // its prior position. Afterwards it is left on the first row, not where the caller
                // had it. Positions are zero-based, so the row at position 0 is headed 第1筆.
                logSection(ufoName, "========第" + (cursor.getPosition() + 1) + "筆資料============");
                // 取得欄位數量
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // getColumnCount is re-read on each pass, and every column is read through
                    // getString.
                    logLine(ufoName, "[" + cursor.getColumnName(i) + "]" + " : " + cursor.getString(i));
                }
            }
            // 游標移回第一筆
            cursor.moveToFirst();
        }
        logSection(ufoName, "===============================" + ufoName + "(End)=================================================");
    }

    public static void logException(Exception e) {
        if (!enabled) {
            return;
        }
        // Uses the shared default tag that logDefault and logDefaultInfo also use.
        logExceptionFrom("Sam", e);
    }

    /**
     * 顯示例外的快速方法(tag為呼叫它的物件類別名稱)
     *
     * @param caller 呼叫此方法的物件
     * @param e      產生的Exception
     */
    public static void logExceptionFrom(Object caller, Exception e) {
        // A String caller becomes the tag itself, and any other object supplies its simple class
        // name; a NoticeFragment caller gives "NoticeFragment". A null caller falls back to the
        // default tag.
        if (caller == null) {
            logError("Sam", e.toString(), e);
        } else {
            if (caller instanceof String) {
                logError(caller.toString(), e.toString(), e);
            } else {
                logError(caller.getClass().getSimpleName(), e.toString(), e);
            }
        }
    }

    /**
     * 印出預設tag_name的INFO
     *
     * @param message 要印出的訊息
     */
    public static void logDefaultInfo(String message) {
        if (!enabled) {
            return;
        }
        logInfo("Sam", message);
    }

    /**
     * 印出info
     *
     * @param tag     tag名稱
     * @param message 要印出的訊息
     */
    public static void logInfo(String tag, String message) {
        if (!enabled) {
            return;
        }

        if (isIgnored(tag)) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("[").append(tag).append("]");
        sb.append(message);
    }

    /**
     * 印出error
     *
     * @param tag     tag名稱
     * @param message 要印出的訊息
     * @param e       產生的Exception
     */
    public static void logError(String tag, String message, Exception e) {
        if (!enabled) {
            return;
        }

        // Unlike the other per-tag helpers this one skips isIgnored, so a tag in ignoredTags still
        // gets through here.
        StringBuilder sb = new StringBuilder();
        sb.append("[").append(tag).append("]");
        sb.append(message);
    }

    /**
     * 印出分段式標題
     *
     * @param tag     tag名稱
     * @param message 要印出的訊息
     */
    public static void logSection(String tag, String message) {
        if (!enabled) {
            return;
        }

        if (isIgnored(tag)) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("[").append(tag).append("]");
        sb.append(message);

    }

    /**
     * 印出預設tag_name的訊息
     *
     * @param message 要印出的訊息
     */
    public static void logDefault(String message) {
        if (!enabled) {
            return;
        }
        logMessage("Sam", message);
    }

    /**
     * 印出細節資訊
     *
     * @param tag     tag名稱
     * @param message 要印出的訊息
     */
    public static void logDetail(String tag, String message) {
        if (!enabled) {
            return;
        }

        if (isIgnored(tag)) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("[").append(tag).append("]");
        sb.append(message);

    }

    /**
     * 印出預設tag_name的DETAIL
     *
     * @param message 要印出的訊息
     */
    public static void logDefaultDetail(String message) {
        if (!enabled) {
            return;
        }
        // Goes through logLine, so the default tag is still subject to the ignoredTags check.
        logLine("Sam", message);
    }

    /**
     * 印出細節資訊
     *
     * @param tag     tag名稱
     * @param message 要印出的訊息
     */
    public static void logLine(String tag, String message) {
        if (!enabled) {
            return;
        }
        if (isIgnored(tag)) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("[").append(tag).append("]");
        sb.append(message);

    }
}

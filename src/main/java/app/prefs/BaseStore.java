/*
 * Base for key-value stores that keep every value as a string. Subclasses supply read, write,
 * remove2 and isUnavailable, and this class turns typed values into strings before calling write.
 * Arrays, byte data, bitmaps and serializable objects are reduced step by step to Base64 text, so
 * one value can pass through put2 several times.
 */
package app.prefs;

import android.graphics.Bitmap;
import android.util.Base64;

import app.log2.DebugLog;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 使用 key-value 保存資料
 */
public abstract class BaseStore {
    /**
     * The subclass's simple name, used as the log tag.
     */
    protected String tag = getClass().getSimpleName();
    protected boolean logEnabled = true;

    /*取出存放值中的所有數字並轉為整數，失敗時回傳 0*/
    public int parseDigits(String key) {
        // getValue runs outside the try, but a null result fails inside it at split and yields 0.
        String s = getValue(key);
        try {
            // For example, "v1.2-3" splits into "", "1", "2" and "3", which join to give 123. A
            // value with no digits joins to "", which fails parseInt, and so does a number beyond
            // int range.
            String[] ss = s.split("[^\\d]");
            if (ss == null) {
                return 0;
            } else {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < ss.length; i++) {
                    sb.append(ss[i]);
                }
                return Integer.parseInt(sb.toString());
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 取出 key 對應的存放內容
     * @param file 資料對應的key
     */
    protected abstract String read(String file);

    public String getValue(String file2){
        return read(file2);
    }

    /**
     * 存放資料，依型別轉為字串後儲存
     * @param file2 資料對應的key
     * @param obj 要存放的資料，null 則移除該key
     */
    public void put2(String file2, Object obj) {
        if (isUnavailable()) {
            return;
        }
        try {
            if (obj == null) {
                remove2(file2);
            } else if (obj instanceof String ||
                    obj instanceof Integer ||
                    obj instanceof Boolean ||
                    obj instanceof Float ||
                    obj instanceof Double) {
                write(file2, obj.toString());
            } else if (obj instanceof int[]) {
                int[] is = (int[]) obj;
                int len = is.length;
                String[] ss = new String[len];
                for (int i = 0; i < len; i++) {
                    // Each int becomes its decimal string, and the array then goes through the
                    // String[] branch.
                    ss[i] = "" + is[i];
                }
                put2(file2, ss);
            } else if (obj instanceof String[]) {
                String[] ss = (String[]) obj;
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < ss.length; i++) {
                    // Each element of the caller's array is replaced by its Base64 text, which
                    // Base64.DEFAULT ends with a newline. Every element, including the last, is
                    // followed by a comma.
                    ss[i] = new String(Base64.encode(ss[i].getBytes(), Base64.DEFAULT));
                    sb.append(ss[i]).append(",");
                }
                write(file2, sb.toString());
            } else if (obj instanceof byte[]) {
                byte[] bb = (byte[]) obj;
                bb = Base64.encode(bb, Base64.DEFAULT);
                write(file2, new String(bb));
            } else if (obj instanceof Bitmap) {
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                ((Bitmap) obj).compress(Bitmap.CompressFormat.PNG, 100, os);
                put2(file2, os.toByteArray());
            } else if (obj instanceof Serializable) {
                ByteArrayOutputStream su = new ByteArrayOutputStream();
                ObjectOutputStream os = new ObjectOutputStream(su);
                os.writeObject(obj);
                os.flush();
                // The serialized bytes are stored as Base64 through the byte[] branch.
                put2(file2, su.toByteArray());
            } else {
                //嘗試順向轉String存放
                if (logEnabled) {
                    DebugLog.logLine(tag, file2 + " : 直接轉字串儲存" + obj.toString());
                }
                write(file2, obj.toString());
            }
        } catch (Exception ex) {
            // Any failure is only logged: nothing is written and the caller is not told.
            DebugLog.logDefaultInfo("put(" + file2 + "):\n" + ex.toString());
        }
    }

    /*存放進存檔*/
    protected abstract boolean write(String file, String value);

    protected abstract boolean isUnavailable();

    public abstract void remove2(String file2);/*移除存檔的key*/

}

/*
 * Backs BaseStore with one SharedPreferences file named in the constructor. Values pass through
 * CipherUtil only when isEncryptionEnabled returns true, which it does not in this class.
 * Subclasses can change the file mode and turn encryption on by overriding those two hooks.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsStore extends BaseStore {
    protected String name;
    protected SharedPreferences prefs;
    protected final int defaultMode = Context.MODE_PRIVATE;
    protected final int maxBufferSize = 32 * 1024;
    protected final int readMode = Context.MODE_WORLD_READABLE;/*可讀*/
    protected final int writeMode = Context.MODE_WORLD_WRITEABLE;/*可寫*/
    private Context context;
    /**
     * This is called from the constructor, so an override runs before the subclass's own fields
     * are set.
     */
    protected int getPrefsMode(){
        return defaultMode;
    }

    protected boolean isEncryptionEnabled() {
        return false;
    }

    public SharedPrefsStore(Context context, String pfsName) {
        this.name = pfsName;
        this.context=context;
        prefs = context.getSharedPreferences(pfsName, getPrefsMode());
    }

    /**
     * 取出暫存內容值
     *
     * @param key 資料對應的key
     * @return 存放內容，無法使用時為空字串
     */
    @Override
    protected String read(String key) {
        if (isUnavailable()) {
            return "";
        }
        // A missing key reads as "". With encryption on, text that fails to decrypt comes back as
        // null.
        return decryptIfNeeded(prefs.getString(key, ""));
    }


    /*存放進存檔*/
    @Override
    protected boolean write(String key, String value) {
        if (isUnavailable()) {
            return false;
        }
        try {
            // apply writes in the background. Errors are ignored, and the method returns true
            // whenever prefs exists.
            prefs.edit().putString(key, encryptIfNeeded(value)).apply();
        } catch (Exception e) {

        }
        return true;
    }

    @Override
    protected boolean isUnavailable() {
        return prefs == null;
    }

    @Override
    public void remove2(String file2) {
        prefs.edit().remove(file2).apply();
    }


    /*preference解密*/
    protected String decryptIfNeeded(String txt){
        if (isEncryptionEnabled()) {
            return CipherUtil.decrypt(context , txt);
        }
        return txt;
    }

    /*preference加密*/
    protected String encryptIfNeeded(Object o) {
        if (isEncryptionEnabled()) {
            return CipherUtil.encrypt(context ,o);
        }
        return String.valueOf(o);
    }


}

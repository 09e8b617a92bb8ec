/*
 * encrypt turns any value into its String.valueOf text, encodes it as UTF-8, encrypts it and
 * returns Base64; decrypt reverses these steps. Both methods rebuild the key from Build.SERIAL and
 * GetData.getKey, and the IV from GetData.getIV, on every call. Decryption therefore needs the
 * same serial and GetData results that encryption used.
 */
package app.prefs;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import com.PoliceAPP.jni.GetData;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/*AES/CBC/PKCS5Padding 加解密，金鑰由裝置序號與原生金鑰組成，失敗時回傳 null*/
public class CipherUtil {

    public static String decrypt(Context context, String encryptedData) {
        // The key is built outside the try, so a failure while building it propagates instead of
        // returning null.
        SecretKeySpec keySpec =
                new SecretKeySpec(padKey(buildKey(context)).getBytes(), "AES");

        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(GetData.getIV(context).getBytes());
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec);
            return new String(cipher.doFinal(Base64.decode(encryptedData, Base64.DEFAULT)), "UTF-8");
        } catch (Exception ignored) {
            return fallback;
        }
    }

    public static String encrypt(Context context, Object rawData) {
        SecretKeySpec keySpec =
                new SecretKeySpec(padKey(buildKey(context)).getBytes(), "AES");

        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(GetData.getIV(context).getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec);
            // A null rawData is encrypted as the text "null".
            byte[] inBytes = String.valueOf(rawData).getBytes("UTF-8");
            return Base64.encodeToString(cipher.doFinal(inBytes), Base64.DEFAULT);
        } catch (Exception ignored) {
            return fallback;
        }
    }

    private static final String fallback = null;

    private static String buildKey(Context context) {
        String secretKey = GetData.getKey(context);
        // The serial comes first, followed by the native key.
        return String.format("%s%s", Build.SERIAL, secretKey);
    }

    /*金鑰補足至 16、24 或 32 字元，超過 32 字元則截斷*/
    private static String padKey(String key) {
        int len = key.length();

        if (len < 16) {
            for (int i = len; i < 16; i++) {
                key += i % 10;
            }

            return key;
        }

        if (len < 24) {
            for (int i = len; i < 24; i++) {
                key += i % 10;
            }

            return key;
        }

        if (len < 32) {
            for (int i = len; i < 32; i++) {
                key += i % 10;
            }

            return key;
        }

        return key.substring(0, 32);
    }

}

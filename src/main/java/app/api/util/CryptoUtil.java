/*
 * Symmetric encryption helper that turns text into Base64 ciphertext and back. Its key is the one
 * held in the key field, unless setKey installs a cached pair of ciphers built from a caller's
 * key. encrypt, decryptSafe and decryptOrFallback use the cached ciphers when present and
 * otherwise build a cipher per call from the built-in key. The decrypt methods return an empty
 * string on failure, except decryptOrFallback, which returns the input. decryptAllValues runs
 * decryptSafe over every quoted JSON value and substitutes each plain text it gets back, and the
 * aliases at the end forward to these methods.
 */
package app.api.util;

import android.util.Base64;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {
    private static CryptoUtil instance;
    /**
     * Decoded from hex once per instance; every method falls back to this key when no cached
     * cipher exists or the cached one fails.
     */
    private final byte[] key = hexToBytes("284f4c3e5e59484e2345444330333038");
    private final String encoding = "utf-8";
    private final String keyAlgorithm = "AES";
    /**
     * The transformation name is kept as hex and turned into a string with the platform default
     * charset; cached and per-call ciphers both use it.
     */
    private final String transformation = new String(hexToBytes("4145532f4543422f504b43533550616464696e67"));
    /**
     * Both stay null until setKey runs; while null, each call builds and initialises its own
     * cipher.
     */
    private Cipher encryptCipher = null;
    private Cipher decryptCipher = null;

    private final String emptyString = "";
    private int keySize = 2048;

    private CryptoUtil() {

    }


    public static CryptoUtil getInstance() {
        if (instance == null) {
            instance = new CryptoUtil();
        }
        return instance;
    }

    /**
     * Each pair of hex digits becomes one byte, the first shifted left by four: "4f" gives 4*16+15
     * = 79. An odd-length string reads past its end on the last pair and throws
     * StringIndexOutOfBoundsException.
     */
    public static byte[] hexToBytes(String str) {
        int len = str.length();
        byte[] buffer = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            buffer[i / 2] = (byte) ((Character.digit(str.charAt(i), 16) << 4) + Character.digit(str.charAt(i + 1), 16));
        }
        return buffer;
    }

    /**
     * Always builds a fresh cipher from the built-in key and ignores any key given to setKey. Any
     * failure, such as bad Base64, bad padding or a wrong key, gives the empty string.
     */
    public String decryptDefault(String strin) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, keyAlgorithm);
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] decrypted = cipher.doFinal(Base64.decode(strin, Base64.DEFAULT));

            return new String(decrypted, encoding);
        } catch (Exception e) {
            return emptyString;
        }
    }

    /**
     * The first attempt uses the cached cipher if setKey installed one, else the built-in key. If
     * that throws, one retry uses the built-in key, so text encrypted under either key can be
     * read. Empty or null input ends as the empty string on every path, as does text neither key
     * can decrypt.
     */
    public String decryptSafe(String strin) {
        try {
            if (decryptCipher == null) {
                SecretKeySpec secretKeySpec = new SecretKeySpec(key, keyAlgorithm);
                Cipher cipher = Cipher.getInstance(transformation);
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
                byte[] decrypted = cipher.doFinal(Base64.decode(strin, Base64.DEFAULT));

                return new String(decrypted, encoding);
            } else {
                if (strin.isEmpty()) return emptyString;
                byte[] decrypted = decryptCipher.doFinal(Base64.decode(strin, Base64.DEFAULT));
                return new String(decrypted, encoding);
            }
        } catch (Exception e) {
            e.getMessage();
            try {
                if (strin.isEmpty()) return emptyString;
                SecretKeySpec secretKeySpec = new SecretKeySpec(key, keyAlgorithm);
                Cipher cipher = Cipher.getInstance(transformation);
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
                byte[] decrypted = cipher.doFinal(Base64.decode(strin, Base64.DEFAULT));

                return new String(decrypted, encoding);
            } catch (Exception e1) {
                e1.getMessage();
                return emptyString;
            }
        }


    }

    /**
     * The pattern captures the non-empty text between quotes that follows a colon and at most one
     * space, so in {"a": "X","b":"Y"} it collects X and Y. Each capture is passed to decryptSafe
     * in order.
     */
    public String decryptAllValues(String json) {
        List<String> matchList = new ArrayList<>();
        Pattern p = Pattern.compile(":[ ]{0,1}\\\"([^\\\"]+)\\\"");
        Matcher mc = p.matcher(json);
        try {
            while (mc.find()) {
                matchList.add(mc.group(1));
            }
        } catch (Exception ex) {
            return json;
        }
        if (matchList.size() > 0) {
            String newJson = json;
            for (int i = 0; i < matchList.size(); i++) {
                String decrypted = decryptSafe(matchList.get(i));
                // A value that fails to decrypt comes back empty and is left as it was, so plain
                // values pass through unchanged.
                if (decrypted != null && !"".equals(decrypted)) {
                    // String.replace swaps every occurrence of the captured text in the whole
                    // string, not only the matched value.
                    newJson = newJson.replace(matchList.get(i), decrypted);
                }
            }
            return newJson;
        } else {
            return json;
        }
    }


    /**
     * Null, or an object whose string form is empty, returns "" before any cipher is touched.
     * Other objects go through String.valueOf, so Integer 42 encrypts the text "42".
     * Base64.DEFAULT wraps the output with newlines. Unlike decryptSafe, a failure with the cached
     * cipher is not retried with the built-in key; it just yields "".
     */
    public String encrypt(Object strin) {

        try {
            if (strin == null || String.valueOf(strin).isEmpty()) return "";
            else if (encryptCipher == null) {
                SecretKeySpec secretKeySpec = new SecretKeySpec(key, keyAlgorithm);
                Cipher cipher = Cipher.getInstance(transformation);
                cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
                byte[] encrypted = cipher.doFinal(String.valueOf(strin).getBytes(encoding));
                return Base64.encodeToString(encrypted, Base64.DEFAULT);
            } else {
                byte[] encrypted = encryptCipher.doFinal(String.valueOf(strin).getBytes(encoding));
                return Base64.encodeToString(encrypted, Base64.DEFAULT);
            }

        } catch (Exception e) {
            String.valueOf(strin);
            return emptyString;
        }
    }

    /**
     * encryptCipher is assigned before the decrypt cipher is built, so a failure midway is covered
     * by the fallback, which rebuilds both from the built-in key. A given key of a length the
     * cipher rejects therefore leaves both caches set from the built-in key, unless that also
     * fails.
     */
    public void setKey(byte[] key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, keyAlgorithm);
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            encryptCipher = cipher;
            cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            decryptCipher = cipher;
        } catch (Exception e) {
            e.getMessage();
            try {
                SecretKeySpec secretKeySpec = new SecretKeySpec(this.key, keyAlgorithm);
                Cipher cipher = Cipher.getInstance(transformation);
                cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
                encryptCipher = cipher;
                cipher = Cipher.getInstance(transformation);
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
                decryptCipher = cipher;
            } catch (Exception e1) {
                e1.getMessage();
            }
        }
    }


    /**
     * Makes the same two attempts as decryptSafe, but when both fail it returns the input
     * unchanged, so text that was never encrypted passes through. Only an empty input still yields
     * the empty string, and a null input comes back as null.
     */
    public String decryptOrFallback(String strin) {
        try {
            if (decryptCipher == null) {
                SecretKeySpec secretKeySpec = new SecretKeySpec(key, keyAlgorithm);
                Cipher cipher = Cipher.getInstance(transformation);
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
                byte[] decrypted = cipher.doFinal(Base64.decode(strin, Base64.DEFAULT));

                return new String(decrypted, encoding);
            } else {
                if (strin.isEmpty()) return emptyString;
                byte[] decrypted = decryptCipher.doFinal(Base64.decode(strin, Base64.DEFAULT));
                return new String(decrypted, encoding);
            }
        } catch (Exception e) {
            e.getMessage();
            try {
                if (strin.isEmpty()) return emptyString;
                SecretKeySpec secretKeySpec = new SecretKeySpec(key, keyAlgorithm);
                Cipher cipher = Cipher.getInstance(transformation);
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
                byte[] decrypted = cipher.doFinal(Base64.decode(strin, Base64.DEFAULT));

                return new String(decrypted, encoding);
            } catch (Exception e1) {
                e1.getMessage();
                return strin;
            }
        }
    }

    // Names the callers use for the members above.
    public String decrypt(String strin) { return decryptSafe(strin); }
    public String decode(String strin) { return decryptSafe(strin); }
    public String decodeMessage(String strin) { return decryptSafe(strin); }
    public String decodeStored(String strin) { return decryptOrFallback(strin); }
    public String decryptIfNeeded(String strin) { return decryptOrFallback(strin); }
    public String decryptAll(String json) { return decryptAllValues(json); }
    public String encodeForLog(String json) { return decryptAllValues(json); }
    public String encode(Object strin) { return encrypt(strin); }
}

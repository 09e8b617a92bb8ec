/*
 * Stand-in for the app's server (test and dev use only): the keys of the exchange.
 * The AES work is done by the app's own app.api.util.CryptoUtil (one instance per key, made
 * through its private constructor), so no constant of that class is copied or read here. The
 * RSA step of mode A01 encrypts a fresh session key with the public key the app sends.
 */
package stubs.server;

import app.api.util.CryptoUtil;

import java.lang.reflect.Constructor;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

final class Keys {

    /** Session keys handed out by A01, newest first; kept for the JVM so a restarted stand-in still reads an app that holds one. */
    private static final List<CryptoUtil> SESSIONS = new ArrayList<>();
    private static CryptoUtil base;
    private static final Pattern MODE = Pattern.compile("[A-Z][0-9]{2}");
    private static final SecureRandom RANDOM = new SecureRandom();

    private Keys() {
    }

    static synchronized CryptoUtil newCrypto() {
        try {
            Constructor<CryptoUtil> c = CryptoUtil.class.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's starting key (CryptoUtil before setKey). */
    static synchronized CryptoUtil base() {
        if (base == null) base = newCrypto();
        return base;
    }

    /** The CryptoUtil whose key opens the encrypted mode field, or null when none does. */
    static synchronized CryptoUtil forMode(String encryptedMode) {
        if (encryptedMode == null || encryptedMode.trim().isEmpty()) return null;
        if (MODE.matcher(base().decryptSafe(encryptedMode)).matches()) return base();
        for (CryptoUtil c : SESSIONS) {
            if (MODE.matcher(c.decryptSafe(encryptedMode)).matches()) return c;
        }
        return null;
    }

    /**
     * The trimmed plain text of a value the app encrypted with CryptoUtil.getInstance() (the
     * starting key, or a session key after A01), when it matches expected; else null.
     */
    static synchronized String decryptMatching(String encrypted, Pattern expected) {
        if (encrypted == null || encrypted.trim().isEmpty()) return null;
        List<CryptoUtil> keys = new ArrayList<>(SESSIONS);
        keys.add(0, base());
        for (CryptoUtil c : keys) {
            String plain = c.decryptSafe(encrypted).trim();
            if (expected.matcher(plain).matches()) return plain;
        }
        return null;
    }

    /** Makes a new AES session key, remembers it and returns its bytes. */
    static synchronized byte[] newSessionKey() {
        byte[] key = new byte[16];
        RANDOM.nextBytes(key);
        CryptoUtil c = newCrypto();
        c.setKey(key);
        SESSIONS.add(0, c);
        if (SESSIONS.size() > 64) SESSIONS.remove(SESSIONS.size() - 1);
        return key;
    }

    /** RSA/ECB/PKCS1 with the app's public key (the .NET RSAKeyValue XML, or base64 X.509), as base64. */
    static String rsaEncrypt(String publicKey, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, parsePublicKey(publicKey));
        return Base64.getEncoder().encodeToString(cipher.doFinal(data));
    }

    static PublicKey parsePublicKey(String text) throws Exception {
        KeyFactory factory = KeyFactory.getInstance("RSA");
        String modulus = tag(text, "Modulus");
        if (modulus != null) {
            String exponent = tag(text, "Exponent");
            return factory.generatePublic(new RSAPublicKeySpec(
                    new BigInteger(1, Base64.getMimeDecoder().decode(modulus)),
                    new BigInteger(1, Base64.getMimeDecoder().decode(exponent))));
        }
        String body = text.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        return factory.generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(body)));
    }

    private static String tag(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(xml);
        return m.find() ? m.group(1).trim() : null;
    }
}

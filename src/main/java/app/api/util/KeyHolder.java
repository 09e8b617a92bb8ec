/*
 * Holds an RSA key pair made in the constructor and never replaced. It exports the public half as
 * an RSAKeyValue XML string with Base64 modulus and exponent. It decrypts Base64 text encrypted
 * with that public key under PKCS#1 padding. Each instance has its own pair, so only the instance
 * whose XML was sent can decrypt the replies.
 */
package app.api.util;

import android.util.Base64;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.Cipher;

public class KeyHolder {
    private final PublicKey publicKey;
    private final PrivateKey privateKey;
    private final String transformation = "RSA/ECB/PKCS1Padding";
    private final String encoding = "utf-8";

    public KeyHolder() {
        KeyPairGenerator kpg = null;
        try {
            kpg = KeyPairGenerator.getInstance("RSA");
        } catch (NoSuchAlgorithmException e) {
        }
        kpg.initialize(2048);
        KeyPair kp = kpg.genKeyPair();
        publicKey = kp.getPublic();
        privateKey = kp.getPrivate();
    }

    /**
     * BigInteger.toByteArray is two's complement and prepends 0x00 when a positive value's top bit
     * is set; dropping it gives the unsigned big-endian bytes. A 2048-bit modulus is thus trimmed
     * from 257 bytes to 256, while an exponent of 65537 encodes as 01 00 01 and is left alone.
     */
    private byte[] stripLeadingZero(BigInteger bigInteger) {
        byte[] data = bigInteger.toByteArray();
        if (data[0] == 0) {
            byte[] s = new byte[data.length - 1];
            System.arraycopy(data, 1, s, 0, s.length);
            data = s;
        }
        return data;
    }

    private String toBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    /**
     * Any failure, such as bad Base64, a wrong key or bad padding, yields an empty array, which
     * callers cannot tell apart from an empty plaintext.
     */
    public byte[] decrypt(String encrypted) {
        try {
            byte[] encData = Base64.decode(encrypted, Base64.DEFAULT);
            Cipher decryptCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            decryptCipher.init(Cipher.DECRYPT_MODE, privateKey);
            return decryptCipher.doFinal(encData);
        } catch (Exception e) {
        }
        return new byte[0];
    }

    public String toXml() {
        // Returns null when the generated public key is not an RSAPublicKey.
        if (!RSAPublicKey.class.isInstance(publicKey)) return null;
        RSAPublicKey rsaPublicKey = (RSAPublicKey) publicKey;
        BigInteger modulus = rsaPublicKey.getModulus();
        BigInteger exponent = rsaPublicKey.getPublicExponent();
        // Base64.DEFAULT wraps long output with newlines; removing them keeps the XML on one line.
        return ("<RSAKeyValue><Modulus>" + toBase64(stripLeadingZero(modulus)) + "</Modulus>" +
                "<Exponent>" + toBase64(stripLeadingZero(exponent)) + "</Exponent></RSAKeyValue>").replace("\n", "");

    }

    /** The public key as StartupLoader sends it (A01): the XML form of toXml. */
    public String getPublicKey() { return toXml(); }
}

package com.PoliceAPP.jni;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * STAND-IN for the app's native key class (a JNI library that can't be had here). It is not the
 * original: it derives a per-install key and IV for the local preference cipher (app.prefs.CipherUtil)
 * from this device's ANDROID_ID and the package name, so stored values round-trip on this device.
 * It opens nothing that the original's keys would open.
 */
public final class GetData {
    private GetData() {}

    /** A 32-character hex key for this install. */
    public static String getKey(Context context) {
        return digest(context, "key").substring(0, 32);
    }

    /** A 16-character IV for this install. */
    public static String getIV(Context context) {
        return digest(context, "iv").substring(0, 16);
    }

    private static String digest(Context context, String purpose) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] hash = md.digest((purpose + ":" + context.getPackageName() + ":" + id).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

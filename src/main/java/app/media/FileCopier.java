package app.media;

import android.content.Context;
import android.net.Uri;

import app.api.util.StreamReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies picked media into the app's own files and reads bundled asset text.
 */
public final class FileCopier {
    private FileCopier() {
    }

    /**
     * Copies the content behind uri byte for byte into target and returns target. A uri that
     * cannot be opened throws IOException.
     */
    public static File copyUriToFile(Context context, Uri uri, File target) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            try (OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                out.flush();
            }
        }
        return target;
    }

    /**
     * The whole asset as text, or an empty string when the asset cannot be read.
     */
    public static String readAssetText(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return StreamReader.readStream(in);
        } catch (IOException e) {
            return "";
        }
    }
}

/*
 * Loads an image file into a down-sampled Bitmap. decodeBitmap resolves the file, reads it into
 * memory with readBytes, measures it with computeScale, then decodes again with a sample size
 * derived from that scale. Keeping the bytes in memory lets the same data be decoded twice, once
 * for bounds and once for pixels. Failures are logged under TAG and come back as null.
 */
package image.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.debug.DebugLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class BitmapLoader {

    private static String TAG = "FileSetting";
    /**
     * Controls only the trace written when a file can't be read; exceptions are logged whether or
     * not it is set.
     */
    private static boolean logEnabled = true;
    private static BitmapLoader instance;

    public static BitmapLoader getInstance() {
        if (instance == null)
            instance = new BitmapLoader();
        return instance;
    }

    //依原圖寬高計算縮放比例,inner 決定取較大或較小的比例
    private float computeScale(byte[] buffer, int width, int height, boolean inner) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(new ByteArrayInputStream(buffer), null, options);
        float scaleWidth = (float) width / options.outWidth;
        float scaleHeight = (float) height / options.outHeight;
        // With inJustDecodeBounds set, decodeStream fills only outWidth and outHeight. For
        // example, a 400x200 image fitted to 100x100 gives ratios 0.25 and 0.5; inner true returns
        // the larger 0.5, and inner false returns the smaller 0.25.
        float result = ((inner ? !(scaleWidth > scaleHeight) : !(scaleWidth < scaleHeight)) ? scaleHeight : scaleWidth);
        return result;
    }

    public byte[] readBytes(InputStream src) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try {
            // Copies in 2048-byte chunks until read returns -1; if anything fails, the stream is
            // closed and null is returned.
            byte[] mem = new byte[2048];
            int addon;
            while ((addon = src.read(mem)) != -1)
                buffer.write(mem, 0, addon);
            src.close();
        } catch (Exception e) {
            DebugLog.logError(TAG, "parByteArray()", e);
            try {
                src.close();
            } catch (Exception ignored) {
            }
            return null;
        }
        return buffer.toByteArray();
    }

    public Bitmap decodeBitmap(File root, String name, int width, int height, boolean inner) {
        try {
            if (name != null)
                root = resolveFile(root, name, false);
            if (root.canRead()) {
                // If readBytes returns null, the ByteArrayInputStream inside computeScale throws,
                // and the catch below turns that into a null return.
                byte[] data = readBytes(new FileInputStream(root));
                float scale = computeScale(data, width, height, inner);
                ByteArrayInputStream source = new ByteArrayInputStream(data);
                BitmapFactory.Options option = new BitmapFactory.Options();
                option.inJustDecodeBounds = false;  //是否僅獲取原圖寬高
                option.inPreferredConfig = Bitmap.Config.RGB_565;
                option.inPurgeable = true;
                option.inInputShareable = true;
                // The reciprocal is truncated: 0.5 gives 2 and 0.25 gives 4, while a scale above 1
                // gives 0, which BitmapFactory treats like 1.
                option.inSampleSize = (int) (1 / scale); //依比例計算取樣大小
                return BitmapFactory.decodeStream(source, null, option);
            } else if (logEnabled)
                DebugLog.logTraceTagged(TAG, "無法讀取:" + root.getAbsolutePath());
        } catch (Exception e) {
            DebugLog.logExceptionFrom(TAG, e);
        }
        return null;
    }


    public File resolveFile(File root, String name, boolean create) {
        File result = null;
        try {
            // Builds the child path from root's parent and name, so root /a/b with name c.png
            // gives /a/b/c.png; with create set, mkdirs creates that whole path as directories.
            result = new File(root.getParent() + "/" + root.getName() + "/" + name);
            if (create && !result.exists())
                result.mkdirs();
        } catch (Exception ex) {
        }
        return result;
    }

}

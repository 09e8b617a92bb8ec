/*
 * Turns captured or picked media into cached files plus a DataMap2 that describes them. For
 * images, the original EXIF date is read first. compressToCache then decodes the full-size bitmap,
 * rotates or mirrors it using the EXIF orientation or the MediaStore orientation column, writes a
 * JPEG to the cache directory and marks it upright. writeExifDate then puts the saved date on that
 * JPEG, while videos are copied unchanged through FileCopier. Each save method returns null unless
 * a non-empty output file results, and file_time is the timestamp formatted with the given
 * SimpleDateFormat and passed through DateUtils.toRocDateTime.
 */
package app.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.exifinterface.media.ExifInterface;

import app.api.model.DataMap2;
import app.file2.DateUtils;
import app.file2.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class PickedMediaUtil {

    /**
     * The timestamp comes from the caller as filedatetim rather than from the file. The EXIF date
     * must be read before compression because Bitmap.compress writes the JPEG without metadata.
     */
    public static DataMap2 saveCameraFile(
            Context context,
            File cameraFile,
            SimpleDateFormat out,
            long filedatetim,
            int finalType,
            int quality
    ) {
        Uri fileUri = Uri.fromFile(cameraFile);
        String exifDate = readExifDate(context, fileUri);
        // copyExifDates is false here because writeExifDate below copies the date once the output
        // passes the size check.
        File outFile = compressToCache(context, fileUri, quality, false);
        if (outFile == null) {
            return null;
        }

        // A zero-length file means nothing was written, and that case returns null just like a
        // decode failure.
        if (outFile.exists() && outFile.length() > 0) {
            writeExifDate(outFile, exifDate);
            DataMap2 map = DataMap2.create();
            map.put("file_uri", Uri.fromFile(outFile));
            map.put("file_url", outFile.getAbsolutePath());
            map.put("file_type", finalType);
            // The size is in whole KiB, truncated: a 1,500-byte file gives 1, and anything under
            // 1,024 bytes gives 0.
            map.put("file_size", (int) (outFile.length() / 1024));
            // Stored as a string of epoch milliseconds; file_time holds the same instant converted
            // for display.
            map.put("file_time_ms", String.valueOf(filedatetim));
            map.put("file_time", DateUtils.toRocDateTime(out.format(new Date(filedatetim))));
            map.put("file_degree", 0);  // 照片已轉正，degree 一律為 0
            map.put("file_extension", FileUtils.getFileExtension(outFile.getAbsolutePath()));
            return map;
        }
        return null;
    }

    public static DataMap2 saveImageUri(
            Context context,
            Uri fileUri,
            SimpleDateFormat out,
            int finalType,
            int quality
    ) {
        String exifDate = readExifDate(context, fileUri);
        File outFile = compressToCache(context, fileUri, quality, false);
        if (outFile == null) {
            return null;
        }

        if (outFile.exists() && outFile.length() > 0) {
            writeExifDate(outFile, exifDate);
            // The timestamp is looked up only after compression succeeds, using both the picked
            // URI and the cached file.
            long filedatetim = MediaDates.getDate(context, MediaDates.MediaKind.IMAGE, fileUri, outFile);
            DataMap2 map = DataMap2.create();
            map.put("file_uri", Uri.fromFile(outFile));
            map.put("file_url", outFile.getAbsolutePath());
            map.put("file_type", finalType);
            map.put("file_size", (int) (outFile.length() / 1024));
            map.put("file_time_ms", String.valueOf(filedatetim));
            map.put("file_time", DateUtils.toRocDateTime(out.format(new Date(filedatetim))));
            map.put("file_degree", 0);  // 照片已轉正，degree 一律為 0
            map.put("file_extension", "jpg");  // 壓縮後一律儲存為 JPEG
            return map;
        }
        return null;
    }

    /**
     * Copies the video unchanged into a file from FileUtils.createVideoFile; unlike the image
     * methods, this can throw IOException from the copy.
     */
    public static DataMap2 saveVideoUri(
            Context context,
            Uri fileUri,
            int finalType,
            SimpleDateFormat out
    ) throws IOException {
        File cacheFile = FileUtils.createVideoFile(context);
        File videoFile = FileCopier.copyUriToFile(context, fileUri, cacheFile);
        if (videoFile.exists() && videoFile.length() > 0) {
            long filedatetim = MediaDates.getDate(context, MediaDates.MediaKind.VIDEO, fileUri, cacheFile);
            DataMap2 map = DataMap2.create();
            // Unlike in image results, file_uri here is the source URI as a string, while file_url
            // points at the cached copy.
            map.put("file_uri", fileUri.toString());
            map.put("file_url", videoFile.getAbsolutePath());
            map.put("file_type", finalType);
            map.put("file_size", (int) (videoFile.length() / 1024));
            map.put("file_degree", 0);
            map.put("file_extension", FileUtils.getFileExtension(videoFile.getAbsolutePath()));
            map.put("file_time_ms", String.valueOf(filedatetim));
            map.put("file_time", DateUtils.toRocDateTime(out.format(new Date(filedatetim))));
            return map;
        }
        return null;
    }

    /** 壓縮圖片到 cache。 */
    public static File compressToCache(Context context, Uri uri, int quality, boolean copyExifDates) {
        // The source is read up to four times: for EXIF orientation, for decoding, for the
        // MediaStore column when EXIF shows no transform, and for source dates when copyExifDates
        // is set. Returns null if decoding or the JPEG write fails; EXIF update failures still
        // return the file.
        ContentResolver resolver = context.getContentResolver();

        // 1. 拿 EXIF Orientation（旋轉+翻轉）
        int exifOrientation = readExifOrientation(resolver, uri);

        // 2. 解碼（inSampleSize=1，保持原始解析度，壓縮品質由 quality 控制）
        Bitmap bitmap = decodeBitmap(resolver, uri);
        if (bitmap == null) {
            return null;
        }

        // 3. 依 EXIF Orientation 套用轉向（同時處理旋轉與鏡像）
        Matrix exifMatrix = orientationMatrix(exifOrientation);
        Bitmap oriented;
        // An identity matrix means the orientation was normal, undefined or unreadable. Only then
        // is the MediaStore column consulted, so EXIF takes precedence when both exist.
        if (!exifMatrix.isIdentity()) {
            Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), exifMatrix, true);
            // createBitmap may hand back the same instance, so the source is recycled only when a
            // new bitmap was produced.
            if (result != bitmap) {
                bitmap.recycle();
            }
            oriented = result;
        } else {
            // EXIF 無轉向（無資料或已轉正）時，退回查 MediaStore column orientation 備援
            int colDeg = queryOrientation(resolver, uri);
            // The column holds degrees; for example, 90 gives a 90° postRotate. A value of 0 or a
            // failed query leaves the bitmap as decoded.
            if (colDeg != 0) {
                Matrix m = new Matrix();
                m.postRotate(colDeg);
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                if (rotated != bitmap) {
                    bitmap.recycle();
                }
                oriented = rotated;
            } else {
                oriented = bitmap;
            }
        }

        // 4. 壓縮寫檔（EXIF 不帶）
        File outFile = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream fos = new FileOutputStream(outFile)) {
            // Quality is clamped to 0..100, so 120 becomes 100 and -5 becomes 0; JPEG output also
            // drops any alpha channel.
            oriented.compress(Bitmap.CompressFormat.JPEG, RangesKt.coerceIn(quality, 0, 100), fos);
            fos.flush();
        } catch (Exception ignored) {
            oriented.recycle();
            return null;
        } finally {
            oriented.recycle();
        }

        // 5. 依需要將 EXIF 日期搬到壓縮後的檔案；並把 EXIF Orientation 設成 1（已轉正）
        try {
            // Reopens the written JPEG by path so its EXIF can be edited in place; saveAttributes
            // rewrites the file.
            ExifInterface newExif = new ExifInterface(outFile.getAbsolutePath());
            if (copyExifDates) {
                try (InputStream input = resolver.openInputStream(uri)) {
                    if (input != null) {
                        ExifInterface srcExif = new ExifInterface(input);
                        for (String tag : new String[]{
                                ExifInterface.TAG_DATETIME,
                                ExifInterface.TAG_DATETIME_ORIGINAL,
                                ExifInterface.TAG_DATETIME_DIGITIZED,
                        }) {
                            String value = srcExif.getAttribute(tag);
                            // Only non-empty source values are copied, so tags that are missing in
                            // the source stay absent in the output.
                            if (value != null && !value.isEmpty()) {
                                newExif.setAttribute(tag, value);
                            }
                        }
                    }
                }
            }
            // 方向已轉正，寫 Orientation=1
            newExif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_NORMAL));
            newExif.saveAttributes();
        } catch (Exception ignored) { /* EXIF 寫入失敗不影響主流程 */ }
        return outFile;
    }

    /** 解碼為 ARGB_8888（不縮小）。 */
    private static Bitmap decodeBitmap(ContentResolver resolver, Uri uri) {
        // Full-resolution ARGB_8888 takes four bytes per pixel; a 4000×3000 photo needs about 48
        // MB as a bitmap.
        try (InputStream input = resolver.openInputStream(uri)) {
            if (input == null) {
                return null;
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            return BitmapFactory.decodeStream(input, null, opts);
        } catch (Exception ignored) {
            return null;
        }
    }

    /** EXIF Orientation 常數 → Matrix（含鏡像）。 */
    private static Matrix orientationMatrix(int orientation) {
        Matrix matrix = new Matrix();
        // Unknown codes, including UNDEFINED from a failed read, fall through to an identity
        // matrix, which compressToCache treats as having no EXIF transform.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90f);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180f);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270f);
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.postScale(-1f, 1f);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.postScale(1f, -1f);
                break;
            // Post calls apply in call order, so this mirrors first and then rotates. Swapping
            // them gives the other diagonal: mirror then 270 is the transpose, mirror then 90 the
            // transverse.
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.postScale(-1f, 1f);
                matrix.postRotate(270f);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.postScale(-1f, 1f);
                matrix.postRotate(90f);
                break;
            default:
                /* 0 / NORMAL / UNDEFINED 保持原狀 */
                break;
        }
        return matrix;
    }

    /** MediaStore column orientation 備援。 */
    private static int queryOrientation(ContentResolver resolver, Uri uri) {
        Cursor cursor = null;
        try {
            // Asks only for the orientation column. A null cursor, an empty cursor and an
            // exception all yield 0, and finally closes any cursor that was opened.
            cursor = resolver.query(uri, new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
            return 0;
        } catch (Exception ignored) {
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns UNDEFINED for an unreadable stream or a missing tag, which orientationMatrix maps to
     * identity.
     */
    private static int readExifOrientation(ContentResolver resolver, Uri uri) {
        try (InputStream input = resolver.openInputStream(uri)) {
            if (input == null) {
                return ExifInterface.ORIENTATION_UNDEFINED;
            }
            return new ExifInterface(input).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        } catch (Exception ignored) {
            return ExifInterface.ORIENTATION_UNDEFINED;
        }
    }

    /** 讀原始檔的 EXIF 日期。 */
    private static String readExifDate(Context context, Uri uri) {
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            if (input == null) {
                return null;
            }
            ExifInterface exif = new ExifInterface(input);
            String original = exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL);
            // Prefers DateTimeOriginal and falls back to DateTime; the value stays in EXIF's own
            // colon-separated text form.
            return original == null ? exif.getAttribute(ExifInterface.TAG_DATETIME) : original;
        } catch (Exception ignored) {
            return null;
        }
    }

    /** 把讀到的 EXIF 日期寫到壓縮後的檔案，並把 Orientation 設 1（已轉正）。 */
    private static void writeExifDate(File outFile, String exifDate) {
        // A null or blank date skips the write entirely, leaving the Orientation of 1 that
        // compressToCache has already set.
        if (exifDate != null && !StringsKt.isBlank(exifDate)) {
            try {
                ExifInterface exif = new ExifInterface(outFile.getAbsolutePath());
                // Writes the same value to both tags, so DateTime also carries the original
                // capture time.
                exif.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, exifDate);
                exif.setAttribute(ExifInterface.TAG_DATETIME, exifDate);
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_NORMAL));
                exif.saveAttributes();
            } catch (Exception ignored) {
                // EXIF 寫入失敗不影響主流程（檔案已壓縮完成）
            }
        }
    }

}

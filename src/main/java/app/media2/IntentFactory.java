/*
 * Shared helper that launches camera, market and web intents and turns the Intent returned for
 * contact, scan, gallery, camera, audio, video, file and text requests into usable results.
 * Callers take the single instance, start a request (takePhoto records its request code and target
 * file), then forward their onActivityResult here. The dispatcher picks a reader by request code
 * and stores the outcome in public fields such as bitmap, result, cursor, player and photoFile,
 * which the caller reads off the returned instance. Because the instance and those fields are
 * shared, each request overwrites what the previous one left, and a non-OK result clears them
 * through reset. Images are buffered in memory, downsampled toward maxWidth by maxHeight and
 * rotated by EXIF orientation, and content URIs are mapped back to File paths where the provider
 * exposes a path or a searchable name.
 */
package app.media2;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.log2.DebugLog;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;

public class IntentFactory {

    private static final boolean DEBUG = DebugLog.enabled;
    private final String TAG = "IntentFactory";

    private static IntentFactory instance;
    /**
     * These codes are private, so a caller starting a request must pass the same literal value,
     * e.g. 0x80 for a gallery pick, for onActivityResult to route its result.
     */
    private final int CONTACT_REQUEST_CODE = 0x40, SCAN_REQUEST_CODE = 0x41, TEXT_REQUEST_CODE = 0x42,
            FILE_REQUEST_CODE = 0x43, GALLERY_REQUEST_CODE = 0x80, AUDIO_REQUEST_CODE = 0x82, VIDEO_REQUEST_CODE = 0x83,
            PLAY_REQUEST_CODE = 0x84;

    /**
     * Code for camera results, which takePhoto overwrites; onActivityResult tests it only after
     * CONTACT, SCAN and GALLERY, so a camera request reusing one of those values is routed there
     * instead. The default 0x81 falls between GALLERY and AUDIO.
     */
    public int requestCode = GALLERY_REQUEST_CODE + 1;
    /*	public modify properties of this class 	*/
    public int maxWidth = 600, maxHeight = 800;

    /**
     * Camera target set by takePhoto or the File resolved from the last result; parseFile returns
     * it when given no URI or no context.
     */
    public File photoFile;
    /**
     * URI of the last camera target or picked image; reset does not clear it.
     */
    public Uri photoUri;
    public Bitmap bitmap;
    public String result;
    public MediaPlayer player;
    public Cursor cursor;
    public VideoView videoView;

    private AlertDialog.Builder dialogBuilder;

    /**
     * Only checks the permission and never requests it; on denial it logs the manifest line to add
     * and returns false.
     */
    private boolean hasPermission(Context context, String permission) {
        if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(context, permission)) {
            DebugLog.logDefaultDetail("請開啟權限: " + permission.replace("android.permission.", "Manifest.permission.") + "\n"
                    + "<uses-permission android:name=\"" + permission + "\"/>");
            return false;
        } else {
            return true;
        }
    }

    /**
     * wScale and hScale act as target pixel sizes, not factors: a 300x400 bitmap called with 600
     * and 800 gets factors 2 and 2 and becomes 600x800, without keeping the aspect ratio. The
     * source is recycled, so callers must not use it afterwards.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float wScale, float hScale) {
        Bitmap dst;
        Matrix matrix = new Matrix();
        matrix.postScale(wScale / bitmap.getWidth(), hScale / bitmap.getHeight());
        dst = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        bitmap.recycle();
        return dst;
    }

    /**
     * Joins parent, name and the child name, which gives the given directory plus name; with
     * create set, missing directories are made. Exceptions are swallowed and the File is returned
     * whether or not mkdirs succeeded.
     */
    private File getOrCreateDir(File MayExistFile, String name, boolean create) {
        File getFile = null;
        try {
            getFile = new File(MayExistFile.getParent() + "/" + MayExistFile.getName() + "/" + name);
            if (create && !getFile.exists()) {
                getFile.mkdirs();
            }
        } catch (Exception e) {
        }
        return getFile;
    }

    /**
     * Depth-first search: checks searchDir/name first, then recurses into each subdirectory in
     * listFiles order and returns the first match, or null. A null searchDir starts from the
     * parent of Environment.getRootDirectory(), which means walking a large tree.
     */
    private File findFile(File searchDir, final String name) {
        if (searchDir == null) {
            if (DebugLog.traceEnabled) DebugLog.logLine(TAG, "請設定要搜尋的資料夾(可加快搜尋速度)");
            searchDir = Environment.getRootDirectory().getParentFile();
        }
        File foundFile = new File(searchDir.getParent() + "/" + searchDir.getName() + "/" + name);
        if (foundFile.exists()) {
            DebugLog.logDefaultDetail("找到檔案:" + foundFile.getAbsolutePath());
            return foundFile;
        } else {
            // A missing path or a plain file ends this branch with null, as does a directory that
            // listFiles cannot read.
            if (searchDir.exists() && searchDir.isDirectory()) {
                File[] files = searchDir.listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File file) {
                        if (file.isDirectory()) {
                            return true;    // search all .dir
                        }
                        return false;
                    }
                });
                if (files == null || files.length == 0) {

                } else {
                    for (int i = 0; i < files.length; i++) {
                        File file = findFile(files[i], name);
                        if (file != null) {
                            return file;
                        }
                    }
                }
            }
            return null;
        }
    }

    /**
     * Maps the EXIF orientation tag to degrees for Matrix.preRotate; transpose, vertical flip and
     * transverse are treated as the 90, 180 and 270 rotations and their mirroring is dropped. A
     * null file, a read error and any other tag all give 0.
     */
    private int getExifRotation(File mediaFile) {
        if (mediaFile == null) return 0;

        int exifRotateDegree = 0;
        try {
            ExifInterface exif = new ExifInterface(mediaFile.getAbsolutePath());
            int tagOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (tagOrientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    exifRotateDegree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    exifRotateDegree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    exifRotateDegree = 270;
                    break;
            }
        } catch (IOException e) {
        }
        return exifRotateDegree;
    }

    /**
     * Creates the instance on first call; every later caller gets the same object and therefore
     * shares the same result fields.
     */
    public static IntentFactory getInstance() {
        if (instance == null)
            instance = new IntentFactory();
        return instance;
    }

    private static boolean isContextNull(Context context) {
        if (context == null) {
            DebugLog.logDefaultInfo("無法取得Activity");
            return true;
        } else
            return false;
    }

    /**
     * Resolves a URI to a File. The file scheme uses the path; the content scheme queries the
     * provider and uses the DATA column, else turns a media document ID into a MediaStore URI and
     * recurses, else searches the device by display name. Other schemes give null, a null uri or
     * context returns photoFile, and an exception is logged and returns whatever parsedFile held
     * at that point.
     */
    private File parseFile(Context context, Uri uri) {
        File parsedFile = null;
        if (uri != null && context != null) {
            try {
                String scheme = uri.getScheme();
                if ("file".equals(scheme)) {
                    DebugLog.logDefaultDetail("檔案路徑 非分享資源");
                    parsedFile = new File(uri.getPath());
                } else if ("content".equals(scheme)) {
                    // This local cursor shadows the public cursor field, which stays untouched.
                    Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                    if (cursor == null) {
                        DebugLog.logDefaultDetail("非分享資源 直接強轉看看...");
                        // Without a cursor the raw path is tried first, then the whole URI string
                        // is converted; new File(URI) throws for a non-file URI, and the outer
                        // catch logs it.
                        parsedFile = new File(uri.getPath());
                        if (parsedFile.exists())
                            return parsedFile;
                        else {
                            parsedFile = new File(new URI(uri.toString()));
                        }
                    } else {
                        try {
                        cursor.moveToFirst();
                        int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                        if (column != -1) {
                            DebugLog.logDefaultDetail("檔案庫分享資源");
                            String filePath = cursor.getString(column);
                            parsedFile = new File(filePath);
                        } else {
                            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                                DebugLog.logDefaultDetail("我的文件夾");
                                int column2 = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DOCUMENT_ID);    // document_id like image:<id>
                                if (column2 != -1) {
                                    String documentId = cursor.getString(column2);
                                    // For "image:42" this gives "42" and a URI ending in /42 under
                                    // the images table; a prefix other than image, video or audio
                                    // leaves contentUri null, and the recursive call then returns
                                    // photoFile.
                                    String networkId = documentId.split(":")[1];
                                    Uri contentUri = null;
                                    if (documentId.toLowerCase().startsWith("image")) {
                                        contentUri = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + "/" + networkId);
                                    } else if (documentId.toLowerCase().startsWith("video")) {
                                        contentUri = Uri.parse(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString() + "/" + networkId);
                                    } else if (documentId.toLowerCase().startsWith("audio")) {
                                        contentUri = Uri.parse(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString() + "/" + networkId);
                                    }
                                    // Returning here still runs the finally below, so this cursor
                                    // is closed after the recursive call.
                                    return parseFile(context, contentUri);
                                }
                            }
                            // otherwise search the whole device for the display name
                            int column3 = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
                            if (column3 != -1) {
                                String mediaName = cursor.getString(column3);
                                DebugLog.logDefaultDetail("全域搜尋檔案名稱:" + mediaName);
                                // The search starts from the device root, so the first file with
                                // this name found anywhere is returned, even if it is not the
                                // picked one.
                                parsedFile = findFile(Environment.getRootDirectory().getParentFile(), mediaName);
                            }
                        }
                        } finally {
                            cursor.close();
                        }
                    }
                }
            } catch (Exception e) {
                DebugLog.logError(TAG, "parseFile", e);
            }
        } else if (photoFile != null) {
            parsedFile = photoFile;
        }
        return parsedFile;
    }

    /**
     * Copies the whole stream into memory in 2 KB chunks and closes it; any read error is logged
     * and makes the method return null.
     */
    private byte[] readBytes(InputStream in) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        int nRead;
        byte[] data = null;
        try {
            data = new byte[2 * 1024];
            while ((nRead = in.read(data)) != -1) {
                buffer.write(data, 0, nRead);
            }
            in.close();
            data = buffer.toByteArray();
        } catch (Exception e) {
            DebugLog.logError(TAG, "parByteArray()", e);
            data = null;
        }
        return data;
    }

    /**
     * Decodes bounds only, then takes the per-axis ratio target/source: fill picks the larger so
     * the image covers the box, otherwise the smaller so it fits. E.g. 2400x1200 into 600x800
     * gives 0.25 and 0.67, and fit picks 0.25, giving 600x300.
     */
    private float computeScale(byte[] src, int reqWidth, int reqHeight, boolean fill) {
        float scale;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(new ByteArrayInputStream(src), null, options);
        float scalex = (float) reqWidth / options.outWidth;
        float scaley = (float) reqHeight / options.outHeight;
        if (fill) {
            scale = scalex > scaley ? scalex : scaley;
        } else {
            scale = scalex < scaley ? scalex : scaley;
        }
        DebugLog.logDefaultDetail("原圖:(" + options.outWidth + "," + options.outHeight + ")" + " 縮放率: * " + scale
                + ">> (" + options.outWidth * scale + "," + options.outHeight * scale + ")");
        return scale;
    }

    /**
     * Does nothing for a null activity; failures such as a missing handler are logged and
     * swallowed.
     */
    public void startActivity(Activity contextActivity, Intent intent) {
        if (isContextNull(contextActivity)) {
            return;
        }
        try {
            contextActivity.startActivity(intent);
        } catch (Exception e) {
            DebugLog.logError(TAG, "Activity", e);
        }
    }

    public void startActivityForResult(Activity contextActivity, Intent intent, int requestCode) {
        if (isContextNull(contextActivity)) {
            return;
        }
        try {
            // Zero or negative codes launch without expecting a result.
            if (requestCode <= 0) {
                contextActivity.startActivity(intent);
            } else {
                contextActivity.startActivityForResult(intent, requestCode);
            }
        } catch (Exception e) {
            DebugLog.logError(TAG, "Activity(" + requestCode + ")", e);
        }
    }

    /**
     * Clears the result fields so stale data is not read after a failed result; photoUri and
     * requestCode are kept.
     */
    public void reset() {
        this.cursor = null;
        this.bitmap = null;
        this.result = null;
        this.player = null;
        this.photoFile = null;
        this.videoView = null;
    }

    /**
     * Calls activity.startActivity directly rather than the wrapper, so a missing market handler
     * throws here and the web-page fallback runs; the wrapper would swallow that exception.
     */
    public void openMarket(Activity activity, String packageName) {
        if (isContextNull(activity)) return;
        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(marketIntent);
        } catch (Exception e1) {
            openWebPage(activity, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    /**
     * @return the file in the cache dir that the camera writes the photo to
     */
    public File takePhoto(Activity contextActivity, String fileName, int requestCode) {
        // Stored so onActivityResult routes this code to getBitmapFromFile.
        this.requestCode = requestCode;
        try {
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The photo goes to cacheDir/myCamera; a FileProvider with authority
            // packageName.fileprovider covering this path must exist, or getUriForFile throws and
            // the camera is never started.
            File cameraDir = getOrCreateDir(contextActivity.getCacheDir(), "myCamera", true);
            photoFile = new File(cameraDir, fileName);
            photoUri = FileProvider.getUriForFile(contextActivity, contextActivity.getPackageName() + ".fileprovider", photoFile);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(contextActivity, camera, requestCode);
        } catch (Exception e) {
            DebugLog.logError(TAG, "ReCamera():File = " + ((photoFile == null) ? "null" : photoFile.getAbsolutePath()), e);
        }
        // Returned even on failure; if getUriForFile threw, this is the new path the camera never
        // wrote.
        return photoFile;
    }

    /**
     * @return the file in the cache dir that the camera writes the photo to
     */
    public File takePhotoFromFragment(Fragment Fragment, String fileName, int requestCode) {
        this.requestCode = requestCode;
        try {
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // getContext is null for a detached fragment; the resulting exception is logged by the
            // catch.
            File cameraDir = getOrCreateDir(Fragment.getContext().getCacheDir(), "myCamera", true);
            photoFile = new File(cameraDir, fileName);
            photoUri = FileProvider.getUriForFile(Fragment.getContext(), Fragment.getContext().getPackageName() + ".fileprovider", photoFile);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // The result arrives at this fragment's onActivityResult, which has to forward it to
            // IntentFactory.onActivityResult for the fields to be filled.
            Fragment.startActivityForResult(camera, requestCode);
        } catch (Exception e) {
            DebugLog.logError(TAG, "ReCamera():File = " + ((photoFile == null) ? "null" : photoFile.getAbsolutePath()), e);
        }
        return photoFile;
    }

    /**
     * Debug dump of the returned Intent (action, package, extras and the rows behind its data
     * URI); it changes no fields.
     */
    public void logResult(Context context, Intent data) {
        if (data == null) {
            if (DebugLog.traceEnabled) {
                DebugLog.logLine(TAG, "無回傳資料(data == null)");
            }
            return;
        }
        try {
            String action = data.getAction();
            String packageName = data.getPackage();
            Uri uri = data.getData();
            Bundle bundle = data.getExtras();

            DebugLog.logLine(TAG, "action = " + action + "  package = " + packageName);
            if (bundle != null) {
                DebugLog.logBundle(TAG, bundle);
            }
            if (uri != null) {
                DebugLog.logDefaultDetail("uri:" + uri);
                Cursor uriCursor = context.getContentResolver().query(uri, null, null, null, null);
                if (uriCursor != null) {
                    DebugLog.logCursor(TAG, uriCursor);
                }
            } else {
                DebugLog.logLine(TAG, "uri = null");
            }
        } catch (Exception e) {
            DebugLog.logExceptionFrom(TAG, e);
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must press a button. Only the positive button
     * reaches the callback, always with 0; the negative button just dismisses.
     */
    public void showConfirmDialog(Context context, String title, String msg, String positiveTag, String negativeTag, ResultCallback callback) {
        if (isContextNull(context))
            return;
        dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(msg);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton(positiveTag, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface field_dialog, int arg1) {
                if (callback != null) {
                    callback.onResult(0);
                }
                field_dialog.dismiss();
            }
        });
        dialogBuilder.setNegativeButton(negativeTag, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface field_dialog, int arg1) {
                field_dialog.dismiss();
            }
        });
        dialogBuilder.show();
    }

    /**
     * Goes through the startActivity wrapper, so a missing browser is logged there, and this catch
     * sees only errors from building the URI or Intent.
     */
    public void openWebPage(Activity activity, String site) {
        if (isContextNull(activity))
            return;
        try {
            Uri uri = Uri.parse(site);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(activity, intent);
        } catch (Exception e) {
            DebugLog.logInfo(TAG, "啟用Web" + e);
        }
    }

    /**
     * MediaPlayer.create returns a prepared player or null, and playback is not started here. On
     * completion the player is released and the shared player field is cleared, whichever player
     * it held. A null data Intent throws to the caller.
     */
    public MediaPlayer playAudio(Context context, Intent data) {
        MediaPlayer mPlayer = null;
        Uri uri = data.getData();
        if (uri == null) return null;
        mPlayer = MediaPlayer.create(context, uri);
        if (mPlayer != null) {
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer target) {
                    if (!target.isPlaying()) {
                        target.release();
                        if (player != null) {
                            player = null;
                        }
                    }
                }
            });
        }
        return mPlayer;
    }

    /**
     * Reads the picked contact's _id from the returned URI. With READ_CONTACTS granted it queries
     * that contact's phone rows, stores the first number in result, closes the first cursor and
     * returns the phone cursor; otherwise it returns the first cursor. Either way the returned
     * cursor is open on its first row and the caller owns it.
     */
    public Cursor readContact(Context context, Intent intent) {
        ContentResolver cr = context.getContentResolver();
        Cursor c = cr.query(intent.getData(), null, null, null, null);
        c.moveToFirst();
        int clID = c.getInt(c.getColumnIndex("_id"));
        DebugLog.logDefaultDetail("通訊錄_ID:" + clID);
        if (hasPermission(context, Manifest.permission.READ_CONTACTS)) {
            Cursor contactCursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + clID, null, null);
            contactCursor.moveToFirst();
            result = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            DebugLog.logCursor("手機資料庫", contactCursor);
            c.close();
            return contactCursor;
        }
        return c;
    }

    /**
     * Joins lines with \n and then drops the last one, so lines "a" and "b" become "a\nb", and
     * \r\n endings come back as \n. An empty stream makes replace throw, and like any other
     * failure it returns null.
     */
    public String readText(Context context, Uri uri) {
        InputStream is = null;
        try {
            is = context.getContentResolver().openInputStream(uri);
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            StringBuffer stringBuf = new StringBuffer();
            String line = null;
            while ((line = br.readLine()) != null) {
                stringBuf.append(line + "\n");
            }
            br.close();
            is.close();

            stringBuf.replace(stringBuf.length() - 1, stringBuf.length(), "");
            return stringBuf.toString();
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Entry point for forwarded results: a non-OK code resets all result fields. Otherwise the
     * request code picks one reader, and the returned instance exposes the outcome in its public
     * fields.
     */
    public IntentFactory onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            if (DebugLog.traceEnabled) {
                DebugLog.logLine(TAG, "(" + resultCode + ")回傳資料失敗...."
                        + ((null == data) ? "Intent = null " : " Intent !=null"));
            }
            reset();
            return this;
        }

        logResult(context, data);
        try {

            // The order matters: the fixed codes CONTACT, SCAN and GALLERY are tested before
            // this.requestCode, and a code matching none leaves the fields as they were, apart
            // from the photoFile update below.
            if (requestCode == CONTACT_REQUEST_CODE) {
                cursor = readContact(context, data);
            } else if (requestCode == SCAN_REQUEST_CODE) {
                // Reads the SCAN_RESULT extra; an Intent with no extras throws into the catch,
                // leaving result unchanged.
                result = data.getExtras().getString("SCAN_RESULT");
            } else if (requestCode == GALLERY_REQUEST_CODE) {
                bitmap = getBitmapFromIntent(context, data);
            } else if (requestCode == this.requestCode) {
                bitmap = getBitmapFromFile(context, data);
            } else if (requestCode == AUDIO_REQUEST_CODE) {
                player = playAudio(context, data);
            } else if (requestCode == VIDEO_REQUEST_CODE || requestCode == PLAY_REQUEST_CODE) {
                playVideo(context, data);
            } else if (requestCode == FILE_REQUEST_CODE) {
                photoFile = parseFile(context, data.getData());
            } else if (requestCode == TEXT_REQUEST_CODE) {
                result = readText(context, data.getData());
            }

            // Runs after the dispatch, so the readers above saw the previous photoFile; a result
            // without a data URI keeps photoFile, because parseFile returns it for a null uri.
            if (requestCode != FILE_REQUEST_CODE) {
                if (data != null) {
                    photoFile = parseFile(context, data.getData());
                }
            }
        } catch (Exception e) {
            DebugLog.logExceptionFrom(TAG, e);
        }
        return this;
    }

    public interface ResultCallback {
        public void onResult(int which);
    }

    /**
     * Sources in priority order: the data URI, else the extras "data" bitmap stretched to maxWidth
     * by maxHeight, else a readable photoFile. Stream sources are buffered, downsampled and
     * rotated by photoFile's EXIF, and the URI is also kept in photoUri.
     */
    public Bitmap getBitmapFromIntent(Context context, Intent data) {

        Bitmap bm = null;
        InputStream inputStream = null;
        try {
            photoUri = data.getData();
            if (photoUri != null) {
                inputStream = context.getContentResolver().openInputStream(photoUri);
            } else {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // Any extras bundle takes this path; if it holds no "data" bitmap, scaleBitmap
                    // throws and the catch makes the method return null.
                    bm = (Bitmap) bundle.get("data");
                    return scaleBitmap(bm, maxWidth, maxHeight);
                } else {
                    if (photoFile != null && photoFile.canRead())
                        inputStream = new FileInputStream(photoFile);
                }
            }

            if (inputStream != null) {
                byte[] src = readBytes(inputStream);
                float scale = computeScale(src, maxWidth, maxHeight, false);
                inputStream = new ByteArrayInputStream(src);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = false;
                // RGB_565 uses half the memory of ARGB_8888 but has no alpha channel.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inPurgeable = true;
                options.inInputShareable = true;
                // The truncated inverse of the fit scale: 0.25 gives 4, so 2400x3200 decodes to
                // 600x800. A scale above 1 gives 0, which the decoder treats as 1, and a value
                // that is not a power of two, such as 3 from 0.3, is rounded down to 2, so the
                // result can exceed the bounds.
                options.inSampleSize = (int) (1F / scale);
                bm = BitmapFactory.decodeStream(inputStream, null, options);
            }
            // Rotation reads photoFile's EXIF even when the bitmap came from a URI; the rotated
            // copy is returned at once and skips the size log.
            if (bm != null && photoFile != null) {
                int rotate = getExifRotation(photoFile);
                if (rotate != 0) {
                    Matrix matrix = new Matrix();
                    matrix.preRotate(rotate);
                    return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
                }
            }
            // If nothing was decoded, bm is null here, getByteCount throws, and the catch makes
            // the method return null.
            DebugLog.logLine(TAG, "BitmapSize = " + bm.getByteCount() / 1024 + " KB");
        } catch (Exception e) {
            DebugLog.logError(TAG, "getBitmap()", e);
        }
        return bm;
    }

    /**
     * Same pipeline as getBitmapFromIntent, but it also accepts a null Intent by reading
     * photoFile, and it opens photoFile without checking canRead.
     */
    public Bitmap getBitmapFromFile(Context context, Intent data) {
        Bitmap bm = null;
        InputStream inputStream = null;
        try {
            // intent may contain uri bundle
            if (data == null) {
                if (photoFile != null) {
                    inputStream = new FileInputStream(photoFile);
                }

            } else if (data.getData() != null) {
                photoUri = data.getData();
                inputStream = context.getContentResolver().openInputStream(photoUri);
            } else if (data.getExtras() != null) {
                Bundle bundle = data.getExtras();
                bm = (Bitmap) bundle.get("data");
                return scaleBitmap(bm, maxWidth, maxHeight);
            } else {
                if (photoFile != null) {
                    inputStream = new FileInputStream(photoFile);
                }
            }

            if (inputStream != null) {
                byte[] src = readBytes(inputStream);
                float scale = computeScale(src, maxWidth, maxHeight, false);
                inputStream = new ByteArrayInputStream(src);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = false;
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inPurgeable = true;
                options.inInputShareable = true;
                options.inSampleSize = (int) (1F / scale);
                bm = BitmapFactory.decodeStream(inputStream, null, options);
            }
            if (bm != null && photoFile != null) {
                int rotate = getExifRotation(photoFile);
                if (rotate != 0) {
                    Matrix matrix = new Matrix();
                    matrix.preRotate(rotate);
                    return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
                }
            }
            DebugLog.logLine(TAG, "BitmapSize = " + bm.getByteCount() / 1024 + " KB");
        } catch (Exception e) {
            DebugLog.logError(TAG, "getBitmap()", e);
        }
        return bm;
    }

    /**
     * Needs videoView set beforehand; without it, or without a data URI, nothing happens. Posting
     * queues the controller setup and start on the view's thread after the current work.
     */
    public void playVideo(Context context, Intent data) {

        if (videoView == null) return;
        Uri inputUri = data.getData();
        if (inputUri == null) {
            return;
        }

        final MediaController controller = new MediaController(context);
        controller.setAnchorView(videoView);
        controller.setMediaPlayer(videoView);

        videoView.post(new Runnable() {
            @Override
            public void run() {
                videoView.setMediaController(controller);
                videoView.setVideoURI(inputUri);
                videoView.requestFocus();
                videoView.start();
            }
        });
    }

}

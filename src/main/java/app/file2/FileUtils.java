/*
 * Resolves and creates files under two roots. The app cache dir holds camera images and recorded
 * videos. The baseDir set through setBaseDir holds bulletin, news, bike and taxi PDF files. Each
 * directory getter creates its folder on demand, and each path getter creates an empty file when
 * none exists, so a returned path points into a folder the code has tried to create. Thumbnails
 * sit beside their main file with a "_thumb" suffix, and the delete methods rely on that suffix to
 * remove both.
 */
package app.file2;

import android.content.Context;

import app.debug.DebugLog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {

    /**
     * Set through setBaseDir and needed before any bulletin, news, bike or taxi call, since new
     * File(null, name) gives a path relative to the working directory.
     */
    private static String baseDir;

    public static File createImageFile(Context context) throws IOException {
        // create folder
        File dir = getCameraDir(context);
        dir.getAbsolutePath();
        File image;
        while (true) {
            // create file
            String name = new SimpleDateFormat("yyyyMMddHHmmss", Locale.TAIWAN).format(new Date());
            image = File.createTempFile(name, ".jpg", dir);
            // Loops until the temp file exists and is empty, that is, until a fresh file was
            // created rather than one already holding data.
            if (image.length() > 0 || !image.exists()) continue;
            break;
        }
        image.getAbsolutePath();
        image.length();
        image.exists();
        DebugLog.logDirectory("FileUtil_Image", image);
        return image;
    }

    public static File createVideoFile(Context context) throws IOException {
        File dir = new File(context.getCacheDir(), "report_videos");
        // The second exists() check accepts a directory that appeared between the first check and
        // mkdirs failing; only a folder that is still absent throws.
        if (!dir.exists() && !dir.mkdirs() && !dir.exists()) {
            throw new IOException("Cannot create dir: " + dir.getAbsolutePath());
        }
        File file = File.createTempFile("video_", ".mp4", dir);
        file.getAbsolutePath();
        return file;
    }

    public static void deleteBulletin(String filename){
        // delete bulletin file
        File file = new File(getBulletinDir(), filename);
        // Missing files are skipped and delete() results are ignored; the thumb uses the same
        // "_thumb" name that getBulletinThumbPath creates.
        if (file.exists()) file.delete();

        // delete bulletin thumb
        File thumb = new File(getBulletinDir(), filename+"_thumb");
        if (thumb.exists()) thumb.delete();
    }

    public static void deleteNews(String filename){
        // delete news file
        File file = new File(getNewsDir(), filename);
        if (file.exists()) file.delete();

        // delete news thumb
        File thumb = new File(getNewsDir(), filename+"_thumb");
        if (thumb.exists()) thumb.delete();
    }

    public static String getBikeDir() {
        // create parent dir
        File file = new File(baseDir, "bike");
        // mkdir creates only the last level, so baseDir itself must already exist.
        if (!file.exists()) file.mkdir();
        return file.getAbsolutePath();
    }

    public static String getBulletinFile(String filename){
        // create parent dir
        File file = new File(getBulletinDir(), filename);
        if (!file.exists()) {
            try {
                // IOException is swallowed, so the path is returned even when no file could be
                // created.
                file.createNewFile();
            } catch (IOException e) {
            }
        }
        return file.getAbsolutePath();
    }



    public static String getBulletinThumbPath(String filename){
        // create parent dir
        File file = new File(getBulletinDir(), filename+"_thumb");
        if (!file.exists()){
            try {
                file.createNewFile();
            } catch (IOException e) {
            }
        }
        return file.getAbsolutePath();
    }

    public static String getBulletinThumbUri(String filename){
        return "file://" + getBulletinThumbPath(filename);
    }

    public static String getBulletinUri(String filename){
        return "file://" + getBulletinFile(filename);
    }

    public static String getFileExtension(String filename){
        // lastIndexOf gives -1 when there is no dot, so the whole name comes back: "a.b.jpg" gives
        // "jpg", "README" gives "README".
        return filename.substring( filename.lastIndexOf('.') + 1 );
    }

    public static String getNewsFilePath(String filename){
        // create parent dir
        File file = new File(getNewsDir(), filename);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
            }
        }
        return file.getAbsolutePath();
    }

    public static String getNewsThumbPath(String filename){
        // create parent dir
        File file = new File(getNewsDir(), filename+"_thumb");
        if (!file.exists()){
            try {
                file.createNewFile();
            } catch (IOException e) {
            }
        }
        return file.getAbsolutePath();
    }

    public static String getNewsThumbUri(String filename){
        return "file://" + getNewsThumbPath(filename);
    }

    public static String getNewsUri(String filename){
        return "file://" + getNewsFilePath(filename);
    }

    public static String getTaxiPdfPath(String id, String path){
        // create parent dir
        File file = new File(getTaxiPdfDir(), id+"_"+path+".pdf");
        if (!file.exists()){
            try {
                file.createNewFile();
            } catch (IOException e) {

            }
        }
        return file.getAbsolutePath();
    }

    public static void setBaseDir(String baseDir) {
        FileUtils.baseDir = baseDir;

    }

    private static File getBulletinDir(){
        // create parent dir
        File file = new File(baseDir, "bulletin");
        if (!file.exists()){
            file.mkdir();
        }
        return file;
    }

    private static File getCameraDir(Context context) {
        // create parent dir
        File file = new File(context.getCacheDir(), "myCamera");
        if (!file.exists()){
            // mkdirs here, unlike the baseDir getters, also creates any missing parents of the
            // cache subfolder.
            file.mkdirs();
        }
        return file;
    }

    private static String getNewsDir(){
        // create parent dir
        File file = new File(baseDir, "news");
        if (!file.exists()){
            file.mkdir();
        }
        return file.getAbsolutePath();
    }

    private static String getTaxiPdfDir(){
        // create parent dir
        File file = new File(baseDir, "taxi_pdf");
        if (!file.exists()){
            file.mkdir();
        }
        return file.getAbsolutePath();
    }
}

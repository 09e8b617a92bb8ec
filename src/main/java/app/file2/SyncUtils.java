package app.file2;

import image.ImageLoader;
import sync.DownloadCache;
import sync.UploadSync;

public class SyncUtils {

    /**
     * The tag's uploads are synced before its download cache is cleaned.
     */
    public static void syncItem(String tag) {
        UploadSync.sync(tag, ImageLoader.getInstance().getSyncSource());
        DownloadCache.clean(tag, ImageLoader.getInstance().getCacheSource());
    }

}

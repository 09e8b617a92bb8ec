/*
 * Evicts the image stored under tag from the shared image loader's memory and disk caches, so the
 * next load of that key is fetched anew.
 */
package app.file2;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

public class SyncUtils {

    public static void syncItem(String tag) {
        MemoryCacheUtils.removeFromCache(tag, ImageLoader.getInstance().getMemoryCache());
        DiskCacheUtils.removeFromCache(tag, ImageLoader.getInstance().getDiskCache());
    }

}

/*
 * File-backed cache base that maps each key to a file in cacheDir through a FileNameGenerator. It
 * falls back to reserveCacheDir when cacheDir is missing and cannot be created. Writes go first to
 * a ".tmp" sibling and are renamed onto the final name only after the copy or compression
 * succeeds, so a failed write leaves nothing at the key's path. clear deletes only entries
 * directly in cacheDir, not in reserveCacheDir.
 */
package app.disk;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.defaults.NameGenerators;
import app.diskcache.DiskCache;
import app.io.IoUtil;
import app.naming.FileNameGenerator;

public abstract class BaseDiskCache implements DiskCache {
    /**
     * PNG is used unless a subclass changes compressFormat. Android's Bitmap.compress ignores the
     * quality setting for lossless PNG, so compressQuality 100 matters only for other formats.
     */
    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT;
    protected final File cacheDir;
    /**
     * Serves both as the output buffer size and as the chunk size passed to IoUtil.copy.
     */
    protected int bufferSize = 32768;
    protected Bitmap.CompressFormat compressFormat = DEFAULT_COMPRESS_FORMAT;
    protected int compressQuality = 100;
    protected final FileNameGenerator fileNameGenerator;
    protected final File reserveCacheDir;

    static {
        DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;
    }

    public BaseDiskCache(File cacheDir) {
        this(cacheDir, null);
    }

    public BaseDiskCache(File cacheDir, File reserveCacheDir) {
        this(cacheDir, reserveCacheDir, NameGenerators.defaultGenerator());
    }

    /**
     * cacheDir and fileNameGenerator are required, while reserveCacheDir may be null, in which
     * case there is no fallback directory.
     */
    public BaseDiskCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator) {
        if (cacheDir == null) {
            throw new IllegalArgumentException("cacheDir argument must be not null");
        } else if (fileNameGenerator != null) {
            this.cacheDir = cacheDir;
            this.reserveCacheDir = reserveCacheDir;
            this.fileNameGenerator = fileNameGenerator;
        } else {
            throw new IllegalArgumentException("fileNameGenerator argument must be not null");
        }
    }

    @Override // app.diskcache.DiskCache
    public void clear() {
        // listFiles returns null when cacheDir is missing or not a directory, and then nothing is
        // deleted. A non-empty subdirectory also survives, because File.delete fails on it.
        File[] listFiles = this.cacheDir.listFiles();
        if (listFiles != null) {
            for (File file : listFiles) {
                file.delete();
            }
        }
    }

    protected File buildFile(String str) {
        String generate = this.fileNameGenerator.generate(str);
        File file = this.cacheDir;
        // The reserve is chosen only when cacheDir is absent, mkdirs fails, and the reserve exists
        // or can be made. Otherwise the path stays in cacheDir even if it could not be created,
        // and a later write there fails.
        if (!this.cacheDir.exists() && !this.cacheDir.mkdirs() && this.reserveCacheDir != null && (this.reserveCacheDir.exists() || this.reserveCacheDir.mkdirs())) {
            file = this.reserveCacheDir;
        }
        return new File(file, generate);
    }

    @Override // app.diskcache.DiskCache
    public File getFile(String str) {
        return buildFile(str);
    }

    @Override // app.diskcache.DiskCache
    public boolean put(String str, InputStream inputStream, IoUtil.ProgressListener progressListener) throws IOException {
        File buildFile = buildFile(str);
        File file = new File(buildFile.getAbsolutePath() + ".tmp");
        // Stays false unless IoUtil.copy reports a full copy, so the finally block deletes the
        // temp file on any throw or partial copy.
        boolean copy = false;
        try {
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file), this.bufferSize);
            try {
                copy = IoUtil.copy(inputStream, bufferedOutputStream, progressListener, this.bufferSize);
            } catch (Throwable throwable) {
                // The stream is closed before rethrowing, so the temp file can still be deleted
                // below.
                IoUtil.close(bufferedOutputStream);
                throw throwable;
            }
            IoUtil.close(bufferedOutputStream);
        } finally {
            // The temp file is kept only when fully copied and moved to its final name
            if (copy && !file.renameTo(buildFile)) {
                copy = false;
            }
            if (!copy) {
                file.delete();
            }
        }
        return copy;
    }

    /**
     * Unlike put, the output stream is opened before the try, so a file that cannot be opened
     * throws FileNotFoundException straight to the caller. The bitmap is recycled after any
     * completed write, success or not, and must not be used afterwards. If compress throws, the
     * bitmap is not recycled.
     */
    @Override // app.diskcache.DiskCache
    public boolean putBitmap(String str, Bitmap bitmap) throws FileNotFoundException {
        File buildFile = buildFile(str);
        File file = new File(buildFile.getAbsolutePath() + ".tmp");
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file), this.bufferSize);
        boolean compress;
        try {
            compress = bitmap.compress(this.compressFormat, this.compressQuality, bufferedOutputStream);
        } catch (Throwable throwable) {
            IoUtil.close(bufferedOutputStream);
            file.delete();
            throw throwable;
        }
        IoUtil.close(bufferedOutputStream);
        // The same rule as put applies: the temp file survives only by being renamed onto the
        // final file.
        if (compress && !file.renameTo(buildFile)) {
            compress = false;
        }
        if (!compress) {
            file.delete();
        }
        bitmap.recycle();
        return compress;
    }
}

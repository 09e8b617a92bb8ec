/*
 * Turns a list of DataMap2 file records into ReportPhotoItem rows, one per record in input order.
 * toMediaItems reads the url, uri, type, time and rotation keys of each record. It calls
 * loadThumbnail for a preview, which is tried as an image first and as a video frame second.
 */
package app.report2;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;

import image.loader.BitmapLoader;

import androidx.compose.ui.graphics.ImageBitmap;

import app.api.model.DataMap2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;


public final class MediaItemsKt {
  public static final List<ReportPhotoItem> toMediaItems(List<? extends DataMap2> files) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(files, "files");
    Iterable iterable = (Iterable) files;
    ArrayList<ReportPhotoItem> items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
    int index = 0;
    for (Object obj : iterable) {
      int nextIndex = index + 1;
      // A negative index means the counter wrapped past Integer.MAX_VALUE, which
      // throwIndexOverflow reports.
      if (index < 0) {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
      }
      DataMap2 file = (DataMap2) obj;
      String fileUrl = file.getStringOrNull("file_url");
      ImageBitmap thumbnail = null;
      if (fileUrl != null && fileUrl.length() != 0) {
        Bitmap bitmap = loadThumbnail(new File(fileUrl), file.getInt("file_degree"));
        if (bitmap != null) {
          thumbnail = androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
        }
      }
      String fileTime = file.getStringOrDefault("file_time");
      String key;
      // The key prefers file_url even when it is empty, then file_uri, then the position; for
      // example a third record with neither key gets key "2".
      if (fileUrl == null) {
        String fileUri = file.getStringOrNull("file_uri");
        key = fileUri == null ? String.valueOf(index) : fileUri;
      } else {
        key = fileUrl;
      }
      // Even file_type values are labelled 圖片 and odd ones 影片; a negative odd value such as -1
      // gives -1 % 2 == -1, so it is also labelled 影片.
      String type = (file.getInt("file_type") % 2 == 0) ? "圖片" : "影片";
      String name;
      if (fileUrl == null || (name = new File(fileUrl).getName()) == null) {
        name = "";
      }
      if (fileTime.length() == 0) {
        fileTime = "";
      }
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fileTime, "ifEmpty(...)");
      items.add(new ReportPhotoItem(key, type, name, fileTime, thumbnail));
      index = nextIndex;
    }
    return items;
  }

  private static final Bitmap loadThumbnail(File file, int degree) {
    Bitmap bitmap = BitmapLoader.getInstance().decodeBitmap(file, null, 472, 340, true);
    boolean isVideo = false;
    if (bitmap == null) {
      // Not a decodable image: fall back to a video frame
      Bitmap videoFrame = ThumbnailUtils.createVideoThumbnail(file.getPath(), 1);
      // extractThumbnail scales and center-crops the frame to 260 by 240.
      bitmap = videoFrame == null ? null
          : ThumbnailUtils.extractThumbnail(videoFrame, 260, 240);
      isVideo = true;
    }
    // Only decoded images are rotated; video frames and a degree of 0 are returned unrotated.
    if (bitmap == null || isVideo || degree == 0) {
      return bitmap;
    }
    Matrix matrix = new Matrix();
    matrix.setRotate(degree);
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
        matrix, true);
  }
}

/*
 * Registers three Photo Picker launchers on an Activity or Fragment and routes each result to one
 * PickCallback. Both image modes report through onPicked as a list, while the video mode reports a
 * nullable URI through onSinglePicked. Registration happens in the constructor, so the object must
 * be created before its caller reaches the started state, as AndroidX requires for
 * registerForActivityResult.
 */
package app.media;

import android.net.Uri;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia;
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;

import java.util.Collections;
import java.util.List;

/**
 * PhotoPicker 封裝 Android 的 Photo Picker 功能，
 * 提供單選照片、多選照片（最多 5 張）與選取影片。
 */
public class PhotoPicker {
    /**
     * Backs launchSinglePick and turns its nullable single result into a list, so onPicked
     * receives the same shape for single and multiple image picks.
     */
    private final ActivityResultLauncher<PickVisualMediaRequest> pickLauncher;
    private final ActivityResultLauncher<PickVisualMediaRequest> multiLauncher;
    /**
     * Has the same contract as pickLauncher but feeds onSinglePicked; it is used only by
     * launchVideoPick.
     */
    private final ActivityResultLauncher<PickVisualMediaRequest> singleLauncher;
    private PickCallback callback;

    /**
     * @param caller Activity 或 Fragment 实现 ActivityResultCaller 接口
     * @param callback 選中後的回呼逻辑
     */
    public PhotoPicker(
            ActivityResultCaller caller,
            PickCallback callback
    ) {
        super();
        this.callback = callback;

        // 1. PickVisualMedia：單一照片/影片
        this.pickLauncher =
                caller.registerForActivityResult(
                        new PickVisualMedia(),
                        (Uri uri) -> {
                            // 收到單選結果：uri可能為 null（使用者取消）
                            Uri mediaUri = uri;
                            if (mediaUri == null) {
                                // Cancelling arrives as a null URI and becomes an empty list, so
                                // onPicked never receives null from this launcher.
                                callback.onPicked(Collections.emptyList());
                            } else {
                                callback.onPicked(Collections.singletonList(mediaUri));
                            }
                        }
                );
        // The picker itself caps the selection at five items, and the resulting list is passed to
        // the callback unchanged.
        this.multiLauncher = caller.registerForActivityResult(
                new PickMultipleVisualMedia(5),
                uris -> {
                    callback.onPicked(uris);
                }
        );
        this.singleLauncher = caller.registerForActivityResult(
                new PickVisualMedia(),
                uri -> callback.onSinglePicked(uri)
        );
    }

    public void launchMultiPick() {
        multiLauncher.launch(
                new PickVisualMediaRequest.Builder()
                        .setMediaType(PickVisualMedia.ImageOnly.INSTANCE)
                        .build());
    }

    public void launchSinglePick() {
        pickLauncher.launch(
                new PickVisualMediaRequest.Builder()
                        .setMediaType(PickVisualMedia.ImageOnly.INSTANCE)
                        .build()
        );
    }

    public void launchVideoPick() {
        singleLauncher.launch(
                new PickVisualMediaRequest.Builder()
                        .setMediaType(PickVisualMedia.VideoOnly.INSTANCE)
                        .build()
        );
    }

    /**
     * 選取結果的回呼接口。
     * - onPicked：單選時 list 最多 1 個元素，多选时 list 代表 N 個元素。
     * - onSinglePicked：影片選取結果，可能為 null。
     */
    public interface PickCallback {

        void onPicked(List<Uri> uris);

        void onSinglePicked(Uri uri);
    }
}

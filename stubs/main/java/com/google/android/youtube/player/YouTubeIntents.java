package com.google.android.youtube.player;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * STAND-IN for the YouTube Android Player API's intent helper (that library is not served by the
 * registry here). It is not the original: it offers only the two members the app calls, builds a
 * plain ACTION_VIEW "vnd.youtube:" intent for the YouTube app's package, and reports whether an
 * installed activity can take that intent, as asked of this device's package manager.
 */
public final class YouTubeIntents {
    private static final String YOUTUBE_PACKAGE = "com.google.android.youtube";

    private YouTubeIntents() {
    }

    /** Whether an installed activity resolves the play-video intent. */
    public static boolean canResolvePlayVideoIntent(Context context) {
        PackageManager pm = context.getPackageManager();
        return pm.resolveActivity(createPlayVideoIntent(context, "0"), 0) != null;
    }

    /** An intent that plays the video with this id in the YouTube app. */
    public static Intent createPlayVideoIntent(Context context, String videoId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
        intent.setPackage(YOUTUBE_PACKAGE);
        return intent;
    }
}

/*
 * Builds intents for the app's preview action. Both are limited to this app's own package by
 * setPackage, and both set isDownload to false.
 */
package app.preview2;

import android.content.Context;
import android.content.Intent;

public class PreviewIntents {
    public static Intent createUriPreviewIntent(Context context, String filePath){
        Intent intent1= new Intent("gov.alvavo.police.preview");
        intent1.setPackage(context.getPackageName());
        // Type 1 carries a file path under URI and puts URL explicitly as a null string.
        intent1.putExtra("type", 1);
        intent1.putExtra("URI", filePath);
        intent1.putExtra("URL",(String)null);
        intent1.putExtra("isDownload", false);
        return intent1;
    }

    public static Intent createUrlPreviewIntent(Context context, String directory, String url){
        Intent intent1= new Intent("gov.alvavo.police.preview");
        intent1.setPackage(context.getPackageName());
        // Type 16 pairs a directory under URI with the URL.
        intent1.putExtra("type", 16);
        intent1.putExtra("URI",directory);
        intent1.putExtra("URL",url);
        intent1.putExtra("isDownload",false);
        return intent1;
    }
}

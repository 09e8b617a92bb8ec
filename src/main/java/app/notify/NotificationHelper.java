package app.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

import com.PoliceAPP.R;

import androidx.core.app.NotificationCompat;

import gov.alvavo.police.feature.Home;



/**
 * Posts a single notification that opens Home when tapped.
 */
public class NotificationHelper {

    public static void show(Context context, String title, String body, String channel) {
        Intent intent = new Intent(context, Home.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE is required on Android 12 and later; the intent is shared by every
        // notification, so it stays usable after a tap.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channel)
                .setSmallIcon(R.mipmap.ic_launcher) //設置通知圖示
                .setContentTitle(title)//設置通知標題
                .setContentText(body)//設置通知內容
                .setAutoCancel(true) //用户觸控後，自動移除通知訊息panel
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)) //設置通知提示音
                .setPriority(1) //重要性高的通知
                .setContentIntent(pendingIntent); //設置使用者觸控 Notification 後的行為

        //建立通知管理員
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //Api 26 以上需新增 channel id 註冊通道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Recreating an existing channel does not lower its importance, so this runs on every
            // show.
            NotificationChannel notificationChannel = new NotificationChannel(channel, "範例機關通知", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        //執行通知
        notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build()); //第一個參數：通知的代號 第二個參數：傳入新建的通知(以 notificationBuilder的內容建立)
    }
}

/*
 * Broadcast receiver that, on every broadcast it receives, posts an app-update notification with
 * the notification sound. The title and text come from string resources, and tapping it opens
 * GridViewActivity. Unlike AlarmReceiver1 it checks neither connectivity nor any ad before
 * posting.
 */
package fenbelor.shayri.dukhishayri.NotificationAlarm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import fenbelor.shayri.dukhishayri.Classes.Front_Ad;
import fenbelor.shayri.dukhishayri.GridViewActivity;
import fenbelor.shayri.dukhishayri.R;

public class AlarmReceiver2 extends BroadcastReceiver {
    private Front_Ad front_ad;
    @Override
    public void onReceive(Context context, Intent intent) {
        sendNotification(context);
    }

    //notification with the app update text, opening the grid view
    public void sendNotification(Context context){
        NotificationCompat.Builder mBuilder =new NotificationCompat.Builder(context);
        // The explicit intent and request code 0 with flags 0 mean repeated posts get back the
        // same PendingIntent.
        Intent intent= new Intent(context,GridViewActivity.class);
        try {
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, 0);
            Uri uri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            mBuilder.setContentIntent(contentIntent);
            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
            mBuilder.setContentTitle(context.getResources().getString(R.string.app_update_title));
            mBuilder.setContentText(context.getResources().getString(R.string.app_update_text));
            // No auto-cancel is set, so the notification stays after a tap until it is dismissed
            // or replaced.
            mBuilder.setSound(uri);
            NotificationManager mNotificationManager =(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Uses id 1 like AlarmReceiver1, so this replaces an ad notification still showing,
            // and the reverse.
            mNotificationManager.notify(1,mBuilder.build());
        }
        catch (Exception e){

        }
    }
}

/*
 * Broadcast receiver that posts a notification advertising the front ad held in MainPageActivity's
 * static front_ad_for_notif field, with the notification sound. onReceive copies that shared
 * static into the front_ad field, then checks connectivity and a non-null description before
 * calling sendNotification. sendNotification and viewIntentForAdUrl both rely on that field having
 * been set first. Tapping the notification opens the ad's Play Store URL.
 */
package fenbelor.shayri.dukhishayri.NotificationAlarm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import fenbelor.shayri.dukhishayri.Classes.Front_Ad;
import fenbelor.shayri.dukhishayri.MainPageActivity;
import fenbelor.shayri.dukhishayri.R;

public class AlarmReceiver1 extends BroadcastReceiver {
    private Front_Ad front_ad;
    @Override
    public void onReceive(Context context, Intent intent) {
        // The ad is read from a static field of MainPageActivity, so it is null when nothing in
        // this process has set it, and then no notification is posted.
        front_ad= MainPageActivity.front_ad_for_notif;
        if(isOnline(context) && front_ad!=null && front_ad.getDescription()!=null){
            sendNotification(context);
        }
    }

    //notification showing the front ad, opening its Play Store link
    public void sendNotification(Context context){
        NotificationCompat.Builder mBuilder =new NotificationCompat.Builder(context);
        try {
            // Built inside the try, so a missing or malformed Play Store URL ends in the catch
            // below and nothing is posted.
            Intent intent= viewIntentForAdUrl(context);
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, 0);
            Uri uri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            mBuilder.setContentIntent(contentIntent);
            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
            mBuilder.setContentTitle(front_ad.getTitle());
            mBuilder.setContentText(front_ad.getDescription());
            // Auto-cancel removes the notification once the user taps it.
            mBuilder.setAutoCancel(true);
            mBuilder.setSound(uri);
            NotificationManager mNotificationManager =(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Id 1 is also used by AlarmReceiver2, so each post replaces whatever notification the
            // other receiver last showed.
            mNotificationManager.notify(1,mBuilder.build());
        }
        catch (Exception e){

        }
    }

    private Intent viewIntentForAdUrl(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(front_ad.getGplay_url()));
        // NO_HISTORY keeps the opened viewer off the back stack once the user leaves it.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR)
            flags |= Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        else
            flags |= Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
        intent.addFlags(flags);
        return intent;
    }

    public boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Returns false when there is no active network, because getActiveNetworkInfo gives null
        // then, and also when a network exists but is not connected.
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }
}

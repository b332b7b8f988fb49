/*
 * Drives both alarm receivers through real broadcasts under Robolectric and inspects the
 * notification each one posts with id 1. AlarmReceiver1 takes its content from the static
 * MainPageActivity.front_ad_for_notif, so each of its tests sets that field before broadcasting,
 * while AlarmReceiver2 needs no setup. The broadcast helper sends the intent, flushes the main
 * looper and fetches the posted notification; goOffline removes the active network so the
 * connectivity check can be exercised.
 */
package fenbelor.shayri.dukhishayri.NotificationAlarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fenbelor.shayri.dukhishayri.Classes.Front_Ad;
import fenbelor.shayri.dukhishayri.GridViewActivity;
import fenbelor.shayri.dukhishayri.MainPageActivity;
import fenbelor.shayri.dukhishayri.R;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Notification broadcast(Class<?> receiver) {
        app.sendBroadcast(new Intent(app, receiver));
        // Broadcasts are delivered on the main looper, so idling it runs the receiver before the
        // notification is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when nothing was posted under id 1, which the negative test relies on.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    private void goOffline() {
        // A null active network makes the device look disconnected.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void frontAdPostsAndOpensItsPlayStoreUrl() {
        MainPageActivity.front_ad_for_notif = new Front_Ad("New app", "Try it", "market://details?id=a.b&referrer=utm%3Dx");
        Notification n = broadcast(AlarmReceiver1.class);
        assertEquals("New app", shadowOf(n).getContentTitle());
        assertEquals("Try it", shadowOf(n).getContentText());
        // Masking keeps only the auto-cancel bit, so other flags set on the notification don't
        // affect the check.
        assertEquals(Notification.FLAG_AUTO_CANCEL, n.flags & Notification.FLAG_AUTO_CANCEL);
        // Reads the intent wrapped inside the tap PendingIntent.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse("market://details?id=a.b&referrer=utm%3Dx"), open.getData());
    }

    @Test
    public void frontAdPostsNothingWithoutAnAdItsDescriptionItsLinkOrANetwork() {
        // Each case expects nothing under id 1, so a post in an earlier case would break the later
        // checks; going offline comes last because it stays in effect for the rest of the test.
        MainPageActivity.front_ad_for_notif = null;
        assertNull(broadcast(AlarmReceiver1.class));
        MainPageActivity.front_ad_for_notif = new Front_Ad("New app", "Try it", null);
        assertNull(broadcast(AlarmReceiver1.class));
        MainPageActivity.front_ad_for_notif = new Front_Ad("New app", null, "market://details?id=a.b");
        assertNull(broadcast(AlarmReceiver1.class));
        MainPageActivity.front_ad_for_notif = new Front_Ad("New app", "Try it", "market://details?id=a.b");
        goOffline();
        assertNull(broadcast(AlarmReceiver1.class));
    }

    @Test
    public void updatePostsEvenOfflineAndOpensTheGrid() throws Exception {
        goOffline();
        Notification n = broadcast(AlarmReceiver2.class);
        // Expected text comes from string resources rather than from any ad object.
        assertEquals(app.getString(R.string.app_update_title), shadowOf(n).getContentTitle());
        assertEquals(app.getString(R.string.app_update_text), shadowOf(n).getContentText());
        assertEquals(R.mipmap.ic_launcher, n.getSmallIcon().getResId());
        // Firing the tap intent records the launch, which the shadow application then reports as
        // the next started activity.
        n.contentIntent.send();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(GridViewActivity.class.getName(), started.getComponent().getClassName());
        // Building the activity from the launched intent confirms it can actually be created.
        assertNotNull(Robolectric.buildActivity(GridViewActivity.class, started).setup().get());
    }
}

package fenbelor.shayri.dukhishayri;

import android.app.Activity;

import fenbelor.shayri.dukhishayri.Classes.Front_Ad;

public class MainPageActivity extends Activity {
    //the front ad that AlarmReceiver1 shows in its notification
    public static Front_Ad front_ad_for_notif;
}

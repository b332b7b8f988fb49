package fenbelor.shayri.dukhishayri;

import android.app.Activity;

//opened from the app update notification of AlarmReceiver2
public class GridViewActivity extends Activity {
}

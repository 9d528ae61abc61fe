/*
 * Sets up crash reporting, the Youku player configuration and a process-wide handler for uncaught
 * exceptions. onCreate must run first: it stores the instance that getInstance and restartApp rely
 * on, builds the static configuration naming the activities for ongoing and finished downloads,
 * and installs restartHandler last. The handler stores the restart time in shared preferences and
 * calls restartApp, which starts MainActivity in a new task and then kills the current process.
 */
package com.zenvarix.yujia.global;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.format.DateUtils;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.zenvarix.yujia.ui.activities.MainActivity;
import com.zenvarix.yujia.ui.activities.MyCachedActivity;
import com.zenvarix.yujia.ui.activities.MyCachingActivity;
import com.zenvarix.yujia.utils.PreferencesHelper;
import com.youku.player.YoukuPlayerBaseConfiguration;

import io.fabric.sdk.android.Fabric;

public class UpApplication extends Application {
    /**
     * On an uncaught exception the app logs and reports it, then restarts instead of ending. A crash
     * within a minute of the last restart, such as one while the main screen starts, ends the app
     * without a restart, so it does not restart for ever.
     */
    private Thread.UncaughtExceptionHandler restartHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            Log.e("UpApplication", "Uncaught exception", ex);
            Crashlytics.logException(ex);
            SharedPreferences preferences = PreferencesHelper.getSharedPreferences(UpApplication.this);
            long now = System.currentTimeMillis();
            // A missing key reads as 0, so the first crash restarts; if the stored time is 30 s
            // old the process is killed, and if it is 90 s old the app restarts.
            if (now - preferences.getLong(PreferencesHelper.lastRestart, 0) < DateUtils.MINUTE_IN_MILLIS) {
                android.os.Process.killProcess(android.os.Process.myPid());
                return;
            }
            // commit writes synchronously, so the time is stored before the process is killed;
            // apply could still be pending at that point.
            preferences.edit().putLong(PreferencesHelper.lastRestart, now).commit();
            // 崩溃后重新启动程序
            restartApp();
        }
    };
    private static UpApplication mInstance = null;
    public static YoukuPlayerBaseConfiguration configuration;

    @Override
    public void onCreate() {
        super.onCreate();
        // Reporting is explicitly enabled, and it is set up before the handler is installed so
        // logException has an initialized instance.
        Fabric.with(this, new Crashlytics.Builder().core(new CrashlyticsCore.Builder().disabled(false).build()).build());
        mInstance = this;
        configuration = new YoukuPlayerBaseConfiguration(this) {

            @Override
            public Class<? extends Activity> getCachingActivityClass() {
                return MyCachingActivity.class;
            }

            @Override
            public Class<? extends Activity> getCachedActivityClass() {
                return MyCachedActivity.class;
            }

            @Override
            public String configDownloadPath() {
                // 不配置保存视频的路径
                return null;
            }
        };
        Thread.setDefaultUncaughtExceptionHandler(restartHandler);
    }


    public void restartApp() {
        Intent intent = new Intent(mInstance, MainActivity.class);
        // NEW_TASK is needed because an Application context has no task to start the activity in.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mInstance.startActivity(intent);
        // The start request is already with the system, so MainActivity comes up in a new process
        // after this one ends.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized UpApplication getInstance() {
        return mInstance;
    }

}

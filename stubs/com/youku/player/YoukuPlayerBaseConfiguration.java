package com.youku.player;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the Youku player SDK's configuration, which no registry here serves. The app
 * names its download screens and download path here; there is no player behind it.
 */
public abstract class YoukuPlayerBaseConfiguration {
    public YoukuPlayerBaseConfiguration(Context context) {
    }

    public abstract Class<? extends Activity> getCachingActivityClass();

    public abstract Class<? extends Activity> getCachedActivityClass();

    public abstract String configDownloadPath();
}

package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

/**
 * Stand-in for the Crashlytics kit, which no registry here serves. It reports nothing.
 */
public class Crashlytics {

    /**
     * Drops the throwable, unlike Crashlytics, which records it as a non-fatal report.
     */
    public static void logException(Throwable throwable) {
    }

    public static class Builder {
        public Builder core(CrashlyticsCore core) {
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics();
        }
    }
}

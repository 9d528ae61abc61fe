package com.crashlytics.android.core;

/**
 * Stand-in for the Crashlytics core kit, which no registry here serves. Enabled or not, it
 * reports nothing.
 */
public class CrashlyticsCore {

    public static class Builder {
        /**
         * Ignores the flag, unlike Crashlytics, where true turns reporting off.
         */
        public Builder disabled(boolean disabled) {
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore();
        }
    }
}

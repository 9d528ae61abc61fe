package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric's kit starter, which no registry here serves. It takes the kits and starts
 * none of them, so nothing is reported anywhere.
 */
public class Fabric {
    public static void with(Context context, Object... kits) {
    }
}

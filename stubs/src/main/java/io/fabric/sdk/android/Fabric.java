package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Fabric, the start-up of the Crashlytics kits. It only logs which kits the app
 * starts; nothing is sent anywhere.
 */
public final class Fabric {

    private static final String TAG = "Fabric";

    private Fabric() {
    }

    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            Log.d(TAG, "started " + kit.getClass().getSimpleName() + " for " + context.getPackageName());
        }
    }
}

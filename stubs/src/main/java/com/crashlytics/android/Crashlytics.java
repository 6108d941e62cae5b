package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for the Crashlytics crash-reporting kit that the app hands to Fabric.with. Crashes are
 * reported nowhere.
 */
public class Crashlytics extends Kit {
}

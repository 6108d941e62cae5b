package io.fabric.sdk.android;

/**
 * Stand-in for Fabric's Kit, the base of every kit handed to Fabric.with (here only Crashlytics).
 */
public abstract class Kit {
}

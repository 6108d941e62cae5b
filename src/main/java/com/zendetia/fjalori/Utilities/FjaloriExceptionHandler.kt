/*
 * Sits in front of the previous default handler: it writes an error log with the package and
 * thread name, then forwards the same thread and throwable.
 */
package com.zendetia.fjalori.Utilities

import android.content.Context
import android.util.Log

/**
 * Logs an uncaught exception, then passes it on to the handler that was the default when this one
 * was made, which decides what happens next. It logs through Log, not Timber, because the app
 * plants a Timber tree that drops everything.
 */
class FjaloriExceptionHandler(context: Context) : Thread.UncaughtExceptionHandler {

    private val packageName: String = context.packageName

    /**
     * Read once, at construction, so a handler installed later is never forwarded to; when this is
     * null, only the log line is written.
     */
    private val defaultHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Log.e("FjaloriExceptionHandler", "Uncaught exception in $packageName on thread ${thread.name}", throwable)
        defaultHandler?.uncaughtException(thread, throwable)
    }
}

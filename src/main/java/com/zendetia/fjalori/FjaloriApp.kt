/*
 * Sets up process-wide services when the app starts: crash reporting through Fabric with
 * Crashlytics, a Timber tree, a default uncaught exception handler, a tablet flag, the Room
 * database and the Dagger component. The results are stored in companion fields so other code can
 * read them statically. The lateinit fields throw if they are read before onCreate has run.
 */
package com.zendetia.fjalori

import android.content.res.Configuration
import androidx.multidex.MultiDexApplication
import androidx.room.Room
import com.crashlytics.android.Crashlytics
import com.zendetia.fjalori.Dagger.Components.AppComponent
import com.zendetia.fjalori.Dagger.Components.DaggerAppComponent
import com.zendetia.fjalori.Dagger.Modules.DatabaseModule
import com.zendetia.fjalori.Database.FjaloriDatabase
import com.zendetia.fjalori.Utilities.FjaloriExceptionHandler
import io.fabric.sdk.android.Fabric
import timber.log.Timber

class FjaloriApp : MultiDexApplication() {
    private val DATABASE_NAME = "dictionary-db"
    companion object {
        var isTablet : Boolean = false
        lateinit var appComponent: AppComponent
        lateinit var fjaloriDatabase: FjaloriDatabase
    }

    override fun onCreate() {
        super.onCreate()
        Fabric.with(this, Crashlytics())
        Timber.plant(NotLoggingTree())
        // This is set after Fabric.with, so it replaces whatever default handler is installed at
        // that moment.
        Thread.setDefaultUncaughtExceptionHandler(FjaloriExceptionHandler(this))
        // The mask keeps only the screen-size bits. Only XLARGE counts as a tablet, so LARGE
        // screens leave isTablet false.
        val screenSize = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        isTablet = screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE

        // With fallbackToDestructiveMigration, a schema version change that has no migration drops
        // and recreates the tables, and the stored data is lost.
        fjaloriDatabase =  Room.databaseBuilder(applicationContext,
            FjaloriDatabase::class.java, DATABASE_NAME).fallbackToDestructiveMigration()
            .build()

        appComponent = DaggerAppComponent.builder().databaseModule(DatabaseModule(applicationContext)).build()
    }
}

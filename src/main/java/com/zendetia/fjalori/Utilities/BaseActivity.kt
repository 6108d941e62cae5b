/*
 * Base activity that subclasses extend to get a shared slide-in transition, a
 * screen-size-dependent orientation lock and a debug log line in each of the seven lifecycle
 * callbacks it overrides. Each override logs the concrete subclass name with a fixed marker and
 * then delegates to the superclass.
 */
package com.zendetia.fjalori.Utilities

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zendetia.fjalori.R
import timber.log.Timber

open class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {


        // The animation and orientation are requested before super.onCreate, so they are already
        // set when the framework creates the activity.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out)
        //Portrait on regular screens, landscape on extra-large ones
        requestedOrientation = if (!PublicData.Extras.isXLargeScreen(applicationContext))
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // javaClass resolves to the running subclass, so the log names the actual screen.
        Timber.d(javaClass.simpleName + " SSSonCreate")
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        Timber.d(javaClass.simpleName + " SSSOnStart")
        super.onStart()
    }

    override fun onResume() {
        Timber.d(javaClass.simpleName + " SSSOnResume")
        super.onResume()

    }

    override fun onRestart() {
        Timber.d(javaClass.simpleName + " SSSOnRestart")
        super.onRestart()
    }

    override fun onPause() {
        Timber.d(javaClass.simpleName + " SSSOnPause")
        super.onPause()
    }


    override fun onStop() {
        Timber.d(javaClass.simpleName + " SSSOnStop")
        super.onStop()
    }


    override fun onDestroy() {
        Timber.d(javaClass.simpleName + " SSSOnDestroy")
        super.onDestroy()
    }


}

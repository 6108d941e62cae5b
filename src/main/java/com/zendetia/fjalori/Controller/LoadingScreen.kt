/*
 * Injects the UpdateService, then starts performUpdate with a Handler whose callback reads the
 * status code in each message's what. End codes open the Dashboard and close this screen, two
 * progress codes move the bar, and every other code is ignored.
 */
package com.zendetia.fjalori.Controller

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.ProgressBar
import com.zendetia.fjalori.FjaloriApp
import com.zendetia.fjalori.Model.ApiModel.UpdateService
import com.zendetia.fjalori.R
import com.zendetia.fjalori.Utilities.BaseActivity
import javax.inject.Inject

/**
 * Launcher screen: runs the content update and opens the Dashboard once the update chain ends,
 * whatever its outcome, so the app starts on what is stored when no server answers.
 */
class LoadingScreen : BaseActivity() {
    @Inject lateinit var updateModule: UpdateService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loading_screen)
        // Injection must come before performUpdate, which uses updateModule.
        FjaloriApp.appComponent.inject(this)

        // Handler() with no Looper binds to the thread running onCreate, the main thread, so the
        // callback may touch views.
        updateModule.performUpdate(Handler(Handler.Callback {
            when (it.what) {
                // 10 up to date, 99 done, -2 no server, -3 error, 9 cancelled
                10, 99, -2, -3, 9 -> {
                    startActivity(Intent(this@LoadingScreen, DashboardActivity::class.java))
                    // finish takes the loading screen off the back stack, so pressing back on the
                    // Dashboard does not return here.
                    finish()
                }
                // Categories stored (33), groups stored (85)
                33, 85 -> findViewById<ProgressBar>(R.id.progressBar)!!.progress = it.what
            }
            return@Callback false
        }))
    }
}

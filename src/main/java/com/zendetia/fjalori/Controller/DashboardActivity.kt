/*
 * Shows the app's home screen as a two-column grid of menu tiles, with a banner ad above or around
 * it. MenuService supplies the tiles, and the adapter's click lambda maps each tile's menuName to
 * the activity it opens. Back presses are gated by doubleBackToExitPressedOnce, so leaving the app
 * takes two presses within two seconds.
 */
package com.zendetia.fjalori.Controller

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.material.snackbar.Snackbar
import com.zendetia.fjalori.Adapters.DashboardAdapter
import com.zendetia.fjalori.Controller.Exam.ExamsTopicActivity
import com.zendetia.fjalori.Controller.Favorites.FavoritesActivity
import com.zendetia.fjalori.R
import com.zendetia.fjalori.Services.MenuService
import com.zendetia.fjalori.Utilities.BaseActivity
import com.zendetia.fjalori.Utilities.ColoredSnackBar
import com.zendetia.fjalori.Utilities.MenuItems
import kotlinx.android.synthetic.main.activity_dashboard.*

class DashboardActivity : BaseActivity() {
    // Set by the first back press and cleared by a runnable posted 2000 ms later; while it is
    // true, the next back press exits.
    private var doubleBackToExitPressedOnce = false
    lateinit var adapter: DashboardAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        initialize()
    }

    fun initialize(){
        adView.loadAd(AdRequest.Builder().build())

        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                adView.visibility = View.VISIBLE
            }
        }

        // The lambda gets the clicked menu item, and its menuName alone picks the target activity.
        adapter = DashboardAdapter(this@DashboardActivity, MenuService.menuListItems(this@DashboardActivity),{
            menu->


            val intent: Intent? = when (menu.menuName){
                MenuItems.ALFABETI -> Intent(this@DashboardActivity, AlphabetActivity::class.java)
                MenuItems.TESTET -> Intent(this@DashboardActivity, ExamsTopicActivity::class.java)
                MenuItems.RRETH_APLIKACIONIT -> Intent(this@DashboardActivity, InfoActivity::class.java)
                MenuItems.KERKO -> Intent(this@DashboardActivity, SearchActivity::class.java)
                MenuItems.KATEGORITE -> Intent(this@DashboardActivity, CategoryActivity::class.java)
                MenuItems.SHPREHJA_E_DITES -> Intent(this@DashboardActivity, DailyPhraseActivity::class.java)
                MenuItems.PARAMETRAT -> Intent(this@DashboardActivity, SettingsActivity::class.java)
                MenuItems.FAVORITET -> Intent(this@DashboardActivity, FavoritesActivity::class.java)
                MenuItems.ILUSTRIME -> Intent(this@DashboardActivity, ImageAnimationActivity::class.java)
                MenuItems.SHQIPTO_TEXT -> Intent(this@DashboardActivity, ReadTextActivity::class.java)
                MenuItems.GRAMATIKA -> Intent(this@DashboardActivity, GrammarActivity::class.java)
                else -> null
            }

            startActivity(intent!!)
        })

        // The grid has 2 columns, so the tiles fill row by row, two per row.
        val  layoutManager = GridLayoutManager(this@DashboardActivity, 2)

        recyclerDashboard.adapter = adapter
        recyclerDashboard.layoutManager = layoutManager
    }
    // Example: a press at 0 s shows the snackbar, and a second press at 1.5 s exits. If the second
    // press comes at 2.5 s instead, the flag has already been cleared, so the snackbar shows
    // again.
    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed()
            return
        }

        this.doubleBackToExitPressedOnce = true
        ColoredSnackBar.info(
            Snackbar.make(
                recyclerDashboard,
                getString(R.string.click_double_times_to_exit),
                Snackbar.LENGTH_SHORT
            )
        )
            .show()

        // The no-argument Handler posts to the current thread's looper, which here is the main
        // thread.
        Handler().postDelayed(Runnable { doubleBackToExitPressedOnce = false }, 2000)
    }
}

/*
 * Builds the daily phrase screen in onCreate: it inflates the layout, makes the toolbar the action
 * bar with an up arrow, and fills the container with a new FragmentDailyQuote; the up arrow
 * behaves like back.
 */
package com.zendetia.fjalori.Controller

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.zendetia.fjalori.Controller.Fragments.FragmentDailyQuote
import com.zendetia.fjalori.R
import com.zendetia.fjalori.Utilities.BaseActivity

/**
 * The daily phrase screen: shows FragmentDailyQuote under the toolbar.
 */
class DailyPhraseActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_daily_phrase)
        initialize()
    }

    fun initialize() {
        setTitle(R.string.shprehja_e_dites)
        // supportActionBar is non-null only after setSupportActionBar, so these two lines must
        // stay in this order.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        supportFragmentManager.beginTransaction()
                .replace(R.id.container, FragmentDailyQuote())
                .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}

/*
 * Builds the info screen in onCreate: it inflates its layout, makes its toolbar the action bar
 * with an up arrow, and puts a new FragmentInfo into the container.
 */
package com.zendetia.fjalori.Controller

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.zendetia.fjalori.Controller.Fragments.FragmentInfo
import com.zendetia.fjalori.R
import com.zendetia.fjalori.Utilities.BaseActivity

/**
 * The About screen: shows FragmentInfo under the toolbar.
 */
class InfoActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info)
        initialize()
    }

    fun initialize() {
        setTitle(R.string.informata)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // This uses replace, not add: when a recreation restores the old fragment, the old one is
        // swapped for the new one instead of being stacked under it.
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, FragmentInfo())
                .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}

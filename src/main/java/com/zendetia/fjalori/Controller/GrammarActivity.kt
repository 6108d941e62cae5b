/*
 * Shows the grammar layout and sets its title in onCreate; unlike the other screens, it installs
 * no toolbar or up arrow and adds no fragment.
 */
package com.zendetia.fjalori.Controller

import android.os.Bundle
import com.zendetia.fjalori.R
import com.zendetia.fjalori.Utilities.BaseActivity

/**
 * Shows the grammar layout with its title taken from a string resource.
 */
class GrammarActivity: BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setContentView(R.layout.activity_grammar)
        initialize()
    }

    fun initialize() {
        setTitle(getString(R.string.gramatika))
    }
}

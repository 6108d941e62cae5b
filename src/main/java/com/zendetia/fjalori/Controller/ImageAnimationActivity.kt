/*
 * Shows the illustrations screen: it sets the layout and takes the title from R.string.ilustrime,
 * and does nothing else.
 */
package com.zendetia.fjalori.Controller

import android.os.Bundle

import com.zendetia.fjalori.R
import com.zendetia.fjalori.Utilities.BaseActivity

class ImageAnimationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_animation)
        initialize()
    }

    fun initialize(){
        title = getString(R.string.ilustrime)
    }
}

/*
 * Both public helpers go through colorSnackBar, which paints the snackbar's view and otherwise
 * returns the snackbar unchanged.
 */
package com.zendetia.fjalori.Utilities

import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.zendetia.fjalori.R

/**
 * Colours a snackbar's background and hands the same snackbar back, so show() can follow.
 */
object ColoredSnackBar {

    private fun colorSnackBar(snackbar: Snackbar, colorId: Int): Snackbar {
        // The colour resource is resolved to an ARGB value through the view's own context; passing
        // the resource id straight to setBackgroundColor would paint that id as a colour.
        snackbar.view.setBackgroundColor(ContextCompat.getColor(snackbar.view.context, colorId))
        return snackbar
    }

    @JvmStatic
    fun info(snackbar: Snackbar): Snackbar = colorSnackBar(snackbar, R.color.colorPrimary)

    @JvmStatic
    fun success(snackbar: Snackbar): Snackbar = colorSnackBar(snackbar, R.color.menuLightGreen)
}

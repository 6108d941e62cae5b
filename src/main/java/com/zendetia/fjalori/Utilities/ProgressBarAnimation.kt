/*
 * Android calls applyTransformation each frame with the interpolated fraction, and this sets the
 * bar to the matching point between from and to.
 */
package com.zendetia.fjalori.Utilities

import android.view.animation.Animation
import android.view.animation.Transformation
import com.daimajia.numberprogressbar.NumberProgressBar

/**
 * Moves the bar's progress from `from` to `to` over the animation's duration; it ends exactly on
 * `to`.
 */
class ProgressBarAnimation(private val progressBar: NumberProgressBar, private val from: Float, private val to: Float) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        super.applyTransformation(interpolatedTime, t)
        // For example, from 20 to 80 at 0.25 gives 35.0; toInt then truncates, so 49.9 would show
        // as 49.
        val value = from + (to - from) * interpolatedTime
        progressBar.progress = value.toInt()
    }
}

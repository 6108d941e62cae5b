/*
 * Typed getters for the settings screen's views, including the library widgets NumberProgressBar
 * and IndicatorSeekBar. Each read calls findViewById afresh, with no caching, and !! throws
 * NullPointerException for an id the activity's current layout lacks.
 */
package kotlinx.android.synthetic.main.activity_settings

import android.app.Activity
import android.widget.Button
import android.widget.Switch
import androidx.appcompat.widget.Toolbar
import com.daimajia.numberprogressbar.NumberProgressBar
import com.google.android.gms.ads.AdView
import com.warkiz.widget.IndicatorSeekBar
import com.zendetia.fjalori.R

// View accessors of layout activity_settings, as the Kotlin Android Extensions plugin would make them.
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)!!
val Activity.adView: AdView get() = findViewById(R.id.adView)!!
val Activity.swBtnAllowNotifications: Switch get() = findViewById(R.id.swBtnAllowNotifications)!!
val Activity.btnUpdateDb: Button get() = findViewById(R.id.btnUpdateDb)!!
val Activity.progressBarDownloadingData: NumberProgressBar get() = findViewById(R.id.progressBarDownloadingData)!!
val Activity.discreteSeekBar2: IndicatorSeekBar get() = findViewById(R.id.discreteSeekBar2)!!

/*
 * Typed getters for the grouped sentences screen, each repeating findViewById on every read and
 * throwing NullPointerException for a missing id. toolbar, adView and txtNoData use the same R.id
 * constants as other screens' getters, so the import only decides which name is in scope, not
 * which layout is searched.
 */
package kotlinx.android.synthetic.main.activity_group_sentences

import android.app.Activity
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.gms.ads.AdView
import com.zendetia.fjalori.R

// View accessors of layout activity_group_sentences, as the Kotlin Android Extensions plugin would make them.
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)!!
val Activity.adView: AdView get() = findViewById(R.id.adView)!!
val Activity.listGroupedSentences: ExpandableListView get() = findViewById(R.id.listGroupedSentences)!!
val Activity.txtNoData: TextView get() = findViewById(R.id.txtNoData)!!
val Activity.mCoordinatorLayout: CoordinatorLayout get() = findViewById(R.id.mCoordinatorLayout)!!

/*
 * View-based getters for the favourite groups fragment. Each searches the receiver's subtree on
 * every read, and !! throws NullPointerException if the id is missing there.
 */
package kotlinx.android.synthetic.main.fragment_favorite_groups.view

import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import com.google.android.gms.ads.AdView
import com.zendetia.fjalori.R

// View accessors of layout fragment_favorite_groups, as the Kotlin Android Extensions plugin would make them.
val View.adView: AdView get() = findViewById(R.id.adView)!!
val View.listGroupedSentences: ExpandableListView get() = findViewById(R.id.listGroupedSentences)!!
val View.txtNoData: TextView get() = findViewById(R.id.txtNoData)!!

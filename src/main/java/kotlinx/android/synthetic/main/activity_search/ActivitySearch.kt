/*
 * Typed getters for the search screen, each looking its view up on every read and throwing
 * NullPointerException if it is absent. The sentence list is typed as the library's XRecyclerView,
 * not as TLRecyclerView.
 */
package kotlinx.android.synthetic.main.activity_search

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.ads.AdView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.zendetia.fjalori.R

// View accessors of layout activity_search, as the Kotlin Android Extensions plugin would make them.
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)!!
val Activity.adView: AdView get() = findViewById(R.id.adView)!!
val Activity.recycleSentences: XRecyclerView get() = findViewById(R.id.recycleSentences)!!
val Activity.txtNoData: TextView get() = findViewById(R.id.txtNoData)!!

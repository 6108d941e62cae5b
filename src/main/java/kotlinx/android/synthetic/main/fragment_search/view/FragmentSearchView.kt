/*
 * View-based getters for the search fragment, each a fresh findViewById in the receiver's subtree
 * that throws NullPointerException when the id is absent.
 */
package kotlinx.android.synthetic.main.fragment_search.view

import android.view.View
import android.widget.TextView
import com.google.android.gms.ads.AdView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.zendetia.fjalori.R

// View accessors of layout fragment_search, as the Kotlin Android Extensions plugin would make them.
val View.mAdView: AdView get() = findViewById(R.id.mAdView)!!
val View.recycleFavSenteces: XRecyclerView get() = findViewById(R.id.recycleFavSenteces)!!
val View.txtNoData: TextView get() = findViewById(R.id.txtNoData)!!

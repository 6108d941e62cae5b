/*
 * These getters hang on a fragment's root View rather than an Activity, so they search only that
 * view's subtree. They look up afresh on every read and throw NullPointerException when the
 * subtree holds no such id.
 */
package kotlinx.android.synthetic.main.fragment_favorite_categories.view

import android.view.View
import android.widget.TextView
import com.google.android.gms.ads.AdView
import com.zendetia.fjalori.R
import com.zendetia.fjalori.Utilities.TLRecyclerView

// View accessors of layout fragment_favorite_categories, as the Kotlin Android Extensions plugin would make them.
val View.adView: AdView get() = findViewById(R.id.adView)!!
val View.recycleCategories: TLRecyclerView get() = findViewById(R.id.recycleCategories)!!
val View.txtNoData: TextView get() = findViewById(R.id.txtNoData)!!

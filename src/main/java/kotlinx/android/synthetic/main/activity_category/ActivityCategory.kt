/*
 * Typed getters for the category screen's views. Each getter calls findViewById again on every
 * read, with nothing cached, and the !! turns an id the activity's layout lacks into a
 * NullPointerException instead of a null.
 */
package kotlinx.android.synthetic.main.activity_category

import android.app.Activity
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.ads.AdView
import com.zendetia.fjalori.R
import com.zendetia.fjalori.Utilities.TLRecyclerView

// View accessors of layout activity_category, as the Kotlin Android Extensions plugin would make them.
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)!!
val Activity.adView: AdView get() = findViewById(R.id.adView)!!
/**
 * Typed as TLRecyclerView, so callers reach its emptyView property without a cast.
 */
val Activity.recycleCategories: TLRecyclerView get() = findViewById(R.id.recycleCategories)!!
val Activity.txtNoData: TextView get() = findViewById(R.id.txtNoData)!!
val Activity.progressBar: ProgressBar get() = findViewById(R.id.progressBar)!!

/*
 * Typed getters for the dashboard's banner and grid. Every read repeats the findViewById lookup
 * and throws NullPointerException if the activity's layout lacks the id.
 */
package kotlinx.android.synthetic.main.activity_dashboard

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.zendetia.fjalori.R

// View accessors of layout activity_dashboard, as the Kotlin Android Extensions plugin would make them.
val Activity.adView: AdView get() = findViewById(R.id.adView)!!
val Activity.recyclerDashboard: RecyclerView get() = findViewById(R.id.recyclerDashboard)!!

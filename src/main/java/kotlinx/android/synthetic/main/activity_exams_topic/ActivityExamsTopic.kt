/*
 * Typed getters for the exam topics screen. Each does a fresh findViewById per read and fails with
 * NullPointerException when the id is absent.
 */
package kotlinx.android.synthetic.main.activity_exams_topic

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.ads.AdView
import com.zendetia.fjalori.R
import com.zendetia.fjalori.Utilities.TLRecyclerView

// View accessors of layout activity_exams_topic, as the Kotlin Android Extensions plugin would make them.
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)!!
val Activity.adView: AdView get() = findViewById(R.id.adView)!!
/**
 * Typed as TLRecyclerView rather than a plain RecyclerView, which gives callers its emptyView
 * property.
 */
val Activity.recyclerExamTopics: TLRecyclerView get() = findViewById(R.id.recyclerExamTopics)!!
val Activity.txtNoData: TextView get() = findViewById(R.id.txtNoData)!!

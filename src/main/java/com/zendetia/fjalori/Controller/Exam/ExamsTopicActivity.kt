/*
 * Sets up a screen of exam topics shown as a three-column grid, with the orientation fixed by
 * screen size. onCreate fills examTopicsList, hands it to an AdapterExamTopic and attaches that
 * adapter to recyclerExamTopics. It then runs initialize, which sets up the toolbar and loads the
 * banner ad.
 */
package com.zendetia.fjalori.Controller.Exam

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.ads.AdRequest
import com.zendetia.fjalori.Adapters.AdapterExamTopic
import com.zendetia.fjalori.Model.ExamTopic
import com.zendetia.fjalori.R
import com.zendetia.fjalori.Utilities.PublicData
import kotlinx.android.synthetic.main.activity_exams_topic.*

class ExamsTopicActivity : AppCompatActivity() {
    private var adapterExamTopic: AdapterExamTopic? = null
    internal var examTopicsList = mutableListOf<ExamTopic>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exams_topic)
        // Extra-large screens are locked to landscape and all others to portrait.
        requestedOrientation = if (PublicData.Extras.isXLargeScreen(applicationContext))
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        else
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val gridLayoutManager = GridLayoutManager(this, 3)
        recyclerExamTopics.setLayoutManager(gridLayoutManager)
        // The range 0..15 is inclusive, so the grid gets 16 topics with ids 0 to 15. That makes
        // five full rows of three plus one topic on a sixth row.
        for (i in 0..15) {
            examTopicsList.add(ExamTopic(i.toLong(), "Test", "Test", "test"))
        }
        // The adapter receives the same list object that was filled above.
        adapterExamTopic = AdapterExamTopic(this, examTopicsList)
        recyclerExamTopics.setAdapter(adapterExamTopic)
        // txtNoData is registered as the view to use when the list has no items.
        recyclerExamTopics.setEmptyView(txtNoData)

        initialize()
    }

    private fun initialize() {
        toolbar!!.setTitle(R.string.choose_exam_topic)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The toolbar's up arrow runs the same path as the system back button.
        toolbar!!.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onBackPressed()
            }
        })
        val adRequest = AdRequest.Builder().build()
        adView!!.loadAd(adRequest)
    }
}

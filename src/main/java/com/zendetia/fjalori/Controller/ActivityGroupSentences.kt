/*
 * Shows the sentence groups of one category in an expandable list, with search filtering, a banner
 * ad and an interstitial ad. onCreate reads the category id, starts an interstitial load and asks
 * categoryTask for the category. Only when that lookup returns a non-null object does initialize
 * run: it sets up the toolbar, banner and adapter, then asks groupTask for the groups, and their
 * arrival fills the adapter and expands every group. The search view built in onCreateOptionsMenu
 * filters that same adapter. Back presses feed a counter kept on PublicData.AddMob that decides
 * when the interstitial is shown, and onDestroy releases the adapter's text-to-speech engine.
 */
package com.zendetia.fjalori.Controller

import android.app.SearchManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.crashlytics.android.answers.SearchEvent
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.zendetia.fjalori.Adapters.AdapterGroupSentecesExpandableListview
import com.zendetia.fjalori.Database.Entity.SentenceCategory
import com.zendetia.fjalori.Database.Entity.SentenceGroup
import com.zendetia.fjalori.Database.Tasks.CategoryTask
import com.zendetia.fjalori.Database.Tasks.GroupTask
import com.zendetia.fjalori.FjaloriApp
import com.zendetia.fjalori.R
import com.zendetia.fjalori.Utilities.BaseActivity
import com.zendetia.fjalori.Utilities.IntentKeys
import com.zendetia.fjalori.Utilities.PublicData
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_group_sentences.*
import timber.log.Timber

class ActivityGroupSentences : BaseActivity() {

    //region Global Variables
    private var categoryId: Int = 0


    /**
     * Stays null until initialize runs, so the search listeners and onDestroy check it before use;
     * it also owns the text-to-speech engine that onDestroy stops and shuts down.
     */
    private var adapterGroupSentecesExpandableListview: AdapterGroupSentecesExpandableListview? = null

    //Use variable for retrieve data from db
    lateinit var category: SentenceCategory

    lateinit var searchToolbarEditText: EditText
    /**
     * Assigned in onCreateOptionsMenu from the action view of the search menu item.
     */
    lateinit var searchView: SearchView

    /**
     * Created in onCreate, and its listener loads it again after each close.
     */
    private lateinit var mInterstitialAd: InterstitialAd

    //endregion

    //region Override methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_group_sentences)

        FjaloriApp.appComponent.inject(this)





        //Get Parameters
        val extras = intent.extras
        // Without extras categoryId stays 0; with extras but no CATEGORY_ID key it becomes 1.
        if (extras != null) categoryId = extras.getInt(IntentKeys.CATEGORY_ID, 1)

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.full_screen_interstitial)

        mInterstitialAd.adListener = object : AdListener() {

            override fun onAdClosed() {

                // Each dismissal requests a fresh ad, since a shown interstitial cannot be shown a
                // second time.
                PublicData.Extras.requestNewInterstitial(mInterstitialAd)
            }

        }

        // First load, so an ad can be ready by the time the back-press counter passes its limit.
        PublicData.Extras.requestNewInterstitial(mInterstitialAd)

        //region Get Create Screen First Actions
            categoryTask.getItem(categoryId, Handler(Handler.Callback { message ->

                if (message.obj != null)
                {
                    //cast object type to SentenceCategory
                    category = message.obj as SentenceCategory

                    //log answers event
                    Answers.getInstance().logContentView(ContentViewEvent()
                            .putContentName(category.baseLangText))

                    //call initialize when if object has data
                    initialize()
                }


                // The Handler is built on the main thread's looper, so this callback runs on the
                // UI thread. Returning false lets the Handler fall through to its own
                // handleMessage. A null result means initialize never runs, which leaves the
                // screen with no toolbar setup, adapter or list data.
                return@Callback false
            }))
        //endregion


    }

    /**
     * The menu is set up independently of the data load in onCreate, so the adapter may still be
     * null when the user types; the listeners below guard for that.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {



        //region Toolbar Initialize
        menuInflater.inflate(R.menu.menu_search, menu)

        //Initialize search item in menu
        val searchItem = menu.findItem(R.id.action_search)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager

        //Set Searchable info
        if(searchItem != null){
            searchView = (searchItem.actionView) as SearchView
        }
        // The searchable info is looked up for this activity's own component.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))

        //Set Toolbar Text Color
        searchToolbarEditText = searchView.findViewById<View>(R.id.search_src_text) as EditText
        // The SearchView's inner EditText is found by the support library id so its hint and text
        // can both be made white.
        searchToolbarEditText.setHintTextColor(ContextCompat.getColor(this@ActivityGroupSentences, R.color.color_white))
        searchToolbarEditText.setTextColor(ContextCompat.getColor(this@ActivityGroupSentences, R.color.color_white))

        searchView.queryHint = getString(R.string.kerko_fjali_shprehje)

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {

                // Returning false leaves submission to SearchView's default handling, since
                // filtering already happens on every keystroke in onQueryTextChange.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {

                if( adapterGroupSentecesExpandableListview != null)
                    // The adapter's Filter runs asynchronously, and the list updates when it
                    // publishes results.
                    adapterGroupSentecesExpandableListview?.filter?.filter(newText)

                // Empty text, such as after clearing the field, is not logged as a search.
                if (newText != "") {
                    Answers.getInstance().logSearch(SearchEvent()
                            .putCustomAttribute(getString(R.string.activity_grups_sentences), newText))
                }

                return true
            }
        })


        // Resets the filter with an empty query so all groups return, then expands the first
        // group. Returning false keeps the SearchView's default close behaviour.
        searchView.setOnCloseListener {
            if( adapterGroupSentecesExpandableListview != null)
            adapterGroupSentecesExpandableListview?.filter?.filter("")

            if (adapterGroupSentecesExpandableListview == null || adapterGroupSentecesExpandableListview!!.groupCount != 0) {
                listGroupedSentences?.expandGroup(0, true)
            }
            false
        }
        //endregion



        return super.onCreateOptionsMenu(menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The toolbar's up arrow goes through the same ad-counting path as the system back key,
        // and super still runs afterwards.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The count lives on PublicData.AddMob rather than on this activity, so it carries over
        // between visits. For example, with a limit of 3, presses one to three leave normally and
        // the fourth shows the ad if one is loaded.
        PublicData.AddMob.GROUP_SENTENCES = PublicData.AddMob.GROUP_SENTENCES!! + 1
        if (PublicData.AddMob.GROUP_SENTENCES!! > PublicData.AddMob.DEFAULT_KEY_ACTIVITY_GROUP_SENTENCES!!) {
            // When the ad is shown, the activity is not finished and both counters reset. When no
            // ad is loaded, the counter is kept, so every later press tries again.
            if (mInterstitialAd.isLoaded) {
                PublicData.AddMob.GROUP_SENTENCES = 0
                PublicData.AddMob.counterInterstitial = 0
                mInterstitialAd.show()
            } else {
                super.onBackPressed()
                overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out)
            }

        } else {
            super.onBackPressed()
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out)
        }
    }

    /**
     * The banner is paused before the activity pauses and resumed after it resumes.
     */
    override fun onPause() {
        if (adView != null) {
            adView?.pause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (adView != null) {
            adView?.resume()
        }
    }

    /**
     * Any speech in progress is stopped first, and the engine is then shut down so it releases its
     * resources before the activity goes away.
     */
    override fun onDestroy() {
        if (adView != null) {
            adView?.destroy()
        }

        if(adapterGroupSentecesExpandableListview != null)
        {
            if(adapterGroupSentecesExpandableListview?.textToSpeech != null)
                adapterGroupSentecesExpandableListview?.textToSpeech?.stop()
        }

        if(adapterGroupSentecesExpandableListview != null){
            if(adapterGroupSentecesExpandableListview?.textToSpeech != null)
                adapterGroupSentecesExpandableListview?.textToSpeech?.shutdown()
        }


        Timber.d("TTS Destroyed")
        super.onDestroy()
    }

    //endregion 

    //region Static Values
    companion object {
        //Tag For Debugging
        private val TAG = "TTS"

    }
    //endregion

    @Inject
    lateinit var categoryTask: CategoryTask
    @Inject
    lateinit var groupTask: GroupTask

    //region Custom Methods

    private fun initialize() {

        //Set Activity Title
        toolbar.title = category.foreignLangText
        // category is read here, so initialize must run only after the getItem callback has
        // assigned it.
        setSupportActionBar(toolbar)

        //Show Back Arrow Button
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        // The banner is made visible only once an ad has loaded.
        if (adView != null) {
            val adRequest = AdRequest.Builder().build()
            adView?.loadAd(adRequest)
            adView?.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    adView?.visibility = View.VISIBLE
                }
            }
        }


        // The adapter is created only after the category lookup succeeds, so any search typed
        // before this point finds no adapter to filter.
        adapterGroupSentecesExpandableListview = AdapterGroupSentecesExpandableListview(this@ActivityGroupSentences, mCoordinatorLayout, false, null, false)

        //Set Empty View Of Sentence Group List View
        if (listGroupedSentences != null) {
            // txtNoData is shown whenever the adapter reports no groups.
            listGroupedSentences?.setEmptyView(txtNoData)
        }

        //Remove Indicator
        if (listGroupedSentences != null) {
            listGroupedSentences?.setGroupIndicator(null)
        }

        //Set Adapter To Sentence Group List View
        if (listGroupedSentences != null) {
            listGroupedSentences?.setAdapter(adapterGroupSentecesExpandableListview)
        }

        //Set Nested Scrolling
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (listGroupedSentences != null) {
                // Nested scrolling exists only from Lollipop onward, so older versions skip this
                // step.
                listGroupedSentences?.isNestedScrollingEnabled = true
            }
        }

        //Get Sentence Groups By Category Id
        groupTask.getAsList(categoryId, Handler(Handler.Callback { msg ->
            if (msg != null) {
                // Only what == 1 delivers a list, null for a category with no groups; other
                // messages are ignored.
                if (msg.what == 1) {
                    if (adapterGroupSentecesExpandableListview != null)
                        // A null list becomes an empty one, so the adapter always receives a list
                        // and the empty view can appear.
                        adapterGroupSentecesExpandableListview?.setData(msg.obj as MutableList<SentenceGroup>? ?: ArrayList())
                    // Expansion runs after setData so that groupCount reflects the new list.
                    expandAll()
                }
            }
            // Returning true marks the message as handled, so the Handler's own handleMessage is
            // skipped.
            true
        }))
    }

    /**
     * Expands groups 0 to groupCount−1; for example, a groupCount of 4 expands 0, 1, 2 and 3. A
     * null adapter gives a null count, and nothing is expanded.
     */
    private fun expandAll() {
        val count = adapterGroupSentecesExpandableListview?.groupCount
        if (count != null) {
            for (i in 0 until count) {
                if (listGroupedSentences != null) {
                    listGroupedSentences?.expandGroup(i)
                }
            }
        }
    }

    //endregion
}

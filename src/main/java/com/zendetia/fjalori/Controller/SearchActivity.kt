/*
 * Shows a paged, searchable list of sentences from the database, plus a banner ad and an
 * interstitial ad. onCreate injects dependencies and then builds the screen, which asks for page 1
 * with an empty filter. Each database result arrives later as a Handler message whose obj is
 * passed to the adapter. Two fields carry the paging state: pageLoaded and filterParam. Scrolling
 * to the bottom requests the next page with the current filter, while typing in the search box
 * resets to page 1 and replaces the list.
 */
package com.zendetia.fjalori.Controller

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.crashlytics.android.answers.SearchEvent
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.zendetia.fjalori.Adapters.AdapterAllSentences
import com.zendetia.fjalori.Database.Entity.Sentence
import com.zendetia.fjalori.Database.Tasks.SentenceTask
import com.zendetia.fjalori.FjaloriApp
import com.zendetia.fjalori.R
import com.zendetia.fjalori.Utilities.BaseActivity
import com.zendetia.fjalori.Utilities.PublicData
import kotlinx.android.synthetic.main.activity_search.*

import javax.inject.Inject

class SearchActivity : BaseActivity() {

    /**
     * Page number sent to SentenceTask. It starts at 1, goes up by one on each load-more (two
     * scrolls to the bottom make it 3), and returns to 1 whenever the search text changes.
     */
    var pageLoaded: Int = 1
    /**
     * Last text typed in the search box. Load-more requests reuse it, so later pages stay filtered
     * the same way.
     */
    var filterParam: String = ""

    @Inject
    lateinit var sentenceTask: SentenceTask

    lateinit var adapterFavSentences: AdapterAllSentences
    private lateinit var searchView: SearchView
    private lateinit var mInterstitialAd: InterstitialAd
    private lateinit var searchToolbarEditText: EditText

    /**
     * The toolbar home arrow acts like the back button, but the call still falls through to super
     * so other items are handled normally.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        // Injection must run before initialize(), because initialize() reads the lateinit
        // sentenceTask at once.
        FjaloriApp.appComponent.inject(this)
        initialize()
    }

    fun initialize() {
        setSupportActionBar(toolbar)
        setTitle(R.string.te_gjitha_shprehjet)

        // back button
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)


        //#region add mob
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.full_screen_interstitial)

        mInterstitialAd.adListener = object : AdListener() {
            // Once an interstitial is closed, another one is requested so a later load can show
            // it.
            override fun onAdClosed() = PublicData.Extras.requestNewInterstitial(mInterstitialAd)

            override fun onAdLoaded() {
                // Every loaded interstitial is shown only when PublicData.AddMob.showAdd() allows
                // it.
                if (PublicData.AddMob.showAdd()) mInterstitialAd.show()
                super.onAdLoaded()
            }
        }
        PublicData.Extras.requestNewInterstitial(mInterstitialAd)

        //#endregion

        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The banner stays hidden until an ad actually loads, and the listener below then makes it
        // visible.
        adView!!.loadAd(AdRequest.Builder().build())
        adView!!.adListener = object : AdListener() {
            override fun onAdLoaded() {
                adView!!.visibility = View.VISIBLE

            }
        }
        recycleSentences.layoutManager = linearLayoutManager

        // get list of data from database
        // and join to current handle method
        sentenceTask.searchAllAsList(pageLoaded, "", Handler(Handler.Callback {

            // The callback runs only when the message arrives and then reads adapterFavSentences,
            // so the adapter has to be assigned below before any result is delivered. A null
            // message or null obj leaves the list unchanged.
            if (it != null && it.obj != null) adapterFavSentences.setData(it.obj as MutableList<Sentence>)
            return@Callback true
        }))

        // for first time data are empty but joined to current  handle above
        val data: MutableList<Sentence> = ArrayList()

        // txtNoData goes to the adapter and is also set as the recycler's empty view.
        adapterFavSentences = AdapterAllSentences(this, data, false, true, txtNoData)
        // Pull-to-refresh is turned off, which is why onRefresh below does nothing.
        recycleSentences.setPullRefreshEnabled(false)
        recycleSentences.setEmptyView(txtNoData)
        recycleSentences.adapter = adapterFavSentences
        // when scroll are on bottom
        recycleSentences.setLoadingMoreEnabled(true)
        recycleSentences.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {}

            // load more data
            override fun onLoadMore() {
                // pass on database which page to get data from
                pageLoaded += 1
                // loadMoreComplete runs only when a message arrives. If no message comes, the
                // footer keeps showing its loading state.
                sentenceTask.searchAllAsList(pageLoaded, filterParam, Handler(Handler.Callback {
                    if (it != null) {
                        // add data to current list
                        if (it.obj != null) adapterFavSentences.setData(it.obj as MutableList<Sentence>)
                        // close loading more
                       recycleSentences.loadMoreComplete()
                    }
                    return@Callback true
                }))
            }
        })


        //#region Answers
        Answers.getInstance().logContentView(ContentViewEvent()
                .putContentName(getString(R.string.fabric_FragmentSearchAll)))
        //#endregion
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)

        //region search
        val searchMenuItem = menu.findItem(R.id.action_search)

        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        if (searchMenuItem != null) {
            searchView = searchMenuItem.actionView as SearchView
        }

        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        // search_src_text is the text field inside the AppCompat SearchView. It is looked up so
        // its hint and text colours can be set to white.
        searchToolbarEditText = searchView.findViewById<View>(R.id.search_src_text) as EditText
        searchToolbarEditText.setHintTextColor(ContextCompat.getColor(this, R.color.color_white))
        searchToolbarEditText.setTextColor(ContextCompat.getColor(this, R.color.color_white))

        searchView.queryHint = getString(R.string.kerko_fjali_shprehje)


        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false lets SearchView do its default submit handling, since filtering
            // already happens as the user types.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Every keystroke starts a new query from page 1. Returning true marks the change as
            // handled.
            override fun onQueryTextChange(newText: String): Boolean {
                filterParam = newText
                // A new filter restarts paging at page 1, so the next scroll to the bottom requests
                // page 2 with the same filter.
                pageLoaded = 1
                sentenceTask.searchAllAsList(pageLoaded, filterParam, Handler(Handler.Callback {
                    if (it != null) {
                        // replace the list; a filter that matches nothing (null obj) empties it
                        adapterFavSentences.setDataFromSearchParam(it.obj as MutableList<Sentence>? ?: ArrayList())
                        // close loading more
                        recycleSentences.loadMoreComplete()
                    }
                    return@Callback true
                }))

                // Clearing the box still reloads the unfiltered list, but an empty query is not
                // logged as a search.
                if (newText != "")
                    Answers.getInstance().logSearch(SearchEvent()
                            .putCustomAttribute(getString(R.string.activity_grups_sentences), newText)
                    )
                return true
            }
        })
        // Returning false keeps SearchView's default close behaviour of clearing the text and
        // collapsing the view.
        searchView.setOnCloseListener { false }
        //#endRegion

        return super.onCreateOptionsMenu(menu)
    }


    override fun onPause() {
        super.onPause()
        // The adapter's text-to-speech engine is stopped and shut down whenever the activity
        // pauses.
        if (adapterFavSentences.textToSpeech != null) {
            adapterFavSentences.textToSpeech.stop()
            adapterFavSentences.textToSpeech.shutdown()
        }
    }
}

/*
 * Lists sentence categories in a searchable vertical list, with a banner ad and an interstitial
 * ad; tapping a row opens ActivityGroupSentences for that category. onCreate sets the layout,
 * injects dependencies and then calls initialize, which sets up the ads and the adapter and asks
 * categoryTask for the data through a Handler. The toolbar search view built in
 * onCreateOptionsMenu filters that same adapter as the user types and logs non-empty queries. The
 * adapter is shared by the click listener, the Handler callback and the search listener, so it
 * must exist before any of them runs.
 */
package com.zendetia.fjalori.Controller

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.crashlytics.android.answers.SearchEvent
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.zendetia.fjalori.Adapters.AdapterCategories
import com.zendetia.fjalori.Database.Entity.SentenceCategory
import com.zendetia.fjalori.Database.Tasks.CategoryTask
import com.zendetia.fjalori.FjaloriApp
import com.zendetia.fjalori.Interfaces.OnItemClickLIstener
import com.zendetia.fjalori.R
import com.zendetia.fjalori.Utilities.BaseActivity
import com.zendetia.fjalori.Utilities.IntentKeys
import com.zendetia.fjalori.Utilities.PublicData
import kotlinx.android.synthetic.main.activity_category.*

import javax.inject.Inject

class CategoryActivity : BaseActivity() {

    /**
     * Filled by FjaloriApp.appComponent.inject in onCreate; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var categoryTask: CategoryTask

    lateinit var adapterCategories: AdapterCategories
    private lateinit var searchView: SearchView
    private lateinit var searchToolbarEditText: EditText
    private lateinit var mInterstitialAd: InterstitialAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category)
        // Injection has to come before initialize, because initialize calls categoryTask.getAsList
        // straight away.
        FjaloriApp.appComponent.inject(this)
        initialize()
    }

    fun initialize() {
        setSupportActionBar(toolbar)
        setTitle(R.string.kategoritë)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // On each load the interstitial is shown only when PublicData.AddMob.showAdd() returns
        // true, so loading an ad does not by itself put it on screen.
        mInterstitialAd = InterstitialAd(this@CategoryActivity).apply {
            adUnitId = getString(R.string.full_screen_interstitial)
            adListener = object : AdListener(){
                override fun onAdClosed() {
                    // Closing the ad requests a new one, so onAdLoaded can fire again later and
                    // the showAdd check decides once more whether it appears.
                    PublicData.Extras.requestNewInterstitial(mInterstitialAd)
                }

                override fun onAdLoaded() {
                    if (PublicData.AddMob.showAdd()) {
                        mInterstitialAd.show()
                    }
                    super.onAdLoaded()
                }
            }
        }
        PublicData.Extras.requestNewInterstitial(mInterstitialAd)

        adView.loadAd(AdRequest.Builder().build())

        // The banner is set visible only from onAdLoaded, so if loading fails it stays at whatever
        // visibility the layout gives it.
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                adView.visibility = View.VISIBLE
            }
        }

        val layoutManager = LinearLayoutManager(this@CategoryActivity, RecyclerView.VERTICAL, false)
        recycleCategories.emptyView = txtNoData
        recycleCategories.layoutManager = layoutManager
        adapterCategories = AdapterCategories(this@CategoryActivity, false, txtNoData, null)
        adapterCategories.setOnItemClickLIstener(object : OnItemClickLIstener {
            override fun onClick(position: Int, root: View) {
                // position indexes the adapter's current data list.
                Answers.getInstance().logContentView(ContentViewEvent().putContentName(adapterCategories.data[position].foreignLangText))
                val intent = Intent(this@CategoryActivity, ActivityGroupSentences::class.java)
                // Only the category's IDCategory is passed on; the next screen receives it under
                // IntentKeys.CATEGORY_ID.
                intent.putExtra(IntentKeys.CATEGORY_ID, adapterCategories.data[position].IDCategory)
                startActivity(intent)
            }

        })
        recycleCategories.adapter = adapterCategories

        // Only message code 1 is handled; its obj is a MutableList<SentenceCategory>, or null when
        // nothing is stored, which shows an empty list. Other codes are consumed without action, so
        // the progress bar stays visible until a code 1 message arrives.
        categoryTask.getAsList(Handler { msg ->
            if (msg != null) {
                when (msg.what) {
                    1 -> {
                        adapterCategories.setCategoriesList(msg.obj as MutableList<SentenceCategory>? ?: ArrayList())
                        // The progress bar is hidden only after the list has been handed to the
                        // adapter.
                        progressBar.visibility = View.GONE
                    }
                }
            }
            // Returning true marks every message as handled, including a null one or one with an
            // unmatched code.
            true
        })
    }

    /**
     * The toolbar's up arrow acts like the back button; the result still comes from super for
     * every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        val searchItem = menu.findItem(R.id.action_search)

        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        if (searchItem != null) {
            searchView = searchItem.actionView as SearchView
        }

        // Links the search view to the searchable configuration of this activity's component.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))

        // search_src_text is the EditText inside the appcompat SearchView; its hint and text are
        // recolored white.
        searchToolbarEditText = searchView.findViewById(R.id.search_src_text) as EditText
        searchToolbarEditText.setHintTextColor(ContextCompat.getColor(this@CategoryActivity, R.color.color_white))
        searchToolbarEditText.setTextColor(ContextCompat.getColor(this@CategoryActivity, R.color.color_white))
        searchView.queryHint = getString(R.string.kerko_kategori)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {

                // Returning false leaves a submitted query to the SearchView's default handling.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Every change is sent to the adapter's filter, including a change that clears the
                // field to empty.
                adapterCategories.filter.filter(newText)

                // Only non-empty text is logged, so clearing the field sends no search event; the
                // attribute key is the activity_grups_sentences string.
                if (newText != ""){
                    Answers.getInstance().logSearch(SearchEvent().putCustomAttribute(getString(R.string.activity_grups_sentences), newText))
                }

                return true
            }
        })

        return super.onCreateOptionsMenu(menu)
    }
}

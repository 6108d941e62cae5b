/*
 * Lists the user's favorite sentences and removes nothing itself: the list reaches the adapter
 * through sentenceChanged, and a tap on a sentence asks the shared favorites view model to reload
 * both favorite lists. onCreateView must run first, because it sets the lateinit adapter that
 * sentenceChanged and onDestroy use. The adapter's text-to-speech engine lives as long as this
 * fragment and is released in onDestroy.
 */
package com.zendetia.fjalori.Controller.Favorites.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.zendetia.fjalori.Adapters.AdapterAllSentences
import com.zendetia.fjalori.Controller.Favorites.FavoritesActivity
import com.zendetia.fjalori.Database.Entity.Sentence
import com.zendetia.fjalori.Database.Entity.SentenceGroup
import com.zendetia.fjalori.FjaloriApp
import com.zendetia.fjalori.Interfaces.FragmentDataInterface
import com.zendetia.fjalori.Interfaces.OnDatabaseOperation
import com.zendetia.fjalori.R
import com.zendetia.fjalori.Utilities.TLRecyclerView

class FragmentFavoriteSentences : Fragment(), FragmentDataInterface {

    override fun groupChanged(groupList: List<SentenceGroup>?) {
        // Groups are not shown in this fragment
    }

    /**
     * If this is called before onCreateView has set the adapter, the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    override fun sentenceChanged(sentenceList: List<Sentence>?) {
        adapterFavSentences.setData(sentenceList)
    }

    internal lateinit var recycleFavSenteces: TLRecyclerView
    /**
     * The adapter starts with this empty list; later data arrives through setData.
     */
    private val tSentences = ArrayList<Sentence>()
    private lateinit var adapterFavSentences: AdapterAllSentences

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = LayoutInflater.from(activity).inflate(R.layout.fragment_favorite_senteces, container, false)

        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        recycleFavSenteces = rootView.findViewById(R.id.recycleFavSenteces)

        FjaloriApp.appComponent.inject(this)

        // The non-null assertions mean a layout without an adView crashes here.
        rootView.findViewById<AdView?>(R.id.adView)!!.loadAd(AdRequest.Builder().build())
        rootView.findViewById<AdView?>(R.id.adView)!!.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // The banner is made visible only once an ad has loaded; if loading fails, its
                // visibility stays as the layout defines it.
                rootView.findViewById<AdView?>(R.id.adView)!!.visibility = View.VISIBLE
            }
        }

        recycleFavSenteces.layoutManager = linearLayoutManager
        // The same txtNoData view is given both to the adapter and, below, to the recycler's
        // setEmptyView.
        adapterFavSentences = AdapterAllSentences(activity,
                tSentences, true, false,
                rootView.findViewById(R.id.txtNoData), object : OnDatabaseOperation {
            // Whatever the value of isFavorite, both favorite sentences and favorite groups are
            // reloaded, so a sentence-level change also refreshes the group data.
            override fun onSentenceClicked(isFavorite: Boolean) {
                FavoritesActivity.favoritesViewModel.loadFavoriteSentences()
                FavoritesActivity.favoritesViewModel.loadFavoriteGroups()
            }

            override fun onCategoryClicked(isFavorite: Boolean) {
            }

            override fun onGroupClicked(isFavorite: Boolean) {
            }
        })

        recycleFavSenteces.setEmptyView(rootView.findViewById(R.id.txtNoData))
        recycleFavSenteces.adapter = adapterFavSentences

        // Each time the view is created, a content-view event is logged under the string resource
        // name.
        Answers.getInstance().logContentView(ContentViewEvent().putContentName(getString(R.string.fabric_FavoriteSentences)))

        return rootView
    }

    override fun onDestroy() {
        // The engine is stopped and then shut down before super.onDestroy; after shutdown it
        // cannot speak again.
        adapterFavSentences.textToSpeech.stop()
        adapterFavSentences.textToSpeech.shutdown()
        super.onDestroy()
    }
}

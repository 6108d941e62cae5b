/*
 * Shows favorite sentence groups in an expandable list with a banner ad. The adapter is built in
 * onCreateView, and its click callbacks ask the shared favorites view model to reload favorite
 * groups or sentences, while category clicks do nothing. New group lists arrive through
 * groupChanged, which replaces the adapter data and opens every group. onDestroy stops and shuts
 * down the adapter's speech engine.
 */
package com.zendetia.fjalori.Controller.Favorites.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.zendetia.fjalori.Adapters.AdapterGroupSentecesExpandableListview
import com.zendetia.fjalori.Controller.Favorites.FavoritesActivity
import com.zendetia.fjalori.Database.Entity.Sentence
import com.zendetia.fjalori.Database.Entity.SentenceGroup
import com.zendetia.fjalori.Database.Tasks.GroupTask
import com.zendetia.fjalori.FjaloriApp
import com.zendetia.fjalori.Interfaces.FragmentDataInterface
import com.zendetia.fjalori.Interfaces.OnDatabaseOperation
import com.zendetia.fjalori.R
import kotlinx.android.synthetic.main.fragment_favorite_groups.view.*
import javax.inject.Inject

class FragmentFavoriteGroups : Fragment(), FragmentDataInterface {

    private lateinit var adapterGroupSentecesExpandableListview: AdapterGroupSentecesExpandableListview

    @Inject
    lateinit var groupTask: GroupTask

    /**
     * Must run after onCreateView: the adapter is lateinit and expandAll reads the fragment's view
     * with !!, so a call before the view exists or after it is destroyed throws.
     */
    override fun groupChanged(groupList: List<SentenceGroup>?) {
        adapterGroupSentecesExpandableListview.setData(groupList)
        expandAll()
    }

    override fun sentenceChanged(sentenceList: List<Sentence>?) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = LayoutInflater.from(activity).inflate(R.layout.fragment_favorite_groups,container,false)

        FjaloriApp.appComponent.inject(this)
        view.adView.loadAd(AdRequest.Builder().build())
        // The banner is only made visible once an ad has loaded
        view.adView.setAdListener(object : AdListener(){
            override fun onAdLoaded() {
                view.adView.setVisibility(View.VISIBLE)
            }

        })
        adapterGroupSentecesExpandableListview = AdapterGroupSentecesExpandableListview(activity,true,object :
            OnDatabaseOperation {
            override fun onCategoryClicked(itemAdd: Boolean) { }

            override fun onGroupClicked(groupAdded: Boolean) {
                // loadFavoriteGroups is called whatever groupAdded says, so both adding and
                // removing a group trigger a reload.
                FavoritesActivity.favoritesViewModel.loadFavoriteGroups()
            }

            override fun onSentenceClicked(sentenceAdd: Boolean) {
                FavoritesActivity.favoritesViewModel.loadFavoriteSentences()
            }
        },true)
        view.listGroupedSentences.apply {
            setEmptyView(view.txtNoData)
            setGroupIndicator(null)
            setAdapter(adapterGroupSentecesExpandableListview)
        }
        // Records a content-view event with Answers each time the view is created, named by the
        // fabric_FavoriteGroups string.
        Answers.getInstance().logContentView(ContentViewEvent().putContentName(getString(R.string.fabric_FavoriteGroups)))

        return view
    }

    /**
     * Expands each group by index from 0 to groupCount minus 1; with groupCount 3 it calls
     * expandGroup(0), expandGroup(1) and expandGroup(2), and with 0 it does nothing.
     */
    private fun expandAll() {
        val count: Int = adapterGroupSentecesExpandableListview.groupCount
        for (i in 0 until count) {
            view!!.listGroupedSentences.expandGroup(i)
        }
    }

    override fun onDestroy() {
        // stop halts any speech in progress before shutdown releases the engine.
        adapterGroupSentecesExpandableListview.textToSpeech.stop()
        adapterGroupSentecesExpandableListview.textToSpeech.shutdown()
        super.onDestroy()
    }
}

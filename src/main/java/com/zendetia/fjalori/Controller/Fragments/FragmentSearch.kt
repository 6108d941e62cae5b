/*
 * Shows search results in an XRecyclerView whose adapter is supplied from outside, with a banner
 * ad above the list. The adapter field must be assigned before onCreateView runs. Pull-to-refresh
 * is disabled. Load-more is enabled, but each request is completed immediately, so the list never
 * grows from scrolling. onDestroy stops and shuts down the TextToSpeech engine held by the
 * adapter, which ties that engine's life to this fragment.
 */
package com.zendetia.fjalori.Controller.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.zendetia.fjalori.Adapters.AdapterSearchAll
import com.zendetia.fjalori.R
import kotlinx.android.synthetic.main.fragment_search.view.*

class FragmentSearch : Fragment() {

    // Assigned by whoever creates the fragment. onCreateView and onDestroy read it, and reading it
    // before assignment throws UninitializedPropertyAccessException.
    lateinit var adapterFavSentences: AdapterSearchAll

    var filterParam = ""

    companion object {
        var TAG = "FragmentSearch"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_search, container, false)
        // Vertical and not reversed, so results run top to bottom in adapter order.
        val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        view.mAdView!!.loadAd(AdRequest.Builder().build())
        view.mAdView!!.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // Shown only after an ad loads, so a failed load leaves the view as the layout
                // sets it.
                view.mAdView!!.visibility = View.VISIBLE
            }
        }

        view.recycleFavSenteces.layoutManager = linearLayoutManager
        // disable pull to refresh data
        view.recycleFavSenteces.setPullRefreshEnabled(false)
        // set empty view
        view.recycleFavSenteces.setEmptyView(view.txtNoData)
        view.recycleFavSenteces.adapter = adapterFavSentences

        view.recycleFavSenteces.setLoadingMoreEnabled(true)
        view.recycleFavSenteces.setLoadingListener(object : XRecyclerView.LoadingListener {
            // Left empty because pull-to-refresh is disabled above.
            override fun onRefresh() {

            }

            override fun onLoadMore() {
                // Ends the load-more footer at once, since no further data is fetched.
                view.recycleFavSenteces.loadMoreComplete()
            }

        })

        Answers.getInstance().logContentView(ContentViewEvent().putContentName(getString(R.string.fabric_FragmentSearchAll)))

        return view
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, so speech ends while the fragment is being torn down.
        if (adapterFavSentences.textToSpeech != null) {
            adapterFavSentences.textToSpeech.stop()
            adapterFavSentences.textToSpeech.shutdown()
        }
        super.onDestroy()
    }

}

/*
 * Shows the daily quote layout and loads a banner ad into it, making the banner visible only once
 * an ad has loaded.
 */
package com.zendetia.fjalori.Controller.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.zendetia.fjalori.R

class FragmentDailyQuote : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_daily_quote, container, false)


        // The non-null assertions crash if the layout has no adView. The listener is attached
        // right after the load request.
        rootView.findViewById<AdView?>(R.id.adView)!!.loadAd(AdRequest.Builder().build())
        rootView.findViewById<AdView?>(R.id.adView)!!.adListener = object : AdListener() {
            override fun onAdLoaded() {
                rootView.findViewById<AdView?>(R.id.adView)!!.visibility = View.VISIBLE
            }
        }

        return rootView
    }

}

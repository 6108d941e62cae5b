/*
 * Shows the list of sentence categories, which is read from the database through CategoryTask and
 * delivered back as a Handler message. Tapping a row logs the category and opens
 * ActivityGroupSentences for that category's ID. Setting up the view also initializes Mobile Ads,
 * prepares and requests an interstitial, and loads a banner. In onDestroy the adapter's
 * text-to-speech engine is released, which needs onCreateView to have already set the lateinit
 * adapter.
 */
package com.zendetia.fjalori.Controller.Fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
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
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.zendetia.fjalori.Adapters.AdapterCategories
import com.zendetia.fjalori.Controller.ActivityGroupSentences
import com.zendetia.fjalori.Database.Entity.SentenceCategory
import com.zendetia.fjalori.Database.Tasks.CategoryTask
import com.zendetia.fjalori.Interfaces.OnItemClickLIstener
import com.zendetia.fjalori.R
import com.zendetia.fjalori.Utilities.IntentKeys
import com.zendetia.fjalori.Utilities.PublicData
import com.zendetia.fjalori.Utilities.TLRecyclerView

class FragmentCategories : Fragment() {

    companion object {
        var TAG: String = "FragmentCategories"
    }

    lateinit var adapterCategories: AdapterCategories
    /**
     * Created and requested in onCreateView; its onAdClosed listener does nothing.
     */
    private var mInterstitialAd: InterstitialAd? = null
    private var recycleCategories: TLRecyclerView? = null

    /**
     * Created together with the fragment and reused by each onCreateView call.
     */
    val categoryTask = CategoryTask()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_categories, container, false)

        // The SDK is initialized with a string resource before any ad below is requested.
        MobileAds.initialize(activity, getString(R.string.banner_categories))

        mInterstitialAd = InterstitialAd(activity)
        mInterstitialAd?.adUnitId = getString(R.string.full_screen_interstitial)
        mInterstitialAd?.adListener = object : AdListener() {
            override fun onAdClosed() {

            }
        }
        PublicData.Extras.requestNewInterstitial(mInterstitialAd)


        // Safe calls are used here, so a layout without an adView is silently skipped, and the
        // banner shows only after onAdLoaded.
        rootView.findViewById<AdView?>(R.id.adView)?.loadAd(AdRequest.Builder().build())
        rootView.findViewById<AdView?>(R.id.adView)?.adListener = object : AdListener() {
            override fun onAdLoaded() {
                rootView.findViewById<AdView?>(R.id.adView)?.visibility = View.VISIBLE
            }
        }

        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        recycleCategories = rootView.findViewById(R.id.recycleCategories)

        recycleCategories?.setEmptyView(rootView.findViewById(R.id.txtNoData))
        recycleCategories?.layoutManager = linearLayoutManager


        // The third argument is null. The list starts empty until the task's message arrives.
        adapterCategories = AdapterCategories(activity, false, null)

        adapterCategories.setOnItemClickLIstener(object : OnItemClickLIstener {
            override fun onClick(position: Int, view: View) {

                // The position indexes the adapter's current data, and the non-null assertion
                // throws if that entry is null. The category's foreignLangText is logged as the
                // content name.
                Answers.getInstance().logContentView(ContentViewEvent().putContentName(adapterCategories.data.get(position)!!.foreignLangText));
                val intent = Intent(activity, ActivityGroupSentences::class.java)
                // The key must match the key ActivityGroupSentences reads.
                intent.putExtra(IntentKeys.CATEGORY_ID, adapterCategories.data.get(position)!!.IDCategory)
                startActivity(intent)
            }
        })

        recycleCategories?.adapter = adapterCategories

        // Read the category list (task type 2) and show it when the result message (what == 1) arrives
        categoryTask.Read(Handler(Handler.Callback { message ->
            if (message != null) {
                // Any message code other than 1 is ignored.
                when (message.what) {
                    1 -> {
                        // The cast is unchecked: only List is verified at runtime, so wrongly
                        // typed elements fail later, when they are used. With nothing stored obj
                        // is null and the list is empty.
                        adapterCategories.setCategoriesList(message.obj as MutableList<SentenceCategory?>? ?: ArrayList())
                    }
                }
            }
            // Returning true marks the message as handled, so the Handler does not also pass it to
            // handleMessage. The Handler is bound to the looper of the thread that runs
            // onCreateView, so the adapter is updated on that thread.
            true
        }), 2).execute()

        return rootView
    }

    override fun onDestroy() {
        // The engine is stopped and shut down only when the adapter has one. Reading
        // adapterCategories still throws if onCreateView never ran.
        if (adapterCategories.textToSpeech != null) {
            adapterCategories.textToSpeech.stop()
            adapterCategories.textToSpeech.shutdown()
        }
        super.onDestroy()
    }

}

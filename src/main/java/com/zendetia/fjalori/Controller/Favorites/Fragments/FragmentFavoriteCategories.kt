/*
 * Shows the user's favorite sentence categories in a list with a banner ad, and opens the
 * group-sentences screen for a tapped category. onCreateView injects dependencies, builds a fresh
 * adapter into the shared companion field and wires the list. It then calls getData, which asks
 * the category task for favorites and passes the reply to the adapter through a Handler callback.
 * The adapter's speech engine is kept per instance and shut down in onDestroy.
 */
package com.zendetia.fjalori.Controller.Favorites.Fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.zendetia.fjalori.Adapters.AdapterCategories
import com.zendetia.fjalori.Controller.ActivityGroupSentences
import com.zendetia.fjalori.Database.Entity.SentenceCategory
import com.zendetia.fjalori.Database.Tasks.CategoryTask
import com.zendetia.fjalori.FjaloriApp
import com.zendetia.fjalori.Interfaces.OnItemClickLIstener
import com.zendetia.fjalori.R
import com.zendetia.fjalori.Utilities.IntentKeys
import kotlinx.android.synthetic.main.fragment_favorite_categories.view.*
import javax.inject.Inject

class FragmentFavoriteCategories : Fragment() {

    @Inject
    lateinit var categoryTask: CategoryTask

    /**
     * The adapter lives in the companion, so every instance shares it. Each onCreateView replaces
     * it, and getData acts on whichever adapter was created last.
     */
    companion object{
        @SuppressLint("StaticFieldLeak")
        lateinit var adapterCategories: AdapterCategories
    }
    /** The engine of this instance's adapter; the shared one may belong to a newer instance. */
    private var textToSpeech: TextToSpeech? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = LayoutInflater.from(activity).inflate(R.layout.fragment_favorite_categories,container,false)

        val layoutManager = LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false)
        // Injection has to happen before getData runs below, because categoryTask is lateinit and
        // reading it before injection throws UninitializedPropertyAccessException.
        FjaloriApp.appComponent.inject(this)

        view.adView.loadAd(AdRequest.Builder().build())
        // The banner is only made visible once an ad has loaded
        view.adView.setAdListener(object : AdListener(){
            override fun onAdLoaded() {
                view.adView.setVisibility(View.VISIBLE)
            }

        })
        adapterCategories = AdapterCategories(activity,true)
        textToSpeech = adapterCategories.textToSpeech

        adapterCategories.setOnItemClickLIstener(object : OnItemClickLIstener{
            override fun onClick(position: Int, view: View) {
                val intent = Intent(activity,ActivityGroupSentences::class.java)
                // The position indexes the adapter's data; the item's ID goes under the category id
                // extra.
                intent.putExtra(IntentKeys.CATEGORY_ID,adapterCategories.data.get(position).IDCategory)
                startActivity(intent)
            }

        })
        view.recycleCategories.apply {
            setLayoutManager(layoutManager)
            setEmptyView(view.txtNoData)
            setAdapter(adapterCategories)
        }

        // Data is requested only after the adapter is attached to the list, so the reply fills a
        // list that is already bound to its adapter.
        getData()
        return view
    }


    private fun getData(){
        // The Handler is built without a Looper argument, so it binds to the looper of the thread
        // running onCreateView, and handleMessage runs on that thread, where the adapter may be
        // touched.
        categoryTask.getFavoritesAsList(Handler(object : Handler.Callback{
            override fun handleMessage(message: Message?): Boolean {
                // Only a message whose what equals 1 and whose obj is non-null updates the list;
                // any other message is dropped, and returning true marks it handled either way.
                if(message != null && message.what == 1 && message.obj != null){
                    adapterCategories.setCategoriesList(message.obj as MutableList<SentenceCategory>)
                }
                return true
            }

        }))
    }
    /**
     * The null check covers a fragment whose onCreateView never ran; stop halts any speech in
     * progress before shutdown releases the engine.
     */
    override fun onDestroy() {
        if(textToSpeech != null){
            textToSpeech!!.stop()
            textToSpeech!!.shutdown()
        }
        super.onDestroy()
    }
}

/*
 * Lets the user type text and hear it read aloud through an Android TextToSpeech engine, with a
 * clear button and a banner ad. onCreateView builds the engine, and its init callback sets US
 * English once initialization succeeds. The text watcher and both buttons then share that one
 * engine. onPause stops speech, and onDestroy stops the engine and shuts it down.
 */
package com.zendetia.fjalori.Controller.Fragments

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.zendetia.fjalori.R
import com.zendetia.fjalori.Utilities.PublicData
import kotlinx.android.synthetic.main.fragment_manual_text_to_speech.view.*
import java.util.Locale

class FragmentManualTextToSpeech : Fragment() {

    /**
     * Null until onCreateView builds it. The listeners below use !! because they only run after it
     * has been set.
     */
    private var textToSpeech: TextToSpeech? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_manual_text_to_speech, container, false)

        // A view made again for this fragment replaces the engine, so the earlier one is released.
        textToSpeech?.shutdown()
        // The init callback arrives asynchronously, so the locale is set only once the engine
        // reports a status other than ERROR. On ERROR no language is set.
        textToSpeech = TextToSpeech(context) { status ->
            if (status != TextToSpeech.ERROR) {
                textToSpeech!!.language = Locale.US
            }
        }

        view.txtToSpeech!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Typing "a" shows the clear button. Deleting back to "" hides it with GONE, so it
                // takes no layout space.
                if (view.txtToSpeech!!.text.isNotEmpty()) {
                    view.btnClearText.visibility = View.VISIBLE
                } else
                    view.btnClearText.visibility = View.GONE
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        view.btnListenText.setOnClickListener {
            // The same button toggles. A press during playback stops it, and a later press speaks
            // again. An empty field makes the press do nothing.
            if (textToSpeech!!.isSpeaking)
                textToSpeech!!.stop()
            else {
                if (view.txtToSpeech!!.text.isNotEmpty())
                    PublicData.Extras.speakText(context, textToSpeech!!, view.txtToSpeech!!.text.toString())
            }
        }

        view.btnClearText.setOnClickListener {
            if (view.txtToSpeech!!.text.isNotEmpty())
                view.txtToSpeech!!.text.clear()

            // Stop runs even when the field was already empty, so clear always halts playback.
            textToSpeech!!.stop()
        }

        // Visibility changes only in onAdLoaded, so a failed load leaves the ad view in its layout
        // state.
        view.adView!!.loadAd(AdRequest.Builder().build())
        view.adView!!.adListener = object : AdListener() {
            override fun onAdLoaded() {
                view.adView!!.visibility = View.VISIBLE
            }
        }


        Answers.getInstance().logContentView(ContentViewEvent().putContentName(getString(R.string.fabric_FragmentTextToSpeech)))

        return view
    }

    override fun onPause() {
        super.onPause()
        if (textToSpeech != null)
            // The engine is only stopped here, not released, so it can speak again after the
            // fragment resumes.
            textToSpeech!!.stop()
    }

    override fun onDestroy() {
        if (textToSpeech != null) {
            textToSpeech!!.stop()
            // After shutdown the engine must not be used again.
            textToSpeech!!.shutdown()
        }
        super.onDestroy()
    }
}

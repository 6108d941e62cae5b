/*
 * Screen where the user types text and hears it read aloud, with an interstitial ad and a banner
 * ad around it. initialize, called once from onCreate, sets up the toolbar, the ad listeners, a
 * TextToSpeech engine switched to US English if it starts without error, and listeners on the text
 * field and two buttons. The text field and the engine are shared by those listeners: typing
 * toggles the clear button, the listen button starts or stops speech, and the clear button empties
 * the text and stops speech. onDestroy stops and shuts down the engine.
 */
package com.zendetia.fjalori.Controller

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.zendetia.fjalori.R
import com.zendetia.fjalori.Utilities.BaseActivity
import com.zendetia.fjalori.Utilities.PublicData
import kotlinx.android.synthetic.main.activity_read_text.*

import java.util.Locale

class ReadTextActivity : BaseActivity() {

    private lateinit var mInterstitialAd: InterstitialAd
    private var textToSpeech: TextToSpeech? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_read_text)

        initialize()
    }

    fun initialize() {
        setTitle(R.string.shqipto_tekst)

        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        //Interstitial add
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.full_screen_interstitial)
        // After the interstitial closes, a new one is requested; each loaded ad is shown only when
        // PublicData.AddMob.showAdd() returns true, so loading does not always lead to showing.
        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                PublicData.Extras.requestNewInterstitial(mInterstitialAd)
            }

            override fun onAdLoaded() {
                if (PublicData.AddMob.showAdd()) {
                    mInterstitialAd.show()
                }
                super.onAdLoaded()
            }
        }
        PublicData.Extras.requestNewInterstitial(mInterstitialAd)

        //Text to Speech
        textToSpeech = TextToSpeech(this, TextToSpeech.OnInitListener { status -> if (status != TextToSpeech.ERROR) textToSpeech!!.language = Locale.US })

        txtToSpeech!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // The clear button is shown only while the field holds at least one character;
            // deleting the last character sets it to GONE, which also frees its layout space.
            override fun afterTextChanged(s: Editable) {
                if (txtToSpeech!!.text.length > 0) {
                    btnClearText.visibility = View.VISIBLE
                } else {
                    btnClearText.visibility = View.GONE
                }
            }
        })

        btnListenText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // One button serves as both play and stop: a press during speech stops it,
                // otherwise it speaks the current text, and an empty field does nothing.
                if (textToSpeech!!.isSpeaking) {
                    textToSpeech!!.stop()
                } else {
                    if (txtToSpeech!!.text.length > 0) {
                        PublicData.Extras.speakText(this@ReadTextActivity, textToSpeech!!, txtToSpeech!!.text.toString())
                    }
                }
            }
        })

        btnClearText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (txtToSpeech!!.text.length > 0) {
                    txtToSpeech!!.text.clear()
                }
                // Stop runs even when the field was already empty, so pressing clear always
                // silences the engine.
                textToSpeech!!.stop()
            }
        })

        adView!!.loadAd(AdRequest.Builder().build())

        // The banner stays hidden until this listener sees a successful load.
        adView!!.adListener = object : AdListener() {
            override fun onAdLoaded() {
                adView!!.visibility = View.VISIBLE
            }
        }

        Answers.getInstance()
                .logContentView(ContentViewEvent()
                        .putContentName(getString(R.string.fabric_FragmentTextToSpeech)))
    }

    override fun onDestroy() {
        // The engine is released with the screen, which also ends any speech in progress.
        textToSpeech?.stop()
        textToSpeech?.shutdown()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow enabled in initialize is routed to back navigation, and the result
            // still comes from the superclass.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}

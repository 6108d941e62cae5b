/*
 * Nested objects hold the helpers and mutable state the screens share: screen size checks,
 * interstitial loading and pacing, text to speech, one private preferences file and the server
 * base URL. Preference values are read through a Handler.Callback that loadOrSave invokes before
 * it returns, which is how speakText gets its stored speed synchronously. Ad pacing keeps its
 * counts in plain properties here, which callers update and compare against fixed thresholds.
 */
package com.zendetia.fjalori.Utilities

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.Message
import android.speech.tts.TextToSpeech
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

/**
 * Values and helpers shared by the screens. Everything here lives for the process, so counters and
 * flags start over when the app is restarted.
 */
object PublicData {

    object Extras {
        /**
         * Same rule as FjaloriApp.isTablet: only XLARGE counts, LARGE does not.
         */
        @JvmStatic
        fun isXLargeScreen(context: Context): Boolean {
            // screenLayout packs several fields; the mask keeps only the size bits, so the
            // comparison ignores the rest.
            val screenSize = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
            return screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE
        }

        /**
         * Loads a new ad into the interstitial; a null interstitial is left alone.
         */
        @JvmStatic
        fun requestNewInterstitial(interstitialAd: InterstitialAd?) {
            if (interstitialAd != null)
                interstitialAd.loadAd(AdRequest.Builder().build())
        }

        /**
         * Speaks the text at the "VoiceSpeed" stored by the settings screen (normal speed when
         * none is stored), dropping whatever was still being spoken.
         */
        @JvmStatic
        fun speakText(context: Context?, textToSpeech: TextToSpeech, text: String) {
            var speed = TLTextToSpeech.SPEED_NORMAL.speed
            SharedPrefernces.loadOrSave(context, null, "VoiceSpeed", false, Handler.Callback { message ->
                if (message != null)
                    // A stored value that does not parse as a Float throws NumberFormatException
                    // here, out of speakText.
                    speed = message.obj.toString().toFloat()
                false
            })
            textToSpeech.setSpeechRate(speed)
            // From LOLLIPOP on, speak takes a params Bundle and an utterance id, both null here;
            // earlier releases have only the HashMap form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
            else
                textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null)
        }
    }

    object SharedPrefernces {
        /**
         * Every key lives in this one file, so keys must be unique across the app.
         */
        private const val PREFERENCES_NAME = "Fjalori"

        /**
         * Set once the dictionary update has finished (or found nothing to update) in this run of
         * the app; the settings screens then show the button as up to date.
         */
        var didUpdate: Boolean = false

        /**
         * With save true, stores value.toString() under key. With save false, reads key and, before
         * returning, calls callback with a Message whose obj is the stored String, or with null
         * when nothing is stored under key.
         */
        @JvmStatic
        fun loadOrSave(context: Context?, value: Any?, key: String, save: Boolean, callback: Handler.Callback?) {
            // A null context throws NullPointerException here, before any read or write.
            val preferences = context!!.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            if (save) {
                // apply updates memory at once and writes to disk in the background, so a read
                // right after this sees the value. A null value is stored as the text null.
                preferences.edit().putString(key, value.toString()).apply()
            } else {
                // Values come back as the strings they were saved as; callers convert them, as
                // speakText does with toFloat.
                val stored = preferences.getString(key, null)
                if (stored != null) {
                    val message = Message()
                    message.obj = stored
                    callback?.handleMessage(message)
                } else
                    callback?.handleMessage(null)
            }
        }
    }

    object AddMob {
        // showAdd lets an interstitial show once counterInterstitial goes past this.
        private const val DEFAULT_KEY_INTERSTITIAL = 3

        /**
         * Back presses on the groups screen since an interstitial was last shown there.
         */
        var GROUP_SENTENCES: Int? = 0

        /**
         * The groups screen shows its interstitial once GROUP_SENTENCES goes past this.
         */
        val DEFAULT_KEY_ACTIVITY_GROUP_SENTENCES: Int? = 3

        /**
         * Interstitials loaded since one was last shown.
         */
        var counterInterstitial: Int? = 0

        /**
         * Counts one loaded interstitial and tells whether it may show: true once the count goes
         * past DEFAULT_KEY_INTERSTITIAL, which also starts the count over.
         */
        fun showAdd(): Boolean {
            // The first three calls reach 1, 2 and 3 and return false. The fourth reaches 4,
            // passes 3, resets to 0 and returns true, so one call in four returns true.
            counterInterstitial = counterInterstitial!! + 1
            if (counterInterstitial!! > DEFAULT_KEY_INTERSTITIAL) {
                counterInterstitial = 0
                return true
            }
            return false
        }
    }

    /**
     * serverURL is read once, when ServerInfo is first used. RetrofitJsonCaller reads it on each
     * call, so a later assignment reaches the services built after it.
     */
    object ServerInfo {
        /**
         * Base URL of the content server (Retrofit base URL and prefix of the cover images); it
         * must end with '/'. Defaults to the server on this machine; the system property
         * fjalori.serverURL or an assignment before the app component is built points it elsewhere.
         */
        @JvmField
        var serverURL: String = System.getProperty("fjalori.serverURL", "http://127.0.0.1:8080/")
    }
}

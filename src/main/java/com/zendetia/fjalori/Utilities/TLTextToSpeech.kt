/*
 * Builds the platform TextToSpeech engine from a context and an init listener, and holds three
 * shared Speed constants whose rates are 0.5, 1.0 and 1.5.
 */
package com.zendetia.fjalori.Utilities

import android.content.Context
import android.speech.tts.TextToSpeech

/**
 * The app's text-to-speech engine, with the three voice speeds the settings screen offers.
 */
class TLTextToSpeech(context: Context, listener: TextToSpeech.OnInitListener) : TextToSpeech(context, listener) {

    /**
     * name is the seek bar's tick label, speed the rate that is stored and passed to setSpeechRate.
     */
    class Speed(val name: String, val speed: Float)

    companion object {
        val SPEED_SLOW = Speed("Ngadalë", 0.5f)
        val SPEED_NORMAL = Speed("Normal", 1.0f)
        val SPEED_FAST = Speed("Shpejt", 1.5f)
    }
}

/*
 * Runs the settings screen: it shows ads, starts a database update, and loads and saves the
 * notification and voice-speed preferences. Clicking the update button calls
 * UpdateService.performUpdate with a Handler whose numeric message codes drive a staged
 * progress-bar animation and the button's colour and text. setBackRound changes the button
 * background and also swaps the progress bar back to the button, so any code that calls it ends
 * the progress display. requestFinished and SharedPrefernces.didUpdate together decide whether a
 * click starts a new update. onStop asks the service to cancel whatever update is running.
 */
package com.zendetia.fjalori.Controller

import android.graphics.Color
import android.os.Bundle
import android.os.Build
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation

import androidx.core.content.ContextCompat

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.zendetia.fjalori.FjaloriApp
import com.zendetia.fjalori.Model.ApiModel.UpdateService
import com.zendetia.fjalori.R
import com.zendetia.fjalori.Utilities.BaseActivity
import com.zendetia.fjalori.Utilities.ProgressBarAnimation
import com.zendetia.fjalori.Utilities.PublicData
import com.zendetia.fjalori.Utilities.PublicData.SharedPrefernces
import com.zendetia.fjalori.Utilities.TLTextToSpeech
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_settings.*

class SettingsActivity : BaseActivity() {
    private lateinit var mInterstitialAd: InterstitialAd
    @Inject lateinit var updateModule: UpdateService
    // Set to false when an update starts and back to true by most result codes in the handler; a
    // click only starts an update while it is true.
    var requestFinished = true
    // Replaced with a new animation at each progress stage, so only the latest stage's listener is
    // attached.
    internal  lateinit var anim:ProgressBarAnimation
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        title = getString(R.string.parametrat)
        // Injection must happen before any use of updateModule, including the cancel call in
        // onStop; the lateinit field throws if read first.
        FjaloriApp.appComponent.inject(this)
        initialize()
    }

    fun initialize()
    {
        title = getString(R.string.settings)
        setSupportActionBar(this.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.full_screen_interstitial)
        // Once an ad loads it is shown only when PublicData.AddMob.showAdd() allows it, and
        // closing an ad immediately requests the next one.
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

        swBtnAllowNotifications.textOn = getString(R.string.po)
        swBtnAllowNotifications.textOff = getString(R.string.jo)

        // If an update already finished, the screen opens in the green "latest" state, and
        // setBackRound leaves the button visible with the progress bar hidden.
        if(SharedPrefernces.didUpdate)
        {
            setBackRound(btnUpdateDb,R.drawable.selector_green)
            btnUpdateDb.text = getString(R.string.you_have_latest_update)
        }


        btnUpdateDb.setOnClickListener()
        {
            // Ignores clicks once the database is marked updated or while a previous request is
            // still pending.
            if(!SharedPrefernces.didUpdate && requestFinished)
            {

                requestFinished =  false
                progressBarDownloadingData.visibility = View.VISIBLE
                btnUpdateDb.visibility = View.INVISIBLE
                // Update progress is reported through the message code
                updateModule.performUpdate(Handler(Handler.Callback {

                    when (it?.what)
                    {
                        // First stage: shows the bar and animates it from 0 to 1.
                        8 ->
                        {
                            progressBarDownloadingData.visibility = View.VISIBLE
                            btnUpdateDb.visibility = View.INVISIBLE
                            anim = ProgressBarAnimation(progressBarDownloadingData,0f,1f);
                            anim.duration = 1000;
                            progressBarDownloadingData.startAnimation(anim)

                        }
                        // The "checking" state shows the button again in blue, because
                        // setBackRound hides the progress bar.
                        11 ->
                        {
                            setBackRound(btnUpdateDb, R.drawable.selector_blue)
                            btnUpdateDb.text = getString(R.string.checking_for_update)
                        }

                        // No new data: the database is marked updated and the button turns green.
                        10 ->
                        {
                            SharedPrefernces.didUpdate = true
                            setBackRound(btnUpdateDb,R.drawable.selector_green)
                            btnUpdateDb.text =  getString(R.string.database_is_upto_date)
                            requestFinished =  true
                        }

                        // Final stage animates 99 to 100; the green "latest" look is applied only
                        // if the bar really reads 100 when the animation ends.
                        99 ->
                        {
                            SharedPrefernces.didUpdate = true
                            anim = ProgressBarAnimation(progressBarDownloadingData,99f,100f);
                            anim.duration = 1000;
                            progressBarDownloadingData.startAnimation(anim)
                            anim.setAnimationListener(object :Animation.AnimationListener{
                                override fun onAnimationRepeat(animation: Animation) {

                                }

                                override fun onAnimationEnd(animation: Animation) {

                                    if(progressBarDownloadingData.progress == 100) {
                                        progressBarDownloadingData.setReachedBarColor(Color.GREEN);
                                        setBackRound(btnUpdateDb, R.drawable.selector_green)
                                        btnUpdateDb.text = getString(R.string.you_have_latest_update)
                                    }
                                }

                                override fun onAnimationStart(animation: Animation) {

                                }

                            } )

                            requestFinished =  true
                        }
                        -2 ->
                        {
                            setBackRound(btnUpdateDb,R.drawable.selector_red)
                            btnUpdateDb.text = getString(R.string.cannot_find_server)
                            requestFinished =  true
                        }

                        -3 ->
                        {
                            setBackRound(btnUpdateDb,R.drawable.selector_red)
                            btnUpdateDb.text = getString(R.string.error_please_try_again_later)
                            requestFinished =  true
                        }
                        // Intermediate stages: 33 animates 1 to 33 and 85 animates 33 to 85; each
                        // also sets requestFinished back to true.
                        85->
                        {


                            anim = ProgressBarAnimation(progressBarDownloadingData,33f,85f);
                            anim.duration = 1000;
                            progressBarDownloadingData.startAnimation(anim)
                            requestFinished =  true

                        }
                        33->
                        {

                            anim = ProgressBarAnimation(progressBarDownloadingData,1f,33f);
                            anim.duration = 1000;
                            progressBarDownloadingData.startAnimation(anim)
                            requestFinished =  true
                        }


                    }
                    return@Callback false
                }))
            }
        }




        // Three tick labels, matched to seek positions 0, 50 and 100 in the listener below.
        discreteSeekBar2.customTickTexts(arrayOf(TLTextToSpeech.SPEED_SLOW.name, TLTextToSpeech.SPEED_NORMAL.name, TLTextToSpeech.SPEED_FAST.name))

        swBtnAllowNotifications.setOnClickListener()
        {
            // Stores the switch's new checked state under "AllowNotifications" each time it is
            // clicked.
            SharedPrefernces.loadOrSave(applicationContext,swBtnAllowNotifications.isChecked,"AllowNotifications",true,null)
        }

        SharedPrefernces.loadOrSave(applicationContext,null,"AllowNotifications",false, Handler.Callback {
            if(it != null) {
                // The stored value arrives as a String and is parsed with toBoolean, so any text
                // other than "true" (in any letter case) unchecks the switch.
                swBtnAllowNotifications.isChecked = (it.obj as String).toBoolean()
            }

            return@Callback false
        })

        SharedPrefernces.loadOrSave(applicationContext,null,"VoiceSpeed",false, Handler.Callback {

            if(it != null) {
                val value = it.obj.toString().toFloat()

                // A saved speed sets the bar position: SLOW gives 2, NORMAL gives 50, FAST gives
                // 100, and any other stored float gives 25.
                when (value)
                {
                    TLTextToSpeech.SPEED_SLOW.speed ->
                    {
                        discreteSeekBar2.setProgress(2.0f)
                    }
                    TLTextToSpeech.SPEED_NORMAL.speed ->
                    {
                        discreteSeekBar2.setProgress(50.0f)
                    }
                    TLTextToSpeech.SPEED_FAST.speed ->
                    {
                        discreteSeekBar2.setProgress(100.0f)
                    }
                    else ->
                    {
                        discreteSeekBar2.setProgress(25.0f)
                    }
                }
            }

            return@Callback false
        })

        discreteSeekBar2.setOnSeekChangeListener(object: OnSeekChangeListener{
            override fun onSeeking(seekParams: SeekParams) {

            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {

                var newSpeed = TLTextToSpeech.SPEED_NORMAL.speed

                // Only the exact positions 0, 50 and 100 pick a speed; any other position, for
                // example 25, keeps the NORMAL default, which is then saved.
                when(seekBar.progress)
                {
                    0 ->{
                        newSpeed = TLTextToSpeech.SPEED_SLOW.speed
                    }
                    50 -> {
                        newSpeed = TLTextToSpeech.SPEED_NORMAL.speed
                    }
                    100 -> {
                        newSpeed = TLTextToSpeech.SPEED_FAST.speed
                    }
                }

                PublicData.SharedPrefernces.loadOrSave(this@SettingsActivity,newSpeed,"VoiceSpeed",true, null)
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

            }
        })
        adView.loadAd(AdRequest.Builder().build())

        // The banner becomes visible only after an ad has loaded.
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                adView.visibility = View.VISIBLE

            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when(item.itemId)
        {
            // The toolbar's up arrow behaves like the back button; super is still called
            // afterwards.
            android.R.id.home -> onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

     internal fun setBackRound(view: View,drawableID:Int)
    {
        // From API 16 the background property is used; older versions fall back to the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            view.background = ContextCompat.getDrawable(applicationContext, drawableID)
        } else
        {
            view.setBackgroundDrawable(ContextCompat.getDrawable(applicationContext, drawableID))
        }

        // These two lines always act on btnUpdateDb and the progress bar, whatever view was passed
        // in.
        btnUpdateDb.visibility = View.VISIBLE
        progressBarDownloadingData.visibility = View.INVISIBLE

    }


    override fun onStop() {
        // Cancels any running update each time the screen stops; requestFinished is not reset
        // here.
        updateModule.cancelUpdate()
        super.onStop()
    }
}

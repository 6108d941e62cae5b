/*
 * Builds the settings screen, which shows the stored database version, runs a database update
 * through an injected service and keeps a notifications switch in step with stored preferences.
 * onCreateView does all the wiring: it injects updateModule, reads stored values through
 * PublicData.SharedPrefernces callbacks, and starts updates from the button through a Handler.
 * That Handler's integer codes recolor the button or move a staged progress animation forward. The
 * requestFinished flag is shared by the click listener and that Handler, so taps are ignored while
 * it is false. setBackRound needs the two lateinit view fields to be assigned first, and
 * onDestroyView cancels any update still running.
 */
package com.zendetia.fjalori.Controller.Fragments

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.Button
import android.widget.Switch
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.daimajia.numberprogressbar.NumberProgressBar
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.zendetia.fjalori.Model.ApiModel.UpdateService
import com.zendetia.fjalori.FjaloriApp
import com.zendetia.fjalori.R
import com.zendetia.fjalori.Utilities.ProgressBarAnimation
import com.zendetia.fjalori.Utilities.PublicData

import javax.inject.Inject

class FragmentSettings : Fragment() {

    /**
     * Set by FjaloriApp.appComponent.inject(this) in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var updateModule: UpdateService

    internal lateinit var btnUpdateDb: Button
    internal lateinit var progressBarDownloadingData: NumberProgressBar
    /**
     * Guard shared by the update button and the update Handler. It is false from a tap until code
     * -3, -2, 10, 9, 33, 85 or 99 arrives, and taps in between do nothing. Codes 11 and 8 leave it
     * false.
     */
    var requestFinished = true
    /**
     * Holds the animation for the latest stage, and each stage replaces it. Only the code 99
     * instance gets an end listener.
     */
    internal lateinit var anim: ProgressBarAnimation

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_settings, container, false)
        // Must run before anything uses updateModule, including the click handler and
        // onDestroyView.
        FjaloriApp.appComponent.inject(this)
        btnUpdateDb = rootView.findViewById(R.id.btnUpdateDb)
        // Both fields must be assigned before the setBackRound call below, because setBackRound
        // reads them.
        progressBarDownloadingData = rootView.findViewById(R.id.progressBarDownloadingData)

        rootView.findViewById<Switch>(R.id.swBtnAllowNotifications).textOn = activity!!.getString(R.string.po)
        rootView.findViewById<Switch>(R.id.swBtnAllowNotifications).textOff = activity!!.getString(R.string.jo)

        val dbVersion =  rootView.findViewById<TextView>(R.id.txtDbVersion)
        // The label starts with the fixed "1.00000" and is replaced if the version callback below
        // delivers a message.
        dbVersion.text = String.format("%s%s", activity!!.getString(R.string.versioni_i_t_dh_nave), "1.00000")
        if (PublicData.SharedPrefernces.didUpdate) {
            setBackRound(rootView.findViewById(R.id.btnUpdateDb), R.drawable.selector_green)
            rootView.findViewById<Button>(R.id.btnUpdateDb).text = getString(R.string.you_have_latest_update)
        }

        // Called with a null value, the "DataBaseVersion" key and false. The callback appends
        // msg.obj after the version label.
        PublicData.SharedPrefernces.loadOrSave(
                this.activity!!.applicationContext,
                null,
                "DataBaseVersion",
                false,
                Handler.Callback { msg ->
                    if (msg != null) {
                        // Any exception here is swallowed, such as activity!! throwing once the
                        // fragment is detached, and the label keeps its previous text.
                        try {
                            rootView.findViewById<TextView>(R.id.txtDbVersion).text = String.format("%s%s", activity!!.getString(R.string.versioni_i_t_dh_nave), msg.obj)
                        } catch (e: Exception) { }
                    } else Log.d("", "oldDbVersion is null!")
                    // Returning false from a Handler.Callback lets the message go on to the
                    // Handler's own handleMessage.
                    false
                })

        rootView.findViewById<Button>(R.id.btnUpdateDb).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // A tap while requestFinished is false does nothing, so a second performUpdate is
                // not started on top of a running one.
                if (requestFinished) {
                    requestFinished = false
                    // The Handler is built on the main thread inside onClick, so it uses the main
                    // Looper and the callback runs on the UI thread, where touching views is
                    // allowed.
                    updateModule.performUpdate(Handler(object : Handler.Callback {
                        override fun handleMessage(msg: Message?): Boolean {
                            // Update states reported by the update service
                            if (msg != null)
                                // If the service sends 11, 8, 33, 85, 99 in turn, the button first
                                // goes blue with the checking text. It is then swapped for the
                                // progress bar, the bar animates onward, and the end of stage 99
                                // turns the button green. A 10 instead marks the database current,
                                // -3 and -2 show red errors, and any other code is ignored.
                                when (msg.what) {
                                    -3 -> {
                                        // setBackRound also makes the button visible and hides the
                                        // progress bar, so each error case brings the button back
                                        // even if a download had started.
                                        setBackRound(rootView.findViewById<Button>(R.id.btnUpdateDb), R.drawable.selector_red)
                                        rootView.findViewById<Button>(R.id.btnUpdateDb).text = getString(R.string.error_please_try_again_later)
                                        requestFinished = true
                                    }
                                    -2 ->
                                    {
                                        setBackRound(rootView.findViewById<Button>(R.id.btnUpdateDb), R.drawable.selector_red)
                                        rootView.findViewById<Button>(R.id.btnUpdateDb).text = getString(R.string.cannot_find_server)
                                        requestFinished = true
                                    }
                                    11 -> {
                                        setBackRound(rootView.findViewById<Button>(R.id.btnUpdateDb), R.drawable.selector_blue)
                                        rootView.findViewById<Button>(R.id.btnUpdateDb).text = getString(R.string.checking_for_update)
                                    }
                                    8 -> {
                                        // From here the button stays hidden until a later
                                        // setBackRound call shows it again, which comes from an
                                        // error, from 10 or 9, or from the end of stage 99.
                                        rootView.findViewById<NumberProgressBar>(R.id.progressBarDownloadingData).setVisibility(View.VISIBLE)
                                        rootView.findViewById<Button>(R.id.btnUpdateDb).setVisibility(View.GONE)

                                        // Progress runs in stages: 8 goes from 0 to 1, 33 from 1
                                        // to 33, 85 from 33 to 85, and 99 from 85 to 100. Each
                                        // stage starts where the one before ended and lasts 1000
                                        // ms.
                                        anim = ProgressBarAnimation(rootView.findViewById<NumberProgressBar>(R.id.progressBarDownloadingData), 0f, 1f)
                                        anim.setDuration(1000)
                                        rootView.findViewById<NumberProgressBar>(R.id.progressBarDownloadingData).startAnimation(anim)
                                    }
                                    10 -> {
                                        // Codes 10 and 99 set this flag, and onCreateView then
                                        // shows the button in green with the latest-update text.
                                        PublicData.SharedPrefernces.didUpdate = true
                                        setBackRound(rootView.findViewById<Button>(R.id.btnUpdateDb), R.drawable.selector_green)
                                        rootView.findViewById<Button>(R.id.btnUpdateDb).text = getString(R.string.database_is_upto_date)
                                        requestFinished = true
                                    }
                                    // Code 9 clears the guard and shows the update text in green
                                    // without setting didUpdate, so the next tap starts a fresh
                                    // performUpdate.
                                    9 -> {
                                        setBackRound(rootView.findViewById<Button>(R.id.btnUpdateDb), R.drawable.selector_green)
                                        rootView.findViewById<Button>(R.id.btnUpdateDb).text = getString(R.string.update_dictionary)
                                        requestFinished = true
                                    }
                                    85 -> {
                                        anim = ProgressBarAnimation(rootView.findViewById<NumberProgressBar>(R.id.progressBarDownloadingData), 33f, 85f)
                                        anim.setDuration(1000)
                                        rootView.findViewById<NumberProgressBar>(R.id.progressBarDownloadingData).startAnimation(anim)
                                        requestFinished = true
                                    }
                                    33 -> {
                                        anim = ProgressBarAnimation(rootView.findViewById<NumberProgressBar>(R.id.progressBarDownloadingData), 1f, 33f)
                                        anim.setDuration(1000)
                                        rootView.findViewById<NumberProgressBar>(R.id.progressBarDownloadingData).startAnimation(anim)
                                        requestFinished = true
                                    }
                                    99 -> {
                                        PublicData.SharedPrefernces.didUpdate = true
                                        anim = ProgressBarAnimation(rootView.findViewById<NumberProgressBar>(R.id.progressBarDownloadingData), 85f, 100f)
                                        anim.setDuration(1000)
                                        rootView.findViewById<NumberProgressBar>(R.id.progressBarDownloadingData).startAnimation(anim)
                                        // Only this last stage's animation gets a listener, so
                                        // only the end of stage 99 can switch the screen back to
                                        // the green button.
                                        anim.setAnimationListener(object : Animation.AnimationListener {

                                            override fun onAnimationStart(animation: Animation) {}
                                            override fun onAnimationRepeat(animation: Animation) {}
                                            override fun onAnimationEnd(animation: Animation) {
                                                // The bar must report exactly 100 before success is
                                                // shown. With any other final value the bar stays up
                                                // and the button stays hidden.
                                                if (rootView.findViewById<NumberProgressBar>(R.id.progressBarDownloadingData).progress == 100) {
                                                    rootView.findViewById<NumberProgressBar>(R.id.progressBarDownloadingData).setReachedBarColor(Color.GREEN)
                                                    // Because setBackRound hides the progress bar, this
                                                    // call replaces the full green bar with the green
                                                    // button.
                                                    setBackRound(rootView.findViewById<Button>(R.id.btnUpdateDb), R.drawable.selector_green)
                                                    rootView.findViewById<Button>(R.id.btnUpdateDb).text = getString(R.string.you_have_latest_update)
                                                }
                                            }
                                        })
                                        requestFinished = true
                                    }
                                }
                            return false
                        }
                    }))
                }
            }
        })

        // Each tap stores the switch's new isChecked value under "AllowNotifications", with true
        // as the flag and no callback.
        rootView.findViewById<Switch>(R.id.swBtnAllowNotifications).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                PublicData.SharedPrefernces.loadOrSave(
                        context,
                        rootView.findViewById<Switch>(R.id.swBtnAllowNotifications).isChecked(),
                        "AllowNotifications",
                        true,
                        null)
            }
        })


        // Reads "AllowNotifications" with a null value and false. The callback casts msg.obj to
        // String, so a non-String value would throw ClassCastException here.
        PublicData.SharedPrefernces.loadOrSave(this.context
                , null, "AllowNotifications", false,
                Handler.Callback { msg ->
                    if (msg != null)
                        // toBoolean gives true only for "true" (any case). Any other stored
                        // text turns the switch off.
                        rootView.findViewById<Switch>(R.id.swBtnAllowNotifications).isChecked = (msg.obj as String).toBoolean()
                    false
                })

        // The ad is requested at once, but the view is set VISIBLE only in onAdLoaded. Until an ad
        // arrives it keeps whatever visibility the layout gives it.
        rootView.findViewById<AdView>(R.id.adView)!!.loadAd(AdRequest.Builder().build())
        rootView.findViewById<AdView>(R.id.adView)!!.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                rootView.findViewById<AdView>(R.id.adView)!!.setVisibility(View.VISIBLE)
            }
        })
        return rootView

    }

    // A method to change the button backGround
    internal fun setBackRound(view: View, drawableID: Int) {
        // View.setBackground exists from API 16 (JELLY_BEAN), and older devices use the deprecated
        // setBackgroundDrawable instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            view.background = ContextCompat.getDrawable(activity!!, drawableID)
        else
            view.setBackgroundDrawable(ContextCompat.getDrawable(activity!!, drawableID))
        // Every color change also shows the button and hides the progress bar, so any caller of
        // this method leaves the download view.
        btnUpdateDb.visibility = View.VISIBLE
        progressBarDownloadingData.visibility = View.INVISIBLE
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The Handler callbacks above hold rootView, so the update service is told to cancel when
        // that view is destroyed.
        updateModule.cancelUpdate()
    }
}

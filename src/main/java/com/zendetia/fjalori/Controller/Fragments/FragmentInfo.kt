/*
 * Shows an about screen with version and developer text and four tappable views that leave the app
 * through intents. One shared click listener switches on the view id to open either of two profile
 * links, an email chooser, or the app's store page. onCreateView attaches that listener to each
 * view and logs a content view event through Answers.
 */
package com.zendetia.fjalori.Controller.Fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.zendetia.fjalori.R

class FragmentInfo : Fragment() {
    companion object {
        var TAG = "FragmentInfo"
    }

    /**
     * Both links are opened with ACTION_VIEW, so the system picks whichever installed app or
     * browser handles the address.
     */
    private val facebookURL = "https://www.facebook.com/exampleapppage"
    private val linkedinURL = "https://www.linkedin.com/in/example-developer"
    /**
     * A single listener serves all four views; any other id matches no branch and does nothing.
     */
    private val onClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.imageButtonFacebook -> {
                    val uri = Uri.parse(facebookURL)
                    val facebookIntent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(facebookIntent)
                }
                R.id.imageButtonLinkedIn -> {
                    val uriLinkedIn = Uri.parse(linkedinURL)
                    val linkedInIntent = Intent(Intent.ACTION_VIEW, uriLinkedIn)
                    startActivity(linkedInIntent)
                }
                R.id.imageButtonEmailMe -> {
                    // EXTRA_EMAIL takes a string array, which is why the single address is wrapped
                    // in arrayOf.
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.type = "vnd.android.cursor.item/email"
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.developer_email)))
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.pershendetje))
                    intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.do_te_deshiroja))
                    // The chooser makes the user pick a sending app each time instead of using a
                    // saved default.
                    val chooser = Intent.createChooser(intent, getString(R.string.dergo_email))
                    startActivity(chooser)
                }
                R.id.cardViewAppLogo -> try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context!!.packageName)).addFlags(
                            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                                    or Intent.FLAG_ACTIVITY_NEW_DOCUMENT))
                } catch (activityNotFoundException: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + context!!.packageName)))
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_info, container, false)

        val txtVersion = view.findViewById<TextView>(R.id.txtVersionName)
        // The version text is a fixed string in code; it is not read from the installed package
        // info.
        val versionTxt = String.format("%s %s", "Version ", "6.0.0")
        txtVersion.text = versionTxt

        val developedBy = view.findViewById<TextView>(R.id.txtViewDevelopedBy)
        // Builds "label: name" from two string resources.
        val developer = String.format("%s: %s", getString(R.string.zhvilluar_nga), getString(R.string.developer_name))
        developedBy.text = developer

        view.findViewById<ImageButton>(R.id.imageButtonFacebook).setOnClickListener(onClickListener)
        view.findViewById<ImageButton>(R.id.imageButtonLinkedIn).setOnClickListener(onClickListener)
        view.findViewById<ImageButton>(R.id.imageButtonEmailMe).setOnClickListener(onClickListener)
        view.findViewById<CardView>(R.id.cardViewAppLogo).setOnClickListener(onClickListener)
        // Logged on every onCreateView, so each time the view is recreated counts as a new view
        // event.
        Answers.getInstance().logContentView(ContentViewEvent().putContentName(getString(R.string.fabric_FragmentInfo)))
        return view
    }
}

/*
 * Typed getters for the read-text screen. Each read searches the view tree anew, and !! turns a
 * missing id into a NullPointerException.
 */
package kotlinx.android.synthetic.main.activity_read_text

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.ads.AdView
import com.zendetia.fjalori.R

// View accessors of layout activity_read_text, as the Kotlin Android Extensions plugin would make them.
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)!!
val Activity.adView: AdView get() = findViewById(R.id.adView)!!
val Activity.txtToSpeech: EditText get() = findViewById(R.id.txtToSpeech)!!
/**
 * The two buttons come back as plain View, so only View members such as click listeners are
 * reachable without a cast.
 */
val Activity.btnClearText: View get() = findViewById(R.id.btnClearText)!!
val Activity.btnListenText: View get() = findViewById(R.id.btnListenText)!!

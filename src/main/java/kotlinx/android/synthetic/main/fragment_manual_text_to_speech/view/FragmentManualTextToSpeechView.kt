/*
 * View-based getters for the manual text-to-speech fragment, searching only the receiver's subtree
 * on each read. The two buttons come back as plain View, and a missing id throws
 * NullPointerException.
 */
package kotlinx.android.synthetic.main.fragment_manual_text_to_speech.view

import android.view.View
import android.widget.EditText
import com.google.android.gms.ads.AdView
import com.zendetia.fjalori.R

// View accessors of layout fragment_manual_text_to_speech, as the Kotlin Android Extensions plugin would make them.
val View.adView: AdView get() = findViewById(R.id.adView)!!
val View.txtToSpeech: EditText get() = findViewById(R.id.txtToSpeech)!!
val View.btnClearText: View get() = findViewById(R.id.btnClearText)!!
val View.btnListenText: View get() = findViewById(R.id.btnListenText)!!

/*
 * Covers the read-aloud screen: typing text shows the clear button, and the listen button speaks
 * the text at the speed stored under "VoiceSpeed". Clear empties the field, hides the button and
 * stops speech. The ActivityController is kept so the test can destroy the activity and check that
 * the engine is shut down. speechRatePercent is shared with RulesTest to read back the rate the
 * engine was given.
 */
package com.zendetia.fjalori;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;

import com.zendetia.fjalori.Controller.ReadTextActivity;
import com.zendetia.fjalori.Utilities.PublicData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

public class ReadTextTest extends AppTestBase {

    /** The rate that setSpeechRate stored in the engine's parameters, in percent. */
    static int speechRatePercent(TextToSpeech tts) {
        Bundle params = ReflectionHelpers.getField(tts, "mParams");
        return params.getInt("rate");
    }

    @Test
    public void typedTextIsSpokenAtStoredSpeedAndClearStopsIt() {
        // The speed is saved before the activity is built so the screen finds it when it speaks.
        // The value 1.5 is checked below as 150 percent.
        PublicData.SharedPrefernces.loadOrSave(RuntimeEnvironment.getApplication(), 1.5f, "VoiceSpeed", true, null);
        ActivityController<ReadTextActivity> screen = Robolectric.buildActivity(ReadTextActivity.class).setup();
        ReadTextActivity activity = screen.get();
        EditText field = activity.findViewById(R.id.txtToSpeech);
        View clear = activity.findViewById(R.id.btnClearText);
        field.setText("Mirëdita, si jeni?");
        assertEquals(View.VISIBLE, clear.getVisibility());

        activity.findViewById(R.id.btnListenText).performClick();
        // The engine is private to the activity, so it is fetched by reflection.
        TextToSpeech tts = ReflectionHelpers.getField(activity, "textToSpeech");
        assertEquals("Mirëdita, si jeni?", shadowOf(tts).getLastSpokenText());
        assertEquals(150, speechRatePercent(tts));
        assertFalse(shadowOf(tts).isStopped());

        clear.performClick();
        assertEquals("", field.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
        assertTrue(shadowOf(tts).isStopped());

        // Leaving the screen releases the engine.
        screen.destroy();
        assertTrue(shadowOf(tts).isShutdown());
    }
}

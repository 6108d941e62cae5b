/*
 * Stops the shared content server once for the whole class. Each test then finds the port closed,
 * the chain ends with -2, the button shows the cannot-find-server text, and no version is stored.
 */
package com.zendetia.fjalori;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.Button;

import com.zendetia.fjalori.Controller.SettingsActivity;
import com.zendetia.fjalori.Utilities.PublicData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/** The update chain with no server listening at the URL. */
public class UpdateAbsentTest extends AppTestBase {

    @BeforeClass
    public static void stopContentServer() {
        // serverURL still points at the content server's port, now closed.
        server.stop();
    }


    @Test
    public void absentServerShowsServerNotFound() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // -2 follows 11 directly: the check itself cannot connect, so no download stage runs and
        // no 8 is posted.
        assertEquals(Arrays.asList(11, -2), UpdateChainTest.update(settings.getUpdateModule()));

        Button button = settings.findViewById(R.id.btnUpdateDb);
        button.performClick();
        String notFound = settings.getString(R.string.cannot_find_server);
        waitFor(() -> notFound.contentEquals(button.getText()));
        // The click runs the same failing chain through the screen, so the flag stays false.
        assertFalse(PublicData.SharedPrefernces.INSTANCE.getDidUpdate());
        assertNull(UpdateChainTest.stored("DataBaseVersion"));
    }
}

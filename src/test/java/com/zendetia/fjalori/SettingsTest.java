/*
 * Drives the settings screen through Robolectric as a user would and checks both the views and the
 * stored preferences. The update test clicks through a full download, where the bar must reach 100
 * and the button return with the latest-update text, then through a second run that finds nothing
 * newer. The other test flips the notifications switch and drags the voice-speed bar, then
 * recreates the activity to see both restored. It waits with the inherited waitFor and
 * waitForContent, and reads preferences with UpdateChainTest.stored.
 */
package com.zendetia.fjalori;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Switch;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.warkiz.widget.IndicatorSeekBar;
import com.zendetia.fjalori.Controller.SettingsActivity;
import com.zendetia.fjalori.Utilities.PublicData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class SettingsTest extends AppTestBase {


    @Test
    public void updateButtonDownloadsToTheLatestVersionThenFindsItUpToDate() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Button button = settings.findViewById(R.id.btnUpdateDb);
        NumberProgressBar bar = settings.findViewById(R.id.progressBarDownloadingData);
        button.performClick();
        // The click swaps the button for the bar at once, before any server answer, because these
        // asserts run without waiting.
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.INVISIBLE, button.getVisibility());

        waitFor(() -> PublicData.SharedPrefernces.INSTANCE.getDidUpdate());
        // The last stage animates the bar to 100, then the button comes back green.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(100, bar.getProgress());
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(settings.getString(R.string.you_have_latest_update), button.getText().toString());
        waitForContent();

        // Next run of the app: the stored version is current, so the server finds nothing newer.
        PublicData.SharedPrefernces.INSTANCE.setDidUpdate(false);
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Button againButton = again.findViewById(R.id.btnUpdateDb);
        againButton.performClick();
        String upToDate = again.getString(R.string.database_is_upto_date);
        // contentEquals compares with the button's CharSequence text whatever its type, and
        // waitFor retries until the server's answer has reached the button.
        waitFor(() -> upToDate.contentEquals(againButton.getText()));
        // The flag was cleared above, so seeing it true again shows that a check which finds
        // nothing newer still sets DidUpdate.
        assertTrue(PublicData.SharedPrefernces.INSTANCE.getDidUpdate());
    }

    @Test
    public void notificationsSwitchAndVoiceSpeedAreStoredAndRestored() {
        // The controller is kept, not just the activity, so that recreate below can rebuild the
        // same screen.
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        Switch notifications = controller.get().findViewById(R.id.swBtnAllowNotifications);
        notifications.performClick();
        // Dragging near the end of the bar settles on the "fast" tick.
        SeekBar track = (SeekBar) ((IndicatorSeekBar) controller.get().findViewById(R.id.discreteSeekBar2)).getChildAt(0);
        // getChildAt(0) works because the stub IndicatorSeekBar holds a platform SeekBar as its
        // first child. The stub snaps the end of the drag to the nearest tick, which the asserts
        // expect to be 100, stored as "1.5".
        drag(track, track.getWidth() * 0.9f);
        assertEquals("true", UpdateChainTest.stored("AllowNotifications"));
        assertEquals("1.5", UpdateChainTest.stored("VoiceSpeed"));

        controller.recreate();
        assertTrue(((Switch) controller.get().findViewById(R.id.swBtnAllowNotifications)).isChecked());
        assertEquals(100, ((IndicatorSeekBar) controller.get().findViewById(R.id.discreteSeekBar2)).getProgress());
    }

    /**
     * Sends one down at the centre, one move to toX and one up, 50 ms apart on the uptime clock
     * and all at half height. SeekBar drags on the move and ends tracking on the up.
     */
    private static void drag(View view, float toX) {
        long now = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, y, 0));
    }
}

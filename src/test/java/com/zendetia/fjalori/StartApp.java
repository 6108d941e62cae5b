/*
 * Turns the Intent that startApp returns into an Activity class by name, builds that activity with
 * the same Intent, and drains the main looper so its queued work has run. It then walks the
 * visible view tree and prints every non-empty text.
 */
package com.zendetia.fjalori;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendetia.fjalori.Utilities.PublicData;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start: Robolectric as the host. Launches LoadingScreen against the content server
 * (the one at -Dfjalori.serverURL, else one started here), follows it to the screen it opens and
 * prints what that screen shows. Its name keeps it out of the test run.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        // This must run before startApp, since the URL is read when the app is created.
        if (System.getProperty("fjalori.serverURL") != null)
            PublicData.ServerInfo.serverURL = System.getProperty("fjalori.serverURL");
        System.out.println("Content server: " + PublicData.ServerInfo.serverURL);
        Intent opened = startApp();
        Class<? extends Activity> screenClass =
                Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(screenClass, opened).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("Activity: " + screen.getClass().getName());
        System.out.println("Title: " + screen.getTitle());
        print(screen.getWindow().getDecorView());
    }

    /**
     * Walks depth-first, printing a parent before its children. An invisible or gone view is
     * skipped together with its whole subtree, so hidden texts never print.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}

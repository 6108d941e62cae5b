/*
 * Checks the about screen: its version and developer texts, and that each button starts the
 * expected intent. The intents are captured by the shadow activity instead of being launched. tap
 * clicks a view and returns the intent it started, and view asserts that the intent is ACTION_VIEW
 * and yields its data Uri. The second test registers only a browser for the web store page and
 * turns on activity checking. The store-app intent then cannot resolve, so the logo must fall back
 * to the web page.
 */
package com.zendetia.fjalori;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.zendetia.fjalori.Controller.InfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    @Test
    public void aboutShowsVersionAndDeveloperAndItsButtonsStartTheirIntents() {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        // The two spaces between "Version" and the number are part of the expected text.
        assertEquals("Version  6.0.0", ((TextView) info.findViewById(R.id.txtVersionName)).getText().toString());
        assertEquals("Zhvilluar nga: Zhvilluesi", ((TextView) info.findViewById(R.id.txtViewDevelopedBy)).getText().toString());

        assertEquals(Uri.parse("https://www.facebook.com/exampleapppage"), view(tap(info, R.id.imageButtonFacebook)));
        assertEquals(Uri.parse("https://www.linkedin.com/in/example-developer"), view(tap(info, R.id.imageButtonLinkedIn)));
        assertEquals(Uri.parse("market://details?id=" + info.getPackageName()), view(tap(info, R.id.cardViewAppLogo)));

        // The email button wraps its SEND intent in a chooser, so the email intent itself is read
        // from the chooser's EXTRA_INTENT.
        Intent chooser = tap(info, R.id.imageButtonEmailMe);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("vnd.android.cursor.item/email", email.getType());
        assertArrayEquals(new String[] {"developer@example.com"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void withoutAStoreAppTheLogoOpensTheStorePageOnTheWeb() {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        // This intent must match the activity's fallback intent in action and data, or the
        // registered browser would not resolve it.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + info.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(info.getPackageManager()).addResolveInfoForIntent(web, browser);
        // Only intents some app resolves can start: the market one cannot.
        shadowOf(info.getApplication()).checkActivities(true);

        assertEquals(web.getData(), view(tap(info, R.id.cardViewAppLogo)));
    }

    /**
     * getNextStartedActivity takes the intent off the queue it returns it from, so each tap is
     * paired with exactly one read.
     */
    private static Intent tap(InfoActivity info, int id) {
        info.findViewById(id).performClick();
        return shadowOf(info).getNextStartedActivity();
    }

    private static Uri view(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getData();
    }
}

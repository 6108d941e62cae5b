/*
 * Drives the drawer-based MainActivity by tapping rows of its navigation menu, then checks which
 * fragment sits in the container and what the toolbar title reads. It also covers Back, startup
 * with an empty store, and a full database update run from the settings fragment. tap lays the
 * menu out, clicks a row and advances the looper 200 ms so the delayed fragment swap has run;
 * shown and assertShows then read the result. Tests that need content call startApp and
 * waitForContent first, while categoriesOpenOnAnEmptyStore skips them so nothing is stored.
 */
package com.zendetia.fjalori;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zendetia.fjalori.Controller.CategoryActivity;
import com.zendetia.fjalori.Controller.Fragments.FragmentCategories;
import com.zendetia.fjalori.Controller.Fragments.FragmentFavorites;
import com.zendetia.fjalori.Controller.Fragments.FragmentInfo;
import com.zendetia.fjalori.Controller.Fragments.FragmentManualTextToSpeech;
import com.zendetia.fjalori.Controller.Fragments.FragmentSearch;
import com.zendetia.fjalori.Controller.Fragments.FragmentSettings;
import com.zendetia.fjalori.Controller.MainActivity;
import com.zendetia.fjalori.Utilities.PublicData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class DrawerTest extends AppTestBase {
    // Drawer rows in MenuService's order.
    private static final int CATEGORIES = 0, FAVOURITES = 1, SEARCH = 2, READ_TEXT = 3, SETTINGS = 4, ABOUT = 5;

    @Test
    public void drawerItemsShowTheirFragmentsAndBackTwiceLeaves() {
        // The drawer screen opens on the categories fragment, which lists what is stored.
        startApp();
        waitForContent();
        // Built after the content is stored, so its first fragment loads the 4 categories awaited
        // below.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertShows(main, FragmentCategories.class, R.string.kategoritë);
        RecyclerView categories = shown(main).getView().findViewById(R.id.recycleCategories);
        waitFor(() -> categories.getAdapter().getItemCount() == 4);

        tap(main, FAVOURITES);
        assertShows(main, FragmentFavorites.class, R.string.favoritet);
        // Counts the page views the pager has created, and all three tabs' pages are expected.
        assertEquals(3, ((ViewPager) shown(main).getView().findViewById(R.id.viewPagerFavorites)).getChildCount());
        tap(main, SEARCH);
        assertShows(main, FragmentSearch.class, R.string.kerko);
        // Shown again, the favourites get their pages in the new pager.
        tap(main, FAVOURITES);
        assertEquals(3, ((ViewPager) shown(main).getView().findViewById(R.id.viewPagerFavorites)).getChildCount());
        tap(main, SEARCH);
        tap(main, READ_TEXT);
        assertShows(main, FragmentManualTextToSpeech.class, R.string.shqipto_tekst);
        tap(main, SETTINGS);
        assertShows(main, FragmentSettings.class, R.string.settings);
        tap(main, ABOUT);
        assertShows(main, FragmentInfo.class, R.string.informata);
        tap(main, CATEGORIES);
        assertShows(main, FragmentCategories.class, R.string.kategoritë);

        // Back from another screen returns to the categories, then Back twice leaves.
        tap(main, SEARCH);
        // Back from search returns to the categories fragment instead of leaving, and idle lets
        // the delayed swap run.
        main.onBackPressed();
        idle();
        assertShows(main, FragmentCategories.class, R.string.kategoritë);
        // The first Back on categories only arms the exit. The second, with no time advanced,
        // finishes the activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** With nothing stored yet, the categories screen and the drawer screen open on empty lists. */
    @Test
    public void categoriesOpenOnAnEmptyStore() {
        // No startApp or waitForContent here, so both screens query tables that are still empty.
        CategoryActivity categories = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String noData = main.getString(R.string.nuk_ka_te_dhena);
        // contentEquals compares the string with the CharSequence that getText returns.
        waitFor(() -> noData.contentEquals(((TextView) categories.findViewById(R.id.txtNoData)).getText()));
        RecyclerView list = shown(main).getView().findViewById(R.id.recycleCategories);
        // Called directly to drain the queued database tasks before the count is read, as the
        // @After hook does at the end.
        finishDatabaseTasks();
        idle();
        // An empty store gives zero items and no failure.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void settingsInTheDrawerRunsTheUpdateToTheEndAndCanBeLeft() {
        startApp();
        waitForContent();
        // An older stored version makes the server ask for the whole chain again.
        PublicData.SharedPrefernces.loadOrSave(RuntimeEnvironment.getApplication(), 0.5, "DataBaseVersion", true, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, SETTINGS);
        View settings = shown(main).getView();
        Button button = settings.findViewById(R.id.btnUpdateDb);
        // Starts the update chain against the test content server.
        button.performClick();

        // The @Before hook cleared this flag, so only this run's update can set it.
        waitFor(() -> PublicData.SharedPrefernces.INSTANCE.getDidUpdate());
        // The last stage (code 99) animates the bar to 100, then the button comes back green.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(100, ((NumberProgressBar) settings.findViewById(R.id.progressBarDownloadingData)).getProgress());
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(main.getString(R.string.you_have_latest_update), button.getText().toString());
        // Waits for the stored sentences once more before the screen is left.
        waitForContent();

        // Leaving destroys the settings view, which cancels the update service's calls.
        tap(main, ABOUT);
        assertShows(main, FragmentInfo.class, R.string.informata);
    }

    private static void tap(MainActivity main, int row) {
        RecyclerView menu = main.findViewById(R.id.menuListNavigationDrawer);
        // A layout pass binds the rows again after the adapter's last notifyDataSetChanged.
        layOut(menu, 840);
        // Row positions follow the constants above. A row without a holder gives
        // NullPointerException.
        menu.findViewHolderForAdapterPosition(row).itemView.performClick();
        idle();
    }

    /** The fragment is replaced 100 ms after the tap. */
    private static void idle() {
        // 200 ms covers the 100 ms delay with room to spare. A shorter idle could leave the old
        // fragment in place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static Fragment shown(MainActivity main) {
        // The fragment currently held in R.id.container, or null before any has been added.
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void assertShows(MainActivity main, Class<? extends Fragment> fragment, int title) {
        // An exact class match, so a subclass of the expected fragment would fail.
        assertEquals(fragment, shown(main).getClass());
        // The title is compared with the string resource, so the check follows the app's texts
        // rather than a literal.
        assertEquals(main.getString(title), ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
    }
}

/*
 * Tests the favourites screen's three tabs against stored content in which some items were starred
 * beforehand through Room. inTab finds a tab's fragment among those the activity's fragment
 * manager holds and searches its view, and confirm answers the latest AlertDialog. Each removal is
 * followed from the star click through the confirmation to both the stored flag and the list. The
 * tests also check that the groups tab reflects a sentence removed in the sentences tab, and that
 * a recreated activity fills the tabs it gets back.
 */
package com.zendetia.fjalori;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zendetia.fjalori.Controller.Favorites.FavoritesActivity;
import com.zendetia.fjalori.Controller.Favorites.Fragments.FragmentFavoriteCategories;
import com.zendetia.fjalori.Controller.Favorites.Fragments.FragmentFavoriteGroups;
import com.zendetia.fjalori.Controller.Favorites.Fragments.FragmentFavoriteSentences;
import com.zendetia.fjalori.Database.Entity.Sentence;
import com.zendetia.fjalori.Database.Entity.SentenceGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class FavoritesTest extends AppTestBase {

    private ActivityController<FavoritesActivity> screen;
    private FavoritesActivity activity;

    /** Loads the content, stars category 2, groups 4 and 5 and sentence 50 (of group 4), and opens the screen. */
    private void openFavorites() {
        startApp();
        waitForContent();
        // All writes run in one query call, off the main thread, and finish before the screen is
        // built, so its first load already sees them.
        query(() -> {
            FjaloriApp.fjaloriDatabase.categoryDao().updateFavorite(2, true);
            // SentenceGroupDao_Impl.updateFavorite filters on IDCategory, so groups are starred
            // through update, as GroupTask does.
            for (int id : new int[]{4, 5}) {
                SentenceGroup group = FjaloriApp.fjaloriDatabase.groupDao().getGroup(id);
                group.setFavorite(true);
                FjaloriApp.fjaloriDatabase.groupDao().update(group);
            }
            FjaloriApp.fjaloriDatabase.sentenceDao().updateFavorite(50, true);
            // query needs a Callable's result, and null stands for none.
            return null;
        });
        // The controller is kept so a test can recreate the same activity.
        screen = Robolectric.buildActivity(FavoritesActivity.class).setup();
        activity = screen.get();
    }

    private <T extends View> T inTab(Class<? extends Fragment> tab, int id) {
        // Only the first fragment of the given class counts, and one whose view is not yet created
        // gives NullPointerException.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (tab.isInstance(f)) return f.getView().findViewById(id);
        throw new AssertionError(tab.getSimpleName() + " not shown");
    }

    private static void confirm(boolean yes) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Asserted first, so a click that opened no dialog fails here rather than on a stale,
        // dismissed one.
        assertTrue(dialog.isShowing());
        dialog.getButton(yes ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
    }

    @Test
    public void tabsListFavouritesAndRemovingASentenceConfirmsThenReloads() {
        openFavorites();
        TabLayout tabs = activity.findViewById(R.id.tabLayoutFavorites);
        assertEquals(3, tabs.getTabCount());
        assertEquals(activity.getString(R.string.shprehjet), tabs.getTabAt(2).getText().toString());

        RecyclerView categories = inTab(FragmentFavoriteCategories.class, R.id.recycleCategories);
        // Waits for both the count and a bound holder, since the list fills after a background
        // load.
        waitFor(() -> categories.getAdapter().getItemCount() == 1 && categories.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Udhëtimi", ((TextView) categories.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.txtCategoryBaseLang)).getText().toString());
        ExpandableListView groups = inTab(FragmentFavoriteGroups.class, R.id.listGroupedSentences);
        waitFor(() -> groups.getExpandableListAdapter().getGroupCount() == 2);
        // The first group is id 4, the one holding sentence 50.
        assertEquals(4, ((SentenceGroup) groups.getExpandableListAdapter().getGroup(0)).getIDGroup());
        // Sentence 50 carries the star in the groups tab's data as well as in the sentences tab.
        assertTrue(sentence50InGroupTab(groups.getExpandableListAdapter()).isFavorite());

        tabs.getTabAt(2).select();
        RecyclerView sentences = inTab(FragmentFavoriteSentences.class, R.id.recycleFavSenteces);
        waitFor(() -> sentences.getAdapter().getItemCount() == 1 && sentences.findViewHolderForAdapterPosition(0) != null);
        View star = sentences.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgBtnFavoriteSentence);

        // "No" keeps it; "yes" stores the change, drops the row and reloads the groups tab too.
        star.performClick();
        confirm(false);
        // A condition that is always true runs the main looper once, so whatever the negative
        // answer posted has run before the count is checked.
        waitFor(() -> true);
        assertEquals(1, sentences.getAdapter().getItemCount());
        star.performClick();
        confirm(true);
        // Row removal is awaited first, and the stored flag is then read directly.
        waitFor(() -> sentences.getAdapter().getItemCount() == 0);
        assertFalse(query(() -> FjaloriApp.fjaloriDatabase.sentenceDao().getSentence(50).isFavorite()));
        // The groups tab reloads on its own, and its copy of sentence 50 must lose the star.
        waitFor(() -> !sentence50InGroupTab(groups.getExpandableListAdapter()).isFavorite());
    }

    private static Sentence sentence50InGroupTab(ExpandableListAdapter adapter) {
        // Looks only in the first group.
        for (Sentence s : ((SentenceGroup) adapter.getGroup(0)).getSentenceList())
            if (s.getIDSentence() == 50) return s;
        throw new AssertionError("sentence 50 not in group 4");
    }

    /** A screen made again, as on a rotation, fills the tabs that it gets back. */
    @Test
    public void recreatedScreenFillsItsRestoredTabs() {
        openFavorites();
        // recreate destroys and rebuilds the activity with its saved state, so the fragment
        // manager gives back the tab fragments rather than making new ones.
        activity = screen.recreate().get();
        ExpandableListView groups = inTab(FragmentFavoriteGroups.class, R.id.listGroupedSentences);
        // Only the groups tab is checked, and a count of 2 shows the restored fragment loaded its
        // data.
        waitFor(() -> groups.getExpandableListAdapter().getGroupCount() == 2);
    }

    @Test
    public void removingACategoryOrAGroupConfirmsAndDropsTheRow() {
        openFavorites();
        RecyclerView categories = inTab(FragmentFavoriteCategories.class, R.id.recycleCategories);
        waitFor(() -> categories.findViewHolderForAdapterPosition(0) != null);
        categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnFavoriteCategory).performClick();
        confirm(true);
        // Both the list and the store must be empty, since either alone could pass while the other
        // lags.
        waitFor(() -> categories.getAdapter().getItemCount() == 0
                && query(() -> FjaloriApp.fjaloriDatabase.categoryDao().getFavoriteCategories(true).isEmpty()));

        ExpandableListView groups = inTab(FragmentFavoriteGroups.class, R.id.listGroupedSentences);
        // getChildCount counts row views laid out on screen, so this waits for the first group row
        // to exist.
        waitFor(() -> groups.getChildCount() > 0);
        // getChildAt(0) is the first visible row, which is group 4 while both groups remain.
        groups.getChildAt(0).findViewById(R.id.imgBtnFavoriteGroup).performClick();
        confirm(true);
        waitFor(() -> groups.getExpandableListAdapter().getGroupCount() == 1
                && query(() -> FjaloriApp.fjaloriDatabase.groupDao().getFavoriteGroups(true).size()) == 1);
        // Group 5 is what remains after the first row was removed.
        assertEquals(5, ((SentenceGroup) groups.getExpandableListAdapter().getGroup(0)).getIDGroup());
        // The last one too: the emptied list must not take the row from under the snackbar.
        groups.getChildAt(0).findViewById(R.id.imgBtnFavoriteGroup).performClick();
        confirm(true);
        // The adapter and the stored favourites must both reach zero.
        waitFor(() -> groups.getExpandableListAdapter().getGroupCount() == 0
                && query(() -> FjaloriApp.fjaloriDatabase.groupDao().getFavoriteGroups(true).isEmpty()));
    }
}

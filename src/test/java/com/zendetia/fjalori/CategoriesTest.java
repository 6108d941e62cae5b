/*
 * Checks the category list screen once the content is stored. startApp and waitForContent load the
 * content, then a fresh CategoryActivity's list is awaited at its 4 categories and laid out so
 * rows exist as view holders. The tests read row texts, follow a tap into the groups screen, type
 * into the toolbar SearchView's field to filter, and toggle a category's star and listen button.
 * Favourite flags are read back from Room rather than from the row's image.
 */
package com.zendetia.fjalori;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zendetia.fjalori.Adapters.AdapterCategories;
import com.zendetia.fjalori.Controller.ActivityGroupSentences;
import com.zendetia.fjalori.Controller.CategoryActivity;
import com.zendetia.fjalori.Utilities.IntentKeys;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class CategoriesTest extends AppTestBase {
    private CategoryActivity activity;
    private RecyclerView list;

    @Before
    public void openCategories() {
        startApp();
        waitForContent();
        // Built only after waitForContent, so the screen's load sees the stored categories rather
        // than an empty table.
        activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        list = activity.findViewById(R.id.recycleCategories);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // Without a layout pass, findViewHolderForAdapterPosition returns null for every position.
        layOut(list, 1080);
    }

    private View row(int position) {
        // A position with no holder bound at the last layout gives null here, so the .itemView
        // throws NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean favourite(int id) {
        // Reads the stored flag, so a passing wait proves the click reached the database, not just
        // the star image.
        return query(() -> FjaloriApp.fjaloriDatabase.categoryDao().getCategory(id).isFavorite());
    }

    @Test
    public void showsStoredCategoriesAndTapOpensItsGroups() {
        View first = row(0);
        assertEquals("Përshëndetje", text(first, R.id.txtCategoryBaseLang));
        assertEquals("Greetings", text(first, R.id.txtCategoryForeignLang));
        assertEquals("Njohja dhe mirësjellja", text(first, R.id.txtSubCategoryBaseLang));
        assertEquals("Meeting people and courtesy", text(first, R.id.txtSubCategoryForeignLang));
        assertEquals(View.VISIBLE, first.findViewById(R.id.txtSubCategoryForeignLang).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());

        row(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityGroupSentences.class.getName(), opened.getComponent().getClassName());
        // The second row carries category id 2, which the screen passes under CATEGORY_ID. A
        // result of -1 would mean the extra was missing.
        assertEquals(2, opened.getIntExtra(IntentKeys.CATEGORY_ID, -1));
    }

    @Test
    public void toolbarSearchFiltersOnTextsAndSubTexts() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // search_src_text is the AppCompat SearchView's inner EditText, and setting its text fires
        // the query listener as typing would.
        EditText field = search.findViewById(R.id.search_src_text);

        field.setText("TRAVEL"); // main foreign text, any case
        // Awaited rather than asserted at once, since the filtered results can reach the adapter
        // later.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Laid out again after each filter so the new rows get holders before row(0) is read.
        layOut(list, 1080);
        assertEquals("Travel", text(row(0), R.id.txtCategoryForeignLang));

        field.setText("Ushqimi"); // the one category with no sub texts, in the row that showed them
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        layOut(list, 1080);
        assertEquals(View.GONE, row(0).findViewById(R.id.txtSubCategoryBaseLang).getVisibility());
        assertEquals(View.GONE, row(0).findViewById(R.id.txtSubCategoryForeignLang).getVisibility());

        field.setText("treg"); // only in a base-language sub text
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        layOut(list, 1080);
        assertEquals("Shopping", text(row(0), R.id.txtCategoryForeignLang));

        field.setText("xyz");
        // A text that matches nothing leaves the adapter empty.
        waitFor(() -> list.getAdapter().getItemCount() == 0);

        field.setText("");
        // Clearing the query brings back all 4 categories.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void starStoresFavouriteAndListenSpeaksForeignText() {
        View star = row(2).findViewById(R.id.btnFavoriteCategory);
        star.performClick();
        // Each click is awaited until the stored flag flips, so the second click really tests
        // turning the flag off rather than racing the first.
        waitFor(() -> favourite(3));
        star.performClick();
        waitFor(() -> !favourite(3));

        row(0).findViewById(R.id.imgBtnListenCategory).performClick();
        AdapterCategories adapter = (AdapterCategories) list.getAdapter();
        // Robolectric's TextToSpeech shadow records the last text passed to speak. The first row's
        // foreign text "Greetings" is expected, not its base-language text.
        waitFor(() -> "Greetings".equals(shadowOf(adapter.textToSpeech).getLastSpokenText()));
    }
}

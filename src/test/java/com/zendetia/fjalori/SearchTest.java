/*
 * Tests the screen that lists all sentences in pages of 70, with a search field in the toolbar.
 * openSearch seeds content, reads every sentence from the database as the reference order and
 * waits for the first page. shownIds reads the adapter's private list, so order and not just size
 * can be compared with that reference. The tests cover paging on scroll, filtering on both the
 * Albanian and English texts, the star and listen buttons, the reset to page 1 after a new filter,
 * and the empty state.
 */
package com.zendetia.fjalori;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zendetia.fjalori.Adapters.AdapterAllSentences;
import com.zendetia.fjalori.Controller.SearchActivity;
import com.zendetia.fjalori.Database.Entity.Sentence;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class SearchTest extends AppTestBase {

    private List<Sentence> all;
    private SearchActivity activity;
    private XRecyclerView list;

    private void openSearch() {
        startApp();
        waitForContent();
        all = query(() -> FjaloriApp.fjaloriDatabase.sentenceDao().getAll());
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        list = activity.findViewById(R.id.recycleSentences);
        // The first page holds 70 sentences, the same page size the paged search uses.
        waitFor(() -> list.getAdapter().getItemCount() == 70);
    }

    /** The ids of the sentences the list holds, in order. */
    private List<Integer> shownIds() {
        // getItemCount cannot reveal ids or order, so the adapter's private tSentenceList is read
        // by reflection.
        List<Sentence> shown = ReflectionHelpers.getField(list.getAdapter(), "tSentenceList");
        return ids(shown);
    }

    private static List<Integer> ids(List<Sentence> sentences) {
        return sentences.stream().map(Sentence::getIDSentence).collect(Collectors.toList());
    }

    private void scrollToEnd() {
        // Scrolling to the position equal to the item count brings the last rows into view, and
        // that triggers the next page load.
        list.scrollToPosition(list.getAdapter().getItemCount());
        waitFor(() -> true);
    }

    private void type(String text) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The search item exists only once the options menu has been built, so the test waits for
        // it before setting the query.
        waitFor(() -> toolbar.getMenu().findItem(R.id.action_search) != null);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(text, false);
    }

    @Test
    public void pagesOnScrollFiltersOnBothTextsStarsAndSpeaks() {
        openSearch();
        // The first page is the first 70 sentences in database order.
        assertEquals(ids(all.subList(0, 70)), shownIds());

        // The first row (position 1, behind the list's header row) speaks and stars its sentence.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        Sentence first = all.get(0);
        assertEquals(first.getBaseLangText(), ((TextView) row.findViewById(R.id.txtAlbSentenceName)).getText().toString());
        row.findViewById(R.id.imgBtnListen).performClick();
        AdapterAllSentences adapter = (AdapterAllSentences) list.getAdapter();
        assertEquals(first.getForeignLangText(), shadowOf(adapter.textToSpeech).getLastSpokenText());
        row.findViewById(R.id.imgBtnFavoriteSentence).performClick();
        // The star answers with a snackbar, which is looked up only after it appears.
        waitFor(() -> activity.findViewById(R.id.snackbar_text) != null);
        assertEquals(activity.getString(R.string.fjalia_u_shtua_ne_listen_e_favoritev),
                ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
        assertTrue(query(() -> FjaloriApp.fjaloriDatabase.sentenceDao().getSentence(first.getIDSentence()).isFavorite()));

        // Scrolling to the end appends the second page.
        scrollToEnd();
        waitFor(() -> list.getAdapter().getItemCount() == 140);
        // The second page is appended, not swapped in, so the list now holds the first 140
        // sentences in order.
        assertEquals(ids(all.subList(0, 140)), shownIds());

        // "ra" is in the Albanian text of some sentences and only in the English text of others.
        type("ra");
        List<Integer> expected = new ArrayList<>();
        for (Sentence s : all)
            if (s.getBaseLangText().toLowerCase().contains("ra") || s.getForeignLangText().toLowerCase().contains("ra"))
                expected.add(s.getIDSentence());
        // The filtered list must hold every match in database order. Expected matches come from
        // lower-casing both texts before the search.
        waitFor(() -> shownIds().equals(expected));
    }

    /** After a new filter, the next scroll to the end appends page 2, not page 1 again. */
    @Test
    public void scrollAfterNewFilterAppendsNextPage() {
        openSearch();
        List<Integer> withA = new ArrayList<>();
        for (Sentence s : all)
            if (s.getBaseLangText().toLowerCase().contains("a") || s.getForeignLangText().toLowerCase().contains("a"))
                withA.add(s.getIDSentence());
        type("a");
        // Matches for "a" fill more than one page, so only the first 70 are shown.
        waitFor(() -> shownIds().equals(withA.subList(0, 70)));
        // Clearing the filter must reset paging. The scroll below proves the next load is page 2,
        // giving sentences 71 to 140 rather than a repeat of the first 70.
        type("");
        waitFor(() -> shownIds().equals(ids(all.subList(0, 70))));

        scrollToEnd();
        waitFor(() -> list.getAdapter().getItemCount() == 140);
        assertEquals(ids(all.subList(0, 140)), shownIds());
    }

    /** A filter that matches nothing empties the list and shows the no-data text. */
    @Test
    public void filterWithNoMatchEmptiesList() {
        openSearch();
        // This text is chosen to match no sentence in either language.
        type("qqqq");
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        TextView noData = activity.findViewById(R.id.txtNoData);
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals(activity.getString(R.string.nuk_ka_te_dhena), noData.getText().toString());
    }
}

/*
 * Exercises the screen that lists one category's sentence groups as an expandable list, opened by
 * an intent that carries a category id. The setup starts the app, waits for seeded content, opens
 * category 1 and lays the list out at 1080 pixels so its rows exist as child views. Each test then
 * reads rows by flat position, where a group header is followed by its sentences. The tests cover
 * the expanded groups and their counts, the search that drops non-matching sentences and empty
 * groups, the favourite and listen buttons, and the Back counter kept in PublicData.AddMob.
 */
package com.zendetia.fjalori;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.zendetia.fjalori.Adapters.AdapterGroupSentecesExpandableListview;
import com.zendetia.fjalori.Controller.ActivityGroupSentences;
import com.zendetia.fjalori.Utilities.IntentKeys;
import com.zendetia.fjalori.Utilities.PublicData;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class GroupSentencesTest extends AppTestBase {
    private ActivityGroupSentences activity;
    private ExpandableListView list;

    /**
     * Order matters here. The adapter is filled asynchronously, so the wait for three groups comes
     * before layOut; otherwise the list would be measured with no rows and getChildAt would find
     * nothing.
     */
    @Before
    public void openGreetings() {
        startApp();
        waitForContent();
        activity = open(1);
        list = activity.findViewById(R.id.listGroupedSentences);
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 3);
        layOut(list, 1080);
    }

    /**
     * setup drives the activity through create, start and resume before it is returned. The
     * category id travels as an int extra under IntentKeys.CATEGORY_ID.
     */
    private static ActivityGroupSentences open(int categoryId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityGroupSentences.class)
                .putExtra(IntentKeys.CATEGORY_ID, categoryId);
        return Robolectric.buildActivity(ActivityGroupSentences.class, intent).setup().get();
    }

    /**
     * Fetches the adapter on every call rather than caching it, so the polled conditions always
     * see the current group and child counts.
     */
    private AdapterGroupSentecesExpandableListview adapter() {
        return (AdapterGroupSentecesExpandableListview) list.getExpandableListAdapter();
    }

    @Test
    public void showsCategoryGroupsExpandedWithTheirSentences() {
        assertEquals("Greetings", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        // Expected child counts per group are 15, 16 and 16, so category 1 holds 47 sentences in
        // all.
        int[] sentences = {15, 16, 16};
        for (int g = 0; g < 3; g++) {
            assertTrue(list.isGroupExpanded(g));
            assertEquals(sentences[g], adapter().getChildrenCount(g));
        }
        // Flat rows: group 0, then its sentences.
        View group = list.getChildAt(0);
        assertEquals("Përshëndetjet bazë", text(group, R.id.txtAlbGroupName));
        assertEquals("Basic greetings", text(group, R.id.txtEngGroupName));
        // Index 1 is the first sentence of group 0 only because every group starts expanded; with
        // group 0 collapsed, this row would be group 1's header.
        View sentence = list.getChildAt(1);
        assertEquals("Mirëmëngjes!", text(sentence, R.id.txtAlbSentenceName));
        assertEquals("Good morning!", text(sentence, R.id.txtEngSentenceName));
    }

    @Test
    public void searchKeepsOnlyMatchingSentencesInTheirGroups() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        EditText field = search.findViewById(R.id.search_src_text);

        field.setText("Thank"); // "Fine, thank you." in group 1; "Thank you!" and "Thank you very much!" in group 3
        // Groups left with no match are dropped, so indices shift: index 1 below is the third
        // group of the full list. The match also ignores case, since the lowercase "thank you." in
        // group 1 counts.
        waitFor(() -> adapter().getGroupCount() == 2);
        assertEquals(1, adapter().getChildrenCount(0));
        assertEquals(2, adapter().getChildrenCount(1));

        field.setText("shihemi"); // base-language text: two sentences of group 1
        waitFor(() -> adapter().getGroupCount() == 1);
        assertEquals(2, adapter().getChildrenCount(0));

        // Clearing the query restores all three groups. The extra check on group 0's 15 sentences
        // makes sure the full contents are back, not just the group count.
        field.setText("");
        waitFor(() -> adapter().getGroupCount() == 3 && adapter().getChildrenCount(0) == 15);
    }

    @Test
    public void starsStoreFavouritesAndListenButtonsSpeak() {
        View group = list.getChildAt(0);
        View sentence = list.getChildAt(2); // "Good day!", id 2
        // Each star toggles. The first pair of clicks marks group 1 and sentence 2 as favourites,
        // and the second pair clears both. Both states are read back from the database through
        // query.
        group.findViewById(R.id.imgBtnFavoriteGroup).performClick();
        sentence.findViewById(R.id.imgBtnFavoriteSentence).performClick();
        waitFor(() -> query(() -> FjaloriApp.fjaloriDatabase.groupDao().getGroup(1).isFavorite()
                && FjaloriApp.fjaloriDatabase.sentenceDao().getSentence(2).isFavorite()));
        group.findViewById(R.id.imgBtnFavoriteGroup).performClick();
        sentence.findViewById(R.id.imgBtnFavoriteSentence).performClick();
        waitFor(() -> query(() -> !FjaloriApp.fjaloriDatabase.groupDao().getGroup(1).isFavorite()
                && !FjaloriApp.fjaloriDatabase.sentenceDao().getSentence(2).isFavorite()));

        // The group's listen button speaks the English group name and a sentence's button speaks
        // its English text, both through the adapter's textToSpeech.
        group.findViewById(R.id.imgBtnListenGroup).performClick();
        assertEquals("Basic greetings", shadowOf(adapter().textToSpeech).getLastSpokenText());
        sentence.findViewById(R.id.imgBtnListen).performClick();
        assertEquals("Good day!", shadowOf(adapter().textToSpeech).getLastSpokenText());
    }

    @Test
    public void backCountsTowardTheInterstitialAndLeaves() {
        // The counter is reset so the increment can be checked exactly: one Back press takes it
        // from 0 to 1.
        PublicData.AddMob.INSTANCE.setGROUP_SENTENCES(0);
        activity.onBackPressed();
        assertEquals(1, (int) PublicData.AddMob.INSTANCE.getGROUP_SENTENCES());
        assertTrue(activity.isFinishing());

        // Past the threshold with no interstitial loaded, Back still leaves and keeps counting.
        PublicData.AddMob.INSTANCE.setGROUP_SENTENCES(3);
        // A second activity, for category 2, is built because the first one is already finishing.
        ActivityGroupSentences again = open(2);
        again.onBackPressed();
        assertEquals(4, (int) PublicData.AddMob.INSTANCE.getGROUP_SENTENCES());
        assertTrue(again.isFinishing());
    }
}

/*
 * Opens screens that need no seeded data and checks what they show. The exam-topic test lays the
 * grid out at 1080 pixels so view holders exist. It then compares row edges to confirm three
 * columns and makes a topic's listen button speak. The second test walks a table of activity
 * classes paired with their title strings and checks both the window title and the toolbar title.
 * It then checks that the daily-phrase screen hosts FragmentDailyQuote in its container.
 */
package com.zendetia.fjalori;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendetia.fjalori.Controller.AlphabetActivity;
import com.zendetia.fjalori.Controller.DailyPhraseActivity;
import com.zendetia.fjalori.Adapters.AdapterExamTopic;
import com.zendetia.fjalori.Controller.Exam.ExamsTopicActivity;
import com.zendetia.fjalori.Controller.Fragments.FragmentDailyQuote;
import com.zendetia.fjalori.Controller.GrammarActivity;
import com.zendetia.fjalori.Controller.ImageAnimationActivity;
import com.zendetia.fjalori.Controller.InfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScreensTest extends AppTestBase {

    @Test
    public void examTopicsShowSixteenTopicsThreeARow() {
        ExamsTopicActivity activity = Robolectric.buildActivity(ExamsTopicActivity.class).setup().get();
        assertEquals(activity.getString(R.string.choose_exam_topic),
                ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView grid = activity.findViewById(R.id.recyclerExamTopics);
        // Without a layout pass the RecyclerView has no size and would hold no view holders to
        // look up.
        layOut(grid, 1080);

        assertEquals(16, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Test", ((TextView) first.findViewById(R.id.txtBaseLangSentenceName)).getText().toString());
        // Topics 0-2 share a row, topic 3 starts the next one.
        int top = first.getTop();
        // The same top with a larger left puts item 2 beside item 0. A larger top with the same
        // left puts item 3 under item 0.
        assertEquals(top, grid.findViewHolderForAdapterPosition(2).itemView.getTop());
        assertTrue(grid.findViewHolderForAdapterPosition(2).itemView.getLeft() > first.getLeft());
        assertTrue(grid.findViewHolderForAdapterPosition(3).itemView.getTop() > top);
        assertEquals(first.getLeft(), grid.findViewHolderForAdapterPosition(3).itemView.getLeft());

        // A topic's listen button speaks its foreign text.
        first.findViewById(R.id.imgBtnListen).performClick();
        assertEquals("Test", shadowOf(((AdapterExamTopic) grid.getAdapter()).textToSpeech).getLastSpokenText());
    }

    @Test
    public void screensReachedByIntentOpenWithTheirTitles() {
        // Each row pairs an activity class with the string resource expected as its title, and the
        // casts below rely on that order.
        Object[][] screens = {
                {AlphabetActivity.class, R.string.alfabeti},
                {ImageAnimationActivity.class, R.string.ilustrime},
                {DailyPhraseActivity.class, R.string.shprehja_e_dites},
                {GrammarActivity.class, R.string.gramatika},
                {InfoActivity.class, R.string.informata},
        };
        for (Object[] screen : screens) {
            // The cast is unchecked because the table holds Object; every class in it is an
            // Activity subclass.
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
            String title = activity.getString((Integer) screen[1]);
            // Both the activity title and the toolbar title are checked, since either can be set
            // without the other.
            assertEquals(title, activity.getTitle().toString());
            assertEquals(title, ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        }
        // A fresh DailyPhraseActivity is built here because the loop keeps none of its activities.
        DailyPhraseActivity daily = Robolectric.buildActivity(DailyPhraseActivity.class).setup().get();
        assertTrue(daily.getSupportFragmentManager()
                .findFragmentById(R.id.container) instanceof FragmentDailyQuote);
    }
}

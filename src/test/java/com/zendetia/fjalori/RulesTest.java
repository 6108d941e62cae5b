/*
 * Checks rules shared across the app: the default speech rate, the callback behaviour of
 * PublicData.SharedPrefernces.loadOrSave, the answer codes of the database insert and update
 * tasks, and the edges of the paged sentence search. Writes report through a Handler on the main
 * looper, so the test drains the tasks and idles the looper before reading the codes. The paged
 * search copies the message out of its callback and polls until it arrives.
 */
package com.zendetia.fjalori;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zendetia.fjalori.Database.Entity.Sentence;
import com.zendetia.fjalori.Database.Entity.SentenceCategory;
import com.zendetia.fjalori.Database.Entity.SentenceGroup;
import com.zendetia.fjalori.Database.Tasks.CategoryTask;
import com.zendetia.fjalori.Database.Tasks.GroupTask;
import com.zendetia.fjalori.Database.Tasks.SentenceTask;
import com.zendetia.fjalori.Utilities.PublicData;
import com.zendetia.fjalori.Utilities.TLTextToSpeech;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class RulesTest extends AppTestBase {

    @Test
    public void loadOrSaveAndTheDefaultVoiceSpeed() {
        Context context = RuntimeEnvironment.getApplication();
        // With no "VoiceSpeed" stored, speakText speaks at the normal rate.
        TLTextToSpeech tts = new TLTextToSpeech(context, status -> { });
        PublicData.Extras.speakText(context, tts, "Mirëdita!");
        assertEquals("Mirëdita!", shadowOf(tts).getLastSpokenText());
        assertEquals(100, ReadTextTest.speechRatePercent(tts));

        // A load calls back before it returns: null while nothing is stored, then the saved text.
        List<Message> loaded = new ArrayList<>();
        // Handler.Callback returns a boolean, which List.add's result supplies, so this method
        // reference collects every message handed to it.
        Handler.Callback collect = loaded::add;
        PublicData.SharedPrefernces.loadOrSave(context, null, "DataBaseVersion", false, collect);
        // The value 1.0 is saved as a Double and read back as the string "1.0", so a load hands
        // over text, not the number.
        PublicData.SharedPrefernces.loadOrSave(context, 1.0, "DataBaseVersion", true, null);
        PublicData.SharedPrefernces.loadOrSave(context, null, "DataBaseVersion", false, collect);
        assertEquals(2, loaded.size());
        assertNull(loaded.get(0));
        assertEquals("1.0", loaded.get(1).obj);
    }

    /** A write answers once: 1 when it is stored, -3 alone when the database refuses it. */
    @Test
    public void writesAnswerOnceAndAFailureOnlyWithMinusThree() {
        List<Integer> codes = new ArrayList<>();
        Handler collect = new Handler(Looper.getMainLooper(), m -> codes.add(m.what));
        SentenceCategory category = new SentenceCategory(1, "Udhëtimi", "Travel", "", "", false, false, "");
        new CategoryTask().insert(collect, category);
        new GroupTask().insert(collect, new SentenceGroup(1, 1, "Transporti", "Transport", false, false, "", new ArrayList<>()));
        new SentenceTask().insert(collect, new Sentence(1, 1, "Mirëdita!", "Good day!", false, false));
        // The same id again, then a group and a sentence moved under rows that don't exist.
        new CategoryTask().insert(collect, category);
        new GroupTask().update(collect, new SentenceGroup(1, 9, "Transporti", "Transport", true, false, "", new ArrayList<>()));
        new SentenceTask().update(collect, new Sentence(1, 9, "Mirëdita!", "Good day!", true, false));
        // Both stages must be drained. The tasks post their codes to the Handler, and its callback
        // runs only when the main looper is idled.
        finishDatabaseTasks();
        shadowOf(Looper.getMainLooper()).idle();
        // Each of the six calls yields exactly one code, in call order: three successes, then
        // three failures.
        assertEquals(Arrays.asList(1, 1, 1, -3, -3, -3), codes);
    }

    private static Message search(int page) {
        AtomicReference<Message> result = new AtomicReference<>();
        // Message.obtain(m) copies the message because the original is recycled once dispatch
        // returns.
        new SentenceTask().searchAllAsList(page, "", new Handler(Looper.getMainLooper(), m -> {
            result.set(Message.obtain(m));
            return true;
        }));
        waitFor(() -> result.get() != null);
        return result.get();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pagedSearchLastPageAndPastTheEnd() {
        startApp();
        waitForContent();
        List<Sentence> all = query(() -> FjaloriApp.fjaloriDatabase.sentenceDao().getAll());

        // Page 3 starts at offset 140 and holds the last 52; past the end the message has no list.
        List<Sentence> page3 = (List<Sentence>) search(3).obj;
        // A third page starting at offset 140 means 70 rows per page, with pages 1 and 2 covering
        // offsets 0 to 139. Holding the last 52 makes 192 sentences in all.
        assertEquals(52, page3.size());
        assertEquals(all.get(140).getIDSentence(), page3.get(0).getIDSentence());
        Message past = search(4);
        // Past the end the code is still 1, so a caller must test obj for null rather than rely on
        // the code.
        assertEquals(1, past.what);
        assertNull(past.obj);
    }
}

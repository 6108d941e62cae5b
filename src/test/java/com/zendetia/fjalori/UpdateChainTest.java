/*
 * Collects the what codes that the update service posts to a main-looper Handler, and compares the
 * sequences for a fresh download, an up-to-date check and an update over older rows. update and
 * stored are shared with the other update tests. update starts performUpdate and returns only once
 * the last code posted is one of FINAL_CODES. stored reads the string preferences that the app
 * writes.
 */
package com.zendetia.fjalori;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;

import com.zendetia.fjalori.Controller.SettingsActivity;
import com.zendetia.fjalori.Database.Entity.Sentence;
import com.zendetia.fjalori.Database.Entity.SentenceCategory;
import com.zendetia.fjalori.Database.Entity.SentenceGroup;
import com.zendetia.fjalori.Model.ApiModel.UpdateService;
import com.zendetia.fjalori.Utilities.PublicData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The update chain's codes with the content server answering. */
public class UpdateChainTest extends AppTestBase {
    /**
     * These are the codes after which a run is over. The tests here post 10 (nothing newer), 99
     * (sentences stored), -2 (no server) and -3 (error); 9 also ends a run.
     */
    private static final List<Integer> FINAL_CODES = Arrays.asList(10, 99, -2, -3, 9);


    /** The update service as the app injects it into the settings screen. */
    static UpdateService updateService() {
        // Every call builds and sets up a new settings activity, so the service is the one that
        // activity was given.
        return Robolectric.buildActivity(SettingsActivity.class).setup().get().getUpdateModule();
    }

    /** Runs one update and returns the codes it posted, up to its final one. */
    static List<Integer> update(UpdateService service) {
        List<Integer> codes = new ArrayList<>();
        // Messages reach codes only when the main looper runs, so the list fills while waitFor
        // waits, not inside performUpdate.
        service.performUpdate(new Handler(Looper.getMainLooper(), m -> codes.add(m.what)));
        // Only the last code is tested, and an empty list keeps the wait going, so a run is read
        // as over only when its newest code is final.
        waitFor(() -> !codes.isEmpty() && FINAL_CODES.contains(codes.get(codes.size() - 1)));
        return codes;
    }

    static String stored(String key) {
        // Reads the "Fjalori" preferences in private mode (0). A missing key gives null, which the
        // failure tests assert for DataBaseVersion.
        return RuntimeEnvironment.getApplication().getSharedPreferences("Fjalori", 0).getString(key, null);
    }

    @Test
    public void freshUpdateStoresContentAndServerVersionThenIsUpToDate() {
        // The same service serves both runs, so the second check sends the "1.0" that the first
        // run stored.
        UpdateService service = updateService();
        // 11 checking, 8 update needed, 33 categories, 85 groups, 99 sentences stored.
        assertEquals(Arrays.asList(11, 8, 33, 85, 99), update(service));
        waitForContent();
        assertEquals(4, (int) query(() -> FjaloriApp.fjaloriDatabase.categoryDao().getAll().size()));
        // Category 4 is expected to hold 3 groups, so groups are linked to their category, not
        // only stored.
        assertEquals(3, (int) query(() -> FjaloriApp.fjaloriDatabase.groupDao().getAllForCategory(4).size()));
        assertEquals("1.0", stored("DataBaseVersion"));

        // The stored version is sent to CheckForUpdates, which finds nothing newer.
        assertEquals(Arrays.asList(11, 10), update(service));
    }

    /** Rows the server marks "U" take its texts over the older ones stored before the update. */
    @Test
    public void updateReplacesOlderTextsOfRowsMarkedU() {
        // Seeds rows with ids 2, 5 and 67 that the server's content also holds, each with
        // placeholder texts, linked as category 2, then group 5, then sentence 67.
        query(() -> {
            FjaloriApp.fjaloriDatabase.categoryDao().insert(new SentenceCategory(2, "Old", "Old", "", "", false, false, ""));
            FjaloriApp.fjaloriDatabase.groupDao().insert(new SentenceGroup(5, 2, "Old", "Old", false, false, "", new ArrayList<>()));
            FjaloriApp.fjaloriDatabase.sentenceDao().insert(new Sentence(67, 5, "Old", "Old", false, false));
            return null;
        });
        // Records version 0.5, below the server's "1.0", so the check still asks for an update and
        // the chain posts 8.
        PublicData.SharedPrefernces.loadOrSave(RuntimeEnvironment.getApplication(), 0.5, "DataBaseVersion", true, null);

        // The sequence is the same as on an empty database, so existing rows do not change the
        // stages of the run.
        assertEquals(Arrays.asList(11, 8, 33, 85, 99), update(updateService()));
        waitForContent();
        assertEquals("Udhëtimi", query(() -> FjaloriApp.fjaloriDatabase.categoryDao().getCategory(2).getBaseLangText()));
        assertEquals("Transporti", query(() -> FjaloriApp.fjaloriDatabase.groupDao().getGroup(5).getBaseLangText()));
        assertEquals("A ticket to Durrës, please.", query(() -> FjaloriApp.fjaloriDatabase.sentenceDao().getSentence(67).getForeignLangText()));
    }
}

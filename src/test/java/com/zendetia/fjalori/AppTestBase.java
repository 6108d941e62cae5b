/*
 * Base for the app's Robolectric tests. One content server per test class is started before any
 * test and its URL is written into the app's shared server setting, so every activity a test
 * builds talks to it. Each test begins with the update flag cleared and ends only after the
 * database tasks it queued have drained. waitFor is the loop all tests use to let the main looper,
 * background tasks and server calls make progress. query runs Room reads off the test thread, and
 * startApp, waitForContent and layOut bring the app to a loaded, laid-out state.
 */
package com.zendetia.fjalori;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zendetia.fjalori.Controller.LoadingScreen;
import com.zendetia.fjalori.Utilities.PublicData;
import com.zendetia.fjalori.stubserver.ContentServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the stub content server, started in-process on a free
 * port before the app is created.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 asks the system for any port, and getUrl then reports the one actually bound.
        server = new ContentServer(0);
        server.start();
        // Set once per class before the first test, so the app created in each test reads this
        // server's URL.
        PublicData.ServerInfo.serverURL = server.getUrl();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The update flag lives for the process, so each test starts with it cleared. */
    @Before
    public void forgetUpdate() {
        PublicData.SharedPrefernces.INSTANCE.setDidUpdate(false);
    }

    /**
     * Lets the database tasks a test started finish here, so that none answers into the next
     * test's app.
     */
    @After
    public void finishDatabaseTasks() {
        AtomicBoolean done = new AtomicBoolean();
        // SERIAL_EXECUTOR runs its tasks one at a time in submission order, so this marker runs
        // only after every task queued before it has finished.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
        waitFor(done::get);
    }

    /** Runs the main looper until the condition holds; background tasks and calls go on meanwhile. */
    public static void waitFor(BooleanSupplier condition) {
        // A 20000 ms limit. Each round idles the looper, checks the condition and sleeps 10 ms, so
        // a condition met by a background thread is seen within about one round.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Idling first runs the callbacks that background work posted to the main thread,
            // which is where conditions usually become true.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // fail throws AssertionError, which ends the loop and the test.
            if (System.currentTimeMillis() > end) fail("condition not reached");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Room refuses the main thread, so reads for checks run on another. */
    public static <T> T query(Callable<T> read) {
        try {
            // A new single-thread executor per call. get blocks until the read finishes and wraps
            // any failure in ExecutionException, which is rethrown here unchecked.
            return Executors.newSingleThreadExecutor().submit(read).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The update's inserts go on in the background after the chain has reported its end. */
    public static void waitForContent() {
        // Polls until the sentence table holds exactly 192 rows. A count that never reaches 192
        // fails at the 20 s limit.
        waitFor(() -> query(() -> FjaloriApp.fjaloriDatabase.sentenceDao().getAll().size()) == 192);
    }

    /** A layout pass at the given width, which binds a list's rows. */
    public static void layOut(View view, int width) {
        // EXACTLY specs fix the size at width by 1920 px, so the list creates and binds holders
        // for the rows that fit.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, 1920);
    }

    /**
     * Expects the id to name a TextView in the row. Another view type throws ClassCastException,
     * and a missing id throws NullPointerException.
     */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Starts the app as the launcher does and returns the intent of the screen it opens. */
    public static Intent startApp() {
        // setup drives create, start, resume and visible. The wait below then covers whatever
        // loading the screen does before it starts the next activity.
        ActivityController<LoadingScreen> loading = Robolectric.buildActivity(LoadingScreen.class).setup();
        waitFor(() -> shadowOf(loading.get()).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the recorded intent, whereas peekNextStartedActivity
        // above leaves it in place.
        return shadowOf(loading.get()).getNextStartedActivity();
    }
}

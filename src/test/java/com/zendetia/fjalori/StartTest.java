/*
 * Checks the launch path: the Intent that the loading screen opens must target the dashboard, with
 * the four categories present, both while the content server answers and after it has stopped.
 */
package com.zendetia.fjalori;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.zendetia.fjalori.Controller.DashboardActivity;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void startLoadsContentAndOpensDashboard() {
        Intent opened = startApp();
        assertEquals(DashboardActivity.class.getName(), opened.getComponent().getClassName());
        waitForContent();
        assertEquals(4, (int) query(() -> FjaloriApp.fjaloriDatabase.categoryDao().getAll().size()));
    }

    @Test
    public void startWithoutServerOpensDashboardOnStoredContent() throws Exception {
        startApp();
        waitForContent();
        // The server is stopped only after the first run has stored content, and that stored
        // content is what the offline start relies on.
        server.stop();
        try {
            Intent opened = startApp();
            assertEquals(DashboardActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(4, (int) query(() -> FjaloriApp.fjaloriDatabase.categoryDao().getAll().size()));
        } finally {
            // The server is restarted in finally, so later tests get a server even when an assert
            // fails.
            startServer();
        }
    }
}

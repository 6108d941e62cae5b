/*
 * Points the server URL at a local HttpServer that answers every path with 500 and the body
 * "error". The test checks that the chain stops at -3 right after the check, that the button shows
 * the error text, and that neither DidUpdate nor DataBaseVersion is set.
 */
package com.zendetia.fjalori;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.Button;

import com.sun.net.httpserver.HttpServer;
import com.zendetia.fjalori.Controller.SettingsActivity;
import com.zendetia.fjalori.Utilities.PublicData;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** The update chain against a server that answers 500 to everything. */
public class UpdateRefusedTest extends AppTestBase {
    private static HttpServer refusing;

    @BeforeClass
    public static void startRefusingServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress below. A
        // backlog of 0 takes the system default.
        refusing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        refusing.createContext("/", exchange -> {
            byte[] body = "error".getBytes(StandardCharsets.UTF_8);
            // The body length becomes the Content-Length, and closing the stream in
            // try-with-resources ends the exchange.
            exchange.sendResponseHeaders(500, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        refusing.start();
        // Read when the app is created, so before each test.
        PublicData.ServerInfo.serverURL = "http://127.0.0.1:" + refusing.getAddress().getPort() + "/";
    }

    @AfterClass
    public static void stopRefusingServer() {
        // A delay of 0 closes the server at once, without waiting for open exchanges.
        refusing.stop(0);
    }


    @Test
    public void refusedCheckShowsErrorOnTheButton() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // A server that answers but fails gives -3, whereas no server at all gives -2. Either way
        // no stage follows 11.
        assertEquals(Arrays.asList(11, -3), UpdateChainTest.update(settings.getUpdateModule()));

        Button button = settings.findViewById(R.id.btnUpdateDb);
        button.performClick();
        String error = settings.getString(R.string.error_please_try_again_later);
        waitFor(() -> error.contentEquals(button.getText()));
        assertFalse(PublicData.SharedPrefernces.INSTANCE.getDidUpdate());
        assertNull(UpdateChainTest.stored("DataBaseVersion"));
    }
}

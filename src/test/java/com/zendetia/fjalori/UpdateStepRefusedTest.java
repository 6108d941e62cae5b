/*
 * Puts a front server between the app and the content server. It answers each request with a 307
 * redirect to the same path on the content server, except requests whose path starts with the
 * refused prefix, which get 500. Each test sets the prefix and then runs one update, so the code
 * sequence shows how far the chain got before the refused step ended it with -3.
 */
package com.zendetia.fjalori;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;
import com.zendetia.fjalori.Utilities.PublicData;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;

/** The update chain against a server that refuses one step and sends all else on to the content server. */
public class UpdateStepRefusedTest extends AppTestBase {
    private static HttpServer front;
    /**
     * The field is volatile because it is written on the test thread and read on the server's
     * handler thread.
     */
    private static volatile String refused;

    @BeforeClass
    public static void startFrontServer() throws Exception {
        String content = server.getUrl();
        front = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        front.createContext("/", exchange -> {
            String request = exchange.getRequestURI().toString();
            // The request path and query are appended to the content URL without their leading
            // slash: for example, /GetCategories becomes content + "GetCategories".
            exchange.getResponseHeaders().add("Location", content + request.substring(1));
            // -1 sends no body. A 307 makes the client repeat the same request at Location, so
            // only the refused prefix ever fails.
            exchange.sendResponseHeaders(request.startsWith(refused) ? 500 : 307, -1);
            exchange.close();
        });
        front.start();
        PublicData.ServerInfo.serverURL = "http://127.0.0.1:" + front.getAddress().getPort() + "/";
    }

    @AfterClass
    public static void stopFrontServer() {
        front.stop(0);
    }

    private static void assertRefusedStepEndsWithError(String step, List<Integer> codes) {
        refused = step;
        assertEquals(codes, UpdateChainTest.update(UpdateChainTest.updateService()));
        assertNull(UpdateChainTest.stored("DataBaseVersion"));
    }

    @Test
    public void refusedCategoriesEndTheUpdateWithError() {
        // The failure comes right after 8, so no categories are stored (no 33).
        assertRefusedStepEndsWithError("/GetCategories", Arrays.asList(11, 8, -3));
    }

    @Test
    public void refusedSentencesEndTheUpdateWithError() {
        // Categories and groups are stored (33, 85) before the sentences fail, yet no
        // DataBaseVersion is written.
        assertRefusedStepEndsWithError("/GetSentences", Arrays.asList(11, 8, 33, 85, -3));
    }
}

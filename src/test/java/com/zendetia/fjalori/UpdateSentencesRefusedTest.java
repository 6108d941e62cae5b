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

/** The update chain against a server that refuses the sentences and sends all else on to the content server. */
public class UpdateSentencesRefusedTest extends AppTestBase {
    private static HttpServer front;

    @BeforeClass
    public static void startFrontServer() throws Exception {
        String content = server.getUrl();
        front = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        front.createContext("/", exchange -> {
            String request = exchange.getRequestURI().toString();
            exchange.getResponseHeaders().add("Location", content + request.substring(1));
            exchange.sendResponseHeaders(request.startsWith("/GetSentences") ? 500 : 307, -1);
            exchange.close();
        });
        front.start();
        PublicData.ServerInfo.serverURL = "http://127.0.0.1:" + front.getAddress().getPort() + "/";
    }

    @AfterClass
    public static void stopFrontServer() {
        front.stop(0);
    }

    @Test
    public void refusedSentencesEndTheUpdateWithError() {
        assertEquals(Arrays.asList(11, 8, 33, 85, -3), UpdateChainTest.update(UpdateChainTest.updateService()));
        assertNull(UpdateChainTest.stored("DataBaseVersion"));
    }
}

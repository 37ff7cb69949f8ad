/*
 * Starts a local HttpServer on a free port before each test and stops it after, so
 * HttpClient.request can be checked against real HTTP. The one handler records the method, the
 * X-Game header and the request body in seen, then echoes the request path as the body. It gzips
 * the body for /gzip and answers 404 for /missing. One test instead aims at a bare ServerSocket
 * that never replies, to check that the timeout form of request gives null.
 */
package app.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    private HttpServer server;
    private String base;
    private String seen;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which is read back into base once the server
        // has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // String concatenation turns an absent header into "null", and an empty body leaves a
            // trailing space, so a GET with X-Game "coco" records "GET coco ".
            seen = exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("X-Game") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Closing the GZIPOutputStream here writes the gzip trailer into body before
            // body.size() is taken as the content length below.
            try (OutputStream out = path.equals("/gzip") ? new GZIPOutputStream(body) : body) {
                out.write(path.getBytes(StandardCharsets.UTF_8));
            }
            // The upper-case "GZIP" makes gzipBodyIsUnzipped pass only if the client matches the
            // encoding name without regard to case.
            exchange.getResponseHeaders().add("Content-Encoding", path.equals("/gzip") ? "GZIP" : "identity");
            exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, body.size());
            try (OutputStream out = exchange.getResponseBody()) {
                body.writeTo(out);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Reads the whole content as UTF-8 and closes the stream; a response with null content fails
     * at readAllBytes, so only call it on a 2xx response.
     */
    private static String text(HttpResponse response) throws IOException {
        try (InputStream in = response.getContent()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void getSendsTheHeaders() throws IOException {
        HttpResponse response = new HttpClient().request(new HttpRequest(base + "/echo", HttpHeader.HttpMethod.GET,
                List.of(new HttpHeader("X-Game", "coco")), null));
        assertTrue(response.isSuccess());
        assertEquals("/echo", text(response));
        assertEquals("GET coco ", seen);
    }

    @Test
    public void postSendsTheEncodedBodySkippingEmptyParams() throws IOException {
        HttpResponse response = new HttpClient().request(new HttpRequest(base + "/echo", HttpHeader.HttpMethod.POST, null,
                List.of(new HttpHeader("a", "1"), new HttpHeader("b", ""), new HttpHeader("c d", "x&y"))));
        assertEquals("/echo", text(response));
        // The empty value of b is dropped, the space in "c d" becomes + and the & in "x&y" becomes
        // %26; with no headers given, X-Game reads as null.
        assertEquals("POST null a=1&c+d=x%26y", seen);
    }

    @Test
    public void postToAServerThatNeverAnswersEndsAtTheTimeout() throws Exception {
        try (ServerSocket silent = new ServerSocket(0)) {
            HttpRequest request = new HttpRequest("http://127.0.0.1:" + silent.getLocalPort(), HttpHeader.HttpMethod.POST, null,
                    List.of(new HttpHeader("a", "1")));
            // Runs the request off the test thread with a 200 ms timeout; the 5 second get makes
            // the test fail with a TimeoutException, rather than hang, if the request never
            // returns.
            assertNull(CompletableFuture.supplyAsync(() -> new HttpClient().request(request, 200)).get(5, TimeUnit.SECONDS));
        }
    }

    @Test
    public void gzipBodyIsUnzipped() throws IOException {
        assertEquals("/gzip", text(new HttpClient().request(new HttpRequest(base + "/gzip", HttpHeader.HttpMethod.GET, null, null))));
    }

    @Test
    public void non200HasNoStreamAndABadUrlGivesNull() {
        HttpResponse response = new HttpClient().request(new HttpRequest(base + "/missing", HttpHeader.HttpMethod.GET, null, null));
        assertEquals(404, response.getStatusCode());
        assertFalse(response.isSuccess());
        assertNull(response.getContent());
        // A string that is not a URL makes request return null instead of throwing.
        assertNull(new HttpClient().request(new HttpRequest("not a url", HttpHeader.HttpMethod.GET, null, null)));
    }
}

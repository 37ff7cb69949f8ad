/*
 * Result of an HttpClient request, holding the status code, the status message and the body
 * stream; HttpClient sets the stream only for status 200 and leaves it null otherwise.
 */
package app.net.http;

import java.io.InputStream;

public class HttpResponse {
    public int statusCode;
    public String message;
    public InputStream content;

    public HttpResponse(int statusCode, String message, long contentLength, InputStream content) {
        this.statusCode = statusCode;
        this.message = message;
        this.content = content;
    }

    public InputStream getContent() {
        return content;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Only exactly 200 counts, so 204 or 206 report false.
     */
    public boolean isSuccess() {
        return statusCode == 200;
    }
}

/*
 * String key/value pair with neither part null, used both as an HTTP request header and as a form
 * body parameter, plus the GET/POST choice that HttpClient reads from a request.
 */
package app.net.http;

import android.util.Pair;

public class HttpHeader extends Pair<String, String> {

    public HttpHeader(String key, String value) {
        super(key, value);
        if (key == null) {
            throw new IllegalArgumentException("key may not be null");
        } else if (value == null) {
            throw new IllegalArgumentException("value may not be null");
        }
    }

    public String getKey() {
        return first;
    }

    public String getValue() {
        return second;
    }

    public enum HttpMethod {
        POST,
        GET
    }
}

package app.net.http;

import java.util.List;

public class HttpRequest {
    private final String url;
    private final HttpHeader.HttpMethod method;
    private final List<HttpHeader> params;
    private final List<HttpHeader> bodyParams;

    /**
     * params are the request headers, bodyParams the url-encoded body of a POST.
     */
    public HttpRequest(String url, HttpHeader.HttpMethod method, List<HttpHeader> params, List<HttpHeader> bodyParams) {
        this.url = url;
        this.method = method;
        this.params = params;
        this.bodyParams = bodyParams;
    }

    public String getUrl() {
        return url;
    }

    public HttpHeader.HttpMethod getMethod() {
        return method;
    }

    public List<HttpHeader> getParams() {
        return params;
    }

    public List<HttpHeader> getBodyParams() {
        return bodyParams;
    }
}

package app.net.http;

public interface HttpStack {
    HttpResponse request(HttpRequest request);

    HttpResponse request(HttpRequest request, int timeout);
}

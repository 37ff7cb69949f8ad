/*
 * Performs blocking HTTP GET or POST requests with HttpURLConnection and wraps the outcome in an
 * HttpResponse. Loading the class installs a process-wide default HTTPS socket factory that limits
 * each SSL socket it creates to TLSv1.1 and TLSv1.2. request applies the request's params as
 * headers, sets the method and timeouts, writes a form-encoded body through writeBody for POST,
 * and then reads the status. Only a 200 response carries a stream, and any exception yields null.
 */
package app.net.http;

import app.ads.report.Constants;
import app.ads.report.Logger;
import app.ads.report.util.IoUtils;

import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class HttpClient implements HttpStack {
    /**
     * The one-argument request passes this as milliseconds to both the connect and read timeouts.
     */
    public static final int DEFAULT_TIMEOUT = 3 * Constants.SECOND;

    // Default HTTPS socket factory that enables TLSv1.1 and TLSv1.2 on every socket
    static {
        // Runs once when the class loads and sets the default for every HttpsURLConnection opened
        // afterwards in the process, not only this client's. If the TLS context cannot be made,
        // the stack trace is printed and the platform default stays.
        try{
            HttpsURLConnection.setDefaultSSLSocketFactory(new SSLSocketFactory(){
            public SSLSocketFactory delegate;
            {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                // Null key managers, trust managers and random source make the context use the
                // platform defaults.
                sslContext.init(null, null, null);
                delegate = sslContext.getSocketFactory();
            }
            public final Socket getSocket(Socket s) {
                // setEnabledProtocols replaces the enabled list, so any other protocol the socket
                // had on is turned off; non-SSL sockets pass through unchanged.
                if (s != null && s instanceof SSLSocket) {
                    ((SSLSocket)s).setEnabledProtocols(new String[] {"TLSv1.1", "TLSv1.2"});
                }
                return s;
            }
            @Override
            public String[] getDefaultCipherSuites() {
                return delegate.getDefaultCipherSuites();
            }
            @Override
            public String[] getSupportedCipherSuites() {
                return delegate.getSupportedCipherSuites();
            }
            @Override
            public Socket createSocket(String s, int i) throws IOException {
                return getSocket(delegate.createSocket(s, i));
            }
            @Override
            public Socket createSocket(String s, int i, InetAddress inetAddress, int i1) throws IOException {
                return getSocket(delegate.createSocket(s, i, inetAddress, i1));
            }
            @Override
            public Socket createSocket(InetAddress inetAddress, int i) throws IOException {
                return getSocket(delegate.createSocket(inetAddress, i));
            }
            @Override
            public Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress1, int i1) throws IOException {
                return getSocket(delegate.createSocket(inetAddress, i, inetAddress1, i1));
            }
            @Override
            public Socket createSocket(Socket socket, String s, int i, boolean flag) throws IOException {
                return getSocket(delegate.createSocket(socket, s, i, flag));
            }
        });
        }catch (KeyManagementException e) {
            e.printStackTrace();
        }catch (NoSuchAlgorithmException e){
            e.printStackTrace();
        }
    }

    public HttpResponse request(HttpRequest request) {
        return this.request(request, DEFAULT_TIMEOUT);
    }

    public HttpResponse request(HttpRequest request, int timeout) {
        try {
            String url = request.getUrl();
            URL u = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) u.openConnection();

            // The request's params are sent as request headers, not as body or query values.
            List<HttpHeader> headers = request.getParams();
            if (headers != null) {
                for (HttpHeader header : headers) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }

            // Any method other than GET is sent as POST.
            conn.setRequestMethod(request.getMethod() == HttpHeader.HttpMethod.GET ? "GET" : "POST");
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);

            if (request.getMethod() == HttpHeader.HttpMethod.POST) {
                // This must follow setRequestMethod and the timeouts, because opening the output
                // stream connects: the method cannot be changed then, and later timeouts go unused.
                writeBody(conn, request);
            }

            conn.connect();
            int statusCode = conn.getResponseCode();
            Logger.info("URLClient", "statusCode:" + statusCode);
            if (statusCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = conn.getInputStream();

                // The encoding is matched by substring after lowercasing, so "GZIP" or "x-gzip"
                // both select decompression, and without the header the raw stream is returned.
                // The caller owns the returned stream and must close it.
                if (!TextUtils.isEmpty(conn.getContentEncoding())) {
                    String contentEncoding = conn.getContentEncoding().toLowerCase(Locale.getDefault());
                    if (!TextUtils.isEmpty(contentEncoding) && contentEncoding.indexOf("gzip") >= 0) {
                        inputStream = new GZIPInputStream(conn.getInputStream());
                    }
                }
                return new HttpResponse(statusCode, conn.getResponseMessage(), conn.getContentLength(), inputStream);
            } else {
                return new HttpResponse(statusCode, conn.getResponseMessage(), 0L, null);
            }

        } catch (Exception e) {
            Logger.error("URLClient", "performRequest", e);
        }
        // Null means an exception was thrown anywhere above, such as a malformed URL, a timeout or
        // an I/O error, so callers must null-check the result.
        return null;
    }

    public final void writeBody(HttpURLConnection con, HttpRequest request) {
        OutputStreamWriter writer = null;
        try {
            // This is set before the empty check, so a POST without params still has output
            // enabled but sends no body.
            con.setDoOutput(true);
            List<HttpHeader> bodyParams = request.getBodyParams();
            if (bodyParams == null || bodyParams.size() <= 0) {
                return;
            }

            StringBuilder paramStr = new StringBuilder();
            for (int i = 0; i < bodyParams.size(); i++) {
                HttpHeader param = bodyParams.get(i);
                // Pairs with an empty key or value are dropped rather than sent as "k=".
                if (param == null || TextUtils.isEmpty(param.getKey()) || TextUtils.isEmpty(param.getValue())) {
                    continue;
                }
                // Example: (a, 1) and (b, x y) build "a=1&b=x+y&", and the trailing & is removed
                // below to give "a=1&b=x+y".
                paramStr.append(URLEncoder.encode(param.getKey(), "UTF8"));
                paramStr.append("=");
                paramStr.append(URLEncoder.encode(param.getValue(), "UTF8"));
                paramStr.append("&");
            }
            if (paramStr.length() > 0) {
                paramStr = paramStr.deleteCharAt(paramStr.length() - 1);
            }
            // URL encoding leaves only ASCII, so the writer's default charset does not change the
            // bytes; if every param was skipped, an empty body is written.
            writer = new OutputStreamWriter(con.getOutputStream());
            writer.write(paramStr.toString());
            writer.flush();
        } catch (Exception e) {
            // failures while writing the body are ignored
        } finally {
            IoUtils.close(writer);
        }
    }
}

/*
 * At level NONE, intercept passes the request straight on. Otherwise logRequest writes the
 * request, chain.proceed is timed, and logResponse writes the status line with the elapsed time.
 * Both share one rule: headers appear at HEADERS and BODY, and bodies only at BODY and only when
 * isPlaintext accepts the content type. Every line goes through log, at colorLevel or INFO when
 * none is set.
 */
package com.base.baselibrary.okgo.interceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Logs each request and response through java.util.logging under the given tag, as much as the
 * print level asks for (NONE, BASIC: lines, HEADERS: plus headers, BODY: plus text bodies).
 */
public class HttpLoggingInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {
        NONE,
        BASIC,
        HEADERS,
        BODY
    }

    /**
     * Nothing is logged until setPrintLevel is called; volatile, so a change from another thread
     * applies to the next request.
     */
    private volatile Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel;
    private Logger logger;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    private void log(String message) {
        logger.log(colorLevel != null ? colorLevel : java.util.logging.Level.INFO, message);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        logRequest(request);
        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // The failure is logged and rethrown so the caller still gets the IOException.
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        // toMillis truncates, e.g. 2500000 ns elapsed is logged as 2 ms.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        logResponse(response, tookMs);
        return response;
    }

    private void logRequest(Request request) throws IOException {
        boolean logBody = printLevel == Level.BODY;
        boolean logHeaders = printLevel == Level.BODY || printLevel == Level.HEADERS;
        RequestBody requestBody = request.body();
        log("--> " + request.method() + ' ' + request.url());
        if (logHeaders) {
            logHeaders(request.headers());
            if (logBody && requestBody != null && isPlaintext(requestBody.contentType())) {
                Buffer buffer = new Buffer();
                // The body is written into a separate buffer so it can be read as text for the
                // log.
                requestBody.writeTo(buffer);
                log("\tbody:" + buffer.readString(getCharset(requestBody.contentType())));
            }
            log("--> END " + request.method());
        }
    }

    private void logResponse(Response response, long tookMs) throws IOException {
        boolean logBody = printLevel == Level.BODY;
        boolean logHeaders = printLevel == Level.BODY || printLevel == Level.HEADERS;
        log("<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url() + " (" + tookMs + "ms)");
        if (logHeaders) {
            logHeaders(response.headers());
            ResponseBody body = response.body();
            if (logBody && body != null && isPlaintext(body.contentType())) {
                BufferedSource source = body.source();
                // Buffers the whole body; reading a clone of the buffer leaves the bytes in place
                // for whoever consumes the response.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.buffer();
                log("\tbody:" + buffer.clone().readString(getCharset(body.contentType())));
            }
            log("<-- END HTTP");
        }
    }

    private void logHeaders(Headers headers) {
        for (int i = 0, count = headers.size(); i < count; i++) {
            log("\t" + headers.name(i) + ": " + headers.value(i));
        }
    }

    private static Charset getCharset(MediaType contentType) {
        // Uses the content type's charset parameter, or UTF-8 when it has none or there is no
        // content type.
        Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
        return charset == null ? UTF8 : charset;
    }

    private static boolean isPlaintext(MediaType mediaType) {
        if (mediaType == null) return false;
        if ("text".equals(mediaType.type())) return true;
        String subtype = mediaType.subtype().toLowerCase();
        // e.g. application/json and application/x-www-form-urlencoded count as text; image/png
        // does not, so its body is never logged.
        return subtype.contains("x-www-form-urlencoded") || subtype.contains("json")
                || subtype.contains("xml") || subtype.contains("html");
    }
}

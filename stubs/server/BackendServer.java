package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend hosts (user/order API, business-secretary API, H5 and image
 * hosts): one in-memory JDK HTTP server on 127.0.0.1:80 and an HTTPS one on 127.0.0.1:443 with a
 * self-signed certificate for every name in stubs/server/hosts. Requests are handed to
 * {@link Engine}; this class only does the HTTP plumbing (bodies, query strings, multipart
 * uploads, serving uploaded files and the engine's QR code images back).
 *
 * Start: {@code BackendServer.start()} in a test, or
 * {@code java -cp target/classes:<gson.jar> server.BackendServer} from the project root.
 * The app's JVM needs -Djdk.net.hosts.file=stubs/server/hosts
 * -Djavax.net.ssl.trustStore=target/server/truststore.p12 -Djavax.net.ssl.trustStorePassword=changeit.
 */
public class BackendServer {

    public static final String HOSTS_FILE = "stubs/server/hosts";
    public static final String SEED_FILE = "stubs/server/seed.json";
    public static final String DIR = "target/server";
    public static final String KEY_STORE = DIR + "/server.p12";
    public static final String TRUST_STORE = DIR + "/truststore.p12";
    public static final String PASSWORD = "changeit";

    private static BackendServer instance;

    private final Engine engine;
    private HttpServer http;
    private HttpsServer https;

    private BackendServer(Engine engine) {
        this.engine = engine;
    }

    /** Starts both servers once per JVM and returns the engine (its data can be read by tests). */
    public static synchronized Engine start() {
        if (instance != null) return instance.engine;
        try {
            makeCertificates();
            Engine engine = new Engine(new File(SEED_FILE));
            BackendServer server = new BackendServer(engine);
            server.bind();
            instance = server;
            return engine;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start: " + e, e);
        }
    }

    public static synchronized Engine engine() {
        return start();
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("backend stand-in listening on 127.0.0.1:80 and 127.0.0.1:443 (Ctrl-C stops)");
        Thread.currentThread().join();
    }

    private void bind() throws Exception {
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
        http.createContext("/", ex -> handle(ex, "http"));
        http.setExecutor(pool);

        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEY_STORE)) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", ex -> handle(ex, "https"));
        https.setExecutor(pool);

        http.start();
        https.start();
    }

    /** Host names of the hosts file (every name after the address on each line). */
    static Set<String> hostNames() throws IOException {
        Set<String> names = new LinkedHashSet<>();
        for (String line : Files.readAllLines(new File(HOSTS_FILE).toPath(), StandardCharsets.UTF_8)) {
            int hash = line.indexOf('#');
            if (hash >= 0) line = line.substring(0, hash);
            String[] parts = line.trim().split("\\s+");
            for (int i = 1; i < parts.length; i++) names.add(parts[i]);
        }
        return names;
    }

    /**
     * Makes the server key pair (SAN = every host name and 127.0.0.1) and a trust store holding
     * its certificate with the JDK's keytool, unless both exist and are newer than the hosts file.
     */
    static void makeCertificates() throws Exception {
        File key = new File(KEY_STORE);
        File trust = new File(TRUST_STORE);
        File hosts = new File(HOSTS_FILE);
        if (key.exists() && trust.exists() && key.lastModified() >= hosts.lastModified()) return;
        new File(DIR).mkdirs();
        key.delete();
        trust.delete();
        File cer = new File(DIR, "server.cer");
        cer.delete();
        StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
        for (String name : hostNames()) san.append(",dns:").append(name);
        keytool("-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=localhost, O=Backend stand-in", "-ext", san.toString(),
                "-keystore", KEY_STORE, "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD);
        keytool("-exportcert", "-alias", "server", "-keystore", KEY_STORE, "-storetype", "PKCS12",
                "-storepass", PASSWORD, "-file", cer.getPath());
        keytool("-importcert", "-noprompt", "-alias", "server", "-file", cer.getPath(),
                "-keystore", TRUST_STORE, "-storetype", "PKCS12", "-storepass", PASSWORD);
    }

    private static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>();
        cmd.add(new File(System.getProperty("java.home"), "bin/keytool").getPath());
        for (String a : args) cmd.add(a);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(readAll(p.getInputStream()), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex, String scheme) throws IOException {
        try {
            // Repeated slashes ("host//api/...", as some app URLs are joined) read as one, as web servers do;
            // java.net.URI takes a target starting "//api" for an authority, so it is put back in the path.
            java.net.URI uri = ex.getRequestURI();
            String path = uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() + uri.getPath() : uri.getPath();
            path = path.replaceAll("/{2,}", "/");
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = "localhost";
            String base = scheme + "://" + host;
            byte[] body = readAll(ex.getRequestBody());
            String query = ex.getRequestURI().getRawQuery();
            Map<String, String> queryParams = parseForm(query);

            if (path.startsWith("/uploadFiles/")) {
                byte[] file = engine.file(path);
                if (file == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, guessType(path), file);
                }
                return;
            }
            if ((path.startsWith("/qrcode/") || path.startsWith("/qr/vip/")) && path.endsWith(".png")) {
                byte[] png = path.startsWith("/qr/") ? engine.vipQrCode(path) : engine.qrCode(path);
                if (png == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "image/png", png);
                return;
            }
            if (path.startsWith("/debug/")) {
                send(ex, 200, "application/json;charset=utf-8",
                        engine.debug(path.substring("/debug/".length()), queryParams).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (!path.toLowerCase().startsWith("/api/")) {
                // Pages of the H5 hosts: a plain page naming the path.
                String page = "<html><head><title>" + path + "</title></head><body>" + host + path + "</body></html>";
                send(ex, 200, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }

            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            Engine.Request req = new Engine.Request();
            req.method = ex.getRequestMethod();
            req.path = path;
            req.base = base;
            req.authorization = ex.getRequestHeaders().getFirst("Authorization");
            req.sessionId = ex.getRequestHeaders().getFirst("SessionId");
            if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
                parseMultipart(contentType, body, req);
            } else if (contentType != null && contentType.toLowerCase().contains("x-www-form-urlencoded")) {
                req.form = parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (body.length > 0) {
                req.json = new String(body, StandardCharsets.UTF_8);
            }
            if (!queryParams.isEmpty()) {
                if (req.form == null) req.form = new LinkedHashMap<>();
                for (Map.Entry<String, String> e : queryParams.entrySet()) req.form.putIfAbsent(e.getKey(), e.getValue());
            }
            String reply = engine.handle(req);
            send(ex, 200, "application/json;charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            t.printStackTrace();
            String reply = "{\"Status\":500,\"ErrorMessage\":\"" + String.valueOf(t).replace("\"", "'") + "\",\"Data\":null}";
            send(ex, 200, "application/json;charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static String guessType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".webp")) return "image/webp";
        return "application/octet-stream";
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> map = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Splits a multipart/form-data body into text fields (req.form) and one file (req.file*). */
    private static void parseMultipart(String contentType, byte[] body, Engine.Request req) {
        req.form = new LinkedHashMap<>();
        String boundary = null;
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2; // CRLF before the delimiter
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = headerParam(headers, "name");
            String fileName = headerParam(headers, "filename");
            if (fileName != null) {
                req.fileName = fileName;
                req.fileBytes = data;
            } else if (name != null) {
                req.form.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String key) {
        String k = " " + key + "=\"";
        int i = headers.indexOf(k);
        if (i < 0) i = headers.indexOf(";" + key + "=\"") ;
        if (i < 0) return null;
        int s = headers.indexOf('"', i) + 1;
        int e = headers.indexOf('"', s);
        return e < 0 ? null : headers.substring(s, e);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}

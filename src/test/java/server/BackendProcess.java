package server;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Runs stubs/server's BackendServer for the tests in a JVM of its own (the test JVM's security
 * providers and class loaders are Robolectric's), and resets its data from the seed file.
 */
public final class BackendProcess {
    private static Process process;

    private BackendProcess() {
    }

    /** Starts the server unless one already listens, then reloads its seed data. */
    public static synchronized void start() {
        try {
            if (process == null && !listening()) {
                String cp = System.getProperty("java.class.path");
                String java = System.getProperty("java.home") + "/bin/java";
                File log = new File(BackendServer.DIR, "server.log");
                log.getParentFile().mkdirs();
                process = new ProcessBuilder(java, "-cp", cp, "server.BackendServer")
                        .redirectErrorStream(true).redirectOutput(log).redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")))
                        .start();
                Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
                long end = System.currentTimeMillis() + 60_000;
                while (!listening()) {
                    if (!process.isAlive() || System.currentTimeMillis() > end) {
                        throw new IllegalStateException("backend stand-in did not start; see " + log);
                    }
                    Thread.sleep(200);
                }
            }
            get("/debug/reset");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last SMS code the server issued for a phone. */
    public static String lastSmsCode(String phone) {
        com.google.gson.JsonElement code = new com.google.gson.JsonParser().parse(get("/debug/sms?phone=" + phone))
                .getAsJsonObject().get("Code");
        return code == null || code.isJsonNull() ? null : code.getAsString();
    }

    /** GETs a debug path of the server and returns the body. */
    public static String get(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1" + path).openConnection();
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean listening() {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("127.0.0.1", 443), 500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}

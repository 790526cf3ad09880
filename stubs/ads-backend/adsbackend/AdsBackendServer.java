/*
 * Stand-in for the app's ad-settings service (https://ads-backend.example), which is an ad service
 * that can't be had here. A small HTTPS server on this machine (port 443 of 127.0.0.1; the test
 * JVM's hosts file points ads-backend.example there), started inside the test JVM:
 *  - /adservice/get_Alpha_Beat.php answers {"success":1,"data":[settings]} with the settings held
 *    for the posted packagename, {"success":0} for a package it doesn't know;
 *  - /localadservice/updatedownloadcount.php counts the posts per package and answers success 1.
 * After answerUnavailable, get_Alpha_Beat.php answers as a failing server does: 503 and a plain page;
 * after answerAfter, it answers that many milliseconds late, as a slow server does.
 * The settings come from the JSON file named by -Dads.backend.settings (stubs/ads-backend/settings.json,
 * one entry per package); a test may replace them with useSettings.
 */
package adsbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.conscrypt.Conscrypt;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class AdsBackendServer {
    private static HttpsServer server;
    private static JsonObject settings;
    private static final Map<String, Integer> downloadCounts = new HashMap<>();
    private static boolean unavailable;
    private static long delayMillis;

    /** Starts the server once per JVM and serves the settings file again, with no counts. */
    public static synchronized void start() throws Exception {
        useSettings(new String(Files.readAllBytes(Paths.get(System.getProperty("ads.backend.settings"))),
                StandardCharsets.UTF_8));
        downloadCounts.clear();
        unavailable = false;
        delayMillis = 0;
        if (server != null) {
            return;
        }
        // The key is the one the tests trust: the trust store made by the build
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS", Conscrypt.newProvider());
        tls.init(keyManagers.getKeyManagers(), null, null);

        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/adservice/get_Alpha_Beat.php", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                JsonObject answer = new JsonObject();
                JsonObject entry;
                long delay;
                synchronized (AdsBackendServer.class) {
                    entry = settings.getAsJsonObject(packageName(exchange));
                    delay = delayMillis;
                    if (unavailable) {
                        byte[] page = "Service Unavailable".getBytes(StandardCharsets.UTF_8);
                        exchange.sendResponseHeaders(503, page.length);
                        try (OutputStream out = exchange.getResponseBody()) {
                            out.write(page);
                        }
                        return;
                    }
                }
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                answer.addProperty("success", entry == null ? 0 : 1);
                if (entry != null) {
                    JsonArray data = new JsonArray();
                    data.add(entry);
                    answer.add("data", data);
                }
                reply(exchange, answer);
            }
        });
        server.createContext("/localadservice/updatedownloadcount.php", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String packageName = packageName(exchange);
                synchronized (AdsBackendServer.class) {
                    downloadCounts.merge(packageName, 1, Integer::sum);
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("success", 1);
                reply(exchange, answer);
            }
        });
        server.start();
    }

    /** Replaces the settings served: a JSON object with one entry per package name. */
    public static synchronized void useSettings(String json) {
        settings = JsonParser.parseString(json).getAsJsonObject();
    }

    /** Until the next start, the settings are answered with a server error page. */
    public static synchronized void answerUnavailable() {
        unavailable = true;
    }

    /** Until the next start, the settings are answered this many milliseconds late. */
    public static synchronized void answerAfter(long millis) {
        delayMillis = millis;
    }

    public static synchronized int downloadCount(String packageName) {
        return downloadCounts.getOrDefault(packageName, 0);
    }

    private static String packageName(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2 && keyValue[0].equals("packagename")) {
                return URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static void reply(HttpExchange exchange, JsonObject answer) throws IOException {
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

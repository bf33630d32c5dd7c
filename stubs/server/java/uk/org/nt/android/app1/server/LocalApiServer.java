// Stands in for the app's REST, GraphQL, sign-in and Cloudinary list and image hosts, answering from a data folder.
package uk.org.nt.android.app1.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.conscrypt.Conscrypt;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Local HTTP server on 127.0.0.1 (any free port). Point the app at {@link #baseUrl()} through the
 * system property {@link #URL_PROPERTY}. Its threads are daemons, so it ends with the run. The
 * images, which the app asks for by HTTPS only, come from a second port, {@link #imageHost()}
 * (setting {@link #IMAGES_PROPERTY}), whose certificate is in {@link #keyStore()}.
 */
public class LocalApiServer implements AutoCloseable {

    /**
     * The setting the app's endpoints read; without it they keep the hosts the code names.
     */
    public static final String URL_PROPERTY = "app1.server.url";

    /**
     * The setting the app's image URLs read for their host.
     */
    public static final String IMAGES_PROPERTY = "app1.images.host";

    public static final String KEY_STORE_PASSWORD = "localhost";

    private static File sKeyStore;

    private final HttpServer mServer;
    private final HttpsServer mImageServer;
    private final ExecutorService mExecutor;
    private final String mBaseUrl;
    private final PlacesApi mPlacesApi;
    private final EventsApi mEventsApi;
    private final AccountApi mAccountApi;
    private final List<String> mRequestLog = Collections.synchronizedList(new ArrayList<>());

    private LocalApiServer(File dataFolder) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mBaseUrl = "http://127.0.0.1:" + mServer.getAddress().getPort();
        ServerData data = new ServerData(dataFolder, mBaseUrl);
        mPlacesApi = new PlacesApi(data);
        mEventsApi = new EventsApi(data);
        mAccountApi = new AccountApi(data);
        mExecutor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "local-api-server");
            thread.setDaemon(true);
            return thread;
        });
        mServer.setExecutor(mExecutor);
        mServer.createContext("/", this::handle);
        mImageServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mImageServer.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
        mImageServer.setExecutor(mExecutor);
        mImageServer.createContext("/", this::handle);
    }

    /**
     * A PKCS12 file with the image host's self-signed key and certificate for 127.0.0.1, made by
     * the JDK's keytool once per run; a client trusts the image host by taking it as trust store.
     */
    public static synchronized File keyStore() throws IOException {
        if (sKeyStore == null) {
            File file = new File(System.getProperty("java.io.tmpdir"), "local-api-server-" + ProcessHandle.current().pid() + ".p12");
            Files.deleteIfExists(file.toPath());
            Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                    "-genkeypair", "-alias", "localhost", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                    "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
                    "-keystore", file.getPath(), "-storepass", KEY_STORE_PASSWORD)
                    .redirectErrorStream(true).start();
            String output = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            try {
                if (keytool.waitFor() != 0) {
                    throw new IOException("keytool: " + output);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IOException(e);
            }
            file.deleteOnExit();
            sKeyStore = file;
        }
        return sKeyStore;
    }

    private static SSLContext tlsContext() throws IOException {
        try (InputStream in = new FileInputStream(keyStore())) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, KEY_STORE_PASSWORD.toCharArray());
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, KEY_STORE_PASSWORD.toCharArray());
            // Conscrypt, which Robolectric puts first among the providers, stops the JDK's own TLS
            // from starting; the server takes Conscrypt's.
            SSLContext context = SSLContext.getInstance("TLS", Conscrypt.newProvider());
            context.init(keyManagers.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /**
     * Starts a server on the given data folder.
     */
    public static LocalApiServer start(File dataFolder) throws IOException {
        if (!new File(dataFolder, "places").isDirectory()) {
            throw new IOException("No places folder in " + dataFolder);
        }
        LocalApiServer server = new LocalApiServer(dataFolder);
        // The dispatcher thread takes the daemon flag of the thread that starts it.
        Thread starter = new Thread(() -> {
            server.mServer.start();
            server.mImageServer.start();
        });
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return server;
    }

    public String baseUrl() {
        return mBaseUrl;
    }

    /**
     * Host and port of the image server, e.g. "127.0.0.1:40123".
     */
    public String imageHost() {
        return "127.0.0.1:" + mImageServer.getAddress().getPort();
    }

    /**
     * One line per answered request, e.g. "GET /places?showInactive=true -> 200".
     */
    public List<String> requestLog() {
        synchronized (mRequestLog) {
            return new ArrayList<>(mRequestLog);
        }
    }

    @Override
    public void close() {
        mServer.stop(0);
        mImageServer.stop(0);
        mExecutor.shutdownNow();
    }

    /**
     * Usage: LocalApiServer [dataFolder]. Prints the base URL and each request until stopped.
     */
    public static void main(String[] args) throws Exception {
        File folder = new File(args.length > 0 ? args[0] : "stubs/server/data");
        LocalApiServer server = start(folder);
        System.out.println(server.baseUrl());
        System.out.println("Set -D" + URL_PROPERTY + "=" + server.baseUrl() + " -D" + IMAGES_PROPERTY + "="
                + server.imageHost() + " -Djavax.net.ssl.trustStore=" + keyStore());
        System.out.flush();
        int printed = 0;
        while (true) {
            Thread.sleep(200);
            List<String> log = server.requestLog();
            for (; printed < log.size(); printed++) {
                System.out.println(log.get(printed));
            }
            System.out.flush();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange);
        Reply reply;
        try {
            reply = withValidators(request, route(request));
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("status", 500);
            error.addProperty("error", e.toString());
            reply = Reply.json(500, error);
        }
        mRequestLog.add(request.method + " " + request.target + " -> " + reply.status);
        send(exchange, reply);
    }

    private Reply route(Request request) {
        String[] parts = request.path.split("/");
        // parts[0] is the empty string before the leading slash.
        String first = parts.length > 1 ? parts[1] : "";
        switch (first) {
            case "places":
                return mPlacesApi.places(request, parts);
            case "opening-times":
            case "admission-prices":
            case "notes":
                return parts.length == 2 ? mPlacesApi.entityManifest(request, first) : Reply.notFound();
            case "content":
                return "/content/notice".equals(request.path) ? mPlacesApi.notice(request) : Reply.notFound();
            case "tags":
                return parts.length == 2 ? mPlacesApi.tags(request) : Reply.notFound();
            case "graphql":
                return mPlacesApi.graphql(request);
            case "eventsapi":
                return mEventsApi.events(request, parts);
            case "sso":
                return "/sso/oauth/token".equals(request.path) ? mAccountApi.token(request) : Reply.notFound();
            case "my-places":
                return mAccountApi.myPlaces(request, parts);
            default:
                // Cloudinary lists: /{cloud}/image/list/{tag}.json and /{cloud}/video/list/{tag}.json
                if (parts.length == 5 && "list".equals(parts[3]) && parts[4].endsWith(".json")) {
                    return mPlacesApi.cloudinaryList(request, parts[2], parts[4].substring(0, parts[4].length() - 5));
                }
                // Cloudinary images: /{cloud}/image/upload/{transformation}/v{version}/{publicId}.jpg
                if (parts.length > 5 && "image".equals(parts[2]) && "upload".equals(parts[3])) {
                    return mPlacesApi.cloudinaryImage(request, parts);
                }
                // A Cloudinary URL with neither transformation nor version,
                // /{cloud}/image/upload/{publicId}.jpg, splits into only five parts and so reaches
                // this 404 in this stub, unlike Cloudinary, which serves such an image without
                // them.
                return Reply.notFound();
        }
    }

    /**
     * A GET answered with 200 carries an ETag (and a Last-Modified where the data has one);
     * a matching If-None-Match or a not older If-Modified-Since turns it into 304.
     */
    private Reply withValidators(Request request, Reply reply) {
        if (!"GET".equals(request.method) || reply.status != 200 || reply.body == null) {
            return reply;
        }
        String etag = "\"" + sha1(reply.body).substring(0, 20) + "\"";
        reply.headers.put("ETag", etag);
        reply.headers.put("Cache-Control", "no-cache");
        boolean notModified = etag.equals(request.header("If-None-Match"));
        if (reply.lastModified > 0) {
            reply.headers.put("Last-Modified", httpDate(reply.lastModified));
            String since = request.header("If-Modified-Since");
            if (since != null && request.header("If-None-Match") == null) {
                try {
                    long sinceMillis = ZonedDateTime.parse(since, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().toEpochMilli();
                    notModified = reply.lastModified / 1000 <= sinceMillis / 1000;
                } catch (RuntimeException ignored) {
                    // An unreadable date asks for the full answer.
                }
            }
        }
        if (notModified) {
            Reply empty = Reply.empty(304);
            empty.headers.putAll(reply.headers);
            return empty;
        }
        return reply;
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        byte[] bytes = reply.data != null ? reply.data : reply.body != null ? reply.body.getBytes(StandardCharsets.UTF_8) : null;
        if (bytes == null || reply.status == 204 || reply.status == 304) {
            exchange.sendResponseHeaders(reply.status, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            exchange.sendResponseHeaders(reply.status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    static String httpDate(long millis) {
        return DateTimeFormatter.RFC_1123_DATE_TIME.withLocale(Locale.UK)
                .format(Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC));
    }

    static String sha1(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * One incoming request: method, decoded path, query parameters (repeatable), headers and body.
     */
    static final class Request {
        final String method;
        final String path;
        final String target;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        private final HttpExchange mExchange;
        final String body;

        Request(HttpExchange exchange) throws IOException {
            mExchange = exchange;
            method = exchange.getRequestMethod().toUpperCase(Locale.UK);
            path = exchange.getRequestURI().getPath();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            target = exchange.getRequestURI().getRawPath() + (rawQuery != null ? "?" + rawQuery : "");
            if (rawQuery != null) {
                parseForm(rawQuery, query);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(bytes);
            }
            body = bytes.toString(StandardCharsets.UTF_8);
        }

        String param(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        List<String> params(String name) {
            List<String> values = query.get(name);
            return values == null ? Collections.emptyList() : values;
        }

        String header(String name) {
            return mExchange.getRequestHeaders().getFirst(name);
        }

        static void parseForm(String text, Map<String, List<String>> into) {
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                into.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
        }
    }

    /**
     * One answer: status, JSON body or binary data (null for none), extra headers.
     */
    static final class Reply {
        final int status;
        final String body;
        byte[] data;
        final Map<String, String> headers = new LinkedHashMap<>();
        String contentType = "application/json;charset=UTF-8";
        long lastModified;

        private Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }

        static Reply json(int status, JsonElement json) {
            return new Reply(status, json.toString());
        }

        static Reply data(String contentType, byte[] data) {
            Reply reply = new Reply(200, null);
            reply.contentType = contentType;
            reply.data = data;
            return reply;
        }

        static Reply empty(int status) {
            return new Reply(status, null);
        }

        static Reply error(int status, String message) {
            JsonObject error = new JsonObject();
            error.addProperty("status", status);
            error.addProperty("message", message);
            return json(status, error);
        }

        static Reply notFound() {
            return error(404, "Not found");
        }

        static Reply methodNotAllowed() {
            return error(405, "Method not allowed");
        }

        Reply modified(long millis) {
            lastModified = millis;
            return this;
        }
    }
}

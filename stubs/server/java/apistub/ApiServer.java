// Stand-in for the app's API server, its OSS bucket and its VOD media host (not the real services):
// a JDK HTTP server on 127.0.0.1 that answers the app's calls through Api and serves files.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * POST {base}/Shinnippori/{controller}/{action} with the form field "json" -> {"Status":1,
 * "Message":"","Data":..} or {"Status":0,"Message":..}; PUT /{bucket}/{key} stores an object (the
 * OSS SDK's path-style upload), GET /oss/{bucket}/{key} serves it; GET /files/{name} serves seed
 * texts and generated pictures (.png), GET /media/{name}.wav a generated silent sound.
 * Paths starting /files/, /media/ or /oss/ in an answer become urls of this server.
 */
public class ApiServer {

    public final Api api;
    private final HttpServer http;
    private final ExecutorService executor;
    private final String base;

    private ApiServer(int port, JsonObject seed) throws IOException {
        api = new Api(seed);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        api.base = base;
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on the port (0: any free one) with the seed file (system property apistub.seed). */
    public static ApiServer start(int port) throws IOException {
        String seed = new String(Files.readAllBytes(new File(System.getProperty("apistub.seed", "stubs/server/seed.json")).toPath()), StandardCharsets.UTF_8);
        return new ApiServer(port, new JsonParser().parse(seed).getAsJsonObject());
    }

    /** The "main_url" setting that points the app here. */
    public String url() {
        return base + "/Shinnippori/";
    }

    /** The "oss_endpoint" setting that points the app's uploads here. */
    public String ossEndpoint() {
        return base;
    }

    /** The "cdn_url" setting: where this server serves what the app uploads to its CDN bucket. */
    public String cdnUrl() {
        return base + "/oss/example-cdn/";
    }

    /** The "found_url" setting: the found page (FoundFragment's WebView), to which the app appends its query. */
    public String foundUrl() {
        return base + "/files/fx.html?";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.api.printCodes = true;
        System.out.println("API stand-in: -Dyibo.main_url=" + server.url() + " -Dyibo.oss_endpoint=" + server.ossEndpoint()
                + " -Dyibo.cdn_url=" + server.cdnUrl()
                + " -Dyibo.found_url=" + server.foundUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (method.equals("POST")) {
                answer(ex, path);
            } else if (method.equals("PUT")) {
                byte[] body = read(ex.getRequestBody());
                // Stores the body under the path without looking at the request's headers or
                // signature, whereas the real object storage service checks a signed upload and
                // rejects one whose signature does not match.
                api.putObject(path.substring(1), body);
                ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
                ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
                send(ex, 200, "text/plain", new byte[0]);
            } else if (method.equals("GET") || method.equals("HEAD")) {
                serve(ex, path.contains("!") ? path.substring(0, path.indexOf('!')) : path);
            } else {
                send(ex, 405, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", new byte[0]);
        } finally {
            ex.close();
        }
    }

    private void answer(HttpExchange ex, String path) throws IOException {
        String[] segments = path.split("/");
        JsonObject response = new JsonObject();
        try {
            if (segments.length < 2) {
                throw new Api.Fail("接口不存在");
            }
            JsonObject q = new JsonObject();
            for (String field : new String(read(ex.getRequestBody()), StandardCharsets.UTF_8).split("&")) {
                if (field.startsWith("json=")) {
                    q = new JsonParser().parse(URLDecoder.decode(field.substring(5), "UTF-8")).getAsJsonObject();
                }
            }
            JsonElement data = withBase(api.call(segments[segments.length - 2], segments[segments.length - 1], q), base);
            response.addProperty("Status", 1);
            response.addProperty("Message", "");
            if (path.endsWith("/MemberItemExitStore") || path.endsWith("/NewsNotReadNum")) {
                for (Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) {
                    response.add(e.getKey(), e.getValue());
                }
            } else {
                response.add("Data", data);
            }
        } catch (Api.Fail e) {
            response = failure(e.getMessage());
        } catch (IllegalStateException | UnsupportedOperationException | NumberFormatException | JsonParseException e) {
            response = failure("参数错误");
        } catch (RuntimeException e) {
            e.printStackTrace();
            response = failure("服务器错误");
        }
        send(ex, 200, "application/json; charset=utf-8", response.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject failure(String message) {
        JsonObject response = new JsonObject();
        response.addProperty("Status", 0);
        response.addProperty("Message", message);
        return response;
    }

    /** A copy of the answer with the paths this server serves made into its urls. */
    static JsonElement withBase(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                o.add(entry.getKey(), withBase(entry.getValue(), base));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                a.add(withBase(item, base));
            }
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().matches("/(files|media|oss)/.*")) {
            return new JsonPrimitive(base + e.getAsString());
        }
        return e;
    }

    private void serve(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        JsonObject files = api.seed.getAsJsonObject("files");
        if (path.startsWith("/files/") && files.has(name)) {
            send(ex, 200, name.endsWith(".apk") ? "application/vnd.android.package-archive"
                    : name.endsWith(".html") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8",
                    files.get(name).getAsString().getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/files/") && name.endsWith(".png")) {
            send(ex, 200, "image/png", png(name));
        } else if (path.startsWith("/media/") && name.endsWith(".wav")) {
            send(ex, 200, "audio/wav", wav(api.mediaSeconds(name.substring(0, name.length() - 4))));
        } else if (path.startsWith("/oss/") && api.getObject(path.substring(5)) != null) {
            String type = URLConnection.guessContentTypeFromName(name);
            send(ex, 200, type == null ? "application/octet-stream" : type, api.getObject(path.substring(5)));
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    /** A 160x90 picture in one colour that the name chooses. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int x = 0; x < 160; x++) {
            for (int y = 0; y < 90; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Seconds of silence: 8 kHz, 8-bit, mono PCM. */
    private static byte[] wav(int seconds) {
        int size = 8000 * seconds;
        byte[] b = new byte[44 + size];
        int[] header = {0x46464952, 36 + size, 0x45564157, 0x20746d66, 16, 0x00010001, 8000, 8000, 0x00080001, 0x61746164, size};
        for (int i = 0; i < header.length; i++) {
            for (int k = 0; k < 4; k++) {
                b[i * 4 + k] = (byte) (header[i] >>> (8 * k));
            }
        }
        java.util.Arrays.fill(b, 44, b.length, (byte) 0x80);
        return b;
    }

    private static String md5(byte[] body) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(body)) {
                sb.append(String.format("%02X", x));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}

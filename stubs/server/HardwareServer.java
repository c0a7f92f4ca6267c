// Stand-in for the app's real server (not rebuilt): a small working replacement on the JDK's HttpServer,
// with its SMS gateway (codes printed to System.out) and WeChat's OAuth token endpoint. Endpoints and
// state: Api; seed data: /server/seed.json.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Serves /hardware/&lt;controller&gt;/&lt;action&gt; (the table in Api), the pages under
 * /hardware/web/phoneWeb/, uploaded files under /hardware/upload/, a plain generated PNG for any other
 * /hardware/…png|jpg, and /sns/oauth2/access_token (GET only). Listens on 127.0.0.1 only.
 */
public final class HardwareServer {
    private static final Pattern IMAGE = Pattern.compile(".*\\.(png|jpe?g|gif|webp|bmp)", Pattern.CASE_INSENSITIVE);

    private final Api api = new Api();
    private final HttpServer http;
    private final ExecutorService pool;

    private HardwareServer(HttpServer http) {
        this.http = http;
        this.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "hardware-server");
            t.setDaemon(true);
            return t;
        });
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    /** Starts on 127.0.0.1 at the port (0 = a free one). Its threads are daemons: a test JVM can exit. */
    public static HardwareServer start(int port) {
        HardwareServer[] made = new HardwareServer[1];
        RuntimeException[] failed = new RuntimeException[1];
        // HttpServer's dispatcher thread inherits the daemon flag of the thread that starts it.
        Thread starter = new Thread(() -> {
            try {
                InetAddress loopback = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
                made[0] = new HardwareServer(HttpServer.create(new InetSocketAddress(loopback, port), 0));
                made[0].http.start();
            } catch (IOException e) {
                failed[0] = new UncheckedIOException(e);
            } catch (RuntimeException e) {
                failed[0] = e;
            }
        });
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        if (failed[0] != null) {
            throw failed[0];
        }
        return made[0];
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the system property hardware.service. */
    public String base() {
        return "http://127.0.0.1:" + port() + "/hardware/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Back to the seed state (users, ask-to-buys, messages, uploads, counts and SMS codes dropped). */
    public void reset() {
        synchronized (api) {
            api.load();
        }
    }

    /** The last SMS code sent to the phone and not used yet, or null. */
    public String smsCode(String phone) {
        synchronized (api) {
            return api.smsCode(phone);
        }
    }

    /** The openid the WeChat token stand-in answers for an auth code. */
    public static String wxOpenId(String code) {
        return "wx-" + code;
    }

    public static void main(String[] args) throws InterruptedException {
        HardwareServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.base());
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/"), StandardCharsets.UTF_8);
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            if (path.equals("/sns/oauth2/access_token")) {
                if (!ex.getRequestMethod().equals("GET")) {
                    send(ex, 405, "application/json;charset=utf-8",
                            Api.o("errcode", 43001, "errmsg", "require GET method").toString().getBytes(StandardCharsets.UTF_8));
                    return;
                }
                // Only the code parameter is read here; appid, secret and grant_type are ignored,
                // though WeChat's real endpoint needs all of them and checks them against the
                // registered app.
                String code = query.getOrDefault("code", "");
                // Any non-empty code gets a token in this stub, with an openid built from the code
                // itself, so reusing a code or passing a made-up one succeeds. WeChat's endpoint
                // instead accepts each code only once, for a short time, and returns the user's
                // stable openid for that app.
                JsonObject reply = code.isEmpty() ? Api.o("errcode", 40029, "errmsg", "invalid code")
                        : Api.o("access_token", "token-" + code, "expires_in", 7200, "refresh_token", "refresh-" + code,
                        "openid", wxOpenId(code), "scope", "snsapi_userinfo");
                send(ex, 200, "application/json;charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (!path.startsWith("/hardware/")) {
                send(ex, 404, "application/json;charset=utf-8", Api.fail("接口不存在").toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            String rel = path.substring("/hardware/".length());
            if (rel.startsWith("web/phoneWeb/")) {
                String page;
                synchronized (api) {
                    page = api.page(rel.substring("web/phoneWeb/".length()), query.getOrDefault("id", ""));
                }
                send(ex, page == null ? 404 : 200, "text/html;charset=utf-8",
                        (page == null ? "<!DOCTYPE html><html><body><p>页面不存在</p></body></html>" : page).getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] file;
            synchronized (api) {
                file = api.uploaded(rel);
            }
            if (file != null) {
                String ext = rel.substring(rel.lastIndexOf('.') + 1).toLowerCase();
                send(ex, 200, ext.equals("jpg") ? "image/jpeg" : "image/" + ext, file);
                return;
            }
            Api.Handler handler = api.routes.get(rel);
            if (handler == null) {
                if (IMAGE.matcher(rel).matches() && !rel.startsWith("upload/")) {
                    send(ex, 200, "image/png", png(rel));
                } else {
                    send(ex, 404, "application/json;charset=utf-8", Api.fail("接口不存在").toString().getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            List<Api.Part> files = new ArrayList<>();
            JsonObject q = request(ex.getRequestHeaders().getFirst("Content-Type"), body, files);
            for (Map.Entry<String, String> e : query.entrySet()) {
                if (!q.has(e.getKey())) {
                    q.addProperty(e.getKey(), e.getValue());
                }
            }
            JsonObject reply;
            synchronized (api) {
                reply = handler.handle(q, files);
            }
            send(ex, 200, "application/json;charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8", Api.fail("服务器错误").toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    /**
     * The request object, whatever the method and Content-Type: multipart parts (files go to
     * {@code files}); else a form whose field {@code parameter} holds JSON; else the other form
     * fields; else the raw body as lenient JSON (unquoted keys like {userId:"42"}).
     */
    private static JsonObject request(String contentType, byte[] body, List<Api.Part> files) {
        JsonObject q = new JsonObject();
        String type = contentType == null ? "" : contentType;
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (type.toLowerCase().startsWith("multipart/") && boundary.find()) {
            for (Api.Part p : multipart(body, boundary.group(1))) {
                if (p.filename() != null) {
                    files.add(p);
                } else {
                    q.addProperty(p.name(), new String(p.data(), StandardCharsets.UTF_8));
                }
            }
            return q;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return q;
        }
        if (text.startsWith("{")) {
            return lenient(text);
        }
        Map<String, String> fields = form(text);
        if (fields.containsKey("parameter")) {
            q = lenient(fields.remove("parameter"));
        }
        for (Map.Entry<String, String> e : fields.entrySet()) {
            if (!q.has(e.getKey())) {
                q.addProperty(e.getKey(), e.getValue());
            }
        }
        return q;
    }

    private static JsonObject lenient(String text) {
        try {
            JsonReader reader = new JsonReader(new StringReader(text));
            reader.setLenient(true);
            JsonElement e = JsonParser.parseReader(reader);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            if (!k.isEmpty()) {
                map.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    /** The parts of a multipart/form-data body; a part's filename keeps only its last path segment. */
    private static List<Api.Part> multipart(byte[] body, String boundary) {
        List<Api.Part> parts = new ArrayList<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                Matcher name = Pattern.compile("(?<!file)name=\"([^\"]*)\"").matcher(head);
                Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                int dataEnd = Math.max(headEnd + 4, next - 2); // CRLF before the next delimiter
                byte[] data = new byte[dataEnd - headEnd - 4];
                System.arraycopy(body, headEnd + 4, data, 0, data.length);
                String file = filename.find() ? filename.group(1) : null;
                if (file != null) {
                    file = file.substring(Math.max(file.lastIndexOf('/'), file.lastIndexOf('\\')) + 1);
                }
                parts.add(new Api.Part(name.find() ? name.group(1) : "", file, data));
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A small solid PNG whose colour follows from the path, standing in for a seed image. */
    private static byte[] png(String path) throws IOException {
        int w = 160, h = 120, rgb = path.hashCode() & 0x7f7f7f | 0x404040;
        byte[] row = new byte[1 + w * 3];
        for (int x = 0; x < w; x++) {
            row[1 + x * 3] = (byte) (rgb >> 16);
            row[2 + x * 3] = (byte) (rgb >> 8);
            row[3 + x * 3] = (byte) rgb;
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < h; y++) {
                z.write(row);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(new byte[]{(byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length});
        out.write(t);
        out.write(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }
}

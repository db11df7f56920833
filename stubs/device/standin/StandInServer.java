/* Stand-in server for the outside services the app calls: the ad-config service (config entry from
 * stubs/data/config.json, install counter), the video-link API, the Vimeo player config, the IP lookup,
 * and static pages/media from stubs/data/www (with Range support). Runs on 127.0.0.1 only. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {
    /** A media link in a page: src= or href= ending in a video extension. */
    static final Pattern MEDIA = Pattern.compile("(?:src|href)\\s*=\\s*[\"']([^\"']+?\\.(mp4|webm|m3u8|3gp|mkv|mov|m4v))(\\?[^\"']*)?[\"']", Pattern.CASE_INSENSITIVE);
    static final Pattern TITLE = Pattern.compile("<title>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    static final String PROPS[] = {"host.ads", "host.config", "host.vimeo", "host.ipify"};

    private final File data;
    private final int requestedPort;
    private HttpServer http;
    private final Map<String, String> overrides = new ConcurrentHashMap<>();
    private final Map<String, Integer> installs = new ConcurrentHashMap<>();
    private final AtomicInteger busy = new AtomicInteger();
    private volatile long lastActivity;
    /** The page link the video-link API last read from its url parameter (decoded). */
    public volatile String lastVideoLink;
    private volatile int throttle = Integer.getInteger("standin.throttle", 0);   // bytes/s for media, 0 = full speed

    public StandInServer(int port) { this(port, dataDir()); }

    public StandInServer(int port, File dataDir) { this.requestedPort = port; this.data = dataDir; }

    /** stubs/data of the project: -Dstandin.data, else found from the working directory upwards. */
    public static File dataDir() {
        String p = System.getProperty("standin.data");
        if (p != null) return new File(p);
        for (File d = new File("").getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/data");
            if (new File(f, "config.json").isFile()) return f;
        }
        return new File("stubs/data");
    }

    public StandInServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "standin-http"); t.setDaemon(true); return t; }));
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public void stop() { if (http != null) http.stop(0); http = null; }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    /** Points the app's outside addresses (read where it builds its URLs) at this server. */
    public void setHostProperties() { setHostProperties(baseUrl()); }

    /** Same, at any base (e.g. a closed port to play "offline"). The video-link API is called as
     *  property + page link, so host.videoapi carries the API path too. */
    public static void setHostProperties(String base) {
        for (String p : PROPS) System.setProperty(p, base);
        System.setProperty("host.videoapi", base + "/video?url=");
    }

    /** Overrides one key of the answered config entry ("true"/"false" for check_localad). */
    public void set(String key, String value) { overrides.put(key, value); }

    public void reset() { overrides.clear(); installs.clear(); }

    public int installCount(String packageName) { return installs.getOrDefault(packageName, 0); }

    public void throttle(int bytesPerSecond) { throttle = bytesPerSecond; }

    /** True while a non-media request is being answered or was answered in the last ms. */
    public boolean busy(long ms) { return busy.get() > 0 || System.currentTimeMillis() - lastActivity < ms; }

    /** The config entry as answered (placeholders replaced, overrides applied). */
    public JsonObject entry() throws IOException {
        String text = new String(Files.readAllBytes(new File(data, "config.json").toPath()), StandardCharsets.UTF_8);
        JsonObject e = JsonParser.parseString(text.replace("{{base}}", baseUrl())).getAsJsonObject();
        for (Map.Entry<String, String> o : overrides.entrySet()) {
            String v = o.getValue().replace("{{base}}", baseUrl());
            e.add(o.getKey(), o.getKey().equals("check_localad") ? new JsonPrimitive(Boolean.parseBoolean(v)) : new JsonPrimitive(v));
        }
        return e;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String raw = ex.getRequestURI().getRawQuery();
        boolean media = false;
        busy.incrementAndGet();
        try {
            Map<String, String> form = form(ex);
            Matcher m;
            if (path.equals("/openadservice/trailblazer.php")) {
                JsonObject o = new JsonObject();
                JsonArray a = new JsonArray();
                a.add(entry());
                o.addProperty("success", 1);
                o.add("data", a);
                json(ex, 200, o);
            } else if (path.equals("/prank_adservice/updatedownloadcount.php")) {
                installs.merge(String.valueOf(form.get("packagename")), 1, Integer::sum);
                json(ex, 200, JsonParser.parseString("{\"success\":1}"));
            } else if ((m = Pattern.compile("^/video/([^/]+)/config$").matcher(path)).matches()) {
                vimeoConfig(ex, m.group(1));
            } else if ("json".equals(form.get("format"))) {
                JsonObject o = new JsonObject();
                // The IP lookup answers with the remote address of the connection itself. Because
                // start binds the server to the loopback address only, that is always a loopback
                // address here, unlike ipify, which answers the caller's public address.
                o.addProperty("ip", ex.getRemoteAddress().getAddress().getHostAddress());
                json(ex, 200, o);
            } else if (raw != null && raw.contains("url=")) {
                videoLink(ex, ex.getRequestURI().getRawPath() + "?" + raw);
            } else if ((m = Pattern.compile("^/vimeo\\.com/(\\d+)$").matcher(path)).matches() && new File(data, "www/vimeo/" + m.group(1)).isDirectory()) {
                String title = vimeoTitle(m.group(1));
                send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><title>" + title + " on Vimeo</title></head><body><h1>" + title
                        + "</h1><div class=\"player\"></div></body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                media = true;
                busy.decrementAndGet();
                file(ex, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            if (!media) { busy.decrementAndGet(); lastActivity = System.currentTimeMillis(); }
            ex.close();
        }
    }

    /** Query and urlencoded body parameters. */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        String body = "";
        if ("POST".equals(ex.getRequestMethod())) body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String s : ((q == null ? "" : q) + "&" + body).split("&")) {
            if (s.isEmpty() || s.startsWith("url=")) continue;
            int i = s.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? s : s.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(s.substring(i + 1), "UTF-8"));
        }
        return p;
    }

    /** Video-link API: fetches the page named after "url=" (a page of this server) and answers its first video link. */
    private void videoLink(HttpExchange ex, String uri) throws IOException {
        String link = uri.substring(uri.indexOf("url=") + 4);
        int h = link.indexOf("http");
        link = h < 0 ? link : link.substring(h);
        if (link.startsWith("http%3A") || link.startsWith("https%3A")) link = URLDecoder.decode(link, "UTF-8");
        lastVideoLink = link;
        URL page;
        try { page = new URL(link); } catch (Exception e) { json(ex, 400, error("not a link: " + link)); return; }
        if (!isLocal(page)) { json(ex, 404, error("no video found at " + link)); return; }
        String html;
        try {
            HttpURLConnection c = (HttpURLConnection) page.openConnection();
            if (c.getResponseCode() >= 400) { json(ex, 404, error("page answered " + c.getResponseCode())); return; }
            html = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) { json(ex, 404, error(String.valueOf(e))); return; }
        Matcher m = MEDIA.matcher(html);
        if (!m.find()) { json(ex, 404, error("no video found at " + link)); return; }
        JsonObject v = new JsonObject();
        v.addProperty("url", new URL(page, m.group(1) + (m.group(3) == null ? "" : m.group(3))).toString());
        v.addProperty("ext", m.group(2).toLowerCase());
        JsonObject o = new JsonObject();
        o.add("All_Video_Data", v);
        json(ex, 200, o);
    }

    static boolean isLocal(URL u) {
        String h = u.getHost();
        return h.equals("127.0.0.1") || h.equals("localhost");
    }

    private static JsonObject error(String msg) { JsonObject o = new JsonObject(); o.addProperty("error", msg); return o; }

    private String vimeoTitle(String id) throws IOException {
        File t = new File(data, "www/vimeo/" + id + "/title.txt");
        return t.isFile() ? new String(Files.readAllBytes(t.toPath()), StandardCharsets.UTF_8).trim() : id;
    }

    /** Player config: one progressive rendition per video file held for the id (name = quality, e.g. 720p.mp4). */
    private void vimeoConfig(HttpExchange ex, String id) throws IOException {
        File dir = new File(data, "www/vimeo/" + id);
        File[] files = dir.listFiles((d, n) -> n.matches("(?i).+\\.(mp4|webm)"));
        if (files == null || files.length == 0) { json(ex, 404, error("video not found")); return; }
        Arrays.sort(files);
        JsonArray prog = new JsonArray();
        for (File f : files) {
            String q = f.getName().replaceAll("\\.[^.]+$", "");
            int height = q.matches("\\d+p") ? Integer.parseInt(q.substring(0, q.length() - 1)) : 360;
            JsonObject r = new JsonObject();
            r.addProperty("url", baseUrl() + "/vimeo/" + id + "/" + f.getName());
            r.addProperty("quality", q);
            // The size comes from the file name and not from the video's frames. 720p.mp4 gives a
            // height of 720 and a width of 720*16/9 = 1280, while a name that is not digits
            // followed by p, such as clip.mp4, gets 640 by 360. Vimeo's config gives each
            // rendition's own frame size instead.
            r.addProperty("width", height * 16 / 9);
            r.addProperty("height", height);
            r.addProperty("mime", "video/mp4");
            prog.add(r);
        }
        JsonObject files2 = new JsonObject();
        files2.add("progressive", prog);
        JsonObject req = new JsonObject();
        req.add("files", files2);
        JsonObject video = new JsonObject();
        video.addProperty("id", Long.parseLong(id.replaceAll("\\D", "0")));
        video.addProperty("title", vimeoTitle(id));
        JsonObject o = new JsonObject();
        o.add("request", req);
        o.add("video", video);
        json(ex, 200, o);
    }

    /** Static files under www/, with HEAD, Content-Length and single Range requests (206). */
    private void file(HttpExchange ex, String path) throws IOException {
        File root = new File(data, "www").getCanonicalFile();
        File f = new File(root, path).getCanonicalFile();
        if (f.isDirectory()) f = new File(f, "index.html");
        if (!f.getPath().startsWith(root.getPath()) || !f.isFile()) { send(ex, 404, "text/plain", "not found".getBytes()); return; }
        long len = f.length(), from = 0, to = len - 1;
        int code = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range);
        if (m != null && m.matches()) {
            if (!m.group(1).isEmpty()) { from = Long.parseLong(m.group(1)); if (!m.group(2).isEmpty()) to = Math.min(to, Long.parseLong(m.group(2))); }
            else if (!m.group(2).isEmpty()) from = Math.max(0, len - Long.parseLong(m.group(2)));
            if (from >= len) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + len);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            code = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + len);
        }
        ex.getResponseHeaders().set("Content-Type", type(f.getName()));
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        long n = to - from + 1;
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(n));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, n);
        try (RandomAccessFile in = new RandomAccessFile(f, "r"); OutputStream out = ex.getResponseBody()) {
            in.seek(from);
            byte[] buf = new byte[8192];
            while (n > 0) {
                int r = in.read(buf, 0, (int) Math.min(buf.length, n));
                if (r < 0) break;
                out.write(buf, 0, r);
                n -= r;
                int t = throttle;
                if (t > 0 && f.length() > 65536) { out.flush(); sleep(r * 1000L / t); }
            }
        }
    }

    static String type(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".html") || n.endsWith(".htm")) return "text/html; charset=utf-8";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".mp4") || n.endsWith(".m4v")) return "video/mp4";
        if (n.endsWith(".webm")) return "video/webm";
        if (n.endsWith(".json")) return "application/json";
        if (n.endsWith(".txt")) return "text/plain; charset=utf-8";
        return "application/octet-stream";
    }

    private static void json(HttpExchange ex, int code, JsonElement o) throws IOException {
        send(ex, code, "application/json", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    private static void sleep(long ms) { try { Thread.sleep(ms); } catch (InterruptedException e) { Thread.currentThread().interrupt(); } }

    /** Fetches a URL (used by the device's web engine): [status, content type, body, content disposition]. */
    static Object[] fetch(String url, String userAgent) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(3000);
        c.setReadTimeout(10000);
        if (userAgent != null) c.setRequestProperty("User-Agent", userAgent);
        int code = c.getResponseCode();
        String type = c.getContentType() == null ? "" : c.getContentType();
        byte[] body = new byte[0];
        if (type.startsWith("text/") || type.contains("json")) {
            InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
            body = in == null ? body : in.readAllBytes();
        }
        Object[] r = {code, type, new String(body, StandardCharsets.UTF_8), c.getHeaderField("Content-Disposition"), c.getContentLengthLong()};
        c.disconnect();
        return r;
    }

    /** Runs the server alone: java standin.StandInServer [port]. */
    public static void main(String[] args) throws Exception {
        StandInServer s = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("stand-in server at " + s.baseUrl() + " (data " + s.data.getAbsolutePath() + ")");
        Thread.currentThread().join();
    }
}

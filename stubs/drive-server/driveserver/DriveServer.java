/*
 * Each request's bearer token is checked and its body read (gunzipped where marked), then it is
 * routed under the server's lock. This lets the drive map and the three upload maps, which share
 * upload ids and change together, be touched by one request at a time.
 */
package driveserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * Stand-in for Google Drive's REST server (v3), not the real service: the files the app's Drive client
 * (backup.drive.GoogleDriveDataGateway) creates, lists, downloads and deletes, kept in memory, one drive per
 * account (the bearer token that the Play services stand-in hands out names the account). Routes:
 * files.list with the q expressions the app sends (name, mimeType, trashed, 'id' in parents), files.create of
 * metadata alone (folders) and with content through the resumable upload protocol, files.get with alt=media
 * (ranges answered), files.delete. It listens on 127.0.0.1; point the app at {@link #baseUrl()} (setting
 * google.drive.url).
 */
public final class DriveServer {

    private static final Gson GSON = new Gson();

    /** A file of one account's drive. */
    public static final class DriveFile {
        public final String id;
        public final String name;
        public final String mimeType;
        public final List<String> parents;
        public final long createdTime;
        public byte[] content = new byte[0];

        DriveFile(String id, String name, String mimeType, List<String> parents, long createdTime) {
            this.id = id;
            this.name = name;
            this.mimeType = mimeType;
            this.parents = parents;
            this.createdTime = createdTime;
        }
    }

    private final HttpServer server;
    private final AtomicLong ids = new AtomicLong();
    /** Account -> its files, in creation order. */
    private final Map<String, List<DriveFile>> drives = new LinkedHashMap<>();
    /** Upload id -> the file being uploaded (created once its content is complete). */
    private final Map<String, DriveFile> uploads = new LinkedHashMap<>();
    private final Map<String, String> uploadOwners = new LinkedHashMap<>();
    private final Map<String, ByteArrayOutputStream> uploadBytes = new LinkedHashMap<>();
    /** While set, listing a folder's files ('id' in parents) fails with a server error; other calls answer as usual. */
    public volatile boolean failFolderListings;

    private DriveServer(HttpServer server) {
        this.server = server;
        server.createContext("/", this::serve);
    }

    /** Starts on 127.0.0.1 and the given port (0 = any free port). */
    public static DriveServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        DriveServer drive = new DriveServer(http);
        http.start();
        return drive;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The files of one account's drive (a copy). */
    public synchronized List<DriveFile> files(String account) {
        return new ArrayList<>(drives.getOrDefault(account, new ArrayList<>()));
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            // Any non-empty bearer token is accepted and its text becomes the account name, unlike
            // Drive, which rejects tokens it did not issue.
            if (auth == null || !auth.startsWith("Bearer ") || auth.length() == 7) {
                reply(exchange, 401, json(error(401, "Login Required")), "application/json");
                return;
            }
            String account = auth.substring(7);
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String method = exchange.getRequestMethod();
            // the client sends its bodies gzipped
            boolean gzip = "gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"));
            byte[] body = read(gzip ? new GZIPInputStream(exchange.getRequestBody()) : exchange.getRequestBody());
            synchronized (this) {
                route(exchange, account, method, path, query, body);
            }
        } catch (RuntimeException e) {
            reply(exchange, 400, json(error(400, String.valueOf(e.getMessage()))), "application/json");
        }
    }

    private void route(HttpExchange exchange, String account, String method, String path, Map<String, String> query,
                       byte[] body) throws IOException {
        List<DriveFile> drive = drives.computeIfAbsent(account, a -> new ArrayList<>());
        if (path.equals("/drive/v3/files") && method.equals("GET") && failFolderListings && query.getOrDefault("q", "").contains(" in parents")) {
            reply(exchange, 500, json(error(500, "Backend Error")), "application/json");
        } else if (path.equals("/drive/v3/files") && method.equals("GET")) {
            List<Map<String, Object>> found = new ArrayList<>();
            // Every matching file comes back in one answer with no nextPageToken, and pageSize,
            // pageToken, orderBy and fields are ignored, unlike Drive, which pages its results.
            for (DriveFile f : drive) if (matches(f, query.getOrDefault("q", ""))) found.add(resource(f));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("kind", "drive#fileList");
            answer.put("files", found);
            reply(exchange, 200, json(answer), "application/json");
        } else if (path.equals("/drive/v3/files") && method.equals("POST")) {
            DriveFile f = newFile(body);
            drive.add(f);
            reply(exchange, 200, json(resource(f)), "application/json");
        } else if (path.equals("/upload/drive/v3/files") && method.equals("POST") && "resumable".equals(query.get("uploadType"))) {
            String uploadId = "u" + ids.incrementAndGet();
            uploads.put(uploadId, newFile(body));
            uploadOwners.put(uploadId, account);
            uploadBytes.put(uploadId, new ByteArrayOutputStream());
            exchange.getResponseHeaders().add("Location", baseUrl() + "upload/drive/v3/files?uploadType=resumable&upload_id=" + uploadId);
            reply(exchange, 200, new byte[0], "application/json");
        } else if (path.equals("/upload/drive/v3/files") && method.equals("PUT") && uploads.containsKey(query.get("upload_id"))) {
            String uploadId = query.get("upload_id");
            if (!account.equals(uploadOwners.get(uploadId))) throw new IllegalArgumentException("upload of another account");
            ByteArrayOutputStream received = uploadBytes.get(uploadId);
            received.write(body);
            // "bytes 0-99/100", "bytes 0-99/*" (length not known yet) or "bytes */100" (the last, empty chunk)
            String range = exchange.getRequestHeaders().getFirst("Content-Range");
            String total = range == null ? String.valueOf(received.size()) : range.substring(range.indexOf('/') + 1);
            if (total.equals("*") || Long.parseLong(total) > received.size()) {
                if (received.size() > 0) exchange.getResponseHeaders().add("Range", "bytes=0-" + (received.size() - 1));
                reply(exchange, 308, new byte[0], "application/json");
                return;
            }
            DriveFile f = uploads.remove(uploadId);
            uploadOwners.remove(uploadId);
            f.content = uploadBytes.remove(uploadId).toByteArray();
            drive.add(f);
            reply(exchange, 200, json(resource(f)), "application/json");
        } else if (path.startsWith("/drive/v3/files/")) {
            String id = path.substring("/drive/v3/files/".length());
            DriveFile f = null;
            for (DriveFile each : drive) if (each.id.equals(id)) f = each;
            if (f == null) {
                reply(exchange, 404, json(error(404, "File not found: " + id)), "application/json");
            } else if (method.equals("DELETE")) {
                // Deleting a folder here leaves its children in the drive, unlike Drive, which
                // also deletes the descendants the user owns.
                drive.remove(f);
                reply(exchange, 204, null, "application/json");
            } else if (method.equals("GET") && "media".equals(query.get("alt"))) {
                download(exchange, f.content);
            } else if (method.equals("GET")) {
                reply(exchange, 200, json(resource(f)), "application/json");
            } else {
                throw new IllegalArgumentException("unsupported " + method + " " + path);
            }
        } else {
            reply(exchange, 404, json(error(404, "no route " + method + " " + path)), "application/json");
        }
    }

    /** The content, or the range asked for ("bytes=0-33554431", as the client's downloader asks). */
    private void download(HttpExchange exchange, byte[] content) throws IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
        if (m == null || !m.matches()) {
            reply(exchange, 200, content, "application/octet-stream");
            return;
        }
        int from = Integer.parseInt(m.group(1));
        int to = m.group(2).isEmpty() ? content.length - 1 : Math.min(Integer.parseInt(m.group(2)), content.length - 1);
        if (from >= content.length) {
            exchange.getResponseHeaders().add("Content-Range", "bytes */" + content.length);
            reply(exchange, content.length == 0 ? 200 : 416, new byte[0], "application/octet-stream");
            return;
        }
        exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + content.length);
        reply(exchange, 206, Arrays.copyOfRange(content, from, to + 1), "application/octet-stream");
    }

    private DriveFile newFile(byte[] body) {
        JsonObject meta = body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        List<String> parents = new ArrayList<>();
        if (meta.has("parents")) meta.getAsJsonArray("parents").forEach(p -> parents.add(p.getAsString()));
        String mime = meta.has("mimeType") ? meta.get("mimeType").getAsString() : "application/octet-stream";
        String name = meta.has("name") ? meta.get("name").getAsString() : "Untitled";
        return new DriveFile("f" + ids.incrementAndGet(), name, mime, parents, System.currentTimeMillis());
    }

    /** The q expressions of files.list: clauses joined by "and" (name = 'x', mimeType = 'x', trashed = false, 'id' in parents). */
    static boolean matches(DriveFile f, String q) {
        if (q.trim().isEmpty()) return true;
        // Only and-joined clauses of these four forms are understood here. Drive also accepts
        // operators such as or, not and contains, but here they fail as invalid and answer 400.
        for (String clause : q.split("\\s+and\\s+")) {
            Matcher eq = Pattern.compile("\\s*(\\w+)\\s*=\\s*'?([^']*?)'?\\s*").matcher(clause);
            Matcher in = Pattern.compile("\\s*'([^']*)'\\s+in\\s+parents\\s*").matcher(clause);
            if (in.matches()) {
                if (!f.parents.contains(in.group(1))) return false;
            } else if (eq.matches()) {
                String field = eq.group(1), value = eq.group(2);
                if (field.equals("name") && !f.name.equals(value)) return false;
                if (field.equals("mimeType") && !f.mimeType.equals(value)) return false;
                // nothing is ever trashed here
                if (field.equals("trashed") && !value.equals("false")) return false;
            } else {
                throw new IllegalArgumentException("Invalid Value: " + clause);
            }
        }
        return true;
    }

    private static Map<String, Object> resource(DriveFile f) {
        SimpleDateFormat rfc3339 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        rfc3339.setTimeZone(TimeZone.getTimeZone("UTC"));
        String time = rfc3339.format(new Date(f.createdTime));
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("kind", "drive#file");
        map.put("id", f.id);
        map.put("name", f.name);
        map.put("mimeType", f.mimeType);
        map.put("parents", f.parents);
        map.put("createdTime", time);
        map.put("modifiedTime", time);
        map.put("size", String.valueOf(f.content.length));
        return map;
    }

    private static Map<String, Object> error(int code, String message) {
        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("code", code);
        inner.put("message", message);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("error", inner);
        return map;
    }

    private static byte[] json(Object o) {
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, int status, byte[] out, String type) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        if (out == null || status == 204) {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
        return buffer.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }
}

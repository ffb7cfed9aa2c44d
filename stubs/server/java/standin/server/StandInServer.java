/*
 * Stands in for the vendor's API server: it answers the actions the app posts to <address>/dc/active and
 * /uc/active, serves the files its answers point to, and takes the app's uploads, all on this machine.
 *
 * Start it (the README's command), from the repository root:
 *   mvn -q -o compile        (stubs/server/java is a source root of the main build), then
 *   java -cp target/classes:$(find ~/.m2 -name 'gson-2.8.9.jar' | head -1) standin.server.StandInServer [port] [dataDir]
 * or on its own:
 *   G=$(find ~/.m2 -name 'gson-2.8.9.jar' | head -1)
 *   javac -cp $G -d /tmp/srv $(find stubs/server -name '*.java') && java -cp /tmp/srv:$G standin.server.StandInServer
 * Port: first argument, else -Dstandin.port, else 18080 (0 picks a free one). Data: second argument, else -Dstandin.data,
 * else stubs/server/data. It listens on 127.0.0.1 only and prints the codes SendCodeMessage sends.
 * -Dstandin.verbose=true prints one line per request. In tests:
 *   StandInServer server = StandInServer.start(18080, new File("stubs/server/data")); ... server.stop();
 *
 * Wire format, as the app writes and reads it (HttpPostRequest, ResponseEntity, HttpsSSLContext.parseNetResult):
 *   request  POST <address>/dc/active (or /uc/active), a JSON body, or a form one of whose fields holds that JSON:
 *            {"Flag":"<JSON text: APPID, UserID, APPVersionNumber>", "Info":"<JSON text of the data, plus PKey, RTime>",
 *             "FunName":"<action>", "Key":"<the client's DES key under the vendor's RSA key; unused here>", "FunWay":0}
 *            FunWay 0 plain; 2 gzip (Info is Base64 of the gzipped text); 1 and 3 encrypted, refused (no stand-in has
 *            the vendor's private key; runs here build with IsRequestEncrypt=false).
 *   answer   {"RequestID":"..", "Success":true, "ErrorCode":"0", "ErrorMsg":"", "Message":"",
 *             "SystemTime":"/Date(<ms>)/", "Data":"<JSON text>"}
 *            Data is always a string (the client reads it into a String field); gzipped and Base64 on FunWay 2.
 *            An error has Success false, a numeric ErrorCode and the ErrorMsg the app shows. ErrorCode 300001 says the
 *            request's RTime is off: the client saves SystemTime minus its clock and sends again.
 *   Other paths (e.g. /CourseActivateAPI/API/CourseActivate/X) carry plain JSON, a form or a query: the action is the
 *   path's last segment and the answer has the same shape. GET /files/... serves data/files and uploads; PUT (the
 *   OSS-like target) and multipart POST keep uploads in a temp folder, served back under /files/<path>. GET of a web
 *   page the app loads (its H5 and file addresses) serves data/pages (see Pages).
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class StandInServer {

    /*
     * The dispatcher. Adding an action is one method: in your part's actions class write
     *     public static Object FunName(Call c)
     * named exactly as the FunName the app posts (or the last segment of the path it posts to). Read the request
     * with c.str("key") (keys match in any case), c.data, c.userId(); read seed data with c.data("users") (a file
     * data/users.json) and keep what clients write in c.state("name") or in those arrays. Return null for an empty
     * Data, a String, a JsonElement or any object (written with Gson, field names as they are) for Data; throw
     * c.refuse(code, message) for an error answer. A new actions class is listed once in ACTION_CLASSES.
     */
    static final Class<?>[] ACTION_CLASSES = {AppActions.class, PayActions.class, SunnytaskActions.class,
            EnglishBActions.class, PrimaryActions.class, EnglishAActions.class, YouxueActions.class,
            EngtaskActions.class};

    /** Error codes this server answers with (the app checks only 300001 and shows ErrorMsg). */
    static final String CODE_TIME = "300001", CODE_PARAM = "400001", CODE_ACCOUNT = "400002",
            CODE_CODE = "400003", CODE_ACTION = "400004", CODE_ENCRYPTED = "400005", CODE_REFUSED = "410001";

    /** How far a request's RTime may be from this server's clock before it answers 300001. */
    static final long RTIME_TOLERANCE_MS = 10 * 60 * 1000L;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static final Set<String> PAID = ConcurrentHashMap.newKeySet();
    private static volatile StandInServer started;

    /** An error answer: Success false with this ErrorCode and ErrorMsg. */
    public static class Refused extends RuntimeException {
        final String code;

        public Refused(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Map<String, Method> actions = new HashMap<>();
    private final Map<String, JsonElement> data = new HashMap<>();
    private final Map<String, JsonObject> state = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final File dataDir;
    private final File uploadDir;
    private HttpServer http;
    private ExecutorService executor;
    private final boolean verbose = Boolean.getBoolean("standin.verbose");

    private StandInServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        this.uploadDir = Files.createTempDirectory("standin-uploads").toFile();
        File[] files = dataDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IOException("no data folder " + dataDir);
        }
        for (File f : files) {
            String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            JsonElement seed = JsonParser.parseString(text);
            // A data file starts with a comment: a leading string in an array, a "//" key in an object.
            if (seed.isJsonArray() && seed.getAsJsonArray().size() > 0 && seed.getAsJsonArray().get(0).isJsonPrimitive()) {
                seed.getAsJsonArray().remove(0);
            } else if (seed.isJsonObject()) {
                seed.getAsJsonObject().remove("//");
            }
            data.put(f.getName().substring(0, f.getName().length() - 5), seed);
        }
        for (Class<?> type : ACTION_CLASSES) {
            for (Method m : type.getMethods()) {
                if (Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 1
                        && m.getParameterTypes()[0] == Call.class) {
                    actions.put(m.getName(), m);
                }
            }
        }
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port) with the seed data in dataDir. */
    public static StandInServer start(int port, File dataDir) throws IOException {
        StandInServer server = new StandInServer(dataDir);
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.executor = Executors.newCachedThreadPool();
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::handle);
        server.http.start();
        started = server;
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.port", 18080);
        File dir = new File(args.length > 1 ? args[1] : System.getProperty("standin.data", "stubs/server/data"));
        StandInServer server = start(port, dir);
        System.out.println("[standin] vendor API stand-in on http://127.0.0.1:" + server.getPort()
                + " (data " + dir + ", uploads " + server.uploadDir + ")");
    }

    /** Marks a module or book as bought for a user. Only tests call this; nothing in the server sets it. */
    public static void setPaid(String userId, String moduleOrBook, boolean paid) {
        if (paid) {
            PAID.add(userId + "|" + moduleOrBook);
        } else {
            PAID.remove(userId + "|" + moduleOrBook);
        }
    }

    static boolean isPaid(String userId, String moduleOrBook) {
        return PAID.contains(userId + "|" + moduleOrBook);
    }

    /** The last code SendCodeMessage made for this phone on the server started last, or null. Only tests call this. */
    public static String smsCode(String phone) {
        StandInServer server = started;
        String[] code = server == null ? null : server.code(phone);
        return code == null ? null : code[0];
    }

    /** A copy of the named store of what clients wrote (Call.state) on the server started last. Only tests call this. */
    public static JsonObject kept(String name) {
        StandInServer server = started;
        return server == null ? new JsonObject() : server.state(name).deepCopy();
    }

    synchronized void putCode(String phone, String code) {
        codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
        System.out.println("[standin] SendCodeMessage: code for " + phone + " is " + code);
    }

    synchronized String[] code(String phone) {
        return codes.get(phone);
    }

    synchronized void dropCode(String phone) {
        codes.remove(phone);
    }

    JsonElement data(String name) {
        JsonElement element = data.get(name);
        if (element == null) {
            throw new IllegalStateException("no seed file data/" + name + ".json");
        }
        return element;
    }

    JsonObject state(String name) {
        return state.computeIfAbsent(name, k -> new JsonObject());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // A client that PUTs to "//day/name" (OSS with an IP endpoint) makes "day" look like an authority.
            String authority = ex.getRequestURI().getScheme() == null ? ex.getRequestURI().getRawAuthority() : null;
            String path = ((authority != null ? "/" + authority : "") + ex.getRequestURI().getPath()).replaceAll("/{2,}", "/");
            String method = ex.getRequestMethod();
            String base = "http://" + (ex.getRequestHeaders().getFirst("Host") != null
                    ? ex.getRequestHeaders().getFirst("Host") : "127.0.0.1:" + getPort());
            byte[] body = readAll(ex.getRequestBody());
            if ("PUT".equals(method)) {
                File target = upload(path.substring(1), body);
                ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
                ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
                log("PUT " + path + " -> " + target);
                send(ex, 200, "text/plain", new byte[0]);
                return;
            }
            if ("GET".equals(method) || "HEAD".equals(method)) {
                if (serveFile(ex, path) || servePage(ex, path, base)) {
                    return;
                }
                if (path.endsWith("/date.php")) {
                    // The picture books' time server answers plain text, not the envelope.
                    send(ex, 200, "text/plain; charset=utf-8", EnglishBActions.cyDate().getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (path.startsWith("/files/")) {
                    log(method + " " + path + ": no such file");
                    send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            String text = new String(body, StandardCharsets.UTF_8);
            JsonObject fields = new JsonObject();
            if (ex.getRequestURI().getRawQuery() != null) {
                putForm(fields, ex.getRequestURI().getRawQuery());
            }
            JsonArray uploaded = new JsonArray();
            JsonObject envelope = null;
            if (type.startsWith("multipart/form-data")) {
                readMultipart(body, type, path, base, fields, uploaded);
            } else if (text.trim().startsWith("{")) {
                JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                if (json.has("FunName")) {
                    envelope = json;
                } else {
                    fields = merge(fields, json);
                }
            } else if (!text.trim().isEmpty()) {
                envelope = putForm(fields, text);
                // The plain form post (CorePostRequest) sends its JSON data as the one field "data".
                if (envelope == null && fields.has("data") && fields.get("data").getAsString().trim().startsWith("{")) {
                    fields = merge(fields, JsonParser.parseString(fields.get("data").getAsString()).getAsJsonObject());
                }
            }
            String answer = envelope != null ? answerEnvelope(envelope, path, base)
                    : answerPlain(path, fields, uploaded, base);
            send(ex, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private String answerEnvelope(JsonObject envelope, String path, String base) throws IOException {
        String funName = envelope.get("FunName").getAsString();
        int funWay = envelope.has("FunWay") ? envelope.get("FunWay").getAsInt() : 0;
        if (funWay == 1 || funWay == 3) {
            return answer(false, CODE_ENCRYPTED, "加密请求无法解开（请以 IsRequestEncrypt=false 构建）", "");
        }
        String info = text(envelope.get("Info"));
        if (funWay == 2 && !info.isEmpty()) {
            info = gunzip(info);
        }
        JsonObject request = info.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(info).getAsJsonObject();
        String flagText = text(envelope.get("Flag"));
        JsonObject flag = flagText.trim().startsWith("{") ? JsonParser.parseString(flagText).getAsJsonObject() : new JsonObject();
        if (request.has("RTime") && isOffTime(request.get("RTime").getAsString())) {
            log(funName + ": RTime " + request.get("RTime").getAsString() + " is off, answering " + CODE_TIME);
            return answer(false, CODE_TIME, "请求时间已失效", "");
        }
        request.remove("PKey");
        request.remove("RTime");
        String answer = run(funName, new Call(this, funName, path, base, request, flag, new JsonArray()));
        if (funWay == 2) {
            JsonObject a = JsonParser.parseString(answer).getAsJsonObject();
            String d = a.get("Data").getAsString();
            a.addProperty("Data", d.isEmpty() ? d : gzip(d));
            answer = a.toString();
        }
        return answer;
    }

    private static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private String answerPlain(String path, JsonObject fields, JsonArray uploaded, String base) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (!actions.containsKey(name) && uploaded.size() > 0) {
            return answer(true, "0", "", uploaded.size() == 1 ? uploaded.get(0).getAsString() : uploaded.toString());
        }
        return run(name, new Call(this, name, path, base, fields, new JsonObject(), uploaded));
    }

    private String run(String name, Call call) {
        Method m = actions.get(name);
        if (m == null) {
            System.out.println("[standin] no action " + name + " (" + call.path + ")");
            return answer(false, CODE_ACTION, "未知接口 " + name, "");
        }
        Object result;
        try {
            synchronized (this) {
                result = m.invoke(null, call);
            }
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Refused) {
                Refused r = (Refused) e.getCause();
                log(name + " " + call.data + " -> refused " + r.code + " " + r.getMessage());
                return answer(false, r.code, r.getMessage(), "");
            }
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        String dataText;
        if (result == null) {
            dataText = "";
        } else if (result instanceof String) {
            dataText = (String) result;
        } else {
            dataText = GSON.toJson(absolute(GSON.toJsonTree(result), call.base));
        }
        log(name + " " + call.data + " -> " + dataText);
        return answer(true, "0", "", dataText);
    }

    static String answer(boolean success, String code, String message, String dataText) {
        JsonObject a = new JsonObject();
        a.addProperty("RequestID", UUID.randomUUID().toString());
        a.addProperty("Success", success);
        a.addProperty("ErrorCode", code);
        a.addProperty("ErrorMsg", message);
        a.addProperty("Message", message);
        a.addProperty("SystemTime", "/Date(" + System.currentTimeMillis() + ")/");
        a.addProperty("Data", dataText);
        return GSON.toJson(a);
    }

    /** Turns the seed's "/files/..." paths into URLs on this server. */
    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/files/")) {
            return new JsonPrimitive(base + e.getAsString());
        }
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, absolute(a.get(i), base));
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                entry.setValue(absolute(entry.getValue(), base));
            }
        }
        return e;
    }

    private static boolean isOffTime(String rTime) {
        try {
            long t = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(rTime).getTime();
            return Math.abs(t - System.currentTimeMillis()) > RTIME_TOLERANCE_MS;
        } catch (java.text.ParseException e) {
            return false;
        }
    }

    private boolean serveFile(HttpExchange ex, String path) throws IOException {
        File file = null;
        if (path.startsWith("/files/")) {
            String rest = path.substring("/files/".length());
            file = new File(new File(dataDir, "files"), rest);
            if (!file.isFile()) {
                file = new File(uploadDir, rest);
            }
        } else if (path.length() > 1) {
            file = new File(uploadDir, path.substring(1));
        }
        if (file == null || !file.isFile() || path.contains("..")) {
            return false;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        String type = Files.probeContentType(file.toPath());
        log(ex.getRequestMethod() + " " + path + " (" + bytes.length + " bytes)");
        send(ex, 200, type != null ? type : "application/octet-stream",
                "HEAD".equals(ex.getRequestMethod()) ? null : bytes);
        return true;
    }

    /** A page of data/pages at the path (or its index.html), with its marked lists written in (Pages). */
    private boolean servePage(HttpExchange ex, String path, String base) throws IOException {
        File pages = new File(dataDir, "pages");
        File file = new File(pages, path);
        if (!file.isFile()) {
            file = new File(file, "index.html");
        }
        if (!file.isFile() || path.contains("..")) {
            return false;
        }
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        if (file.getName().endsWith(".html")) {
            JsonObject query = new JsonObject();
            if (ex.getRequestURI().getRawQuery() != null) {
                putForm(query, ex.getRequestURI().getRawQuery());
            }
            synchronized (this) {
                text = Pages.fill(text, new Call(this, "page", path, base, query, new JsonObject(), new JsonArray()));
            }
        }
        log(ex.getRequestMethod() + " " + path + " (page " + file + ")");
        send(ex, 200, (file.getName().endsWith(".js") ? "application/javascript" : "text/html") + "; charset=utf-8",
                "HEAD".equals(ex.getRequestMethod()) ? null : text.getBytes(StandardCharsets.UTF_8));
        return true;
    }

    private File upload(String relative, byte[] content) throws IOException {
        File target = new File(uploadDir, relative.replace("..", "_"));
        target.getParentFile().mkdirs();
        Files.write(target.toPath(), content);
        return target;
    }

    /** Reads a form ("a=1&b=2") into fields; returns the envelope if one field's value is the JSON envelope. */
    private static JsonObject putForm(JsonObject fields, String form) throws IOException {
        JsonObject envelope = null;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            for (String candidate : new String[]{value, key}) {
                if (candidate.trim().startsWith("{") && candidate.contains("\"FunName\"")) {
                    envelope = JsonParser.parseString(candidate).getAsJsonObject();
                }
            }
            fields.addProperty(key, value);
        }
        return envelope;
    }

    private void readMultipart(byte[] body, String type, String path, String base, JsonObject fields,
                               JsonArray uploaded) throws IOException {
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        byte[] marker = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, marker, 0);
        while (at >= 0) {
            int start = at + marker.length + 2;
            int next = indexOf(body, marker, start);
            if (next < 0 || start >= body.length) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = param(headers, "name"), fileName = param(headers, "filename");
            if (fileName != null) {
                String relative = "uploads" + path + "/" + System.currentTimeMillis() + "-" + new File(fileName).getName();
                upload(relative, content);
                uploaded.add(base + "/files/" + relative);
                fields.addProperty(name != null ? name : "file", base + "/files/" + relative);
            } else if (name != null) {
                fields.addProperty(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String param(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static JsonObject merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            into.add(e.getKey(), e.getValue());
        }
        return into;
    }

    private static String gunzip(String base64) throws IOException {
        byte[] zipped = Base64.getMimeDecoder().decode(base64);
        return new String(readAll(new GZIPInputStream(new ByteArrayInputStream(zipped))), StandardCharsets.UTF_8);
    }

    private static String gzip(String text) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            gz.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes == null || bytes.length == 0 ? -1 : bytes.length);
        if (bytes != null && bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    private void log(String line) {
        if (verbose) {
            System.out.println("[standin] " + (line.length() > 400 ? line.substring(0, 400) + "..." : line));
        }
    }
}

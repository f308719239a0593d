// Stand-in for the cloud API (outside code): answers the app's cloud calls of app.api.ApiService
// (checkUpdate, checkConnection, uploadExceptionLogs, uploadAuthorization, notifyFileUploaded, syncDevices,
// updateStock, qrRefund) under any base path ending in the method name, success code 200, and serves an
// APK file for the update download at /download/app.apk. Runs on 127.0.0.1.
package stubs.cloud;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CloudStub {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Newest version the cloud offers: {versionCode, versionName, url, size, mandatory}; url null = own APK. */
    private JsonObject newestVersion = version(8, "1.1.8.2", false);
    private String ossEndpoint = "http://127.0.0.1:9000";
    private final String bucketName = "stub-bucket";
    private final byte[] apk = "PK-stub-apk".getBytes(StandardCharsets.US_ASCII);
    private final List<JsonObject> exceptionLogs = new ArrayList<>();
    private final List<String> uploadedFiles = new ArrayList<>();
    private final List<JsonObject> authorizations = new ArrayList<>();
    private final List<JsonObject> stockUpdates = new ArrayList<>();
    private final List<JsonObject> refunds = new ArrayList<>();
    private final List<String> calls = new ArrayList<>();
    private JsonArray devices = new JsonArray();
    private String devicesToken;
    private HttpServer server;

    public static void main(String[] args) throws IOException {
        CloudStub stub = new CloudStub();
        if (args.length > 1) stub.setOssEndpoint(args[1]);
        int port = stub.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("cloud stand-in on http://127.0.0.1:" + port + "/pos/");
    }

    /** Starts on 127.0.0.1:port (0 = a free port) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    /** Not synchronized: a request being answered needs the lock to finish before the server stops. */
    public void stop() {
        HttpServer s = server;
        server = null;
        if (s != null) s.stop(0);
    }

    /** Base URL for the app's `baseUrl` setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/pos/";
    }

    // ---- settings and accessors

    public synchronized void setNewestVersion(int versionCode, String versionName, boolean mandatory) {
        newestVersion = version(versionCode, versionName, mandatory);
    }

    /** Endpoint handed out by uploadAuthorization, e.g. the object-storage stand-in's "http://127.0.0.1:<port>". */
    public synchronized void setOssEndpoint(String endpoint) { ossEndpoint = endpoint; }
    public synchronized List<JsonObject> exceptionLogs() { return new ArrayList<>(exceptionLogs); }
    public synchronized List<String> uploadedFiles() { return new ArrayList<>(uploadedFiles); }
    public synchronized List<JsonObject> refunds() { return new ArrayList<>(refunds); }
    public synchronized JsonArray devices() { return devices.deepCopy(); }
    public synchronized String devicesToken() { return devicesToken; }
    public synchronized List<String> calls() { return new ArrayList<>(calls); }

    // ---- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.endsWith(".apk")) {
            byte[] bytes;
            synchronized (this) { bytes = apk; calls.add(name); }
            ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
            return;
        }
        JsonObject reply;
        try {
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String token = ex.getRequestHeaders().getFirst("token");
            String host = ex.getRequestHeaders().getFirst("Host");
            synchronized (this) {
                calls.add(name);
                reply = dispatch(name, q, body, token, host);
            }
        } catch (Exception e) {
            reply = answer(500, String.valueOf(e), null);
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply == null ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private JsonObject dispatch(String name, Map<String, String> q, String body, String token, String host) {
        switch (name) {
            case "checkUpdate": {
                JsonObject v = newestVersion.deepCopy();
                if (!v.has("url") || v.get("url").isJsonNull()) v.addProperty("url", "http://" + host + "/download/app.apk");
                if (!v.has("size") || v.get("size").isJsonNull()) v.addProperty("size", apk.length);
                return answer(200, "", v);
            }
            case "checkConnection":
                return answer(200, "", null);
            case "uploadExceptionLogs":
                for (JsonElement e : JsonParser.parseString(body).getAsJsonArray()) exceptionLogs.add(e.getAsJsonObject());
                return answer(200, "", null);
            case "uploadAuthorization": {
                JsonObject req = JsonParser.parseString(body).getAsJsonObject();
                authorizations.add(req);
                JsonObject data = req.has("data") && req.get("data").isJsonObject() ? req.getAsJsonObject("data") : null;
                if (data == null || !data.has("shopId") || data.get("shopId").isJsonNull()) return answer(1017, "Device is not authorized to upload", null);
                JsonObject c = new JsonObject();
                c.addProperty("accessKeyId", "STUBKEYID");
                c.addProperty("accessKeySecret", "stub-secret");
                c.addProperty("securityToken", "stub-security-token");
                c.addProperty("endpoint", ossEndpoint);
                c.addProperty("requestId", "req-" + authorizations.size());
                c.addProperty("bucketName", bucketName);
                return answer(200, "", c);
            }
            case "notifyFileUploaded":
                uploadedFiles.add(q.get("fileName"));
                return answer(200, "", null);
            case "syncDevices": {
                JsonObject req = JsonParser.parseString(body).getAsJsonObject();
                devicesToken = token;
                devices = req.has("data") && req.get("data").isJsonArray() ? req.getAsJsonArray("data") : new JsonArray();
                return answer(200, "", devices);
            }
            case "updateStock":
                stockUpdates.add(JsonParser.parseString(body).getAsJsonObject());
                return answer(200, "", null);
            case "qrRefund": {
                JsonObject req = JsonParser.parseString(body).getAsJsonObject();
                refunds.add(req);
                JsonObject order = new JsonObject();
                order.addProperty("id", req.has("orderUuid") ? req.get("orderUuid").getAsString() : null);
                order.addProperty("orderNumber", req.has("orderNo") ? req.get("orderNo").getAsString() : null);
                JsonObject data = new JsonObject();
                data.add("refundOrder", order);
                return answer(200, "", data);
            }
            default:
                return null;
        }
    }

    private static JsonObject version(int code, String name, boolean mandatory) {
        JsonObject v = new JsonObject();
        v.addProperty("versionCode", code);
        v.addProperty("versionName", name);
        v.add("url", JsonNull.INSTANCE);
        v.add("size", JsonNull.INSTANCE);
        v.addProperty("mandatory", mandatory);
        return v;
    }

    private static JsonObject answer(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }
}

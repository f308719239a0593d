// Stand-in for Aliyun OSS object storage (outside code): a PUT-object endpoint on 127.0.0.1 enough for
// the OSS Android SDK's putObject. With an IP endpoint the SDK uses path style, PUT /<bucket>/<key>;
// a "<bucket>.<host>" Host header (virtual-host style) is also understood.
// Stores the bytes by bucket/key and answers with ETag, x-oss-request-id and x-oss-hash-crc64ecma.
package stubs.oss;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ObjectStorageStub {

    private final Map<String, byte[]> objects = new LinkedHashMap<>();
    /** Bucket used when a request names none (a bare /<key>). */
    private final String defaultBucket = "stub-bucket";
    private HttpServer server;

    public static void main(String[] args) throws IOException {
        ObjectStorageStub stub = new ObjectStorageStub();
        int port = stub.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("object storage stand-in on " + stub.endpoint());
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

    /** The endpoint the cloud stand-in hands out. */
    public String endpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Stored objects by "bucket/key". */
    public synchronized Map<String, byte[]> objects() { return new LinkedHashMap<>(objects); }

    public synchronized byte[] object(String bucket, String key) { return objects.get(bucket + "/" + key); }

    private void handle(HttpExchange ex) throws IOException {
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8).replaceFirst("^/+", "");
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
        String bucket, key;
        synchronized (this) {
            int dot = host.indexOf('.');
            if (dot > 0 && !Character.isDigit(host.charAt(0)) && !host.startsWith("localhost")) {
                bucket = host.substring(0, dot);
                key = path;
            } else if (path.indexOf('/') > 0) {
                bucket = path.substring(0, path.indexOf('/'));
                key = path.substring(path.indexOf('/') + 1);
            } else {
                bucket = defaultBucket;
                key = path;
            }
        }
        String id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        ex.getResponseHeaders().set("x-oss-request-id", id);
        ex.getResponseHeaders().set("Server", "AliyunOSS");
        byte[] body = ex.getRequestBody().readAllBytes();
        String method = ex.getRequestMethod();
        if ("PUT".equals(method) && !key.isEmpty()) {
            synchronized (this) { objects.put(bucket + "/" + key, body); }
            ex.getResponseHeaders().set("ETag", "\"" + md5Hex(body) + "\"");
            ex.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(body)));
            ex.sendResponseHeaders(200, -1);
        } else if (("GET".equals(method) || "HEAD".equals(method)) && object(bucket, key) != null) {
            byte[] data = object(bucket, key);
            ex.getResponseHeaders().set("ETag", "\"" + md5Hex(data) + "\"");
            ex.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(data)));
            ex.sendResponseHeaders(200, "HEAD".equals(method) ? -1 : data.length);
            if (!"HEAD".equals(method)) ex.getResponseBody().write(data);
        } else {
            byte[] err = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code><Message>Not found</Message>"
                    + "<RequestId>" + id + "</RequestId><HostId>" + host + "</HostId></Error>").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/xml");
            ex.sendResponseHeaders(404, err.length);
            ex.getResponseBody().write(err);
        }
        ex.close();
    }

    private static String md5Hex(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) sb.append(String.format("%02X", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** CRC-64/XZ (ECMA-182 polynomial, reflected), the checksum OSS reports. */
    static long crc64(byte[] data) {
        long crc = -1L;
        for (byte b : data) {
            crc ^= (b & 0xFF);
            for (int i = 0; i < 8; i++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
        }
        return ~crc;
    }
}

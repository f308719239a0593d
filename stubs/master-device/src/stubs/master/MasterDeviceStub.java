// Stand-in for the shop's master POS device (outside code): answers the app's master calls
// (app.api.ApiService, header "domain:master", paths /pos/<name>) over HTTP on 127.0.0.1, with the shop
// data of shop.json, and keeps what the app sends. Success is {code:0}; refusals carry a non-zero code.
// On the LAN command channel (length-prefixed GBK JSON of the app's CommandBean) it answers a device's
// registration (eventType 1) as a master does.
package stubs.master;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MasterDeviceStub {

    /** Keys of the app's encodeWithKey text format (app.config.AppConfig.secretKey / encodeKey). */
    static final String SECRET_KEY = "Kp7rQx2mWz9Tb4Vn";
    static final String ENCODE_KEY = "Hd3sLf8yNc6Ju1Ge";

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final JsonObject shop;
    private final Map<String, JsonObject> tables = new LinkedHashMap<>();
    private final List<JsonObject> merges = new ArrayList<>();
    private final List<JsonObject> mergeMappers = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> placedOrders = new ArrayList<>();
    private final List<JsonObject> refunds = new ArrayList<>();
    private final List<JsonObject> turnedProducts = new ArrayList<>();
    private final List<JsonObject> prints = new ArrayList<>();
    private final List<JsonObject> boundDevices = new ArrayList<>();
    private final List<JsonObject> registeredDevices = new ArrayList<>();
    private final Map<String, String> jobUserOfTable = new LinkedHashMap<>();
    private final List<String> acceptedScanOrders = new ArrayList<>();
    private final List<String> refusedScanOrders = new ArrayList<>();
    private final List<String> calls = new ArrayList<>();
    private final Map<String, String> failNext = new HashMap<>();
    private HttpServer server;
    private ServerSocket commands;

    /** Loads shop.json from the system property "stub.shop", else stubs/master-device/shop.json under the working folder. */
    public MasterDeviceStub() throws IOException {
        this(defaultShopFile());
    }

    public MasterDeviceStub(Path shopJson) throws IOException {
        shop = JsonParser.parseString(Files.readString(shopJson)).getAsJsonObject();
        for (JsonElement t : arr(shop, "tables")) {
            tables.put(str(t.getAsJsonObject(), "tableUuid"), t.getAsJsonObject());
        }
    }

    static Path defaultShopFile() {
        String p = System.getProperty("stub.shop");
        if (p != null) return Paths.get(p);
        for (String c : new String[]{"stubs/master-device/shop.json", "../stubs/master-device/shop.json", "shop.json"}) {
            if (Files.exists(Paths.get(c))) return Paths.get(c);
        }
        return Paths.get("stubs/master-device/shop.json");
    }

    public static void main(String[] args) throws IOException {
        MasterDeviceStub stub = args.length > 1 ? new MasterDeviceStub(Paths.get(args[1])) : new MasterDeviceStub();
        int port = stub.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("master device stand-in on 127.0.0.1:" + port);
    }

    /** Starts on 127.0.0.1:port (0 = a free port) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    /** Opens the LAN command channel on 127.0.0.1:port, the port the app's LanCommConfig.PORT names. */
    public void startCommands(int port) throws IOException {
        ServerSocket socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        commands = socket;
        Thread t = new Thread(() -> {
            while (!socket.isClosed()) {
                try (Socket s = socket.accept()) {
                    DataInputStream in = new DataInputStream(s.getInputStream());
                    byte[] frame = new byte[in.readInt()];
                    in.readFully(frame);
                    byte[] out = GSON.toJson(command(json(new String(frame, "GBK")).getAsJsonObject())).getBytes("GBK");
                    DataOutputStream o = new DataOutputStream(s.getOutputStream());
                    o.writeInt(out.length);
                    o.write(out);
                    o.flush();
                } catch (IOException e) {
                    // the channel closed, or a peer went away mid-command
                }
            }
        }, "master-commands");
        t.setDaemon(true);
        t.start();
    }

    /** Not synchronized: a request being answered needs the lock to finish before the server stops. */
    public void stop() {
        HttpServer s = server;
        server = null;
        if (s != null) s.stop(0);
        try {
            if (commands != null) commands.close();
        } catch (IOException ignored) {
        }
    }

    /** "127.0.0.1:port", the value the app stores as masterIp. */
    public String address() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    // ---- accessors for tests

    public synchronized List<JsonObject> prints() { return new ArrayList<>(prints); }
    public synchronized List<JsonObject> placedOrders() { return new ArrayList<>(placedOrders); }
    public synchronized List<JsonObject> orders() { return new ArrayList<>(orders); }
    public synchronized List<JsonObject> refunds() { return new ArrayList<>(refunds); }
    public synchronized List<JsonObject> turnedProducts() { return new ArrayList<>(turnedProducts); }
    public synchronized List<JsonObject> boundDevices() { return new ArrayList<>(boundDevices); }
    public synchronized List<JsonObject> registeredDevices() { return new ArrayList<>(registeredDevices); }
    public synchronized Map<String, String> jobUserOfTable() { return new LinkedHashMap<>(jobUserOfTable); }
    public synchronized List<String> acceptedScanOrders() { return new ArrayList<>(acceptedScanOrders); }
    public synchronized List<String> refusedScanOrders() { return new ArrayList<>(refusedScanOrders); }
    public synchronized List<JsonObject> merges() { return new ArrayList<>(merges); }
    /** The booking records getTodayBookRecordList answers with (live, so a test can date one today). */
    public synchronized JsonArray bookingRecords() { return arr(shop, "bookingRecords"); }
    /** Names of the calls answered so far, in order (e.g. "getShop"). */
    public synchronized List<String> calls() { return new ArrayList<>(calls); }
    public synchronized JsonObject table(String uuid) { return tables.get(uuid); }
    public synchronized List<JsonObject> tables() { return new ArrayList<>(tables.values()); }
    /** The next call of this name is refused with code 500 and the message. */
    public synchronized void failNext(String name, String msg) { failNext.put(name, msg); }

    // ---- HTTP

    private void handle(HttpExchange ex) throws IOException {
        JsonObject reply;
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                calls.add(name);
                String fail = failNext.remove(name);
                reply = fail != null ? refuse(500, fail, null) : dispatch(name, q, body);
            }
        } catch (Exception e) {
            reply = refuse(500, String.valueOf(e), null);
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply == null ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject dispatch(String name, Map<String, String> q, String body) throws Exception {
        switch (name) {
            case "checkOnline": return ok(new com.google.gson.JsonPrimitive("online"));
            case "bindDevice": boundDevices.add(json(body).getAsJsonObject()); return ok(null);
            case "login": return login(text(body), SECRET_KEY, false);
            case "accessLogin": return login(text(body), ENCODE_KEY, true);
            case "getShop": return ok(shop.get("shop"));
            case "getShopTables": return ok(tableInfo());
            case "getDepartmentList": return ok(arr(shop, "departments"));
            case "getMaterialList": return ok(arr(shop, "materials"));
            case "getMaterialDeptStockList": return ok(arr(shop, "materialDeptStocks"));
            case "getSelloutDetails": return ok(arr(shop, "selloutDetails"));
            case "getFormulaInfo": return ok(obj(shop, "formulaInfo"));
            case "getProducts": return ok(productInfo());
            case "getShopTableOrderInfo": return ok(GSON.toJsonTree(orders));
            case "getScanOrderInfo": return ok(openScanOrders());
            case "getWaitRawInventoryInfo": return ok(obj(shop, "waitRawInventoryInfo"));
            case "getQuickReasonInfo": return ok(arr(shop, "quickReasons"));
            case "getSoftwarePosFuns": return ok(obj(shop, "softwarePosFuns"));
            case "getTodayBookRecordList": return ok(arr(shop, "bookingRecords"));
            case "openTable": return openTable(json(body).getAsJsonObject(), false);
            case "splitTable": return openTable(json(body).getAsJsonObject(), true);
            case "openTempTable": return openTempTable(json(body).getAsJsonObject());
            case "lockShopTable": return setStatus(q.get("tableUuid"), -1);
            case "unlockTable": return setStatus(q.get("tableUuid"), 1);
            case "clearTable": return clearTable(q.get("tableUuid"));
            case "mergeTable": return mergeTable(q.get("targetTableId"), json(text(body)).getAsJsonArray());
            case "transferTable": return transferTable(q.get("shopTableId"), q.get("targetShopTableId"), q.get("sourceTmpNO"));
            case "turnProduct": return turnProduct(json(body).getAsJsonObject());
            case "placeOrder": return placeOrder(json(body).getAsJsonObject());
            case "refundProduct": return refund(json(body).getAsJsonObject());
            case "printPreSettlementOrderBill": return print("preBill", new com.google.gson.JsonPrimitive(q.get("orderId")));
            case "saveAndPrintProduct": return startService(json(body).getAsJsonObject());
            case "printFoodDeliverReminder": return print("foodReminder", json(text(body)));
            case "confirmScanOrder": return confirmScanOrder(q.get("tableUuid"), q.get("processOrderIds"), Boolean.parseBoolean(q.get("isAccept")));
            case "refusedScanOrder": return refuseScanOrder(q.get("tableUuid"), json(text(body)).getAsJsonArray());
            case "getJobUserList": return ok(arr(shop, "jobUsers"));
            case "setJobUser": return setJobUser(q.get("tableUuid"), q.get("jobUserId"));
            default: return null;
        }
    }

    // ---- LAN commands

    /** A registration carries the device ({ip, name, sn}) as its data: kept and answered 200; anything else 500. */
    private synchronized JsonObject command(JsonObject cmd) {
        String raw = str(cmd, "data");
        JsonElement data = raw == null || raw.isEmpty() ? JsonNull.INSTANCE : json(raw);
        String ip = data.isJsonObject() ? str(data.getAsJsonObject(), "ip") : null;
        boolean registered = cmd.get("eventType").getAsInt() == 1 && ip != null && !ip.isEmpty();
        if (registered) registeredDevices.add(data.getAsJsonObject());
        JsonObject reply = new JsonObject();
        reply.addProperty("senderIp", str(cmd, "receiverIP"));
        reply.addProperty("receiverIP", str(cmd, "senderIp"));
        reply.addProperty("data", str(cmd, "data"));
        reply.addProperty("eventType", 99);
        reply.addProperty("code", registered ? 200 : 500);
        return reply;
    }

    // ---- login

    private JsonObject login(String payload, String key, boolean access) {
        String plain = decodeWithKey(payload, key);
        if (plain == null) return refuse(1, "Invalid login data", null);
        JsonObject info = JsonParser.parseString(plain).getAsJsonObject();
        for (JsonElement u : arr(shop, "users")) {
            JsonObject user = u.getAsJsonObject();
            if (!str(user, "username").equals(str(info, "account"))) continue;
            if (!str(user, "password").equalsIgnoreCase(str(info, "pwd"))) return refuse(1, "Wrong account or password", null);
            if (access && info.has("requestPermissions")) {
                List<Integer> has = new ArrayList<>();
                for (JsonElement p : arr(user, "permissions")) has.add(p.getAsJsonObject().get("id").getAsInt());
                for (JsonElement need : info.getAsJsonArray("requestPermissions")) {
                    if (!has.contains(need.getAsInt())) return refuse(1, "No permission", null);
                }
            }
            return ok(user);
        }
        return refuse(1, "Wrong account or password", null);
    }

    /** Reverse of the app's CommonUtils.encodeWithKey: base64, key characters spread through it, base64 again. */
    static String decodeWithKey(String encoded, String key) {
        try {
            String inner = new String(Base64.getMimeDecoder().decode(encoded), StandardCharsets.UTF_8);
            StringBuilder sb = new StringBuilder(inner);
            int c = (int) Math.ceil(((double) sb.length() - key.length()) / key.length());
            for (int i = 0; i < key.length(); i++) sb.deleteCharAt(c * i - i);
            return new String(Base64.getMimeDecoder().decode(sb.toString()), StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    // ---- tables

    private JsonObject tableInfo() {
        JsonObject o = new JsonObject();
        o.add("shopTableList", GSON.toJsonTree(new ArrayList<>(tables.values())));
        o.add("shopTableAreaList", arr(shop, "areas"));
        o.add("shopTableMergeList", GSON.toJsonTree(merges));
        o.add("shopTableMergeMapperList", GSON.toJsonTree(mergeMappers));
        return o;
    }

    private JsonObject tableResult(String... uuids) {
        List<String> ids = new ArrayList<>();
        for (String u : uuids) if (u != null) ids.add(u);
        JsonArray ts = new JsonArray(), ms = new JsonArray(), mm = new JsonArray(), os = new JsonArray();
        for (String u : ids) if (tables.containsKey(u)) ts.add(tables.get(u));
        for (JsonObject m : merges) if (ids.contains(str(m, "parentTableId")) || ids.contains(str(m, "selfTableId"))) ms.add(m);
        for (JsonObject m : mergeMappers) if (ids.contains(str(m, "parentTableId")) || ids.contains(str(m, "childTableId"))) mm.add(m);
        for (JsonObject o : orders) if (ids.contains(str(o, "tableUuid"))) os.add(o);
        JsonObject r = new JsonObject();
        r.add("shopTableList", ts);
        r.add("shopTableMergeDtoList", ms);
        r.add("shopTableMergeMapperList", mm);
        r.add("orderList", os);
        return r;
    }

    private JsonObject openTable(JsonObject param, boolean split) {
        JsonObject tab = obj(param, "shopTab");
        String uuid = tab == null ? "" : str(tab, "tableUuid");
        JsonObject t = tables.get(uuid);
        if (t == null) return refuse(1, "Table not found", null);
        int people = param.has("numberOfPeople") ? param.get("numberOfPeople").getAsInt() : 0;
        String jobUser = str(param, "jobUserId"), book = str(param, "bookRecordId");
        if (split) {
            if (t.get("status").getAsInt() != 1) return refuse(1, "Table is not open", null);
            JsonObject v = t.deepCopy();
            String id = UUID.randomUUID().toString();
            int n = 1;
            for (JsonObject o : tables.values()) if (uuid.equals(str(o, "originTableUuid"))) n++;
            v.addProperty("tableUuid", id);
            v.addProperty("tableName", str(t, "tableName") + "-" + n);
            v.addProperty("virtual", true);
            v.addProperty("type", 1);
            v.addProperty("originTableUuid", uuid);
            tables.put(id, v);
            open(v, people, jobUser, book);
            JsonObject r = new JsonObject();
            r.addProperty("newTableId", id);
            r.add("shopTableResult", tableResult(uuid, id));
            return ok(r);
        }
        int status = t.get("status").getAsInt();
        if (status == 1 || status == -1) return refuse(1, status == 1 ? "Table is already open" : "Table is locked", tableResult(uuid));
        open(t, people, jobUser, book);
        return ok(tableResult(uuid));
    }

    private void open(JsonObject t, int people, String jobUser, String book) {
        long now = System.currentTimeMillis();
        t.addProperty("status", 1);
        t.addProperty("numberOfPeople", people);
        t.addProperty("lastOpenTime", now);
        t.addProperty("updateTime", now);
        t.addProperty("currentBookId", book);
        JsonObject o = new JsonObject();
        o.addProperty("id", UUID.randomUUID().toString());
        o.addProperty("shopId", str(obj(shop, "shop"), "id"));
        o.addProperty("type", 1);
        o.addProperty("orderType", 0);
        o.addProperty("orderStatus", 0);
        o.addProperty("tableUuid", str(t, "tableUuid"));
        o.addProperty("tableName", str(t, "tableName"));
        o.addProperty("tableAreaId", str(t, "areaUuid"));
        o.addProperty("tableNumberOfPeople", people);
        o.addProperty("tableCloseTime", 0);
        o.addProperty("createTime", now);
        o.addProperty("updateTime", now);
        o.addProperty("jobUserId", jobUser);
        o.add("products", new JsonArray());
        o.addProperty("totalSum", 0);
        orders.add(o);
        if (jobUser != null) jobUserOfTable.put(str(t, "tableUuid"), jobUser);
    }

    private JsonObject openTempTable(JsonObject p) {
        JsonObject origin = tables.get(str(p, "originalTableId"));
        JsonObject t = new JsonObject();
        String id = UUID.randomUUID().toString();
        t.addProperty("tableUuid", id);
        t.addProperty("tableName", str(p, "tableName"));
        t.addProperty("areaUuid", str(p, "tableAreaID"));
        t.addProperty("minNum", 1);
        t.addProperty("maxNum", 20);
        t.addProperty("sort", tables.size() + 1);
        t.addProperty("status", 0);
        t.addProperty("virtual", true);
        t.addProperty("type", 2);
        t.addProperty("originTableUuid", origin == null ? str(p, "originalTableId") : str(origin, "tableUuid"));
        t.addProperty("customMenuId", origin == null ? null : str(origin, "customMenuId"));
        tables.put(id, t);
        open(t, p.has("numberOfPeople") ? p.get("numberOfPeople").getAsInt() : 0, str(p, "jobUserId"), str(p, "bookRecordId"));
        return ok(t);
    }

    private JsonObject setStatus(String uuid, int status) {
        JsonObject t = tables.get(uuid);
        if (t == null) return refuse(1, "Table not found", null);
        int cur = t.get("status").getAsInt();
        if (status == -1 && cur == -1) return refuse(1, "Table is locked by another device", tableResult(uuid));
        if (status == 1 && cur != -1) return refuse(1, "Table is not locked", tableResult(uuid));
        boolean hasOrder = false;
        for (JsonObject o : orders) if (uuid.equals(str(o, "tableUuid"))) hasOrder = true;
        t.addProperty("status", status == -1 ? -1 : (hasOrder ? 1 : 0));
        t.addProperty("updateTime", System.currentTimeMillis());
        return ok(tableResult(uuid));
    }

    private JsonObject clearTable(String uuid) {
        JsonObject t = tables.get(uuid);
        if (t == null) return refuse(1, "Table not found", null);
        orders.removeIf(o -> uuid.equals(str(o, "tableUuid")));
        for (JsonObject m : mergeMappers) {
            JsonObject child = uuid.equals(str(m, "parentTableId")) ? tables.get(str(m, "childTableId")) : null;
            if (child != null) child.addProperty("status", 0);
        }
        merges.removeIf(m -> uuid.equals(str(m, "parentTableId")) || uuid.equals(str(m, "selfTableId")));
        mergeMappers.removeIf(m -> uuid.equals(str(m, "parentTableId")) || uuid.equals(str(m, "childTableId")));
        jobUserOfTable.remove(uuid);
        t.addProperty("status", 0);
        t.addProperty("numberOfPeople", 0);
        t.addProperty("currentBookId", (String) null);
        t.addProperty("updateTime", System.currentTimeMillis());
        JsonObject r = tableResult(uuid);
        if (t.has("virtual") && t.get("virtual").getAsBoolean()) tables.remove(uuid);
        return ok(r);
    }

    private JsonObject mergeTable(String target, JsonArray others) {
        JsonObject main = tables.get(target);
        if (main == null) return refuse(1, "Table not found", null);
        String mainOrder = mainOrderId(target);
        long now = System.currentTimeMillis();
        List<String> all = new ArrayList<>();
        all.add(target);
        for (JsonElement e : others) all.add(e.getAsString());
        for (String id : all) {
            JsonObject t = tables.get(id);
            if (t == null) return refuse(1, "Table not found", null);
            JsonObject m = new JsonObject();
            m.addProperty("id", UUID.randomUUID().toString());
            m.addProperty("parentTableId", target);
            m.addProperty("selfTableId", id);
            m.addProperty("tableName", str(t, "tableName"));
            m.addProperty("mainTable", id.equals(target));
            m.addProperty("orderId", mainOrder);
            m.addProperty("updateTime", now);
            merges.add(m);
            if (!id.equals(target)) {
                JsonObject mm = new JsonObject();
                mm.addProperty("id", UUID.randomUUID().toString());
                mm.addProperty("parentTableId", target);
                mm.addProperty("childTableId", id);
                mergeMappers.add(mm);
                t.addProperty("status", 1);
            }
        }
        return ok(null);
    }

    private JsonObject transferTable(String from, String to, String orderId) {
        JsonObject a = tables.get(from), b = tables.get(to);
        if (a == null || b == null) return refuse(1, "Table not found", null);
        if (b.get("status").getAsInt() == 1 || b.get("status").getAsInt() == -1) return refuse(1, "Target table is in use", null);
        for (JsonObject o : orders) {
            if (from.equals(str(o, "tableUuid"))) {
                o.addProperty("tableUuid", to);
                o.addProperty("tableName", str(b, "tableName"));
                o.addProperty("tableAreaId", str(b, "areaUuid"));
            }
        }
        b.addProperty("status", 1);
        b.addProperty("numberOfPeople", a.get("numberOfPeople").getAsInt());
        b.addProperty("lastOpenTime", System.currentTimeMillis());
        a.addProperty("status", 0);
        a.addProperty("numberOfPeople", 0);
        if (jobUserOfTable.containsKey(from)) jobUserOfTable.put(to, jobUserOfTable.remove(from));
        return ok(null);
    }

    private JsonObject turnProduct(JsonObject bean) {
        String target = str(bean, "newTabUuid");
        if (!tables.containsKey(target)) return refuse(1, "Table not found", null);
        if (tables.get(target).get("status").getAsInt() != 1) {
            open(tables.get(target), 1, null, null);
        }
        String mainId = mainOrderId(target);
        JsonObject child = childOrder(mainId, target);
        JsonArray moved = child.getAsJsonArray("products");
        String from = null;
        for (JsonElement e : arr(bean, "list")) {
            JsonObject sel = e.getAsJsonObject();
            JsonObject p = obj(sel, "product").deepCopy();
            int count = sel.get("count").getAsInt();
            p.addProperty("count", count);
            moved.add(p);
            JsonObject src = byId(str(obj(sel, "orderDto"), "id"));
            if (src != null) takeProduct(src, str(p, "id"), count);
            if (src != null) from = str(src, "tableUuid");
        }
        total(child);
        orders.add(child);
        turnedProducts.add(bean);
        JsonObject r = new JsonObject();
        r.add("shopTableResult", tableResult(target, from));
        r.addProperty("resultOrderId", child.get("id").getAsString());
        return ok(r);
    }

    // ---- orders

    /** Adds each line's refund quantity to the ordered product (and, with isReturnStock, back to its stock). */
    private JsonObject refund(JsonObject bean) {
        boolean returnStock = bean.has("isReturnStock") && !bean.get("isReturnStock").isJsonNull() && bean.get("isReturnStock").getAsBoolean();
        for (JsonElement e : arr(bean, "OrderList")) {
            JsonObject order = byId(str(obj(e.getAsJsonObject(), "orderDto"), "id"));
            if (order == null) return refuse(1, "Order not found", null);
            for (JsonElement x : arr(e.getAsJsonObject(), "productProxyList")) {
                int q = x.getAsJsonObject().has("refundQuantity") ? x.getAsJsonObject().get("refundQuantity").getAsInt() : 0;
                JsonObject p = q > 0 ? productOf(order, str(obj(x.getAsJsonObject(), "product"), "id")) : null;
                if (p == null) continue;
                int left = (p.has("count") ? p.get("count").getAsInt() : 1) - (p.has("refundQuantity") ? p.get("refundQuantity").getAsInt() : 0);
                if (q > left) return refuse(1, "Refund quantity over the ordered count", null);
                p.addProperty("refundQuantity", (p.has("refundQuantity") ? p.get("refundQuantity").getAsInt() : 0) + q);
                JsonObject d = returnStock ? stockOf(p) : null;
                if (d != null) d.addProperty("surplus", d.get("surplus").getAsDouble() + q);
            }
        }
        refunds.add(bean);
        return ok(null);
    }

    /** Releases the held products that were picked (isOnHold 0) and prints them. */
    private JsonObject startService(JsonObject bean) {
        for (JsonElement e : arr(obj(bean, "data"), "list")) {
            JsonObject order = byId(str(e.getAsJsonObject(), "orderId"));
            if (order == null) return refuse(1, "Order not found", null);
            for (JsonElement x : arr(e.getAsJsonObject(), "products")) {
                JsonObject p = productOf(order, str(x.getAsJsonObject(), "id"));
                if (p != null) p.addProperty("isOnHold", 0);
            }
        }
        return print("startService", bean);
    }

    private static JsonObject productOf(JsonObject order, String productId) {
        for (JsonElement e : arr(order, "products")) if (productId != null && productId.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        return null;
    }

    private JsonObject placeOrder(JsonObject order) {
        String table = str(order, "tableUuid");
        // Refused as a whole when one product is over stock: the answer lists every product, with what
        // is left of the limited ones and Integer.MAX_VALUE for those without a limit.
        JsonArray all = new JsonArray();
        boolean over = false;
        Map<String, Integer> want = new HashMap<>();
        for (JsonElement e : arr(order, "products")) {
            JsonObject p = e.getAsJsonObject();
            int count = p.has("count") ? p.get("count").getAsInt() : 1;
            JsonObject d = stockOf(p);
            int left = d == null ? Integer.MAX_VALUE : (int) d.get("surplus").getAsDouble();
            if (d != null && want.merge(str(d, "typeId"), count, Integer::sum) > left) over = true;
            JsonObject op = new JsonObject();
            op.add("product", p);
            op.addProperty("availableSale", Math.max(0, left));
            all.add(op);
        }
        if (over) return refuse(1, "Not enough stock", all);
        for (JsonElement e : arr(order, "products")) {
            JsonObject d = stockOf(e.getAsJsonObject());
            if (d != null) d.addProperty("surplus", d.get("surplus").getAsDouble() - (e.getAsJsonObject().has("count") ? e.getAsJsonObject().get("count").getAsInt() : 1));
        }
        placedOrders.add(order.deepCopy());
        JsonObject t = tables.get(table);
        if (t != null && t.get("status").getAsInt() != 1 && t.get("status").getAsInt() != -1) open(t, 1, null, null);
        JsonObject o = order.deepCopy();
        if (!o.has("id") || o.get("id").isJsonNull()) o.addProperty("id", UUID.randomUUID().toString());
        o.addProperty("parentId", mainOrderId(table));
        o.addProperty("type", 1);
        o.addProperty("orderType", 0);
        o.addProperty("tableCloseTime", 0);
        o.addProperty("createTime", System.currentTimeMillis());
        if (t != null) o.addProperty("tableName", str(t, "tableName"));
        orders.add(o);
        return ok(null);
    }

    /** The sellout detail (stock) that limits this product: by its chosen specs id, else by product id. */
    private JsonObject stockOf(JsonObject p) {
        List<String> keys = new ArrayList<>();
        for (JsonElement s : arr(p, "specs")) keys.add(str(s.getAsJsonObject(), "id"));
        keys.add(str(p, "id"));
        for (JsonElement e : arr(shop, "selloutDetails")) {
            JsonObject d = e.getAsJsonObject();
            if (keys.contains(str(d, "typeId")) && d.get("isSellout").getAsInt() == 1) return d;
        }
        return null;
    }

    private JsonObject confirmScanOrder(String tableUuid, String processIds, boolean force) {
        List<JsonObject> scans = new ArrayList<>();
        for (JsonElement e : arr(shop, "scanOrders")) {
            JsonObject s = e.getAsJsonObject();
            if (tableUuid.equals(str(s, "tableUuid")) && !s.get("delete").getAsBoolean()) scans.add(s);
        }
        if (scans.isEmpty()) return refuse(1, "No scan order for this table", null);
        if (!force) {
            JsonArray sellout = new JsonArray(), ids = new JsonArray();
            for (JsonObject s : scans) {
                ids.add(str(s, "id"));
                for (JsonElement p : arr(s, "products")) {
                    JsonObject d = stockOf(p.getAsJsonObject());
                    int count = p.getAsJsonObject().has("count") ? p.getAsJsonObject().get("count").getAsInt() : 1;
                    if (d != null && count > d.get("surplus").getAsDouble()) {
                        JsonObject op = new JsonObject();
                        op.add("product", p);
                        op.addProperty("availableSale", (int) d.get("surplus").getAsDouble());
                        sellout.add(op);
                    }
                }
            }
            if (sellout.size() > 0) {
                JsonObject warn = new JsonObject();
                warn.add("scanOrderMissedProducts", new JsonArray());
                warn.add("scanOrderSpecsPriceWrongProduct", new JsonArray());
                warn.add("scanOrderSelloutProducts", sellout);
                warn.add("processOrderIds", ids);
                warn.addProperty("tableUUID", tableUuid);
                return refuse(1, "Some products of the scan order are sold out", warn);
            }
        }
        JsonObject t = tables.get(tableUuid);
        for (JsonObject s : scans) {
            if (t != null && t.get("status").getAsInt() != 1) open(t, s.has("tableNumberOfPeople") ? s.get("tableNumberOfPeople").getAsInt() : 1, null, null);
            JsonObject o = childOrder(mainOrderId(tableUuid), tableUuid);
            o.add("products", arr(s, "products").deepCopy());
            total(o);
            orders.add(o);
            s.addProperty("delete", true);
            acceptedScanOrders.add(str(s, "id"));
        }
        return ok(null);
    }

    private JsonObject refuseScanOrder(String tableUuid, JsonArray ids) {
        for (JsonElement id : ids) {
            for (JsonElement e : arr(shop, "scanOrders")) {
                JsonObject s = e.getAsJsonObject();
                if (id.getAsString().equals(str(s, "id"))) s.addProperty("delete", true);
            }
            refusedScanOrders.add(id.getAsString());
        }
        return ok(null);
    }

    private JsonObject setJobUser(String tableUuid, String jobUserId) {
        if (!tables.containsKey(tableUuid)) return refuse(1, "Table not found", null);
        jobUserOfTable.put(tableUuid, jobUserId);
        for (JsonObject o : orders) if (tableUuid.equals(str(o, "tableUuid"))) o.addProperty("jobUserId", jobUserId);
        return ok(null);
    }

    private JsonObject print(String kind, JsonElement what) {
        JsonObject p = new JsonObject();
        p.addProperty("kind", kind);
        p.add("data", what == null ? JsonNull.INSTANCE : what);
        prints.add(p);
        return ok(null);
    }

    private String mainOrderId(String table) {
        for (JsonObject o : orders) {
            if (table.equals(str(o, "tableUuid")) && (!o.has("parentId") || o.get("parentId").isJsonNull())) return str(o, "id");
        }
        return null;
    }

    private JsonObject childOrder(String parentId, String table) {
        JsonObject o = new JsonObject();
        o.addProperty("id", UUID.randomUUID().toString());
        o.addProperty("parentId", parentId);
        o.addProperty("type", 1);
        o.addProperty("orderType", 0);
        o.addProperty("tableUuid", table);
        JsonObject t = tables.get(table);
        if (t != null) o.addProperty("tableName", str(t, "tableName"));
        o.addProperty("tableCloseTime", 0);
        o.addProperty("createTime", System.currentTimeMillis());
        o.add("products", new JsonArray());
        return o;
    }

    private JsonObject byId(String id) {
        for (JsonObject o : orders) if (id != null && id.equals(str(o, "id"))) return o;
        return null;
    }

    private void takeProduct(JsonObject order, String productId, int count) {
        JsonArray keep = new JsonArray();
        for (JsonElement e : arr(order, "products")) {
            JsonObject p = e.getAsJsonObject();
            if (count > 0 && productId != null && productId.equals(str(p, "id"))) {
                int c = p.has("count") ? p.get("count").getAsInt() : 1;
                int take = Math.min(c, count);
                count -= take;
                if (c - take <= 0) continue;
                p.addProperty("count", c - take);
            }
            keep.add(p);
        }
        order.add("products", keep);
        total(order);
    }

    private static void total(JsonObject order) {
        double sum = 0;
        for (JsonElement e : arr(order, "products")) {
            JsonObject p = e.getAsJsonObject();
            sum += (p.has("price") ? p.get("price").getAsDouble() : 0) * (p.has("count") ? p.get("count").getAsInt() : 1);
        }
        order.addProperty("totalSum", sum);
    }

    private JsonArray openScanOrders() {
        JsonArray a = new JsonArray();
        for (JsonElement e : arr(shop, "scanOrders")) if (!e.getAsJsonObject().get("delete").getAsBoolean()) a.add(e);
        return a;
    }

    private JsonObject productInfo() {
        JsonObject o = new JsonObject();
        o.add("categoryList", arr(shop, "categories"));
        o.add("customMenuList", arr(shop, "customMenus"));
        o.add("customMenuProductList", arr(shop, "customMenuProducts"));
        o.add("productList", arr(shop, "products"));
        return o;
    }

    // ---- tiny JSON helpers

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "");
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static JsonObject refuse(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    /** A @Body String sent through the Gson converter arrives as a JSON string literal; plain text passes as is. */
    private static String text(String body) {
        String b = body.trim();
        if (b.startsWith("\"")) return JsonParser.parseString(b).getAsString();
        return b;
    }

    private static JsonElement json(String body) {
        return JsonParser.parseString(body);
    }

    private static JsonArray arr(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static JsonObject obj(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : null;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    private static Map<String, String> query(String raw) {
        if (raw == null || raw.isEmpty()) return Collections.emptyMap();
        Map<String, String> m = new HashMap<>();
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            m.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }
}

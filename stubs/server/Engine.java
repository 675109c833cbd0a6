package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * The stand-in backend's logic: in-memory tables seeded from seed.json, the request checks the
 * app's interceptors react to (token ticket: inner 21; signature/timestamp: inner 33; session:
 * inner 36), one generic engine that serves /api/{Resource}/{Action} by the action's name
 * (insert, update, remove, list, detail, statistics, start/stop) and a table of special handlers
 * (login, SMS codes, registration, passwords, sessions, shop state, config, version, uploads,
 * business-secretary identity). Every reply is the app's envelope
 * {"Status":200,"ErrorMessage":"","Data":{"Status":1,"ErrorMessage":"","BusinessData":...}}.
 */
public class Engine {

    /** One HTTP request as BackendServer hands it over. */
    public static class Request {
        public String method;
        public String path;
        public String base;
        public String authorization;
        public String sessionId;
        public String json;
        public Map<String, String> form;
        public String fileName;
        public byte[] fileBytes;
    }

    /** Inner statuses the app's interceptors act on. */
    public static final int OK = 1;
    public static final int FAIL = 0;
    public static final int TOKEN_INVALID = 21;
    public static final int SIGN_INVALID = 33;
    public static final int SESSION_INVALID = 36;
    public static final int NEED_SET_PASSWORD = 104;
    /** Largest accepted difference between the request's Timestamp and the server clock, seconds. */
    public static final long TIMESTAMP_WINDOW = 300;

    private static final Set<String> META = new HashSet<>(Arrays.asList(
            "Timestamp", "Noncestr", "Signature", "PageIndex", "PageSize", "ClientType", "AppId", "ApiVersion", "DeviceNo"));
    /** Calls made before the app holds a token ticket. */
    private static final Set<String> TOKEN_FREE = new HashSet<>(Arrays.asList(
            "Authority/GetTokenTicket", "CommonData/FindSystemTime"));
    /** Resources and calls served without a login session. */
    private static final Set<String> PUBLIC_RESOURCES = new HashSet<>(Arrays.asList(
            "Authority", "CommonData", "OpenAuthV2", "AppVersion", "Article", "NoticeInfo"));
    private static final Set<String> PUBLIC_CALLS = new HashSet<>(Arrays.asList(
            "OpenAuth/LoginByPwd", "OpenAuth/LoginBySmsCode", "OpenAuth/ResetPassword"));

    /** Calls whose table or verb differs from the path: "Resource/Action" -> "Table:verb". */
    private static final Map<String, String> ALIASES = new HashMap<>();

    static {
        String[] rows = {
                "CommonData/FindStoreType=StoreType:list",
                "CommonData/FindBasicsData=BasicsData:list",
                "CommonData/FindIndustryList=Industry:list",
                "CommonData/FindDictionaryData=Dictionary:list",
                "CommonData/FindRegisterProtocol=Protocol:detail",
                "GoodsManger/FindCategory=GoodsCategory:list",
                "Goods/FindGoodsListByCategory=Goods:list",
                "FightGroupConfig/FindGoodsList=Goods:list",
                "StoreDynamic/FindGoodsList=Goods:list",
                "StoreDynamic/Release=StoreDynamic:insert",
                "UserManager/AddCompanyStaff=Staff:insert",
                "UserManager/EditCompanyStaff=Staff:update",
                "UserManager/EditUserInfo=Staff:update",
                "UserManager/DeleteCompanyUser=Staff:remove",
                "UserManager/FindCompanyStaffDetails=Staff:detail",
                "UserManager/FindCommentUserList=Staff:list",
                "Task/FindLatestExecutor=Staff:list",
                "Message/FindTypeList=MessageType:list",
                "MessageInfo/FindMessageTypeInfoList=MessageTypeInfo:list",
                "Position/FindPositionDetailsById=Position:detail",
                "SellerServiceApply/FindSellerNoneOpenShopList=NoneOpenStore:list",
                "SellerServiceApply/RemoveNoOpenStore=NoneOpenStore:remove",
        };
        for (String row : rows) {
            String[] kv = row.split("=");
            ALIASES.put(kv[0], kv[1]);
        }
    }

    private interface Special {
        String serve(Call c) throws Exception;
    }

    /** The parsed call a handler works on. */
    private static class Call {
        Request req;
        String resource;
        String action;
        JsonObject p;
        JsonObject user;
    }

    private final File seedFile;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Special> specials = new HashMap<>();

    private String appId;
    private String appSecret;
    private JsonObject config;
    private Map<String, List<JsonObject>> tables;
    private Map<String, String> tickets;
    private Map<String, String> sessions;
    private Map<String, String> smsCodes;
    private Set<String> verifiedPhones;
    private Map<String, byte[]> files;
    private long nextId;

    public Engine(File seedFile) throws Exception {
        this.seedFile = seedFile;
        registerSpecials();
        reset();
    }

    // ---------------------------------------------------------------- state

    /** Drops every change and reloads the seed file. */
    public synchronized void reset() throws Exception {
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject app = seed.getAsJsonObject("App");
        appId = app.get("AppId").getAsString();
        appSecret = app.get("AppSecret").getAsString();
        config = seed.getAsJsonObject("Config");
        tables = new LinkedHashMap<>();
        nextId = 1000;
        for (Map.Entry<String, JsonElement> t : seed.getAsJsonObject("Tables").entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : t.getValue().getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject();
                rows.add(row);
                long id = number(str(row, "Id"));
                if (id >= nextId) nextId = id + 1;
            }
            tables.put(t.getKey(), rows);
        }
        tickets = new HashMap<>();
        for (JsonElement e : seed.getAsJsonArray("Tickets")) tickets.put(e.getAsString(), appId);
        sessions = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("Sessions").entrySet()) {
            sessions.put(e.getKey(), e.getValue().getAsString());
        }
        smsCodes = new HashMap<>();
        verifiedPhones = new HashSet<>();
        files = new HashMap<>();
    }

    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The last SMS code sent to a phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized void expireSession(String sessionId) {
        sessions.remove(sessionId);
    }

    public synchronized void expireTickets() {
        tickets.clear();
    }

    public String appSecret() {
        return appSecret;
    }

    synchronized byte[] file(String path) {
        return files.get(path);
    }

    /** GET /debug/{what}: sms?phone=, reset, expireSession?id=, expireTickets, table?name=. */
    synchronized String debug(String what, Map<String, String> q) throws Exception {
        JsonObject o = new JsonObject();
        switch (what) {
            case "sms":
                o.addProperty("Phone", q.get("phone"));
                o.addProperty("Code", smsCodes.get(q.get("phone")));
                break;
            case "reset":
                reset();
                o.addProperty("Reset", true);
                break;
            case "expireSession":
                o.addProperty("Removed", sessions.remove(q.get("id")) != null);
                break;
            case "expireTickets":
                tickets.clear();
                o.addProperty("Cleared", true);
                break;
            case "table":
                o.add("Rows", gson.toJsonTree(table(q.get("name"))));
                break;
            default:
                o.addProperty("Error", "unknown debug call " + what);
        }
        return gson.toJson(o);
    }

    // ---------------------------------------------------------------- entry

    public synchronized String handle(Request req) throws Exception {
        String[] seg = req.path.split("/");
        if (seg.length < 4) return outer(404, "接口不存在");
        Call c = new Call();
        c.req = req;
        c.resource = seg[2];
        c.action = seg[3];
        c.p = params(req);
        String key = c.resource + "/" + c.action;

        if (!TOKEN_FREE.contains(key)) {
            if (req.authorization == null || !tickets.containsKey(req.authorization)) {
                return fail(TOKEN_INVALID, "Token无效");
            }
        }
        if (!key.equals("CommonData/FindSystemTime")) {
            String sign = str(c.p, "Signature");
            if (sign.isEmpty()) return fail(SIGN_INVALID, "缺少签名");
            long ts = number(str(c.p, "Timestamp"));
            if (Math.abs(System.currentTimeMillis() / 1000 - ts) > TIMESTAMP_WINDOW) return fail(SIGN_INVALID, "请求时间无效");
            if (!sign.equalsIgnoreCase(signature(c.p, appSecret))) return fail(SIGN_INVALID, "签名错误");
        }
        c.user = sessionUser(req.sessionId);
        if (!PUBLIC_RESOURCES.contains(c.resource) && !PUBLIC_CALLS.contains(key) && req.fileBytes == null) {
            if (c.user == null) return fail(SESSION_INVALID, "登录已失效,请重新登录");
        }
        if (req.fileBytes != null) return upload(c);
        Special special = specials.get(key);
        if (special != null) return special.serve(c);
        return generic(c);
    }

    private JsonObject params(Request req) {
        JsonObject p = new JsonObject();
        if (req.json != null && !req.json.trim().isEmpty()) {
            try {
                JsonElement e = new JsonParser().parse(req.json);
                if (e.isJsonObject()) p = e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // not JSON: no parameters
            }
        }
        if (req.form != null) {
            for (Map.Entry<String, String> e : req.form.entrySet()) p.addProperty(e.getKey(), e.getValue());
        }
        return p;
    }

    private JsonObject sessionUser(String sessionId) {
        if (sessionId == null || sessionId.isEmpty()) return null;
        String userId = sessions.get(sessionId);
        return userId == null ? null : findBy("Account", "UserId", userId);
    }

    // ---------------------------------------------------------------- signing and passwords

    /**
     * The app's signature (Md5Utils.getSignature): every field but Signature, key with its first
     * letter upper-cased, sorted by key, joined as key=value with '&', then the AppSecret appended,
     * MD5 in upper-case hex. Lists are signed as their JSON text, null as "".
     */
    public static String signature(JsonObject p, String secret) {
        TreeMap<String, String> sorted = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            String k = e.getKey();
            if (k.isEmpty()) continue;
            k = k.substring(0, 1).toUpperCase() + k.substring(1);
            if (k.equals("Signature")) continue;
            sorted.put(k, signText(e.getValue()));
        }
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (b.length() > 0) b.append('&');
            b.append(e.getKey()).append('=').append(e.getValue());
        }
        return md5Upper(b + secret);
    }

    private static String signText(JsonElement v) {
        if (v == null || v.isJsonNull()) return "";
        if (v.isJsonPrimitive()) return v.getAsString();
        if (v.isJsonArray()) return new Gson().toJson(v);
        return v.toString();
    }

    public static String md5Upper(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02X", x & 0xff));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The DES key of PawUtils.desPaw: the first 8 characters of MD5(AppSecret), upper-case. */
    private byte[] desKey() {
        return md5Upper(appSecret).substring(0, 8).getBytes(StandardCharsets.UTF_8);
    }

    /** Reverses PawUtils.desPaw (DES/CBC/PKCS5, key as IV, Base64); null when it is not one. */
    public String decodePassword(String sent) {
        if (sent == null || sent.isEmpty()) return null;
        try {
            byte[] key = desKey();
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)),
                    new IvParameterSpec(key, 0, 8));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(sent)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** What PawUtils.desPaw sends for a plain password (for tests and curl). */
    public String encodePassword(String plain) {
        try {
            byte[] key = desKey();
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)),
                    new IvParameterSpec(key, 0, 8));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- envelope

    private String reply(int outer, String outerMsg, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", outer);
        o.addProperty("ErrorMessage", outerMsg);
        o.add("Data", data == null ? JsonNull.INSTANCE : data);
        return gson.toJson(o);
    }

    private String outer(int status, String msg) {
        return reply(status, msg, null);
    }

    private String ok(JsonElement business) {
        JsonObject d = new JsonObject();
        d.addProperty("Status", OK);
        d.addProperty("ErrorMessage", "");
        d.add("BusinessData", business == null ? JsonNull.INSTANCE : business);
        return reply(200, "", d);
    }

    private String ok(String business) {
        return ok(new JsonPrimitive(business));
    }

    private String okList(List<JsonObject> page, int total) {
        JsonObject d = new JsonObject();
        d.addProperty("Status", OK);
        d.addProperty("ErrorMessage", "");
        d.add("BusinessData", gson.toJsonTree(page));
        d.addProperty("Total", total);
        return reply(200, "", d);
    }

    private String fail(int status, String msg) {
        JsonObject d = new JsonObject();
        d.addProperty("Status", status);
        d.addProperty("ErrorMessage", msg);
        d.add("BusinessData", JsonNull.INSTANCE);
        return reply(200, "", d);
    }

    // ---------------------------------------------------------------- generic engine

    private String generic(Call c) {
        String table = c.resource;
        String verb = null;
        String alias = ALIASES.get(c.resource + "/" + c.action);
        if (alias != null) {
            table = alias.substring(0, alias.indexOf(':'));
            verb = alias.substring(alias.indexOf(':') + 1);
        }
        if (verb == null) verb = verb(c.action);
        List<JsonObject> rows = table(table);
        switch (verb) {
            case "insert":
                return ok(insert(table, c.p).get("Id").getAsString());
            case "update": {
                List<JsonObject> hit = matchById(table, c.p);
                if (hit.isEmpty()) {
                    if (hasKey(c.p, table)) return fail(FAIL, "记录不存在");
                    JsonObject row = rows.isEmpty() ? insert(table, new JsonObject()) : rows.get(0);
                    hit = Collections.singletonList(row);
                }
                for (JsonObject row : hit) merge(row, c.p);
                return ok(hit.get(0).get("Id") == null ? "" : hit.get(0).get("Id").getAsString());
            }
            case "remove": {
                List<JsonObject> hit = matchById(table, c.p);
                if (hit.isEmpty()) return fail(FAIL, "记录不存在");
                rows.removeAll(hit);
                return ok(String.valueOf(hit.size()));
            }
            case "start":
            case "stop": {
                List<JsonObject> hit = matchById(table, c.p);
                if (hit.isEmpty()) return fail(FAIL, "记录不存在");
                boolean start = verb.equals("start");
                for (JsonObject row : hit) {
                    if (c.action.endsWith("Sale")) row.addProperty("IsOnSale", start ? 1 : 0);
                    else row.addProperty("Status", start ? 1 : 2);
                }
                return ok(String.valueOf(hit.size()));
            }
            case "complete": {
                List<JsonObject> hit = matchById(table, c.p);
                if (hit.isEmpty()) return fail(FAIL, "记录不存在");
                for (JsonObject row : hit) row.addProperty("Status", 3);
                return ok(String.valueOf(hit.size()));
            }
            case "list": {
                List<JsonObject> found = filter(rows, c.p, !table.equals("Staff"));
                Collections.reverse(found);
                int total = found.size();
                int size = (int) number(str(c.p, "PageSize"));
                int index = (int) Math.max(1, number(str(c.p, "PageIndex")));
                if (size > 0) {
                    int from = Math.min(total, (index - 1) * size);
                    found = new ArrayList<>(found.subList(from, Math.min(total, from + size)));
                }
                return okList(found, total);
            }
            case "stats": {
                List<JsonObject> found = filter(rows, c.p, true);
                if (c.action.contains("ByStatus")) {
                    Map<String, Integer> counts = new TreeMap<>();
                    for (JsonObject row : found) counts.merge(str(row, "Status"), 1, Integer::sum);
                    JsonArray list = new JsonArray();
                    for (Map.Entry<String, Integer> e : counts.entrySet()) {
                        JsonObject o = new JsonObject();
                        o.addProperty("Status", number(e.getKey()));
                        o.addProperty("StatusText", e.getKey());
                        o.addProperty("Count", e.getValue());
                        list.add(o);
                    }
                    return ok(list);
                }
                JsonObject o = new JsonObject();
                int on = 0;
                int off = 0;
                JsonObject q = copyWithout(c.p, "IsOnSale");
                List<JsonObject> all = filter(rows, q, true);
                for (JsonObject row : all) {
                    if ("1".equals(str(row, "IsOnSale"))) on++;
                    else off++;
                }
                o.addProperty("Total", found.size());
                o.addProperty("Count", found.size());
                o.addProperty("StartSaleCount", on);
                o.addProperty("StopSaleCount", off);
                return ok(o);
            }
            case "exists":
                return ok(new JsonPrimitive(!filter(rows, c.p, true).isEmpty()));
            case "detail": {
                List<JsonObject> hit = matchById(table, c.p);
                if (hit.isEmpty() && !hasKey(c.p, table)) hit = filter(rows, c.p, true);
                if (hit.isEmpty()) {
                    if (hasKey(c.p, table)) return fail(FAIL, "记录不存在");
                    return ok(new JsonObject());
                }
                return ok(hit.get(hit.size() - 1));
            }
            default:
                // Checks, pushes, confirmations: accepted, recorded, nothing to return.
                insert("Log" + c.resource, c.p);
                return ok(JsonNull.INSTANCE);
        }
    }

    /** The verb an action's name stands for. */
    static String verb(String action) {
        String a = action;
        if (a.equals("StartSale") || a.startsWith("Start")) return "start";
        if (a.equals("StopSale") || a.startsWith("Stop")) return "stop";
        if (a.startsWith("Complete")) return "complete";
        if (startsWithAny(a, "Insert", "Create", "Add", "Submit", "Release", "Apply", "Upsert", "Open")) return "insert";
        if (startsWithAny(a, "Update", "Edit", "Modify", "Modeify", "Set", "Change")) return "update";
        if (startsWithAny(a, "Remove", "Delete", "Kick", "Cancel")) return "remove";
        if (startsWithAny(a, "Statis")) return "stats";
        if (startsWithAny(a, "Exists")) return "exists";
        if (startsWithAny(a, "Find", "Get", "Query") && a.endsWith("List")) return "list";
        if (a.equals("FindList") || a.startsWith("FindList")) return "list";
        if (startsWithAny(a, "Find", "Get", "Query")) return "detail";
        return "other";
    }

    private static boolean startsWithAny(String s, String... prefixes) {
        for (String p : prefixes) if (s.startsWith(p)) return true;
        return false;
    }

    private JsonObject insert(String table, JsonObject p) {
        JsonObject row = new JsonObject();
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            if (!META.contains(e.getKey())) row.add(e.getKey(), e.getValue());
        }
        String id = String.valueOf(nextId++);
        row.addProperty("Id", Integer.parseInt(id));
        if (!row.has("CreateTime")) row.addProperty("CreateTime", now());
        if (!row.has("Status")) row.addProperty("Status", 1);
        table(table).add(row);
        return row;
    }

    private void merge(JsonObject row, JsonObject p) {
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            if (!META.contains(e.getKey()) && !e.getKey().equals("Id")) row.add(e.getKey(), e.getValue());
        }
    }

    /** Whether the call names a record: Id, Ids or {Table}Id. */
    private static boolean hasKey(JsonObject p, String table) {
        return !str(p, "Id").isEmpty() || !str(p, "Ids").isEmpty() || !str(p, idAlias(table)).isEmpty();
    }

    private static String idAlias(String table) {
        return table.equals("Department") ? "DeptId" : table + "Id";
    }

    /** Fields that name an owner (company, store), never one record by themselves. */
    private static final Set<String> OWNER_KEYS = new HashSet<>(Arrays.asList("CompanyId", "StoreId", "ShopId", "BusinessId"));

    /**
     * The records a write or read names: by Id / Ids / {Table}Id when given, else by every
     * *Id field the request and the record share.
     */
    private List<JsonObject> matchById(String table, JsonObject p) {
        List<JsonObject> rows = table(table);
        Set<String> ids = new HashSet<>();
        for (String k : new String[]{"Id", "Ids", idAlias(table), idAlias(table) + "s"}) {
            JsonElement v = p.get(k);
            if (v == null || v.isJsonNull()) continue;
            if (v.isJsonArray()) {
                for (JsonElement x : v.getAsJsonArray()) ids.add(x.isJsonPrimitive() ? x.getAsString() : str(x.getAsJsonObject(), "Id"));
            } else {
                for (String s : v.getAsString().split(",")) if (!s.trim().isEmpty()) ids.add(s.trim());
            }
        }
        List<JsonObject> hit = new ArrayList<>();
        if (!ids.isEmpty()) {
            for (JsonObject row : rows) if (ids.contains(str(row, "Id"))) hit.add(row);
            return hit;
        }
        JsonObject q = new JsonObject();
        boolean any = false;
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            String k = e.getKey();
            if (!k.endsWith("Id") || META.contains(k) || str(p, k).isEmpty()) continue;
            q.add(k, e.getValue());
            if (OWNER_KEYS.contains(k)) continue;
            for (JsonObject row : rows) if (row.has(k)) any = true;
        }
        return any ? filter(rows, q, true) : hit;
    }

    /**
     * Records matching every non-empty request field the record also has (compared as text; for
     * *Id fields "0" and "-1" mean any; for *Ids fields a comma list of the singular field).
     */
    private List<JsonObject> filter(List<JsonObject> rows, JsonObject p, boolean byUser) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            boolean keep = true;
            for (Map.Entry<String, JsonElement> e : p.entrySet()) {
                String k = e.getKey();
                if (META.contains(k) || (!byUser && k.equals("UserId"))) continue;
                JsonElement v = e.getValue();
                if (v == null || v.isJsonNull() || !v.isJsonPrimitive()) continue;
                String want = v.getAsString();
                if (want.isEmpty()) continue;
                if (k.endsWith("Id") && (want.equals("0") || want.equals("-1"))) continue;
                if (k.endsWith("Ids") && row.has(k.substring(0, k.length() - 1))) {
                    if (!Arrays.asList(want.split(",")).contains(str(row, k.substring(0, k.length() - 1)))) keep = false;
                    continue;
                }
                if (!row.has(k)) continue;
                if (!sameText(str(row, k), want)) keep = false;
            }
            if (keep) out.add(row);
        }
        return out;
    }

    private static boolean sameText(String a, String b) {
        if (a.equals(b)) return true;
        if (a.equalsIgnoreCase("true") && b.equals("1") || a.equals("1") && b.equalsIgnoreCase("true")) return true;
        if (a.equalsIgnoreCase("false") && b.equals("0") || a.equals("0") && b.equalsIgnoreCase("false")) return true;
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static JsonObject copyWithout(JsonObject p, String key) {
        JsonObject q = new JsonObject();
        for (Map.Entry<String, JsonElement> e : p.entrySet()) if (!e.getKey().equals(key)) q.add(e.getKey(), e.getValue());
        return q;
    }

    // ---------------------------------------------------------------- helpers

    static String str(JsonObject o, String k) {
        if (o == null) return "";
        JsonElement v = o.get(k);
        if (v == null || v.isJsonNull()) return "";
        return v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    static long number(String s) {
        try {
            return (long) Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private JsonObject findBy(String table, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonObject row : table(table)) if (value.equals(str(row, key))) return row;
        return null;
    }

    private String newToken(String prefix) {
        byte[] b = new byte[12];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder(prefix);
        for (byte x : b) s.append(String.format("%02x", x & 0xff));
        return s.toString();
    }

    private String sendSms(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(phone, code);
        insert("SmsLog", obj("Phone", phone, "Code", code));
        return code;
    }

    private boolean checkSms(String phone, String code) {
        return !code.isEmpty() && code.equals(smsCodes.get(phone));
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    private JsonObject account(String phone, String userType) {
        JsonObject any = null;
        for (JsonObject a : table("Account")) {
            if (!phone.equals(str(a, "Phone"))) continue;
            if (userType.isEmpty() || userType.equals(str(a, "UserType"))) return a;
            if (any == null) any = a;
        }
        return any;
    }

    private String openSession(JsonObject account) {
        String sid = newToken("S");
        sessions.put(sid, str(account, "UserId"));
        return sid;
    }

    /** The BusinessData of a login (EntityLoginBen): session, business id, industry, account state. */
    private JsonObject loginData(JsonObject a, String sessionId) {
        return obj("BusinessId", str(a, "BusinessId"),
                "IndustryType", number(str(a, "IndustryType")),
                "AccountStatus", number(str(a, "AccountStatus")),
                "OldShopFlag", 0,
                "SessionId", sessionId,
                "NeedResetPwd", Boolean.parseBoolean(str(a, "NeedResetPwd")),
                "TimeStamp", System.currentTimeMillis() / 1000,
                "Other", "");
    }

    private JsonObject store(JsonObject user) {
        JsonObject s = findBy("Store", "StoreId", str(user, "StoreId"));
        if (s == null) s = findBy("Store", "UserId", str(user, "UserId"));
        return s;
    }

    private JsonObject shopApply(JsonObject user) {
        JsonObject s = findBy("ShopApply", "UserId", str(user, "UserId"));
        if (s == null) {
            s = insert("ShopApply", obj("UserId", str(user, "UserId"), "Status", 14, "IsLock", false, "OrderNo", "",
                    "ApplyNo", "", "StoreId", str(user, "StoreId"), "IsRegister", true, "IsApplyShop", false,
                    "IsPayApply", false, "IsLicense", false, "IsPass", false, "IsExprie", false, "AccountStatus", 0));
            s.addProperty("Status", 14);
        }
        return s;
    }

    private JsonObject staffOf(String userId) {
        return findBy("Staff", "UserId", userId);
    }

    private String userIdOf(Call c) {
        String id = str(c.p, "UserId");
        return id.isEmpty() ? str(c.user, "UserId") : id;
    }

    private static String need(JsonObject p, String key) {
        String v = str(p, key);
        if (v.isEmpty()) throw new MissingField(key);
        return v;
    }

    /** A required request field that is absent or empty. */
    private static class MissingField extends RuntimeException {
        MissingField(String field) {
            super(field);
        }
    }

    // ---------------------------------------------------------------- special handlers

    private void on(String key, Special s) {
        specials.put(key, c -> {
            try {
                return s.serve(c);
            } catch (MissingField e) {
                return fail(FAIL, e.getMessage() + "不能为空");
            }
        });
    }

    private void registerSpecials() {
        on("Authority/GetTokenTicket", c -> {
            if (!appId.equals(str(c.p, "AppId"))) return fail(FAIL, "AppId无效");
            String ticket = newToken("T");
            tickets.put(ticket, appId);
            return ok(ticket);
        });
        on("CommonData/FindSystemTime", c -> ok(now()));
        on("CommonData/GetBasicConfigInfo", c -> ok(config.get("BasicConfig")));
        on("CommonData/FindBasicsDataToTree", c -> ok(config.get("AreaTree")));

        on("OpenAuth/LoginByPwd", c -> {
            String phone = need(c.p, "Phone");
            String sent = need(c.p, "Password");
            JsonObject a = account(phone, str(c.p, "UserType"));
            if (a == null) return fail(FAIL, "账号不存在");
            if (str(a, "Password").isEmpty()) return fail(NEED_SET_PASSWORD, "请先设置登录密码");
            if (!str(a, "Password").equals(decodePassword(sent))) return fail(FAIL, "密码错误");
            return ok(loginData(a, openSession(a)));
        });
        on("OpenAuth/LoginBySmsCode", c -> {
            String phone = need(c.p, "Phone");
            JsonObject a = account(phone, str(c.p, "UserType"));
            if (a == null) return fail(FAIL, "账号不存在");
            if (!"2".equals(str(c.p, "Step"))) {
                sendSms(phone);
                return ok(obj("SessionId", "", "NeedResetPwd", false, "CheckSn", "", "UserExists", true));
            }
            if (!checkSms(phone, need(c.p, "SmsCode"))) return fail(FAIL, "验证码错误");
            return ok(loginData(a, openSession(a)));
        });
        on("OpenAuthV2/ValidateExistsUser", c -> ok(account(need(c.p, "Phone"), str(c.p, "UserType")) != null ? "1" : "0"));
        on("OpenAuthV2/SendSmsCodeByTLBindPhone", c -> {
            sendSms(need(c.p, "Phone"));
            return ok("");
        });
        on("CommonData/SendSmsCode", c -> {
            String phone = str(c.p, "Phone");
            if (phone.isEmpty()) phone = str(c.user, "Phone");
            if (phone.isEmpty()) return fail(FAIL, "Phone不能为空");
            sendSms(phone);
            return ok("");
        });
        on("OpenAuthV2/Register", c -> {
            String phone = need(c.p, "Phone");
            String userType = str(c.p, "UserType").isEmpty() ? "3" : str(c.p, "UserType");
            String step = str(c.p, "Step");
            JsonObject existing = account(phone, userType);
            if (existing != null && userType.equals(str(existing, "UserType"))) return fail(FAIL, "该手机号已注册");
            String businessId = str(c.p, "BusinessId").isEmpty() ? "B" + phone : str(c.p, "BusinessId");
            JsonObject bean = obj("BusinessId", businessId, "SessionId", "", "NeedResetPwd", false, "CheckSn", "", "UserExists", false);
            if (step.equals("1") || step.isEmpty()) {
                sendSms(phone);
                return ok(bean);
            }
            if (step.equals("2")) {
                if (!checkSms(phone, need(c.p, "SmsCode"))) return fail(FAIL, "验证码错误");
                verifiedPhones.add(phone);
                return ok(bean);
            }
            if (!verifiedPhones.contains(phone) && !checkSms(phone, str(c.p, "SmsCode"))) return fail(FAIL, "验证码错误");
            String plain = decodePassword(need(c.p, "Password"));
            if (plain == null || plain.isEmpty()) return fail(FAIL, "密码格式错误");
            JsonObject a = insert("Account", obj("Phone", phone, "Password", plain, "UserType", userType,
                    "BusinessId", businessId, "Name", phone, "IndustryType", 0, "AccountStatus", 0,
                    "NeedResetPwd", false, "StoreId", "", "ShopId", ""));
            a.addProperty("UserId", a.get("Id").getAsString());
            verifiedPhones.remove(phone);
            shopApply(a);
            return ok(loginData(a, openSession(a)));
        });
        on("OpenAuth/ResetPassword", c -> {
            String phone = str(c.p, "Phone");
            if (phone.isEmpty()) phone = str(c.user, "Phone");
            if (phone.isEmpty()) return fail(FAIL, "Phone不能为空");
            JsonObject a = account(phone, str(c.p, "UserType"));
            if (a == null) return fail(FAIL, "账号不存在");
            String step = str(c.p, "Step");
            if (step.equals("1")) {
                sendSms(phone);
                return ok(obj("BusinessId", str(a, "BusinessId"), "SessionId", "", "NeedResetPwd", false, "CheckSn", "", "UserExists", true));
            }
            if (step.equals("2")) {
                if (!checkSms(phone, need(c.p, "SmsCode"))) return fail(FAIL, "验证码错误");
                verifiedPhones.add(phone);
                return ok(obj("BusinessId", str(a, "BusinessId"), "SessionId", "", "NeedResetPwd", false, "CheckSn", "", "UserExists", true));
            }
            boolean allowed = verifiedPhones.contains(phone) || checkSms(phone, str(c.p, "SmsCode"))
                    || (c.user != null && str(c.user, "UserId").equals(str(a, "UserId")))
                    || (!str(c.p, "OldPwd").isEmpty() && str(a, "Password").equals(decodePassword(str(c.p, "OldPwd"))));
            if (!allowed) return fail(FAIL, "验证码错误");
            String plain = decodePassword(need(c.p, "Password"));
            if (plain == null || plain.isEmpty()) return fail(FAIL, "密码格式错误");
            a.addProperty("Password", plain);
            a.addProperty("NeedResetPwd", false);
            verifiedPhones.remove(phone);
            return ok(loginData(a, openSession(a)));
        });
        on("OpenAuth/RefreshLoginSessionId", c -> ok(loginData(c.user, openSession(c.user))));
        on("OpenAuth/LogOut", c -> {
            sessions.remove(c.req.sessionId);
            return ok("");
        });
        on("OpenAuth/FindLoginUserId", c -> {
            JsonObject u = c.user;
            JsonObject s = store(u);
            JsonObject staff = staffOf(str(u, "UserId"));
            return ok(obj("Id", number(str(u, "UserId")), "UserId", str(u, "UserId"), "Name", str(u, "Name"),
                    "PhoneTel", str(u, "Phone"), "HeadImg", str(u, "HeadImg"), "CreateTime", str(u, "CreateTime"),
                    "Status", 1, "LoginUserType", str(u, "UserType"),
                    "ShopUserFlags", obj("IsCompanyUser", staff != null, "IsCashier", !str(u, "CashierId").isEmpty()),
                    "CompanyUserInfo", staff == null ? null : obj("YunXinToken", str(u, "YXToken"),
                            "CompanyUserId", str(staff, "UserId"), "CompanyId", str(staff, "CompanyId")),
                    "SowayFlag", 0, "StoreId", str(u, "StoreId"), "StoreName", str(s, "StoreName"),
                    "ShopId", str(u, "ShopId"), "ShopName", str(s, "ShopName"),
                    "CashierId", str(u, "CashierId"), "CashierName", str(u, "CashierId").isEmpty() ? "" : str(u, "Name"),
                    "YXAccId", str(u, "YXAccId"), "YXToken", str(u, "YXToken")));
        });
        on("OpenAuth/FindCompanyUser", c -> {
            JsonObject u = c.user;
            JsonObject s = store(u);
            JsonObject staff = staffOf(str(u, "UserId"));
            return ok(obj("CompanyId", str(staff, "CompanyId"), "ShopId", str(u, "ShopId"), "StoreId", str(u, "StoreId"),
                    "UserId", str(u, "UserId"), "UserName", str(u, "Name"), "UserImg", str(u, "HeadImg"),
                    "IsCashier", !str(u, "CashierId").isEmpty(), "IsCompanyStaff", staff != null,
                    "CashierId", str(u, "CashierId"), "StoreName", str(s, "StoreName"), "Mobile", str(u, "Phone")));
        });
        on("SellerUser/FindSellerInfo", c -> {
            JsonObject u = c.user;
            JsonObject s = store(u);
            JsonArray stores = new JsonArray();
            if (s != null) {
                stores.add(obj("ShopId", str(s, "ShopId"), "StoreId", str(s, "StoreId"), "ShopName", str(s, "ShopName"),
                        "StoreName", str(s, "StoreName"), "Address", str(s, "Address"), "ShopPhone", str(s, "ShopPhone"),
                        "LinkMan", str(s, "LinkMan"), "ShopLogo", str(s, "ShopLogo"), "BrandType", str(s, "BrandType"),
                        "IsDefault", 1));
            }
            return ok(obj("Guid", str(u, "UserId"), "PersonGuid", str(u, "UserId"), "BusinessId", str(u, "BusinessId"),
                    "PhoneTel", str(u, "Phone"), "Status", 1, "IsOpenAcs", false,
                    "PayPsswordStatus", str(u, "PayPassword").isEmpty() ? 0 : 1,
                    "PersonInfo", obj("Guid", str(u, "UserId"), "Name", str(u, "Name"), "NickName", str(u, "Name"),
                            "HeadImg", str(u, "HeadImg"), "Sex", 0, "UserId", str(u, "UserId"), "ShopId", str(u, "ShopId"),
                            "RealNameStatus", 1),
                    "StoreList", stores, "StoreSign", ""));
        });
        on("SellerUser/SetPayPassWord", c -> {
            String plain = decodePassword(need(c.p, "PayPassWord"));
            if (plain == null) return fail(FAIL, "密码格式错误");
            c.user.addProperty("PayPassword", plain);
            return ok("");
        });
        on("OpenAuth/ResetUserPayPassword", c -> {
            String phone = str(c.user, "Phone");
            if (!checkSms(phone, str(c.p, "SmsCode")) && !verifiedPhones.contains(phone)) return fail(FAIL, "验证码错误");
            String plain = decodePassword(need(c.p, "Password"));
            if (plain == null) return fail(FAIL, "密码格式错误");
            c.user.addProperty("PayPassword", plain);
            return ok("");
        });
        on("SellerServiceApply/FindSellerShopApplyStatusV2", c -> ok(shopApply(c.user)));
        on("SellerServiceApply/FindLockStatus", c -> {
            JsonObject st = shopApply(c.user);
            JsonObject s = store(c.user);
            JsonArray rows = new JsonArray();
            if (Boolean.parseBoolean(str(st, "IsLock"))) {
                rows.add(obj("ApplyNo", str(st, "ApplyNo"), "StoreId", str(s, "StoreId"), "ShopId", str(s, "ShopId"),
                        "ShopName", str(s, "ShopName"), "StoreName", str(s, "StoreName"), "Address", str(s, "Address"),
                        "Status", number(str(st, "Status")), "StatusText", str(st, "LockText"), "Remark", "",
                        "Reason", str(st, "LockReason"), "NeedReSubmitQualified", false));
            }
            return ok(rows);
        });
        on("SellerServiceApply/GetSellerShopInfo", c -> {
            JsonObject s = store(c.user);
            return s == null ? fail(FAIL, "店铺不存在") : ok(s);
        });
        on("Store/FindShopStoreDetails", c -> {
            JsonObject s = store(c.user);
            return s == null ? fail(FAIL, "店铺不存在") : ok(s);
        });
        on("SellerServiceApply/CreateSellerShop", c -> {
            need(c.p, "ShopName");
            JsonObject s = store(c.user);
            if (s == null) {
                s = insert("Store", c.p);
                s.addProperty("StoreId", s.get("Id").getAsString());
                s.addProperty("ShopId", s.get("Id").getAsString());
                s.addProperty("UserId", str(c.user, "UserId"));
                s.addProperty("StoreName", str(c.p, "ShopName"));
            } else {
                merge(s, c.p);
            }
            c.user.addProperty("StoreId", str(s, "StoreId"));
            c.user.addProperty("ShopId", str(s, "ShopId"));
            JsonObject st = shopApply(c.user);
            String applyNo = str(st, "ApplyNo").isEmpty() ? "A" + nextId++ : str(st, "ApplyNo");
            st.addProperty("ApplyNo", applyNo);
            st.addProperty("StoreId", str(s, "StoreId"));
            st.addProperty("IsApplyShop", true);
            st.addProperty("Status", 1);
            s.addProperty("ApplyNo", applyNo);
            return ok(obj("ApplyNo", applyNo));
        });
        on("SellerServiceApply/SubmitShopInfo", c -> {
            JsonObject s = store(c.user);
            if (s == null) return fail(FAIL, "店铺不存在");
            merge(s, c.p);
            return ok("");
        });
        on("AppVersion/CheckAppVersion", c -> {
            String mine = str(c.p, "VersionCode");
            JsonObject latest = null;
            for (JsonObject v : table("AppVersion")) {
                if (!str(c.p, "AppClientType").isEmpty() && v.has("AppClientType")
                        && !str(v, "AppClientType").equals(str(c.p, "AppClientType"))) continue;
                if (latest == null || compareVersions(str(v, "NewVersionCode"), str(latest, "NewVersionCode")) > 0) latest = v;
            }
            boolean update = latest != null && compareVersions(str(latest, "NewVersionCode"), mine) > 0;
            return ok(obj("IsUpdate", update, "NewVersionCode", latest == null ? mine : str(latest, "NewVersionCode"),
                    "Remark", str(latest, "Remark"), "IsForceUpdate", update && Boolean.parseBoolean(str(latest, "IsForceUpdate")),
                    "URL", str(latest, "URL"), "FileSize", number(str(latest, "FileSize")), "PathType", number(str(latest, "PathType"))));
        });

        // Business secretary: identity, user centre, company creation and staff lists.
        on("UserManager/CheckUserIdentityByUserId", c -> {
            String uid = userIdOf(c);
            JsonObject staff = staffOf(uid);
            JsonObject company = staff == null ? null : findBy("Company", "CompanyId", str(staff, "CompanyId"));
            return ok(obj("UserId", uid, "CompanyId", str(staff, "CompanyId"), "IsCompanyStaff", staff != null,
                    "IsCompanyManager", Boolean.parseBoolean(str(staff, "IsManager")),
                    "IsCompanyCreator", staff != null && uid.equals(str(company, "Creator")),
                    "IsCompanyPIC", Boolean.parseBoolean(str(staff, "IsPIC")),
                    "IsDeptPIC", Boolean.parseBoolean(str(staff, "IsDeptPIC")),
                    "IsCashier", false, "CompanyName", str(company, "Name")));
        });
        on("UserManager/FindUserCenter", c -> {
            JsonObject staff = staffOf(userIdOf(c));
            if (staff == null) return fail(FAIL, "您还不是企业员工");
            JsonObject company = findBy("Company", "CompanyId", str(staff, "CompanyId"));
            JsonObject o = staff.deepCopy();
            o.addProperty("CompanyName", str(company, "Name"));
            o.addProperty("GrowValue", str(staff, "GrowthScore"));
            o.addProperty("YunXinToken", str(c.user, "YXToken"));
            return ok(o);
        });
        on("UserManager/FindCompanyStaffList", c -> {
            String companyId = str(c.p, "CompanyId");
            Set<String> depts = new HashSet<>();
            for (String d : str(c.p, "DeptIds").split(",")) if (!d.trim().isEmpty()) depts.add(d.trim());
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject s : table("Staff")) {
                if (!companyId.isEmpty() && !companyId.equals(str(s, "CompanyId"))) continue;
                if (!depts.isEmpty()) {
                    boolean in = false;
                    JsonElement roles = s.get("DeptRoles");
                    if (roles != null && roles.isJsonArray()) {
                        for (JsonElement r : roles.getAsJsonArray()) if (depts.contains(str(r.getAsJsonObject(), "DeptId"))) in = true;
                    }
                    if (!in) continue;
                }
                found.add(s);
            }
            return okList(found, found.size());
        });
        on("UserManager/AddCompanyStaff", c -> {
            String mobile = need(c.p, "Mobile");
            need(c.p, "UserName");
            if (findBy("Staff", "Mobile", mobile) != null) return fail(FAIL, "该手机号已是企业员工");
            JsonObject s = insert("Staff", c.p);
            JsonObject a = account(mobile, "7");
            if (a == null) {
                String pwd = decodePassword(str(c.p, "LoginPwd"));
                a = insert("Account", obj("Phone", mobile, "Password", pwd == null ? "" : pwd, "UserType", "7",
                        "BusinessId", "B" + mobile, "Name", str(c.p, "UserName"), "IndustryType", 0, "AccountStatus", 0,
                        "NeedResetPwd", true, "StoreId", str(c.user, "StoreId"), "ShopId", str(c.user, "ShopId")));
                a.addProperty("UserId", a.get("Id").getAsString());
            }
            s.addProperty("UserId", str(a, "UserId"));
            JsonObject dept = findBy("Department", "Id", str(c.p, "DeptId"));
            JsonArray roles = new JsonArray();
            if (dept != null) {
                roles.add(obj("UserId", str(a, "UserId"), "DeptId", number(str(dept, "Id")), "DeptName", str(dept, "Name"),
                        "Role", 0, "RoleName", "员工"));
            }
            s.add("DeptRoles", roles);
            return ok(str(a, "UserId"));
        });
        on("Company/Insert", c -> {
            need(c.p, "Name");
            String uid = str(c.user, "UserId");
            if (staffOf(uid) != null) return fail(FAIL, "您已加入企业");
            JsonObject company = insert("Company", c.p);
            String companyId = company.get("Id").getAsString();
            company.addProperty("CompanyId", companyId);
            company.addProperty("Creator", uid);
            company.addProperty("CreateDate", now());
            JsonObject dept = insert("Department", obj("CompanyId", companyId, "Name", str(c.p, "Name"), "Level", 1, "ParentId", 0));
            JsonObject staff = insert("Staff", obj("CompanyId", companyId, "CompanyName", str(c.p, "Name"), "UserId", uid,
                    "UserName", str(c.p, "TrueName").isEmpty() ? str(c.user, "Name") : str(c.p, "TrueName"),
                    "Mobile", str(c.user, "Phone"), "HeadImg", "", "Position", "", "Level", "1", "LevelName", "",
                    "EntryDate", now().substring(0, 10), "GrowthScore", 0, "isAdmin", true, "IsManager", true,
                    "DeptRoles", new JsonArray()));
            staff.getAsJsonArray("DeptRoles").add(obj("UserId", uid, "DeptId", dept.get("Id").getAsInt(),
                    "DeptName", str(dept, "Name"), "Role", 1, "RoleName", "负责人"));
            return ok(obj("CompanyId", companyId, "UserId", uid, "UserName", str(staff, "UserName"), "Mobile", str(staff, "Mobile"),
                    "HeadImg", null, "Position", "", "Level", 1, "LevelName", "", "EntryDate", str(staff, "EntryDate"),
                    "GrowthScore", 0, "RegTime", now(), "DeptRoles", staff.get("DeptRoles")));
        });
        on("Company/FindCompany", c -> {
            String companyId = str(c.p, "CompanyId");
            if (companyId.isEmpty()) companyId = str(staffOf(userIdOf(c)), "CompanyId");
            JsonObject company = findBy("Company", "CompanyId", companyId);
            return company == null ? fail(FAIL, "企业不存在") : ok(company);
        });
        on("Department/ExistsChild", c -> {
            String id = str(c.p, "DeptId").isEmpty() ? str(c.p, "Id") : str(c.p, "DeptId");
            boolean child = findBy("Department", "ParentId", id) != null;
            boolean users = false;
            for (JsonObject s : table("Staff")) {
                JsonElement roles = s.get("DeptRoles");
                if (roles != null && roles.isJsonArray()) {
                    for (JsonElement r : roles.getAsJsonArray()) if (id.equals(str(r.getAsJsonObject(), "DeptId"))) users = true;
                }
            }
            return ok(obj("ExistsUser", users, "ExistsChildDept", child));
        });
        on("Department/ExistsUsers", c -> {
            String id = str(c.p, "DeptId");
            for (JsonObject s : table("Staff")) {
                JsonElement roles = s.get("DeptRoles");
                if (roles == null || !roles.isJsonArray()) continue;
                for (JsonElement r : roles.getAsJsonArray()) if (id.equals(str(r.getAsJsonObject(), "DeptId"))) return ok(new JsonPrimitive(true));
            }
            return ok(new JsonPrimitive(false));
        });
        on("UserManager/CheckOperationPower", c -> {
            JsonObject me = staffOf(str(c.user, "UserId"));
            boolean manager = me != null && (Boolean.parseBoolean(str(me, "IsManager")) || Boolean.parseBoolean(str(me, "isAdmin")));
            return ok(obj("MutualEvalu", manager, "AssignTask", manager));
        });
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? number(x[i]) : 0;
            long q = i < y.length ? number(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    /** Any multipart POST with a file: stores the bytes and answers with the URL they are served at. */
    private String upload(Call c) {
        String name = c.req.fileName == null || c.req.fileName.isEmpty() ? "file.bin" : c.req.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        String path = "/uploadFiles/" + day + "/" + (nextId++) + "_" + name;
        files.put(path, c.req.fileBytes);
        insert("Upload", obj("Path", path, "Size", c.req.fileBytes.length, "SourceFileName", c.req.fileName));
        return ok(obj("Type", 0, "FileUrl", c.req.base + path, "ServerFilePath", path, "SourceFileName", c.req.fileName));
    }
}

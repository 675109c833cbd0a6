/*
 * Answers the app's API calls from in-memory JSON tables. handle() checks the token ticket, then
 * the signature and Timestamp, then the session, and returns the first failure. It then stores an
 * attached file, runs the special handler registered for Resource/Action, or falls back to
 * generic(), which takes a table and verb from ALIASES or from the action's name. handle(),
 * debug() and the file and QR readers are synchronized on the engine, so calls change the shared
 * tables one at a time. insert() numbers rows from nextId, which reset() sets above every seeded
 * Id. registerBSOrgSpecials wraps the AddCompanyStaff handler that registerSpecials adds, so
 * registerSpecials must run first.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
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
import javax.imageio.ImageIO;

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
    public static final int LOGGED_IN_ELSEWHERE = 37;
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
                "StoreDynamic/FindGoodsList=Goods:list",
                "StoreDynamic/Release=StoreDynamic:insert",
                "UserManager/AddCompanyStaff=Staff:insert",
                "UserManager/EditCompanyStaff=Staff:update",
                "UserManager/EditUserInfo=Staff:update",
                "UserManager/DeleteCompanyUser=Staff:remove",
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
    /** Sessions ended because the account signed in on another device (answered with 37). */
    private Set<String> replacedSessions;
    private Map<String, String> smsCodes;
    private Set<String> verifiedPhones;
    private Map<String, byte[]> files;
    private long nextId;

    public Engine(File seedFile) throws Exception {
        this.seedFile = seedFile;
        registerSpecials();
        registerOrderSpecials();
        registerGoodsSpecials();
        registerFanSpecials();
        registerTaskSpecials();
        registerBSOrgSpecials();
        registerBSMySpecials();
        registerBSMyEvaluSpecials();
        registerBSMyEvaluStats();
        registerBSSetSpecials();
        registerCompanySettingsSpecials();
        registerTaskStepTemplateSpecials();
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
        replacedSessions = new HashSet<>();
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

    /** The pay address a customer's scan opens: the store's, or one cashier's of it. */
    static String payAddress(String storeId, String cashierId) {
        return "https://h5.example/#/pay?StoreId=" + storeId + (cashierId.isEmpty() ? "" : "&CashierId=" + cashierId);
    }

    /** The pay address a member card's opening or recharge QR code opens: the store's, for one recharge order when given. */
    static String vipPayAddress(String storeId, String rechargeOrderCode) {
        return payAddress(storeId, "") + (rechargeOrderCode.isEmpty() ? "" : "&RechargeOrderCode=" + rechargeOrderCode);
    }

    /** GET /qrcode/{StoreId}[_{CashierId}].png: a PNG QR code of that pay address, or null when there is no such store or cashier. */
    synchronized byte[] qrCode(String path) throws Exception {
        String[] ids = path.substring("/qrcode/".length()).replaceFirst("\\.png$", "").split("_", 2);
        String cashier = ids.length > 1 ? ids[1] : "";
        if (findBy("Store", "StoreId", ids[0]) == null) return null;
        if (!cashier.isEmpty() && !ids[0].equals(str(findBy("StoreCashier", "CashierId", cashier), "StoreId"))) return null;
        return png(payAddress(ids[0], cashier));
    }

    /** GET /qr/vip/{StoreId}[/{RechargeOrderCode}].png: a PNG QR code of that card pay address, or null when there is no such store or order of it. */
    synchronized byte[] vipQrCode(String path) throws Exception {
        String[] ids = path.substring("/qr/vip/".length()).replaceFirst("\\.png$", "").split("/", 2);
        String code = ids.length > 1 ? ids[1] : "";
        if (findBy("Store", "StoreId", ids[0]) == null) return null;
        if (!code.isEmpty() && !ids[0].equals(str(findBy("VipRechargeOrder", "RechargeOrderCode", code), "StoreId"))) return null;
        return png(vipPayAddress(ids[0], code));
    }

    private static byte[] png(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) image.setRGB(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** GET /debug/{what}: sms?phone=, reset, expireSession?id=, loginElsewhere?id=, publishVersion?code=&force=&remark=, expireTickets, table?name=. */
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
            case "loginElsewhere": {
                // The account signs in on another device: it gets a new session, this one ends.
                String userId = sessions.remove(q.get("id"));
                if (userId != null) {
                    replacedSessions.add(q.get("id"));
                    sessions.put(newToken("S"), userId);
                }
                o.addProperty("Replaced", userId != null);
                break;
            }
            case "publishVersion": {
                // The operator publishes an app version: its record and its apk, served back by URL.
                String code = q.get("code");
                String path = "/uploadFiles/app/seller-" + code + ".apk";
                byte[] apk = new byte[4096];
                for (int i = 0; i < apk.length; i++) apk[i] = (byte) i;
                files.put(path, apk);
                insert("AppVersion", obj("NewVersionCode", code, "Remark", q.getOrDefault("remark", ""),
                        "IsForceUpdate", Boolean.parseBoolean(q.get("force")), "URL", "https://h5.example" + path,
                        "FileSize", apk.length, "PathType", 0, "AppClientType", "1", "CreateTime", now()));
                o.addProperty("URL", "https://h5.example" + path);
                break;
            }
            case "expireTickets":
                tickets.clear();
                o.addProperty("Cleared", true);
                break;
            case "pay":
                // The outside payment channel: pays a recharge order or a service-order settlement.
                o = pay(q.get("code"), q.get("amount"));
                break;
            case "table":
                o.add("Rows", gson.toJsonTree(table(q.get("name"))));
                break;
            case "imTeams": {
                // The IM server's copy of the fan groups (the IM stand-in in the app reads it for a
                // logged-in account): the groups the account is a member of, each with its members.
                JsonArray teams = new JsonArray();
                for (JsonObject g : table("FansGroup")) {
                    JsonArray members = new JsonArray();
                    boolean mine = false;
                    for (JsonObject m : ofGroup("FansGroupMember", str(g, "GroupId"), "GroupId", "")) {
                        members.add(m);
                        mine |= str(m, "Account").equals(q.get("account"));
                    }
                    if (mine) teams.add(obj("Id", str(g, "GroupId"), "Name", str(g, "Name"), "Icon", str(g, "Icon"),
                            "Creator", str(g, "Creator"), "Members", members));
                }
                o.add("Teams", teams);
                break;
            }
            case "imUsers": {
                // The IM server's profiles: every account's IM account with its name and avatar.
                Map<String, JsonObject> users = new LinkedHashMap<>();
                for (JsonObject a : table("Account")) {
                    if (!str(a, "YXAccId").isEmpty()) users.put(str(a, "YXAccId"), obj("Account", str(a, "YXAccId"), "Name", str(a, "Name"), "HeadImg", str(a, "HeadImg")));
                }
                JsonArray list = new JsonArray();
                for (JsonObject u : users.values()) list.add(u);
                o.add("Users", list);
                break;
            }
            case "set": {
                // Sets fields of the rows of table "name" whose field "key" equals "value": every other
                // query parameter is a field (true/false and numbers stored as such), e.g.
                // set?name=ShopApply&key=UserId&value=<user id>&IsLock=true&Status=3
                int n = 0;
                for (JsonObject row : table(q.get("name"))) {
                    if (!q.get("value").equals(str(row, q.get("key")))) continue;
                    for (Map.Entry<String, String> e : q.entrySet()) {
                        String k = e.getKey();
                        if (k.equals("name") || k.equals("key") || k.equals("value")) continue;
                        String v = e.getValue();
                        if (v.equals("true") || v.equals("false")) row.addProperty(k, Boolean.parseBoolean(v));
                        else if (v.matches("-?\\d+")) row.addProperty(k, Long.parseLong(v));
                        else row.addProperty(k, v);
                    }
                    n++;
                }
                o.addProperty("Updated", n);
                break;
            }
            case "seller": {
                // A registered seller without a shop (what Register stores), with an open session;
                // type=7 registers a staff account (UserType 7) instead.
                JsonObject a = insert("Account", obj("Phone", q.get("phone"), "Password", q.get("password"), "UserType", q.getOrDefault("type", "3"),
                        "BusinessId", "B" + q.get("phone"), "Name", q.get("phone"), "IndustryType", 0, "AccountStatus", 0,
                        "NeedResetPwd", false, "StoreId", "", "ShopId", ""));
                newUser(a);
                shopApply(a);
                o.addProperty("UserId", str(a, "UserId"));
                o.addProperty("SessionId", openSession(a));
                break;
            }
            case "paid": {
                // The payment provider's notice that an opening order was paid.
                JsonObject order = findBy("OpenOrder", "OrderCode", q.get("order"));
                o.addProperty("Paid", order != null);
                if (order != null) markPaid(order);
                break;
            }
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
            String ticket = req.authorization == null ? null : req.authorization.replaceFirst("^BasicAuth ", "");
            if (ticket == null || !tickets.containsKey(ticket)) {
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
            if (c.user == null && replacedSessions.contains(req.sessionId)) return fail(LOGGED_IN_ELSEWHERE, "当前账号在其他设备登录");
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
                List<JsonObject> found = filter(rows, table.equals("Goods") ? copyWithout(c.p, "CategoryId") : c.p, !table.equals("Staff"));
                // A category's goods include its sub-categories' goods (the e-menu lists by its root category).
                if (table.equals("Goods")) found.removeIf(row -> !underCategory(str(row, "CategoryId"), str(c.p, "CategoryId")));
                // Rows of another store stay hidden when the call names no store.
                if (str(c.p, "StoreId").isEmpty() && !storeIdOf(c).isEmpty()) {
                    found.removeIf(row -> !str(row, "StoreId").isEmpty() && !str(row, "StoreId").equals(storeIdOf(c)));
                }
                // Newest first; dictionary values keep their own order (pickers list them so).
                return table.equals("Dictionary") ? pageInOrder(found, c.p) : page(found, c.p);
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
                // Counted over the caller's store, as the lists show it.
                if (str(c.p, "StoreId").isEmpty() && !storeIdOf(c).isEmpty()) {
                    all.removeIf(row -> !str(row, "StoreId").isEmpty() && !str(row, "StoreId").equals(storeIdOf(c)));
                }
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

    /** Whether category id lies in the tree of category root (root empty, 0 or -1: any). */
    private boolean underCategory(String id, String root) {
        if (root.isEmpty() || root.equals("0") || root.equals("-1")) return true;
        for (int depth = 0; depth < 10 && !id.isEmpty() && !id.equals("0"); depth++) {
            if (sameText(id, root)) return true;
            JsonObject k = findBy("GoodsCategory", "Id", id);
            id = k == null ? "" : str(k, "ParentId");
        }
        return false;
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

    /**
     * A new account's user id, a GUID as the app reads user ids, and its IM account, the GUID
     * without its hyphens (the app turns one into the other).
     */
    private static void newUser(JsonObject account) {
        String guid = java.util.UUID.randomUUID().toString();
        account.addProperty("UserId", guid);
        account.addProperty("YXAccId", guid.replace("-", ""));
        account.addProperty("YXToken", "yxtoken" + str(account, "Id"));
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

    /** The account of a phone with the given user type (3 seller, 7 staff; empty: any). */
    private JsonObject account(String phone, String userType) {
        for (JsonObject a : table("Account")) {
            if (phone.equals(str(a, "Phone")) && (userType.isEmpty() || userType.equals(str(a, "UserType")))) return a;
        }
        return null;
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
                "OldShopFlag", number(str(a, "OldShopFlag")),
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

    /** The texts a shop record shows for its codes: business category name, face photo URL. */
    private void shopDerived(JsonObject s) {
        if (!str(s, "BrandType").isEmpty()) {
            JsonObject cat = null;
            for (JsonObject b : table("BasicsData")) if ("11".equals(str(b, "CodeType")) && str(s, "BrandType").equals(str(b, "Value"))) cat = b;
            if (cat != null) s.addProperty("BrandTypeText", str(cat, "Text"));
        }
        String face = str(s, "ShopFacePic");
        if (!face.isEmpty() && face.startsWith("/")) s.addProperty("ShopFacePicURL", "https://user.api.example" + face);
    }

    /** The name of an area code in the city tree, or "". */
    private String areaText(String code) {
        return code.isEmpty() ? "" : areaText(config.get("AreaTree"), code);
    }

    private static String areaText(JsonElement nodes, String code) {
        if (nodes == null || !nodes.isJsonArray()) return "";
        for (JsonElement n : nodes.getAsJsonArray()) {
            JsonObject item = n.getAsJsonObject().getAsJsonObject("Item");
            if (code.equals(str(item, "Value"))) return str(item, "Text");
            String t = areaText(n.getAsJsonObject().get("Children"), code);
            if (!t.isEmpty()) return t;
        }
        return "";
    }

    /** Records the real name (and licence) of an application and marks its licence step done. */
    private String realName(Call c) {
        JsonObject st = shopApply(c.user);
        need(c.p, "IdCardFrontImg");
        need(c.p, "IdCardBackImg");
        JsonObject row = findBy("RealName", "UserId", str(c.user, "UserId"));
        if (row == null) {
            row = insert("RealName", c.p);
            row.addProperty("UserId", str(c.user, "UserId"));
        } else {
            merge(row, c.p);
        }
        row.addProperty("ApplyNo", str(st, "ApplyNo"));
        st.addProperty("IsLicense", true);
        st.addProperty("Status", 0);
        return ok("");
    }

    /** Whether a path or URL names a file uploaded to this server. */
    private boolean storedFile(String pathOrUrl) {
        int i = pathOrUrl.indexOf("/uploadFiles/");
        return i >= 0 && files.containsKey(pathOrUrl.substring(i));
    }

    /** Marks an opening order paid and its application's payment step done. */
    private void markPaid(JsonObject order) {
        order.addProperty("PayStatus", 1);
        order.addProperty("OrderStatus", 1);
        order.addProperty("PayTime", now());
        JsonObject st = findBy("ShopApply", "ApplyNo", str(order, "ApplyNo"));
        if (st != null) {
            st.addProperty("IsPayApply", true);
            st.addProperty("Status", 0);
        }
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
            if (str(c.p, "Operation").equals("2")) {
                // Operation 2 checks the code sent by Operation 1 (pay password reset).
                if (!checkSms(phone, str(c.p, "SmsCode"))) return fail(FAIL, "验证码错误");
                verifiedPhones.add(phone);
                return ok("");
            }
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
            newUser(a);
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
            // An account without a password yet (login answered 104) may set its first one.
            boolean allowed = str(a, "Password").isEmpty() || verifiedPhones.contains(phone) || checkSms(phone, str(c.p, "SmsCode"))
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
            return ok(obj("Id", number(str(u, "Id")), "UserId", str(u, "UserId"), "Name", str(u, "Name"),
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
        on("FansGroup/GetRefreshToken", c -> {
            // A new IM token for the session's user; BusinessData is the token text.
            String token = "yxtoken" + str(c.user, "UserId") + "r" + (nextId++);
            c.user.addProperty("YXToken", token);
            return ok(token);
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
            // One object (LockStateBean): the shop apply's lock state and why.
            return ok(obj("ApplyNo", str(st, "ApplyNo"), "StoreId", str(s, "StoreId"), "ShopId", str(s, "ShopId"),
                    "ShopName", str(s, "ShopName"), "StoreName", str(s, "StoreName"), "Address", str(s, "Address"),
                    "Status", number(str(st, "Status")), "StatusText", str(st, "LockText"), "Remark", str(st, "LockRemark"),
                    "Reason", str(st, "LockReason"), "NeedReSubmitQualified", Boolean.parseBoolean(str(st, "NeedReSubmitQualified"))));
        });
        on("SellerServiceApply/GetSellerShopInfo", c -> {
            JsonObject s = store(c.user);
            return s == null ? fail(FAIL, "店铺不存在") : ok(s);
        });
        on("Store/FindStoreMyStatisticsData", c -> {
            JsonObject s = findBy("StoreStatistics", "StoreId", str(store(c.user), "StoreId"));
            return s == null ? fail(FAIL, "店铺不存在") : ok(s);
        });
        on("Store/FindStoreAccountQrCodeImage", c -> {
            // The payment channel's QR image of the store (or of one cashier) as a URL; qrCode serves it.
            JsonObject s = findBy("Store", "StoreId", need(c.p, "StoreId"));
            if (s == null) return fail(FAIL, "店铺不存在");
            String cashier = str(c.p, "CashierId");
            return ok(c.req.base + "/qrcode/" + str(s, "StoreId") + (cashier.isEmpty() ? "" : "_" + cashier) + ".png");
        });
        on("StoreCashier/FindCashierPage", c -> {
            JsonObject cashier = findBy("StoreCashier", "CashierId", need(c.p, "id"));
            return cashier == null ? fail(FAIL, "收银员不存在") : ok(cashier);
        });
        on("StoreCashier/ChangeCashierSwitch", c -> {
            JsonObject cashier = findBy("StoreCashier", "CashierId", need(c.p, "CashierId"));
            if (cashier == null) return fail(FAIL, "收银员不存在");
            cashier.addProperty("2".equals(str(c.p, "SwitchType")) ? "IsOpenNotity" : "IsOpenHistory", "1".equals(str(c.p, "IsOpen")));
            return ok("");
        });
        on("OrderInfo/FindStoreBusinessReport", c -> {
            // Orders of the store created on the day (1), in StartDay..EndDay (2) or in the month of StartDay (3).
            SimpleDateFormat day = new SimpleDateFormat("yyyy-M-d");
            Date from = day.parse(need(c.p, "StartDay"));
            java.util.Calendar end = java.util.Calendar.getInstance();
            String type = str(c.p, "ReportType");
            end.setTime("2".equals(type) ? day.parse(need(c.p, "EndDay")) : from);
            if ("3".equals(type)) end.set(java.util.Calendar.DAY_OF_MONTH, end.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
            end.add(java.util.Calendar.DATE, 1);
            SimpleDateFormat stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            int orders = 0;
            double amount = 0;
            Set<String> users = new HashSet<>();
            for (JsonObject o : table("OrderInfo")) {
                if (!str(o, "StoreId").equals(str(c.p, "StoreId"))) continue;
                Date created = stamp.parse(str(o, "CreateTime"));
                if (created.before(from) || !created.before(end.getTime())) continue;
                orders++;
                amount += Double.parseDouble(str(o, "Amount"));
                if (!str(o, "UserId").isEmpty()) users.add(str(o, "UserId"));
            }
            return ok(obj("OrderTotal", orders, "UserCount", users.size(), "AmountTotal", Math.round(amount * 100) / 100.0,
                    "SinglePrice", orders == 0 ? 0 : Math.round(amount * 100 / orders) / 100.0));
        });
        // The business panel of the caller's store over Type's days (1 today, 2 yesterday, 3 the last 7 days):
        // paid orders by kind (dated by PayTime, else CreateTime), scan payments, paid card orders and settled
        // service orders; the profit is the income less the cost of the goods sold; the store's fans.
        on("BusinessData/FindBusinessDataTotal", c -> {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            java.util.Calendar cal = java.util.Calendar.getInstance();
            if ("2".equals(str(c.p, "Type"))) cal.add(java.util.Calendar.DATE, -1);
            String to = f.format(cal.getTime());
            if ("3".equals(str(c.p, "Type"))) cal.add(java.util.Calendar.DATE, -6);
            String from = f.format(cal.getTime());
            java.util.function.Predicate<String> in = t -> t.length() >= 10 && t.substring(0, 10).compareTo(from) >= 0
                    && t.substring(0, 10).compareTo(to) <= 0;
            double[][] kinds = new double[6][2]; // count and money: OffLine, OnLine, Dc, Pd, VipCard, OrderWaiter
            double cost = 0;
            Set<String> customers = new HashSet<>();
            for (JsonObject o : ofStore("OrderInfo", c)) {
                if (!"2".equals(str(o, "OrderStatus")) || !in.test(str(o, "PayTime").isEmpty() ? str(o, "CreateTime") : str(o, "PayTime"))) continue;
                int k = "3".equals(str(o, "OrderType")) ? 2 : "7".equals(str(o, "OrderType")) ? 3 : 1;
                kinds[k][0]++;
                kinds[k][1] += money(o, "Amount");
                if (!str(o, "UserId").isEmpty()) customers.add(str(o, "UserId"));
                JsonElement items = o.get("OrdersOnLineApiRequestDetailList");
                if (items == null || !items.isJsonArray()) continue;
                for (JsonElement e : items.getAsJsonArray()) {
                    cost += money(findBy("Goods", "Id", str(e.getAsJsonObject(), "ProductId")), "CostPrice")
                            * number(str(e.getAsJsonObject(), "PurchaseQuantity"));
                }
            }
            for (JsonObject p : ofStore("PayOrder", c)) {
                if (!"1".equals(str(p, "PaymentType")) || !in.test(str(p, "PayTime"))) continue;
                kinds[0][0]++;
                kinds[0][1] += money(p, "Amount");
            }
            for (JsonObject r : ofStore("VipRechargeOrder", c)) {
                if (!"1".equals(str(r, "Status")) || !in.test(str(r, "PayTime"))) continue;
                kinds[4][0]++;
                kinds[4][1] += money(r, "ReceivedAmount");
            }
            for (JsonObject w : ofStore("OrderWaiter", c)) {
                if (!"3".equals(str(w, "Status")) || !in.test(str(w, "UpdateTime"))) continue;
                kinds[5][0]++;
                kinds[5][1] += money(w, "TotalAmount");
                JsonElement items = w.get("DetailList");
                if (items != null && items.isJsonArray()) for (JsonElement e : items.getAsJsonArray()) cost += money(e.getAsJsonObject(), "CostAmount");
            }
            Set<String> groups = new HashSet<>();
            for (JsonObject g : ofStore("FansGroup", c)) groups.add(str(g, "GroupId"));
            Set<String> fans = new HashSet<>();
            Set<String> newFans = new HashSet<>();
            for (JsonObject m : table("FansGroupMember")) { // members but the owner who joined by the period's last day
                if (!groups.contains(str(m, "GroupId")) || "Owner".equals(str(m, "Type")) || str(m, "JoinTime").compareTo(to + "~") > 0) continue;
                fans.add(str(m, "UserId"));
                if (in.test(str(m, "JoinTime"))) newFans.add(str(m, "UserId"));
            }
            // Service orders are paid through scan payments, so their money is counted there once.
            double income = kinds[0][1] + kinds[1][1] + kinds[2][1] + kinds[3][1] + kinds[4][1];
            JsonObject d = obj("IncomeTotal", round2(income), "RrofitTotal", round2(income - cost), "Fans", fans.size(),
                    "VipCard", obj("CardCount", (int) kinds[4][0], "TotalMoney", round2(kinds[4][1])),
                    "OrderWaiter", obj("OrderCount", (int) kinds[5][0], "TotalMoney", round2(kinds[5][1])),
                    "UserData", obj("CunsomeCount", customers.size(), "NewCount", newFans.size()));
            String[] names = {"OffLine", "OnLine", "Dc", "Pd"};
            for (int k = 0; k < names.length; k++) d.add(names[k], obj("OrderCount", (int) kinds[k][0], "Money", round2(kinds[k][1])));
            return ok(d);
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
            s.addProperty("ProvinceText", areaText(str(s, "Province")));
            s.addProperty("CityText", areaText(str(s, "City")));
            s.addProperty("AreaText", areaText(str(s, "Area")));
            s.addProperty("OpenTypeText", str(findBy("StoreType", "Id", str(s, "OpenType")), "Name"));
            shopDerived(s);
            String referee = str(s, "RefereeUserId");
            JsonObject refereeAccount = referee.isEmpty() ? null : account(referee, "");
            s.addProperty("RefereeFlag", referee.isEmpty() ? 0 : 1);
            s.addProperty("RefereeUserPhone", referee);
            s.addProperty("RefereeName", str(refereeAccount, "Name"));
            if (str(s, "ShopType").isEmpty()) s.addProperty("ShopType", 1);
            JsonObject st = shopApply(c.user);
            String applyNo = str(st, "ApplyNo").isEmpty() ? "A" + nextId++ : str(st, "ApplyNo");
            st.addProperty("ApplyNo", applyNo);
            st.addProperty("StoreId", str(s, "StoreId"));
            st.addProperty("IsApplyShop", true);
            st.addProperty("ShopType", number(str(s, "ShopType")));
            if (number(str(st, "Status")) == 14) st.addProperty("Status", 1);
            s.addProperty("ApplyNo", applyNo);
            return ok(obj("ApplyNo", applyNo));
        });
        // Shop opening: apply model, opening order, its payment and pay status, real name and licence.
        on("SellerServiceApply/FindSellerApplyModel", c -> {
            JsonObject st = shopApply(c.user);
            JsonObject s = store(c.user);
            JsonObject type = findBy("StoreType", "Id", str(s, "OpenType"));
            return ok(obj("ApplyNo", str(st, "ApplyNo"), "PersonGuid", str(c.user, "UserId"), "ApplyName", str(s, "ShopName"),
                    "AccountType", 1, "BusinessId", str(c.user, "BusinessId"), "OpenTypeId", number(str(s, "OpenType")),
                    "OpenTypeText", str(type, "Name"), "Money", str(type, "Money").isEmpty() ? "0" : str(type, "Money")));
        });
        on("OpenOrders/ApplyOpenServiceOrder", c -> {
            JsonObject st = shopApply(c.user);
            if (!str(st, "ApplyNo").equals(need(c.p, "ApplyNo"))) return fail(FAIL, "申请不存在");
            JsonObject s = store(c.user);
            JsonObject type = findBy("StoreType", "Id", str(s, "OpenType"));
            String code = "K" + nextId++;
            insert("OpenOrder", obj("OrderCode", code, "ApplyNo", str(st, "ApplyNo"), "UserId", str(c.user, "UserId"),
                    "ShopId", str(s, "ShopId"), "StoreId", str(s, "StoreId"), "OrderType", number(str(c.p, "OrderType")),
                    "Amount", str(type, "Money").isEmpty() ? "0" : str(type, "Money"), "PayStatus", 0, "OrderStatus", 0,
                    "PaymentType", "", "PayTime", "", "ExpireAt", System.currentTimeMillis() / 1000 + 1800,
                    "ShopName", str(s, "ShopName"), "ShopTel", str(s, "ShopPhone")));
            st.addProperty("OrderNo", code);
            st.addProperty("OrderType", number(str(c.p, "OrderType")));
            st.addProperty("IsExprie", false);
            return ok(code);
        });
        on("OrderInfo/GetApplyOpenOrderInfo", c -> {
            JsonObject o = findBy("OpenOrder", "OrderCode", need(c.p, "OrderCode"));
            if (o == null || !str(o, "UserId").equals(str(c.user, "UserId"))) return fail(FAIL, "订单不存在");
            long left = Math.max(0, number(str(o, "ExpireAt")) - System.currentTimeMillis() / 1000);
            JsonArray infos = new JsonArray();
            infos.add(obj("ShopName", str(o, "ShopName"), "ServiceNum", 1, "ServiceImg", "", "ShopTel", str(o, "ShopTel"), "ShopLevel", ""));
            return ok(obj("OrderCode", str(o, "OrderCode"), "ShopId", str(o, "ShopId"), "StoreId", str(o, "StoreId"),
                    "OrderType", number(str(o, "OrderType")), "PaymentType", 0, "PaymentsTypeText", str(o, "PaymentType"),
                    "UserId", str(o, "UserId"), "TotalAmount", Double.parseDouble(str(o, "Amount")), "Amount", str(o, "Amount"),
                    "DiscountAmount", 0, "ActivityAmount", 0, "Status", number(str(o, "OrderStatus")), "PayTime", str(o, "PayTime"),
                    "CreateTime", str(o, "CreateTime"), "RemainingSeconds", left, "ApplyOpenInfoModelList", infos));
        });
        on("Payment/FindOnlineOrderPaymentParamPackage", c -> {
            JsonObject o = findBy("OpenOrder", "OrderCode", need(c.p, "OrderCode"));
            if (o == null || !str(o, "UserId").equals(str(c.user, "UserId"))) return fail(FAIL, "订单不存在");
            if (number(str(o, "PayStatus")) == 1) return fail(FAIL, "订单已支付");
            String type = need(c.p, "PaymentType");
            o.addProperty("PaymentType", type);
            String nonce = newToken("").substring(0, 16);
            long ts = System.currentTimeMillis() / 1000;
            String pkg;
            if (type.equals("Wechat")) {
                String prepay = "wx" + newToken("");
                String sign = md5Upper("noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000109&prepayid=" + prepay
                        + "&timestamp=" + ts + "&key=" + appSecret);
                pkg = gson.toJson(obj("PartnerId", "1900000109", "PrepayId", prepay, "NonceStr", nonce,
                        "TimeStamp", String.valueOf(ts), "Sign", sign));
            } else if (type.equals("AliPay")) {
                String biz = gson.toJson(obj("out_trade_no", str(o, "OrderCode"), "total_amount", str(o, "Amount"), "subject", "开店服务费"));
                String body = "app_id=2021000000000000&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay"
                        + "&sign_type=RSA2&timestamp=" + now() + "&version=1.0";
                pkg = body + "&sign=" + md5Upper(body + appSecret);
            } else {
                return fail(FAIL, "不支持的支付方式");
            }
            insert("Payment", obj("OrderCode", str(o, "OrderCode"), "PaymentType", type, "Package", pkg));
            return ok(pkg);
        });
        on("OpenOrders/GetOrderPayStatus", c -> {
            JsonObject o = findBy("OpenOrder", "OrderCode", need(c.p, "OrderCode"));
            if (o == null) return fail(FAIL, "订单不存在");
            return ok(obj("OrderStatus", number(str(o, "OrderStatus")), "PayStatus", number(str(o, "PayStatus"))));
        });
        on("CommonData/IDCardRecognizeInfo", c -> {
            // Recognition stand-in: an image the server holds reads as the account holder's card.
            String face = str(c.p, "FacePath");
            String back = str(c.p, "BackPath");
            boolean known = !face.isEmpty() && storedFile(face) || !back.isEmpty() && storedFile(back);
            if (!known) return fail(FAIL, "识别失败");
            boolean front = !face.isEmpty();
            return ok(obj("Name", front ? str(c.user, "Name") : "", "Sex", "", "Nationality", "", "Birth", "", "Address", "",
                    "Num", front ? "44030019900101" + String.format("%04d", number(str(c.user, "Id")) % 10000) : "",
                    "Issue", front ? "" : "公安局", "StartDate", "", "EndDate", "", "Success", true));
        });
        on("CommonData/BusinessLicenseRecognizeInfo", c -> {
            if (!storedFile(str(c.p, "Path"))) return fail(FAIL, "识别失败");
            JsonObject s = store(c.user);
            return ok(obj("IsLongTime", true, "Success", true, "Address", str(s, "Address"), "EstablishDate", "2020-01-01",
                    "Type", "个体工商户", "Person", str(c.user, "Name"), "Name", str(s, "ShopName"),
                    "RegNum", "92440300MA" + String.format("%08d", number(str(c.user, "Id"))), "Capital", "",
                    "ValidPeriod", "长期", "Business", ""));
        });
        on("SellerServiceApply/FindSellerNoneOpenShopList", c -> {
            // The seller's shops whose opening has not passed yet.
            JsonObject st = shopApply(c.user);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject s : table("Store")) {
                if (str(s, "UserId").equals(str(c.user, "UserId")) && !Boolean.parseBoolean(str(st, "IsPass"))) found.add(s);
            }
            return okList(found, found.size());
        });
        on("SellerServiceApply/RemoveNoOpenStore", c -> {
            JsonObject s = findBy("Store", "StoreId", need(c.p, "StoreId"));
            if (s == null || !str(s, "UserId").equals(str(c.user, "UserId"))) return fail(FAIL, "店铺不存在");
            if (Boolean.parseBoolean(str(shopApply(c.user), "IsPass"))) return fail(FAIL, "店铺已开通，不能删除");
            table("Store").remove(s);
            if (str(c.user, "StoreId").equals(str(s, "StoreId"))) c.user.addProperty("StoreId", "");
            return ok("");
        });
        on("OpenOrders/OpenInvoice", c -> {
            JsonObject row = insert("Invoice", c.p);
            row.addProperty("UserId", str(c.user, "UserId"));
            row.addProperty("ShopId", str(c.user, "ShopId"));
            return ok("开票申请已提交");
        });
        on("SellerServiceApply/CreateSellerRealName", c -> realName(c));
        on("SellerServiceApply/SubmitAuditInfo", c -> realName(c));
        on("SellerServiceApply/SubmitShopInfo", c -> {
            JsonObject s = store(c.user);
            if (s == null) return fail(FAIL, "店铺不存在");
            merge(s, c.p);
            // The screen sends PhoneTel / FaceImg; the shop record (GetSellerShopInfo) holds ShopPhone / ShopFacePic.
            if (!str(c.p, "PhoneTel").isEmpty()) s.addProperty("ShopPhone", str(c.p, "PhoneTel"));
            if (!str(c.p, "FaceImg").isEmpty()) s.addProperty("ShopFacePic", str(c.p, "FaceImg"));
            shopDerived(s);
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
            if (companyId.isEmpty()) companyId = str(staffOf(str(c.user, "UserId")), "CompanyId");
            Set<String> depts = new HashSet<>();
            for (String d : str(c.p, "DeptIds").split(",")) if (!d.trim().isEmpty()) depts.add(d.trim());
            // Department 0 is the company level: its root department.
            if (depts.remove("0")) depts.add(str(rootDept(companyId), "Id"));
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
                newUser(a);
            }
            s.addProperty("UserId", str(a, "UserId"));
            JsonObject dept = findBy("Department", "Id", str(c.p, "DeptId"));
            JsonArray roles = new JsonArray();
            if (dept != null) {
                roles.add(obj("UserId", str(a, "UserId"), "DeptId", number(str(dept, "Id")), "DeptName", str(dept, "Name"),
                        "Role", 3, "RoleName", "普通成员"));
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
                    "DeptName", str(dept, "Name"), "Role", 0, "RoleName", "创建者"));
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
        // Business secretary departments: ParentId -1/0 is the company level (the root department,
        // answered with Level 0, and its children); any other id lists that department's children.
        on("Department/FindDepartmentList", c -> {
            String companyId = str(c.p, "CompanyId");
            if (companyId.isEmpty()) companyId = str(staffOf(str(c.user, "UserId")), "CompanyId");
            String parent = str(c.p, "ParentId");
            List<JsonObject> found = new ArrayList<>();
            JsonObject root = rootDept(companyId);
            if (parent.isEmpty() || parent.equals("-1") || parent.equals("0")) {
                if (root == null) return okList(found, 0);
                JsonObject r = root.deepCopy();
                r.addProperty("Level", 0);
                found.add(r);
                parent = str(root, "Id");
            }
            for (JsonObject d : table("Department")) {
                if (companyId.equals(str(d, "CompanyId")) && parent.equals(str(d, "ParentId"))) found.add(d);
            }
            return okList(found, found.size());
        });
        // Tasks: the publisher is the caller; a new task waits for its executor (Status 0).
        on("Task/Release", c -> {
            need(c.p, "TaskName");
            need(c.p, "ExecutorId");
            JsonObject me = staffOf(str(c.user, "UserId"));
            JsonObject t = insert("Task", c.p);
            t.addProperty("TaskId", t.get("Id").getAsString());
            t.addProperty("TaskCode", "T" + t.get("Id").getAsString());
            t.addProperty("CompanyId", str(me, "CompanyId"));
            t.addProperty("CreatorId", str(c.user, "UserId"));
            t.addProperty("Creator", me == null ? str(c.user, "Name") : str(me, "UserName"));
            t.addProperty("Status", 0);
            t.addProperty("StatusText", "待执行");
            t.addProperty("TaskStepCount", 0);
            t.addProperty("CompletionStepCount", 0);
            releaseTask(t, c);
            return ok(t.get("Id").getAsString());
        });
        on("Task/FindList", c -> {
            List<JsonObject> found = shownTasks(tasksOf(c));
            String status = str(c.p, "Status");
            if (!status.isEmpty()) found.removeIf(t -> !status.equals(str(t, "Status")));
            return page(found, c.p);
        });
        // The reminder times a task may pick: the caller's company's, shortest first.
        on("TaskReminderTime/FindList", c -> {
            String companyId = str(staffOf(str(c.user, "UserId")), "CompanyId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject t : table("TaskReminderTime")) if (companyId.equals(str(t, "CompanyId"))) found.add(t);
            found.sort((a, b) -> Long.compare(number(str(a, "TimeLong")), number(str(b, "TimeLong"))));
            return okList(found, found.size());
        });
        on("Task/StatisticsNumByStatus", c -> {
            List<JsonObject> found = shownTasks(tasksOf(c));
            Map<String, Integer> counts = new TreeMap<>();
            for (int st = 0; st <= 5; st++) counts.put(String.valueOf(st), 0);
            for (JsonObject t : found) counts.merge(str(t, "Status"), 1, Integer::sum);
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Integer> e : counts.entrySet()) list.add(obj("Status", number(e.getKey()), "Count", e.getValue()));
            list.add(obj("Status", -1, "Count", found.size()));
            return ok(list);
        });
    }

    // ---------------------------------------------------------------- business secretary: task conversation, messages

    /** Questions a task with IsProblem asks when the company has set no TaskStepTemplate rows. */
    static final String[] TASK_STEP_DEFAULTS = {"任务的完成情况如何？", "遇到了哪些问题？"};

    /**
     * A released task: its question steps (the company's TaskStepTemplate rows by StepNo, else the
     * defaults) when IsProblem is set, the first conversation message and the executor's notice.
     */
    private void releaseTask(JsonObject t, Call c) {
        String taskId = str(t, "TaskId");
        if (Boolean.parseBoolean(str(t, "IsProblem"))) {
            List<JsonObject> templates = new ArrayList<>();
            for (JsonObject row : table("TaskStepTemplate")) if (str(row, "CompanyId").equals(str(t, "CompanyId"))) templates.add(row);
            templates.sort((a, b) -> Long.compare(number(str(a, "StepNo")), number(str(b, "StepNo"))));
            List<String> problems = new ArrayList<>();
            for (JsonObject row : templates) problems.add(str(row, "Problem"));
            if (problems.isEmpty()) problems.addAll(Arrays.asList(TASK_STEP_DEFAULTS));
            for (int i = 0; i < problems.size(); i++) {
                JsonObject step = insert("TaskStep", obj("TaskId", taskId, "StepNo", i + 1, "Problem", problems.get(i), "Answer", ""));
                step.addProperty("Status", 0);
            }
            t.addProperty("TaskStepCount", problems.size());
        }
        JsonArray ext = new JsonArray();
        // The message's deadline is a full date-time (yyyy-MM-dd HH:mm:ss), as the app parses it.
        Date deadline = parseTime(str(t, "DeadlineTime"));
        ext.add(obj("Id", 1, "Key", "DeadlineTime", "Value", deadline == null ? str(t, "DeadlineTime")
                : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(deadline)));
        JsonObject m = taskMessage(t, 1, str(t, "TaskName"), "", "", "1,6");
        m.add("ExtStr", ext);
        notice(str(t, "ExecutorId"), 2, "新任务", str(t, "Creator") + "给你发布了任务：" + str(t, "TaskName"), taskId);
    }

    /** One message of a task's conversation; both parties ride along as Publisher and Executor. */
    private JsonObject taskMessage(JsonObject t, int type, String title, String message, String stepId, String optionBtn) {
        JsonObject creator = staffOf(str(t, "CreatorId"));
        JsonObject executor = staffOf(str(t, "ExecutorId"));
        JsonObject m = insert("TaskMessage", obj("TaskId", str(t, "TaskId"), "StepId", stepId,
                "Publisher", obj("Name", str(t, "Creator"), "HeaderImg", creator == null ? "" : str(creator, "HeadImg"), "UserId", str(t, "CreatorId")),
                "Executor", obj("Name", str(t, "ExecutorName"), "HeaderImg", executor == null ? "" : str(executor, "HeadImg"), "UserId", str(t, "ExecutorId")),
                "MessageType", type, "Title", title, "Message", message, "CreateDate", now(), "OptionBtn", optionBtn,
                "ExtStr", new JsonArray()));
        return m;
    }

    /** An entry of a user's business-secretary message list (Message/FindList), unread. */
    private void notice(String recipientId, int type, String title, String content, String businessId) {
        JsonObject n = insert("Message", obj("Title", title, "Content", content, "SendTarget", "", "RecipientId", recipientId,
                "MessageType", type, "BusinessId", businessId, "BusinessType", 1));
        n.addProperty("Status", 0);
    }

    /** The buttons of earlier messages go once the conversation moves on. */
    private void clearButtons(String taskId) {
        for (JsonObject m : table("TaskMessage")) if (taskId.equals(str(m, "TaskId"))) m.addProperty("OptionBtn", "0");
    }

    private List<JsonObject> stepsOf(String taskId) {
        List<JsonObject> steps = new ArrayList<>();
        for (JsonObject s : table("TaskStep")) if (taskId.equals(str(s, "TaskId"))) steps.add(s);
        steps.sort((a, b) -> Long.compare(number(str(a, "StepNo")), number(str(b, "StepNo"))));
        return steps;
    }

    private static Date parseTime(String s) {
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            try {
                return new SimpleDateFormat(f).parse(s);
            } catch (Exception ignored) {
                // next form
            }
        }
        return null;
    }

    /**
     * Tasks as the lists show them: an open task (0 waiting, 1 running) past its deadline is
     * 3 "已延期", within a day of it 2 "即将到期"; 4 is stopped, 5 completed.
     */
    private List<JsonObject> shownTasks(List<JsonObject> tasks) {
        List<JsonObject> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonObject t : tasks) {
            JsonObject v = t.deepCopy();
            int status = (int) number(str(t, "Status"));
            Date deadline = parseTime(str(t, "DeadlineTime"));
            if ((status == 0 || status == 1) && deadline != null) {
                if (deadline.getTime() < now) {
                    v.addProperty("Status", 3);
                    v.addProperty("StatusText", "已延期");
                    v.addProperty("ExpireText", "已超时");
                } else if (deadline.getTime() - now < 24L * 3600 * 1000) {
                    v.addProperty("Status", 2);
                    v.addProperty("StatusText", "即将到期");
                }
            }
            out.add(v);
        }
        return out;
    }

    /** The task a call names by TaskId (or Id), or null. */
    private JsonObject taskOf(Call c) {
        String id = str(c.p, "TaskId").isEmpty() ? str(c.p, "Id") : str(c.p, "TaskId");
        return findBy("Task", "TaskId", id);
    }

    /** Answer or edited answer of the step a call names: the executor's message and what may follow. */
    private String answerStep(Call c, boolean edit) {
        need(c.p, "TaskId");
        need(c.p, "StepId");
        String answer = need(c.p, "Answer");
        JsonObject t = taskOf(c);
        if (t == null) return fail(FAIL, "任务不存在");
        if (!str(c.user, "UserId").equals(str(t, "ExecutorId"))) return fail(FAIL, "只有执行人可以回答");
        if (!"1".equals(str(t, "Status"))) return fail(FAIL, "任务不在执行中");
        JsonObject step = findBy("TaskStep", "Id", str(c.p, "StepId"));
        if (step == null || !str(step, "TaskId").equals(str(t, "TaskId"))) return fail(FAIL, "步骤不存在");
        step.addProperty("Answer", answer);
        step.addProperty("Status", 1);
        step.addProperty("AnswerTime", now());
        int answered = 0;
        List<JsonObject> steps = stepsOf(str(t, "TaskId"));
        for (JsonObject s : steps) if ("1".equals(str(s, "Status"))) answered++;
        t.addProperty("CompletionStepCount", answered);
        insert("TaskAnswer", obj("TaskId", str(t, "TaskId"), "StepId", str(step, "Id"), "Answer", answer, "UserId", str(c.user, "UserId"), "Edit", edit));
        clearButtons(str(t, "TaskId"));
        taskMessage(t, 4, (edit ? "修改第" : "第") + str(step, "StepNo") + "题的回答", answer, str(step, "Id"), answered < steps.size() ? "3,4,6" : "4,5,6");
        return ok(str(step, "Id"));
    }

    private void registerTaskSpecials() {
        // Executor confirms: the task runs; its first question (or the complete button) follows.
        on("Task/Start", c -> {
            need(c.p, "TaskId");
            JsonObject t = taskOf(c);
            if (t == null) return fail(FAIL, "任务不存在");
            if (!str(c.user, "UserId").equals(str(t, "ExecutorId"))) return fail(FAIL, "只有执行人可以开始任务");
            if (!"0".equals(str(t, "Status"))) return fail(FAIL, "任务已开始");
            t.addProperty("Status", 1);
            t.addProperty("StatusText", "执行中");
            t.addProperty("StartTime", now());
            String taskId = str(t, "TaskId");
            clearButtons(taskId);
            List<JsonObject> steps = stepsOf(taskId);
            taskMessage(t, 2, "确认收到", "已确认收到任务，开始执行", "", steps.isEmpty() ? "5,6" : "6");
            if (!steps.isEmpty()) {
                JsonObject first = steps.get(0);
                taskMessage(t, 3, "第" + str(first, "StepNo") + "题", str(first, "Problem"), str(first, "Id"), "2,6");
            }
            notice(str(t, "CreatorId"), 1, "任务已开始", str(t, "ExecutorName") + "已开始执行任务：" + str(t, "TaskName"), taskId);
            return ok(JsonNull.INSTANCE);
        });
        on("TaskAnswer/Submit", c -> answerStep(c, false));
        on("TaskAnswer/Upsert", c -> answerStep(c, true));
        on("TaskStep/Next", c -> {
            need(c.p, "TaskId");
            JsonObject t = taskOf(c);
            if (t == null) return fail(FAIL, "任务不存在");
            if (!"1".equals(str(t, "Status"))) return fail(FAIL, "任务不在执行中");
            for (JsonObject s : stepsOf(str(t, "TaskId"))) {
                if (!"1".equals(str(s, "Status"))) {
                    clearButtons(str(t, "TaskId"));
                    taskMessage(t, 3, "第" + str(s, "StepNo") + "题", str(s, "Problem"), str(s, "Id"), "2,6");
                    return ok(str(s, "Id"));
                }
            }
            return fail(FAIL, "没有下一题了");
        });
        on("Task/Complete", c -> {
            need(c.p, "TaskId");
            JsonObject t = taskOf(c);
            if (t == null) return fail(FAIL, "任务不存在");
            if (!str(c.user, "UserId").equals(str(t, "ExecutorId"))) return fail(FAIL, "只有执行人可以完成任务");
            if (!"1".equals(str(t, "Status"))) return fail(FAIL, "任务不在执行中");
            for (JsonObject s : stepsOf(str(t, "TaskId"))) if (!"1".equals(str(s, "Status"))) return fail(FAIL, "还有问题未回答");
            t.addProperty("Status", 5);
            t.addProperty("StatusText", "已完成");
            t.addProperty("CompleteTime", now());
            clearButtons(str(t, "TaskId"));
            taskMessage(t, 8, "完成任务", "任务已完成", "", "0");
            taskMessage(t, 5, "任务已完成", str(t, "ExecutorName") + "已完成任务：" + str(t, "TaskName"), "", "7");
            notice(str(t, "CreatorId"), 1, "任务已完成", str(t, "ExecutorName") + "已完成任务：" + str(t, "TaskName"), str(t, "TaskId"));
            return ok(str(t, "TaskId"));
        });
        on("Task/Stop", c -> {
            need(c.p, "TaskId");
            JsonObject t = taskOf(c);
            if (t == null) return fail(FAIL, "任务不存在");
            if (!str(c.user, "UserId").equals(str(t, "CreatorId"))) return fail(FAIL, "只有发布人可以终止任务");
            String status = str(t, "Status");
            if (status.equals("4") || status.equals("5")) return fail(FAIL, "任务已结束");
            t.addProperty("Status", 4);
            t.addProperty("StatusText", "已终止");
            t.addProperty("StopingTime", now());
            t.addProperty("StopingReason", str(c.p, "StopingReason"));
            clearButtons(str(t, "TaskId"));
            taskMessage(t, 7, "终止任务", str(c.p, "StopingReason"), "", "0");
            notice(str(t, "ExecutorId"), 2, "任务已终止", str(t, "Creator") + "终止了任务：" + str(t, "TaskName"), str(t, "TaskId"));
            return ok(JsonNull.INSTANCE);
        });
        on("Task/ModifyGrowthScore", c -> {
            need(c.p, "TaskId");
            String score = need(c.p, "GrowthScore");
            JsonObject t = taskOf(c);
            if (t == null) return fail(FAIL, "任务不存在");
            if (!str(c.user, "UserId").equals(str(t, "CreatorId"))) return fail(FAIL, "只有发布人可以修改得分");
            if (!"5".equals(str(t, "Status"))) return fail(FAIL, "任务未完成");
            t.addProperty("GrowthScore", number(score));
            t.addProperty("GrowthScoreReason", str(c.p, "Reason"));
            return ok(JsonNull.INSTANCE);
        });
        // The conversation, for the task's publisher and executor.
        on("Task/FindTaskMessageInfo", c -> {
            need(c.p, "TaskId");
            JsonObject t = taskOf(c);
            if (t == null) return fail(FAIL, "任务不存在");
            String me = str(c.user, "UserId");
            if (!me.equals(str(t, "CreatorId")) && !me.equals(str(t, "ExecutorId"))) return fail(FAIL, "无权查看该任务");
            JsonArray list = new JsonArray();
            for (JsonObject m : table("TaskMessage")) if (str(t, "TaskId").equals(str(m, "TaskId"))) list.add(m);
            return ok(list);
        });
        on("Task/FindEarlyWarningMessage", c -> {
            JsonObject t = taskOf(c);
            if (t == null) return fail(FAIL, "任务不存在");
            String status = str(t, "Status");
            Date deadline = parseTime(str(t, "DeadlineTime"));
            boolean late = (status.equals("0") || status.equals("1")) && deadline != null && deadline.getTime() < System.currentTimeMillis();
            return ok(obj("Message", late ? "任务已超过截止时间，请尽快完成" : ""));
        });
        // Message types (the MessageType table) with the caller's unread count and newest title.
        on("Message/FindTypeList", c -> {
            String me = str(c.user, "UserId");
            JsonArray list = new JsonArray();
            for (JsonObject type : table("MessageType")) {
                JsonObject v = type.deepCopy();
                int unread = 0;
                for (JsonObject m : table("Message")) {
                    if (!me.equals(str(m, "RecipientId")) || !str(type, "MessageType").equals(str(m, "MessageType"))) continue;
                    if ("0".equals(str(m, "Status"))) unread++;
                    v.addProperty("Title", str(m, "Content"));
                }
                v.addProperty("Unread", unread);
                list.add(v);
            }
            return ok(list);
        });
        on("Message/FindList", c -> {
            String me = str(c.user, "UserId");
            String type = need(c.p, "MessageType");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject m : table("Message")) {
                if (me.equals(str(m, "RecipientId")) && type.equals(str(m, "MessageType"))) found.add(m);
            }
            return page(found, c.p);
        });
        on("Message/ModeifyStatus", c -> {
            JsonObject m = findBy("Message", "Id", need(c.p, "Id"));
            if (m == null || !str(c.user, "UserId").equals(str(m, "RecipientId"))) return fail(FAIL, "消息不存在");
            m.addProperty("Status", 1);
            return ok(str(m, "Id"));
        });
    }

    /** The company's root department (ParentId 0). */
    private JsonObject rootDept(String companyId) {
        for (JsonObject d : table("Department")) {
            if (companyId.equals(str(d, "CompanyId")) && "0".equals(str(d, "ParentId"))) return d;
        }
        return null;
    }

    /** Tasks by role: FindRole 2 those the caller published (for ExecutorId when given), else those executed by ExecutorId (default the caller). */
    private List<JsonObject> tasksOf(Call c) {
        String me = str(c.user, "UserId");
        String executor = str(c.p, "ExecutorId").isEmpty() ? me : str(c.p, "ExecutorId");
        boolean published = "2".equals(str(c.p, "FindRole"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : table("Task")) {
            if (published ? me.equals(str(t, "CreatorId")) && (str(c.p, "ExecutorId").isEmpty() || executor.equals(str(t, "ExecutorId")))
                    : executor.equals(str(t, "ExecutorId"))) found.add(t);
        }
        return found;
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

    // ---------------------------------------------------------------- orders, service orders, member cards

    /** The user's store id, or "" without a session. */
    private static String storeIdOf(Call c) {
        return str(c.user, "StoreId");
    }

    private List<JsonObject> ofStore(String table, Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) if (str(row, "StoreId").equals(storeIdOf(c))) out.add(row);
        return out;
    }

    private JsonObject inStore(String table, String key, String value, Call c) {
        if (value == null || value.isEmpty()) return null;
        for (JsonObject row : ofStore(table, c)) if (value.equals(str(row, key))) return row;
        return null;
    }

    /** Newest first, one page by PageIndex/PageSize when given. */
    private String page(List<JsonObject> found, JsonObject p) {
        found = new ArrayList<>(found);
        Collections.reverse(found);
        return pageInOrder(found, p);
    }

    /** One page of rows in their given order (PageIndex from 1, PageSize; none: all), with their total. */
    private String pageInOrder(List<JsonObject> found, JsonObject p) {
        return okList(slice(found, p), found.size());
    }

    private List<JsonObject> slice(List<JsonObject> rows, JsonObject p) {
        int total = rows.size();
        int size = (int) number(str(p, "PageSize"));
        int index = (int) Math.max(1, number(str(p, "PageIndex")));
        if (size <= 0) return rows;
        int from = Math.min(total, (index - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(total, from + size)));
    }

    private static double money(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Service-order states: 0 unsettled, 1 being settled, 3 done, 5 cancelled (listed nowhere). */
    private static void waiterStatus(JsonObject row, int status) {
        row.addProperty("Status", status);
        row.addProperty("StatusText", status == 0 ? "待结算" : status == 1 ? "结算中" : status == 3 ? "已完成" : "已取消");
        row.addProperty("UpdateTime", now());
    }

    /** Details, totals and waiter of a service order from the request's ServiceGoodsList and store goods. */
    private String fillWaiterOrder(JsonObject row, Call c) {
        if (!str(c.p, "HandCode").isEmpty()) row.addProperty("HandCode", str(c.p, "HandCode"));
        if (!str(c.p, "StoreAccount").isEmpty()) {
            row.addProperty("StoreAccountId", str(c.p, "StoreAccount"));
            row.addProperty("StoreAccountName", str(c.p, "Name"));
            row.addProperty("WorkType", number(str(c.p, "WorkType")));
        }
        JsonElement list = c.p.get("ServiceGoodsList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) return null;
        JsonArray details = new JsonArray();
        double total = 0;
        double vip = 0;
        for (JsonElement e : list.getAsJsonArray()) {
            if (!e.isJsonObject()) return "服务内容无效";
            JsonObject s = e.getAsJsonObject();
            JsonObject goods = inStore("Goods", "Id", str(s, "GoodsId"), c);
            if (goods == null) return "服务内容不存在";
            long n = Math.max(1, number(str(s, "Number")));
            double price = money(goods, "SalePrice");
            double member = money(goods, "MembershipPrice");
            total += price * n;
            vip += member * n;
            details.add(obj("Id", String.valueOf(nextId++), "ServiceCode", str(row, "ServiceCode"), "GoodsId", number(str(goods, "Id")),
                    "GoodsName", str(goods, "GoodsName"), "GoodsThumb", str(goods, "GoodsThumb"),
                    "GoodsWaiterId", number(str(goods, "GoodsWaiterId")), "GoodItemId", number(str(goods, "GoodsItemId")),
                    "TotalAmount", round2(price * n), "CostAmount", round2(money(goods, "CostPrice") * n), "SalePrice", price,
                    "MembershipPrice", member, "GoodsType", 1, "Number", n));
        }
        row.add("DetailList", details);
        row.addProperty("TotalAmount", round2(total));
        row.addProperty("TotalMembershipPrice", round2(vip));
        return null;
    }

    /** A card payment: the card pays amount, the payment is stored under a new order code. */
    private JsonObject payByCard(JsonObject card, double amount) {
        card.addProperty("AvailableMoney", round2(money(card, "AvailableMoney") - amount));
        JsonObject pay = insert("PayOrder", obj("StoreId", str(card, "StoreId"), "VipCardNo", str(card, "VipCardNo"),
                "TotalAmount", round2(amount), "Amount", round2(amount), "PayTime", now(), "PaymentType", "3", "PaymentTypeText", "会员卡支付"));
        pay.addProperty("OrderCode", "P" + pay.get("Id").getAsString());
        return pay;
    }

    private void settleOrders(JsonObject settlement, String orderCode) {
        settlement.addProperty("Status", 1);
        settlement.addProperty("OrderCode", orderCode);
        for (String code : str(settlement, "ServiceCodes").split(";")) {
            JsonObject row = findBy("OrderWaiter", "ServiceCode", code.trim());
            if (row == null) continue;
            waiterStatus(row, 3);
            row.addProperty("OrderCode", orderCode);
        }
    }

    /** Outside payment of a recharge order (card opening or recharge) or a service-order settlement. */
    private JsonObject pay(String code, String amount) {
        JsonObject recharge = findBy("VipRechargeOrder", "RechargeOrderCode", code);
        if (recharge != null) {
            if ("1".equals(str(recharge, "Status"))) return obj("Error", "已支付");
            double paid = amount == null || amount.isEmpty() ? money(recharge, "Amount") : Double.parseDouble(amount);
            JsonObject card = findBy("Vip", "VipCardNo", str(recharge, "VipCardNo"));
            recharge.addProperty("Status", 1);
            recharge.addProperty("ReceivedAmount", paid);
            recharge.addProperty("PayTime", now());
            card.addProperty("AvailableMoney", round2(money(card, "AvailableMoney") + paid));
            card.addProperty("Status", 1);
            return obj("Code", code, "Amount", paid, "AvailableMoney", money(card, "AvailableMoney"));
        }
        JsonObject settlement = findBy("Settlement", "SettlementCode", code);
        if (settlement != null) {
            if ("1".equals(str(settlement, "Status"))) return obj("Error", "已支付");
            JsonObject payOrder = insert("PayOrder", obj("StoreId", str(settlement, "StoreId"), "TotalAmount", money(settlement, "TotalAmount"),
                    "Amount", money(settlement, "TotalAmount"), "PayTime", now(), "PaymentType", "1", "PaymentTypeText", "扫码支付"));
            payOrder.addProperty("OrderCode", "P" + payOrder.get("Id").getAsString());
            settleOrders(settlement, str(payOrder, "OrderCode"));
            return obj("Code", code, "Amount", money(settlement, "TotalAmount"), "OrderCode", str(payOrder, "OrderCode"));
        }
        return obj("Error", "unknown code " + code);
    }

    private void registerOrderSpecials() {
        // Online orders and consumer codes (OrderInfo rows of the user's store).
        on("OrderInfo/FindOrderOnlineList", c -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject row : ofStore("OrderInfo", c)) {
                if (!str(c.p, "OrderStatus").isEmpty() && !str(c.p, "OrderStatus").equals(str(row, "OrderStatus"))) continue;
                if (!str(c.p, "OrderType").isEmpty() && !str(c.p, "OrderType").equals(str(row, "OrderType"))) continue;
                found.add(row);
            }
            return page(found, c.p);
        });
        on("OrderInfo/FindVerificationCodeOrdersState", c -> {
            JsonObject row = inStore("OrderInfo", "VerificationCode", need(c.p, "VerificationCode"), c);
            if (row == null) return fail(FAIL, "劵码不存在");
            return ok(obj("BusinessStatus", number(str(row, "BusinessStatus")), "Amount", money(row, "Amount"),
                    "CreateTime", str(row, "CreateTime"), "VerificationCode", str(row, "VerificationCode"),
                    "OrderProduceDetailList", row.get("OrdersOnLineApiRequestDetailList")));
        });
        on("OrderInfo/VerificationOrders", c -> {
            JsonObject row = inStore("OrderInfo", "VerificationCode", need(c.p, "VerificationCode"), c);
            if (row == null) return fail(FAIL, "劵码不存在");
            if (!"1".equals(str(row, "BusinessStatus"))) return fail(FAIL, "该劵码不可核销");
            row.addProperty("BusinessStatus", 2);
            row.addProperty("OrderStatusText", "已消费");
            row.addProperty("VerificationTime", now());
            row.addProperty("VerificationUserId", str(c.user, "UserId"));
            return ok("");
        });

        // Waiters of a beauty store.
        on("StoreWaiterManage/FindWaiterList", c -> page(ofStore("Waiter", c), c.p));
        on("StoreWaiterManage/FindWaiterDetail", c -> {
            JsonObject w = inStore("Waiter", "StoreAccountId", need(c.p, "StoreAccount"), c);
            return w == null ? fail(FAIL, "服务人员不存在") : ok(w);
        });

        // Service orders.
        on("OrderWaiterManage/FindOrderWaiterList", c -> {
            boolean done = "1".equals(str(c.p, "Status"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject row : ofStore("OrderWaiter", c)) {
                long s = number(str(row, "Status"));
                if (s == 5) continue;
                if (done == (s >= 3)) found.add(row);
            }
            return page(found, c.p);
        });
        on("OrderWaiterManage/CreateOrderWaiter", c -> {
            need(c.p, "HandCode");
            need(c.p, "StoreAccount");
            JsonObject row = new JsonObject();
            row.addProperty("StoreId", storeIdOf(c));
            row.addProperty("ServiceCode", "S" + nextId);
            row.addProperty("OrderCode", "");
            row.addProperty("BrokerageStatus", 0);
            String err = fillWaiterOrder(row, c);
            if (err != null) return fail(FAIL, err);
            if (!row.has("DetailList")) return fail(FAIL, "请选择服务内容");
            waiterStatus(row, 0);
            row = insert("OrderWaiter", row);
            row.addProperty("ServiceCode", "S" + row.get("Id").getAsString());
            for (JsonElement d : row.getAsJsonArray("DetailList")) d.getAsJsonObject().addProperty("ServiceCode", str(row, "ServiceCode"));
            return ok(str(row, "ServiceCode"));
        });
        on("OrderWaiterManage/UpdateOrderWaiter", c -> {
            JsonObject row = inStore("OrderWaiter", "ServiceCode", need(c.p, "ServiceCode"), c);
            if (row == null) return fail(FAIL, "服务单不存在");
            if (number(str(row, "Status")) != 0) return fail(FAIL, "服务单已结算,不能修改");
            String err = fillWaiterOrder(row, c);
            if (err != null) return fail(FAIL, err);
            row.addProperty("UpdateTime", now());
            return ok(str(row, "ServiceCode"));
        });
        on("OrderWaiterManage/CancelOrderWaiter", c -> {
            JsonObject row = inStore("OrderWaiter", "ServiceCode", need(c.p, "ServiceCode"), c);
            if (row == null) return fail(FAIL, "服务单不存在");
            if (number(str(row, "Status")) >= 2) return fail(FAIL, "服务单已结算,不能取消");
            waiterStatus(row, 5);
            return ok("");
        });
        on("OrderWaiterManage/OrderWaitersSettle", c -> {
            String codes = need(c.p, "ServiceCodes");
            boolean vip = Boolean.parseBoolean(str(c.p, "VipFlag"));
            double total = 0;
            for (String code : codes.split(";")) {
                JsonObject row = inStore("OrderWaiter", "ServiceCode", code.trim(), c);
                if (row == null) return fail(FAIL, "服务单不存在");
                if (number(str(row, "Status")) >= 3) return fail(FAIL, "服务单已结算");
                total += money(row, vip ? "TotalMembershipPrice" : "TotalAmount");
            }
            JsonObject s = insert("Settlement", obj("StoreId", storeIdOf(c), "ServiceCodes", codes, "VipFlag", vip,
                    "TotalAmount", round2(total), "Status", 0, "OrderCode", ""));
            s.addProperty("SettlementCode", "J" + s.get("Id").getAsString());
            return ok(str(s, "SettlementCode"));
        });
        on("OrderWaiterManage/GetOrderWaitersSettleStatus", c -> {
            JsonObject s = inStore("Settlement", "SettlementCode", need(c.p, "SettlementCode"), c);
            if (s == null) return fail(FAIL, "结算单不存在");
            return ok(obj("SettlementCode", str(s, "SettlementCode"), "OrderCode", str(s, "OrderCode"),
                    "Status", number(str(s, "Status")), "TotalAmount", str(s, "TotalAmount")));
        });
        on("OrderWaiterManage/VipPayMent", c -> {
            JsonObject card = inStore("Vip", "VipCardNo", need(c.p, "VipCardNo"), c);
            if (card == null) return fail(FAIL, "会员卡不存在");
            double amount = money(c.p, "TotalAmt");
            JsonObject s = null;
            if (!str(c.p, "SettlementCode").isEmpty()) {
                s = inStore("Settlement", "SettlementCode", str(c.p, "SettlementCode"), c);
                if (s == null || "1".equals(str(s, "Status"))) return fail(FAIL, "结算单无效");
                amount = money(s, "TotalAmount");
            }
            if (amount <= 0) return fail(FAIL, "金额无效");
            if (amount > money(card, "AvailableMoney")) return fail(FAIL, "卡内余额不足");
            JsonObject pay = payByCard(card, amount);
            if (s != null) {
                settleOrders(s, str(pay, "OrderCode"));
                pay.addProperty("Related", true);
            }
            return ok(obj("OrderCode", str(pay, "OrderCode")));
        });
        on("OrderWaiterManage/GetOrderWaiterSettleUnSplitDetailInfo", c -> {
            JsonObject pay = inStore("PayOrder", "OrderCode", need(c.p, "OrderCode"), c);
            if (pay == null) return fail(FAIL, "订单不存在");
            return ok(obj("TotalAmount", str(pay, "TotalAmount"), "OrderCode", str(pay, "OrderCode"), "Amount", str(pay, "Amount"),
                    "PayTime", str(pay, "PayTime"), "PaymentType", str(pay, "PaymentType"), "PaymentTypeText", str(pay, "PaymentTypeText"),
                    "OrderWaiters", new JsonArray()));
        });
        on("OrderWaiterManage/RelationPayOrder", c -> {
            JsonObject pay = inStore("PayOrder", "OrderCode", need(c.p, "OrderCode"), c);
            if (pay == null) return fail(FAIL, "订单不存在");
            if (Boolean.parseBoolean(str(pay, "Related"))) return fail(FAIL, "该订单已关联服务单");
            JsonElement list = c.p.get("ServiceCodeList");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) return fail(FAIL, "请选择服务单");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject row = inStore("OrderWaiter", "ServiceCode", e.getAsString(), c);
                if (row == null || number(str(row, "Status")) >= 3) return fail(FAIL, "服务单不存在或已结算");
                rows.add(row);
            }
            for (JsonObject row : rows) {
                waiterStatus(row, 3);
                row.addProperty("OrderCode", str(pay, "OrderCode"));
            }
            pay.addProperty("Related", true);
            return ok("");
        });

        // Member cards.
        on("VipManage/GetStoreOpenVipsInfo", c -> {
            String storeId = str(c.p, "StoreId").isEmpty() ? storeIdOf(c) : str(c.p, "StoreId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject row : table("Vip")) if (storeId.equals(str(row, "StoreId"))) found.add(row);
            return page(found, c.p);
        });
        on("VipManage/GetSalerOpenVipsInfo", c -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject row : ofStore("Vip", c)) if (str(c.p, "SaleAccountId").equals(str(row, "SaleAccountId"))) found.add(row);
            return page(found, c.p);
        });
        on("VipManage/GetVipTypes", c -> okList(ofStore("VipType", c), ofStore("VipType", c).size()));
        on("VipManage/GetVipInfo", c -> {
            JsonObject card = !str(c.p, "VipCardNo").isEmpty() ? inStore("Vip", "VipCardNo", str(c.p, "VipCardNo"), c)
                    : inStore("Vip", "CardPhone", need(c.p, "PhoneTle"), c);
            return ok(card);
        });
        on("VipManage/VipOpen", c -> {
            String phone = need(c.p, "VipPhone");
            String name = need(c.p, "VipName");
            JsonObject type = inStore("VipType", "Id", need(c.p, "VipCardTypeId"), c);
            if (type == null) return fail(FAIL, "会员卡类型不存在");
            if (inStore("Vip", "CardPhone", phone, c) != null) return fail(FAIL, "该手机号已开通会员卡");
            JsonObject s = store(c.user);
            JsonObject card = insert("Vip", obj("StoreId", storeIdOf(c), "ShopName", str(s, "ShopName"), "CardPersonName", name,
                    "CardPhone", phone, "CardTypeId", number(str(type, "Id")), "MembershipCardTypeName", str(type, "CardTypeName"),
                    "OpenCardMoney", money(type, "OpenCardMoney"), "AvailableMoney", 0.0, "SaleAccountId", str(c.user, "CashierId"), "Status", 0));
            card.addProperty("VipCardNo", "V" + card.get("Id").getAsString());
            JsonObject r = insert("VipRechargeOrder", obj("StoreId", storeIdOf(c), "VipCardNo", str(card, "VipCardNo"),
                    "Amount", money(type, "CardMoney"), "Kind", "open", "Status", 0));
            r.addProperty("RechargeOrderCode", "R" + r.get("Id").getAsString());
            return ok(obj("RechargeOrderCode", str(r, "RechargeOrderCode"), "CardNo", str(card, "VipCardNo")));
        });
        on("VipManage/VipRecharge", c -> {
            JsonObject card = inStore("Vip", "VipCardNo", need(c.p, "VipCardNo"), c);
            if (card == null) return fail(FAIL, "会员卡不存在");
            double amount = money(c.p, "Amount");
            if (amount <= 0) return fail(FAIL, "充值金额无效");
            JsonObject r = insert("VipRechargeOrder", obj("StoreId", storeIdOf(c), "VipCardNo", str(card, "VipCardNo"),
                    "Amount", amount, "Kind", "recharge", "Status", 0));
            r.addProperty("RechargeOrderCode", "R" + r.get("Id").getAsString());
            return ok(obj("RechargeOrderCode", str(r, "RechargeOrderCode"), "CardNo", str(card, "VipCardNo")));
        });
        on("VipManage/VipOpenQrCodeUrl", c -> {
            String code = str(c.p, "RechargeOrderCode");
            String path = "/qr/vip/" + storeIdOf(c) + (code.isEmpty() ? "" : "/" + code) + ".png";
            return ok(obj("Type", 0, "FileUrl", c.req.base + path, "ServerFilePath", path, "SourceFileName", path.substring(path.lastIndexOf('/') + 1)));
        });
    }

    // ---------------------------------------------------------------- goods, categories, promotions

    private static final String[] WEEK_TEXT = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /** A goods record of the caller's store by its id. */
    private JsonObject goodsOf(Call c, String goodsId) {
        return inStore("Goods", "Id", goodsId, c);
    }

    /** The goods' list picture: the first album picture, else what it had. */
    private static void setThumb(JsonObject goods) {
        JsonElement albums = goods.get("GoodsAlbumsList");
        if (albums != null && albums.isJsonArray() && albums.getAsJsonArray().size() > 0
                && albums.getAsJsonArray().get(0).isJsonObject()) {
            goods.addProperty("GoodsThumb", str(albums.getAsJsonArray().get(0).getAsJsonObject(), "ImgUrl"));
        }
    }

    /** Live counts a category row shows: its goods and its sub-categories. */
    private JsonObject withCounts(JsonObject cat, Call c) {
        int goods = 0;
        int children = 0;
        for (JsonObject g : ofStore("Goods", c)) if (str(g, "CategoryId").equals(str(cat, "Id"))) goods++;
        for (JsonObject k : ofStore("GoodsCategory", c)) if (str(k, "ParentId").equals(str(cat, "Id"))) children++;
        cat.addProperty("GoodsNum", goods);
        cat.addProperty("NextCategoryNum", children);
        return cat;
    }

    /** Copies the goods' name, picture, price and stock onto a promotion record. */
    private static void fromGoods(JsonObject promo, JsonObject goods) {
        promo.addProperty("GoodsName", str(goods, "GoodsName"));
        promo.addProperty("GoodsImg", str(goods, "GoodsThumb"));
        promo.addProperty("GoodsThumb", str(goods, "GoodsThumb"));
        promo.addProperty("SalePrice", str(goods, "SalePrice"));
        promo.addProperty("OriginalPrice", number(str(goods, "SalePrice")) == 0 ? 0 : Double.parseDouble(str(goods, "SalePrice")));
        promo.addProperty("GoodsStockNum", str(goods, "GoodsNumber"));
        promo.addProperty("GoodsNumber", number(str(goods, "GoodsNumber")));
    }

    /** "0830" -> "08:30". */
    private static String clock(String hhmm) {
        if (hhmm.length() < 3) return hhmm;
        return hhmm.substring(0, hhmm.length() - 2) + ":" + hhmm.substring(hhmm.length() - 2);
    }

    /** Fills the texts of an off-peak promotion's weekday/time entries. */
    private static void timeTexts(JsonObject promo) {
        JsonElement set = promo.get("FreeTimePromotionTimeSetList");
        if (set == null || !set.isJsonArray()) return;
        for (JsonElement e : set.getAsJsonArray()) {
            if (!e.isJsonObject()) continue;
            JsonObject t = e.getAsJsonObject();
            int day = (int) number(str(t, "PromotionDate"));
            t.addProperty("PromotionDateText", day >= 1 && day <= 7 ? WEEK_TEXT[day - 1] : "");
            t.addProperty("PromotionStartTimeText", clock(str(t, "PromotionStartTime")));
            t.addProperty("PromotionEndTimeText", clock(str(t, "PromotionEndTime")));
        }
    }

    /** Insert or update of a promotion on one goods of the store; sale flag key differs per table. */
    private String savePromotion(Call c, String table, String saleKey, boolean insert) {
        JsonObject goods = goodsOf(c, need(c.p, "GoodsId"));
        if (goods == null) return fail(FAIL, "商品不存在");
        double price = money(c.p, "Price");
        if (price <= 0) return fail(FAIL, "促销价必须大于0");
        if (price >= money(goods, "SalePrice")) return fail(FAIL, "促销价要小于原价");
        if (number(need(c.p, "StockNum")) > number(str(goods, "GoodsNumber"))) return fail(FAIL, "促销库存不能大于商品库存");
        JsonObject row;
        if (insert) {
            for (JsonObject r : ofStore(table, c)) {
                if (str(r, "GoodsId").equals(str(goods, "Id"))) return fail(FAIL, "该商品已设置过促销");
            }
            row = insert(table, c.p);
            row.addProperty("StoreId", storeIdOf(c));
            // new terms start off sale, as new goods do; the seller puts them on sale
            row.addProperty(saleKey, 0);
            row.addProperty("Code", "P" + str(row, "Id"));
            row.addProperty("SoldNum", 0);
        } else {
            row = inStore(table, "Id", need(c.p, "Id"), c);
            if (row == null) return fail(FAIL, "记录不存在");
            merge(row, c.p);
        }
        row.addProperty("UsableStockNum", number(str(row, "StockNum")));
        fromGoods(row, goods);
        timeTexts(row);
        return ok(str(row, "Id"));
    }

    private String promotionList(Call c, String table, String saleKey) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : ofStore(table, c)) {
            if (str(c.p, saleKey).isEmpty() || sameText(str(r, saleKey), str(c.p, saleKey))) out.add(r);
        }
        return page(out, c.p);
    }

    private String promotionCounts(Call c, String table, String saleKey) {
        int on = 0;
        int off = 0;
        for (JsonObject r : ofStore(table, c)) {
            if ("1".equals(str(r, saleKey))) on++;
            else off++;
        }
        return ok(obj("StartSaleCount", on, "StopSaleCount", off));
    }

    private String promotionSale(Call c, String table, String saleKey, int value) {
        JsonObject row = inStore(table, "Id", need(c.p, "Id"), c);
        if (row == null) return fail(FAIL, "记录不存在");
        row.addProperty(saleKey, value);
        return ok("1");
    }

    private void registerGoodsSpecials() {
        on("Goods/Insert", c -> {
            need(c.p, "GoodsName");
            JsonObject g = insert("Goods", c.p);
            g.addProperty("StoreId", storeIdOf(c));
            g.addProperty("IsOnSale", 0);
            setThumb(g);
            return ok(str(g, "Id"));
        });
        on("Goods/Update", c -> {
            JsonObject g = goodsOf(c, need(c.p, "Id"));
            if (g == null) return fail(FAIL, "商品不存在");
            merge(g, c.p);
            setThumb(g);
            return ok(str(g, "Id"));
        });
        on("GoodsCategory/FindList", c -> {
            String parent = str(c.p, "ParentId").isEmpty() ? "0" : str(c.p, "ParentId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject k : ofStore("GoodsCategory", c)) {
                if (sameText(str(k, "ParentId"), parent)) out.add(withCounts(k, c));
            }
            Collections.reverse(out);
            return page(out, c.p);
        });
        on("GoodsCategory/Insert", c -> {
            String name = need(c.p, "CateName");
            String parentId = str(c.p, "ParentId").isEmpty() ? "0" : str(c.p, "ParentId");
            JsonObject parent = null;
            if (!"0".equals(parentId)) {
                parent = inStore("GoodsCategory", "Id", parentId, c);
                if (parent == null) return fail(FAIL, "上级分类不存在");
            }
            for (JsonObject k : ofStore("GoodsCategory", c)) {
                if (sameText(str(k, "ParentId"), parentId) && name.equals(str(k, "CateName"))) return fail(FAIL, "分类名称已存在");
            }
            boolean firstChild = parent != null && withCounts(parent, c).get("NextCategoryNum").getAsInt() == 0;
            JsonObject k = insert("GoodsCategory", obj("CateName", name, "ParentId", number(parentId), "StoreId", storeIdOf(c)));
            if (firstChild) {
                // the parent's goods move down to its first sub-category
                for (JsonObject g : ofStore("Goods", c)) {
                    if (str(g, "CategoryId").equals(parentId)) g.addProperty("CategoryId", k.get("Id").getAsInt());
                }
            }
            return ok(str(k, "Id"));
        });
        on("GoodsCategory/Update", c -> {
            JsonObject k = inStore("GoodsCategory", "Id", need(c.p, "Id"), c);
            if (k == null) return fail(FAIL, "分类不存在");
            k.addProperty("CateName", need(c.p, "CateName"));
            return ok(str(k, "Id"));
        });
        on("GoodsCategory/Remove", c -> {
            JsonObject k = inStore("GoodsCategory", "Id", need(c.p, "GoodsCategoryId"), c);
            if (k == null) return fail(FAIL, "分类不存在");
            withCounts(k, c);
            if (k.get("NextCategoryNum").getAsInt() > 0) return fail(FAIL, "该分类下还有子分类,不能删除");
            if (k.get("GoodsNum").getAsInt() > 0) return fail(FAIL, "该分类下还有商品,不能删除");
            table("GoodsCategory").remove(k);
            return ok("1");
        });
        on("FightGroupConfig/FindGoodsList", c -> {
            String promoTable = "1".equals(str(c.p, "ActivityType")) ? "FreeTimePromotionBus" : "FightGroupConfig";
            Set<String> taken = new HashSet<>();
            for (JsonObject r : ofStore(promoTable, c)) taken.add(str(r, "GoodsId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : ofStore("Goods", c)) {
                if ("1".equals(str(g, "IsOnSale")) && sameText(str(g, "IsMenu"), str(c.p, "IsMenu").isEmpty() ? "0" : str(c.p, "IsMenu"))
                        && !taken.contains(str(g, "Id"))) out.add(g);
            }
            return page(out, c.p);
        });
        on("FightGroupConfig/Insert", c -> savePromotion(c, "FightGroupConfig", "IsOnSale", true));
        on("FightGroupConfig/Update", c -> savePromotion(c, "FightGroupConfig", "IsOnSale", false));
        on("FreeTimePromotionBus/Insert", c -> savePromotion(c, "FreeTimePromotionBus", "IsSale", true));
        on("FreeTimePromotionBus/Update", c -> savePromotion(c, "FreeTimePromotionBus", "IsSale", false));
        on("FreeTimePromotionBus/FindList", c -> promotionList(c, "FreeTimePromotionBus", "IsSale"));
        on("FreeTimePromotionBus/StatisticsGoodsNum", c -> promotionCounts(c, "FreeTimePromotionBus", "IsSale"));
        on("FreeTimePromotionBus/StartSale", c -> promotionSale(c, "FreeTimePromotionBus", "IsSale", 1));
        on("FreeTimePromotionBus/StopSale", c -> promotionSale(c, "FreeTimePromotionBus", "IsSale", 0));
    }

    // ---------------------------------------------------------------- fan groups: dynamics, members, statistics

    /** The fan group (FansGroup row) of a GroupId, or null. */
    private JsonObject fanGroup(String groupId) {
        return findBy("FansGroup", "GroupId", groupId);
    }

    /** The member row of the IM account in the fan group, or null. */
    private JsonObject groupMember(String groupId, String account) {
        for (JsonObject m : ofGroup("FansGroupMember", groupId, "GroupId", "")) {
            if (str(m, "Account").equals(account)) return m;
        }
        return null;
    }

    /** Rows of table whose GroupId is groupId and whose date field starts with prefix ("" = any). */
    private List<JsonObject> ofGroup(String table, String groupId, String dateKey, String prefix) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (groupId.equals(str(row, "GroupId")) && str(row, dateKey).startsWith(prefix)) out.add(row);
        }
        return out;
    }

    /** Sums of TotalAmount, GoodsNumber and orders of the rows grouped by key, largest amount first. */
    private List<JsonObject> sumBy(List<JsonObject> rows, String key, String... copied) {
        Map<String, JsonObject> sums = new LinkedHashMap<>();
        for (JsonObject row : rows) {
            JsonObject s = sums.get(str(row, key));
            if (s == null) {
                s = obj(key, row.get(key), "TotalAmount", 0.0, "GoodsNumber", 0, "OrderNumber", 0);
                for (String k : copied) s.add(k, row.get(k));
                sums.put(str(row, key), s);
            }
            s.addProperty("TotalAmount", round2(money(s, "TotalAmount") + money(row, "TotalAmount")));
            s.addProperty("GoodsNumber", number(str(s, "GoodsNumber")) + number(str(row, "GoodsNumber")));
            s.addProperty("OrderNumber", number(str(s, "OrderNumber")) + 1);
        }
        List<JsonObject> out = new ArrayList<>(sums.values());
        out.sort((a, b) -> Double.compare(money(b, "TotalAmount"), money(a, "TotalAmount")));
        return out;
    }

    /**
     * The seven days a group's chat statistics cover: the week ending on the group's newest chat
     * record (the nightly statistics run up to the last day with data), today when there is none.
     */
    private List<String> sevenDays(String groupId) {
        String last = "";
        for (JsonObject row : ofGroup("FansGroupSpeak", groupId, "SpeakTime", "")) {
            if (str(row, "SpeakTime").compareTo(last) > 0) last = str(row, "SpeakTime");
        }
        java.util.Calendar c = java.util.Calendar.getInstance();
        try {
            if (!last.isEmpty()) c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(last.substring(0, 10)));
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
        c.add(java.util.Calendar.DAY_OF_MONTH, -6);
        List<String> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private void registerFanSpecials() {
        on("StoreDynamic/Release", c -> {
            need(c.p, "Title");
            JsonObject d = insert("StoreDynamic", c.p);
            d.addProperty("StoreId", storeIdOf(c));
            d.addProperty("BrowseNumber", 0);
            return ok(str(d, "Id"));
        });
        on("StoreDynamic/FindList", c -> {
            // Newest first, one page, then grouped under their year as GroupDynamicBean reads it.
            List<JsonObject> mine = ofStore("StoreDynamic", c);
            mine.sort((a, b) -> str(a, "CreateTime").compareTo(str(b, "CreateTime")));
            JsonObject paged = new JsonParser().parse(page(mine, c.p)).getAsJsonObject();
            JsonArray years = new JsonArray();
            JsonObject year = null;
            for (JsonElement e : paged.getAsJsonObject("Data").getAsJsonArray("BusinessData")) {
                JsonObject d = e.getAsJsonObject();
                String t = str(d, "CreateTime");
                if (year == null || !str(year, "DynamicYear").equals(t.substring(0, 4))) {
                    year = obj("DynamicYear", t.substring(0, 4), "storeDynamicList", new JsonArray());
                    years.add(year);
                }
                JsonArray photos = d.has("PhotoList") && d.get("PhotoList").isJsonArray() ? d.getAsJsonArray("PhotoList") : new JsonArray();
                year.getAsJsonArray("storeDynamicList").add(obj("Id", str(d, "Id"), "Title", str(d, "Title"),
                        "ThumbnailUrl", photos.size() == 0 ? "" : str(photos.get(0).getAsJsonObject(), "ThumbnailUrl"),
                        "CreateTime", t, "Year", number(t.substring(0, 4)), "Month", number(t.substring(5, 7)),
                        "Day", number(t.substring(8, 10))));
            }
            return ok(years);
        });
        on("StoreDynamic/FindDetail", c -> {
            JsonObject d = inStore("StoreDynamic", "Id", need(c.p, "Id"), c);
            if (d == null) return fail(FAIL, "动态不存在");
            d.addProperty("BrowseNumber", number(str(d, "BrowseNumber")) + 1);
            JsonObject o = d.deepCopy();
            JsonObject s = store(c.user);
            o.addProperty("StoreName", str(s, "StoreName"));
            o.addProperty("HeadImg", str(s, "ShopLogo"));
            if (!o.has("PhotoList")) o.add("PhotoList", new JsonArray());
            JsonObject g = goodsOf(c, str(d, "GoodsId"));
            if (g != null) {
                o.addProperty("GoodsName", str(g, "GoodsName"));
                o.addProperty("SalePrice", str(g, "SalePrice"));
                o.addProperty("GoodsThumb", str(g, "GoodsThumb"));
            }
            return ok(o);
        });
        on("StoreDynamic/Remove", c -> {
            JsonObject d = inStore("StoreDynamic", "Id", need(c.p, "Id"), c);
            if (d == null) return fail(FAIL, "动态不存在");
            table("StoreDynamic").remove(d);
            return ok(str(d, "Id"));
        });
        on("FansGroup/KickOut", c -> {
            // The group's owner or a manager removes members; the IM team follows the group's members.
            // The app's signing capitalises every key: tid and members arrive as Tid and Members.
            String tid = need(c.p, "Tid");
            JsonObject me = groupMember(tid, str(c.user, "YXAccId"));
            if (me == null || str(me, "Type").equals("Normal")) return fail(FAIL, "只有群主或管理员可以移除成员");
            JsonElement list = c.p.get("Members");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) return fail(FAIL, "Members不能为空");
            Set<String> gone = new HashSet<>();
            for (JsonElement e : list.getAsJsonArray()) gone.add(e.getAsString());
            table("FansGroupMember").removeIf(m -> tid.equals(str(m, "GroupId")) && gone.contains(str(m, "Account"))
                    && !str(m, "Type").equals("Owner"));
            return ok(new JsonPrimitive(true));
        });
        on("FansGroup/AdminEditNickName", c -> {
            // An admin's rename of a member (PersonId, an IM account) in the fan group GroupId.
            String nick = need(c.p, "NickName");
            String groupId = need(c.p, "GroupId");
            String account = need(c.p, "PersonId");
            JsonObject me = groupMember(groupId, str(c.user, "YXAccId"));
            JsonObject member = groupMember(groupId, account);
            if (me == null || str(me, "Type").equals("Normal")) return fail(FAIL, "您不是群管理员");
            if (member == null) return fail(FAIL, "成员不存在");
            member.addProperty("TeamNick", nick);
            return ok(obj("NickName", nick));
        });
        on("OrderStatistic/FindGroupBusineDataStaticList", c -> {
            // The month of SearchTime: its total and one row per day with orders.
            String month = need(c.p, "SearchTime").substring(0, 7);
            List<JsonObject> rows = ofGroup("FansGroupOrder", need(c.p, "GroupId"), "CreateTime", month);
            for (JsonObject r : rows) r.addProperty("StaticTime", str(r, "CreateTime").substring(0, 10));
            List<JsonObject> days = sumBy(rows, "StaticTime");
            days.sort((a, b) -> str(a, "StaticTime").compareTo(str(b, "StaticTime")));
            double total = 0;
            JsonArray list = new JsonArray();
            for (JsonObject d : days) {
                total += money(d, "TotalAmount");
                list.add(obj("StaticTime", str(d, "StaticTime"), "TotalAmount", money(d, "TotalAmount")));
            }
            return ok(obj("TotalAmount", round2(total), "GroupBusineDataStaticList", list));
        });
        on("OrderStatistic/FindGroupOrderBuyStatic", c -> {
            List<JsonObject> rows = ofGroup("FansGroupOrder", need(c.p, "GroupId"), "CreateTime", "");
            String start = "";
            String end = "";
            double total = 0;
            for (JsonObject r : rows) {
                String day = str(r, "CreateTime").substring(0, 10);
                if (start.isEmpty() || day.compareTo(start) < 0) start = day;
                if (day.compareTo(end) > 0) end = day;
                total += money(r, "TotalAmount");
            }
            return ok(obj("TotalAmount", round2(total), "OrderTotal", rows.size(), "StartTime", start, "EndTime", end));
        });
        on("OrderStatistic/FindGroupOrderBuyCountList", c -> pageInOrder(
                sumBy(ofGroup("FansGroupOrder", need(c.p, "GroupId"), "CreateTime", ""), "UserId", "UserNick", "HeadImg"), c.p));
        on("OrderStatisticGoods/FindGroupConsumeList", c -> {
            List<JsonObject> rows = ofGroup("FansGroupOrder", need(c.p, "GroupId"), "CreateTime", need(c.p, "SearchTime").substring(0, 10));
            for (JsonObject r : rows) r.addProperty("StaticTime", str(r, "CreateTime").substring(0, 10));
            return page(rows, c.p);
        });
        on("OrderStatisticGoods/FindMemberConsumeStaticList", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : ofGroup("FansGroupOrder", need(c.p, "GroupId"), "CreateTime", "")) {
                if (str(r, "UserId").equals(need(c.p, "UserId"))) rows.add(r);
            }
            rows.sort((a, b) -> str(a, "CreateTime").compareTo(str(b, "CreateTime")));
            for (JsonObject r : rows) r.addProperty("StaticTime", str(r, "CreateTime").substring(0, 10));
            return page(rows, c.p);
        });
        on("OrderStatisticGoods/FindGroupSellGoodsStaticList", c -> pageInOrder(sumBy(ofGroup("FansGroupOrder",
                need(c.p, "GroupId"), "CreateTime", need(c.p, "SearchTime").substring(0, 7)), "GoodsId", "GoodsName", "GoodsSalePrice"), c.p));
        on("FansGroupStatistics/StatisGroupLatelySevenDaysMemberNum", c -> {
            String groupId = need(c.p, "GroupId");
            JsonArray list = new JsonArray();
            for (String day : sevenDays(groupId)) {
                int n = 0;
                for (JsonObject m : ofGroup("FansGroupMember", groupId, "JoinTime", "")) {
                    if (str(m, "JoinTime").substring(0, 10).compareTo(day) <= 0) n++;
                }
                list.add(obj("StatisDate", day, "Number", n));
            }
            return ok(list);
        });
        on("FansGroupStatistics/StatisGroupLatelySevenDaysSpeakNum", c -> {
            String groupId = need(c.p, "GroupId");
            JsonArray list = new JsonArray();
            for (String day : sevenDays(groupId)) {
                Set<String> speakers = new HashSet<>();
                for (JsonObject s : ofGroup("FansGroupSpeak", groupId, "SpeakTime", day)) speakers.add(str(s, "UserId"));
                list.add(obj("StatisDate", day, "Number", speakers.size()));
            }
            return ok(list);
        });
        on("FansGroupStatistics/StatisGroupWeekActiveRanking", c -> {
            // Messages per member in the group's week, most first.
            String groupId = need(c.p, "GroupId");
            List<String> days = sevenDays(groupId);
            Map<String, JsonObject> byUser = new LinkedHashMap<>();
            for (JsonObject s : ofGroup("FansGroupSpeak", groupId, "SpeakTime", "")) {
                if (!days.contains(str(s, "SpeakTime").substring(0, 10))) continue;
                JsonObject u = byUser.computeIfAbsent(str(s, "UserId"), k -> obj("UserId", k, "NickName", str(s, "NickName"),
                        "HeadImg", str(s, "HeadImg"), "Number", 0, "SpeakTime", ""));
                u.addProperty("Number", number(str(u, "Number")) + 1);
                if (str(s, "SpeakTime").compareTo(str(u, "SpeakTime")) > 0) u.addProperty("SpeakTime", str(s, "SpeakTime"));
            }
            List<JsonObject> ranked = new ArrayList<>(byUser.values());
            ranked.sort((a, b) -> Long.compare(number(str(b, "Number")), number(str(a, "Number"))));
            for (int i = 0; i < ranked.size(); i++) ranked.get(i).addProperty("Sort", i + 1);
            return pageInOrder(ranked, c.p);
        });
    }

    // Business secretary organisation: departments, their managers, members.
    private void registerBSOrgSpecials() {
        // A department of the caller's company, one level below its parent.
        on("Department/AddDept", c -> {
            need(c.p, "Name");
            String companyId = str(c.p, "CompanyId");
            if (companyId.isEmpty()) companyId = str(staffOf(str(c.user, "UserId")), "CompanyId");
            String parent = str(c.p, "ParentId");
            // Parent 0/-1 is the company level: the root department.
            if (parent.isEmpty() || parent.equals("0") || parent.equals("-1")) parent = str(rootDept(companyId), "Id");
            JsonObject dept = insert("Department", obj("CompanyId", companyId, "Name", str(c.p, "Name"),
                    "Level", number(str(c.p, "Level")), "ParentId", number(parent)));
            return ok(dept.get("Id").getAsString());
        });
        // The picked users (UserIds, comma-joined) become the department's managers (Role 2); former managers become plain members (Role 3), as the app marks them.
        on("Department/SetManager", c -> {
            String deptId = need(c.p, "DeptId");
            JsonObject dept = findBy("Department", "Id", deptId);
            if (dept == null) return fail(FAIL, "部门不存在");
            Set<String> picked = new HashSet<>(Arrays.asList(str(c.p, "UserIds").split(",")));
            for (JsonObject s : table("Staff")) {
                JsonElement roles = s.get("DeptRoles");
                if (roles == null || !roles.isJsonArray()) continue;
                for (JsonElement r : roles.getAsJsonArray()) {
                    JsonObject role = r.getAsJsonObject();
                    if (!deptId.equals(str(role, "DeptId"))) continue;
                    if (picked.contains(str(s, "UserId"))) {
                        role.addProperty("Role", 2);
                        role.addProperty("RoleName", "主管");
                    } else if ("2".equals(str(role, "Role"))) {
                        role.addProperty("Role", 3);
                        role.addProperty("RoleName", "普通成员");
                    }
                }
            }
            dept.addProperty("ManagerIds", str(c.p, "UserIds"));
            return ok("");
        });
        // A department is deleted only when it has neither sub-departments nor members.
        on("Department/DeleteDept", c -> {
            String id = need(c.p, "DeptId");
            JsonObject dept = findBy("Department", "Id", id);
            if (dept == null) return fail(FAIL, "部门不存在");
            if (findBy("Department", "ParentId", id) != null) return fail(FAIL, "部门下存在子部门");
            for (JsonObject s : table("Staff")) {
                JsonElement roles = s.get("DeptRoles");
                if (roles == null || !roles.isJsonArray()) continue;
                for (JsonElement r : roles.getAsJsonArray()) if (id.equals(str(r.getAsJsonObject(), "DeptId"))) return fail(FAIL, "部门下存在员工");
            }
            table("Department").remove(dept);
            return ok("1");
        });
        // A new member also gets the position's name, the level's name and a role in each picked department.
        Special addStaff = specials.get("UserManager/AddCompanyStaff");
        on("UserManager/AddCompanyStaff", c -> {
            String r = addStaff.serve(c);
            JsonObject s = findBy("Staff", "Mobile", str(c.p, "Mobile"));
            if (s != null && !s.has("CompanyName")) {
                s.addProperty("CompanyId", str(staffOf(str(c.user, "UserId")), "CompanyId"));
                staffFields(s, str(c.p, "DeptId"));
            }
            return r;
        });
        on("Position/Add", c -> {
            need(c.p, "Name");
            JsonObject pos = insert("Position", obj("CompanyId", str(staffOf(str(c.user, "UserId")), "CompanyId")));
            positionFields(pos, c.p);
            return ok(pos.get("Id").getAsString());
        });
        on("Position/Edit", c -> {
            JsonObject pos = findBy("Position", "Id", need(c.p, "PositionId"));
            if (pos == null) return fail(FAIL, "职位不存在");
            need(c.p, "Name");
            positionFields(pos, c.p);
            return ok(str(pos, "Id"));
        });
        // The company-management summary: admin, person-in-charge and position names, working days and hours.
        on("Company/FindCompanyManage", c -> {
            String companyId = str(staffOf(str(c.user, "UserId")), "CompanyId");
            JsonObject company = findBy("Company", "CompanyId", companyId);
            if (company == null) return fail(FAIL, "企业不存在");
            JsonArray admins = new JsonArray();
            JsonArray pics = new JsonArray();
            for (JsonObject st : table("Staff")) {
                if (!companyId.equals(str(st, "CompanyId"))) continue;
                if (Boolean.parseBoolean(str(st, "IsManager")) || Boolean.parseBoolean(str(st, "isAdmin"))) admins.add(str(st, "UserName"));
                if (Boolean.parseBoolean(str(st, "IsPIC"))) pics.add(str(st, "UserName"));
            }
            JsonArray positions = new JsonArray();
            for (JsonObject pos : table("Position")) if (companyId.equals(str(pos, "CompanyId"))) positions.add(str(pos, "PositionName"));
            return ok(obj("CompanyId", companyId, "CompanyName", str(company, "Name"), "CompanyAdmin", admins, "CompanyPIC", pics,
                    "Position", positions, "ProbationPeriod", str(company, "ProbationPeriod"), "CheckCycle", str(company, "CheckCycle"),
                    "WorkTime", str(company, "WorkTime"), "WorkDay", obj("ID", str(company, "WorkDayId"), "Name", str(company, "WorkDayName"))));
        });
        // A member's details (by the sent UserId / Mobile): its row, with its counts of tasks (as executor) and mutual evaluations (by or of it).
        on("UserManager/FindCompanyStaffDetails", c -> {
            List<JsonObject> hit = filter(table("Staff"), c.p, true);
            if (hit.isEmpty()) return ok(new JsonObject());
            JsonObject d = hit.get(hit.size() - 1).deepCopy();
            String uid = str(d, "UserId");
            int tasks = 0;
            int evaluations = 0;
            for (JsonObject t : table("Task")) if (uid.equals(str(t, "ExecutorId"))) tasks++;
            for (JsonObject e : table("MutualEvalu")) if (uid.equals(str(e, "UserId")) || uid.equals(str(e, "CoverUserId"))) evaluations++;
            d.addProperty("CreateTask", tasks);
            d.addProperty("MutualEvalu", evaluations);
            return ok(d);
        });
        // Edits the member named by UserId: the sent fields, its position and its departments (DeptIdList).
        on("UserManager/EditCompanyStaff", c -> {
            JsonObject s = staffOf(need(c.p, "UserId"));
            if (s == null) return fail(FAIL, "员工不存在");
            for (String k : new String[]{"UserName", "Mobile", "Level", "PositionId", "EntryDate", "Salary", "Sex", "OptionScore"}) {
                // Level "0" is the edit screen's "no level chosen": the stored level stays.
                if (k.equals("Level") && str(c.p, k).equals("0")) continue;
                if (c.p.has(k) && !c.p.get(k).isJsonNull()) s.add(k, c.p.get(k));
            }
            if (!str(c.p, "ShareScore").isEmpty()) s.addProperty("SharesScore", number(str(c.p, "ShareScore")));
            staffFields(s, str(c.p, "DeptIdList"));
            return ok(str(s, "UserId"));
        });
    }

    /** The app's fixed position level scale (BSPositionLevelActivity): LevelId 0 none, 1-3 primary, middle, senior. */
    private static final String[] LEVEL_NAMES = {"无", "初级", "中级", "高级"};

    /** A stored position from Add/Edit: name, level ids and each level's assessment values. */
    private void positionFields(JsonObject pos, JsonObject p) {
        pos.addProperty("PositionName", str(p, "Name"));
        pos.addProperty("Levels", str(p, "Level"));
        JsonArray levels = new JsonArray();
        JsonElement sent = p.get("LevelConfigList");
        // The app's signing step sends nested lists as JSON text.
        if (sent != null && sent.isJsonPrimitive()) sent = new JsonParser().parse(sent.getAsString());
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement e : sent.getAsJsonArray()) {
                JsonObject l = e.getAsJsonObject().deepCopy();
                int id = (int) number(str(l, "LevelId"));
                l.addProperty("LevelId", id);
                l.addProperty("LevelName", id >= 0 && id < LEVEL_NAMES.length ? LEVEL_NAMES[id] : "");
                l.addProperty("PositionId", str(pos, "Id"));
                l.addProperty("PositionName", str(p, "Name"));
                levels.add(l);
            }
        }
        pos.add("LevelConfigList", levels);
    }

    /** Derived member fields: position and level names, sex text, and roles for the comma-joined department ids (kept when empty). */
    private void staffFields(JsonObject s, String deptIds) {
        JsonObject pos = findBy("Position", "Id", str(s, "PositionId"));
        if (pos != null) {
            s.addProperty("Position", str(pos, "PositionName"));
            JsonElement levels = pos.get("LevelConfigList");
            if (levels != null && levels.isJsonArray()) {
                for (JsonElement l : levels.getAsJsonArray()) {
                    if (str(l.getAsJsonObject(), "LevelId").equals(str(s, "Level"))) s.addProperty("LevelName", str(l.getAsJsonObject(), "LevelName"));
                }
            }
        }
        if (!str(s, "Sex").isEmpty()) s.addProperty("SexText", "1".equals(str(s, "Sex")) ? "男" : "女");
        if (deptIds.trim().isEmpty()) return;
        JsonArray old = s.has("DeptRoles") && s.get("DeptRoles").isJsonArray() ? s.getAsJsonArray("DeptRoles") : new JsonArray();
        JsonArray roles = new JsonArray();
        for (String id : deptIds.split(",")) {
            JsonObject dept = findBy("Department", "Id", id.trim());
            if (dept == null) continue;
            JsonObject role = null;
            for (JsonElement r : old) if (id.trim().equals(str(r.getAsJsonObject(), "DeptId"))) role = r.getAsJsonObject();
            roles.add(role != null ? role : obj("UserId", str(s, "UserId"), "DeptId", number(str(dept, "Id")), "DeptName", str(dept, "Name"),
                    "Role", 3, "RoleName", "普通成员"));
        }
        s.add("DeptRoles", roles);
        JsonObject first = roles.size() == 0 ? null : roles.get(0).getAsJsonObject();
        s.addProperty("ParentName", first == null ? "" : str(first, "DeptName"));
    }

    /**
     * Business secretary "my" screens: profile edits by type, growth value (staff score plus the
     * GrowthValue log), bonuses (the Reward table, amounts in fen, one row a day).
     */
    /**
     * Company admins (Staff.IsManager) and persons in charge (Staff.IsPIC) of the caller's company;
     * the creator is not listed. A set call sends the whole chosen list (comma-joined UserIds).
     */
    private void registerBSSetSpecials() {
        roleRules("Admin", "IsManager");
        roleRules("PIC", "IsPIC");
    }

    private void roleRules(String name, String flag) {
        on("Company/Find" + name + "List", c -> {
            JsonArray rows = new JsonArray();
            for (JsonObject st : roleStaff(c)) {
                if (Boolean.parseBoolean(str(st, flag)))
                    rows.add(obj("UserId", str(st, "UserId"), "HeadImg", str(st, "HeadImg"), "UserName", str(st, "UserName"), "Position", str(st, "Position")));
            }
            return ok(rows);
        });
        on("Company/Company" + name + "Set", c -> {
            List<String> ids = java.util.Arrays.asList(need(c.p, "UserIds").split(","));
            for (JsonObject st : roleStaff(c)) st.addProperty(flag, ids.contains(str(st, "UserId")));
            return ok(String.join(",", ids));
        });
        on("Company/Remove" + name, c -> {
            JsonObject st = staffOf(need(c.p, "UserId"));
            if (st == null) return fail(FAIL, "员工不存在");
            st.addProperty(flag, false);
            return ok(str(st, "UserId"));
        });
    }

    /** The staff of the caller's company except its creator. */
    private List<JsonObject> roleStaff(Call c) {
        String companyId = str(staffOf(str(c.user, "UserId")), "CompanyId");
        String creator = str(findBy("Company", "CompanyId", companyId), "Creator");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject st : table("Staff")) {
            if (companyId.equals(str(st, "CompanyId")) && !creator.equals(str(st, "UserId"))) rows.add(st);
        }
        return rows;
    }

    private void registerBSMySpecials() {
        // Type 1 head image, 2 name, 3 sex (1 男 / 2 女) of the given user, or of the caller.
        on("UserManager/EditUserInfo", c -> {
            JsonObject staff = staffOf(userIdOf(c));
            if (staff == null) return fail(FAIL, "您还不是企业员工");
            String type = need(c.p, "Type");
            String value = str(c.p, "Value");
            if (type.equals("1")) staff.addProperty("HeadImg", value);
            else if (type.equals("2")) staff.addProperty("UserName", value);
            else if (type.equals("3")) {
                staff.addProperty("Sex", (long) number(value));
                staff.addProperty("SexText", value.equals("1") ? "男" : "女");
            } else return fail(FAIL, "类型错误");
            return ok(str(staff, "UserId"));
        });
        on("UserManager/FindGrowthValueConfig", c -> {
            JsonObject staff = staffOf(userIdOf(c));
            if (staff == null) return fail(FAIL, "您还不是企业员工");
            long total = (long) number(str(staff, "GrowthScore"));
            long option = (long) number(str(staff, "OptionScore"));
            long shares = (long) number(str(staff, "SharesScore"));
            return ok(obj("UserId", str(staff, "UserId"), "UserName", str(staff, "UserName"), "UserImg", str(staff, "HeadImg"),
                    "PositionLevel", (long) number(str(staff, "Level")), "Position", str(staff, "Position"),
                    "TotalGrowthScore", total, "RankGrowthScore", total,
                    "OptionScore", option, "OptionScoreStillNeed", Math.max(0, option - total),
                    "SharesScore", shares, "SharesScoreStillNeed", Math.max(0, shares - total)));
        });
        // The caller's (or UserId's) log of Type (1 gained, 2 lost), optionally of one month
        // (Date yyyy-MM), newest first, grouped by day.
        on("UserManager/FindGrowthValueList", c -> {
            String uid = userIdOf(c);
            String type = str(c.p, "Type");
            String date = str(c.p, "Date");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : table("GrowthValue")) {
                if (!uid.equals(str(r, "UserId"))) continue;
                if (!type.isEmpty() && !type.equals(str(r, "Type"))) continue;
                if (!date.isEmpty() && !str(r, "CreateDate").startsWith(date)) continue;
                rows.add(r);
            }
            rows.sort((a, b) -> str(b, "CreateDate").compareTo(str(a, "CreateDate")));
            int total = rows.size();
            rows = slice(rows, c.p);
            Map<String, JsonArray> days = new LinkedHashMap<>();
            for (JsonObject r : rows) {
                JsonObject item = r.deepCopy();
                item.addProperty("CreateDateStr", str(r, "CreateDate"));
                days.computeIfAbsent(str(r, "CreateDate").substring(0, 10), k -> new JsonArray()).add(item);
            }
            List<JsonObject> groups = new ArrayList<>();
            for (Map.Entry<String, JsonArray> e : days.entrySet()) {
                JsonObject g = obj("Date", e.getKey());
                g.add("List", e.getValue());
                groups.add(g);
            }
            return okList(groups, total);
        });
        // The last seven days, the twelve months of this year, this month's and this year's sums.
        on("UserManager/FindReward", c -> {
            String uid = userIdOf(c);
            java.util.Calendar cal = java.util.Calendar.getInstance();
            String year = new SimpleDateFormat("yyyy").format(cal.getTime());
            String month = new SimpleDateFormat("yyyy-MM").format(cal.getTime());
            JsonArray dayList = new JsonArray();
            cal.add(java.util.Calendar.DAY_OF_MONTH, -6);
            for (int i = 0; i < 7; i++) {
                String day = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
                dayList.add(obj("BusDate", day, "Date", cal.get(java.util.Calendar.DAY_OF_MONTH), "Reward", rewardSum(uid, day)));
                cal.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
            JsonArray monthList = new JsonArray();
            for (int m = 1; m <= 12; m++) {
                String busDate = year + "-" + (m < 10 ? "0" + m : "" + m);
                monthList.add(obj("BusDate", busDate, "Date", m, "Reward", rewardSum(uid, busDate)));
            }
            JsonObject o = obj("MonthPrediction", rewardSum(uid, month), "YearPrediction", rewardSum(uid, year));
            o.add("DayList", dayList);
            o.add("MonthList", monthList);
            return ok(o);
        });
        // One month's days with a bonus (Date yyyy-MM, this month when empty), newest first.
        on("UserManager/FindRewardDetails", c -> {
            String uid = userIdOf(c);
            String month = str(c.p, "Date");
            if (month.isEmpty()) month = new SimpleDateFormat("yyyy-MM").format(new Date());
            else if (month.length() == 6) month = month.substring(0, 5) + "0" + month.substring(5);
            List<JsonObject> days = new ArrayList<>();
            for (JsonObject r : table("Reward")) {
                if (uid.equals(str(r, "UserId")) && str(r, "BusDate").startsWith(month)) {
                    days.add(obj("BusDate", str(r, "BusDate"), "Date", (long) number(str(r, "BusDate").substring(8, 10)),
                            "Reward", (long) number(str(r, "Reward"))));
                }
            }
            days.sort((a, b) -> str(b, "BusDate").compareTo(str(a, "BusDate")));
            long total = rewardSum(uid, month);
            JsonObject o = obj("TotalReward", total, "PredictionReward", total);
            o.add("DayList", gson.toJsonTree(days));
            return ok(o);
        });
    }

    /**
     * Mutual evaluation: the colleagues the caller may evaluate (departments, then their members at
     * Level 99), a submitted evaluation (MutualEvalu table) and the lists of it.
     */
    private void registerBSMyEvaluSpecials() {
        // Type 1 the same role, 2 the roles above the caller's (a smaller Role), 3 the roles below;
        // FilterEvaluUsers "1" leaves out whom the caller evaluated today.
        on("UserManager/FindCommentUserList", c -> {
            String uid = str(c.user, "UserId");
            JsonObject me = staffOf(uid);
            if (me == null) return fail(FAIL, "您还不是企业员工");
            int myRole = (int) number(str(firstRole(me), "Role"));
            String type = str(c.p, "Type");
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            List<JsonObject> out = new ArrayList<>();
            Set<String> depts = new HashSet<>();
            for (JsonObject s : table("Staff")) {
                if (uid.equals(str(s, "UserId")) || !str(me, "CompanyId").equals(str(s, "CompanyId"))) continue;
                JsonObject role = firstRole(s);
                int r = (int) number(str(role, "Role"));
                if (type.equals("1") && r != myRole || type.equals("2") && r >= myRole || type.equals("3") && r <= myRole) continue;
                if ("1".equals(str(c.p, "FilterEvaluUsers"))) {
                    boolean done = false;
                    for (JsonObject e : table("MutualEvalu")) {
                        if (uid.equals(str(e, "UserId")) && str(s, "UserId").equals(str(e, "CoverUserId"))
                                && str(e, "CreateTime").startsWith(today)) done = true;
                    }
                    if (done) continue;
                }
                String dept = str(role, "DeptId");
                if (depts.add(dept)) out.add(obj("Id", dept, "Name", str(role, "DeptName"), "ParentId", "0", "ParentName", "", "Img", "", "Level", 1));
                out.add(obj("Id", str(s, "UserId"), "Name", str(s, "UserName"), "ParentId", dept, "ParentName", str(role, "DeptName"),
                        "Img", str(s, "HeadImg"), "Level", 99));
            }
            return okList(out, out.size());
        });
        on("MutualEvalu/Submit", c -> {
            String uid = str(c.user, "UserId");
            JsonObject me = staffOf(uid);
            JsonObject cover = staffOf(need(c.p, "CoverUserId"));
            need(c.p, "Star");
            if (me == null || cover == null) return fail(FAIL, "员工不存在");
            insert("MutualEvalu", obj("CompanyId", str(me, "CompanyId"), "UserId", uid, "UserName", str(me, "UserName"),
                    "HeadImg", str(me, "HeadImg"), "CoverUserId", str(cover, "UserId"), "CoverUserName", str(cover, "UserName"),
                    "Star", number(str(c.p, "Star")), "Comment", str(c.p, "comment").isEmpty() ? str(c.p, "Comment") : str(c.p, "comment"), "CreateTime", now()));
            return ok("评价成功");
        });
        // Tag 0: evaluations written by CoverUserId (the caller when none) on Day (yyyyMMdd); other
        // tags: evaluations of that user. Newest first.
        on("MutualEvalu/FindList", c -> {
            String who = str(c.p, "CoverUserId");
            if (who.isEmpty()) who = str(c.user, "UserId");
            String key = "0".equals(str(c.p, "Tag")) ? "UserId" : "CoverUserId";
            String day = str(c.p, "Day");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject e : table("MutualEvalu")) {
                if (!who.equals(str(e, key))) continue;
                if (!day.isEmpty() && !str(e, "CreateTime").replace("-", "").startsWith(day)) continue;
                found.add(e);
            }
            return page(found, c.p);
        });
    }

    /**
     * Evaluation statistics: an evaluation scores Star - 3 (5 stars +2, 1 star -2). FindStatistics
     * sums the caller's received scores of day (yyyyMMdd) and counts them per number of stars
     * (Star1 … Star5); FindStatisticsRanking ranks the
     * company's evaluated members of Month (yyyyMM), Sort 0 best first, 1 worst first.
     */
    private void registerBSMyEvaluStats() {
        on("MutualEvalu/FindStatistics", c -> {
            String uid = str(c.user, "UserId");
            String day = str(c.p, "day").isEmpty() ? str(c.p, "Day") : str(c.p, "day");
            long score = 0;
            long[] stars = new long[6];
            for (JsonObject e : table("MutualEvalu")) {
                if (!uid.equals(str(e, "CoverUserId")) || !str(e, "CreateTime").replace("-", "").startsWith(day)) continue;
                int star = (int) number(str(e, "Star"));
                score += star - 3;
                if (star >= 1 && star <= 5) stars[star]++;
            }
            JsonObject r = obj("Score", score);
            for (int star = 1; star <= 5; star++) r.addProperty("Star" + star, stars[star]);
            return ok(r);
        });
        on("MutualEvalu/FindStatisticsRanking", c -> {
            String companyId = str(staffOf(str(c.user, "UserId")), "CompanyId");
            String month = str(c.p, "Month");
            Map<String, JsonObject> byUser = new LinkedHashMap<>();
            for (JsonObject e : table("MutualEvalu")) {
                if (!companyId.equals(str(e, "CompanyId")) || !str(e, "CreateTime").replace("-", "").startsWith(month)) continue;
                JsonObject r = byUser.computeIfAbsent(str(e, "CoverUserId"), k -> obj("UserId", k, "UserName", str(e, "CoverUserName"),
                        "PraiseScore", 0, "DifferenceScore", 0, "TotalScore", 0, "CreateTime", month));
                long score = number(str(e, "Star")) - 3;
                String part = score >= 0 ? "PraiseScore" : "DifferenceScore";
                r.addProperty(part, r.get(part).getAsLong() + score);
                r.addProperty("TotalScore", r.get("TotalScore").getAsLong() + score);
            }
            List<JsonObject> found = new ArrayList<>(byUser.values());
            boolean worstFirst = "1".equals(str(c.p, "Sort"));
            found.sort((a, b) -> worstFirst ? Long.compare(a.get("TotalScore").getAsLong(), b.get("TotalScore").getAsLong())
                    : Long.compare(b.get("TotalScore").getAsLong(), a.get("TotalScore").getAsLong()));
            return pageInOrder(found, c.p);
        });
    }

    /** The staff row's first department role, or null. */
    private static JsonObject firstRole(JsonObject staff) {
        JsonElement roles = staff == null ? null : staff.get("DeptRoles");
        if (roles == null || !roles.isJsonArray() || roles.getAsJsonArray().size() == 0) return null;
        return roles.getAsJsonArray().get(0).getAsJsonObject();
    }

    /** The bonuses (fen) of the user on the days whose date starts with prefix. */
    private long rewardSum(String uid, String prefix) {
        long sum = 0;
        for (JsonObject r : table("Reward")) {
            if (uid.equals(str(r, "UserId")) && str(r, "BusDate").startsWith(prefix)) sum += (long) number(str(r, "Reward"));
        }
        return sum;
    }

    /**
     * The company's task question templates (TaskStepTemplate rows by StepNo), which a released
     * task with IsProblem asks: listed (the defaults when the company has none, as releaseTask
     * asks them), added at the end, edited, removed (the rest renumbered) and restored to the
     * defaults.
     */
    private void registerTaskStepTemplateSpecials() {
        on("TaskStepTemplate/FindList", c -> {
            String companyId = str(staffOf(userIdOf(c)), "CompanyId");
            List<JsonObject> rows = stepTemplates(companyId);
            if (rows.isEmpty()) rows = restoreStepTemplates(companyId);
            return ok(gson.toJsonTree(rows));
        });
        on("TaskStepTemplate/RestoreDefault", c -> {
            restoreStepTemplates(str(staffOf(userIdOf(c)), "CompanyId"));
            return ok("");
        });
        on("TaskStepTemplate/Insert", c -> {
            String problem = need(c.p, "Problem");
            String companyId = str(staffOf(userIdOf(c)), "CompanyId");
            JsonObject row = insert("TaskStepTemplate", obj("CompanyId", companyId, "Problem", problem,
                    "StepNo", stepTemplates(companyId).size() + 1));
            return ok(row.get("Id").getAsString());
        });
        on("TaskStepTemplate/Update", c -> {
            JsonObject row = stepTemplate(c, need(c.p, "Id"));
            String problem = need(c.p, "Problem");
            if (row == null) return fail(FAIL, "问题不存在");
            row.addProperty("Problem", problem);
            return ok(str(row, "Id"));
        });
        on("TaskStepTemplate/Remove", c -> {
            JsonObject row = stepTemplate(c, need(c.p, "Id"));
            if (row == null) return fail(FAIL, "问题不存在");
            table("TaskStepTemplate").remove(row);
            List<JsonObject> rest = stepTemplates(str(row, "CompanyId"));
            for (int i = 0; i < rest.size(); i++) rest.get(i).addProperty("StepNo", i + 1);
            return ok(str(row, "Id"));
        });
    }

    /** The company's question templates by StepNo. */
    private List<JsonObject> stepTemplates(String companyId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table("TaskStepTemplate")) if (str(row, "CompanyId").equals(companyId)) rows.add(row);
        rows.sort((a, b) -> Long.compare(number(str(a, "StepNo")), number(str(b, "StepNo"))));
        return rows;
    }

    /** The caller's company's template with this Id, or null. */
    private JsonObject stepTemplate(Call c, String id) {
        for (JsonObject row : stepTemplates(str(staffOf(userIdOf(c)), "CompanyId"))) if (str(row, "Id").equals(id)) return row;
        return null;
    }

    /** Replaces the company's templates with the default questions (TASK_STEP_DEFAULTS). */
    private List<JsonObject> restoreStepTemplates(String companyId) {
        table("TaskStepTemplate").removeAll(stepTemplates(companyId));
        for (int i = 0; i < TASK_STEP_DEFAULTS.length; i++) {
            insert("TaskStepTemplate", obj("CompanyId", companyId, "Problem", TASK_STEP_DEFAULTS[i], "StepNo", i + 1));
        }
        return stepTemplates(companyId);
    }

    /**
     * Company settings: the company's profile (Company/Edit), its working days and hours,
     * probation period and level check cycle (shown by Company/FindCompanyManage from the Company
     * row), its BaseConfig row (upgrade cycle, growth values, settlement cycle, mutual evaluation)
     * and its TaskConfig row (task scores).
     */
    private void registerCompanySettingsSpecials() {
        on("Company/Edit", c -> {
            JsonObject company = findBy("Company", "CompanyId", need(c.p, "CompanyId"));
            if (company == null || !str(company, "CompanyId").equals(callerCompanyId(c))) return fail(FAIL, "企业不存在");
            need(c.p, "Name");
            for (String k : new String[]{"Name", "IndustryCode", "Scale", "Province", "City", "Area", "Logo"}) {
                if (!str(c.p, k).isEmpty()) company.addProperty(k, str(c.p, k));
            }
            JsonObject industry = findBy("Industry", "Code", str(company, "IndustryCode"));
            if (industry != null) company.addProperty("IndustryText", str(industry, "Name"));
            for (JsonObject d : table("Dictionary")) {
                if ("CompanyScale".equals(str(d, "ParentCode")) && str(company, "Scale").equals(str(d, "DictCode"))) company.addProperty("ScaleText", str(d, "DataName") + "人");
            }
            company.addProperty("ProvinceName", areaText(str(company, "Province")));
            company.addProperty("CityName", areaText(str(company, "City")));
            company.addProperty("AreaName", areaText(str(company, "Area")));
            for (JsonObject st : table("Staff")) if (str(company, "CompanyId").equals(str(st, "CompanyId"))) st.addProperty("CompanyName", str(company, "Name"));
            return ok(str(company, "CompanyId"));
        });
        // WorkingDay: 1 双休, 2 大小周, 3 单休, 4 无休; WorkingDayTime: hours a day (8, 12, 24). Either may come alone.
        on("BaseConfig/WorkingDaySet", c -> {
            JsonObject company = findBy("Company", "CompanyId", callerCompanyId(c));
            if (company == null) return fail(FAIL, "企业不存在");
            String day = str(c.p, "WorkingDay");
            String time = str(c.p, "WorkingDayTime");
            if (day.isEmpty() && time.isEmpty()) return fail(FAIL, "请选择工作时间");
            String[] days = {"双休", "大小周", "单休", "无休"};
            if (!day.isEmpty()) {
                int i = day.matches("[1-4]") ? Integer.parseInt(day) : 0;
                if (i == 0) return fail(FAIL, "工作日设置错误");
                company.addProperty("WorkDayId", day);
                company.addProperty("WorkDayName", days[i - 1]);
            }
            if (!time.isEmpty()) {
                if (!time.matches("8|12|24")) return fail(FAIL, "上下班时间设置错误");
                company.addProperty("WorkTime", time);
            }
            return ok("");
        });
        // SetType names the setting; ProbationPeriod takes months (1 or 3).
        on("BaseConfig/SetBaseConfig", c -> {
            JsonObject company = findBy("Company", "CompanyId", callerCompanyId(c));
            if (company == null) return fail(FAIL, "企业不存在");
            String value = need(c.p, "SetVaule");
            if (!"ProbationPeriod".equals(need(c.p, "SetType"))) return fail(FAIL, "设置类型错误");
            if (!value.matches("[1-9]\\d?")) return fail(FAIL, "试用期设置错误");
            baseConfigOf(c).addProperty("ProbationPeriod", Long.parseLong(value));
            company.addProperty("ProbationPeriod", value + "个月");
            return ok("");
        });
        on("BaseConfig/FindBaseConfig", c -> {
            JsonObject config = baseConfigOf(c);
            JsonObject out = config.deepCopy();
            JsonObject task = taskConfigOf(c);
            for (String k : new String[]{"BaseScore", "AdvanceScore", "RangeScore", "OvertimeScore"}) out.add(k, task.get(k));
            return ok(out);
        });
        // UpgradeCycle: a DataValue of the UpgradeCycle dictionary (months); its DataName becomes the company's CheckCycle.
        on("BaseConfig/CheckCycleSet", c -> {
            String value = need(c.p, "UpgradeCycle");
            JsonObject d = dictionaryEntry("UpgradeCycle", value);
            if (d == null) return fail(FAIL, "调级周期设置错误");
            baseConfigOf(c).addProperty("UpgradeCycle", Long.parseLong(value));
            findBy("Company", "CompanyId", callerCompanyId(c)).addProperty("CheckCycle", str(d, "DataName"));
            return ok("");
        });
        // TaskSettlCycle: a DataValue of the SettlCycle dictionary (days); the task config's Days follow it.
        on("BaseConfig/TaskSettlCycleSet", c -> {
            String value = need(c.p, "TaskSettlCycle");
            if (dictionaryEntry("SettlCycle", value) == null) return fail(FAIL, "结算周期设置错误");
            baseConfigOf(c).addProperty("TaskSettlCycle", Long.parseLong(value));
            taskConfigOf(c).addProperty("Days", Long.parseLong(value));
            return ok("");
        });
        on("UserManager/EditGrowthValueConfig", c -> {
            JsonObject config = baseConfigOf(c);
            if (!str(config, "Id").equals(need(c.p, "Id"))) return fail(FAIL, "成长值设置不存在");
            String[] keys = {"Primary", "Middle", "Senior", "Downgrade", "Upgrade"};
            for (String k : keys) if (!need(c.p, k).matches("\\d{1,9}")) return fail(FAIL, "请输入正确的成长值");
            for (String k : keys) config.addProperty(k, Long.parseLong(str(c.p, k)));
            return ok(str(config, "Id"));
        });
        on("TaskConfig/FindDetail", c -> ok(taskConfigOf(c)));
        on("TaskConfig/Modify", c -> {
            JsonObject task = taskConfigOf(c);
            if (!str(task, "Id").equals(need(c.p, "Id"))) return fail(FAIL, "任务设置不存在");
            String[] keys = {"BaseScore", "RangeScore", "OvertimeScore", "AdvanceScore", "Days"};
            for (String k : keys) if (!need(c.p, k).matches("\\d{1,9}")) return fail(FAIL, "请输入正确的分数");
            for (String k : keys) task.addProperty(k, Long.parseLong(str(c.p, k)));
            baseConfigOf(c).addProperty("TaskSettlCycle", task.get("Days").getAsLong());
            return ok(str(task, "Id"));
        });
    }

    /** The caller's company id. */
    private String callerCompanyId(Call c) {
        return str(staffOf(str(c.user, "UserId")), "CompanyId");
    }

    /** The caller's company's BaseConfig row, made with zero values when it has none. */
    private JsonObject baseConfigOf(Call c) {
        String companyId = callerCompanyId(c);
        JsonObject row = findBy("BaseConfig", "CompanyId", companyId);
        if (row == null) {
            row = insert("BaseConfig", obj("CompanyId", companyId, "UpgradeCycle", 0, "Primary", 0, "Middle", 0, "Senior", 0,
                    "Downgrade", 0, "Upgrade", 0, "MutualCycle", 0, "UnitGrowthScore", 0, "TaskSettlCycle", 0, "ProbationPeriod", 0));
        }
        return row;
    }

    /** The caller's company's TaskConfig row, made with zero scores when it has none. */
    private JsonObject taskConfigOf(Call c) {
        String companyId = callerCompanyId(c);
        JsonObject row = findBy("TaskConfig", "CompanyId", companyId);
        if (row == null) {
            row = insert("TaskConfig", obj("CompanyId", companyId, "BaseScore", 0, "RangeScore", 0, "OvertimeScore", 0, "AdvanceScore", 0, "Days", 0));
        }
        return row;
    }

    /** The dictionary entry of parentCode whose DataValue is value, or null. */
    private JsonObject dictionaryEntry(String parentCode, String value) {
        for (JsonObject d : table("Dictionary")) if (parentCode.equals(str(d, "ParentCode")) && value.equals(str(d, "DataValue"))) return d;
        return null;
    }
}

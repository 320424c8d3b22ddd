package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stands in for the school's backend server, which can't be had here. It answers the paths of
 * jwapi/Interface and jwapi/MyApi over a store of collections (JSON arrays of objects) read from a
 * data file; the files it serves lie in files/ beside that file. Values like "@+2d 19:00" or
 * "@-1h" in the data file are dates relative to the start; string values "files/..." go out as
 * addresses of this server. Changes stay in memory.
 */
public class SchoolServer {
    static final Gson G = new GsonBuilder().disableHtmlEscaping().create();
    static final Pattern REL = Pattern.compile("@([+-]\\d+)([dh])(?: (\\d\\d):(\\d\\d))?");
    final File dir;
    final JsonObject db;
    final Map<String, String> tokens = new HashMap<>(), codes = new HashMap<>();
    final Map<String, Op> ops = new HashMap<>();
    HttpServer http;
    /** Video downloads (file requests with a Range) wait while a test holds this lock, as on a slow network. */
    public final Object downloads = new Object();

    interface Op {
        Object run(Req q) throws IOException;
    }

    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail("1", msg);
    }

    SchoolServer(File data) throws IOException {
        dir = data.getAbsoluteFile().getParentFile();
        try (InputStreamReader r = new InputStreamReader(new FileInputStream(data), UTF_8)) {
            db = dates(JsonParser.parseReader(r)).getAsJsonObject();
        }
        routes();
    }

    /** Starts a server on the port (0: any free one) with the store of the data file. */
    public static SchoolServer start(int port, File data) throws IOException {
        SchoolServer s = new SchoolServer(data);
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The SMS code last made for the phone number, as printed on the console. */
    public synchronized String smsCode(String mobile) {
        return codes.get(mobile);
    }

    /** Marks the order paid, as the billing service would: the user gets the class. */
    public synchronized void markPaid(String orderNo) {
        JsonObject o = one(orderNo.isEmpty() ? new ArrayList<>() : find("orders", "orderNo", orderNo), "订单不存在");
        if (!s(o, "status").matches("[13]")) throw fail("订单不是待支付订单");
        o.addProperty("status", "4");
        o.addProperty("payTime", now());
        o.addProperty("realPayPrice", s(o, "payPrice"));
        JsonObject c = get("classes", s(o, "classParentId")), uc = byId("userCoupons", s(o, "userCouponId"));
        add("userClasses", obj("userId", s(o, "userId"), "classParentId", s(c, "id"), "buyPrice", s(o, "payPrice"), "endTime", day(365), "isSign", 0));
        c.addProperty("saleNumber", n(c, "saleNumber") + 1);
        if (uc != null) uc.addProperty("status", "2");
    }

    public static void main(String[] a) throws IOException {
        if (a.length == 0) {
            System.err.println("usage: SchoolServer data.json [port]");
            System.exit(2);
        }
        System.out.println("school server on " + start(a.length > 1 ? Integer.parseInt(a[1]) : 0, new File(a[0])).url());
    }

    // ---- http

    class Req {
        final Map<String, String> p = new HashMap<>();
        final String host;
        JsonObject user;
        byte[] file;
        String fileName;

        Req(HttpExchange x) throws IOException {
            host = x.getRequestHeaders().getFirst("Host");
            form(x.getRequestURI().getRawQuery());
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            InputStream in = x.getRequestBody();
            byte[] buf = new byte[8192];
            for (int k; (k = in.read(buf)) > 0; ) b.write(buf, 0, k);
            String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("multipart/")) multipart(b.toByteArray(), ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""));
            else form(new String(b.toByteArray(), UTF_8));
            String t = x.getRequestHeaders().getFirst("token");
            if (t != null && !t.isEmpty()) {
                synchronized (SchoolServer.this) {
                    user = tokens.containsKey(t) ? byId("users", tokens.get(t)) : null;
                }
                if (user == null) throw new Fail("401", "令牌失效");
            }
        }

        void form(String s) throws IOException {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }

        void multipart(byte[] body, String boundary) {
            for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h), v = part.substring(h + 4);
                if (v.endsWith("\r\n")) v = v.substring(0, v.length() - 2);
                Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head), n = Pattern.compile(" name=\"([^\"]*)\"").matcher(head);
                if (f.find()) {
                    fileName = new String(f.group(1).getBytes(ISO_8859_1), UTF_8);
                    file = v.getBytes(ISO_8859_1);
                } else if (n.find()) p.put(n.group(1), new String(v.getBytes(ISO_8859_1), UTF_8));
            }
        }

        /** The value of the parameter; "" when absent or "null" (the app's text for a null value). */
        String get(String k) {
            String v = p.get(k);
            return v == null || v.equals("null") ? "" : v.trim();
        }

        String need(String k) {
            String v = get(k);
            if (v.isEmpty()) throw fail("缺少参数：" + k);
            return v;
        }

        JsonObject user() {
            if (user == null) throw new Fail("401", "令牌失效");
            return user;
        }

        String uid() {
            return s(user(), "id");
        }

        String uidOrEmpty() {
            return user == null ? "" : s(user, "id");
        }
    }

    void handle(HttpExchange x) throws IOException {
        String path = URLDecoder.decode(x.getRequestURI().getRawPath(), "UTF-8").trim().replaceAll("^/+", "");
        JsonObject out = new JsonObject();
        try {
            if (path.startsWith("files/")) {
                File f = new File(dir, path);
                if (!f.isFile() || !f.getCanonicalPath().startsWith(new File(dir, "files").getCanonicalPath())) throw new Fail("404", "文件不存在");
                if (x.getRequestHeaders().containsKey("Range")) synchronized (downloads) {
                }
                // The whole file goes out with status 200 even when the request carries a Range
                // header. A server that honours Range would answer 206 with only the asked bytes.
                // Here the Range header only makes the request wait on the downloads lock first.
                send(x, path.matches(".*\\.(png|jpg)") ? "image/" + path.substring(path.length() - 3) : path.endsWith(".mp4") ? "video/mp4" : "application/octet-stream", Files.readAllBytes(f.toPath()));
                return;
            }
            Req q = new Req(x);
            Object data;
            synchronized (this) {
                if (path.isEmpty() || path.startsWith("api/app_h5/")) {
                    send(x, "text/html;charset=utf-8", h5(path, q).getBytes(UTF_8));
                    return;
                }
                Op op = ops.get(path);
                if (op == null) throw new Fail("404", "接口不存在：" + path);
                data = op.run(q);
            }
            out.addProperty("code", "0");
            out.addProperty("msg", "成功");
            out.add("data", abs(G.toJsonTree(data), "http://" + q.host + "/"));
        } catch (Fail f) {
            out.addProperty("code", f.code);
            out.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            out.addProperty("code", "500");
            out.addProperty("msg", "服务器错误：" + e);
        }
        send(x, "application/json;charset=utf-8", G.toJson(out).getBytes(UTF_8));
    }

    static void send(HttpExchange x, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(200, b.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(b);
        }
    }

    /** A copy of the reply in which "files/..." values are addresses of this server. */
    static JsonElement abs(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) o.add(en.getKey(), abs(en.getValue(), base));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement i : e.getAsJsonArray()) a.add(abs(i, base));
            return a;
        }
        return e.isJsonPrimitive() && e.getAsString().startsWith("files/") ? new JsonPrimitive(base + e.getAsString()) : e;
    }

    static JsonElement dates(JsonElement e) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(dates(en.getValue()));
        else if (e.isJsonArray()) for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, dates(e.getAsJsonArray().get(i)));
        else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = REL.matcher(e.getAsString());
            if (m.matches()) {
                Calendar c = Calendar.getInstance();
                c.add(m.group(2).equals("d") ? Calendar.DATE : Calendar.HOUR_OF_DAY, Integer.parseInt(m.group(1)));
                if (m.group(3) != null) {
                    c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(m.group(3)));
                    c.set(Calendar.MINUTE, Integer.parseInt(m.group(4)));
                    c.set(Calendar.SECOND, 0);
                }
                return new JsonPrimitive(new SimpleDateFormat(m.group(2).equals("d") && m.group(3) == null ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss").format(c.getTime()));
            }
        }
        return e;
    }

    // ---- store

    JsonArray col(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    List<JsonObject> all(String name) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : col(name)) l.add(e.getAsJsonObject());
        return l;
    }

    /** The records whose fields equal the given values; an empty value matches all. */
    List<JsonObject> find(String name, String... kv) {
        return all(name).stream().filter(o -> {
            for (int i = 0; i < kv.length; i += 2) if (!kv[i + 1].isEmpty() && !s(o, kv[i]).equals(kv[i + 1])) return false;
            return true;
        }).collect(Collectors.toList());
    }

    JsonObject byId(String name, String id) {
        List<JsonObject> l = find(name, "id", id);
        return id.isEmpty() || l.isEmpty() ? null : l.get(0);
    }

    JsonObject get(String name, String id) {
        return one(id.isEmpty() ? new ArrayList<>() : find(name, "id", id), "记录不存在");
    }

    static JsonObject one(List<JsonObject> l, String msg) {
        if (l.isEmpty()) throw fail(msg);
        return l.get(0);
    }

    JsonObject add(String name, JsonObject o) {
        long m = 0;
        for (JsonObject r : all(name)) m = Math.max(m, s(r, "id").matches("\\d{1,18}") ? Long.parseLong(s(r, "id")) : 0);
        if (!o.has("id")) o.addProperty("id", String.valueOf(m + 1));
        o.addProperty("intime", now());
        col(name).add(o);
        return o;
    }

    void remove(String name, Predicate<JsonObject> p) {
        for (JsonObject o : all(name)) if (p.test(o)) col(name).remove(o);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int n(JsonObject o, String k) {
        return num(s(o, k));
    }

    static int num(String v) {
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], G.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject copy(JsonObject o, String... drop) {
        JsonObject c = o.deepCopy();
        for (String d : drop) c.remove(d);
        return c;
    }

    /** Copies the request's values of the keys into the record; absent keys stay as they are. */
    static JsonObject put(JsonObject o, Req q, String... keys) {
        for (String k : keys) if (q.p.containsKey(k)) o.addProperty(k, q.get(k));
        return o;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String day(int plus) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, plus);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    static List<JsonObject> sorted(List<JsonObject> l, String key, boolean desc) {
        Comparator<JsonObject> c = Comparator.comparing(o -> s(o, key).matches("\\d+") ? String.format("%20s", s(o, key)) : s(o, key));
        l.sort(desc ? c.reversed() : c);
        return l;
    }

    /** One page of the list when the request names a page (pageNo, pageSize 10), else the list. */
    static Object page(List<?> l, Req q) {
        return q.p.containsKey("pageNo") ? pageOf(l, q) : l;
    }

    static JsonObject pageOf(List<?> l, Req q) {
        int no = Math.max(1, num(q.get("pageNo"))), size = q.get("pageSize").isEmpty() ? 10 : Math.max(1, num(q.get("pageSize")));
        List<?> d = new ArrayList<>(l.subList(Math.min(l.size(), (no - 1) * size), Math.min(l.size(), no * size)));
        return obj("pageNo", no, "pageSize", size, "totalCount", l.size(), "pages", (l.size() + size - 1) / size, "datas", d);
    }

    // ---- the school's records

    JsonObject login(JsonObject u, Req q) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, s(u, "id"));
        return obj("token", t, "hostName", q.host, "mobile", s(u, "mobile"), "nickName", s(u, "nickName"), "headPicUrl", s(u, "headPicUrl"),
                "oneClassifyId", s(u, "oneClassifyId"), "twoClassifyId", s(u, "twoClassifyId"));
    }

    JsonObject setting(String k) {
        return db.has("settings") && db.getAsJsonObject("settings").has(k) ? db.getAsJsonObject("settings").getAsJsonObject(k) : new JsonObject();
    }

    /** The classify tree: first level with its second and third levels as children. */
    List<JsonObject> tree(String parent) {
        List<JsonObject> l = sorted(all("classifies").stream().filter(c -> s(c, "parentId").equals(parent)).map(c -> copy(c)).collect(Collectors.toList()), "sort", false);
        for (JsonObject c : l) c.add("children", G.toJsonTree(tree(s(c, "id"))));
        return l;
    }

    List<JsonObject> userClasses(String uid) {
        return find("userClasses", "userId", uid).stream().filter(u -> s(u, "endTime").compareTo(day(0)) >= 0).collect(Collectors.toList());
    }

    boolean owns(String uid, String classId) {
        return !uid.isEmpty() && userClasses(uid).stream().anyMatch(u -> s(u, "classParentId").equals(classId));
    }

    /** The video entries of a catalogue tree. */
    static List<JsonObject> vids(JsonElement e) {
        List<JsonObject> l = new ArrayList<>();
        if (e == null) return l;
        if (e.isJsonArray()) for (JsonElement i : e.getAsJsonArray()) l.addAll(vids(i));
        if (e.isJsonObject()) {
            if (e.getAsJsonObject().has("dictVideoInfoId")) l.add(e.getAsJsonObject());
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) l.addAll(vids(en.getValue()));
        }
        return l;
    }

    JsonObject rateOf(String uid, String classId, String videoId) {
        List<JsonObject> l = find("learnRates", "userId", uid, "classParentId", classId, "dictVideoInfoId", videoId);
        return uid.isEmpty() || l.isEmpty() ? null : l.get(0);
    }

    /** The average learn rate of the videos for the user. */
    int rate(List<JsonObject> v, String uid, String classId) {
        int sum = 0;
        for (JsonObject i : v) sum += n(rateOf(uid, classId, s(i, "dictVideoInfoId")), "learnRate");
        return v.isEmpty() ? 0 : sum / v.size();
    }

    static final String[] PLACE = {"threeClassifyId", "fourClassifyId", "videoPackageId", "dictVideoPackageName"};

    /** A catalogue of the class with the videos' and lives' data and the user's progress filled in. */
    JsonElement catalog(JsonElement e, String uid, String classId, JsonObject place) {
        if (e == null) return new JsonArray();
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement i : e.getAsJsonArray()) a.add(catalog(i, uid, classId, place));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = copy(e.getAsJsonObject()), live = o.has("videoPackageId") ? byId("lives", s(o, "videoPackageId")) : null;
        if (live != null) {
            o.addProperty("dictVideoPackageName", s(live, "liveName"));
            for (String k : new String[]{"timeStart", "timeEnd", "liveIsFree"}) o.addProperty(k, s(live, k));
            o.addProperty("liveStatus", liveStatus(live));
        }
        place = copy(place);
        for (String k : PLACE) if (o.has(k)) place.add(k, o.get(k));
        if (o.has("dictVideoInfoId")) {
            JsonObject v = byId("videos", s(o, "dictVideoInfoId")), r = rateOf(uid, classId, s(o, "dictVideoInfoId"));
            for (String k : new String[]{"videoName", "videoSize", "videoLength", "isFree"}) o.addProperty(k, s(v, k));
            o.addProperty("threeClassifyId", s(place, "threeClassifyId"));
            o.addProperty("videoCatalog", s(place, "dictVideoPackageName"));
            o.addProperty("learnRate", n(r, "learnRate"));
            o.addProperty("learnLength", r == null ? "0" : s(r, "learnLength"));
            o.addProperty("viewingtime", r == null ? "0" : s(r, "learnLength"));
            o.addProperty("isHave", "0");
        }
        if (o.has("dictVideoInfoId") || o.has("videoPackageId")) o.addProperty("isSelect", "0");
        for (Map.Entry<String, JsonElement> en : o.entrySet()) if (!en.getValue().isJsonPrimitive()) en.setValue(catalog(en.getValue(), uid, classId, place));
        if (o.has("fourClassifyId") && o.has("classVideoPackageListVOList")) {
            int[] rank = {2, 0, 3, 1}, back = {1, 3, 0, 2};
            int best = 3;
            for (JsonElement p : o.getAsJsonArray("classVideoPackageListVOList"))
                if (p.getAsJsonObject().has("liveStatus")) best = Math.min(best, rank[n(p.getAsJsonObject(), "liveStatus")]);
            o.addProperty("liveStatus", back[best]);
        }
        return o;
    }

    /** Where the video lies in the catalogue: its classifies and package. */
    static JsonObject where(JsonElement e, String vid, JsonObject place) {
        if (e.isJsonArray()) for (JsonElement i : e.getAsJsonArray()) {
            JsonObject r = where(i, vid, place);
            if (r != null) return r;
        }
        if (!e.isJsonObject()) return null;
        JsonObject o = e.getAsJsonObject(), p = copy(place);
        for (String k : PLACE) if (o.has(k)) p.add(k, o.get(k));
        if (s(o, "dictVideoInfoId").equals(vid)) return p;
        for (Map.Entry<String, JsonElement> en : o.entrySet()) {
            JsonObject r = where(en.getValue(), vid, p);
            if (r != null) return r;
        }
        return null;
    }

    /** 0 not started, 3 starting within half an hour, 1 live now, 2 ended. */
    static int liveStatus(JsonObject l) {
        String now = now(), soon = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 1800000));
        return now.compareTo(s(l, "timeEnd")) > 0 ? 2 : now.compareTo(s(l, "timeStart")) >= 0 ? 1 : soon.compareTo(s(l, "timeStart")) >= 0 ? 3 : 0;
    }

    JsonObject live(JsonObject l, String uid) {
        JsonObject o = copy(l, "classIds", "appSecret", "content");
        o.addProperty("liveStatus", liveStatus(l));
        o.addProperty("subscribeStatus", uid.isEmpty() || find("subscribes", "userId", uid, "liveId", s(l, "id")).isEmpty() ? 1 : 0);
        o.addProperty("twoClassifyName", s(byId("classifies", s(l, "twoClassifyId")), "name"));
        return o;
    }

    /** The lives of the user's classes. */
    List<JsonObject> myLives(String uid) {
        Set<String> c = userClasses(uid).stream().map(u -> s(u, "classParentId")).collect(Collectors.toSet());
        return sorted(all("lives").stream().filter(l -> c.stream().anyMatch(id -> String.valueOf(l.get("classIds")).contains("\"" + id + "\"")))
                .map(l -> live(l, uid)).collect(Collectors.toList()), "timeStart", false);
    }

    /** A class as the lists and the detail screens read it. */
    JsonObject cls(JsonObject c, String uid) {
        JsonObject o = copy(c, "catalog", "liveCatalog", "handouts", "contract", "description", "commonProblem");
        List<JsonObject> v = vids(c.get("catalog"));
        int len = 0;
        for (JsonObject i : v) len += n(byId("videos", s(i, "dictVideoInfoId")), "videoLength");
        o.addProperty("classId", s(c, "id"));
        o.addProperty("classParentId", s(c, "id"));
        o.addProperty("videoTotalNumber", v.size());
        o.addProperty("videoTotalLength", String.valueOf(len));
        o.addProperty("strVideoTotalLength", String.valueOf(Math.round(len / 36.0) / 100.0));
        o.addProperty("userBuyType", owns(uid, s(c, "id")) ? 1 : 2);
        o.addProperty("hasQuestion", find("questionTitles", "classParentId", s(c, "id")).isEmpty() ? 0 : 1);
        return o;
    }

    /** A class of the user with its progress. */
    JsonObject userClass(JsonObject uc) {
        JsonObject c = get("classes", s(uc, "classParentId"));
        JsonObject o = cls(c, s(uc, "userId"));
        String uid = s(uc, "userId"), id = s(c, "id");
        List<JsonObject> v = vids(c.get("catalog")), lv = vids(c.get("liveCatalog"));
        int learnt = 0;
        for (JsonObject r : find("learnRates", "userId", uid, "classParentId", id)) learnt += num(s(r, "learnLength"));
        JsonObject rep = obj("videoTotalNumber", v.size(), "videoLearnRate", rate(v, uid, id), "videoLiveTotalNumber", lv.size(),
                "videoLiveLearnRate", rate(lv, uid, id), "videoTotalLength", String.valueOf(Math.round(learnt / 36.0) / 100.0),
                "videoNumber", v.stream().filter(i -> n(rateOf(uid, id, s(i, "dictVideoInfoId")), "learnRate") >= 100).count(),
                "videoLiveNumber", lv.stream().filter(i -> n(rateOf(uid, id, s(i, "dictVideoInfoId")), "learnRate") >= 100).count());
        o.add("learningReport", rep);
        o.addProperty("totalLearnRate", rate(v, uid, id));
        o.addProperty("id", s(uc, "id"));
        o.addProperty("userClassId", s(uc, "id"));
        for (String k : new String[]{"endTime", "buyPrice", "currentLearningVideoId", "currentLearningVideoName", "currentLearningVideoLength"}) o.addProperty(k, s(uc, k));
        o.addProperty("validTimeYMD", s(uc, "endTime"));
        o.addProperty("isSign", c.has("contract") ? n(uc, "isSign") : 2);
        if (uc.has("currentClassifyId")) o.add("currentClassifyId", uc.get("currentClassifyId"));
        List<JsonObject> lives = all("lives").stream().filter(l -> String.valueOf(l.get("classIds")).contains("\"" + id + "\"")).collect(Collectors.toList());
        o.addProperty("isLiving", lives.stream().anyMatch(l -> liveStatus(l) == 1) ? 0 : 1);
        o.addProperty("liveTime", lives.stream().filter(l -> liveStatus(l) != 2).map(l -> s(l, "timeStart")).sorted().findFirst().orElse(""));
        o.addProperty("jyShowType", find("handouts", "classId", id, "type", "1").isEmpty() ? "0" : "1");
        o.addProperty("swdtShowType", find("handouts", "classId", id, "type", "2").isEmpty() ? "0" : "1");
        return o;
    }

    /** An order as the order list reads it: status 1 unpaid, 2 cancelled, 3 awaiting confirmation, 4 completed, 5 refunded; the list reads it x10 as orderType. */
    JsonObject orderRow(JsonObject o) {
        JsonObject c = get("classes", s(o, "classParentId")), r = copy(o, "userId");
        for (String k : new String[]{"className", "appHomePicUrl", "saleOriginalPrice", "classParentType", "liveAndRecord"}) r.add(k, c.get(k));
        r.addProperty("orderType", n(o, "status") * 10);
        r.addProperty("orderTypeName", "课程购买");
        return r;
    }

    /** An order as the pay screen reads it. */
    JsonObject payer(JsonObject o) {
        JsonObject c = get("classes", s(o, "classParentId"));
        JsonObject r = obj("orderNo", s(o, "orderNo"), "classId", s(c, "id"), "salePresentPrice", s(o, "salePrice"),
                "userCouponId", s(o, "userCouponId"), "couponMoney", n(o, "couponMoney"));
        for (String k : new String[]{"className", "appHomePicUrl", "pcHomePicUrl", "saleOriginalPrice", "testPaperNameList", "fourClassifyNameList", "threeClassifyNameList"})
            if (c.has(k)) r.add(k, c.get(k));
        return r;
    }

    /** A coupon of the user; status 1 unused, 2 used, 3 expired. */
    JsonObject coupon(JsonObject uc) {
        JsonObject o = copy(get("officeCoupons", s(uc, "officeCouponId")));
        o.addProperty("id", s(uc, "id"));
        o.addProperty("status", !"1".equals(s(uc, "status")) ? s(uc, "status") : s(o, "useTimeEnd").compareTo(day(0)) < 0 ? "3" : "1");
        return o;
    }

    /** A question with the user's collection and last answer. */
    JsonObject question(JsonObject qn, String uid) {
        JsonObject o = copy(qn);
        o.addProperty("collectType", find("userQuestions", "userId", uid, "questionInfoId", s(qn, "id"), "type", "1").isEmpty() ? 2 : 1);
        List<JsonObject> r = find("quesRecords", "userId", uid, "questionInfoId", s(qn, "id"));
        o.addProperty("userRecordOption", r.isEmpty() ? "" : s(r.get(0), "questionOptionIds"));
        o.addProperty("userRecordIsLast", r.isEmpty() ? 0 : n(r.get(0), "isLast"));
        o.addProperty("isShowQuestionAnswer", "0");
        return o;
    }

    List<JsonObject> questionsOf(String parent, String three) {
        Set<String> t = find("questionTitles", "questionParentId", parent, "threeClassifyId", three).stream().map(p -> s(p, "id")).collect(Collectors.toSet());
        return all("questions").stream().filter(qn -> t.contains(s(qn, "questionTitleId"))).collect(Collectors.toList());
    }

    /** An H5 page built from the stored record that the page's parameter names. */
    String h5(String path, Req q) {
        String[][] pages = {{"findAboutUsH5", "aboutUs", "aboutUsId", "title", "content"}, {"findBannerH5", "banners", "bannerId", "title", "content"},
                {"findClassCommonProblemH5", "classes", "classParentId", "className", "commonProblem"}, {"findClassDescriptionH5", "classes", "classParentId", "className", "description"},
                {"findLatestNewsDescriptionH5", "news", "latestNewsId", "newsTitle", "content"}, {"findOfficeLiveDescriptionH5", "lives", "officeLiveId", "liveName", "content"},
                {"registerAgreementH5", "agreements", "type", "title", "content"}, {"howToDownloadHandouts", "agreements", "", "title", "content"}};
        String title = "在线课堂", content = "";
        for (String[] p : pages)
            if (path.equals("api/app_h5/" + p[0])) {
                String v = p[2].isEmpty() ? "handouts" : q.get(p[2]);
                List<JsonObject> l = v.isEmpty() ? new ArrayList<>() : find(p[1], p[1].equals("agreements") ? "type" : "id", v);
                title = l.isEmpty() ? "页面不存在" : s(l.get(0), p[3]);
                content = l.isEmpty() ? "" : s(l.get(0), p[4]);
            }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3><div>" + content + "</div></body></html>";
    }

    void on(String path, Op op) {
        ops.put(path, op);
    }

    // ---- the paths

    void routes() {
        // user
        on("api/user/register/sms/code", q -> {
            String m = q.need("mobile");
            if (!m.matches("\\d{11}")) throw fail("手机号格式不正确");
            // The code is only kept in memory and printed to the console, with no SMS sent. A real
            // SMS-code endpoint would deliver it as a text message to the phone, so tests read it
            // back through smsCode.
            codes.put(m, String.format("%06d", new Random().nextInt(1000000)));
            System.out.println("SMS code for " + m + ": " + codes.get(m));
            return null;
        });
        on("api/user/registerAndLogin/mobileCode", q -> {
            String m = q.need("mobile"), pwd = q.need("pwd");
            if (!q.need("code").equals(codes.get(m))) throw fail("验证码错误");
            codes.remove(m);
            List<JsonObject> l = find("users", "mobile", m);
            JsonObject u = l.isEmpty() ? add("users", obj("mobile", m, "pwd", pwd, "nickName", "学员" + m.substring(7), "headPicUrl", "files/head.png",
                    "oneClassifyId", "", "twoClassifyId", "", "userStatus", "0")) : l.get(0);
            return login(u, q);
        });
        on("api/user/mobilePwdAppLogin", q -> {
            JsonObject u = one(find("users", "mobile", q.need("mobile")), "该手机号未注册");
            if (!s(u, "pwd").equals(q.need("pwd"))) throw fail("密码错误");
            return login(u, q);
        });
        on("api/user/findAppUser", q -> {
            JsonObject u = copy(q.user(), "pwd");
            u.addProperty("userId", s(u, "id"));
            return obj("user", u);
        });
        on("api/user/saveAppUser", q -> {
            put(q.user(), q, "nickName", "birthday", "headPicUrl", "sex");
            return null;
        });
        on("api/user/saveLearnIntention", q -> {
            get("classifies", q.need("oneClassifyId"));
            get("classifies", q.need("twoClassifyId"));
            put(q.user(), q, "oneClassifyId", "twoClassifyId");
            return null;
        });
        on("api/user/uploadUserHeadPic", q -> {
            q.user();
            if (q.file == null) throw fail("请选择文件");
            String name = System.currentTimeMillis() + "_" + new File(q.fileName).getName().replaceAll("[^\\w.-]", "_");
            File f = new File(dir, "files/upload/" + name);
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), q.file);
            return obj("fileName", name, "absolutelyFilePath", "files/upload/" + name);
        });
        on("api/userCenter/delFile", q -> {
            q.user();
            File f = new File(dir, "files/upload/" + new File(q.need("fileName")).getName());
            if (!f.delete()) throw fail("文件不存在");
            return null;
        });
        on("api/user/heartbeat", q -> {
            q.user().addProperty("heartbeat", now());
            return null;
        });
        on("api/userCenter/updatePwd", q -> {
            if (!s(q.user(), "pwd").equals(q.need("oldPwd"))) throw fail("原密码错误");
            q.user().addProperty("pwd", q.need("newPwd"));
            return null;
        });
        on("api/userCenter/updateUserStatus", q -> {
            put(q.user(), q, "userStatus");
            return null;
        });
        on("admin/home/text", q -> s(one(find("agreements", "type", q.get("type")), "协议不存在"), "content"));

        // home
        on("api/homeIndex/findHomePicList", q -> obj("bannerList", sorted(find("banners", "picType", "1"), "sort", false),
                "fourPicUrlList", sorted(find("banners", "picType", "2"), "sort", false), "logoUrl", s(db.getAsJsonObject("settings"), "logoUrl")));
        on("api/homeIndex/findHomeConfig", q -> setting("homeConfig"));
        Op classify = q -> obj("list", tree(""), "classTypes", all("classTypes"), "questionTypes", sorted(all("questionTypes"), "sort", false));
        on("api/homeIndex/findTwoClassifyList", classify);
        on("api/homeIndex/findThreeClassifyList", classify);
        on("api/userCenter/findTwoClassifyTree", q -> {
            String one = s(q.user(), "oneClassifyId");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : tree("")) if (one.isEmpty() || s(t, "id").equals(one))
                for (JsonElement two : t.getAsJsonArray("children")) {
                    JsonArray ch = new JsonArray();
                    for (JsonElement th : two.getAsJsonObject().getAsJsonArray("children"))
                        ch.add(obj("name", s(th.getAsJsonObject(), "name"), "testTimeStr", s(th.getAsJsonObject(), "testTime")));
                    l.add(obj("name", s(two.getAsJsonObject(), "name"), "children", ch));
                }
            return l;
        });
        on("api/homeIndex/findAboutUsTitleList", q -> all("aboutUs").stream().map(a -> obj("id", s(a, "id"), "title", s(a, "title"))).collect(Collectors.toList()));
        on("api/homeIndex/findHomeLatestNewsPage", q -> page(sorted(find("news", "oneClassifyId", q.get("oneClassifyId"), "twoClassifyId", q.get("twoClassifyId")), "intime", true)
                .stream().map(x -> {
                    JsonObject o = copy(x, "content");
                    o.addProperty("strInTime", s(x, "intime").substring(0, 10));
                    return o;
                }).collect(Collectors.toList()), q));
        on("api/homeIndex/findTeacherPage", q -> page(sorted(find("teachers", "oneClassifyId", q.get("oneClassifyId"), "twoClassifyId", q.get("twoClassifyId")), "sort", false), q));
        on("api/app_version/findUpdate", q -> {
            JsonObject v = copy(setting("appVersion"));
            v.addProperty("isUpdate", n(v, "versionCode") > num(q.get("versionCode")) ? 1 : 0);
            return v;
        });

        // classes
        on("api/class/findOfficeClassPage", q -> {
            List<JsonObject> l = sorted(find("classes", "oneClassifyId", q.get("oneClassifyId"), "twoClassifyId", q.get("twoClassifyId"), "classTypeId", q.get("classType")), "sort", false)
                    .stream().map(c -> cls(c, q.uidOrEmpty())).collect(Collectors.toList());
            JsonObject p = pageOf(l, q);
            return obj("pageNo", p.get("pageNo"), "totalSize", l.size(), "list", p.get("datas"));
        });
        on("api/class/findOfficeClassRecommend", q -> find("classes", "recommend", "1").stream().map(c -> cls(c, q.uidOrEmpty())).collect(Collectors.toList()));
        on("api/class/findClassInfo", q -> cls(get("classes", q.need("classId")), q.uidOrEmpty()));
        on("api/class/findClassVideoList", q -> catalog(get("classes", q.need("classId")).get("catalog"), q.uidOrEmpty(), q.get("classId"), new JsonObject()));
        on("api/userCenter/findUserClassVideoList", q -> catalog(get("classes", q.need("classId")).get("catalog"), q.uid(), q.get("classId"), new JsonObject()));
        on("api/live/findClassLiveCatalogList", q -> catalog(get("classes", q.need("classId")).get("liveCatalog"), q.uidOrEmpty(), q.get("classId"), new JsonObject()));
        Op videoUrl = q -> {
            JsonObject v = get("videos", q.need("dictVideoInfoId")), r = rateOf(q.uidOrEmpty(), q.get("classParentId"), s(v, "id"));
            if (!"0".equals(s(v, "isFree")) && !owns(q.uidOrEmpty(), q.get("classParentId"))) throw fail("购买课程后才能观看");
            JsonObject cfg = setting("homeConfig");
            return obj("videoUrl", s(v, "videoFile"), "learnLength", r == null ? "0" : s(r, "learnLength"),
                    "videoWatermarkStatus", s(cfg, "videoWatermarkStatus"), "videoWatermarkUrl", s(cfg, "videoWatermarkUrl"));
        };
        on("api/class/findVideoUrl", videoUrl);
        on("api/class/findUserVideoUrl", q -> {
            q.user();
            return videoUrl.run(q);
        });
        on("api/userCenter/saveUserLearnRate", q -> {
            String uid = q.uid(), cid = q.need("classParentId"), vid = q.need("dictVideoInfoId");
            JsonObject v = get("videos", vid), r = rateOf(uid, cid, vid);
            if (r == null) r = add("learnRates", obj("userId", uid, "classParentId", cid, "dictVideoInfoId", vid));
            int len = num(q.get("learnLength")), all = Math.max(1, n(v, "videoLength"));
            r.addProperty("learnLength", String.valueOf(len));
            r.addProperty("learnRate", Math.max(n(r, "learnRate"), Math.min(100, len * 100 / all)));
            r.addProperty("type", q.get("type"));
            r.addProperty("day", day(0));
            JsonObject c = get("classes", cid), w = where(catalog(G.toJsonTree(new JsonElement[]{c.get("catalog"), c.get("liveCatalog")}), uid, cid, new JsonObject()), vid, new JsonObject());
            for (JsonObject uc : find("userClasses", "userId", uid, "classParentId", cid)) {
                if (w != null) uc.add("currentClassifyId", obj("threeClassifyId", s(w, "threeClassifyId"), "fourClassifyId", s(w, "fourClassifyId"),
                        "fiveClassifyId", s(w, "videoPackageId"), "videoPackageName", s(w, "dictVideoPackageName")));
                uc.addProperty("currentLearningVideoId", vid);
                uc.addProperty("currentLearningVideoName", s(v, "videoName"));
                uc.addProperty("currentLearningVideoLength", String.valueOf(len));
            }
            return null;
        });
        on("api/userCenter/findUserClassHandout", q -> {
            if (!owns(q.uid(), q.need("classId"))) throw fail("购买课程后才能查看讲义");
            return find("handouts", "classId", q.get("classId"), "type", q.get("type"));
        });
        on("api/class/findQuestionParentPage", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject two : find("classifies", "parentId", q.get("oneClassifyId"), "id", q.get("twoClassifyId")))
                if (!s(two, "parentId").isEmpty()) l.add(obj("id", s(two, "id"), "name", s(two, "name") + "题库", "questionNum", questionsOf(s(two, "id"), "").size()));
            return pageOf(l, q).get("datas");
        });
        on("api/userCenter/findUserClassList", q -> userClasses(q.uid()).stream().map(this::userClass).collect(Collectors.toList()));
        on("api/userCenter/myClass", ops.get("api/userCenter/findUserClassList"));
        // the live list reads id as the class's and userClassId as the user's class
        on("api/live/findMyOfficeLivePageList", q -> userClasses(q.uid()).stream().map(this::userClass).filter(c -> n(c, "classParentType") == 1)
                .peek(c -> c.addProperty("id", s(c, "classParentId"))).collect(Collectors.toList()));
        on("api/userCenter/userLearnReport", q -> {
            JsonObject uc = one(find("userClasses", "userId", q.uid(), "classParentId", q.need("classId")), "未购买该课程"), o = userClass(uc), rep = o.getAsJsonObject("learningReport");
            JsonObject c = get("classes", q.get("classId"));
            JsonObject r = obj("className", s(o, "className"), "validTime", s(uc, "endTime"), "learnTotalLength", s(rep, "videoTotalLength"),
                    "learnDaysNum", find("learnRates", "userId", q.uid(), "classParentId", s(c, "id")).stream().map(x -> s(x, "day")).distinct().count(),
                    "questionTitleNum", find("questionTitles", "classParentId", s(c, "id")).size(),
                    "questionTitleTestNum", find("paperResults", "userId", q.uid()).stream().filter(p -> byId("questionTitles", s(p, "questionTitleId")) != null
                            && s(byId("questionTitles", s(p, "questionTitleId")), "classParentId").equals(s(c, "id"))).count());
            for (Map.Entry<String, JsonElement> en : rep.entrySet()) if (!en.getKey().equals("videoTotalLength")) r.add(en.getKey(), en.getValue());
            String[][] lists = {{"luboRateList", "catalog"}, {"zhiboRateList", "liveCatalog"}};
            for (String[] k : lists) {
                JsonArray a = new JsonArray();
                if (c.has(k[1])) for (JsonElement t : c.getAsJsonArray(k[1])) {
                    JsonArray fours = new JsonArray();
                    for (JsonElement f : t.getAsJsonObject().getAsJsonArray("fourClassifyVOList"))
                        fours.add(obj("fourClassifyId", s(f.getAsJsonObject(), "fourClassifyId"), "fourClassifyName", s(f.getAsJsonObject(), "fourClassifyName"),
                                "fourClassifyLearnRate", rate(vids(f), q.uid(), s(c, "id"))));
                    a.add(obj("threeClassifyId", s(t.getAsJsonObject(), "threeClassifyId"), "threeClassifyName", s(t.getAsJsonObject(), "threeClassifyName"),
                            "threeClassifyLearnRate", rate(vids(t), q.uid(), s(c, "id")), "fourClassifyVOList", fours));
                }
                r.add(k[0], a);
            }
            return r;
        });
        on("api/class/findNote", q -> obj("dataList", pageOf(sorted(find("notes", "userId", q.uid(), "classParentId", q.get("classParentId")), "intime", true), q).get("datas")));
        on("api/class/saveOrEditNote", q -> {
            q.need("noteContent");
            JsonObject o = q.get("id").isEmpty() ? add("notes", obj("userId", q.uid())) : one(find("notes", "id", q.get("id"), "userId", q.uid()), "笔记不存在");
            return put(o, q, "classParentId", "videoCatalog", "dictVideoInfoId", "noteContent");
        });
        on("api/class/delNote", q -> {
            JsonObject o = one(find("notes", "id", q.need("id"), "userId", q.uid()), "笔记不存在");
            remove("notes", x -> x == o);
            return null;
        });
        on("api/class/findUserClassQuestion", q -> page(sorted(find("studentQuestions", "userId", q.uid(), "classParentId", q.get("classParentId")), "questionTime", true)
                .stream().map(x -> {
                    JsonObject o = copy(x);
                    o.addProperty("showType", "0");
                    return o;
                }).collect(Collectors.toList()), q));
        on("api/class/addQuestion", q -> {
            q.need("questionContent");
            JsonObject o = add("studentQuestions", obj("userId", q.uid(), "type", "1", "questionTime", now(), "answerList", new JsonArray()));
            return put(o, q, "classParentId", "questionContent", "videoCatalog", "dictVideoInfoId", "questionImgUrl1", "questionImgUrl2", "questionImgUrl3", "questionImgUrl4");
        });
        on("api/class/continueQuestion", q -> {
            JsonObject o = one(find("studentQuestions", "id", q.need("studentQuestionId"), "userId", q.uid()), "问题不存在");
            JsonObject a = put(obj("id", s(o, "id") + "-" + (o.getAsJsonArray("answerList").size() + 1), "studentQuestionId", s(o, "id"), "answerRole", 2,
                    "answerTime", now()), q, "questionImgUrl1", "questionImgUrl2", "questionImgUrl3", "questionImgUrl4");
            a.addProperty("questionAnswer", q.need("questionAnswer"));
            o.getAsJsonArray("answerList").add(a);
            return null;
        });
        on("api/class/delQuestion", q -> {
            JsonObject o = one(find("studentQuestions", "id", q.need("questionId"), "userId", q.uid()), "问题不存在");
            remove("studentQuestions", x -> x == o);
            return null;
        });

        // lives
        on("api/live/liveing", q -> {
            JsonObject o = copy(setting("popup"));
            o.addProperty("officeHasCoupon", all("officeCoupons").isEmpty() ? 0 : 1);
            return o;
        });
        on("api/live/findNearOfficeLivePageList", q -> sorted(all("lives").stream().filter(l -> liveStatus(l) != 2).map(l -> live(l, q.uidOrEmpty()))
                .collect(Collectors.toList()), "timeStart", false).stream().limit(4).collect(Collectors.toList()));
        on("api/live/findOfficeLivePageList", q -> page(sorted(find("lives", "oneClassifyId", q.get("oneClassifyId"), "twoClassifyId", q.get("twoClassifyId")), "timeStart", true)
                .stream().map(l -> live(l, q.uidOrEmpty())).collect(Collectors.toList()), q));
        on("api/live/findDictVideoPackageLiveDetail", q -> live(get("lives", q.need("dictVideoPackageLiveId")), q.uidOrEmpty()));
        on("api/live/findLiveCourseCatalogList", q -> sorted(q.get("dictVideoParent").isEmpty() ? find("lives", "id", q.need("id")) : find("lives", "dictVideoParentId", q.get("dictVideoParent")),
                "timeStart", false).stream().map(l -> live(l, q.uidOrEmpty())).collect(Collectors.toList()));
        on("api/live/containLiveCourse", q -> {
            String ids = String.valueOf(get("lives", q.need("id")).get("classIds"));
            return all("classes").stream().filter(c -> ids.contains("\"" + s(c, "id") + "\"")).map(c -> cls(c, q.uidOrEmpty())).collect(Collectors.toList());
        });
        on("api/live/getLiveUrl", q -> {
            JsonObject l = get("lives", q.need("liveId"));
            String uid = q.uid(), ids = String.valueOf(l.get("classIds"));
            if (!"0".equals(s(l, "liveIsFree")) && userClasses(uid).stream().noneMatch(u -> ids.contains("\"" + s(u, "classParentId") + "\""))) throw fail("购买班型后才能观看");
            return obj("liveChannelId", s(l, "liveChannelId"), "appSecret", s(l, "appSecret"));
        });
        on("api/live/userLiveSubscribe", q -> {
            String id = s(get("lives", q.need("liveId")), "id");
            if (find("subscribes", "userId", q.uid(), "liveId", id).isEmpty()) add("subscribes", obj("userId", q.uid(), "liveId", id));
            return null;
        });
        on("api/live/nearSevenDayMyLive", q -> myLives(q.uid()).stream().filter(l -> s(l, "timeStart").compareTo(day(0)) >= 0 && s(l, "timeStart").compareTo(day(7)) < 0)
                .collect(Collectors.toList()));
        on("api/live/findDateLive", q -> myLives(q.uid()).stream().filter(l -> s(l, "timeStart").startsWith(q.need("date"))).collect(Collectors.toList()));
        on("api/live/findCalendarLive", q -> {
            List<JsonObject> l = new ArrayList<>(), lives = myLives(q.uid());
            String m = q.need("selectDate");
            if (!m.matches("\\d{4}-\\d\\d")) throw fail("日期格式不正确");
            for (int d = 1; d <= java.time.YearMonth.parse(m).lengthOfMonth(); d++) {
                String date = m + String.format("-%02d", d);
                l.add(obj("date", date, "state", String.valueOf(lives.stream().anyMatch(x -> s(x, "timeStart").startsWith(date)))));
            }
            return l;
        });

        // orders and coupons
        on("api/order/createOrder", q -> {
            JsonObject c = get("classes", q.need("classParentId"));
            if (owns(q.uid(), s(c, "id"))) throw fail("您已购买该课程");
            List<JsonObject> l = find("orders", "userId", q.uid(), "classParentId", s(c, "id"), "status", "1");
            return payer(l.isEmpty() ? add("orders", obj("orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (100 + col("orders").size()),
                    "userId", q.uid(), "classParentId", s(c, "id"), "status", "1", "salePrice", s(c, "salePresentPrice"), "payPrice", s(c, "salePresentPrice"),
                    "couponMoney", 0, "userCouponId", "", "payTime", "")) : l.get(0));
        });
        on("api/order/findWaitPayOrder", q -> payer(one(find("orders", "orderNo", q.need("orderNo"), "userId", q.uid(), "status", "1"), "订单不是待支付订单")));
        on("api/order/findMyOrder", q -> sorted(find("orders", "userId", q.uid()).stream().filter(o -> s(o, "status").equals(q.need("orderType"))
                || "2".equals(q.get("orderType")) && "5".equals(s(o, "status"))).collect(Collectors.toList()), "intime", true).stream().map(this::orderRow).collect(Collectors.toList()));
        on("api/order/cancelOrder", q -> {
            JsonObject o = one(find("orders", "orderNo", q.need("orderNo"), "userId", q.uid(), "status", "1"), "只能取消待支付订单");
            o.addProperty("status", "2");
            o.addProperty("userCouponId", "");
            return null;
        });
        on("api/userCenter/userCouponBindOrder", q -> {
            JsonObject o = one(find("orders", "orderNo", q.need("orderNo"), "userId", q.uid(), "status", "1"), "订单不是待支付订单");
            int money = 0;
            if (!q.get("userCouponId").isEmpty()) {
                JsonObject c = coupon(one(find("userCoupons", "id", q.get("userCouponId"), "userId", q.uid()), "优惠券不存在"));
                if (!"1".equals(s(c, "status"))) throw fail("优惠券不可用");
                money = n(c, "couponMoney");
                if (money >= num(s(o, "salePrice"))) throw fail("优惠券不可用");
            }
            o.addProperty("userCouponId", q.get("userCouponId"));
            o.addProperty("couponMoney", money);
            o.addProperty("payPrice", String.valueOf(Double.parseDouble(s(o, "salePrice")) - money));
            return new JsonObject();
        });
        on("api/order/pay", q -> {
            JsonObject o = one(find("orders", "orderNo", q.need("orderNo"), "userId", q.uid(), "status", "1"), "订单不是待支付订单");
            o.addProperty("payMethod", q.need("payMethod"));
            // The same fixed picture path is returned for every order and pay method, and no
            // payment service is contacted. A real pay endpoint returns a payment code made for
            // that order and amount. The order stays unpaid until confirmPay or markPaid changes
            // its status.
            return obj("codePicUrl", "files/pay_qr.png", "orderNo", s(o, "orderNo"), "payPrice", s(o, "payPrice"));
        });
        on("api/order/confirmPay", q -> {
            JsonObject o = one(find("orders", "orderNo", q.need("orderNo"), "userId", q.uid(), "status", "1"), "订单不是待支付订单");
            o.addProperty("status", "3");
            put(o, q, "payMethod");
            return null;
        });
        on("api/userCenter/findOfficeCouponList", q -> all("officeCoupons").stream().filter(c -> s(c, "useTimeEnd").compareTo(day(0)) >= 0).map(c -> {
            JsonObject o = copy(c);
            o.addProperty("isReceive", find("userCoupons", "userId", q.uidOrEmpty(), "officeCouponId", s(c, "id")).isEmpty() || q.user == null ? 0 : 1);
            return o;
        }).collect(Collectors.toList()));
        on("api/userCenter/receiveCoupon", q -> {
            String id = s(get("officeCoupons", q.need("officeCouponId")), "id");
            if (!find("userCoupons", "userId", q.uid(), "officeCouponId", id).isEmpty()) throw fail("您已领取过该优惠券");
            add("userCoupons", obj("userId", q.uid(), "officeCouponId", id, "status", "1"));
            return null;
        });
        on("api/userCenter/findUserCouponList", q -> find("userCoupons", "userId", q.uid()).stream().map(this::coupon)
                .filter(c -> s(c, "status").equals(q.need("type"))).collect(Collectors.toList()));
        on("api/userCenter/findMaxUserCouponList", q -> {
            JsonObject o = one(find("orders", "orderNo", q.need("orderNo"), "userId", q.uid()), "订单不存在");
            return sorted(find("userCoupons", "userId", q.uid()).stream().map(this::coupon).filter(c -> "1".equals(s(c, "status"))
                    && n(c, "couponMoney") < num(s(o, "salePrice"))).collect(Collectors.toList()), "couponMoney", true);
        });

        // agreements and feedback
        on("api/userCenter/userClassAgreementList", q -> userClasses(q.uid()).stream().map(this::userClass).collect(Collectors.toList()));
        on("api/userCenter/userClassAgreementDetail", q -> {
            JsonObject uc = one(find("userClasses", "id", q.need("userClassId"), "userId", q.uid()), "课程不存在");
            JsonObject k = get("classes", s(uc, "classParentId")).getAsJsonObject("contract");
            if (k == null) throw fail("该课程未开启协议功能");
            return obj("userClassInfo", userClass(uc), "partyType", s(k, "partyType"), "companyName", s(k, "companyName"), "officialSealUrl", s(k, "officialSealUrl"),
                    "officeClassContract", obj("id", s(uc, "classParentId"), "content", s(k, "content"), "officeClassRelationId", s(uc, "classParentId")));
        });
        on("api/userCenter/signUserClassAgreement", q -> {
            JsonObject uc = one(find("userClasses", "id", q.need("userClassId"), "userId", q.uid()), "课程不存在");
            q.need("signName");
            q.need("signIdcard");
            uc.addProperty("isSign", 1);
            add("agreementSigns", put(obj("userId", q.uid()), q, "userClassId", "signName", "signIdcard", "content", "companyName", "officialSealUrl", "partyType"));
            return null;
        });
        on("api/userCenter/findUserClassAgreement", q -> one(find("agreementSigns", "userClassId", q.need("userClassId"), "userId", q.uid()), "协议未签署"));
        on("api/userCenter/feedbackType", q -> obj("feedbackType", s(db.getAsJsonObject("settings"), "feedbackType")));
        on("api/userCenter/saveUserFeedback", q -> {
            JsonObject o = obj("userId", q.uid(), "feedbackType", q.get("feedbackType"), "questionContent", q.need("questionContent"),
                    "contactInfo", q.get("contactInfo"), "answerList", new JsonArray(), "isRead", "1");
            for (int i = 1; i <= 6; i++) o.addProperty("questionImg" + i, q.get("question_img" + i));
            add("feedbacks", o);
            return null;
        });
        on("api/userCenter/findFeedbackList", q -> {
            List<JsonObject> l = sorted(find("feedbacks", "userId", q.uid()), "intime", true);
            Object p = page(l.stream().map(JsonObject::deepCopy).collect(Collectors.toList()), q);
            for (JsonObject f : l) f.addProperty("isRead", "1");
            return p;
        });
        on("api/userCenter/findFeedbackTree", q -> all("feedbackTree"));
        on("api/userCenter/findFeedbackRead", q -> find("feedbacks", "userId", q.uid(), "isRead", "0").isEmpty() ? "read" : "unread");

        // question bank
        on("api/userCenter/findUserClassParentQuestionList", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject uc : userClasses(q.uid())) {
                JsonObject c = get("classes", s(uc, "classParentId"));
                String parent = s(c, "questionParentId");
                if (parent.isEmpty()) continue;
                JsonArray threes = new JsonArray();
                for (JsonObject t : find("classifies", "parentId", parent)) {
                    JsonArray types = new JsonArray();
                    for (JsonObject ty : sorted(all("questionTypes"), "sort", false)) {
                        Set<String> ps = find("questionTitles", "questionParentId", parent, "threeClassifyId", s(t, "id"), "questionTypeId", s(ty, "id"))
                                .stream().map(p -> s(p, "id")).collect(Collectors.toSet());
                        types.add(obj("id", s(ty, "id"), "questionTypeName", s(ty, "questionTypeName"),
                                "questionNum", all("questions").stream().filter(x -> ps.contains(s(x, "questionTitleId"))).count()));
                    }
                    threes.add(obj("threeClassifyId", s(t, "id"), "threeClassifyName", s(t, "name"), "questionParentId", parent, "questionTypeVOList", types));
                }
                l.add(obj("className", s(c, "className"), "twoClassifyName", s(byId("classifies", parent), "name"), "threeClassifyList", threes));
            }
            return l;
        });
        on("api/userCenter/findUserQuestionList", q -> userClasses(q.uid()).stream().filter(uc -> !s(get("classes", s(uc, "classParentId")), "questionParentId").isEmpty())
                .map(uc -> {
                    String parent = s(get("classes", s(uc, "classParentId")), "questionParentId");
                    return obj("id", parent, "questionName", s(byId("classifies", parent), "name") + "题库", "endTime", s(uc, "endTime"));
                }).collect(Collectors.toMap(o -> s(o, "id"), o -> o, (x, y) -> s(x, "endTime").compareTo(s(y, "endTime")) > 0 ? x : y, java.util.LinkedHashMap::new)).values());
        on("api/userCenter/findUserQuestionTitleListV2", q -> sorted(find("questionTitles", "questionTypeId", q.get("questionTypeId"), "threeClassifyId", q.get("threeClassifyId")), "sort", false)
                .stream().map(p -> {
                    List<JsonObject> rs = q.user == null ? new ArrayList<>() : find("paperResults", "userId", q.uid(), "questionTitleId", s(p, "id"));
                    JsonObject o = copy(p), r = rs.isEmpty() ? new JsonObject() : rs.get(0);
                    o.addProperty("isBuy", "1".equals(s(p, "isFree")) || owns(q.uidOrEmpty(), s(p, "classParentId")) ? 1 : 0);
                    o.addProperty("totalNum", find("questions", "questionTitleId", s(p, "id")).size());
                    o.addProperty("lastNum", n(r, "lastNum"));
                    o.addProperty("rightRate", r.has("rightRate") ? n(r, "rightRate") : -1);
                    o.addProperty("lastScore", r.has("lastScore") ? s(r, "lastScore") : "0");
                    o.addProperty("useTime", n(r, "useTime"));
                    return o;
                }).collect(Collectors.toList()));
        on("api/userCenter/findUserTestPaperInfo", q -> {
            JsonObject p = get("questionTitles", q.need("questionTitleId"));
            if (!"1".equals(s(p, "isFree")) && !owns(q.uid(), s(p, "classParentId"))) throw fail("购买课程后才能做题");
            JsonObject r = new JsonObject();
            String[] names = {"danxtInfoList", "duoxtInfoList", "pdtInfoList", "jdtInfoList"};
            for (int t = 1; t <= 4; t++) {
                List<JsonObject> l = sorted(find("questions", "questionTitleId", s(p, "id"), "type", String.valueOf(t)), "sort", false);
                r.add(names[t - 1], G.toJsonTree(l.stream().map(x -> question(x, q.uid())).collect(Collectors.toList())));
                r.add(names[t - 1].replace("Info", "Id"), G.toJsonTree(l.stream().map(x -> s(x, "id")).collect(Collectors.toList())));
            }
            return r;
        });
        on("api/userCenter/findDailyPractice", q -> {
            List<JsonObject> l = questionsOf(q.get("questionParentId"), q.get("threeClassifyId"));
            List<JsonObject> d = new ArrayList<>();
            // five questions a day, chosen by the day of the year
            for (int i = 0; i < Math.min(5, l.size()); i++) d.add(question(l.get((i + Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) % l.size()), q.uid()));
            return d;
        });
        on("api/userCenter/findOwnQuestionList", q -> {
            Set<String> ids = questionsOf(q.get("questionParentId"), q.get("threeClassifyId")).stream().map(x -> s(x, "id")).collect(Collectors.toSet());
            return page(sorted(find("userQuestions", "userId", q.uid(), "type", q.need("type")), "intime", true).stream()
                    .filter(u -> ids.contains(s(u, "questionInfoId"))).map(u -> question(get("questions", s(u, "questionInfoId")), q.uid())).collect(Collectors.toList()), q);
        });
        on("api/userCenter/saveUserQuestion", q -> {
            String id = s(get("questions", q.need("questionInfoId")), "id");
            if (find("userQuestions", "userId", q.uid(), "questionInfoId", id, "type", q.need("type")).isEmpty())
                add("userQuestions", obj("userId", q.uid(), "questionInfoId", id, "type", q.get("type")));
            return null;
        });
        on("api/userCenter/delUserQuestion", q -> {
            one(find("userQuestions", "userId", q.uid(), "questionInfoId", q.need("questionInfoId"), "type", q.need("type")), "记录不存在");
            remove("userQuestions", u -> s(u, "userId").equals(q.uid()) && s(u, "questionInfoId").equals(q.get("questionInfoId")) && s(u, "type").equals(q.get("type")));
            return null;
        });
        on("api/userCenter/batchSaveUserQuestion", q -> {
            String uid = q.uid(), pid = s(get("questionTitles", q.need("questionTitleId")), "id");
            for (String id : q.get("questionInfoIdList").split(","))
                if (!id.trim().isEmpty() && byId("questions", id.trim()) != null && find("userQuestions", "userId", uid, "questionInfoId", id.trim(), "type", "2").isEmpty())
                    add("userQuestions", obj("userId", uid, "questionInfoId", id.trim(), "type", "2"));
            remove("paperResults", r -> s(r, "userId").equals(uid) && s(r, "questionTitleId").equals(pid));
            add("paperResults", put(obj("userId", uid, "questionTitleId", pid), q, "questionParentId", "totalScore", "lastScore", "useTime", "totalNum", "lastNum", "rightRate"));
            return null;
        });
        on("api/userCenter/saveUserQuesRecord", q -> {
            String uid = q.uid();
            JsonArray l = JsonParser.parseString(q.need("recordList")).getAsJsonArray();
            Set<String> titles = new java.util.HashSet<>();
            for (JsonElement e : l) titles.add(s(e.getAsJsonObject(), "questionTitleId"));
            remove("quesRecords", x -> s(x, "userId").equals(uid) && titles.contains(s(x, "questionTitleId")));
            for (JsonElement e : l) add("quesRecords", put(copy(e.getAsJsonObject()), q)).addProperty("userId", uid);
            return null;
        });
        on("api/userCenter/findLastQuesId", q -> {
            List<JsonObject> l = sorted(find("quesRecords", "userId", q.uid(), "isLast", "1"), "intime", true);
            if (l.isEmpty()) return null;
            JsonObject p = get("questionTitles", s(l.get(0), "questionTitleId"));
            return obj("questionTitleId", s(p, "id"), "questionTitleName", s(p, "name"), "questionParentId", s(p, "questionParentId"), "totalScore", n(p, "totalScore"));
        });
        on("api/userCenter/delLastQues", q -> {
            String uid = q.uid(), t = q.need("questionTitleId");
            remove("quesRecords", x -> s(x, "userId").equals(uid) && s(x, "questionTitleId").equals(t));
            return null;
        });
        on("api/userCenter/saveOrEditQuesFeedback", q -> {
            add("quesFeedbacks", put(obj("userId", q.uid(), "quesInfoId", s(get("questions", q.need("quesInfoId")), "id"), "questionContent", q.need("questionContent")), q, "feedbackType"));
            return null;
        });
    }
}

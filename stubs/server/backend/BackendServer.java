// Stand-in for the InFace app's REST backend (project test stub, not the real service): used by the tests and the start command.
package backend;

import backend.HttpIo.Part;
import backend.HttpIo.Req;
import backend.Model.*;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.*;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import java.util.stream.Collectors;

/**
 * The project's stand-in for the InFace app's REST backend (the host RetrofitUtil calls). The tests
 * start it in-process ({@link #startOnFreePort()} / {@link #start(int)}) and the start command runs
 * {@link #main(String[])}; either way it serves plain HTTP on 127.0.0.1 only.
 *
 * <p>It implements every path of http/UserService.kt over in-memory state (users, SMS codes, tokens,
 * uploads, devices, courses from {@code stubs/server/seed.json}, course records, skin reports and their
 * tasks, feedback, the newest release). Answers use the app's envelope {@code {code, msg, result}}
 * (code 0 = success, business errors are HTTP 200 with code != 0 and a Chinese msg); a request bearing
 * a token the server never issued or has revoked gets HTTP 401 with a {@code {code, msg}} body. Files it
 * hands out links to (uploads, generated pictures, placeholder videos, the update package, device
 * documents) are served under this server's own base URL. Every request line and every
 * SMS code is logged to stdout.
 */
public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter BIRTH = DateTimeFormatter.ofPattern("uuuu-M-d").withResolverStyle(ResolverStyle.STRICT);
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final long SMS_TTL_MS = 5 * 60_000L, TEMP_TOKEN_TTL_MS = 10 * 60_000L;
    private static final int MAX_UPLOAD = 10 * 1024 * 1024;

    private interface Handler { Object handle(Req r); }

    /** A failed call: HTTP 200 + code != 0, or HTTP 401 (body {code,msg}). */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status, code;
        ApiError(int status, int code, String msg) { super(msg, null, false, false); this.status = status; this.code = code; }
    }

    private record Sms(String code, long expiresAt) {}

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Handler> routes = new HashMap<>();

    private final Map<Integer, Course> courses = new LinkedHashMap<>();
    private final Map<Integer, ProductExtra> products = new LinkedHashMap<>();
    private Release release;
    private byte[] updateFile;

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, Sms> smsCodes = new HashMap<>();
    private final List<String> smsLog = new ArrayList<>();
    private final Map<Integer, Binding> bindings = new LinkedHashMap<>();
    private final Map<String, PendingBind> pendingBinds = new HashMap<>();
    private final Map<String, Upload> uploads = new LinkedHashMap<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Map<String, Report> reports = new LinkedHashMap<>();
    private final List<Feedback> feedbacks = new ArrayList<>();
    private final List<RecordedRequest> requests = new ArrayList<>();
    private final Map<String, byte[]> generated = new HashMap<>();
    private int nextUid = 10001, nextBindingId = 1;
    private int taskChecks = 2;
    private long taskMillis = 3000;

    private BackendServer(int port, String seedJson) throws IOException {
        loadSeed(seedJson);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-http"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::dispatch);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        routes();
        http.start();
    }

    // =================================================================== test-facing API

    /** Starts on 127.0.0.1:{@code port} (0 = any free port) with the seed found by {@link #findSeed()}. */
    public static BackendServer start(int port) {
        return start(port, findSeed());
    }

    public static BackendServer start(int port, Path seed) {
        try { return new BackendServer(port, Files.readString(seed, StandardCharsets.UTF_8)); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public static BackendServer startOnFreePort() { return start(0); }

    /** e.g. "http://127.0.0.1:41234" (no trailing slash). */
    public String baseUrl() { return base; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** The newest SMS code sent to {@code phone} and not yet used, or null. */
    public synchronized String lastCode(String phone) {
        Sms s = smsCodes.get(phone);
        return s == null ? null : s.code();
    }

    /** Every SMS sent, as "phone code", oldest first. */
    public synchronized List<String> smsLog() { return new ArrayList<>(smsLog); }

    /** The live user object for {@code phone}, or null. */
    public synchronized User user(String phone) { return byPhone(phone); }

    /**
     * Creates (or updates) a user and returns a token for it: an app token (header AppToken) when
     * {@code registered}, else a visitor token (header AppTokenVisitor), as phone_login would.
     */
    public synchronized String addUser(String phone, String password, boolean registered) {
        User u = byPhone(phone);
        if (u == null) u = newUser(phone);
        u.password = password == null ? "" : password;
        u.registered = registered;
        if (registered && u.nick_name.isEmpty()) u.nick_name = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        if (registered && u.sex.isEmpty()) u.sex = "女";
        return issue(registered ? TokenKind.APP : TokenKind.VISITOR, u);
    }

    public synchronized void setRelease(String version, boolean forced, String notes) {
        release.version = version; release.forced = forced; release.notes = notes;
    }

    public synchronized void setUpdateFile(byte[] bytes) { updateFile = bytes.clone(); }

    public synchronized List<Feedback> feedbacks() { return new ArrayList<>(feedbacks); }

    /** All skin reports (also pending ones, see {@link Report#ready}) of {@code phone}'s user, newest first. */
    public synchronized List<Report> reports(String phone) {
        User u = byPhone(phone);
        if (u == null) return List.of();
        return reports.values().stream().filter(r -> r.uid == u.uid).peek(this::ready)
                .sorted(Comparator.comparingLong((Report r) -> r.createdAt).reversed()).collect(Collectors.toList());
    }

    public synchronized List<Device> devices(String phone) {
        User u = byPhone(phone);
        return u == null ? List.of() : devices.values().stream().filter(d -> d.uid() == u.uid).collect(Collectors.toList());
    }

    /** Makes {@code token} invalid, as login_out would. */
    public synchronized void revokeToken(String token) { tokens.remove(token); }

    /** A skin-detection task is done at its {@code checks}-th check_task_status or {@code millis} after creation (defaults 2 / 3000). */
    public synchronized void setTaskTiming(int checks, long millis) { taskChecks = checks; taskMillis = millis; }

    /** Requests received so far (headers looked up case-insensitively), oldest first. */
    public synchronized List<RecordedRequest> requests() { return new ArrayList<>(requests); }

    /** Serves on 127.0.0.1 at port args[0] (default 8080); optional args[1] = seed file. Prints the base URL. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer s = args.length > 1 ? start(port, Path.of(args[1])) : start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("BackendServer listening on " + s.baseUrl());
        System.out.flush();
        new CountDownLatch(1).await();
    }

    /** -Dbackend.seed / $BACKEND_SEED, else stubs/server/seed.json from the working directory or the class location upwards. */
    static Path findSeed() {
        String explicit = System.getProperty("backend.seed", System.getenv("BACKEND_SEED"));
        if (explicit != null && !explicit.isBlank()) return Path.of(explicit);
        List<Path> starts = new ArrayList<>();
        starts.add(Path.of("").toAbsolutePath());
        try { starts.add(Path.of(BackendServer.class.getProtectionDomain().getCodeSource().getLocation().toURI())); }
        catch (Exception ignored) { /* no code source: working directory only */ }
        for (Path start : starts) {
            for (Path dir = start; dir != null; dir = dir.getParent()) {
                Path p = dir.resolve("stubs/server/seed.json");
                if (Files.isRegularFile(p)) return p;
                if (Files.isRegularFile(dir.resolve("backend/BackendServer.java")) && Files.isRegularFile(dir.resolve("seed.json")))
                    return dir.resolve("seed.json");
            }
        }
        throw new IllegalStateException("stubs/server/seed.json not found; set -Dbackend.seed=<path>");
    }

    // =================================================================== seed

    private void loadSeed(String json) {
        Seed seed = GSON.fromJson(json, Seed.class);
        for (Course c : seed.courses) courses.put(c.cid, c);
        seed.products.forEach((k, v) -> products.put(Integer.parseInt(k), v));
        release = seed.release;
        updateFile = Assets.updatePackage(release.version, release.notes);
    }

    // =================================================================== routing

    private void routes() {
        post("/api/user/send_code", this::sendCode);
        post("/api/user/phone_login", this::phoneLogin);
        post("/api/user/login", this::passLogin);
        post("/api/user/reset_pass", this::resetPass);
        post("/api/user/set_pass", this::setPass);
        post("/api/user/reset_phone", this::resetPhone);
        post("/api/user/temporary_phone_login", this::temporaryLogin);
        post("/api/user/register", this::register);
        get("/api/user/info", r -> userInfo(auth(r)));
        get("/api/user/get_third_auth", this::thirdAuthList);
        post("/api/user/update_nick", r -> { auth(r).nick_name = limit(required(r, "nick_name", "请输入昵称"), 20, "昵称"); return true; });
        post("/api/user/update_sex", r -> auth(r).sex = sex(r.p("sex")));
        post("/api/user/update_birth", r -> auth(r).birth = birth(required(r, "birth", "请选择生日")));
        post("/api/user/update_regional", r -> {
            User u = auth(r);
            u.province = required(r, "province", "请选择地区");
            u.city = r.p("city");
            u.country = r.p("country");
            return (u.province + " " + u.city + " " + u.country).trim();
        });
        post("/api/user/update_introduce", r -> { auth(r).introduce = limit(r.p("introduce"), 200, "个人简介"); return true; });
        post("/api/user/update_avatar", r -> auth(r).img = required(r, "img_url", "请上传头像"));
        post("/api/file/img_upload", this::imgUpload);
        post("/api/file/imgs_upload", this::imgsUpload);
        post("/api/user/skin_detection", this::skinDetection);
        get("/api/user/check_task_status", this::checkTaskStatus);
        get("/api/user/get_last_report", this::lastReport);
        get("/api/dve/product_extra_list", this::productExtra);
        get("/api/dve/device_list", this::deviceList);
        post("/api/dve/add_device", this::addDevice);
        post("/api/user/login_out", this::loginOut);
        post("/api/user/unbind_auth", this::unbindAuth);
        post("/api/user/third_auth", this::thirdAuth);
        post("/api/user/check_third_bind", this::checkThirdBind);
        post("/api/user/third_login", this::thirdLogin);
        post("/api/user/add_feedback", this::addFeedback);
        get("/api/file/app_update", this::appUpdate);
        get("/api/user/page_course", this::pageCourse);
        get("/api/user/user_course", this::userCourse);
        get("/api/user/course_info", this::courseInfo);
        get("/api/user/start_course", this::startCourse);
        post("/api/user/upload_record", this::uploadRecord);
        get("/api/user/page_report", this::pageReport);
    }

    private void get(String path, Handler h) { routes.put("GET " + path, h); }

    private void post(String path, Handler h) { routes.put("POST " + path, h); }

    private void dispatch(HttpExchange ex) {
        long t0 = System.nanoTime();
        int status = 500;
        try {
            Req r = HttpIo.parse(ex);
            synchronized (this) {
                Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                ex.getRequestHeaders().forEach((k, v) -> headers.put(k, v.isEmpty() ? "" : v.get(0)));
                requests.add(new RecordedRequest(r.method, r.path, r.query, headers, new LinkedHashMap<>(r.params)));
                if (requests.size() > 1000) requests.remove(0);
            }
            status = r.path.startsWith("/api/") ? api(r) : staticFile(r);
        } catch (Exception e) {
            e.printStackTrace(System.out);
            try { sendJson(ex, 500, new ErrorBody(500, "服务器内部错误: " + e)); } catch (IOException ignored) { /* client gone */ }
        } finally {
            System.out.printf("[backend] %s %s %s -> %d (%d ms)%n", ex.getRequestMethod(), ex.getRequestURI(),
                    ex.getProtocol(), status, (System.nanoTime() - t0) / 1_000_000);
        }
    }

    private int api(Req r) throws IOException {
        Handler h = routes.get(r.method + " " + r.path);
        if (h == null) {
            boolean otherMethod = routes.containsKey((r.method.equals("GET") ? "POST " : "GET ") + r.path);
            int status = otherMethod ? 405 : 404;
            sendJson(r.ex, status, new ErrorBody(status, otherMethod ? "请求方法不支持" : "接口不存在"));
            return status;
        }
        Object result;
        try {
            synchronized (this) { result = h.handle(r); }
        } catch (ApiError e) {
            if (e.status == 200) sendJson(r.ex, 200, new Envelope(e.code, e.getMessage(), null));
            else sendJson(r.ex, e.status, new ErrorBody(e.code, e.getMessage()));
            return e.status;
        }
        sendJson(r.ex, 200, new Envelope(0, "success", result));
        return 200;
    }

    private static void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        HttpIo.send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static ApiError fail(String msg) { return new ApiError(200, 1, msg); }

    private static ApiError unauthorized(String msg) { return new ApiError(401, 401, msg); }

    // =================================================================== helpers

    private static long now() { return System.currentTimeMillis(); }

    private static String fmt(long ms) { return TIME.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault())); }

    private static LocalDate date(long ms) { return LocalDate.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()); }

    private String url(String path) { return base + path; }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static String limit(String v, int max, String what) {
        if (v.length() > max) throw fail(what + "不能超过" + max + "个字");
        return v;
    }

    private static String required(Req r, String key, String msg) {
        String v = r.p(key);
        if (v.isEmpty()) throw fail(msg);
        return v;
    }

    private static int intParam(Req r, String key, String msg) {
        try { return Integer.parseInt(r.p(key)); } catch (NumberFormatException e) { throw fail(msg); }
    }

    private static List<String> split(String csv) {
        return Arrays.stream(csv.split(",")).map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toList());
    }

    private static String phone(Req r) {
        String p = r.p("phone");
        if (p.isEmpty()) throw fail("请输入手机号");
        if (!PHONE.matcher(p).matches()) throw fail("手机号格式错误");
        return p;
    }

    private static String sex(String s) {
        return switch (s) {
            case "男", "男生", "1", "male" -> "男";
            case "女", "女生", "2", "female" -> "女";
            default -> throw fail(s.isEmpty() ? "请选择性别" : "性别参数错误");
        };
    }

    private static String birth(String s) {
        try {
            LocalDate d = LocalDate.parse(s, BIRTH);
            if (d.isAfter(LocalDate.now()) || d.getYear() < 1900) throw fail("生日不合法");
            return s;
        } catch (DateTimeParseException e) {
            throw fail("生日格式错误");
        }
    }

    private static String newPassword(Req r) {
        String p = required(r, "new_pass", "请输入新密码");
        int kinds = (p.chars().anyMatch(Character::isDigit) ? 1 : 0) + (p.chars().anyMatch(c -> c < 128 && Character.isLetter(c)) ? 1 : 0)
                + (p.chars().anyMatch(c -> !Character.isLetterOrDigit(c)) ? 1 : 0);
        if (p.length() < 6 || p.length() > 16 || kinds < 2 || p.chars().anyMatch(Character::isWhitespace))
            throw fail("请输入6-16位密码，包含数字/字母/符号至少2种");
        return p;
    }

    private User byPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    private User newUser(String phone) {
        User u = new User();
        u.uid = nextUid++; u.phone = phone; u.createdAt = now();
        users.put(u.uid, u);
        return u;
    }

    private String issue(TokenKind kind, User u) {
        String value = switch (kind) { case APP -> "at_"; case VISITOR -> "vt_"; case TEMPORARY -> "tt_"; } + hex(16);
        tokens.put(value, new Token(value, kind, u.uid, kind == TokenKind.TEMPORARY ? now() + TEMP_TOKEN_TTL_MS : 0));
        return value;
    }

    /** The caller, from AppToken or else AppTokenVisitor; 401 when absent, unknown or revoked. */
    private User auth(Req r) {
        User u = optAuth(r);
        if (u == null) throw unauthorized("请先登录");
        return u;
    }

    /** Like {@link #auth} but null when no token is sent; a bad token is still a 401. */
    private User optAuth(Req r) {
        for (String h : new String[]{"AppToken", "AppTokenVisitor"}) {
            String v = r.token(h);
            if (v == null) continue;
            Token t = tokens.get(v);
            if (t == null || t.kind() == TokenKind.TEMPORARY || !users.containsKey(t.uid())) throw unauthorized("登录已失效，请重新登录");
            return users.get(t.uid());
        }
        return null;
    }

    /** The user proven by a live AppTokenTemporary, or null. */
    private User temporaryUser(Req r) {
        String v = r.token("AppTokenTemporary");
        Token t = v == null ? null : tokens.get(v);
        if (t == null || t.kind() != TokenKind.TEMPORARY || t.expiresAt() < now()) return null;
        return users.get(t.uid());
    }

    private void checkCode(String phone, String code) {
        Sms s = smsCodes.get(phone);
        if (s == null) throw fail("请先获取验证码");
        if (s.expiresAt() >= now() && !s.code().equals(code)) throw fail("验证码错误");
        smsCodes.remove(phone); // used, or expired
        if (s.expiresAt() < now()) throw fail("验证码已过期，请重新获取");
    }

    // =================================================================== account

    private Object sendCode(Req r) {
        String phone = phone(r);
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new Sms(code, now() + SMS_TTL_MS));
        smsLog.add(phone + " " + code);
        // The code is only stored, logged and printed here; no text message is sent, so tests read
        // it through lastCode or smsLog instead of a phone.
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return "验证码已发送";
    }

    private Object phoneLogin(Req r) {
        String phone = phone(r);
        checkCode(phone, required(r, "verify_code", "请输入验证码"));
        User u = byPhone(phone);
        if (u == null) u = newUser(phone);
        String app = u.registered ? issue(TokenKind.APP, u) : "";
        String visitor = u.registered ? "" : issue(TokenKind.VISITOR, u);
        return new LoginResponse(app, visitor, u.img, u.registered, u.nick_name, u.phone, u.uid, u.sex);
    }

    private Object passLogin(Req r) {
        String phone = phone(r);
        String pass = required(r, "pass_word", "请输入密码");
        User u = byPhone(phone);
        if (u == null) throw fail("该手机号未注册");
        if (u.password.isEmpty()) throw fail("该账号未设置密码，请使用验证码登录");
        if (!u.password.equals(pass)) throw fail("密码错误");
        return new PassLoginResponse(issue(TokenKind.APP, u), u.img, u.registered, u.nick_name, u.phone, u.uid, u.sex);
    }

    private Object temporaryLogin(Req r) {
        String phone = phone(r);
        String code = required(r, "verify_code", "请输入验证码");
        User u = byPhone(phone);
        if (u == null) throw fail("该手机号未注册");
        checkCode(phone, code);
        return new TemporaryLogin(u.img, u.nick_name, u.phone, issue(TokenKind.TEMPORARY, u), u.uid);
    }

    /** With a live temporary token (temporary_phone_login); then every token of the user is revoked. */
    private Object resetPass(Req r) {
        User u = temporaryUser(r);
        if (u == null) throw fail("验证已过期，请重新验证手机号");
        u.password = newPassword(r);
        tokens.values().removeIf(t -> t.uid() == u.uid);
        return true;
    }

    private Object setPass(Req r) {
        User u = auth(r);
        if (!u.password.isEmpty()) throw fail("已设置过密码，请使用修改密码");
        u.password = newPassword(r);
        return true;
    }

    private Object resetPhone(Req r) {
        User u = auth(r);
        User verified = temporaryUser(r);
        if (verified == null || verified.uid != u.uid) throw fail("请先验证原手机号");
        String phone = phone(r);
        String code = required(r, "verify_code", "请输入验证码");
        if (phone.equals(u.phone)) throw fail("新手机号不能与原手机号相同");
        if (byPhone(phone) != null) throw fail("该手机号已被注册");
        checkCode(phone, code);
        u.phone = phone;
        tokens.remove(r.token("AppTokenTemporary"));
        return true;
    }

    private Object register(Req r) {
        User u = auth(r);
        if (u.registered) throw fail("该账号已完成注册");
        String nick = limit(required(r, "nick_name", "请输入昵称"), 20, "昵称");
        u.sex = sex(r.p("sex"));
        u.nick_name = nick;
        u.img = r.p("img");
        u.registered = true;
        return new RegisterResponse(issue(TokenKind.APP, u), u.img, u.nick_name, u.phone, u.uid);
    }

    private Object userInfo(User u) {
        return new UserInfoResponse(u.birth, u.city, u.country, fmt(u.createdAt), u.img, u.introduce, u.nick_name,
                u.phone, u.province, u.sex, u.uid, !u.password.isEmpty());
    }

    private Object loginOut(Req r) {
        User u = auth(r);
        for (String h : new String[]{"AppToken", "AppTokenVisitor"}) {
            String v = r.token(h);
            Token t = v == null ? null : tokens.get(v);
            if (t != null && t.uid() == u.uid) tokens.remove(v);
        }
        return "退出登录成功";
    }

    // =================================================================== third-party accounts

    private static String platformName(String p) { return p.equals("wechat") ? "微信" : "QQ"; }

    /** The third-party identity in the request (platform, openid/unionid, access_token). */
    private static PendingBind thirdIdentity(Req r) {
        PendingBind id = new PendingBind();
        id.platform = r.p("platform");
        // The identity is accepted as sent: apart from being non-empty, the access_token is never
        // checked with the third-party platform.
        if (!id.platform.equals("wechat") && !id.platform.equals("qq")) throw fail("不支持的第三方平台");
        id.openid = r.p("openid");
        id.unionid = r.p("unionid");
        id.accessToken = r.p("access_token");
        if ((id.openid.isEmpty() && id.unionid.isEmpty()) || id.accessToken.isEmpty()) throw fail("授权信息不完整，请重新授权");
        return id;
    }

    private Binding findBinding(PendingBind id) {
        for (Binding b : bindings.values()) {
            if (!b.platform.equals(id.platform)) continue;
            if ((!id.unionid.isEmpty() && id.unionid.equals(b.unionid)) || (!id.openid.isEmpty() && id.openid.equals(b.openid))) return b;
        }
        return null;
    }

    private boolean hasPlatform(User u, String platform) {
        return bindings.values().stream().anyMatch(b -> b.uid == u.uid && b.platform.equals(platform));
    }

    private void bind(User u, PendingBind id) { bindings.put(nextBindingId, new Binding(nextBindingId++, u.uid, id, now())); }

    private Object thirdAuthList(Req r) {
        User u = auth(r);
        List<ThirdAuthResponse> out = new ArrayList<>();
        for (Binding b : bindings.values()) {
            if (b.uid != u.uid) continue;
            String ident = b.unionid.isEmpty() ? b.openid : b.unionid;
            out.add(new ThirdAuthResponse(b.id, url("/files/gen/third-" + b.platform + "-" + b.id + ".png"),
                    platformName(b.platform) + "用户" + ident.substring(Math.max(0, ident.length() - 4)), b.platform));
        }
        return out;
    }

    private Object thirdAuth(Req r) {
        User u = auth(r);
        PendingBind id = thirdIdentity(r);
        Binding existing = findBinding(id);
        if (existing != null) {
            if (existing.uid == u.uid) return true;
            throw fail("该" + platformName(id.platform) + "账号已绑定其他用户");
        }
        if (hasPlatform(u, id.platform)) throw fail("已绑定其他" + platformName(id.platform) + "账号，请先解绑");
        bind(u, id);
        return true;
    }

    private Object unbindAuth(Req r) {
        User u = auth(r);
        Binding b = bindings.get(intParam(r, "_id", "绑定记录不存在"));
        if (b == null || b.uid != u.uid) throw fail("绑定记录不存在");
        bindings.remove(b.id);
        return true;
    }

    private Object checkThirdBind(Req r) {
        PendingBind id = thirdIdentity(r);
        Binding b = findBinding(id);
        if (b != null) {
            User u = users.get(b.uid);
            b.accessToken = id.accessToken;
            return new WxinInfo(issue(TokenKind.APP, u), "", u.img, true, u.nick_name, u.phone, u.sex, u.uid);
        }
        id.bindId = "bind_" + hex(8);
        pendingBinds.put(id.bindId, id);
        return new WxinInfo("", id.bindId, "", false, "", "", "", 0);
    }

    private Object thirdLogin(Req r) {
        PendingBind id = pendingBinds.get(r.p("bind_id"));
        if (id == null) throw fail("绑定信息已失效，请重新授权");
        String phone = phone(r);
        String code = required(r, "verify_code", "请输入验证码");
        User u = byPhone(phone);
        if (u != null && hasPlatform(u, id.platform)) throw fail("该手机号已绑定其他" + platformName(id.platform) + "账号");
        if (findBinding(id) != null) throw fail("该" + platformName(id.platform) + "账号已绑定其他用户");
        checkCode(phone, code);
        if (u == null) u = newUser(phone);
        if (!u.registered) {
            u.registered = true;
            if (u.nick_name.isEmpty()) u.nick_name = platformName(id.platform) + "用户" + phone.substring(7);
        }
        bind(u, id);
        pendingBinds.remove(id.bindId);
        return new Others(issue(TokenKind.APP, u), u.img, u.nick_name, u.phone, u.sex, u.uid);
    }

    // =================================================================== files

    private String fileUrl(Upload up) { return url("/files/u/" + up.id() + "." + HttpIo.imageType(up.data())[0]); }

    /** Stores an image part; null when the part is empty, too large or not an image. */
    private Upload store(User u, Part p, String use) {
        String[] type = HttpIo.imageType(p.data);
        if (type == null || p.data.length > MAX_UPLOAD) return null;
        Upload up = new Upload(hex(8), u.uid, use, p.filename, type[1], p.data, now());
        uploads.put(up.id(), up);
        return up;
    }

    private Upload uploadByUrl(String url) {
        Matcher m = Pattern.compile("/files/u/([0-9a-f]+)\\.\\w+$").matcher(url);
        return m.find() ? uploads.get(m.group(1)) : null;
    }

    private Object imgUpload(Req r) {
        User u = auth(r);
        Part p = r.files.stream().filter(f -> "img_file".equals(f.name)).findFirst().orElse(r.files.isEmpty() ? null : r.files.get(0));
        if (p == null) throw fail("请选择图片");
        if (p.data.length == 0) throw fail("图片内容为空");
        Upload up = store(u, p, r.p("use"));
        if (up == null) throw fail("仅支持10MB以内的jpg/png/gif/bmp/webp图片");
        return fileUrl(up);
    }

    private Object imgsUpload(Req r) {
        User u = auth(r);
        if (r.files.isEmpty()) throw fail("请选择图片");
        List<String> ok = new ArrayList<>(), err = new ArrayList<>();
        for (Part p : r.files) {
            Upload up = store(u, p, r.p("use"));
            if (up == null) err.add(p.filename == null || p.filename.isEmpty() ? String.valueOf(p.name) : p.filename);
            else ok.add(fileUrl(up));
        }
        return new UploadImgs(String.join(",", err), String.join(",", ok));
    }

    /** GET /files/..., /docs/..., / . */
    private int staticFile(Req r) throws IOException {
        if (!r.method.equals("GET") && !r.method.equals("HEAD")) return plain(r, 405, "method not allowed");
        String p = r.path;
        byte[] body = null;
        String type = "application/octet-stream";
        Matcher m;
        synchronized (this) {
            if (p.equals("/") || p.equals("/health")) {
                body = GSON.toJson(new Envelope(0, "success", "InFace stand-in backend")).getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            } else if ((m = Pattern.compile("/files/u/([0-9a-f]+)\\.\\w+").matcher(p)).matches() && uploads.containsKey(m.group(1))) {
                Upload up = uploads.get(m.group(1));
                body = up.data();
                type = up.contentType();
            } else if ((m = Pattern.compile("/files/gen/([A-Za-z0-9_-]+)\\.png").matcher(p)).matches()) {
                // Covers, product pictures, document thumbnails and third-party avatars are
                // synthetic gradient PNGs made from the name in the path. The same name always
                // gives the same picture, and the result is cached in generated.
                body = generated.computeIfAbsent(m.group(1), k -> Assets.png(k, 360, 240));
                type = "image/png";
            } else if ((m = Pattern.compile("/files/video/(\\d+)-(\\d+)\\.mp4").matcher(p)).matches()) {
                Course c = courses.get(Integer.parseInt(m.group(1)));
                int sn = Integer.parseInt(m.group(2));
                if (c != null && sn >= 1 && sn <= c.segments.size()) {
                    // The body is a placeholder MP4 holding only an ftyp box and a free box naming
                    // the course and segment, with no media track, so a player cannot play it as
                    // video.
                    body = Assets.video(c.title + " / " + sn + " " + c.segments.get(sn - 1).title);
                    type = "video/mp4";
                }
            } else if (p.startsWith("/files/update/")) {
                // The bytes served are the small zip from Assets.updatePackage, holding only
                // release.txt, unless a test replaced them with setUpdateFile. Any name under
                // /files/update/ returns them, and they are labelled as an APK even though they
                // are not an installable package.
                body = updateFile;
                type = "application/vnd.android.package-archive";
            } else if ((m = Pattern.compile("/docs/(\\d+)/(\\w+)\\.html").matcher(p)).matches()) {
                ProductExtra pe = products.get(Integer.parseInt(m.group(1)));
                String key = m.group(2);
                Doc doc = pe == null ? null : pe.docs.stream().filter(d -> d.key.equals(key)).findFirst().orElse(null);
                if (doc != null) {
                    body = Assets.page(pe.name + " · " + doc.title, "<p>" + Assets.esc(doc.text).replace("\n", "<br>") + "</p>");
                    type = "text/html; charset=utf-8";
                }
            }
        }
        if (body == null) return plain(r, 404, "not found");
        HttpIo.send(r.ex, 200, type, body);
        return 200;
    }

    private static int plain(Req r, int status, String text) throws IOException {
        HttpIo.send(r.ex, status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        return status;
    }

    // =================================================================== skin detection & reports

    private Object skinDetection(Req r) {
        User u = auth(r);
        List<String> urls = new ArrayList<>();
        for (String key : new String[]{"img_urls", "imgs", "img_url", "images"}) urls.addAll(split(r.p(key)));
        for (Part p : r.files) {
            Upload up = store(u, p, "skin");
            if (up == null) throw fail("图片格式不支持: " + p.filename);
            urls.add(fileUrl(up));
        }
        if (urls.isEmpty()) throw fail("请上传照片");
        if (urls.size() > 9) throw fail("照片最多9张");
        List<BufferedImage> images = new ArrayList<>();
        for (String url : urls) {
            Upload up = uploadByUrl(url);
            if (up == null || up.uid() != u.uid) throw fail("图片不存在: " + url);
            BufferedImage img;
            try { img = ImageIO.read(new ByteArrayInputStream(up.data())); } catch (IOException e) { img = null; }
            if (img == null) throw fail("无法识别图片: " + url);
            // A picture without detail (one flat colour: lens covered, no face) cannot be analysed.
            if (SkinAnalyzer.measure(List.of(img)).lumStd() < 3) throw fail("未能识别到清晰的人脸，请重新拍摄");
            images.add(img);
        }
        Report rep = new Report();
        rep.rid = "r" + hex(8); rep.uid = u.uid; rep.createdAt = now(); rep.imgUrls = urls;
        rep.is_owner = "0".equals(r.p("is_owner")) ? 0 : 1;
        rep.supplier = r.p("supplier").isEmpty() ? "inface" : r.p("supplier");
        r.params.forEach((k, v) -> { if (!Set.of("img_urls", "imgs", "img_url", "images").contains(k)) rep.form.put(k, v); });
        // The analysis runs synchronously while the request is being handled, so the report is
        // already complete when the rid is returned. Only the pending state reported to the app is
        // simulated, by ready().
        SkinAnalyzer.analyze(images, rep.form, rep);
        reports.put(rep.rid, rep);
        return rep.rid;
    }

    /** A report becomes ready at its taskChecks-th status check or taskMillis after creation. */
    private boolean ready(Report rep) {
        // A task is held as not ready only by counting status checks and measuring elapsed time,
        // both set through setTaskTiming. With the defaults 2 and 3000, the second
        // check_task_status call returns true even if it comes right away.
        if (!rep.ready && (rep.checks >= taskChecks || now() - rep.createdAt >= taskMillis)) rep.ready = true;
        return rep.ready;
    }

    private Object checkTaskStatus(Req r) {
        User u = auth(r);
        Report rep = reports.get(r.p("rid"));
        if (rep == null || rep.uid != u.uid) throw fail("检测任务不存在");
        rep.checks++;
        return ready(rep);
    }

    private List<Report> visibleReports(User u) {
        return reports.values().stream().filter(x -> x.uid == u.uid && ready(x))
                .sorted(Comparator.comparingLong((Report x) -> x.createdAt).reversed()).collect(Collectors.toList());
    }

    private Object lastReport(Req r) {
        User u = auth(r);
        UserInfo info = new UserInfo(u.img, u.nick_name);
        Report rep = visibleReports(u).stream().filter(x -> x.is_owner == 1).findFirst().orElse(null);
        if (rep == null) return new LastReportBean(new LastReport(0, "", "", "", "", List.of()), false, info);
        int days = (int) ChronoUnit.DAYS.between(date(rep.createdAt), LocalDate.now());
        return new LastReportBean(new LastReport(days, rep.rid, rep.sensitivity, rep.skin_type, rep.skintone, rep.tags), true, info);
    }

    private static int pageSize(Req r) {
        try { return Math.max(1, Math.min(100, Integer.parseInt(r.p("page_size")))); } catch (NumberFormatException e) { return 10; }
    }

    private static int pageNo(Req r) {
        try { return Math.max(1, Integer.parseInt(r.p("page_no"))); } catch (NumberFormatException e) { return 1; }
    }

    private static <T> List<T> page(List<T> all, Req r) {
        int size = pageSize(r), from = (pageNo(r) - 1) * size;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** Rows of type "report", each preceded by a "year" row (create_time "2024") and/or "month" row ("3") where those change. */
    private Object pageReport(Req r) {
        User u = auth(r);
        List<Report> all = visibleReports(u);
        int size = pageSize(r), from = (pageNo(r) - 1) * size;
        List<PageReport> out = new ArrayList<>();
        LocalDate prev = from > 0 && from <= all.size() ? date(all.get(from - 1).createdAt) : null;
        for (Report rep : page(all, r)) {
            LocalDate d = date(rep.createdAt);
            if (prev == null || prev.getYear() != d.getYear())
                out.add(new PageReport(String.valueOf(d.getYear()), 0, "", "", "year", u.uid));
            if (prev == null || prev.getYear() != d.getYear() || prev.getMonthValue() != d.getMonthValue())
                out.add(new PageReport(String.valueOf(d.getMonthValue()), 0, "", "", "month", u.uid));
            out.add(new PageReport(fmt(rep.createdAt), rep.is_owner, rep.rid, rep.supplier, "report", u.uid));
            prev = d;
        }
        return new PageReportBean(out, all.size());
    }

    // =================================================================== devices

    private Object productExtra(Req r) {
        optAuth(r);
        int pid = intParam(r, "pid", "产品不存在");
        ProductExtra pe = products.get(pid);
        if (pe == null) throw fail("产品不存在");
        List<DeviceData> data = pe.docs.stream().map(d -> new DeviceData(url("/files/gen/doc-" + pid + "-" + d.key + ".png"),
                url("/docs/" + pid + "/" + d.key + ".html"), d.key, pid)).collect(Collectors.toList());
        return new DeviceDetail(data, url("/files/gen/product-" + pid + ".png"), pe.name);
    }

    /** The result is a String (as UserService declares): the JSON text of this user's device list. */
    private Object deviceList(Req r) {
        User u = auth(r);
        List<DeviceItem> list = devices.values().stream().filter(d -> d.uid() == u.uid)
                .map(d -> new DeviceItem(d.did(), d.pid(), products.get(d.pid()).name, url("/files/gen/product-" + d.pid() + ".png"), fmt(d.createdAt())))
                .collect(Collectors.toList());
        return GSON.toJson(list);
    }

    private Object addDevice(Req r) {
        User u = auth(r);
        String did = required(r, "did", "设备编号不能为空");
        int pid = intParam(r, "pid", "产品不存在");
        if (!products.containsKey(pid)) throw fail("产品不存在");
        Device d = devices.get(did);
        if (d != null && d.uid() != u.uid) throw fail("该设备已被其他账号绑定");
        if (d == null) devices.put(did, new Device(did, pid, u.uid, now()));
        return true;
    }

    // =================================================================== feedback & update

    private Object addFeedback(Req r) {
        User u = auth(r);
        String msg = limit(required(r, "msg", "请输入反馈内容"), 500, "反馈内容");
        List<String> imgs = split(r.p("img_urls"));
        if (imgs.size() > 9) throw fail("图片最多9张");
        feedbacks.add(new Feedback(u.uid, u.phone, imgs, msg, r.p("keyword"), now()));
        return true;
    }

    /** Numeric, part by part, ignoring a leading "V": "V1.10.0" > "1.9.2"; missing or non-numeric parts count as 0. */
    static int compareVersions(String a, String b) {
        String[] x = String.valueOf(a).trim().replaceFirst("^[vV]", "").split("\\."), y = String.valueOf(b).trim().replaceFirst("^[vV]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(versionPart(x, i), versionPart(y, i));
            if (c != 0) return c;
        }
        return 0;
    }

    private static int versionPart(String[] parts, int i) {
        Matcher m = Pattern.compile("^\\d{1,9}").matcher(i < parts.length ? parts[i] : "");
        return m.find() ? Integer.parseInt(m.group()) : 0;
    }

    private Object appUpdate(Req r) {
        boolean newer = compareVersions(release.version, r.header("Version")) > 0;
        // A forced update is reported as 2 only when the release is newer than the client's
        // Version header. An older or equal client gets 1 with a false flag, even if the release
        // is marked forced.
        return new AppUpDate(release.notes, newer && release.forced ? 2 : 1, newer,
                url("/files/update/inface-" + release.version + ".apk"), release.name, "android", release.version);
    }

    // =================================================================== courses

    private Course course(Req r) {
        Course c = null;
        try { c = courses.get(Integer.parseInt(r.p("cid"))); } catch (NumberFormatException ignored) { /* unknown */ }
        if (c == null) throw fail("课程不存在或已下架");
        return c;
    }

    private PageCourse pageCourse(Course c) { return new PageCourse(c.cid, url("/files/gen/course-" + c.cid + "-cover.png"), c.minutes, c.title); }

    private String segmentLink(Course c, int sn) { return url("/files/video/" + c.cid + "-" + sn + ".mp4"); }

    private int completed(User u, int cid) {
        CourseRecord rec = u == null ? null : u.courses.get(cid);
        return rec == null ? 0 : rec.completed;
    }

    private Object pageCourse(Req r) {
        optAuth(r);
        List<Course> all = new ArrayList<>(courses.values());
        return new PageCourseBean(page(all, r).stream().map(this::pageCourse).collect(Collectors.toList()), all.size());
    }

    private Object userCourse(Req r) {
        User u = auth(r);
        List<Course> mine = u.courses.values().stream().sorted(Comparator.comparingLong((CourseRecord x) -> x.lastActive).reversed())
                .map(x -> courses.get(x.cid)).filter(Objects::nonNull).collect(Collectors.toList());
        return new PageCourseBean(page(mine, r).stream().map(this::pageCourse).collect(Collectors.toList()), mine.size());
    }

    private Object courseInfo(Req r) {
        User u = optAuth(r);
        Course c = course(r);
        List<Content> content = new ArrayList<>();
        for (int sn = 1; sn <= c.segments.size(); sn++) {
            Segment s = c.segments.get(sn - 1);
            content.add(new Content(s.introduce, segmentLink(c, sn), sn, s.seconds, s.title));
        }
        List<Product> prods = c.products.stream().limit(2).map(p -> new Product(url("/files/gen/product-" + p.pid + ".png"), p.name, p.pid, p.shop_link))
                .collect(Collectors.toList());
        String sid = u == null ? "" : sessions.values().stream().filter(s -> s.uid == u.uid && s.cid == c.cid && !s.finished)
                .reduce((a, b) -> b).map(s -> s.sid).orElse("");
        long finishers = users.values().stream().filter(x -> completed(x, c.cid) > 0).count();
        return new CourseInfo(c.people + (int) finishers, c.cid, content, url("/files/gen/course-" + c.cid + "-cover.png"), c.frequency,
                c.prepare, url("/files/gen/course-" + c.cid + "-preview.png"), prods, completed(u, c.cid), sid, c.skin_types, c.minutes, c.title);
    }

    private Object startCourse(Req r) {
        User u = auth(r);
        Course c = course(r);
        Session s = new Session("s" + hex(8), u.uid, c.cid, now());
        sessions.put(s.sid, s);
        CourseRecord rec = u.courses.computeIfAbsent(c.cid, CourseRecord::new);
        rec.lastActive = now();
        List<CourseContent> content = new ArrayList<>();
        for (int i = 0; i < c.segments.size(); i++) {
            Segment seg = c.segments.get(i);
            content.add(new CourseContent(seg.introduce, segmentLink(c, i + 1), i + 1, seg.seconds, seg.title, false));
        }
        return new StartCourse(c.cid, content, rec.completed, s.sid);
    }

    /** Answers this user's completed-session count for the course after the record. */
    private Object uploadRecord(Req r) {
        User u = auth(r);
        Session s = sessions.get(r.p("sid"));
        if (s == null || s.uid != u.uid) throw fail("课程记录不存在");
        if (intParam(r, "cid", "课程不存在") != s.cid) throw fail("课程与记录不匹配");
        Course c = courses.get(s.cid);
        int sn = intParam(r, "sn", "片段序号错误");
        if (sn < 1 || sn > c.segments.size()) throw fail("片段序号错误");
        String active = r.p("active");
        if (!Set.of("order", "up", "down").contains(active)) throw fail("操作类型错误");
        int isLast = intParam(r, "is_last", "参数错误");
        if (isLast != 0 && isLast != 1) throw fail("参数错误");
        boolean completes = isLast == 1 && active.equals("order");
        if (completes && sn != c.segments.size()) throw fail("尚未播放到最后一节");
        s.lastSn = sn;
        s.actions.add(sn + ":" + active + (isLast == 1 ? ":last" : ""));
        CourseRecord rec = u.courses.computeIfAbsent(c.cid, CourseRecord::new);
        rec.lastActive = now();
        if (completes) {
            if (!s.finished) {
                s.finished = true;
                rec.completed++;
            }
        }
        return rec.completed;
    }

}

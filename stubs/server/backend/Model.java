// Stand-in for the InFace app's REST backend (project test stub, not the real service): used by the tests and the start command.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * State kept by {@link BackendServer} (mutable classes with public fields, readable from tests) and
 * the answer shapes it sends (records whose component names equal the app's entity field names,
 * because Gson maps by name).
 */
public final class Model {
    private Model() {}

    // ----------------------------------------------------------------- seed (also the live catalogue)

    public static final class Seed {
        public List<Course> courses = new ArrayList<>();
        public Map<String, ProductExtra> products = new LinkedHashMap<>();
        public Release release;
    }

    public static final class Course {
        public int cid, minutes, people;
        public String title, frequency;
        public List<String> skin_types = new ArrayList<>(), prepare = new ArrayList<>();
        public List<ProductRef> products = new ArrayList<>();
        public List<Segment> segments = new ArrayList<>();
    }

    public static final class ProductRef { public int pid; public String name, shop_link; }

    public static final class Segment { public String title, introduce; public int seconds; }

    /** Extra data of one product for product_extra_list: an image and three documents. */
    public static final class ProductExtra { public String name; public List<Doc> docs = new ArrayList<>(); }

    public static final class Doc { public String key, title, text; }

    public static final class Release { public String version, notes, name; public boolean forced; }

    // ----------------------------------------------------------------- runtime state

    public static final class User {
        public int uid;
        public String phone, password = "", nick_name = "", sex = "", img = "", birth = "", province = "", city = "",
                country = "", introduce = "";
        public boolean registered;
        public long createdAt;
        /** cid -> this user's record of that course. */
        public final Map<Integer, CourseRecord> courses = new LinkedHashMap<>();
    }

    public static final class CourseRecord {
        public final int cid;
        public int completed;
        public long lastActive;
        CourseRecord(int cid) { this.cid = cid; }
    }

    /** A third-party identity (wechat / qq); as a PendingBind it waits for a phone (check_third_bind -> third_login). */
    public static class PendingBind { public String bindId, platform, openid, unionid, accessToken; }

    /** A third-party account bound to a user. */
    public static final class Binding extends PendingBind {
        public int id, uid;
        public long createdAt;
        Binding(int id, int uid, PendingBind from, long now) {
            this.id = id; this.uid = uid; platform = from.platform; openid = from.openid; unionid = from.unionid;
            accessToken = from.accessToken; createdAt = now;
        }
    }

    public enum TokenKind { APP, VISITOR, TEMPORARY }

    public record Token(String value, TokenKind kind, int uid, long expiresAt /* 0 = never */) {}

    public record Upload(String id, int uid, String use, String filename, String contentType, byte[] data, long createdAt) {}

    public record Device(String did, int pid, int uid, long createdAt) {}

    public record Feedback(int uid, String phone, List<String> imgUrls, String msg, String keyword, long createdAt) {}

    public static final class Session {
        public final String sid;
        public final int uid, cid;
        public final long startedAt;
        public int lastSn;
        public boolean finished;
        public final List<String> actions = new ArrayList<>();
        Session(String sid, int uid, int cid, long startedAt) { this.sid = sid; this.uid = uid; this.cid = cid; this.startedAt = startedAt; }
    }

    /** A skin-detection task and the report it yields (rid = task id). Visible once {@code ready}; createdAt may be moved by tests. */
    public static final class Report {
        public String rid, supplier, skin_type, skintone, sensitivity;
        public int uid, is_owner, checks;
        public long createdAt;
        public boolean ready;
        public List<String> imgUrls = new ArrayList<>();
        public Map<String, String> form = new LinkedHashMap<>();
        public List<String> tags = new ArrayList<>();
    }

    /** A request as received, for tests that check what the app sent. */
    public record RecordedRequest(String method, String path, String query,
                                  Map<String, String> headers, Map<String, String> params) {}

    // ----------------------------------------------------------------- answers (app entity shapes)

    record Envelope(int code, String msg, Object result) {}
    record ErrorBody(int code, String msg) {}
    record LoginResponse(String app_token, String app_token_visitor, String img, boolean is_register,
                         String nick_name, String phone, int uid, String sex) {}
    record PassLoginResponse(String app_token, String img, boolean is_register, String nick_name,
                             String phone, int uid, String sex) {}
    record RegisterResponse(String app_token, String img, String nick_name, String phone, int uid) {}
    record TemporaryLogin(String img, String nick_name, String phone, String app_token_temporary, int uid) {}
    record UserInfoResponse(String birth, String city, String country, String create_time, String img,
                            String introduce, String nick_name, String phone, String province, String sex,
                            int uid, boolean set_pass) {}
    record ThirdAuthResponse(int id, String img, String nick_name, String platform) {}
    record WxinInfo(String app_token, String bind_id, String img, boolean is_bind, String nick_name,
                    String phone, String sex, int uid) {}
    record Others(String app_token, String img, String nick_name, String phone, String sex, int uid) {}
    record AppUpDate(String describe, int is_forced, boolean is_update, String link, String name,
                     String platform, String version) {}
    record UploadImgs(String err, String ok) {}
    record DeviceData(String icon, String index, String key, int pid) {}
    record DeviceDetail(List<DeviceData> data, String img, String name) {}
    record DeviceItem(String did, int pid, String name, String img, String create_time) {}
    record PageCourse(int cid, String cover_img, int time_long, String title) {}
    record PageCourseBean(List<PageCourse> data, int total) {}
    record Content(String introduce, String link, int sn, int time, String title) {}
    record CourseContent(String introduce, String link, int sn, int time, String title, boolean isplay) {}
    record Product(String img_url, String name, int pid, String shop_link) {}
    record CourseInfo(int all_number, int cid, List<Content> content, String cover_img, String frequency,
                      List<String> prepare, String preview, List<Product> products, int self_number,
                      String sid, List<String> skin_type, int time_long, String title) {}
    record StartCourse(int cid, List<CourseContent> content, int self_number, String sid) {}
    record PageReport(String create_time, int is_owner, String rid, String supplier, String type, int uid) {}
    record PageReportBean(List<PageReport> data, int total) {}
    record LastReport(int last_time, String rid, String sensitivity, String skin_type, String skintone,
                      List<String> tags) {}
    record UserInfo(String avatar, String name) {}
    record LastReportBean(LastReport data, boolean is_found, UserInfo user_info) {}
}

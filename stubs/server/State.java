// Replacement server (stands in for the app's API server, which can't be had here): its state.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 替代服务器的全部状态，都在内存里：种子内容（读自 data/*.json）和运行中产生的用户、收藏、
 * 帖子、订单等。字段公开，测试可直接读写（例如读打印过的验证码，或把一张订单设为已付；
 * 服务器本身从不把订单设为已付）。
 */
public final class State {
    public static final class User {
        public int id;
        public String mobile = "", password = "", openid = "", nickname = "", avatar = "", token = "", email = "";
        public long regTime = now();
        public final Set<Integer> likes = new HashSet<>(), readNotices = new HashSet<>(), deletedNotices = new HashSet<>();
        /** 常用素材：类型 0 身体 / 1 表情 / 2 素材 -> 素材 id，后加的在后 */
        public final Map<Integer, LinkedHashSet<Integer>> commonly = new HashMap<>();
    }

    /** 一张图（表情、头像、壁纸、视频），或用户发的斗图、上传的制作 */
    public static final class Item {
        public int id, catid, label, group, owner, isGif, charge, paytype, likes, download, share;
        public float amount;
        public boolean original;
        public String name = "", kind = "seed", file;
        public long time;
    }

    /** 表情组或头像组 */
    public static final class Group {
        public int id, catid, label, charge;
        public float amount;
        public String title = "", description = "";
        public final List<Integer> items = new ArrayList<>();
    }

    public static final class Label {
        public int id, catid;
        public String name;
    }

    /** 收藏：type 1 单张（dataId = cartoonid），2 整组（dataId = 组 id） */
    public static final class Collect {
        public int id, user, type, dataId;
        public long time = now();
    }

    /** 订单：建时未付；只有测试代码能把 paid 设为 true */
    public static final class Order {
        public String goodsId, way;
        public int user, paytype, tid;
        public float amount;
        public long time = now();
        public boolean paid;
    }

    public static final class Notice {
        public int id;
        public String title, content;
        public long sendTime;
    }

    public static final class Category {
        public int id, parentid, listorder;
        public String catename, kind;
    }

    public static final class Material {
        public int id, cateid, isVip;
        public String name, path;
    }

    /** 服务器的地址，如 http://127.0.0.1:41234 */
    public final String base;
    public final Map<Integer, User> users = new LinkedHashMap<>();
    /** 手机号 -> 最后发出（打印）的验证码 */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<Integer, Item> items = new LinkedHashMap<>();
    public final Map<Integer, Group> groups = new LinkedHashMap<>();
    public final List<Label> labels = new ArrayList<>();
    public final List<Collect> collects = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    public final List<Category> categories = new ArrayList<>();
    public final Map<Integer, Material> materials = new LinkedHashMap<>();
    public final List<Map<String, Object>> keywords = new ArrayList<>();
    public final List<Map<String, Object>> feedback = new ArrayList<>(), reports = new ArrayList<>();
    /** 上传的文件：文件名 -> 字节 */
    public final Map<String, byte[]> uploads = new HashMap<>();
    public final JsonObject config;
    private int nextId = 100000;

    State(String base) {
        this.base = base;
        config = read("config.json").getAsJsonObject();
        for (JsonElement e : read("labels.json").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            Label l = new Label();
            l.id = o.get("id").getAsInt();
            l.catid = o.get("catid").getAsInt();
            l.name = o.get("name").getAsString();
            labels.add(l);
        }
        long t = now() - 86400;
        // 组里的图编号为 组 id * 100 + 序号；越靠前的越新
        for (JsonElement e : read("groups.json").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            Group g = new Group();
            g.id = o.get("id").getAsInt();
            g.catid = o.get("catid").getAsInt();
            g.label = o.get("label").getAsInt();
            g.title = o.get("title").getAsString();
            g.description = str(o, "description");
            g.charge = num(o, "is_charge");
            g.amount = num(o, "amount");
            groups.put(g.id, g);
            int i = 0;
            for (JsonElement name : o.getAsJsonArray("items")) {
                Item it = item(o, g.id * 100 + ++i, g.catid, name.getAsString(), t -= 60);
                it.group = g.id;
                g.items.add(it.id);
            }
        }
        // 壁纸 3001 起，视频壁纸 4001 起
        int[] count = new int[5];
        for (JsonElement e : read("wallpapers.json").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            int catid = num(o, "catid");
            item(o, catid * 1000 + ++count[catid], catid, o.get("name").getAsString(), t -= 60);
        }
        JsonObject battle = read("battle.json").getAsJsonObject();
        User author = new User();
        author.id = 1;
        author.nickname = battle.get("author").getAsString();
        author.avatar = base + "/files/i1.png";
        users.put(author.id, author);
        for (JsonElement e : battle.getAsJsonArray("posts")) {
            JsonObject o = e.getAsJsonObject();
            Item it = item(o, nextId++, num(o, "catid"), o.get("name").getAsString(), t -= 60);
            it.kind = "battle";
            it.owner = author.id;
        }
        int top = 0;
        for (JsonElement e : read("materials.json").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            Category parent = category(++top, 0, o.get("catename").getAsString(), top, "image");
            int sub = 0;
            for (JsonElement c : o.getAsJsonArray("children")) {
                JsonObject co = c.getAsJsonObject();
                String kind = co.has("kind") ? co.get("kind").getAsString() : "image";
                Category child = category(parent.id * 10 + ++sub, parent.id, co.get("catename").getAsString(), sub, kind);
                Set<String> vip = new HashSet<>();
                if (co.has("vip")) co.getAsJsonArray("vip").forEach(v -> vip.add(v.getAsString()));
                int j = 0;
                for (JsonElement n : co.getAsJsonArray("items")) {
                    Material m = new Material();
                    m.id = child.id * 100 + ++j;
                    m.cateid = child.id;
                    m.name = n.getAsString();
                    m.isVip = vip.contains(m.name) ? 1 : 0;
                    materials.put(m.id, m);
                }
            }
        }
        for (JsonElement e : read("keywords.json").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            keywords.add(ApiServer.map("id", o.get("id").getAsInt(), "title", o.get("title").getAsString(), "click", num(o, "click")));
        }
        for (JsonElement e : read("notices.json").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            Notice n = new Notice();
            n.id = o.get("id").getAsInt();
            n.title = o.get("title").getAsString();
            n.content = o.get("content").getAsString();
            n.sendTime = o.get("sendTime").getAsLong();
            notices.add(n);
        }
    }

    private Item item(JsonObject o, int id, int catid, String name, long time) {
        Item it = new Item();
        it.id = id;
        it.catid = catid;
        it.name = name;
        it.time = time;
        it.label = num(o, "label");
        it.isGif = num(o, "gif");
        it.original = num(o, "original") == 1;
        it.charge = num(o, "is_charge");
        it.amount = num(o, "amount");
        // 单张解锁的档位 11（整组解锁是 10，VIP 见 config.json，免广告 20）
        it.paytype = it.charge == 1 ? 11 : 0;
        it.download = num(o, "download");
        items.put(id, it);
        return it;
    }

    private Category category(int id, int parentid, String name, int order, String kind) {
        Category c = new Category();
        c.id = id;
        c.parentid = parentid;
        c.catename = name;
        c.listorder = order;
        c.kind = kind;
        categories.add(c);
        return c;
    }

    static JsonElement read(String name) {
        try (InputStreamReader r = new InputStreamReader(State.class.getResourceAsStream("/server/data/" + name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        } catch (Exception e) {
            throw new IllegalStateException("seed file server/data/" + name, e);
        }
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    int newId() {
        return nextId++;
    }

    /** 存一个上传文件，返回它的地址 */
    String store(Req.Upload up) {
        String ext = up.filename != null && up.filename.toLowerCase().endsWith(".gif") || "image/gif".equals(up.type) ? "gif" : "jpg";
        String name = "u" + newId() + "." + ext;
        uploads.put(name, up.bytes);
        return base + "/files/" + name;
    }

    // ---- 由状态算出的值 ----

    /** VIP 档位的价格表项（config.json 的 vip），非 VIP 档位为 null */
    JsonObject vipPlan(int paytype) {
        for (JsonElement e : config.getAsJsonArray("vip")) {
            if (e.getAsJsonObject().get("paytype").getAsInt() == paytype) return e.getAsJsonObject();
        }
        return null;
    }

    private List<Order> paid(User u) {
        return orders.stream().filter(o -> u != null && o.paid && o.user == u.id).collect(Collectors.toList());
    }

    /** 到期时间（秒）；永久为 Long.MAX_VALUE，无会员为 0 */
    long vipEnd(User u) {
        long end = 0;
        for (Order o : paid(u)) {
            JsonObject plan = vipPlan(o.paytype);
            if (plan == null) continue;
            int days = plan.get("days").getAsInt();
            end = Math.max(end, days == 0 ? Long.MAX_VALUE : o.time + days * 86400L);
        }
        return end;
    }

    /** 用户类型：已付且未到期的 VIP 订单里最高的档位，否则 0 */
    int userType(User u) {
        int type = 0;
        for (Order o : paid(u)) {
            JsonObject plan = vipPlan(o.paytype);
            if (plan == null) continue;
            int days = plan.get("days").getAsInt();
            if (days == 0 || now() < o.time + days * 86400L) type = Math.max(type, o.paytype);
        }
        return type;
    }

    int adfree(User u) {
        return paid(u).stream().anyMatch(o -> o.paytype == 20) ? 1 : 0;
    }

    boolean boughtGroup(User u, int group) {
        return paid(u).stream().anyMatch(o -> o.paytype == 10 && o.tid == group);
    }

    /** 单品：买过它或它的组，或是在期的 VIP（锁上写着“或升级VIP解锁”） */
    boolean bought(User u, Item it) {
        return boughtGroup(u, it.group) || userType(u) > 0 || paid(u).stream()
                .anyMatch(o -> o.tid == it.id && o.paytype != 10 && o.paytype != 20 && vipPlan(o.paytype) == null);
    }

    boolean collected(User u, int type, int dataId) {
        return u != null && collects.stream().anyMatch(c -> c.user == u.id && c.type == type && c.dataId == dataId);
    }

    String labelName(int id) {
        return labels.stream().filter(l -> l.id == id).map(l -> l.name).findFirst().orElse("");
    }

    // ---- 回复里的 bean ----

    String thumb(Item it) {
        if (it.file != null) return it.file;
        return base + "/files/" + (it.catid == 4 ? "v" + it.id + ".mp4" : "i" + it.id + (it.isGif == 1 ? ".gif" : ".png"));
    }

    String thumb(Group g) {
        return g.items.isEmpty() ? "" : thumb(items.get(g.items.get(0)));
    }

    /** EmoticonBean */
    Map<String, Object> bean(Item it, User u) {
        User owner = users.get(it.owner);
        return ApiServer.map("id", it.id, "cartoonid", it.id, "name", it.name, "thumb", thumb(it), "updatetime", it.time,
                "is_collect", collected(u, 1, it.id), "is_charge", it.charge, "is_buy", bought(u, it), "amount", it.amount,
                "avatar", owner == null ? "" : owner.avatar, "nickname", owner == null ? "" : owner.nickname,
                "is_gif", it.isGif, "paytype", it.paytype, "catid", it.catid, "is_like", u != null && u.likes.contains(it.id),
                "likes", it.likes, "download", it.download, "user_id", it.owner);
    }

    /** EmojiBean */
    Map<String, Object> emoji(Item it, User u) {
        return ApiServer.map("cartoonid", it.id, "name", it.name, "thumb", thumb(it), "is_collect", collected(u, 1, it.id), "catid", it.catid);
    }

    /** EmojiCoverBean of a group */
    Map<String, Object> cover(Group g) {
        long likes = collects.stream().filter(c -> c.type == 2 && c.dataId == g.id).count();
        return ApiServer.map("id", g.id, "cartoonid", g.items.isEmpty() ? 0 : g.items.get(0), "title", g.title, "name", g.title,
                "thumb", thumb(g), "isLike", 0, "likeNum", likes);
    }

    /** EmojiCoverBean of a single item */
    Map<String, Object> cover(Item it) {
        return ApiServer.map("id", it.id, "cartoonid", it.id, "title", it.name, "name", it.name, "thumb", thumb(it),
                "isLike", 0, "likeNum", it.likes);
    }

    /** MakeEmojiItemsBean */
    Map<String, Object> material(Material m) {
        String kind = categories.stream().filter(c -> c.id == m.cateid).findFirst().map(c -> c.kind).orElse("image");
        String path = kind.equals("text") ? m.name : kind.equals("font") ? base + "/files/f" + m.id + ".ttf" : base + "/files/m" + m.id + ".png";
        return ApiServer.map("name", m.name, "path", path, "id", m.id, "cateid", m.cateid, "is_vip", m.isVip, "label", 0, "icon", "");
    }

    /** 分页：{items, total, page, perpage} */
    static <T> Map<String, Object> page(Req r, List<T> all, Function<T, Object> f) {
        int page = r.page(), per = r.perpage();
        List<Object> out = all.stream().skip((long) (page - 1) * per).limit(per).map(f).collect(Collectors.toList());
        return ApiServer.map("items", out, "total", all.size(), "page", page, "perpage", per);
    }

    static List<Integer> ids(String text) {
        List<Integer> out = new ArrayList<>();
        for (String s : text.split(",")) {
            if (!s.trim().isEmpty()) {
                try {
                    out.add(Integer.parseInt(s.trim()));
                } catch (NumberFormatException e) {
                    throw new Req.Fail(400, "参数错误 " + text);
                }
            }
        }
        return out;
    }
}

// Replacement server (stands in for the app's API server, which can't be had here): one request.
package server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 一次请求：字段（JSON 包体的键值，或 multipart 的文本段）、上传的文件，以及取值、验签、登录校验。
 * 出错时抛 {@link Fail}，服务器把它写成错误包（ret 不是 200，带 msg）。
 */
public final class Req {
    /** 上传的文件段 */
    public static final class Upload {
        public final String filename, type;
        public final byte[] bytes;

        Upload(String filename, String type, byte[] bytes) {
            this.filename = filename;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** 错误回复：ret 与 msg。401 让客户端登出，406 让客户端去登录（SingleLoginInterceptor） */
    public static final class Fail extends RuntimeException {
        public final int ret;

        public Fail(int ret, String msg) {
            super(msg);
            this.ret = ret;
        }
    }

    public final Map<String, String> fields = new LinkedHashMap<>();
    public final Map<String, List<Upload>> files = new LinkedHashMap<>();
    /** 成功回复的 msg（接口可改，如“举报成功”） */
    public String msg = "success";
    final State state;

    Req(State state) {
        this.state = state;
    }

    void addFile(String name, Upload upload) {
        files.computeIfAbsent(name, k -> new ArrayList<>()).add(upload);
    }

    public String str(String key) {
        String v = fields.get(key);
        if (v == null) throw new Fail(400, "缺少参数 " + key);
        return v;
    }

    public String opt(String key, String def) {
        return fields.getOrDefault(key, def);
    }

    public int num(String key) {
        try {
            return (int) Double.parseDouble(str(key));
        } catch (NumberFormatException e) {
            throw new Fail(400, "参数错误 " + key);
        }
    }

    public int num(String key, int def) {
        return fields.containsKey(key) ? num(key) : def;
    }

    public Upload file(String name) {
        List<Upload> list = files.get(name);
        if (list == null || list.isEmpty()) throw new Fail(400, "缺少文件 " + name);
        return list.get(0);
    }

    public int page() {
        return Math.max(1, num("page", 1));
    }

    public int perpage() {
        return Math.max(1, Math.min(100, num("perpage", 20)));
    }

    /**
     * 看的人：按 user_id 找用户（0 或没有即未登录）。带了 token 的调用要核对 token：
     * 空 token 当作未登录，对不上（在别处登录过、账号已注销）回 401。
     */
    public State.User viewer() {
        int id = num("user_id", 0);
        String token = fields.get("token");
        if (id == 0 || "".equals(token)) return null;
        State.User u = state.users.get(id);
        if (token != null && (u == null || !token.equals(u.token))) throw new Fail(401, "登录已失效，请重新登录");
        return u;
    }

    /** 须登录的调用：未登录回 406 */
    public State.User user() {
        State.User u = viewer();
        if (u == null) throw new Fail(406, "请先登录");
        return u;
    }

    /**
     * 与 MD5Util.sign 同法验签：sign = md5(除 sign 外的键按序 key=value 以 & 连接)，须带 timestamp。
     * 制作上传在签名之后才加 user_id 与 token（MakeEmojiViewModel、MakeGifViewModel），
     * 所以也接受不含这两个键算出的签名。
     */
    void checkSign() {
        String sign = fields.get("sign");
        if (sign == null || !fields.containsKey("timestamp")) throw new Fail(403, "签名错误");
        if (!sign.equals(sign(Set.of())) && !sign.equals(sign(Set.of("user_id", "token")))) {
            throw new Fail(403, "签名错误");
        }
    }

    private String sign(Set<String> left) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(fields).entrySet()) {
            if (e.getKey().equals("sign") || left.contains(e.getKey())) continue;
            if (text.length() > 0) text.append('&');
            text.append(e.getKey()).append('=').append(e.getValue());
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

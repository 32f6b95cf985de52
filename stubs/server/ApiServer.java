// Replacement server: stands in for the app's API server and its ad/statistics server, which can't
// be had here. It runs inside the same JVM on 127.0.0.1 (see README, "Replacement server").
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * 替代服务器：POST /?s=V1.<组>.<动作>（及广告统计的 /?s=App.<组>.<动作>），JSON 包体或 multipart，
 * 按 s 交给该组的 {@link Api}；GET /files/<名> 给图片、视频、字体（占位的纯色图或上传的文件）。
 * {@link #start()} 每个 JVM（每个类加载器）只起一次，并把 app.api.host、app.ad.host 设成它的地址。
 */
public final class ApiServer {
    /** 一组接口：按 "<组>.<动作>" 作答，返回回复的 data；不认识的动作返回 {@link #UNKNOWN} */
    public interface Api {
        Object call(String action, Req r, State s);
    }

    public static final Object UNKNOWN = new Object();
    private static final Map<String, Api> APIS = new HashMap<>();

    static {
        register(new UserApi(), "V1.User");
        register(new ContentApi(), "V1.Home", "V1.HomeWallpaper", "V1.Gallery", "V1.Avatar", "V1.Wallpaper", "V1.Emoticon", "V1.Search");
        register(new CollectApi(), "V1.Collect");
        register(new DoutuApi(), "V1.Doutu", "V1.DoutuUser");
        register(new MakerApi(), "V1.Maker");
        register(new MyApi(), "V1.Notice", "V1.Feedback", "V1.Qq", "V1.PublicApi", "App.Ad", "App.Member");
        register(new PayApi(), "V1.Payway", "V1.Pay");
    }

    /** 把一组接口挂到一个或几个组名上（如 "V1.User"） */
    public static void register(Api api, String... groups) {
        for (String g : groups) APIS.put(g, api);
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static State state;

    /** 起服务器（已起则直接用），设好 app.api.host 与 app.ad.host，返回地址（http://127.0.0.1:端口） */
    public static synchronized String start() {
        if (state == null) {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                server.createContext("/", ApiServer::handle);
                server.setExecutor(Executors.newFixedThreadPool(4, r -> {
                    Thread t = new Thread(r, "replacement-server");
                    t.setDaemon(true);
                    return t;
                }));
                // 从守护线程启动，服务器的分派线程也就是守护线程，不拦住 JVM 退出
                Thread starter = new Thread(server::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
                state = new State("http://127.0.0.1:" + server.getAddress().getPort());
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("replacement server", e);
            }
        }
        System.setProperty("app.api.host", state.base);
        System.setProperty("app.ad.host", state.base);
        return state.base;
    }

    /** 服务器的状态（测试用，如把订单设为已付） */
    public static State state() {
        start();
        return state;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] bytes = file(path.substring(7));
                ex.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
                if (bytes != null) ex.getResponseBody().write(bytes);
                return;
            }
            String s = query(ex.getRequestURI().getRawQuery());
            Map<String, Object> reply;
            Req r = new Req(state);
            try {
                read(ex, r);
                // s = "V1.User.LoginPwd": 组 "V1.User"，动作 "User.LoginPwd"
                int first = s == null ? -1 : s.indexOf('.');
                int second = first < 0 ? -1 : s.indexOf('.', first + 1);
                Api api = second < 0 ? null : APIS.get(s.substring(0, second));
                if (api == null) throw new Req.Fail(404, "未知接口 " + s);
                r.checkSign();
                Object data;
                synchronized (state) {
                    data = api.call(s.substring(first + 1), r, state);
                }
                if (data == UNKNOWN) throw new Req.Fail(404, "未知接口 " + s);
                reply = map("ret", 200, "msg", r.msg, "data", data, "errorCode", 0, "errorMsg", "");
            } catch (Req.Fail f) {
                reply = map("ret", f.ret, "msg", f.getMessage(), "errorCode", f.ret, "errorMsg", f.getMessage());
            }
            // Gson 写紧凑 JSON，如 "ret":401（SingleLoginInterceptor 按这段原文匹配）
            byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        } catch (RuntimeException e) {
            e.printStackTrace();
            throw e;
        } finally {
            ex.close();
        }
    }

    private static String query(String raw) {
        if (raw == null) return null;
        for (String p : raw.split("&")) {
            if (p.startsWith("s=")) return URLDecoder.decode(p.substring(2), StandardCharsets.UTF_8);
        }
        return null;
    }

    /** 读包体：JSON 的键值，或 multipart 的文本段与文件段 */
    private static void read(HttpExchange ex, Req r) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/") && b.find()) {
            multipart(body, b.group(1), r);
            return;
        }
        if (body.length == 0) return;
        JsonElement json;
        try {
            json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            throw new Req.Fail(400, "请求格式错误");
        }
        if (!json.isJsonObject()) throw new Req.Fail(400, "请求格式错误");
        for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
            if (!e.getValue().isJsonNull()) {
                r.fields.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
    }

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern PART_TYPE = Pattern.compile("(?im)^content-type:\\s*([^;\\r\\n]+)");

    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int head = indexOf(body, blank, start);
            if (next < 0 || head < 0 || head > next) break;
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, head + 4, next - 2);
            Matcher n = NAME.matcher(headers.replace("\r\n", ";"));
            if (n.find()) {
                Matcher f = FILENAME.matcher(headers);
                Matcher t = PART_TYPE.matcher(headers);
                String ptype = t.find() ? t.group(1).trim() : "";
                if (f.find()) r.addFile(n.group(1), new Req.Upload(f.group(1), ptype, content));
                else r.fields.put(n.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- 文件：上传的原样给；其余是占位：i<id>/m<id> 纯色 PNG 或 GIF，v<id>.mp4 小视频，f<id>.ttf 字体 ----

    private static final Map<String, byte[]> MADE = new HashMap<>();

    private static byte[] file(String name) throws IOException {
        synchronized (state) {
            if (state.uploads.containsKey(name)) return state.uploads.get(name);
        }
        if (name.endsWith(".mp4")) return resource("placeholder.mp4");
        if (name.endsWith(".ttf")) return resource("placeholder.ttf");
        Matcher m = Pattern.compile("[a-z]+(\\d+)\\.(png|gif|jpg)").matcher(name);
        if (!m.matches()) return null;
        synchronized (MADE) {
            byte[] made = MADE.get(name);
            if (made == null) {
                // 颜色随编号变，各图看得出不同
                int id = Integer.parseInt(m.group(1));
                BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                int rgb = Color.HSBtoRGB((id * 47 % 360) / 360f, 0.5f, 0.9f);
                for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, m.group(2).equals("gif") ? "gif" : "png", out);
                made = out.toByteArray();
                MADE.put(name, made);
            }
            return made;
        }
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/server/data/" + name)) {
            return in == null ? null : in.readAllBytes();
        }
    }
}

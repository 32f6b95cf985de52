// Replacement server (stands in for the app's API server and its ad/statistics server): notices,
// feedback, customer-service QQ, public switches and update check, ad slots and app statistics.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** 组：Notice、Feedback、Qq、PublicApi、App.Ad、App.Member */
final class MyApi implements ApiServer.Api {
    @Override
    public Object call(String action, Req r, State s) {
        switch (action) {
            case "Notice.NoticeList": {
                State.User u = r.user();
                List<State.Notice> list = s.notices.stream().filter(n -> !u.deletedNotices.contains(n.id))
                        .sorted((a, b) -> Long.compare(b.sendTime, a.sendTime)).collect(Collectors.toList());
                Map<String, Object> page = State.page(r, list, n -> notice(n, u));
                return ApiServer.map("items", page.get("items"), "total", page.get("total"));
            }
            case "Notice.Detail": {
                State.User u = r.user();
                State.Notice n = notice(s, u, r.num("id"));
                u.readNotices.add(n.id);
                return notice(n, u);
            }
            case "Notice.Delete": {
                State.User u = r.user();
                u.deletedNotices.add(notice(s, u, r.num("id")).id);
                r.msg = "删除成功";
                return null;
            }
            case "Feedback.AddFeedback": {
                State.User u = r.viewer();
                String content = r.str("content").trim();
                if (content.isEmpty()) throw new Req.Fail(400, "请输入反馈内容");
                List<String> images = new ArrayList<>();
                r.files.getOrDefault("imgs[]", List.of()).forEach(f -> images.add(s.store(f)));
                s.feedback.add(ApiServer.map("user_id", u == null ? 0 : u.id, "type", r.opt("type", ""), "content", content,
                        "phone", r.opt("phone", ""), "imgs", images, "time", State.now()));
                r.msg = "提交成功，感谢您的反馈";
                return null;
            }
            case "Qq.Index":
                return ApiServer.map("qq", s.config.get("qq").getAsString());
            case "PublicApi.ActivityShow":
            case "PublicApi.ActivityVersion":
                return config(s, "activity");
            case "PublicApi.BizhiSwitch":
                return config(s, "wallpaper_switch");
            case "PublicApi.DoutuSwitch":
                return config(s, "battle_switch");
            case "PublicApi.CheckVersion":
                return config(s, "version");
            case "Ad.index":
                // 会员和免广告的用户不给广告位
                return r.num("isvip", 0) == 1 ? List.of() : s.config.get("ads");
            case "Ad.MaskSwitch":
                return ApiServer.map("status", s.config.get("mask").getAsInt());
            case "Member.Index":
                s.reports.add(ApiServer.map("analysis", new java.util.LinkedHashMap<>(r.fields), "time", State.now()));
                return null;
            default:
                return ApiServer.UNKNOWN;
        }
    }

    private static Object config(State s, String key) {
        return s.config.get(key);
    }

    private static State.Notice notice(State s, State.User u, int id) {
        return s.notices.stream().filter(n -> n.id == id && !u.deletedNotices.contains(id)).findFirst()
                .orElseThrow(() -> new Req.Fail(400, "消息不存在或已删除"));
    }

    /** NoticeBean {id, title, content, isSee（0 未读）, sendTime（秒）} */
    private static Map<String, Object> notice(State.Notice n, State.User u) {
        return ApiServer.map("id", n.id, "title", n.title, "content", n.content, "isSee", u.readNotices.contains(n.id) ? 1 : 0,
                "sendTime", n.sendTime);
    }
}

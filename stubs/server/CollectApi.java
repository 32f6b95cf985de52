// Replacement server (stands in for the app's API server): V1.Collect.* (a user's collection).
package server;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/** 收藏：单张、整组、列表（新的在前）、按收藏 id 批量删除 */
final class CollectApi implements ApiServer.Api {

    @Override
    public Object call(String action, Req r, State s) {
        State.User u = r.user();
        switch (action) {
            case "Collect.CollectOne":
            case "Collect.CollectGroup": {
                boolean one = action.endsWith("One");
                int id = one ? ContentApi.item(s, r.num("cartoonid")).id : r.num("id");
                if (!one && !s.groups.containsKey(id)) throw new Req.Fail(400, "内容不存在或已删除");
                int type = one ? 1 : 2;
                s.collects.removeIf(c -> c.user == u.id && c.type == type && c.dataId == id);
                if (r.num("type") == 1) {
                    State.Collect c = new State.Collect();
                    c.id = s.newId();
                    c.user = u.id;
                    c.type = type;
                    c.dataId = id;
                    s.collects.add(c);
                    r.msg = "收藏成功";
                } else {
                    r.msg = "已取消收藏";
                }
                return null;
            }
            case "Collect.CollectList": {
                List<State.Collect> mine = s.collects.stream().filter(c -> c.user == u.id)
                        .sorted(Comparator.comparingInt((State.Collect c) -> c.id).reversed()).collect(Collectors.toList());
                return State.page(r, mine, c -> {
                    State.Item it = c.type == 1 ? s.items.get(c.dataId) : null;
                    State.Group g = c.type == 2 ? s.groups.get(c.dataId) : null;
                    return ApiServer.map("id", c.id, "user_id", c.user, "type", c.type, "data_id", c.dataId, "add_time", c.time,
                            "title", it != null ? it.name : g != null ? g.title : "", "thumb", it != null ? s.thumb(it) : g != null ? s.thumb(g) : "",
                            "catid", it != null ? it.catid : g != null ? g.catid : 0);
                });
            }
            case "Collect.BatchDelCollect": {
                List<Integer> ids = State.ids(r.str("ids"));
                int before = s.collects.size();
                s.collects.removeIf(c -> c.user == u.id && ids.contains(c.id));
                r.msg = "已取消收藏";
                // 我的收藏只在回复带 data 时重新加载列表
                return ApiServer.map("deleted", before - s.collects.size());
            }
            default:
                return ApiServer.UNKNOWN;
        }
    }
}

// Replacement server (stands in for the app's API server): V1.Doutu.* and V1.DoutuUser.* (battle posts).
package server;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/** 斗图：列表（1 表情 / 2 头像，新的在前）、自己的帖子、详情、点赞、发帖（上传文件）、删帖 */
final class DoutuApi implements ApiServer.Api {

    @Override
    public Object call(String action, Req r, State s) {
        switch (action) {
            case "Doutu.Emoticon":
            case "Doutu.Avatar":
            case "DoutuUser.Emoticon":
            case "DoutuUser.Avatar": {
                State.User u = action.startsWith("DoutuUser") ? r.user() : r.viewer();
                int catid = action.endsWith("Emoticon") ? 1 : 2;
                List<State.Item> posts = s.items.values().stream().filter(it -> it.kind.equals("battle") && it.catid == catid
                        && (!action.startsWith("DoutuUser") || it.owner == u.id))
                        .sorted(Comparator.comparingLong((State.Item it) -> it.time).thenComparingInt(it -> it.id).reversed())
                        .collect(Collectors.toList());
                return State.page(r, posts, it -> s.bean(it, u));
            }
            case "Doutu.DoutuDetail":
                return s.bean(ContentApi.item(s, r.num("cartoonid")), r.viewer());
            case "Doutu.LikeDoutu": {
                State.User u = r.user();
                State.Item it = ContentApi.item(s, r.num("cartoonid"));
                boolean like = r.num("type") == 1;
                if (like && u.likes.add(it.id)) it.likes++;
                if (!like && u.likes.remove(it.id)) it.likes--;
                r.msg = like ? "点赞成功" : "已取消点赞";
                return ApiServer.map("likes", it.likes);
            }
            case "Doutu.ReleaseDoutu": {
                State.User u = r.user();
                int catid = r.num("catid");
                if (catid != 1 && catid != 2) throw new Req.Fail(400, "参数错误 catid");
                Req.Upload file = r.file("file");
                State.Item it = new State.Item();
                it.id = s.newId();
                it.kind = "battle";
                it.catid = catid;
                it.owner = u.id;
                it.time = State.now();
                it.file = s.store(file);
                it.isGif = it.file.endsWith(".gif") ? 1 : 0;
                it.name = u.nickname;
                s.items.put(it.id, it);
                r.msg = "发布成功";
                return ApiServer.map("cartoonid", it.id);
            }
            case "DoutuUser.DeleteDoutu": {
                State.User u = r.user();
                List<Integer> ids = State.ids(r.str("cartoonid"));
                s.items.values().removeIf(it -> it.kind.equals("battle") && it.owner == u.id && ids.contains(it.id));
                r.msg = "删除成功";
                return null;
            }
            default:
                return ApiServer.UNKNOWN;
        }
    }
}

// Replacement server (stands in for the app's API server): the seed content (emoji and avatar groups,
// wallpapers, labels, search) and the per-item actions of V1.Emoticon.*.
package server;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** 组：Home、HomeWallpaper、Gallery、Avatar、Wallpaper、Emoticon、Search */
final class ContentApi implements ApiServer.Api {

    @Override
    public Object call(String action, Req r, State s) {
        switch (action) {
            case "Home.Label":
                return labels(s, r.num("catid"), true);
            case "Gallery.AvatarLabel":
                return labels(s, 2, false);
            case "Gallery.WallpaperLabel":
                return labels(s, 3, false);
            case "Home.Banner":
                return s.groups.values().stream().filter(g -> g.catid == 1).limit(3).map(g -> ApiServer.map("id", g.id, "type", 1,
                        "title", g.title, "keywords", g.title, "thumb", s.thumb(g), "url", "", "description", g.description))
                        .collect(Collectors.toList());
            case "Home.Recommend":
                return groups(s, 1, 0, 0).limit(6).map(s::cover).collect(Collectors.toList());
            case "Home.Hot":
                return State.page(r, groups(s, 1, 0, 0).collect(Collectors.toList()), s::cover);
            case "Home.DoutuList":
            case "HomeWallpaper.Emoticon":
            case "Home.EmoticonByLabel":
                return State.page(r, groups(s, 1, 3, r.num("category_id", 0)).collect(Collectors.toList()), s::cover);
            case "HomeWallpaper.Avatar":
                return State.page(r, groups(s, 2, r.num("category", 3), r.num("category_id", 0)).collect(Collectors.toList()), s::cover);
            case "Avatar.Newly":
            case "Avatar.OriginalList":
                return State.page(r, items(s, 2, action.endsWith("Newly") ? 2 : 1, 0), s::cover);
            case "HomeWallpaper.StaticWallpaper":
            case "Gallery.Wallpaper":
            case "Wallpaper.Newly":
            case "Wallpaper.OriginalList":
            case "HomeWallpaper.DynamicWallpaper": {
                int category = action.equals("Wallpaper.Newly") ? 2 : action.equals("Wallpaper.OriginalList") ? 1 : r.num("category", 2);
                State.User u = r.viewer();
                return State.page(r, items(s, action.equals("HomeWallpaper.DynamicWallpaper") ? 4 : 3, category, r.num("category_id", 0)),
                        it -> s.bean(it, u));
            }
            case "Emoticon.EmoticonInfo": {
                State.User u = r.viewer();
                State.Group g = group(s, r.num("id"));
                return ApiServer.map("id", g.id, "title", g.title, "thumb", s.thumb(g), "description", g.description,
                        "label", s.labelName(g.label), "is_charge", g.charge, "amount", g.amount, "is_buy", s.boughtGroup(u, g.id),
                        "is_collect", s.collected(u, 2, g.id),
                        "list", g.items.stream().map(id -> s.emoji(s.items.get(id), u)).collect(Collectors.toList()));
            }
            case "Emoticon.EmoticonOneInfo":
                return s.bean(item(s, r.num("cartoonid")), r.viewer());
            case "Emoticon.SetAvatar": {
                State.User u = r.user();
                u.avatar = s.thumb(item(s, r.num("cartoonid")));
                r.msg = "设置成功";
                return null;
            }
            case "Emoticon.ShareSingle":
            case "Emoticon.DownloadSingle":
            case "Emoticon.ShareGroup":
            case "Emoticon.DownloadGroup": {
                r.viewer();
                int id = r.num("id");
                List<State.Item> list = action.endsWith("Group")
                        ? group(s, id).items.stream().map(s.items::get).collect(Collectors.toList()) : List.of(item(s, id));
                for (State.Item it : list) {
                    if (action.contains("Share")) it.share++;
                    else it.download++;
                }
                return null;
            }
            case "Emoticon.EmoticonReport": {
                State.User u = r.user();
                State.Item it = item(s, r.num("cartoonid"));
                s.reports.add(ApiServer.map("user_id", u.id, "cartoonid", it.id, "type", r.num("type"), "time", State.now()));
                r.msg = "举报成功，我们会尽快处理";
                return null;
            }
            case "Search.Keywords":
                return s.keywords.stream().sorted(Comparator.comparing(k -> -(int) k.get("click"))).collect(Collectors.toList());
            case "Search.SearchList": {
                String kw = r.str("keywords").trim();
                if (kw.isEmpty()) throw new Req.Fail(400, "请输入关键词");
                s.keywords.stream().filter(k -> k.get("title").equals(kw)).forEach(k -> k.put("click", (int) k.get("click") + 1));
                State.User u = r.viewer();
                List<State.Item> found = s.items.values().stream().filter(it -> it.kind.equals("seed") && (it.name.contains(kw)
                        || s.labelName(it.label).contains(kw) || it.group != 0 && s.groups.get(it.group).title.contains(kw)))
                        .collect(Collectors.toList());
                Map<String, Object> page = State.page(r, found, it -> s.emoji(it, u));
                return ApiServer.map("items", page.get("items"), "total", page.get("total"));
            }
            default:
                return ApiServer.UNKNOWN;
        }
    }

    /** 标签：GalleryTabBean {id,name}，Home.Label 另带 EmojiCoverBean 读的 title、thumb */
    private static List<Map<String, Object>> labels(State s, int catid, boolean cover) {
        return s.labels.stream().filter(l -> l.catid == catid).map(l -> {
            Map<String, Object> m = ApiServer.map("id", l.id, "name", l.name);
            if (cover) {
                String thumb = s.items.values().stream().filter(it -> it.label == l.id).findFirst().map(s::thumb).orElse("");
                m.putAll(ApiServer.map("title", l.name, "thumb", thumb, "cartoonid", 0, "isLike", 0, "likeNum", 0));
            }
            return m;
        }).collect(Collectors.toList());
    }

    /** category：0 最热，1 原创，2 最新，3 按标签 labelId（其余同 3；labelId 为 0 时不筛） */
    private static <T> Stream<T> sort(Stream<T> all, int category, int labelId, Predicate<T> original,
                                      java.util.function.ToIntFunction<T> label, java.util.function.ToLongFunction<T> hot) {
        if (category == 0) return all.sorted(Comparator.comparingLong(hot).reversed());
        if (category == 1) return all.filter(original);
        if (category == 2) return all;
        return labelId == 0 ? all : all.filter(t -> label.applyAsInt(t) == labelId);
    }

    private static Stream<State.Group> groups(State s, int catid, int category, int labelId) {
        Stream<State.Group> all = s.groups.values().stream().filter(g -> g.catid == catid);
        return sort(all, category, labelId, g -> s.items.get(g.items.get(0)).original, g -> g.label,
                g -> g.items.stream().mapToLong(id -> hot(s.items.get(id))).sum());
    }

    private static List<State.Item> items(State s, int catid, int category, int labelId) {
        Stream<State.Item> all = s.items.values().stream().filter(it -> it.kind.equals("seed") && it.catid == catid);
        return sort(all, category, labelId, it -> it.original, it -> it.label, ContentApi::hot).collect(Collectors.toList());
    }

    private static long hot(State.Item it) {
        return it.download + it.share + it.likes;
    }

    static State.Item item(State s, int id) {
        State.Item it = s.items.get(id);
        if (it == null) throw new Req.Fail(400, "内容不存在或已删除");
        return it;
    }

    private static State.Group group(State s, int id) {
        State.Group g = s.groups.get(id);
        if (g == null) throw new Req.Fail(400, "内容不存在或已删除");
        return g;
    }
}

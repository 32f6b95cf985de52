// Replacement server (stands in for the app's API server): V1.Maker.* (maker materials, "commonly
// used" lists, uploaded makes).
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.stream.Collectors;

/** 制作：素材（一级分类 cate1 下的二级分类 cate2）、常用素材、上传作品、作品列表与批量删除 */
final class MakerApi implements ApiServer.Api {
    private static final String[] COMMONLY_KEYS = {"shenti_ids", "biaoqing_ids", "sucai_ids"};

    @Override
    public Object call(String action, Req r, State s) {
        switch (action) {
            case "Maker.Material": {
                String cate1 = r.str("cate1"), cate2 = r.opt("cate2", "");
                State.Category top = s.categories.stream().filter(c -> c.parentid == 0 && c.catename.equals(cate1))
                        .findFirst().orElseThrow(() -> new Req.Fail(400, "分类不存在 " + cate1));
                List<State.Category> subs = s.categories.stream().filter(c -> c.parentid == top.id).collect(Collectors.toList());
                // cate2 为空（首次）时给第一个二级分类的素材
                State.Category sub = subs.stream().filter(c -> cate2.isEmpty() || c.catename.equals(cate2)).findFirst()
                        .orElseThrow(() -> new Req.Fail(400, "分类不存在 " + cate2));
                List<State.Material> list = s.materials.values().stream().filter(m -> m.cateid == sub.id).collect(Collectors.toList());
                java.util.Map<String, Object> page = State.page(r, list, s::material);
                page.put("categories", subs.stream().map(c -> ApiServer.map("id", c.id, "parentid", c.parentid, "catename", c.catename,
                        "listorder", c.listorder, "is_vip", 0, "label", 0, "icon", "")).collect(Collectors.toList()));
                return page;
            }
            case "Maker.AddCommonly": {
                State.User u = r.user();
                for (int type = 0; type < 3; type++) {
                    LinkedHashSet<Integer> set = u.commonly.computeIfAbsent(type, k -> new LinkedHashSet<>());
                    for (int id : State.ids(r.opt(COMMONLY_KEYS[type], ""))) {
                        if (!s.materials.containsKey(id)) continue;
                        set.remove(id);
                        set.add(id);
                    }
                }
                return null;
            }
            case "Maker.CommonlyUsedList": {
                State.User u = r.user();
                List<Integer> ids = new ArrayList<>(u.commonly.getOrDefault(r.num("type"), new LinkedHashSet<>()));
                Collections.reverse(ids);
                return ids.stream().map(id -> s.material(s.materials.get(id))).collect(Collectors.toList());
            }
            case "Maker.DelCommonly": {
                State.User u = r.user();
                u.commonly.getOrDefault(r.num("type"), new LinkedHashSet<>()).remove(r.num("id"));
                r.msg = "删除成功";
                return null;
            }
            case "Maker.MakerUpload": {
                State.User u = r.user();
                State.Item it = new State.Item();
                it.id = s.newId();
                it.kind = "make";
                it.catid = 1;
                it.owner = u.id;
                it.time = State.now();
                it.file = s.store(r.file("file"));
                it.name = "我的制作";
                s.items.put(it.id, it);
                r.msg = "已保存到我的制作";
                return ApiServer.map("cartoonid", it.id);
            }
            case "Maker.MakerLog": {
                State.User u = r.user();
                List<State.Item> mine = s.items.values().stream().filter(it -> it.kind.equals("make") && it.owner == u.id)
                        .sorted((a, b) -> b.id - a.id).collect(Collectors.toList());
                return State.page(r, mine, it -> s.bean(it, u));
            }
            case "Maker.BatchDelete": {
                State.User u = r.user();
                List<Integer> ids = State.ids(r.str("ids"));
                s.items.values().removeIf(it -> it.kind.equals("make") && it.owner == u.id && ids.contains(it.id));
                r.msg = "删除成功";
                return null;
            }
            default:
                return ApiServer.UNKNOWN;
        }
    }
}

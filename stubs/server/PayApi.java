// Replacement server (stands in for the app's API server): V1.Payway.* and V1.Pay.* (prices and
// orders). Orders are created unpaid and stay unpaid: nothing here pays one.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** 价格与订单：VIP 价格、免广告价格、下单（支付宝 / 微信，未付）、查单 */
final class PayApi implements ApiServer.Api {

    @Override
    public Object call(String action, Req r, State s) {
        switch (action) {
            case "Payway.VipPrice": {
                r.user();
                List<Map<String, Object>> out = new ArrayList<>();
                for (JsonElement e : s.config.getAsJsonArray("vip")) {
                    JsonObject o = e.getAsJsonObject();
                    out.add(ApiServer.map("title", o.get("title").getAsString(), "money", o.get("money").getAsString(),
                            "cost", o.get("cost").getAsString(), "marker", o.get("marker").getAsString(),
                            "paytype", o.get("paytype").getAsInt(), "remain_time", 0));
                }
                return out;
            }
            case "Pay.AdfreePrice":
                return ApiServer.map("money", s.config.get("adfree").getAsInt());
            case "Payway.Alipay":
            case "Payway.Wechat": {
                State.User u = r.user();
                State.Order o = new State.Order();
                o.user = u.id;
                o.paytype = r.num("paytype");
                o.tid = r.num("tid", 0);
                o.amount = amount(s, o);
                o.way = action.endsWith("Alipay") ? "alipay" : "wechat";
                o.goodsId = "G" + s.newId();
                s.orders.add(o);
                String nonce = Long.toHexString(Double.doubleToLongBits(Math.random()));
                return ApiServer.map("paystring", "out_trade_no=" + o.goodsId + "&total_amount=" + o.amount,
                        "pay_array", ApiServer.map("appid", "", "partnerid", "", "prepayid", o.goodsId,
                                "timestamp", String.valueOf(o.time), "noncestr", nonce, "package", "Sign=WXPay", "sign", ""),
                        "goods_id", o.goodsId);
            }
            case "Payway.Orderstatus": {
                State.User u = r.user();
                String id = r.str("goods_id");
                State.Order o = s.orders.stream().filter(x -> x.goodsId.equals(id) && x.user == u.id).findFirst()
                        .orElseThrow(() -> new Req.Fail(400, "订单不存在"));
                r.msg = o.paid ? "支付成功" : "未支付";
                return ApiServer.map("status", o.paid ? 1 : 0, "msg", o.paid ? "支付成功" : "未支付");
            }
            default:
                return ApiServer.UNKNOWN;
        }
    }

    /** 价格：VIP 档位看价格表，20 免广告，10 整组解锁（tid = 组 id），其余单张解锁（tid = cartoonid） */
    private static float amount(State s, State.Order o) {
        JsonObject plan = s.vipPlan(o.paytype);
        if (plan != null) return plan.get("money").getAsFloat();
        if (o.paytype == 20) return s.config.get("adfree").getAsFloat();
        if (o.paytype == 10) {
            State.Group g = s.groups.get(o.tid);
            if (g == null || g.charge != 1) throw new Req.Fail(400, "该内容无需购买");
            return g.amount;
        }
        State.Item it = s.items.get(o.tid);
        if (it == null || it.charge != 1) throw new Req.Fail(400, "该内容无需购买");
        return it.amount;
    }
}

/*
 * Backend stand-in, orders, earnings and ledger shares: /order/*, /profit/*, /funds/distribution/setting/*
 * (part of the stand-in for the merchant server; see Backend). Earnings are the orders' payments and
 * refunds; a refund also takes the amount from the wallet balance.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.dbl;
import static backend.Backend.fail;
import static backend.Backend.filter;
import static backend.Backend.money;
import static backend.Backend.num;
import static backend.Backend.str;

final class OrderApi {
    private OrderApi() {
    }

    static void register(Backend b) {
        State s = b.state;
        b.on("/order/list", r -> {
            Integer shop = r.num("shopId"), state = r.num("orderStatus", "state"), device = r.num("goodsId", "deviceId");
            String phone = r.str("phone"), words = r.str("searchStr");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : s.records("orders")) {
                JsonObject v = view(s, o);
                if ((shop == null || num(v, "shopId") == shop) && (state == null || num(o, "state") == state)
                        && (device == null || num(o, "goodsId") == device) && Backend.within(str(o, "createTime"), r)
                        && (phone == null || str(o, "buyerPhone").contains(phone))
                        && (words == null || (str(o, "orderNo") + str(o, "buyerPhone") + str(v, "deviceName")
                        + str(v, "shopName")).contains(words))) {
                    list.add(v);
                }
            }
            list.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
            return Backend.page(list, r);
        });
        b.on("/order/details", r -> view(s, s.need("orders", r.num("orderId", "id"), "订单不存在")));
        b.on("/order/refund", r -> {
            JsonObject o = s.need("orders", r.num("orderId", "id"), "订单不存在");
            if (num(o, "state") != 500 && num(o, "state") != 1000) {
                throw fail("该订单不能退款");
            }
            o.addProperty("state", 2099);
            o.addProperty("refundTime", Backend.now());
            s.profit(o, -dbl(o, "realPrice"), "订单退款", Backend.now());
            JsonObject record = new JsonObject();
            record.addProperty("title", "订单退款");
            record.addProperty("balanceType", 2);
            record.addProperty("transactionSubType", 20002);
            record.addProperty("capital", money(-dbl(o, "realPrice")));
            record.addProperty("orderNo", str(o, "orderNo"));
            s.balance(record);
            return null;
        });
        b.on("/profit/incomeByDate", r -> {
            Map<String, Double> days = new LinkedHashMap<>();
            for (JsonObject p : profits(s, r)) {
                days.merge(str(p, "createTime").substring(0, 10), dbl(p, "amount"), Double::sum);
            }
            JsonArray a = new JsonArray();
            days.forEach((date, amount) -> {
                JsonObject o = new JsonObject();
                o.addProperty("date", date);
                o.addProperty("amount", money(amount));
                a.add(o);
            });
            return a;
        });
        b.on("/profit/totalIncome", r -> Math.round(profits(s, r).stream().mapToDouble(p -> dbl(p, "amount")).sum() * 100) / 100.0);
        b.on("/profit/profitOrderList", r -> {
            List<JsonObject> list = profits(s, r);
            list.sort(Comparator.comparing((JsonObject p) -> str(p, "createTime")).reversed());
            return Backend.page(list, r);
        });
        b.on("/profit/profitDetail", r -> s.need("profits", r.num("id"), "收益记录不存在"));
        b.on("/funds/distribution/setting/list", r -> {
            String words = r.str("keywords", "");
            Map<Integer, JsonObject> users = new LinkedHashMap<>();
            for (JsonObject d : s.records("distributions")) {
                JsonObject u = s.user(num(d, "userId"));
                if (u != null && (str(u, "realName") + str(u, "phone")).contains(words)) {
                    users.computeIfAbsent(num(u, "id"), id -> account(u)).addProperty("count", shops(s, num(u, "id")).size());
                }
            }
            return users.values();
        });
        b.on("/funds/distribution/setting/details", r -> {
            JsonObject u = s.need("users", r.num("userId", "id"), "分账账号不存在");
            JsonObject o = account(u);
            JsonArray shops = new JsonArray();
            for (Integer shopId : shops(s, num(u, "id"))) {
                JsonObject shop = s.find("shops", shopId);
                JsonObject x = new JsonObject();
                x.addProperty("id", shopId);
                x.addProperty("name", str(shop, "name"));
                JsonArray business = new JsonArray();
                shop.getAsJsonArray("business").forEach(t -> {
                    JsonObject bt = new JsonObject();
                    bt.addProperty("type", t.getAsInt());
                    bt.addProperty("name", str(s.find("businessTypes", "type", t.getAsInt()), "businessName"));
                    business.add(bt);
                });
                x.add("shopBusiness", business);
                JsonArray categories = new JsonArray();
                for (JsonObject d : s.records("distributions")) {
                    if (num(d, "userId") == num(u, "id") && num(d, "shopId") == shopId) {
                        JsonObject c = new JsonObject();
                        c.addProperty("id", num(d, "categoryId"));
                        c.addProperty("name", str(s.find("categories", num(d, "categoryId")), "name"));
                        c.addProperty("ratio", str(d, "ratio"));
                        c.addProperty("effectiveDate", str(d, "effectiveDate"));
                        c.addProperty("settingId", num(d, "id"));
                        categories.add(c);
                    }
                }
                x.add("categories", categories);
                shops.add(x);
            }
            o.add("shops", shops);
            return o;
        });
        b.on("/funds/distribution/setting/add", r -> {
            JsonObject u = s.find("users", r.num("id", "userId"));
            if (u == null) {
                throw fail("请选择分账账号");
            }
            List<Integer> shopIds = r.ids("shopIds"), categoryIds = r.ids("categoryIds");
            if (shopIds.isEmpty() || categoryIds.isEmpty()) {
                throw fail(shopIds.isEmpty() ? "请选择分账门店" : "请选择设备类型");
            }
            double ratio;
            try {
                ratio = Double.parseDouble(r.str("ratio", ""));
            } catch (NumberFormatException e) {
                ratio = -1;
            }
            if (ratio <= 0 || ratio > 100) {
                throw fail("分账比例需在0-100之间");
            }
            LocalDateTime date = Backend.time(r.str("effectiveDate"));
            if (date == null) {
                throw fail("请选择生效日期");
            }
            List<JsonObject> owns = new ArrayList<>();
            for (Integer shopId : shopIds) {
                for (Integer categoryId : categoryIds) {
                    JsonObject own = null;
                    double others = 0;
                    for (JsonObject d : s.records("distributions")) {
                        if (num(d, "shopId") == shopId && num(d, "categoryId") == categoryId) {
                            own = num(d, "userId") == num(u, "id") ? d : own;
                            others += num(d, "userId") == num(u, "id") ? 0 : dbl(d, "ratio");
                        }
                    }
                    if (others + ratio > 100) {
                        throw fail("分账比例合计不能超过100%");
                    }
                    if (own == null) {
                        own = new JsonObject();
                        own.addProperty("userId", num(u, "id"));
                        own.addProperty("shopId", shopId);
                        own.addProperty("categoryId", categoryId);
                    }
                    owns.add(own);
                }
            }
            for (JsonObject own : owns) {
                if (!own.has("id")) {
                    s.add("distributions", own);
                }
                own.addProperty("ratio", r.str("ratio"));
                own.addProperty("effectiveDate", date.toLocalDate().format(Backend.DATE));
            }
            return null;
        });
        b.on("/funds/distribution/setting/delete", r -> {
            s.remove("distributions", s.need("distributions", r.num("id"), "分账配置不存在"));
            return null;
        });
    }

    /** An order as the list and the detail read it. */
    static JsonObject view(State s, JsonObject o) {
        JsonObject v = o.deepCopy();
        JsonObject device = s.find("devices", num(o, "goodsId"));
        JsonObject category = device == null ? null : s.find("categories", num(s.spu(num(device, "spuId")), "categoryId"));
        v.addProperty("deviceName", str(device, "name"));
        v.addProperty("imei", str(device, "imei"));
        v.addProperty("shopId", num(device, "shopId"));
        v.addProperty("shopName", device == null ? "" : DeviceApi.shopName(s, device));
        v.addProperty("categoryName", str(category, "name"));
        v.addProperty("categoryCode", str(category, "code"));
        JsonObject sku = new JsonObject();
        for (String k : new String[]{"skuId", "skuName", "skuUnit", "skuPrice"}) {
            sku.add(k, o.get(k));
        }
        JsonArray skus = new JsonArray();
        if (str(o, "skuName") != null) {
            skus.add(sku);
        }
        v.add("skuList", skus);
        int state = num(o, "state");
        v.addProperty("canRefund", state == 500 || state == 1000);
        v.addProperty("canStart", state == 500);
        v.addProperty("canReset", state == 500 || state == 1000);
        return v;
    }

    /** The earnings for all (profitType 3), a shop (1) or a device (2, profitSearchId), within the dates. */
    static List<JsonObject> profits(State s, Backend.Req r) {
        int type = r.num("profitType", 3);
        Integer id = r.num("profitSearchId");
        return filter(s.records("profits"), p -> Backend.within(str(p, "createTime"), r)
                && (type == 3 || id == null || num(p, type == 1 ? "shopId" : "goodsId") == id));
    }

    private static JsonObject account(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", num(u, "id"));
        o.addProperty("name", str(u, "realName"));
        o.addProperty("account", str(u, "phone"));
        o.addProperty("avatar", str(u, "headImage"));
        return o;
    }

    /** The shops where a user holds a share, in order. */
    private static List<Integer> shops(State s, int userId) {
        List<Integer> out = new ArrayList<>();
        for (JsonObject d : s.records("distributions")) {
            if (num(d, "userId") == userId && !out.contains(num(d, "shopId")) && s.find("shops", num(d, "shopId")) != null) {
                out.add(num(d, "shopId"));
            }
        }
        return out;
    }
}

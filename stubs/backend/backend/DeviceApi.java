/*
 * Backend stand-in, devices: /goods/*, /device/*, /category/*, /spu/* (part of the stand-in for the merchant
 * server; see Backend). Device commands (start, reset, clean, settings) only change the stored state: no
 * machine is reached. A disabled, offline or running device refuses them as the real server would.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.dbl;
import static backend.Backend.fail;
import static backend.Backend.filter;
import static backend.Backend.money;
import static backend.Backend.num;
import static backend.Backend.str;

final class DeviceApi {
    private DeviceApi() {
    }

    static void register(Backend b) {
        State s = b.state;
        b.on("/goods/list", r -> {
            Integer work = r.num("workStatus"), category = r.num("categoryId"), shop = r.num("shopId");
            Integer spu = r.num("spuId"), iot = r.num("iotStatus");
            String imei = r.str("imei"), words = r.str("keywords");
            List<JsonObject> list = filter(s.records("devices"), d -> (work == null || num(d, "workStatus") == work)
                    && (category == null || num(s.spu(num(d, "spuId")), "categoryId") == category)
                    && (shop == null || num(d, "shopId") == shop) && (spu == null || num(d, "spuId") == spu)
                    && (iot == null || num(d, "iotStatus") == iot) && (imei == null || str(d, "imei").contains(imei))
                    && (words == null || (str(d, "name") + str(d, "imei") + shopName(s, d)).contains(words)));
            list.replaceAll(d -> view(s, d));
            return Backend.page(list, r);
        });
        b.on("/goods/statusTotals", r -> {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"10", "20", "30", "40"}) {
                o.addProperty(k, filter(s.records("devices"), d -> str(d, "workStatus").equals(k)).size());
            }
            o.addProperty("total", s.records("devices").size());
            return o;
        });
        b.on("/goods/details", r -> view(s, s.need("devices", r.num("goodsId", "id"), "设备不存在")));
        b.on("/goods/create", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("name", r.need("name", "请输入设备名称"));
            d.addProperty("imei", unique(s, null, "imei", r.need("imei", "请输入设备模块号"), "该模块已绑定其他设备"));
            d.addProperty("code", unique(s, null, "code", r.str("code", ""), "该付款码已绑定其他设备"));
            d.addProperty("shopId", s.need("shops", r.num("shopId"), "请选择所属门店").get("id").getAsInt());
            JsonObject spu = s.spu(r.num("spuId", "modelid"));
            if (spu == null) {
                throw fail("请选择设备型号");
            }
            d.addProperty("spuId", num(spu, "id"));
            for (Map.Entry<String, JsonElement> e : s.config.getAsJsonObject("newDevice").entrySet()) {
                d.add(e.getKey(), e.getValue().deepCopy());
            }
            d.addProperty("createUserId", r.user);
            d.addProperty("createTime", Backend.now());
            s.add("devices", d);
            JsonElement items = r.get("items");
            d.add("items", s.itemsOf(d, items != null && items.isJsonArray() && items.getAsJsonArray().size() > 0
                    ? items.getAsJsonArray() : spu.getAsJsonArray("skus")));
            return view(s, d);
        });
        b.on("/goods/edit", r -> {
            JsonObject d = s.need("devices", r.num("id", "goodsId"), "设备不存在");
            if (r.str("name") != null) {
                d.addProperty("name", r.str("name"));
            }
            if (r.str("imei") != null) {
                d.addProperty("imei", unique(s, d, "imei", r.str("imei"), "该模块已绑定其他设备"));
            }
            if (r.str("code") != null) {
                d.addProperty("code", unique(s, d, "code", r.str("code"), "该付款码已绑定其他设备"));
            }
            Integer sold = r.num("soldState");
            if (sold != null) {
                d.addProperty("soldState", sold);
                d.addProperty("workStatus", sold == 2 ? 40 : num(d, "workStatus") == 40 ? 10 : num(d, "workStatus"));
            }
            JsonElement items = r.get("items");
            if (items != null && items.isJsonArray()) {
                d.add("items", s.itemsOf(d, items.getAsJsonArray()));
            }
            return null;
        });
        b.on("/goods/delete", r -> {
            s.remove("devices", s.need("devices", r.num("goodsId", "id"), "设备不存在"));
            return null;
        });
        b.on("/device/start", r -> {
            JsonObject d = s.records("devices").stream().filter(x -> str(x, "imei").equals(r.str("imei", "")))
                    .findFirst().orElseThrow(() -> fail("设备不存在"));
            String time = r.need("time", "请选择时间");
            int item = r.num("itemId", 0);
            if (d.getAsJsonArray("items").asList().stream().noneMatch(i -> num(i.getAsJsonObject(), "id") == item)) {
                throw fail("功能不存在");
            }
            start(ready(d));
            // The mode and minutes of the run, kept on the device (the detail answer carries them).
            d.addProperty("runItemId", item);
            d.addProperty("runTime", time);
            return null;
        });
        b.on("/device/reset", r -> reset(s.need("devices", r.num("goodsId", "id"), "设备不存在")));
        b.on("/device/clean", r -> {
            online(s.need("devices", r.num("goodsId", "id"), "设备不存在")).addProperty("residual", "0.00");
            return null;
        });
        b.on("/device/startByOrder", r -> {
            JsonObject o = s.need("orders", r.num("orderId", "id"), "订单不存在");
            if (num(o, "state") != 500) {
                throw fail("该订单不能启动设备");
            }
            return start(ready(s.need("devices", num(o, "goodsId"), "设备不存在")));
        });
        b.on("/device/resetByOrder", r ->
                reset(s.need("devices", num(s.need("orders", r.num("orderId", "id"), "订单不存在"), "goodsId"), "设备不存在")));
        b.on("/device/advanced/values", r -> {
            JsonObject d = s.need("devices", r.num("goodsId", "id"), "设备不存在");
            int category = num(s.spu(num(d, "spuId")), "categoryId");
            JsonArray a = new JsonArray();
            for (JsonObject f : s.records("functions")) {
                if (f.getAsJsonArray("categoryIds").contains(new JsonPrimitive(category))) {
                    JsonObject o = f.deepCopy();
                    o.remove("categoryIds");
                    JsonObject set = d.getAsJsonObject("settings");
                    o.add("value", set == null ? null : set.get(str(f, "id")));
                    a.add(o);
                }
            }
            return a;
        });
        b.on("/device/advanced/setting", r -> {
            JsonObject d = online(s.need("devices", r.num("goodsId"), "设备不存在"));
            JsonArray list = JsonParser.parseString(r.need("settingStr", "请完善内容")).getAsJsonArray();
            if (!d.has("settings")) {
                d.add("settings", new JsonObject());
            }
            for (JsonElement e : list) {
                JsonObject f = e.getAsJsonObject();
                for (JsonElement v : f.getAsJsonArray("value")) {
                    if (v.isJsonNull() || v.getAsString().trim().isEmpty()) {
                        throw fail("请完善内容");
                    }
                }
                d.getAsJsonObject("settings").add(str(f, "functionId"), f.get("value"));
            }
            return null;
        });
        b.on("/category/list", r -> {
            Integer parent = r.num("parentId");
            return Backend.array(filter(s.records("categories"), c -> parent == null || parent == 0 || num(c, "parentId") == parent));
        });
        // The models of a category, by brand: {brandName, popular: [...], spu: [...]}.
        b.on("/spu/list", r -> {
            Integer category = r.num("categoryId");
            Map<String, JsonObject> brands = new LinkedHashMap<>();
            for (JsonObject spu : s.records("spus")) {
                if (category == null || num(spu, "categoryId") == category) {
                    JsonObject brand = brands.computeIfAbsent(str(spu, "brandName"), n -> {
                        JsonObject o = new JsonObject();
                        o.addProperty("brandName", n);
                        o.add("popular", new JsonArray());
                        o.add("spu", new JsonArray());
                        return o;
                    });
                    JsonObject m = new JsonObject();
                    m.addProperty("id", num(spu, "id"));
                    m.addProperty("name", str(spu, "name"));
                    m.addProperty("mainPic", str(spu, "mainPic"));
                    brand.getAsJsonArray("spu").add(m);
                    if (spu.has("popular")) {
                        brand.getAsJsonArray("popular").add(m);
                    }
                }
            }
            return brands.values();
        });
        b.on("/spu/{id}/sku", r -> s.need("spus", Integer.valueOf(r.pathId), "型号不存在").get("skus"));
    }

    /** A device as the list and the detail read it. */
    static JsonObject view(State s, JsonObject d) {
        JsonObject o = d.deepCopy();
        JsonObject spu = s.spu(num(d, "spuId"));
        JsonObject category = s.find("categories", num(spu, "categoryId"));
        JsonObject creator = s.user(num(d, "createUserId"));
        o.remove("settings");
        o.addProperty("shopName", shopName(s, d));
        o.addProperty("spuName", str(spu, "name"));
        o.addProperty("categoryId", num(category, "id"));
        o.addProperty("categoryName", str(category, "name"));
        o.addProperty("categoryCode", str(category, "code"));
        o.addProperty("createName", str(creator, "realName"));
        o.addProperty("income", money(filter(s.records("profits"), p -> num(p, "goodsId") == num(d, "id"))
                .stream().mapToDouble(p -> dbl(p, "amount")).sum()));
        return o;
    }

    static String shopName(State s, JsonObject d) {
        JsonObject shop = s.find("shops", num(d, "shopId"));
        return shop == null ? "" : str(shop, "name");
    }

    private static String unique(State s, JsonObject self, String key, String value, String message) {
        for (JsonObject d : s.records("devices")) {
            if (d != self && !value.isEmpty() && value.equals(str(d, key))) {
                throw fail(message);
            }
        }
        return value;
    }

    private static JsonObject online(JsonObject d) {
        if (num(d, "iotStatus") == 2) {
            throw fail("设备离线，指令无法下发");
        }
        return d;
    }

    /** A device that can take a start: enabled, online, not running and not faulty. */
    private static JsonObject ready(JsonObject d) {
        if (num(d, "soldState") != 1) {
            throw fail("设备已停用");
        }
        online(d);
        if (num(d, "workStatus") == 20) {
            throw fail("设备运行中，请稍后再试");
        }
        if (num(d, "workStatus") == 30 || num(d, "iotStatus") == 4) {
            throw fail("设备故障，请先复位");
        }
        return d;
    }

    private static Object start(JsonObject d) {
        d.addProperty("workStatus", 20);
        return null;
    }

    /** Reset: the device stops and its fault is cleared. */
    private static Object reset(JsonObject d) {
        online(d);
        d.addProperty("workStatus", num(d, "soldState") == 1 ? 10 : 40);
        d.addProperty("iotStatus", 1);
        d.addProperty("deviceErrorCode", "");
        d.addProperty("deviceErrorMsg", "");
        return null;
    }
}

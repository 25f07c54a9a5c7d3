/*
 * Backend stand-in, shops, staff and permissions: /shop/*, /merchant/*, /permission/* (part of the stand-in
 * for the merchant server; see Backend). Staff are the users of the merchant's account (property 2; the
 * merchant is property 1); each holds the shops and menus it may manage.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.dbl;
import static backend.Backend.fail;
import static backend.Backend.filter;
import static backend.Backend.money;
import static backend.Backend.num;
import static backend.Backend.str;

final class ShopApi {
    private ShopApi() {
    }

    static void register(Backend b) {
        State s = b.state;
        b.on("/shop/shopList", r -> {
            String name = r.str("name", "");
            List<JsonObject> list = filter(s.records("shops"), x -> str(x, "name").contains(name));
            list.replaceAll(x -> {
                JsonObject o = brief(x);
                o.addProperty("income", money(filter(s.records("profits"), p -> num(p, "shopId") == num(x, "id"))
                        .stream().mapToDouble(p -> dbl(p, "amount")).sum()));
                o.addProperty("deviceNum", filter(s.records("devices"), d -> num(d, "shopId") == num(x, "id")).size());
                return o;
            });
            return Backend.page(list, r);
        });
        b.on("/shop/shopSelectList", r -> {
            String name = r.str("name", "");
            List<JsonObject> list = filter(s.records("shops"), x -> str(x, "name").contains(name));
            list.replaceAll(ShopApi::brief);
            return list;
        });
        b.on("/shop/shopDetail", r -> {
            JsonObject x = s.need("shops", r.num("id"), "门店不存在");
            JsonObject o = x.deepCopy();
            JsonObject regions = s.config.getAsJsonObject("regions");
            for (String k : new String[]{"province", "city", "district"}) {
                String name = str(regions, str(x, k + "Id"));
                o.addProperty(k + "Name", name == null ? str(x, k + "Id") : name);
            }
            JsonObject school = s.find("schools", num(x, "schoolId"));
            o.addProperty("schoolName", school == null ? str(x, "schoolName") : str(school, "name"));
            o.addProperty("shopTypeName", str(s.find("shopTypes", "type", num(x, "shopType")), "name"));
            JsonArray business = new JsonArray();
            for (Integer type : ids(x, "business")) {
                business.add(s.find("businessTypes", "type", type));
            }
            o.add("businessName", business);
            o.addProperty("createName", str(s.user(num(x, "createUserId")), "realName"));
            return o;
        });
        b.on("/shop/createShop", r -> {
            JsonObject x = new JsonObject();
            x.addProperty("createUserId", r.user);
            x.addProperty("createTime", Backend.now());
            return brief(s.add("shops", fill(x, r)));
        });
        b.on("/shop/updateShop", r -> {
            fill(s.need("shops", r.num("id"), "门店不存在"), r);
            return null;
        });
        b.on("/shop/deleteShop", r -> {
            JsonObject x = s.need("shops", r.num("id"), "门店不存在");
            if (!filter(s.records("devices"), d -> num(d, "shopId") == num(x, "id")).isEmpty()) {
                throw fail("门店下还有设备，不能删除");
            }
            s.remove("shops", x);
            return null;
        });
        b.on("/shop/getShopTypeList", r -> s.db.get("shopTypes"));
        b.on("/shop/shopBusinessType", r -> s.db.get("businessTypes"));
        b.on("/shop/getSchoolList", r -> {
            String name = r.str("name", "");
            return filter(s.records("schools"), x -> str(x, "name").contains(name));
        });
        b.on("/merchant/memberList", r -> {
            List<JsonObject> list = filter(s.records("users"), u -> !u.has("closed"));
            list.replaceAll(ShopApi::member);
            return Backend.page(list, r);
        });
        b.on("/merchant/memberDetail", r -> {
            JsonObject u = s.need("users", r.num("userId", "id"), "人员不存在");
            JsonObject o = member(u);
            JsonArray shops = new JsonArray();
            for (JsonObject x : s.records("shops")) {
                if (num(u, "property") == 1 || ids(u, "shopIds").contains(num(x, "id"))) {
                    shops.add(brief(x));
                }
            }
            o.add("shopList", shops);
            JsonArray menus = new JsonArray();
            for (JsonObject m : menus(s, u)) {
                if (num(m, "parentId") == 0) {
                    JsonObject top = new JsonObject();
                    top.addProperty("name", str(m, "name"));
                    top.add("childList", Backend.array(filter(menus(s, u), c -> num(c, "parentId") == num(m, "menuId"))));
                    menus.add(top);
                }
            }
            o.add("menuList", menus);
            return o;
        });
        b.on("/merchant/userRoleList", r -> s.config.get("roles"));
        b.on("/merchant/createMember", r -> {
            String name = r.need("name", "请输入姓名");
            String phone = r.str("account", "");
            if (!phone.matches("1\\d{10}")) {
                throw fail("手机号格式不正确");
            }
            if (!filter(s.records("users"), u -> phone.equals(str(u, "phone"))).isEmpty()) {
                throw fail("该手机号已存在");
            }
            JsonObject u = new JsonObject();
            u.addProperty("property", 2);
            u.addProperty("realName", name);
            u.addProperty("phone", phone);
            u.addProperty("tagName", r.need("tagName", "请选择角色"));
            u.addProperty("headImage", "");
            u.add("shopIds", Backend.GSON.toJsonTree(r.ids("shopIdList")));
            u.add("menuIds", Backend.GSON.toJsonTree(r.ids("menuIdList")));
            return member(s.add("users", u));
        });
        b.on("/merchant/logout", r -> {
            JsonObject u = s.need("users", r.num("id", "userId"), "人员不存在");
            if (num(u, "property") == 1) {
                throw fail("主账号不能删除");
            }
            s.remove("users", u);
            s.tokens.values().removeIf(id -> id == num(u, "id"));
            filter(s.records("distributions"), d -> num(d, "userId") == num(u, "id")).forEach(d -> s.remove("distributions", d));
            return null;
        });
        b.on("/merchant/updateMemberMenu", r -> {
            s.need("users", r.num("userId"), "人员不存在").add("menuIds", Backend.GSON.toJsonTree(r.ids("menuIdList")));
            return null;
        });
        b.on("/merchant/userManageOrganization", r -> {
            s.need("users", r.num("userId"), "人员不存在").add("shopIds", Backend.GSON.toJsonTree(r.ids("subOrganizationIdList")));
            return null;
        });
        b.on("/permission/getMenuDetailListByUser", r -> menus(s, s.user(r.user)));
    }

    /** {id, name} of a shop. */
    private static JsonObject brief(JsonObject x) {
        JsonObject o = new JsonObject();
        o.addProperty("id", num(x, "id"));
        o.addProperty("name", str(x, "name"));
        return o;
    }

    private static JsonObject member(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "property", "realName", "tagName", "headImage"}) {
            o.add(k, u.get(k));
        }
        o.addProperty("account", str(u, "phone"));
        return o;
    }

    /** The menus a user holds: all of them for the merchant. */
    private static List<JsonObject> menus(State s, JsonObject u) {
        List<Integer> held = ids(u, "menuIds");
        return filter(s.records("menus"), m -> num(u, "property") == 1 || held.contains(num(m, "menuId")));
    }

    private static List<Integer> ids(JsonObject o, String key) {
        List<Integer> out = new ArrayList<>();
        if (o.has(key)) {
            o.getAsJsonArray(key).forEach(e -> out.add(e.getAsInt()));
        }
        return out;
    }

    private static JsonObject fill(JsonObject x, Backend.Req r) {
        int type = r.num("shopType", 0);
        for (String k : new String[]{"name", "provinceId", "address", "workTime", "shopBusiness", "serviceTelephone"}) {
            if (r.str(k) == null || type == 0 || (type == 1 && r.str("schoolName") == null)) {
                throw fail("请完善信息");
            }
        }
        for (String k : new String[]{"name", "schoolName", "area", "address", "workTime", "serviceTelephone"}) {
            x.addProperty(k, r.str(k, ""));
        }
        for (String k : new String[]{"provinceId", "cityId", "districtId"}) {
            x.addProperty(k, r.num(k, 0));
        }
        x.addProperty("shopType", type);
        x.addProperty("schoolId", type == 1 ? r.num("schoolId", 0) : 0);
        x.addProperty("lat", r.get("lat") == null ? 0 : r.get("lat").getAsDouble());
        x.addProperty("lng", r.get("lng") == null ? 0 : r.get("lng").getAsDouble());
        x.add("business", Backend.GSON.toJsonTree(r.ids("shopBusiness")));
        return x;
    }
}

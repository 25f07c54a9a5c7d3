/*
 * The backend stand-in's in-memory state (part of the stand-in for the merchant server; see Backend).
 * Seeded at start from seed.json on the class path: "@-3 10:15:00" becomes the date-time three days ago
 * at 10:15, "@+20" the date twenty days ahead, so lists by month always have records; the compact order
 * rows, the devices' function items, the earnings and the running balances are filled in here.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Backend.DATE_TIME;
import static backend.Backend.dbl;
import static backend.Backend.money;
import static backend.Backend.num;
import static backend.Backend.str;

final class State {
    private static final Pattern REL = Pattern.compile("@([+-]?\\d+)(?: (\\d\\d:\\d\\d(?::\\d\\d)?))?");
    /** Fields the app reads as JSON held in a string. */
    private static final Set<String> AS_TEXT = Set.of("extAttr", "extraAttr", "content");

    final JsonObject db;
    final JsonObject config;
    /** phone → last SMS code sent to it; token → user id; authorisation codes of the cash-out account. */
    final Map<String, String> codes = new ConcurrentHashMap<>();
    final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    final Set<String> authCodes = ConcurrentHashMap.newKeySet();
    /** Uploaded files by name, served at /files/<name>. */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** table → the highest id it has held or given, seeded ones included, so a deleted record's id is never given again. */
    private final Map<String, Integer> lastIds = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    State() {
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            db = expand(JsonParser.parseReader(in), null).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json on the class path could not be read", e);
        }
        config = db.getAsJsonObject("config");
        for (JsonObject d : records("devices")) {
            if (!d.has("items")) {
                d.add("items", itemsOf(d, spu(num(d, "spuId")).getAsJsonArray("skus")));
            }
        }
        JsonArray orders = new JsonArray();
        for (JsonElement row : db.getAsJsonArray("orderRows")) {
            orders.add(order(orders.size() + 1, row.getAsJsonArray()));
        }
        db.add("orders", orders);
        db.add("profits", new JsonArray());
        for (JsonObject o : records("orders")) {
            if (str(o, "payTime") != null) {
                profit(o, dbl(o, "realPrice"), "订单收入", str(o, "payTime"));
            }
            if (str(o, "refundTime") != null) {
                profit(o, -dbl(o, "realPrice"), "订单退款", str(o, "refundTime"));
            }
        }
        List<JsonObject> records = new ArrayList<>(records("balances"));
        records.sort(Comparator.comparing((JsonObject o) -> str(o, "cashOutTime")).reversed());
        double running = dbl(config, "balance");
        for (JsonObject o : records) {
            o.addProperty("balance", money(running));
            running -= dbl(o, "capital");
        }
        for (Map.Entry<String, JsonElement> e : db.entrySet()) {
            if (e.getValue().isJsonArray()) {
                int max = 0;
                for (JsonElement x : e.getValue().getAsJsonArray()) {
                    if (x.isJsonObject()) {
                        max = Math.max(max, num(x.getAsJsonObject(), "id"));
                    }
                }
                lastIds.put(e.getKey(), max);
            }
        }
    }

    /** Turns "@±days[ HH:mm[:ss]]" into dates relative to today and JSON-in-text fields into text. */
    private static JsonElement expand(JsonElement e, String key) {
        if (key != null && AS_TEXT.contains(key) && (e.isJsonArray() || e.isJsonObject())) {
            return new JsonPrimitive(e.toString());
        }
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                x.setValue(expand(x.getValue(), x.getKey()));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, expand(a.get(i), null));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = REL.matcher(e.getAsString());
            if (m.matches()) {
                LocalDate day = LocalDate.now().plusDays(Integer.parseInt(m.group(1)));
                return new JsonPrimitive(m.group(2) == null ? day.format(Backend.DATE)
                        : LocalDateTime.of(day, LocalTime.parse(m.group(2))).format(DATE_TIME));
            }
        }
        return e;
    }

    /** The records of a table (live objects: changing them changes the state). */
    List<JsonObject> records(String table) {
        List<JsonObject> out = new ArrayList<>();
        db.getAsJsonArray(table).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    JsonObject find(String table, Integer id) {
        return find(table, "id", id);
    }

    JsonObject find(String table, String key, Integer id) {
        if (id != null) {
            for (JsonObject o : records(table)) {
                if (num(o, key) == id) {
                    return o;
                }
            }
        }
        return null;
    }

    /** The record, or a failure with the message when there is none. */
    JsonObject need(String table, Integer id, String message) {
        JsonObject o = find(table, id);
        if (o == null) {
            throw Backend.fail(message);
        }
        return o;
    }

    /** Adds a record under an id that no earlier record of its table had. */
    JsonObject add(String table, JsonObject o) {
        int id = lastIds.merge(table, 1, Integer::sum);
        o.addProperty("id", id);
        db.getAsJsonArray(table).add(o);
        return o;
    }

    void remove(String table, JsonObject o) {
        db.getAsJsonArray(table).remove(o);
    }

    JsonObject user(int id) {
        return find("users", id);
    }

    JsonObject spu(int id) {
        return find("spus", id);
    }

    String code() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    String token() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    /** A device's function items from the model's SKUs (or from the items the app sends). */
    JsonArray itemsOf(JsonObject device, JsonArray skus) {
        JsonArray items = new JsonArray();
        for (JsonElement e : skus) {
            JsonObject s = e.getAsJsonObject();
            JsonObject i = new JsonObject();
            i.addProperty("id", num(device, "id") * 100 + items.size() + 1);
            i.addProperty("skuId", s.has("skuId") ? num(s, "skuId") : num(s, "id"));
            for (String k : new String[]{"name", "feature", "price", "unit", "extAttr"}) {
                i.addProperty(k, str(s, k) == null ? "" : str(s, k));
            }
            i.addProperty("soldState", str(s, "soldState") == null ? 1 : num(s, "soldState"));
            items.add(i);
        }
        return items;
    }

    /** An order from a seed row [goodsId, skuId, state, buyer phone, created, refunded?]. */
    private JsonObject order(int id, JsonArray row) {
        JsonObject device = find("devices", row.get(0).getAsInt());
        JsonObject sku = null;
        for (JsonElement e : spu(num(device, "spuId")).getAsJsonArray("skus")) {
            if (e.getAsJsonObject().get("id").getAsInt() == row.get(1).getAsInt()) {
                sku = e.getAsJsonObject();
            }
        }
        int state = row.get(2).getAsInt();
        String created = row.get(4).getAsString();
        LocalDateTime at = Backend.time(created);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("orderNo", "XY" + at.format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", id));
        o.addProperty("goodsId", num(device, "id"));
        o.addProperty("skuId", num(sku, "id"));
        o.addProperty("skuName", str(sku, "name"));
        o.addProperty("skuUnit", str(sku, "unit"));
        o.addProperty("skuPrice", str(sku, "price"));
        o.addProperty("state", state);
        o.addProperty("buyerPhone", row.get(3).getAsString());
        // Every 7th order used a coupon; every 11th is a compensation order; unpaid ones show no paid amount.
        double discount = id % 7 == 0 ? 1 : 0;
        String real = money(dbl(sku, "price") - discount);
        JsonArray coupons = new JsonArray();
        if (discount > 0) {
            JsonObject c = new JsonObject();
            c.addProperty("name", "新人立减券");
            c.addProperty("price", money(discount));
            coupons.add(c);
        }
        o.addProperty("totalPrice", str(sku, "price"));
        o.addProperty("discountPrice", discount > 0 ? money(discount) : "");
        o.addProperty("realPrice", real);
        o.addProperty("payPrice", state == 100 || state == 401 ? "" : real);
        o.add("couponList", coupons);
        o.addProperty("compensate", id % 11 == 0);
        o.addProperty("createTime", created);
        o.addProperty("payType", "微信支付");
        if (state == 500 || state == 1000 || state == 2099) {
            o.addProperty("payTime", at.plusMinutes(1).format(DATE_TIME));
            o.addProperty("payNo", "4200" + at.format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id);
        }
        if (state == 2099) {
            o.addProperty("refundTime", row.size() > 5 ? row.get(5).getAsString() : at.plusHours(2).format(DATE_TIME));
        }
        return o;
    }

    /** Adds an earnings record of an order (income on payment, a negative one on refund). */
    JsonObject profit(JsonObject order, double amount, String type, String time) {
        JsonObject device = find("devices", num(order, "goodsId"));
        JsonObject p = new JsonObject();
        p.addProperty("orderId", num(order, "id"));
        p.addProperty("orderNo", str(order, "orderNo"));
        p.addProperty("goodsId", num(order, "goodsId"));
        p.addProperty("shopId", device == null ? 0 : num(device, "shopId"));
        p.addProperty("amount", money(amount));
        p.addProperty("orderType", type);
        p.addProperty("createTime", time);
        p.addProperty("payTime", str(order, "payTime"));
        p.addProperty("payType", str(order, "payType"));
        LocalDateTime settled = Backend.time(time).plusDays(1);
        p.addProperty("settlementTime", settled.isBefore(LocalDateTime.now()) ? settled.format(DATE_TIME) : "");
        return add("profits", p);
    }

    /** Adds a balance record and moves the balance by its capital. */
    JsonObject balance(JsonObject record) {
        double now = dbl(config, "balance") + dbl(record, "capital");
        config.addProperty("balance", money(now));
        record.addProperty("balance", money(now));
        record.addProperty("cashOutTime", Backend.now());
        return add("balances", record);
    }
}

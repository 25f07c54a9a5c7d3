/*
 * Backend stand-in, home page and messages: /homePage/*, /message/* (part of the stand-in for the merchant
 * server; see Backend).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Comparator;
import java.util.List;

import static backend.Backend.dbl;
import static backend.Backend.filter;
import static backend.Backend.money;
import static backend.Backend.num;
import static backend.Backend.str;

final class HomeApi {
    private static final String[] TYPES = {"", "设备告警", "订单消息", "系统通知"};

    private HomeApi() {
    }

    static void register(Backend b) {
        State s = b.state;
        b.on("/homePage/data", r -> {
            LocalDate today = LocalDate.now();
            double month = 0, day = 0, all = 0;
            for (JsonObject p : s.records("profits")) {
                LocalDate d = Backend.time(str(p, "createTime")).toLocalDate();
                all += dbl(p, "amount");
                month += d.withDayOfMonth(1).equals(today.withDayOfMonth(1)) ? dbl(p, "amount") : 0;
                day += d.equals(today) ? dbl(p, "amount") : 0;
            }
            JsonObject o = new JsonObject();
            o.addProperty("income", money(month));
            o.addProperty("todayIncome", money(day));
            o.addProperty("totalIncome", money(all));
            return o;
        });
        // The month's income day by day (one entry a day, so the chart's bar i+1 is day i+1).
        b.on("/homePage/homeIncome", r -> {
            LocalDateTime from = Backend.time(r.str("startTime"));
            LocalDateTime to = Backend.time(r.str("endTime"));
            LocalDate first = from == null ? LocalDate.now().withDayOfMonth(1) : from.toLocalDate();
            LocalDate last = to == null ? first.plusMonths(1).minusDays(1) : to.toLocalDate();
            List<JsonObject> profits = OrderApi.profits(s, r);
            JsonArray days = new JsonArray();
            for (LocalDate d = first; !d.isAfter(last); d = d.plusDays(1)) {
                String date = d.format(Backend.DATE);
                JsonObject o = new JsonObject();
                o.addProperty("date", date);
                o.addProperty("amount", money(profits.stream().filter(p -> str(p, "createTime").startsWith(date))
                        .mapToDouble(p -> dbl(p, "amount")).sum()));
                days.add(o);
            }
            return days;
        });
        b.on("/message/typeCount", r -> {
            JsonArray a = new JsonArray();
            for (int type = 1; type < TYPES.length; type++) {
                JsonObject o = new JsonObject();
                o.addProperty("type", type);
                o.addProperty("typeName", TYPES[type]);
                o.addProperty("count", messages(s, r, type).size());
                a.add(o);
            }
            return a;
        });
        b.on("/message/list", r -> {
            List<JsonObject> list = messages(s, r, r.num("type", "messageType"));
            list.sort(Comparator.comparing((JsonObject m) -> str(m, "createTime")).reversed());
            return Backend.page(list, r);
        });
    }

    /** The messages of a type (null: all), read or unread as the request's readStatus asks. */
    private static List<JsonObject> messages(State s, Backend.Req r, Integer type) {
        Integer read = r.num("readStatus");
        return filter(s.records("messages"), m -> (type == null || num(m, "type") == type)
                && (read == null || num(m, "readStatus") == read));
    }
}

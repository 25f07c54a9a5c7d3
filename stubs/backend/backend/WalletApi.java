/*
 * Backend stand-in, wallet and discounts: /wallet/*, /timeMarket/* (part of the stand-in for the merchant
 * server; see Backend). A withdrawal takes the amount from the balance at once and waits for review
 * (status "0"); binding the cash-out account needs the SMS code the stand-in generated (Backend.lastCode).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.util.Comparator;
import java.util.List;

import static backend.Backend.dbl;
import static backend.Backend.fail;
import static backend.Backend.filter;
import static backend.Backend.money;
import static backend.Backend.num;
import static backend.Backend.str;

final class WalletApi {
    private WalletApi() {
    }

    static void register(Backend b) {
        State s = b.state;
        b.on("/wallet/balance/info", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("totalAmount", str(s.config, "balance"));
            o.addProperty("freezeAmount", money(filter(s.records("cashOuts"), c -> "0".equals(str(c, "cashOutStatus")))
                    .stream().mapToDouble(c -> dbl(c, "cashOutPrice")).sum()));
            return o;
        });
        b.on("/wallet/balance/list", r -> {
            Integer type = r.num("balanceType");
            List<JsonObject> list = filter(s.records("balances"), x -> Backend.within(str(x, "cashOutTime"), r)
                    && (type == null || num(x, "balanceType") == type));
            list.sort(Comparator.comparing((JsonObject x) -> str(x, "cashOutTime")).thenComparingInt(x -> num(x, "id")).reversed());
            return Backend.page(list, r);
        });
        b.on("/wallet/balance/detail", r -> s.need("balances", r.num("id"), "记录不存在"));
        b.on("/wallet/cashOutAccount/info", r -> s.find("cashOutAccounts", "userId", r.user));
        b.on("/wallet/cashOutAccount/operateSms", r -> {
            s.codes.put(str(s.user(r.user), "phone"), s.code());
            return null;
        });
        b.on("/wallet/cashOutAccount/authCode", r -> {
            AccountApi.checkCode(s, str(s.user(r.user), "phone"), r.str("verifyCode"));
            JsonObject o = new JsonObject();
            o.addProperty("authCode", s.token());
            s.authCodes.add(str(o, "authCode"));
            return o;
        });
        // One account for each user: creating one replaces the user's other.
        b.on("/wallet/cashOutAccount/create", r -> account(s, r, new JsonObject()));
        b.on("/wallet/cashOutAccount/modify", r -> account(s, r, s.need("cashOutAccounts", r.num("id"), "提现账户不存在")));
        b.on("/wallet/cashOut/list", r -> {
            List<JsonObject> list = s.records("cashOuts");
            list.sort(Comparator.comparing((JsonObject x) -> str(x, "cashOutTime")).thenComparingInt(x -> num(x, "id")).reversed());
            return Backend.page(list, r);
        });
        b.on("/wallet/cashOut/detail", r -> s.need("cashOuts", r.num("id"), "提现记录不存在"));
        b.on("/wallet/cashOut/calculate", r -> calculate(s, r));
        b.on("/wallet/cashOut/withdraw", r -> {
            JsonObject account = s.find("cashOutAccounts", "userId", r.user);
            if (account == null) {
                throw fail("请先绑定提现账户");
            }
            JsonObject c = calculate(s, r);
            c.addProperty("cashOutTime", Backend.now());
            c.addProperty("checkTime", "");
            c.addProperty("receiptNo", str(account, "cashOutAccount"));
            c.addProperty("remark", "");
            c.addProperty("cashOutStatus", "0");
            s.add("cashOuts", c);
            JsonObject record = new JsonObject();
            record.addProperty("title", "余额提现");
            record.addProperty("balanceType", 2);
            record.addProperty("transactionSubType", 20001);
            record.addProperty("capital", money(-dbl(c, "cashOutPrice")));
            record.addProperty("orderNo", "TX" + System.currentTimeMillis());
            record.addProperty("cashOutPrice", str(c, "cashOutPrice"));
            record.addProperty("serviceCharge", str(c, "serviceCharge"));
            record.addProperty("bank", "支付宝(" + str(account, "cashOutAccount") + ")");
            s.balance(record);
            return c;
        });
        b.on("/timeMarket/list", r -> {
            List<JsonObject> list = s.records("timeMarkets");
            list.sort(Comparator.comparing((JsonObject x) -> num(x, "id")).reversed());
            list.replaceAll(x -> market(s, x));
            return Backend.page(list, r);
        });
        b.on("/timeMarket/timeMarketDetail", r -> market(s, s.need("timeMarkets", r.num("id"), "特惠不存在")));
        b.on("/timeMarket/deleteTimeMarket", r -> {
            s.remove("timeMarkets", s.need("timeMarkets", r.num("id"), "特惠不存在"));
            return null;
        });
        b.on("/timeMarket/updateTimeStatus", r -> {
            s.need("timeMarkets", r.num("timeId", "id"), "特惠不存在").addProperty("status", r.num("status", 0) == 0 ? 0 : 1);
            return null;
        });
        b.on("/timeMarket/saveTimeMarket", r -> {
            JsonObject x = r.num("id") == null ? new JsonObject() : s.need("timeMarkets", r.num("id"), "特惠不存在");
            List<Integer> shops = r.ids("shopIdList"), categories = r.ids("categoryIdList");
            double discount;
            try {
                discount = Double.parseDouble(r.str("discount", ""));
            } catch (NumberFormatException e) {
                discount = 0;
            }
            discount = discount > 1 ? discount / 10 : discount;
            LocalDateTime start = Backend.time(r.str("startTime")), end = Backend.time(r.str("endTime"));
            int mode = r.num("weekDayMode", 0);
            if (shops.isEmpty() || categories.isEmpty() || r.num("bizType") == null) {
                throw fail(shops.isEmpty() ? "请选择所属门店" : categories.isEmpty() ? "请选择设备类型" : "请选择业务类型");
            } else if (discount <= 0 || discount >= 1) {
                throw fail("请输入正确的折扣");
            } else if (start == null || end == null || end.isBefore(start)) {
                throw fail("请选择正确的活动日期");
            } else if (mode < 1 || mode > 3 || (mode == 2 && r.ids("weekDayList").isEmpty()) || r.str("timeSpan") == null) {
                throw fail("请选择活动时段");
            }
            x.add("shopIds", Backend.GSON.toJsonTree(shops));
            x.add("categoryIds", Backend.GSON.toJsonTree(categories));
            x.addProperty("bizType", r.num("bizType"));
            x.addProperty("discount", discount);
            x.addProperty("discountStart", start.format(Backend.DATE_TIME));
            x.addProperty("discountEnd", end.format(Backend.DATE_TIME));
            x.addProperty("timeSpan", r.str("timeSpan"));
            x.addProperty("weekDayMode", mode);
            x.add("weekDayList", Backend.GSON.toJsonTree(mode == 2 ? r.ids("weekDayList") : List.of()));
            if (!x.has("id")) {
                x.addProperty("status", 0);
                x.addProperty("createUserId", r.user);
                x.addProperty("createTime", Backend.now());
                s.add("timeMarkets", x);
            }
            return null;
        });
    }

    private static Object account(State s, Backend.Req r, JsonObject a) {
        String account = r.need("cashOutAccount", "请输入支付宝账号"), name = r.need("realName", "请输入真实姓名");
        if (!s.authCodes.remove(r.str("authCode", ""))) {
            throw fail("验证已失效，请重新获取验证码");
        }
        a.addProperty("cashOutAccount", account);
        a.addProperty("realName", name);
        a.addProperty("accountType", "支付宝");
        if (!a.has("id")) {
            s.remove("cashOutAccounts", s.find("cashOutAccounts", "userId", r.user));
            a.addProperty("userId", r.user);
            s.add("cashOutAccounts", a);
        }
        return null;
    }

    /** {cashOutPrice, serviceCharge, actualAmount} of a withdrawal of the requested amount. */
    private static JsonObject calculate(State s, Backend.Req r) {
        double amount;
        try {
            amount = new BigDecimal(r.str("amount", r.str("cashOutPrice", r.str("price", "")))).setScale(2, RoundingMode.HALF_UP).doubleValue();
        } catch (NumberFormatException e) {
            throw fail("请输入提现金额");
        }
        if (amount <= 0) {
            throw fail("请输入提现金额");
        }
        if (amount > dbl(s.config, "balance")) {
            throw fail("提现金额超过可提现余额");
        }
        double fee = Math.max(0.01, Math.round(amount * dbl(s.config, "feeRate") * 100) / 100.0);
        if (amount <= fee) {
            throw fail("提现金额需大于手续费");
        }
        JsonObject o = new JsonObject();
        o.addProperty("cashOutPrice", money(amount));
        o.addProperty("serviceCharge", money(fee));
        o.addProperty("actualAmount", money(amount - fee));
        return o;
    }

    /** A discount as the list and the detail read it. */
    private static JsonObject market(State s, JsonObject x) {
        JsonObject o = x.deepCopy();
        o.add("shop", named(s, "shops", x.getAsJsonArray("shopIds")));
        o.add("categoryList", named(s, "categories", x.getAsJsonArray("categoryIds")));
        o.addProperty("bizTypeName", str(s.find("businessTypes", "type", num(x, "bizType")), "businessName"));
        o.addProperty("discountVO", String.valueOf(Math.round(dbl(x, "discount") * 100) / 10.0).replace(".0", "") + "折");
        LocalDateTime now = LocalDateTime.now();
        o.addProperty("timeStatus", now.isBefore(Backend.time(str(x, "discountStart"))) ? 1
                : now.isAfter(Backend.time(str(x, "discountEnd"))) ? 3 : 2);
        o.addProperty("createUserName", str(s.user(num(x, "createUserId")), "realName"));
        return o;
    }

    private static JsonArray named(State s, String table, JsonArray ids) {
        JsonArray a = new JsonArray();
        ids.forEach(id -> {
            JsonObject x = s.find(table, id.getAsInt());
            if (x != null) {
                JsonObject o = new JsonObject();
                o.addProperty("id", id.getAsInt());
                o.addProperty("name", str(x, "name"));
                a.add(o);
            }
        });
        return a;
    }
}

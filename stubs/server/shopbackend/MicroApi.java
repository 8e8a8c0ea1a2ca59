// Stands in for the shop backend's micro-business endpoints (the URLs of model/microbusiness/impl):
// shops, agent relations, commodity prices, orders, refunds, wallet and withdrawal. Data is kept in
// memory, seeded from micro-seed.json beside this file; what one call saves, the next one reads.
// Answers have the shapes that presenter/microbusiness parses.
package shopbackend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BiFunction;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public final class MicroApi {

    /** Answer of one endpoint from (user code of the session, request body). */
    public interface Handler extends BiFunction<String, JsonObject, JsonObject> { }

    final JsonObject db;
    /** Last verification code sent to each user. */
    final Map<String, String> vcodes = new HashMap<>();
    final Map<String, Handler> routes = new LinkedHashMap<>();
    private int seq = 100;

    public MicroApi() {
        db = JsonParser.parseReader(new InputStreamReader(
                MicroApi.class.getResourceAsStream("micro-seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        routes();
    }

    /** The user whose session is sent; the seed's "me" stands for the signed-in micro shop. */
    public String me() {
        return str(db, "me");
    }

    public JsonObject handle(String path, String user, JsonObject body) {
        Handler h = routes.get(path);
        return h == null ? null : h.apply(user == null || user.isEmpty() ? me() : user, body == null ? new JsonObject() : body);
    }

    public java.util.Set<String> paths() {
        return routes.keySet();
    }

    private void routes() {
        // wallet and withdrawal
        on("/system/Wallet/getWalletBalance", (u, b) -> ok(wallet(u)));
        on("/system/Wallet/getTodayBalance", (u, b) -> ok(wallet(u)));
        on("/system/Wallet/getExchangeDetail", (u, b) -> paged(b, where(arr("walletDetails"), "userCode", u), "list", null));
        on("/system/wxCash/saveExtraction", this::saveExtraction);
        on("/system/microShop/selectWithdrawal", (u, b) -> ok(obj(shop(u), "withdrawal")));
        on("/system/microShop/updateWithdrawal", this::updateWithdrawal);
        on("/system/vcode/sendPayVcode", this::sendVcode);
        on("/system/vcode/insertMicroShopVcode", this::sendVcode);
        on("/system/wechatdo/weixinRedirect", (u, b) -> {
            JsonObject w = new JsonObject();
            w.addProperty("openId", "wx-" + str(data(b), "code"));
            w.addProperty("nickname", str(shop(u), "userName"));
            return ok(w);
        });
        // shops
        on("/system/microShop/queryMicroShop", (u, b) -> ok(shopInfo(shop(u))));
        on("/system/microShop/update", this::updateShop);
        on("/system/microShop/selectPrivacy", (u, b) -> ok(obj(shop(u), "privacy")));
        on("/system/microShop/updatePrivacy", (u, b) -> {
            merge(obj(shop(u), "privacy"), data(b));
            return ok(null);
        });
        on("/system/microShop/selectMicroShop", (u, b) -> {
            JsonObject s = shop(str(data(b), "userCode"));
            return s == null ? fail("店铺不存在") : ok(shopInfo(s));
        });
        on("/system/microShop/selectCommodity", (u, b) -> ok(list(shelf(str(data(b), "userCode")))));
        on("/system/agent/queryVendorHomepage", (u, b) -> ok(list(shelf(str(data(b), "userCode")))));
        on("/system/microShop/selectSupplierDynamics", (u, b) -> paged(b, where(arr("dynamics"), "userCode", str(data(b), "userCode")), "list", null));
        on("/system/agent/queryVendorDynamics", (u, b) -> paged(b, where(arr("dynamics"), "userCode", str(data(b), "userCode")), "list", null));
        // relations
        on("/system/agent/getStatus", (u, b) -> {
            JsonObject d = new JsonObject();
            JsonObject r = relation(u, str(data(b), "userCode"));
            if (r != null) d.add("agency", r);
            return ok(d);
        });
        on("/system/agent/addAgent", this::addAgent);
        on("/system/agent/cancelInvitation", (u, b) -> setRelation(b, null));
        on("/system/agent/acceptInvitation", (u, b) -> setRelation(b, "1"));
        on("/system/agent/rejectInvitation", (u, b) -> setRelation(b, "2"));
        on("/system/agent/queryOldSupMicroBiz", (u, b) -> paged(b, related(u, false, "1", "1"), "supMicroBiz", null));
        on("/system/agent/queryNewSupMicroBiz", (u, b) -> paged(b, related(u, false, "0", "1"), "newSupMicroBiz", null));
        on("/system/agent/queryOldSubMicroBiz", (u, b) -> paged(b, related(u, true, "1", "1"), "subMicroBiz", null));
        on("/system/agent/queryNewSubMicroBiz", (u, b) -> paged(b, related(u, true, "0", "1"), "newSubMicroBiz", null));
        on("/system/agent/queryNewMircoBusiness", (u, b) -> paged(b, strangers(u, "2"), "newMicroBusiness", null));
        on("/system/agent/queryNewVendors", (u, b) -> paged(b, strangers(u, "3"), "newVendors", null));
        on("/system/agent/queryOldVendors", (u, b) -> paged(b, related(u, false, "1", "2"), "oldVendors", null));
        // commodities and prices
        on("/system/shopIndex/selectMyComm", (u, b) -> ok(list(myCommodities(u))));
        on("/system/commoditySharingRecord/save", (u, b) -> {
            JsonObject s = new JsonObject();
            s.addProperty("sharingCode", "SH" + (++seq));
            return ok(s);
        });
        on("/system/agencyRelation/select", (u, b) -> ok(list(priceList(u, str(data(b), "userCode"), false))));
        on("/system/agencyRelation/selectOnShelves", (u, b) -> ok(list(priceList(u, str(data(b), "userCode"), true))));
        on("/system/agencyRelation/selectAgencyRelation", (u, b) -> ok(list(priceList(u, str(data(b), "belowUserCode"), false))));
        on("/system/agencyRelation/save", this::savePrice);
        on("/system/agencyRelation/update", this::savePrice);
        on("/system/agencyRelation/updateMerchandise", (u, b) -> {
            JsonObject p = price(data(b));
            if (p == null) return fail("商品不存在");
            p.addProperty("status", str(data(b), "status"));
            return ok(null);
        });
        on("/system/agencyRelation/updateRetailPrice", (u, b) -> {
            JsonObject p = price(data(b));
            if (p == null) return fail("商品不存在");
            p.addProperty("belowAgencyPrice", str(data(b), "belowAgencyPrice"));
            return ok(null);
        });
        on("/system/order/selectAgent", (u, b) -> {
            JsonArray l = new JsonArray();
            for (JsonObject s : related(u, true, "1", null)) l.add(s);
            return ok(list(l));
        });
        on("/system/order/selectMySuperiorShop", (u, b) -> {
            JsonArray l = new JsonArray();
            for (JsonObject s : related(u, false, "1", null)) l.add(s);
            return ok(list(l));
        });
        // orders
        on("/system/order/save", this::saveOrder);
        on("/system/order/selectOldRecord", (u, b) -> {
            JsonArray l = new JsonArray();
            for (JsonObject o : orders(u)) if (u.equals(str(obj(o, "buyerInfo"), "buyerUserCode"))) l.add(o);
            return ok(list(l));
        });
        on("/system/AddressResolution/resolution", (u, b) -> {
            JsonObject d = new JsonObject();
            d.add("addressInfo", resolve(str(data(b), "address")));
            return ok(d);
        });
        on("/system/order/selectReceiver", (u, b) -> {
            JsonObject o = order(b);
            if (o == null) return fail("订单不存在");
            JsonObject r = obj(o, "orderInfo").deepCopy();
            r.addProperty("receiverName", des3(str(r, "receiverName"), true));
            r.addProperty("receiverTel", des3(str(r, "receiverTel"), true));
            return ok(r);
        });
        on("/system/order/updateAddress", (u, b) -> {
            JsonObject o = order(b);
            if (o == null) return fail("订单不存在");
            JsonObject d = data(b).deepCopy();
            d.remove("orderNo");
            merge(obj(o, "orderInfo"), d);
            return ok(null);
        });
        on("/system/order/selectOrderDetailed", (u, b) -> {
            JsonObject o = order(b);
            return o == null ? fail("订单不存在") : ok(o);
        });
        on("/system/wxPay/saveWxPay", (u, b) -> {
            JsonObject o = order(b);
            if (o == null) return fail("订单不存在");
            if (!"1".equals(str(obj(o, "orderInfo"), "status"))) return fail("订单状态已变更");
            JsonObject p = new JsonObject();
            p.addProperty("partnerid", "1900000109");
            p.addProperty("prepayid", "wx" + str(obj(o, "orderInfo"), "orderNo"));
            p.addProperty("noncestr", Long.toHexString(new Random().nextLong()));
            p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            p.addProperty("sign", Integer.toHexString(p.toString().hashCode()));
            obj(o, "orderInfo").addProperty("prepayid", str(p, "prepayid"));
            return ok(p);
        });
        on("/system/wxPay/select", (u, b) -> {
            // WeChat's notice of a paid prepay order: an order with a prepay id counts as paid.
            JsonObject o = order(b);
            if (o == null) return fail("订单不存在");
            JsonObject info = obj(o, "orderInfo");
            if ("1".equals(str(info, "status")) && !str(info, "prepayid").isEmpty()) {
                info.addProperty("status", "2");
                info.addProperty("paymentMethod", "1");
                info.addProperty("paymentTime", now());
            }
            return "1".equals(str(info, "status")) ? fail("订单未支付") : ok(null);
        });
        on("/system/order/cancelOrder", (u, b) -> {
            JsonObject o = order(b);
            if (o == null) return fail("订单不存在");
            if (!"1".equals(str(obj(o, "orderInfo"), "status"))) return fail("订单不可取消");
            obj(o, "orderInfo").addProperty("status", "A");
            return ok(null);
        });
        on("/system/refundOrder/refundApplication", (u, b) -> {
            JsonObject o = order(b);
            if (o == null) return fail("订单不存在");
            JsonObject info = obj(o, "orderInfo");
            info.addProperty("refundStatus", "1");
            info.addProperty("refundType", str(data(b), "refundType"));
            info.addProperty("refundRemarks", str(data(b), "refundRemarks"));
            return ok(null);
        });
        on("/system/refundOrder/refundOrder", (u, b) -> {
            JsonObject o = order(b);
            if (o == null) return fail("订单不存在");
            JsonObject info = obj(o, "orderInfo");
            info.addProperty("refundStatus", str(data(b), "refundStatus"));
            if (data(b).has("denialReason")) info.addProperty("denialReason", str(data(b), "denialReason"));
            return ok(null);
        });
        on("/system/orderSharingRecord/saveOrderSharingRecord", (u, b) -> {
            JsonObject o = new JsonObject();
            o.add("result", result("1", ""));
            o.addProperty("data", "http://www.shop-api.example/share/order?no=" + (++seq));
            return o;
        });
        on("/system/sharingRecord/updateOrder", (u, b) -> order(b) == null ? fail("订单不存在") : ok(null));
        on("/system/order/selectOrder", (u, b) -> {
            String status = str(data(b), "status");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : orders(u))
                if (status.isEmpty() || "9".equals(status) || status.equals(str(obj(o, "orderInfo"), "status"))) l.add(o);
            return paged(b, l, "list", null);
        });
        on("/system/order/newSelectOrder", this::queryOrders);
        on("/system/order/selectTrack", (u, b) -> {
            JsonObject o = order(b);
            if (o == null) return fail("暂无物流信息");
            JsonObject info = obj(o, "orderInfo");
            JsonObject t = new JsonObject();
            t.addProperty("companyName", str(info, "companyName"));
            t.addProperty("logisticCode", str(info, "trackingNumber"));
            t.addProperty("estimatedDeliveryTime", "");
            JsonArray traces = new JsonArray();
            if (!str(info, "trackingNumber").isEmpty()) {
                JsonObject s = new JsonObject();
                s.addProperty("acceptStation", "已揽件");
                s.addProperty("acceptTime", str(info, "orderTime"));
                traces.add(s);
            }
            t.add("traces", traces);
            return ok(t);
        });
        on("/system/message/updateMsgStatus", (u, b) -> ok(null));
        // printers and express orders of the seller
        on("/system/printer/queryPrinter", (u, b) -> ok(list(list(where(arr("printers"), "userCode", u)))));
        on("/system/printer/getBoxes", (u, b) -> ok(list(list(where(arr("printers"), "userCode", u)))));
        on("/system/reservation/save", (u, b) -> {
            JsonObject r = data(b).deepCopy();
            r.addProperty("userCode", u);
            r.addProperty("id", String.valueOf(++seq));
            arr("reservations").add(r);
            return ok(r);
        });
        on("/system/reservation/update", (u, b) -> {
            JsonObject r = find(arr("reservations"), "id", str(data(b), "id"));
            if (r == null) return fail("预约不存在");
            merge(r, data(b));
            return ok(r);
        });
        on("/system/reservation/remove", (u, b) -> {
            JsonObject r = find(arr("reservations"), "id", str(data(b), "id"));
            if (r == null) return fail("预约不存在");
            arr("reservations").remove(r);
            return ok(null);
        });
        on("/system/expressDelivery/printOrder", (u, b) -> express(b));
        on("/system/expressDelivery/patchOrder", (u, b) -> express(b));
    }

    // ---- endpoints with more than a line ----

    private JsonObject saveExtraction(String u, JsonObject b) {
        JsonObject w = obj(shop(u), "wallet");
        long amount = cents(str(data(b), "cashamount"));
        long available = cents(str(w, "availableAmount"));
        if (amount <= 0) return fail("请输入提现金额");
        if (amount > available) return fail("可提现余额不足");
        w.addProperty("availableAmount", yuan(available - amount));
        w.addProperty("totalAmount", yuan(cents(str(w, "totalAmount")) - amount));
        JsonObject d = new JsonObject();
        d.addProperty("userCode", u);
        d.addProperty("amount", String.valueOf(amount));
        d.addProperty("createTime", now());
        d.addProperty("mode", "2");
        d.addProperty("objectUserName", str(shop(u), "userName"));
        d.addProperty("status", "0");
        d.addProperty("type", "2");
        d.addProperty("typeRemarks", str(data(b), "typeremarks").isEmpty() ? "提现" : str(data(b), "typeremarks"));
        arr("walletDetails").add(d);
        return ok(null);
    }

    private JsonObject updateWithdrawal(String u, JsonObject b) {
        JsonObject d = data(b).deepCopy();
        String code = str(d, "verificationCode");
        if (!code.isEmpty() && !code.equals(vcodes.get(u))) return fail("验证码错误");
        d.remove("verificationCode");
        d.remove("messageType");
        merge(obj(shop(u), "withdrawal"), d);
        return ok(null);
    }

    private JsonObject sendVcode(String u, JsonObject b) {
        vcodes.put(u, String.format("%06d", new Random().nextInt(1000000)));
        return ok(null);
    }

    private JsonObject updateShop(String u, JsonObject b) {
        JsonObject d = data(b).deepCopy();
        String code = str(d, "verificationCode");
        if (!code.isEmpty() && !code.equals(vcodes.get(u))) return fail("验证码错误");
        d.remove("verificationCode");
        d.remove("messageType");
        merge(shop(u), d);
        return ok(shopInfo(shop(u)));
    }

    private JsonObject addAgent(String u, JsonObject b) {
        JsonObject d = data(b);
        String other = str(d, "userCode").isEmpty() ? str(d, "belowUserCode") : str(d, "userCode");
        if (shop(other) == null) return fail("店铺不存在");
        if (relation(u, other) != null) return fail("已发送过邀请");
        // addType "1": I join the other shop as its agent; otherwise I invite it as my agent.
        boolean joinAbove = "1".equals(str(d, "addType"));
        JsonObject r = new JsonObject();
        r.addProperty("agencyId", "R" + (++seq));
        r.addProperty("userCode", joinAbove ? other : u);
        r.addProperty("belowUserCode", joinAbove ? u : other);
        r.addProperty("status", "0");
        r.addProperty("type", "3".equals(str(shop(other), "microType")) || "3".equals(str(shop(u), "microType")) ? "2" : "1");
        r.addProperty("createId", u);
        r.addProperty("invitationMessage", str(d, "invitationMessage"));
        r.addProperty("createTime", now());
        arr("relations").add(r);
        return ok(r);
    }

    private JsonObject setRelation(JsonObject b, String status) {
        JsonObject r = find(arr("relations"), "agencyId", str(data(b), "agencyId"));
        if (r == null) return fail("邀请不存在");
        if (status == null) arr("relations").remove(r);
        else r.addProperty("status", status);
        return ok(null);
    }

    private JsonObject savePrice(String u, JsonObject b) {
        JsonObject d = data(b);
        JsonObject p = price(d);
        if (p == null) {
            p = new JsonObject();
            p.addProperty("agencyRelationId", "P" + (++seq));
            p.addProperty("userCode", u);
            p.addProperty("belowUserCode", str(d, "belowUserCode").isEmpty() ? str(d, "userCode") : str(d, "belowUserCode"));
            p.addProperty("commodityCode", str(d, "commodityCode"));
            p.addProperty("status", "1");
            arr("prices").add(p);
        }
        for (String k : new String[]{"userAgencyPrice", "belowAgencyPrice", "status"})
            if (!str(d, k).isEmpty()) p.addProperty(k, str(d, k));
        return ok(p);
    }

    private JsonObject saveOrder(String u, JsonObject b) {
        JsonObject d = data(b);
        JsonArray items = d.has("commodityList") ? d.getAsJsonArray("commodityList") : new JsonArray();
        if (items.size() == 0) return fail("请选择商品");
        String seller = str(items.get(0).getAsJsonObject(), "sellerUserCode");
        JsonArray list = new JsonArray();
        long total = 0;
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            JsonObject c = find(arr("commodities"), "commodityCode", str(it, "commodityCode"));
            JsonObject p = priceOf(seller, u, str(it, "commodityCode"));
            if (c == null || p == null) return fail("商品“" + str(it, "commodityName") + "”已下架");
            if ("Y".equals(str(c, "outOfStock"))) return fail("商品“" + str(c, "commodityName") + "”缺货");
            long n = Long.parseLong(str(it, "count").isEmpty() ? "1" : str(it, "count"));
            long amount = Long.parseLong(str(p, "userAgencyPrice"));
            JsonObject oc = c.deepCopy();
            oc.addProperty("amount", String.valueOf(amount));
            oc.addProperty("number", String.valueOf(n));
            oc.addProperty("totalPrice", String.valueOf(amount * n));
            list.add(oc);
            total += amount * n;
        }
        String no = new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", ++seq);
        JsonObject info = d.deepCopy();
        info.remove("commodityList");
        info.addProperty("orderNo", no);
        info.addProperty("status", "1");
        info.addProperty("refundStatus", "");
        info.addProperty("totalPrice", String.valueOf(total));
        info.addProperty("orderTime", now());
        info.addProperty("createId", u);
        info.addProperty("timeRemainingDefray", "1800");
        JsonObject me = shop(u), sel = shop(seller);
        JsonObject o = new JsonObject();
        o.add("orderInfo", info);
        JsonObject si = new JsonObject();
        si.addProperty("sellerUserCode", seller);
        si.addProperty("sellerUserName", str(sel, "userName"));
        si.addProperty("sellerShopName", str(sel, "microName"));
        si.addProperty("sellerUserType", str(sel, "microType"));
        o.add("sellerInfo", si);
        JsonObject bi = new JsonObject();
        bi.addProperty("buyerUserCode", u);
        bi.addProperty("buyerUserName", str(me, "userName"));
        bi.addProperty("buyerShopName", str(me, "microName"));
        bi.addProperty("buyerUserType", str(me, "microType"));
        o.add("buyerInfo", bi);
        o.add("commodityList", list);
        arr("orders").add(o);
        JsonObject r = new JsonObject();
        r.addProperty("orderNo", no);
        return ok(r);
    }

    private JsonObject queryOrders(String u, JsonObject b) {
        JsonObject d = data(b);
        List<JsonObject> rows = new ArrayList<>();
        long sumTotal = 0, sumIncome = 0;
        for (JsonObject o : orders(u)) {
            JsonObject info = obj(o, "orderInfo");
            if (!match(info, d, "status") || !match(info, d, "orderNo") || !match(info, d, "trackingNumber")
                    || !match(info, d, "receiverName") || !match(info, d, "receiverTel")) continue;
            String day = str(info, "orderTime").length() >= 10 ? str(info, "orderTime").substring(0, 10) : "";
            if (!str(d, "orderStart").isEmpty() && day.compareTo(str(d, "orderStart")) < 0) continue;
            if (!str(d, "orderEnd").isEmpty() && day.compareTo(str(d, "orderEnd")) > 0) continue;
            if (!str(d, "sellerMicroNo").isEmpty() && !str(d, "sellerMicroNo").equals(str(shop(str(obj(o, "sellerInfo"), "sellerUserCode")), "microNo"))) continue;
            for (JsonElement e : o.getAsJsonArray("commodityList")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("orderNo", str(info, "orderNo"));
                row.addProperty("orderTime", str(info, "orderTime"));
                row.addProperty("status", str(info, "status"));
                row.addProperty("trackingNumber", str(info, "trackingNumber"));
                row.addProperty("receiverName", str(info, "receiverName"));
                row.addProperty("buyerUserName", str(obj(o, "buyerInfo"), "buyerUserName"));
                row.addProperty("sellerUserName", str(obj(o, "sellerInfo"), "sellerUserName"));
                row.addProperty("sourceUserName", str(obj(o, "sellerInfo"), "sellerShopName"));
                row.addProperty("commodityName", str(c, "commodityName"));
                row.addProperty("amount", str(c, "amount"));
                row.addProperty("number", str(c, "number"));
                // The seller's income is the gap between its own buying price and the selling price.
                long income = 0;
                String seller = str(obj(o, "sellerInfo"), "sellerUserCode");
                if (u.equals(seller)) {
                    JsonObject up = null;
                    for (JsonElement pe : arr("prices"))
                        if (seller.equals(str(pe.getAsJsonObject(), "belowUserCode")) && str(c, "commodityCode").equals(str(pe.getAsJsonObject(), "commodityCode"))) up = pe.getAsJsonObject();
                    if (up != null) income = (Long.parseLong(str(c, "amount")) - Long.parseLong(str(up, "userAgencyPrice"))) * Long.parseLong(str(c, "number"));
                }
                row.addProperty("income", String.valueOf(income));
                sumTotal += Long.parseLong(str(c, "totalPrice").isEmpty() ? "0" : str(c, "totalPrice"));
                sumIncome += income;
                rows.add(row);
            }
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("sumTotalPrice", String.valueOf(sumTotal));
        extra.addProperty("sumIncome", String.valueOf(sumIncome));
        return paged(b, rows, "list", extra);
    }

    private JsonObject express(JsonObject b) {
        JsonObject o = order(b);
        if (o == null) return fail("订单不存在");
        JsonObject info = obj(o, "orderInfo");
        if (str(info, "trackingNumber").isEmpty()) {
            info.addProperty("trackingNumber", "SF" + (1000000000L + (++seq)));
            info.addProperty("companyName", "顺丰速运");
        }
        info.addProperty("printMark", "1");
        info.addProperty("status", "3");
        return ok(info);
    }

    // ---- data ----

    private JsonObject wallet(String u) {
        JsonObject w = obj(shop(u), "wallet").deepCopy();
        JsonObject wd = obj(shop(u), "withdrawal");
        w.addProperty("isWxBank", str(wd, "isWxBank"));
        w.addProperty("isWxChange", str(wd, "isWxChange"));
        return w;
    }

    private JsonObject shopInfo(JsonObject s) {
        JsonObject i = s.deepCopy();
        i.remove("wallet");
        i.remove("withdrawal");
        i.remove("privacy");
        return i;
    }

    /** Commodities a shop sells: those it is supplied with (or, for a supplier, its own). */
    private JsonArray shelf(String userCode) {
        JsonArray l = new JsonArray();
        for (JsonElement e : arr("commodities")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject p = null;
            for (JsonElement pe : arr("prices")) {
                JsonObject x = pe.getAsJsonObject();
                if (userCode.equals(str(x, "belowUserCode")) && str(c, "commodityCode").equals(str(x, "commodityCode")) && "1".equals(str(x, "status"))) p = x;
            }
            if (p == null && !userCode.equals(str(c, "supplierCode"))) continue;
            JsonObject r = c.deepCopy();
            if (p != null) {
                r.addProperty("agencyPrice", str(p, "userAgencyPrice"));
                r.addProperty("retailPrice", str(p, "belowAgencyPrice"));
                r.addProperty("belowAgencyPrice", str(p, "belowAgencyPrice"));
            }
            l.add(r);
        }
        return l;
    }

    /** My buying lists, one group a seller: HomeResultVO. */
    private JsonArray myCommodities(String u) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement pe : arr("prices")) {
            JsonObject p = pe.getAsJsonObject();
            if (!u.equals(str(p, "belowUserCode")) || !"1".equals(str(p, "status"))) continue;
            String seller = str(p, "userCode");
            JsonObject g = groups.get(seller);
            if (g == null) {
                JsonObject s = shop(seller);
                g = new JsonObject();
                g.addProperty("userCode", seller);
                g.addProperty("userName", str(s, "userName"));
                g.addProperty("microName", str(s, "microName"));
                g.addProperty("userType", str(s, "microType"));
                g.add("agencyRelations", new JsonArray());
                groups.put(seller, g);
            }
            g.getAsJsonArray("agencyRelations").add(priceRow(p, seller));
        }
        JsonArray l = new JsonArray();
        for (JsonObject g : groups.values()) l.add(g);
        return l;
    }

    /** Commodities I can sell to a lower shop, with the price it gets from me: SetCommodityDataVO. */
    private JsonArray priceList(String u, String below, boolean onShelvesOnly) {
        JsonArray l = new JsonArray();
        for (JsonElement e : arr("commodities")) {
            JsonObject c = e.getAsJsonObject();
            String code = str(c, "commodityCode");
            JsonObject mine = null;
            for (JsonElement pe : arr("prices")) {
                JsonObject x = pe.getAsJsonObject();
                if (u.equals(str(x, "belowUserCode")) && code.equals(str(x, "commodityCode"))) mine = x;
            }
            if (mine == null && !u.equals(str(c, "supplierCode"))) continue;
            JsonObject theirs = priceOf(u, below, code);
            if (onShelvesOnly && (theirs == null || !"1".equals(str(theirs, "status")))) continue;
            JsonObject r = theirs == null ? c.deepCopy() : priceRow(theirs, u);
            r.addProperty("userCode", below);
            r.addProperty("superiorAgencyPrice", mine == null ? str(c, "agencyPrice") : str(mine, "userAgencyPrice"));
            r.addProperty("superiorRetailPrice", mine == null ? str(c, "retailPrice") : str(mine, "belowAgencyPrice"));
            r.addProperty("belowCommodityStatus", theirs == null ? "0" : str(theirs, "status"));
            if (theirs == null) r.addProperty("status", "0");
            l.add(r);
        }
        return l;
    }

    private JsonObject priceRow(JsonObject p, String seller) {
        JsonObject r = find(arr("commodities"), "commodityCode", str(p, "commodityCode")).deepCopy();
        merge(r, p);
        r.addProperty("belowUserCode", seller);
        r.addProperty("belowUserName", str(shop(seller), "userName"));
        return r;
    }

    private JsonObject price(JsonObject d) {
        JsonObject p = find(arr("prices"), "agencyRelationId", str(d, "agencyRelationId"));
        return p != null || str(d, "agencyRelationId").isEmpty() ? p : null;
    }

    private JsonObject priceOf(String seller, String buyer, String commodityCode) {
        for (JsonElement e : arr("prices")) {
            JsonObject p = e.getAsJsonObject();
            if (seller.equals(str(p, "userCode")) && buyer.equals(str(p, "belowUserCode")) && commodityCode.equals(str(p, "commodityCode"))) return p;
        }
        return null;
    }

    private JsonObject relation(String a, String b) {
        for (JsonElement e : arr("relations")) {
            JsonObject r = e.getAsJsonObject();
            if ((a.equals(str(r, "userCode")) && b.equals(str(r, "belowUserCode"))) || (b.equals(str(r, "userCode")) && a.equals(str(r, "belowUserCode")))) return r;
        }
        return null;
    }

    /** Shops below (or above) u, in relations of the given status and type (null: any type). */
    private List<JsonObject> related(String u, boolean below, String status, String type) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr("relations")) {
            JsonObject r = e.getAsJsonObject();
            if (!u.equals(str(r, below ? "userCode" : "belowUserCode")) || !status.equals(str(r, "status"))) continue;
            if (type != null && !type.equals(str(r, "type"))) continue;
            JsonObject s = shopInfo(shop(str(r, below ? "belowUserCode" : "userCode")));
            for (String k : new String[]{"agencyId", "status", "invitationMessage", "createTime"}) s.addProperty(k, str(r, k));
            l.add(s);
        }
        return l;
    }

    /** Shops of a type with no relation to u, newest first. */
    private List<JsonObject> strangers(String u, String microType) {
        List<JsonObject> l = new ArrayList<>();
        JsonArray shops = arr("shops");
        for (int i = shops.size() - 1; i >= 0; i--) {
            JsonObject s = shops.get(i).getAsJsonObject();
            if (microType.equals(str(s, "microType")) && !u.equals(str(s, "userCode")) && relation(u, str(s, "userCode")) == null) {
                JsonObject r = shopInfo(s);
                r.addProperty("status", "");
                l.add(r);
            }
        }
        return l;
    }

    private List<JsonObject> orders(String u) {
        List<JsonObject> l = new ArrayList<>();
        JsonArray all = arr("orders");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject o = all.get(i).getAsJsonObject();
            if (u.equals(str(obj(o, "buyerInfo"), "buyerUserCode")) || u.equals(str(obj(o, "sellerInfo"), "sellerUserCode"))) l.add(o);
        }
        return l;
    }

    /** The order named by data.orderNo, sent plain or 3DES-encoded as the app does. */
    private JsonObject order(JsonObject b) {
        String no = str(data(b), "orderNo");
        for (String n : new String[]{no, des3(no, false)})
            for (JsonElement e : arr("orders"))
                if (!n.isEmpty() && n.equals(str(obj(e.getAsJsonObject(), "orderInfo"), "orderNo"))) return e.getAsJsonObject();
        return null;
    }

    /** Splits a pasted "name phone address" text into the parts AddressResolutionVO carries. */
    private JsonObject resolve(String text) {
        JsonObject a = new JsonObject();
        String name = "", phone = "";
        StringBuilder rest = new StringBuilder();
        for (String t : text.trim().split("[\\s,，]+")) {
            if (t.matches("1\\d{10}")) phone = t;
            else if (name.isEmpty() && rest.length() == 0 && t.length() <= 4 && !t.matches(".*[省市区县].*")) name = t;
            else rest.append(t);
        }
        String addr = rest.toString();
        String[] keys = {"provinceName", "cityName", "areaName"};
        String[] ends = {"省|自治区|市", "市|自治州|盟|地区", "区|县|市"};
        for (int i = 0; i < 3; i++) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("^(.+?(" + ends[i] + "))").matcher(addr);
            if (m.find()) {
                a.addProperty(keys[i], m.group(1));
                addr = addr.substring(m.end());
            } else {
                a.addProperty(keys[i], "");
            }
        }
        a.addProperty("provinceCode", "");
        a.addProperty("cityCode", "");
        a.addProperty("areaCode", "");
        a.addProperty("name", name);
        a.addProperty("phones", phone);
        a.addProperty("detailedAddress", addr);
        return a;
    }

    // ---- helpers ----

    private void on(String path, Handler h) {
        routes.put(path, h);
    }

    JsonArray arr(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    JsonObject shop(String userCode) {
        return find(arr("shops"), "userCode", userCode);
    }

    private static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) if (value != null && value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    private static List<JsonObject> where(JsonArray a, String key, String value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) if (value.equals(str(e.getAsJsonObject(), key))) l.add(e.getAsJsonObject());
        return l;
    }

    private JsonArray list(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o);
        return a;
    }

    private static JsonObject list(JsonArray l) {
        JsonObject d = new JsonObject();
        d.add("list", l);
        return d;
    }

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return "";
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonObject obj(JsonObject o, String key) {
        if (o == null) return new JsonObject();
        if (!o.has(key) || !o.get(key).isJsonObject()) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    private static JsonObject data(JsonObject body) {
        return body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : new JsonObject();
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet())
            if (!e.getValue().isJsonNull()) into.add(e.getKey(), e.getValue().deepCopy());
    }

    private static boolean match(JsonObject info, JsonObject query, String key) {
        return str(query, key).isEmpty() || str(info, key).contains(str(query, key));
    }

    private static long cents(String yuan) {
        if (yuan.isEmpty()) return 0;
        return Math.round(Double.parseDouble(yuan) * 100);
    }

    private static String yuan(long cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Pages a list as the app asks (page.pageNo / page.pageSize) into data.{key} and page. */
    private JsonObject paged(JsonObject b, List<JsonObject> all, String key, JsonObject extra) {
        JsonObject page = b.has("page") && b.get("page").isJsonObject() ? b.getAsJsonObject("page") : data(b);
        int no = str(page, "pageNo").isEmpty() ? 1 : Integer.parseInt(str(page, "pageNo"));
        int size = str(page, "pageSize").isEmpty() ? 10 : Integer.parseInt(str(page, "pageSize"));
        JsonArray l = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(all.size(), no * size); i++) l.add(all.get(i));
        JsonObject d = extra == null ? new JsonObject() : extra;
        d.add(key, l);
        JsonObject p = new JsonObject();
        p.addProperty("pageNo", String.valueOf(no));
        p.addProperty("pageSize", String.valueOf(size));
        p.addProperty("totalRecord", String.valueOf(all.size()));
        p.addProperty("totalPage", String.valueOf(Math.max(1, (all.size() + size - 1) / size)));
        JsonObject r = ok(d);
        r.add("page", p);
        return r;
    }

    private static JsonObject result(String code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        return r;
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("result", result("1", ""));
        o.add("data", data == null ? new JsonObject() : data);
        return o;
    }

    static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.add("result", result("0", message));
        return o;
    }

    /** The app's 3DES (Des3) on the wire; returns "" when the text is not its cipher text. */
    static String des3(String text, boolean encode) {
        try {
            Cipher c = Cipher.getInstance("desede/CBC/PKCS5Padding");
            c.init(encode ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
                    SecretKeyFactory.getInstance("desede").generateSecret(new DESedeKeySpec("PLACEHOLDER_3DES_KEY_24B".getBytes())),
                    new IvParameterSpec("01234567".getBytes()));
            if (encode) return java.util.Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            return new String(c.doFinal(java.util.Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    static String toJson(JsonObject o) {
        return new Gson().toJson(o);
    }
}

// Stands in for the shop backend's micro-business endpoints (the URLs of model/microbusiness/impl):
// shops, agent relations, commodity prices, orders, refunds, wallet and withdrawal. Registered on
// ShopServer and kept in its store (seed.json); what one call saves, the next one reads. Answers have
// the shapes that presenter/microbusiness parses. Order saving, order tracks, WeChat user info and the
// printer query are CommonApi's, which serves both callers.
package shopbackend;

import static shopbackend.ShopServer.fail;
import static shopbackend.ShopServer.merge;
import static shopbackend.ShopServer.money;
import static shopbackend.ShopServer.ok;
import static shopbackend.ShopServer.paged;
import static shopbackend.ShopServer.str;
import static shopbackend.ShopServer.yuan;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BiFunction;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

final class MicroApi {

    private final ShopServer s;

    MicroApi(ShopServer s) {
        this.s = s;
        routes();
    }

    private void routes() {
        // wallet and withdrawal
        on("/system/Wallet/getWalletBalance", (u, r) -> ok(wallet(u)));
        on("/system/Wallet/getTodayBalance", (u, r) -> ok(wallet(u)));
        on("/system/Wallet/getExchangeDetail", (u, r) -> paged(r, s.where("walletDetails", "userCode", u), "list"));
        on("/system/wxCash/saveExtraction", this::saveExtraction);
        on("/system/microShop/selectWithdrawal", (u, r) -> ok(obj(shop(u), "withdrawal")));
        on("/system/microShop/updateWithdrawal", this::updateWithdrawal);
        on("/system/vcode/sendPayVcode", this::sendVcode);
        on("/system/vcode/insertMicroShopVcode", this::sendVcode);
        // shops
        on("/system/microShop/queryMicroShop", (u, r) -> ok(ownShopInfo(u)));
        on("/system/microShop/update", this::updateShop);
        on("/system/upload/uploadFile", (u, r) -> {
            String url = s.saveUpload(r);
            if (url == null) return fail("未收到文件");
            JsonObject d = new JsonObject();
            d.addProperty("urlHead", url.substring(0, url.indexOf("/files/")));
            d.addProperty("imageUrl", url.substring(url.indexOf("/files/")));
            return ok(d);
        });
        on("/system/microShop/selectPrivacy", (u, r) -> ok(obj(shop(u), "privacy")));
        on("/system/microShop/updatePrivacy", (u, r) -> {
            merge(obj(shop(u), "privacy"), r.data());
            return ok(null);
        });
        on("/system/microShop/selectMicroShop", (u, r) -> {
            JsonObject sh = shop(code(r, "userCode"));
            return sh == null ? fail("店铺不存在") : ok(shopInfo(sh));
        });
        on("/system/microShop/selectCommodity", (u, r) -> ok(list(shelf(code(r, "userCode")))));
        on("/system/agent/queryVendorHomepage", (u, r) -> ok(list(shelf(code(r, "userCode")))));
        on("/system/microShop/selectSupplierDynamics", (u, r) -> paged(r, s.where("dynamics", "userCode", code(r, "userCode")), "list"));
        on("/system/agent/queryVendorDynamics", (u, r) -> paged(r, s.where("dynamics", "userCode", code(r, "userCode")), "list"));
        // relations
        on("/system/agent/getStatus", (u, r) -> {
            JsonObject d = new JsonObject();
            // as the homepages read it: status "1" an open invitation (type "3" theirs, "4" mine), else a relation;
            // mark "1" when the shop is above me
            JsonObject rel = relation(u, code(r, "userCode"));
            if (rel == null || "2".equals(str(rel, "status"))) return ok(d);
            JsonObject a = new JsonObject();
            a.addProperty("agencyId", str(rel, "agencyId"));
            a.addProperty("status", "0".equals(str(rel, "status")) ? "1" : "2");
            a.addProperty("type", u.equals(str(rel, "createId")) ? "4" : "3");
            a.addProperty("mark", u.equals(str(rel, "belowUserCode")) ? "1" : "2");
            d.add("agency", a);
            return ok(d);
        });
        on("/system/agent/addAgent", this::addAgent);
        on("/system/agent/cancelInvitation", (u, r) -> setRelation(r, null));
        on("/system/agent/acceptInvitation", (u, r) -> setRelation(r, "1"));
        on("/system/agent/rejectInvitation", (u, r) -> setRelation(r, "2"));
        on("/system/agent/queryOldSupMicroBiz", (u, r) -> paged(r, related(u, false, "1", "1"), "supMicroBiz"));
        on("/system/agent/queryNewSupMicroBiz", (u, r) -> paged(r, related(u, false, "0", "1"), "newSupMicroBiz"));
        on("/system/agent/queryOldSubMicroBiz", (u, r) -> paged(r, related(u, true, "1", "1"), "subMicroBiz"));
        on("/system/agent/queryNewSubMicroBiz", (u, r) -> paged(r, related(u, true, "0", "1"), "newSubMicroBiz"));
        on("/system/agent/queryNewMircoBusiness", (u, r) -> paged(r, related(u, true, "0", "2"), "newMicroBusiness"));
        on("/system/agent/queryNewVendors", (u, r) -> paged(r, invitationsTo(u, false), "newVendors"));
        on("/system/agent/queryOldVendors", (u, r) -> paged(r, related(u, false, "1", "2"), "oldVendors"));
        // commodities and prices
        on("/system/shopIndex/selectMyComm", (u, r) -> ok(list(myCommodities(u))));
        on("/system/commoditySharingRecord/save", (u, r) -> {
            // the app shares sharingCode as the page's URL
            JsonObject sh = r.data().deepCopy();
            sh.addProperty("id", s.nextId("SH"));
            sh.addProperty("userCode", u);
            sh.addProperty("createTime", now());
            sh.addProperty("sharingCode", "http://www.shop-api.example/share/commodity?id=" + str(sh, "id")
                    + "&commodityCode=" + str(sh, "commodityCode") + "&userCode=" + u);
            s.insert("commoditySharingRecords", sh);
            return ok(sh);
        });
        // userCode names the seller (my superior or supplier): what it offers me.
        on("/system/agencyRelation/select", (u, r) -> ok(list(priceList(r.str("userCode"), u, false))));
        on("/system/agencyRelation/selectOnShelves", (u, r) -> ok(list(priceList(r.str("userCode"), u, true))));
        on("/system/agencyRelation/selectAgencyRelation", (u, r) -> ok(list(priceList(u, r.str("belowUserCode"), false))));
        on("/system/agencyRelation/save", this::savePrice);
        on("/system/agencyRelation/update", this::savePrice);
        on("/system/agencyRelation/updateMerchandise", (u, r) -> {
            // A seller names its agent and the commodity; type "0" is the buyer stopping its own row.
            JsonObject p = !r.str("agencyRelationId").isEmpty() ? price(r.data())
                    : priceOf("0".equals(str(r.body, "type")) ? null : u, r.str("userCode"), r.str("commodityCode"));
            if (p == null) return fail("商品不存在");
            p.addProperty("status", r.str("status"));
            return ok(null);
        });
        on("/system/agencyRelation/updateRetailPrice", (u, r) -> {
            JsonObject p = price(r.data());
            if (p == null) return fail("商品不存在");
            p.addProperty("belowAgencyPrice", r.str("belowAgencyPrice"));
            return ok(null);
        });
        on("/system/order/selectAgent", (u, r) -> {
            JsonArray l = new JsonArray();
            for (JsonObject sh : related(u, true, "1", null)) l.add(sh);
            return ok(list(l));
        });
        on("/system/order/selectMySuperiorShop", (u, r) -> {
            JsonArray l = new JsonArray();
            for (JsonObject sh : related(u, false, "1", null)) l.add(sh);
            return ok(list(l));
        });
        // orders
        on("/system/order/selectOldRecord", (u, r) -> {
            JsonArray l = new JsonArray();
            for (JsonObject o : orders(u)) if (u.equals(str(obj(o, "buyerInfo"), "buyerUserCode"))) l.add(o);
            return ok(list(l));
        });
        s.on("/system/AddressResolution/resolution", r -> {
            JsonObject d = new JsonObject();
            d.add("addressInfo", resolve(r.str("address")));
            return ok(d);
        });
        on("/system/order/selectReceiver", (u, r) -> {
            JsonObject o = order(r);
            if (o == null) return fail("订单不存在");
            JsonObject rel = obj(o, "orderInfo").deepCopy();
            rel.addProperty("receiverName", des3(str(rel, "receiverName"), true));
            rel.addProperty("receiverTel", des3(str(rel, "receiverTel"), true));
            return ok(rel);
        });
        on("/system/order/updateAddress", (u, r) -> {
            JsonObject o = order(r);
            if (o == null) return fail("订单不存在");
            JsonObject d = r.data().deepCopy();
            d.remove("orderNo");
            merge(obj(o, "orderInfo"), d);
            return ok(null);
        });
        on("/system/order/selectOrderDetailed", (u, r) -> {
            JsonObject o = order(r);
            if (o == null) return fail("订单不存在");
            obj(o, "orderInfo").addProperty("timeRemainingDefray", String.valueOf(payWindowLeft(obj(o, "orderInfo"))));
            return ok(o);
        });
        on("/system/wxPay/saveWxPay", (u, r) -> {
            JsonObject o = order(r);
            if (o == null) return fail("订单不存在");
            if (!"1".equals(str(obj(o, "orderInfo"), "status"))) return fail("订单状态已变更");
            // WeChat Pay issues the prepay id itself and requires these fields to be signed with
            // the merchant's key. This stub does neither: it builds the prepay id from the order
            // number and uses the hex hash code of the fields as the sign. WeChat would not accept
            // these values, so they only serve the calls made back to this stub.
            JsonObject p = new JsonObject();
            p.addProperty("partnerid", "1900000109");
            p.addProperty("prepayid", "wx" + str(obj(o, "orderInfo"), "orderNo"));
            p.addProperty("noncestr", Long.toHexString(new Random().nextLong()));
            p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            p.addProperty("sign", Integer.toHexString(p.toString().hashCode()));
            obj(o, "orderInfo").addProperty("prepayid", str(p, "prepayid"));
            return ok(p);
        });
        on("/system/wxPay/select", (u, r) -> {
            // WeChat's notice of a paid prepay order: an order with a prepay id counts as paid.
            JsonObject o = order(r);
            if (o == null) return fail("订单不存在");
            JsonObject info = obj(o, "orderInfo");
            if ("1".equals(str(info, "status")) && !str(info, "prepayid").isEmpty()) {
                info.addProperty("status", "2");
                info.addProperty("paymentMethod", "1");
                info.addProperty("paymentTime", now());
            }
            return "1".equals(str(info, "status")) ? fail("订单未支付") : ok(null);
        });
        on("/system/order/cancelOrder", (u, r) -> {
            JsonObject o = order(r);
            if (o == null) return fail("订单不存在");
            if (!"1".equals(str(obj(o, "orderInfo"), "status"))) return fail("订单不可取消");
            obj(o, "orderInfo").addProperty("status", "A");
            return ok(null);
        });
        on("/system/refundOrder/refundApplication", (u, r) -> {
            JsonObject o = order(r);
            if (o == null) return fail("订单不存在");
            JsonObject info = obj(o, "orderInfo");
            info.addProperty("refundStatus", "1");
            info.addProperty("refundType", r.str("refundType"));
            info.addProperty("refundRemarks", r.str("refundRemarks"));
            return ok(null);
        });
        on("/system/refundOrder/refundOrder", (u, r) -> {
            JsonObject o = order(r);
            if (o == null) return fail("订单不存在");
            JsonObject info = obj(o, "orderInfo");
            // The seller sends "1" to agree, which the order keeps as "2" (同意退款); "1" is the open application.
            info.addProperty("refundStatus", "1".equals(r.str("refundStatus")) ? "2" : r.str("refundStatus"));
            if (r.data().has("denialReason")) info.addProperty("denialReason", r.str("denialReason"));
            return ok(null);
        });
        on("/system/orderSharingRecord/saveOrderSharingRecord", (u, r) ->
                ok(new JsonPrimitive("http://www.shop-api.example/share/order?no=" + s.nextId(""))));
        on("/system/sharingRecord/updateOrder", (u, r) -> order(r) == null ? fail("订单不存在") : ok(null));
        on("/system/order/selectOrder", (u, r) -> {
            String status = r.str("status");
            List<JsonObject> l = new ArrayList<>();
            // The supplier's to-print and printed tabs share status "2" and differ by printMark (N/Y);
            // "C" is the after-sale tab: orders with a refund. isBuyer "1": my purchases, "2": my sales.
            String mark = r.str("printMark");
            String side = "1".equals(r.str("isBuyer")) ? "buyer" : "seller";
            for (JsonObject o : orders(u))
                if (u.equals(str(obj(o, side + "Info"), side + "UserCode"))
                        && (status.isEmpty() || "9".equals(status) || status.equals(str(obj(o, "orderInfo"), "status"))
                            || "C".equals(status) && !str(obj(o, "orderInfo"), "refundStatus").isEmpty())
                        && (mark.isEmpty() || mark.equals(str(obj(o, "orderInfo"), "printMark").isEmpty() ? "N" : str(obj(o, "orderInfo"), "printMark")))) l.add(o);
            return paged(r, l, "list");
        });
        on("/system/order/newSelectOrder", this::queryOrders);
        on("/system/message/updateMsgStatus", (u, r) -> {
            // smallClass "" signs off all of the caller's messages, else those of the class
            for (JsonObject m : s.where("messages", "userCode", u))
                if (r.str("smallClass").isEmpty() || r.str("smallClass").equals(str(m, "smallClass"))) m.addProperty("read", "Y");
            return ok(null);
        });
        // printers and express orders of the seller
        on("/system/printer/getBoxes", (u, r) -> {
            JsonObject p = s.find("printers", "userCode", u);
            return ok(list(p != null && p.has("boxList") ? p.getAsJsonArray("boxList") : new JsonArray()));
        });
        // A booked pickup (ReservationVO: the orders in list, company, time window) moves the orders to "printed".
        on("/system/reservation/save", (u, r) -> {
            JsonObject res = r.data().deepCopy();
            res.addProperty("userCode", u);
            res.addProperty("id", s.nextId(""));
            for (JsonElement e : res.has("list") ? res.getAsJsonArray("list") : new JsonArray()) {
                JsonObject o = order(e.getAsJsonObject().get("orderNo").getAsString());
                if (o == null) return fail("订单不存在");
                merge(obj(o, "orderInfo"), ShopServer.pick(res, "companyName", "companyCode"));
                obj(o, "orderInfo").addProperty("printMark", "Y");
                obj(o, "orderInfo").addProperty("expressAgreementMethod", "1"); // a booked pickup: courier of one's own choice
            }
            s.table("reservations").add(res);
            return ok(res);
        });
        // The supplement (OrderNoVO: orderNo, trackingNumber) ships the order.
        on("/system/reservation/update", (u, r) -> {
            JsonObject o = order(r);
            if (o == null || r.str("trackingNumber").isEmpty()) return fail("订单不存在");
            obj(o, "orderInfo").addProperty("trackingNumber", r.str("trackingNumber"));
            obj(o, "orderInfo").addProperty("status", "3");
            return ok(null);
        });
        // Cancelling (ReservationVO: orderNo, companyCode, companyName) takes the order out of its booking and back to "to print".
        on("/system/reservation/remove", (u, r) -> {
            for (JsonObject res : s.where("reservations", "companyCode", r.str("companyCode"))) {
                JsonArray l = res.has("list") ? res.getAsJsonArray("list") : new JsonArray();
                for (JsonElement e : l) {
                    if (!r.str("orderNo").equals(str(e.getAsJsonObject(), "orderNo"))) continue;
                    l.remove(e);
                    if (l.size() == 0) s.table("reservations").remove(res);
                    JsonObject info = obj(order(r), "orderInfo");
                    for (String k : new String[]{"companyName", "companyCode", "expressAgreementMethod"}) info.remove(k);
                    info.addProperty("printMark", "N");
                    return ok(null);
                }
            }
            return fail("预约不存在");
        });
        on("/system/expressDelivery/printOrder", (u, r) -> express(u, r));
        on("/system/expressDelivery/patchOrder", (u, r) -> express(u, r));
    }

    // ---- endpoints with more than a line ----

    private JsonObject saveExtraction(String u, ShopServer.Req r) {
        JsonObject w = obj(shop(u), "wallet");
        BigDecimal amount = money(r.str("cashamount"));
        BigDecimal available = money(str(w, "availableAmount"));
        if (amount.signum() <= 0) return fail("请输入提现金额");
        if (amount.compareTo(available) > 0) return fail("可提现余额不足");
        w.addProperty("availableAmount", yuan(available.subtract(amount)));
        w.addProperty("totalAmount", yuan(money(str(w, "totalAmount")).subtract(amount)));
        JsonObject d = new JsonObject();
        d.addProperty("userCode", u);
        d.addProperty("amount", yuan(amount));
        d.addProperty("createTime", now());
        d.addProperty("mode", "2");
        d.addProperty("objectUserName", str(shop(u), "userName"));
        d.addProperty("status", "0");
        d.addProperty("type", "2");
        d.addProperty("typeRemarks", r.str("typeremarks").isEmpty() ? "提现" : r.str("typeremarks"));
        s.table("walletDetails").add(d);
        return ok(null);
    }

    private JsonObject updateWithdrawal(String u, ShopServer.Req r) {
        JsonObject d = r.data().deepCopy();
        String code = str(d, "verificationCode");
        if (!code.isEmpty() && !code.equals(s.vcode(tel(u)))) return fail("验证码错误");
        d.remove("verificationCode");
        d.remove("messageType");
        merge(obj(shop(u), "withdrawal"), d);
        return ok(null);
    }

    private JsonObject sendVcode(String u, ShopServer.Req r) {
        s.sendVcode(tel(u));
        return ok(null);
    }

    private JsonObject updateShop(String u, ShopServer.Req r) {
        JsonObject d = r.data().deepCopy();
        String code = str(d, "verificationCode");
        if (!code.isEmpty() && !code.equals(s.vcode(tel(u)))) return fail("验证码错误");
        d.remove("verificationCode");
        d.remove("messageType");
        merge(shop(u), d);
        return ok(shopInfo(shop(u)));
    }

    private JsonObject addAgent(String u, ShopServer.Req r) {
        JsonObject d = r.data();
        String other = code(r, "userCode").isEmpty() ? code(r, "belowUserCode") : code(r, "userCode");
        if (shop(other) == null) return fail("店铺不存在");
        if (relation(u, other) != null) return fail("已发送过邀请");
        // addType "1": I join the other shop as its agent; otherwise I invite it as my agent.
        boolean joinAbove = "1".equals(str(d, "addType"));
        JsonObject rel = new JsonObject();
        rel.addProperty("agencyId", s.nextId("R"));
        rel.addProperty("userCode", joinAbove ? other : u);
        rel.addProperty("belowUserCode", joinAbove ? u : other);
        rel.addProperty("status", "0");
        rel.addProperty("type", "3".equals(str(shop(other), "type")) || "3".equals(str(shop(u), "type")) ? "2" : "1");
        rel.addProperty("createId", u);
        rel.addProperty("invitationMessage", str(d, "invitationMessage"));
        rel.addProperty("createTime", now());
        s.table("relations").add(rel);
        return ok(rel);
    }

    private JsonObject setRelation(ShopServer.Req r, String status) {
        JsonObject rel = s.find("relations", "agencyId", r.str("agencyId"));
        if (rel == null) return fail("邀请不存在");
        if (status == null) s.table("relations").remove(rel);
        else rel.addProperty("status", status);
        return ok(null);
    }

    private JsonObject savePrice(String u, ShopServer.Req r) {
        JsonObject d = r.data();
        JsonObject p = price(d);
        if (p == null) {
            if (str(d, "commodityCode").isEmpty()) return fail("商品不存在");
            p = new JsonObject();
            p.addProperty("agencyRelationId", s.nextId("P"));
            p.addProperty("userCode", u);
            p.addProperty("belowUserCode", str(d, "belowUserCode").isEmpty() ? str(d, "userCode") : str(d, "belowUserCode"));
            p.addProperty("commodityCode", str(d, "commodityCode"));
            p.addProperty("status", "1");
            s.table("prices").add(p);
        }
        if ("0".equals(str(p, "status"))) p.addProperty("status", "1"); // a price saved on a 未代理 row puts it on sale
        for (String k : new String[]{"userAgencyPrice", "belowAgencyPrice", "status"})
            if (!str(d, k).isEmpty()) p.addProperty(k, str(d, k));
        return ok(p);
    }

    private JsonObject queryOrders(String u, ShopServer.Req r) {
        JsonObject d = r.data();
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal sumTotal = BigDecimal.ZERO, sumIncome = BigDecimal.ZERO;
        for (JsonObject o : orders(u)) {
            JsonObject info = obj(o, "orderInfo");
            if (!match(info, d, "status") || !match(info, d, "orderNo") || !match(info, d, "trackingNumber")
                    || !match(info, d, "receiverName") || !match(info, d, "receiverTel")) continue;
            String day = str(info, "orderTime").length() >= 10 ? str(info, "orderTime").substring(0, 10) : "";
            if (!str(d, "startingTime").isEmpty() && day.compareTo(str(d, "startingTime")) < 0) continue;
            if (!str(d, "endTime").isEmpty() && day.compareTo(str(d, "endTime")) > 0) continue;
            // list: the agents picked, whose orders (bought from me) are asked for
            if (d.has("list") && d.getAsJsonArray("list").size() > 0 && !d.getAsJsonArray("list").contains(obj(o, "buyerInfo").get("buyerUserCode"))) continue;
            if (!str(d, "sellerMicroNo").isEmpty() && !str(d, "sellerMicroNo").equals(str(shop(str(obj(o, "sellerInfo"), "sellerUserCode")), "microNo"))) continue;
            for (JsonElement e : o.getAsJsonArray("commodityList")) {
                JsonObject c = e.getAsJsonObject();
                if (!match(c, d, "commodityName")) continue;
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
                BigDecimal income = BigDecimal.ZERO;
                String seller = str(obj(o, "sellerInfo"), "sellerUserCode");
                if (u.equals(seller)) {
                    JsonObject up = null;
                    for (JsonElement pe : s.table("prices"))
                        if (seller.equals(str(pe.getAsJsonObject(), "belowUserCode")) && str(c, "commodityCode").equals(str(pe.getAsJsonObject(), "commodityCode"))
                                && !"0".equals(str(pe.getAsJsonObject(), "status"))) up = pe.getAsJsonObject();
                    if (up != null) income = money(str(c, "amount")).subtract(money(str(up, "userAgencyPrice"))).multiply(money(str(c, "number")));
                }
                row.addProperty("income", yuan(income));
                row.addProperty("sumTotalPrice", yuan(money(str(c, "totalPrice"))));
                sumTotal = sumTotal.add(money(str(c, "totalPrice")));
                sumIncome = sumIncome.add(income);
                rows.add(row);
            }
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("sumTotalPrice", yuan(sumTotal));
        extra.addProperty("sumIncome", yuan(sumIncome));
        JsonObject o = paged(r, rows, "list");
        merge(o.getAsJsonObject("data"), extra);
        return o;
    }

    /** Prints (or reprints) the express slips of the orders in data.list (OrderNoVO). */
    private JsonObject express(String u, ShopServer.Req r) {
        JsonArray l = r.data().has("list") ? r.data().getAsJsonArray("list") : new JsonArray();
        if (l.size() == 0) return fail("订单不存在");
        for (JsonElement e : l) {
            JsonObject o = order(str(e.getAsJsonObject(), "orderNo"));
            if (o == null) return fail("订单不存在");
            JsonObject info = obj(o, "orderInfo");
            info.addProperty("expressAgreementMethod", str(s.find("printers", "userCode", u), "expressAgreementMethod"));
            if (str(info, "trackingNumber").isEmpty()) { // a first print, with the company chosen for it
                info.addProperty("trackingNumber", r.str("companyCode") + s.nextId("10000"));
                merge(info, ShopServer.pick(r.data(), "companyName", "companyCode"));
            }
            info.addProperty("printMark", "Y"); // printed: the printed tab offers its reprint
        }
        return ok(null);
    }

    // ---- data ----

    private JsonObject wallet(String u) {
        JsonObject stored = obj(shop(u), "wallet");
        for (String k : new String[]{"totalAmount", "availableAmount", "todayAmount"}) {
            if (str(stored, k).isEmpty()) stored.addProperty(k, "0.00"); // a new shop's wallet is empty
        }
        JsonObject w = stored.deepCopy();
        JsonObject wd = obj(shop(u), "withdrawal");
        w.addProperty("isWxBank", str(wd, "isWxBank"));
        w.addProperty("isWxChange", str(wd, "isWxChange"));
        return w;
    }

    /** My shop as the account screens read it: with the real-name and withdrawal-method flags of its wallet. */
    private JsonObject ownShopInfo(String u) {
        JsonObject i = shopInfo(shop(u));
        for (String k : new String[]{"isRealName", "isRealNameOk"}) i.addProperty(k, str(obj(shop(u), "wallet"), k));
        for (String k : new String[]{"isWxBank", "isWxChange"}) i.addProperty(k, str(obj(shop(u), "withdrawal"), k));
        return i;
    }

    private JsonObject shopInfo(JsonObject sh) {
        JsonObject i = sh.deepCopy();
        i.remove("wallet");
        i.remove("withdrawal");
        i.remove("privacy");
        return i;
    }

    /** Commodities a shop sells: those it is supplied with (or, for a supplier, its own). */
    private JsonArray shelf(String userCode) {
        JsonArray l = new JsonArray();
        for (JsonElement e : s.table("commodities")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject p = null;
            for (JsonElement pe : s.table("prices")) {
                JsonObject x = pe.getAsJsonObject();
                if (userCode.equals(str(x, "belowUserCode")) && str(c, "commodityCode").equals(str(x, "commodityCode")) && "1".equals(str(x, "status"))) p = x;
            }
            if (p == null && !userCode.equals(str(c, "userCode"))) continue;
            JsonObject rel = c.deepCopy();
            if (p != null) {
                rel.addProperty("agencyPrice", str(p, "userAgencyPrice"));
                rel.addProperty("retailPrice", str(p, "belowAgencyPrice"));
                rel.addProperty("belowAgencyPrice", str(p, "belowAgencyPrice"));
            }
            l.add(rel);
        }
        return l;
    }

    /** My buying lists, one group a seller: HomeResultVO. */
    private JsonArray myCommodities(String u) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement pe : s.table("prices")) {
            JsonObject p = pe.getAsJsonObject();
            if (!u.equals(str(p, "belowUserCode")) || !"1".equals(str(p, "status"))) continue;
            String seller = str(p, "userCode");
            JsonObject g = groups.get(seller);
            if (g == null) {
                JsonObject sh = shop(seller);
                g = new JsonObject();
                g.addProperty("userCode", seller);
                g.addProperty("userName", str(sh, "userName"));
                g.addProperty("microName", str(sh, "microName"));
                g.addProperty("userType", str(sh, "type"));
                g.add("agencyRelations", new JsonArray());
                groups.put(seller, g);
            }
            JsonObject row = priceRow(p, seller);
            row.addProperty("priceAdjustmentNote", SupplierApi.adjustmentNote(s, seller, str(p, "commodityCode"), u));
            g.getAsJsonArray("agencyRelations").add(row);
        }
        JsonArray l = new JsonArray();
        for (JsonObject g : groups.values()) l.add(g);
        return l;
    }

    /**
     * Commodities I can sell to a lower shop, with the price it gets from me: SetCommodityDataVO. Each row is a stored
     * price relation; one that the lower shop has not taken up yet is kept with status "0" (未代理).
     */
    private JsonArray priceList(String u, String below, boolean onShelvesOnly) {
        JsonArray l = new JsonArray();
        for (JsonElement e : s.table("commodities")) {
            JsonObject c = e.getAsJsonObject();
            String code = str(c, "commodityCode");
            JsonObject mine = null;
            for (JsonElement pe : s.table("prices")) {
                JsonObject x = pe.getAsJsonObject();
                if (u.equals(str(x, "belowUserCode")) && code.equals(str(x, "commodityCode")) && !"0".equals(str(x, "status"))) mine = x;
            }
            if (mine == null && !u.equals(str(c, "userCode"))) continue;
            JsonObject theirs = priceOf(u, below, code);
            if (onShelvesOnly && mine != null && !"1".equals(str(mine, "status"))) continue;
            String agencyPrice = mine == null ? str(c, "agencyPrice") : str(mine, "userAgencyPrice");
            String retailPrice = mine == null ? str(c, "retailPrice") : str(mine, "belowAgencyPrice");
            if (theirs == null) {
                theirs = new JsonObject();
                theirs.addProperty("agencyRelationId", s.nextId("P"));
                theirs.addProperty("userCode", u);
                theirs.addProperty("belowUserCode", below);
                theirs.addProperty("commodityCode", code);
                theirs.addProperty("userAgencyPrice", agencyPrice);
                theirs.addProperty("belowAgencyPrice", retailPrice);
                theirs.addProperty("status", "0");
                s.table("prices").add(theirs);
            }
            JsonObject rel = priceRow(theirs, u);
            rel.addProperty("userCode", below);
            rel.addProperty("superiorAgencyPrice", agencyPrice);
            rel.addProperty("superiorRetailPrice", retailPrice);
            rel.addProperty("belowCommodityStatus", "0".equals(str(theirs, "status")) ? "1" : "2");
            l.add(rel);
        }
        return l;
    }

    private JsonObject priceRow(JsonObject p, String seller) {
        JsonObject rel = s.find("commodities", "commodityCode", str(p, "commodityCode")).deepCopy();
        merge(rel, p);
        rel.addProperty("belowUserCode", seller);
        rel.addProperty("belowUserName", str(shop(seller), "userName"));
        return rel;
    }

    private JsonObject price(JsonObject d) {
        JsonObject p = s.find("prices", "agencyRelationId", str(d, "agencyRelationId"));
        return p != null || str(d, "agencyRelationId").isEmpty() ? p : null;
    }

    private JsonObject priceOf(String seller, String buyer, String commodityCode) {
        for (JsonElement e : s.table("prices")) {
            JsonObject p = e.getAsJsonObject();
            if ((seller == null || seller.equals(str(p, "userCode"))) && buyer.equals(str(p, "belowUserCode")) && commodityCode.equals(str(p, "commodityCode"))) return p;
        }
        return null;
    }

    private JsonObject relation(String a, String r) {
        for (JsonElement e : s.table("relations")) {
            JsonObject rel = e.getAsJsonObject();
            if ((a.equals(str(rel, "userCode")) && r.equals(str(rel, "belowUserCode"))) || (r.equals(str(rel, "userCode")) && a.equals(str(rel, "belowUserCode")))) return rel;
        }
        return null;
    }

    /** Shops below (or above) u, in relations of the given status and type (null: any type). */
    private List<JsonObject> related(String u, boolean below, String status, String type) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : s.table("relations")) {
            JsonObject rel = e.getAsJsonObject();
            if (!u.equals(str(rel, below ? "userCode" : "belowUserCode")) || !status.equals(str(rel, "status"))) continue;
            if (type != null && !type.equals(str(rel, "type"))) continue;
            JsonObject sh = shopInfo(shop(str(rel, below ? "belowUserCode" : "userCode")));
            for (String k : new String[]{"agencyId", "status", "invitationMessage", "createTime"}) sh.addProperty(k, str(rel, k));
            if ("0".equals(status) && u.equals(str(rel, "createId"))) sh.addProperty("status", "1"); // an invitation I sent: "你加对方"
            l.add(sh);
        }
        return l;
    }

    /** Open supplier invitations that the other shop sent to u (a micro shop: its suppliers). */
    private List<JsonObject> invitationsTo(String u, boolean below) {
        List<JsonObject> l = related(u, below, "0", "2");
        l.removeIf(sh -> "1".equals(str(sh, "status")));
        return l;
    }

    private List<JsonObject> orders(String u) {
        List<JsonObject> l = new ArrayList<>();
        JsonArray all = s.table("orders");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject o = all.get(i).getAsJsonObject();
            if (u.equals(str(obj(o, "buyerInfo"), "buyerUserCode")) || u.equals(str(obj(o, "sellerInfo"), "sellerUserCode"))) l.add(o);
        }
        return l;
    }

    /** The order named by data.orderNo, sent plain or 3DES-encoded as the app does. */
    private JsonObject order(ShopServer.Req r) {
        return order(r.str("orderNo"));
    }

    private JsonObject order(String no) {
        for (String n : new String[]{no, des3(no, false)})
            for (JsonElement e : s.table("orders"))
                if (!n.isEmpty() && n.equals(str(obj(e.getAsJsonObject(), "orderInfo"), "orderNo"))) return e.getAsJsonObject();
        return null;
    }

    /** Splits a pasted "name phone address" text into the parts AddressResolutionVO carries. */
    private JsonObject resolve(String text) throws java.io.IOException {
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
        // the codes of the named province, city and area, from the region data that the app ships
        JsonArray level = com.google.gson.JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("src/main/res/raw/region.json")), StandardCharsets.UTF_8)).getAsJsonArray();
        for (int i = 0; i < 3; i++) {
            JsonObject hit = null;
            for (JsonElement e : level) if (str(e.getAsJsonObject(), "v").equals(str(a, keys[i]))) hit = e.getAsJsonObject();
            a.addProperty(keys[i].replace("Name", "Code"), str(hit, "k"));
            level = hit != null && hit.has("cd") ? hit.getAsJsonArray("cd") : new JsonArray();
        }
        a.addProperty("name", name);
        a.addProperty("phones", phone);
        a.addProperty("detailedAddress", addr);
        return a;
    }

    // ---- helpers ----

    /** An endpoint that needs a session, answered from the session's user code and the request. */
    private void on(String path, BiFunction<String, ShopServer.Req, JsonObject> h) {
        s.on(path, r -> h.apply(r.user, r));
    }

    /** A user code as sent: the homepages send it Des3-encoded (DataDictionary.encryption), others plain. */
    private static String code(ShopServer.Req r, String key) {
        String plain = des3(r.str(key), false);
        return plain.isEmpty() ? r.str(key) : plain;
    }

    private JsonObject shop(String userCode) {
        return s.find("shops", "userCode", userCode);
    }

    /** The phone of a user, where the codes for it are sent. */
    private String tel(String userCode) {
        return str(s.find("users", "userCode", userCode), "tel");
    }

    private static JsonArray list(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o);
        return a;
    }

    private static JsonObject list(JsonArray l) {
        JsonObject d = new JsonObject();
        d.add("list", l);
        return d;
    }

    private static JsonObject obj(JsonObject o, String key) {
        if (o == null) return new JsonObject();
        if (!o.has(key) || !o.get(key).isJsonObject()) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    private static boolean match(JsonObject info, JsonObject query, String key) {
        return str(query, key).isEmpty() || str(info, key).contains(str(query, key));
    }

    /** Seconds left of the 30 minutes an unpaid order may be paid in. */
    private static long payWindowLeft(JsonObject info) {
        try {
            long placed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(info, "orderTime")).getTime();
            return Math.max(0, 1800 - (System.currentTimeMillis() - placed) / 1000);
        } catch (Exception e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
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
}

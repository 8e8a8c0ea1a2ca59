// Stands in for the shop backend's supplier endpoints (the URLs of model/supplier/impl): the supplier's
// commodities and categories, agent prices, price adjustment tasks, dynamics and its micro shops.
// Registered on ShopServer and kept in its store (seed.json: shops, relations, commodities, prices,
// dynamics, categories, adjustments); what one call saves, the next one reads. Answers have the shapes
// that presenter/supplier parses.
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

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.BiFunction;

final class SupplierApi {

    private final ShopServer s;

    SupplierApi(ShopServer s) {
        this.s = s;
        routes();
    }

    private void routes() {
        // commodities
        on("/system/commodity/selectCommodityCategory", (u, r) -> ok(list(s.table("categories"))));
        on("/system/product/saveselect", (u, r) -> {
            boolean stopped = "2".equals(str(r.data(), "type"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : commodities(u)) if (stopped == "2".equals(str(c, "status"))) l.add(commodity(c));
            return paged(r, l, "product");
        });
        on("/system/product/selectCommodityDetail", (u, r) -> {
            JsonObject c = own(u, r.data());
            return c == null ? fail("商品不存在") : ok(commodity(c));
        });
        on("/system/product/increased", this::addCommodity);
        on("/system/product/updateCommodity", (u, r) -> {
            JsonObject c = own(u, r.data());
            if (c == null) return fail("商品不存在");
            String error = checkCommodity(r.data());
            if (error != null) return fail(error);
            merge(c, r.data());
            return ok(null);
        });
        on("/system/agencyRelation/supplierMerchandise", (u, r) -> {
            JsonObject c = own(u, r.data());
            if (c == null) return fail("商品不存在");
            c.addProperty("status", "2".equals(str(r.data(), "status")) ? "2" : "1");
            return ok(null);
        });
        on("/system/commodity/updateCommodityStock", (u, r) -> {
            JsonObject c = own(u, r.data());
            if (c == null) return fail("商品不存在");
            c.addProperty("outOfStock", "Y".equals(str(r.data(), "outOfStock")) ? "Y" : "N");
            return ok(null);
        });
        // agents and their prices
        on("/system/agent/queryOldMircoBusiness", (u, r) -> paged(r, agents(u), "oldMicroBusiness"));
        on("/system/microShop/selectLowerMicroShop", this::selectLowerMicroShop);
        on("/system/agencyRelation/selectCommodity", (u, r) -> {
            String below = str(r.data(), "belowUserCode");
            JsonArray l = new JsonArray();
            for (JsonObject c : commodities(u)) {
                if ("2".equals(str(c, "status"))) continue;
                JsonObject p = priceOf(u, below, str(c, "commodityCode"));
                JsonObject row = commodity(c);
                row.addProperty("belowUserCode", below);
                row.addProperty("belowUserName", str(shop(below), "userName"));
                row.addProperty("agencyRelationId", str(p, "agencyRelationId"));
                row.addProperty("userAgencyPrice", str(p, "userAgencyPrice"));
                row.addProperty("belowAgencyPrice", p == null ? str(c, "retailPrice") : str(p, "belowAgencyPrice"));
                row.addProperty("belowCommodityStatus", p == null ? "0" : str(p, "status"));
                row.addProperty("status", p == null ? "0" : str(p, "status"));
                l.add(row);
            }
            JsonObject d = list(l);
            d.addProperty("type", commodities(u).isEmpty() ? "1" : l.size() == 0 ? "2" : "");
            return ok(d);
        });
        on("/system/agencyRelation/saveCommodity", (u, r) -> {
            JsonObject d = r.data();
            JsonObject c = own(u, d);
            if (c == null) return fail("商品不存在");
            if (money(str(d, "userAgencyPrice")).signum() <= 0) return fail("请输入代理价");
            JsonObject p = priceOf(u, str(d, "belowUserCode"), str(c, "commodityCode"));
            if (p == null) {
                if (shop(str(d, "belowUserCode")) == null) return fail("代理不存在");
                p = new JsonObject();
                p.addProperty("agencyRelationId", s.nextId("P"));
                p.addProperty("userCode", u);
                p.addProperty("belowUserCode", str(d, "belowUserCode"));
                p.addProperty("commodityCode", str(c, "commodityCode"));
                p.addProperty("belowAgencyPrice", str(c, "retailPrice"));
                s.table("prices").add(p);
            }
            p.addProperty("userAgencyPrice", str(d, "userAgencyPrice"));
            p.addProperty("status", "1");
            return ok(null);
        });
        // price adjustments
        on("/system/commodity/selectAgencyList", (u, r) -> {
            JsonObject c = own(u, r.data());
            if (c == null) return fail("商品不存在");
            JsonArray l = new JsonArray();
            for (JsonObject sh : agents(u)) l.add(agentInfo(u, c, str(sh, "userCode")));
            return ok(list(l));
        });
        on("/system/commodity/updateAgencyPriceTask", (u, r) -> {
            JsonObject c = own(u, r.data());
            if (c == null) return fail("商品不存在");
            JsonObject t = new JsonObject();
            t.addProperty("adjustmentId", s.nextId("J"));
            t.addProperty("userCode", u);
            t.addProperty("commodityCode", str(c, "commodityCode"));
            t.addProperty("commodityName", str(c, "commodityName"));
            t.addProperty("agencyPrice", str(c, "agencyPrice"));
            t.addProperty("retailPrice", str(c, "retailPrice"));
            t.addProperty("whetherSucceed", "N");
            t.addProperty("createTime", now());
            String error = setTask(u, t, r.data());
            if (error != null) return fail(error);
            s.table("adjustments").add(t);
            return ok(null);
        });
        on("/system/commodity/modifyAgencyPriceTask", (u, r) -> {
            JsonObject t = task(u, r);
            if (t == null) return fail("调价记录不存在");
            if (!"N".equals(str(t, "whetherSucceed"))) return fail("该调价已处理,不能修改");
            String error = setTask(u, t, r.data());
            return error == null ? ok(null) : fail(error);
        });
        on("/system/commodity/deleteAdjustTask", (u, r) -> {
            JsonObject t = task(u, r);
            if (t == null) return fail("调价记录不存在");
            if (!"N".equals(str(t, "whetherSucceed"))) return fail("该调价已处理,不能撤销");
            t.addProperty("whetherSucceed", "C");
            return ok(null);
        });
        on("/system/commodity/getAdjustTask", (u, r) -> {
            JsonObject t = task(u, r);
            return t == null ? fail("调价记录不存在") : ok(t);
        });
        on("/system/commodity/selectHistoryAdjustTask", (u, r) -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : tasks()) if (u.equals(str(t, "userCode")) && str(t, "commodityCode").equals(str(r.data(), "commodityCode"))) l.add(t);
            return paged(r, l, "list");
        });
        // the adjustments of a supplier's commodity that reach this micro shop
        on("/system/commodity/selectHistoryAdjustTaskByAgent", (u, r) -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : tasks()) {
                if (!str(t, "commodityCode").equals(str(r.data(), "commodityCode"))) continue;
                for (JsonElement a : t.getAsJsonArray("list"))
                    if (u.equals(str(a.getAsJsonObject(), "belowUserCode"))) l.add(t);
            }
            return paged(r, l, "list");
        });
        // dynamics
        on("/system/productDynamics/selectProductName", (u, r) -> {
            JsonArray l = new JsonArray();
            for (JsonObject c : commodities(u)) {
                if ("2".equals(str(c, "status"))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("commodityCode", str(c, "commodityCode"));
                row.addProperty("commodityName", str(c, "commodityName"));
                l.add(row);
            }
            return ok(list(l));
        });
        on("/system/productDynamics/insertDynamics", (u, r) -> {
            JsonObject d = r.data().deepCopy();
            if (str(d, "content").isEmpty() && str(d, "url1").isEmpty() && str(d, "videoUrl").isEmpty()) return fail("请输入动态内容");
            d.addProperty("userCode", u);
            d.addProperty("createTime", now().substring(0, 10)); // a dynamic is dated by its day
            s.table("dynamics").add(d);
            return ok(null);
        });
        on("/system/productDynamics/selectDynamics", (u, r) -> {
            List<JsonObject> l = new ArrayList<>();
            JsonArray all = s.table("dynamics");
            for (int i = all.size() - 1; i >= 0; i--) if (u.equals(str(all.get(i).getAsJsonObject(), "userCode"))) l.add(all.get(i).getAsJsonObject());
            return paged(r, l, "list");
        });
    }

    // ---- endpoints with more than a few lines ----

    private JsonObject addCommodity(String u, ShopServer.Req r) {
        JsonObject d = r.data().deepCopy();
        String error = checkCommodity(d);
        if (error != null) return fail(error);
        if (str(d, "commodityCode").isEmpty()) d.addProperty("commodityCode", s.nextId("C"));
        else if (s.find("commodities", "commodityCode", str(d, "commodityCode")) != null) return fail("商品编号已存在");
        d.addProperty("userCode", u);
        d.addProperty("status", "1");
        d.addProperty("outOfStock", "N");
        d.addProperty("totalSales", "0");
        if (str(d, "homeUrl").isEmpty()) d.addProperty("homeUrl", str(d, "url1"));
        s.table("commodities").add(d);
        return ok(null);
    }

    private static String checkCommodity(JsonObject d) {
        if (str(d, "commodityName").isEmpty()) return "请输入商品名称";
        if (money(str(d, "retailPrice")).signum() <= 0 || money(str(d, "agencyPrice")).signum() <= 0) return "请输入价格";
        if (money(str(d, "agencyPrice")).compareTo(money(str(d, "retailPrice"))) > 0) return "代理价不能高于零售价";
        return null;
    }

    /** Micro shops to invite, filtered and sorted as SelectMicroActivity asks. */
    private JsonObject selectLowerMicroShop(String u, ShopServer.Req r) {
        JsonObject q = r.data();
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : s.table("shops")) {
            JsonObject sh = e.getAsJsonObject();
            if (!"2".equals(str(sh, "type"))) continue;
            boolean match = true;
            for (String k : new String[]{"provinceCode", "cityCode", "areaCode", "operateType", "phoneNumber", "microNo"})
                if (!str(q, k).isEmpty() && !str(q, k).equals(str(sh, k))) match = false;
            if (!match) continue;
            JsonObject row = new JsonObject();
            for (String k : new String[]{"userCode", "userName", "provinceName", "cityName", "areaName", "signature", "monthlySalesOrder", "totalMonthlySales"})
                row.addProperty(k, str(sh, k));
            row.addProperty("userImage", str(sh, "microHeadUrl"));
            l.add(row);
        }
        String key = "1".equals(str(q, "orderByClause")) ? "monthlySalesOrder" : "2".equals(str(q, "orderByClause")) ? "totalMonthlySales" : null;
        if (key != null) l.sort(Comparator.comparing((JsonObject x) -> money(str(x, key))).reversed());
        return paged(r, l, "list");
    }

    /** Copies the adjustment form into a task; the chosen agents are those of the list marked "Y". */
    private String setTask(String u, JsonObject t, JsonObject d) {
        if (!"A".equals(str(d, "adjustmentType")) && !"B".equals(str(d, "adjustmentType"))) return "请选择调价类型";
        if (money(str(d, "adjustmentPrice")).signum() <= 0) return "请输入调价金额";
        if (str(d, "adjustmentEffectiveTime").isEmpty()) return "请选择生效时间";
        JsonArray chosen = new JsonArray();
        List<JsonObject> agents = agents(u);
        JsonArray sent = d.has("list") && d.get("list").isJsonArray() ? d.getAsJsonArray("list") : new JsonArray();
        for (JsonElement e : sent) {
            JsonObject a = e.getAsJsonObject();
            if ("N".equals(str(a, "isCheck"))) continue;
            JsonObject c = s.find("commodities", "commodityCode", str(t, "commodityCode"));
            if (shop(str(a, "belowUserCode")) != null) chosen.add(agentInfo(u, c, str(a, "belowUserCode")));
        }
        if (chosen.size() == 0) return "请选择代理";
        for (JsonElement e : chosen) e.getAsJsonObject().addProperty("isCheck", "Y");
        for (String k : new String[]{"adjustmentType", "adjustmentPrice", "reason", "adjustmentEffectiveTime"}) t.addProperty(k, str(d, k));
        t.add("list", chosen);
        t.addProperty("adjustmentUserNumber", String.valueOf(chosen.size()));
        t.addProperty("totalUserNumber", String.valueOf(agents.size()));
        return null;
    }

    // ---- helpers ----

    /** An endpoint that needs a session, answered from the session's user code and the request. */
    private void on(String path, BiFunction<String, ShopServer.Req, JsonObject> h) {
        s.on(path, r -> h.apply(r.user, r));
    }

    private JsonObject shop(String userCode) {
        return s.find("shops", "userCode", userCode);
    }

    /** The supplier's own commodities. */
    private List<JsonObject> commodities(String u) {
        return s.where("commodities", "userCode", u);
    }

    /** The supplier's commodity named by data.commodityCode. */
    private JsonObject own(String u, JsonObject d) {
        JsonObject c = s.find("commodities", "commodityCode", str(d, "commodityCode"));
        return c != null && u.equals(str(c, "userCode")) ? c : null;
    }

    private JsonObject commodity(JsonObject c) {
        JsonObject row = c.deepCopy();
        if (str(row, "status").isEmpty()) row.addProperty("status", "1");
        row.addProperty("userName", str(shop(str(c, "userCode")), "userName"));
        row.addProperty("microName", str(shop(str(c, "userCode")), "microName"));
        row.addProperty("commodityTypeName", typeName(str(c, "commodityType")));
        row.addProperty("priceAdjustmentNote", adjustmentNote(s, str(c, "userCode"), str(c, "commodityCode"), null));
        return row;
    }

    private String typeName(String code) {
        for (JsonElement big : s.table("categories"))
            for (JsonElement mid : big.getAsJsonObject().getAsJsonArray("list"))
                for (JsonElement small : mid.getAsJsonObject().getAsJsonArray("list"))
                    if (code.equals(str(small.getAsJsonObject(), "commoditySmallCode"))) return str(small.getAsJsonObject(), "commoditySmallName");
        return "";
    }

    /** Micro shops that are the supplier's agents (an accepted relation below it). */
    private List<JsonObject> agents(String u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject rel : s.where("relations", "userCode", u)) {
            JsonObject sh = shop(str(rel, "belowUserCode"));
            if (sh == null || !"1".equals(str(rel, "status"))) continue;
            JsonObject i = sh.deepCopy();
            i.remove("wallet");
            i.remove("withdrawal");
            i.remove("privacy");
            for (String k : new String[]{"agencyId", "status", "type", "invitationMessage", "createTime"}) i.addProperty(k, str(rel, k));
            l.add(i);
        }
        return l;
    }

    private JsonObject agentInfo(String u, JsonObject c, String below) {
        JsonObject sh = shop(below);
        JsonObject p = priceOf(u, below, str(c, "commodityCode"));
        JsonObject a = new JsonObject();
        a.addProperty("belowUserCode", below);
        a.addProperty("belowUserName", str(sh, "microName").isEmpty() ? str(sh, "userName") : str(sh, "microName"));
        a.addProperty("cityName", str(sh, "cityName"));
        a.addProperty("areaName", str(sh, "areaName"));
        a.addProperty("agencyPrice", p == null ? str(c, "agencyPrice") : str(p, "userAgencyPrice"));
        a.addProperty("isCheck", "N");
        return a;
    }

    private JsonObject priceOf(String seller, String buyer, String commodityCode) {
        for (JsonObject p : s.where("prices", "userCode", seller))
            if (buyer.equals(str(p, "belowUserCode")) && commodityCode.equals(str(p, "commodityCode"))) return p;
        return null;
    }

    /** Adjustment tasks, newest first; a waiting task whose day has come counts as carried out. */
    private List<JsonObject> tasks() {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<JsonObject> l = new ArrayList<>();
        JsonArray all = s.table("adjustments");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject t = all.get(i).getAsJsonObject();
            if ("N".equals(str(t, "whetherSucceed")) && str(t, "adjustmentEffectiveTime").compareTo(today) <= 0) apply(t);
            l.add(t);
        }
        return l;
    }

    /** Raises ("A") or lowers ("B") each chosen agent's price of the commodity by the task's amount. */
    private void apply(JsonObject t) {
        BigDecimal delta = "A".equals(str(t, "adjustmentType")) ? money(str(t, "adjustmentPrice")) : money(str(t, "adjustmentPrice")).negate();
        for (JsonElement e : t.getAsJsonArray("list")) {
            JsonObject p = priceOf(str(t, "userCode"), str(e.getAsJsonObject(), "belowUserCode"), str(t, "commodityCode"));
            if (p != null) p.addProperty("userAgencyPrice", yuan(money(str(p, "userAgencyPrice")).add(delta).max(BigDecimal.ZERO)));
        }
        t.addProperty("whetherSucceed", "Y");
    }

    /**
     * The commodity rows' priceAdjustmentNote, "day#type#amount#id", of the seller's waiting adjustment of the commodity
     * that reaches the agent (any agent when null); "" when there is none.
     */
    static String adjustmentNote(ShopServer s, String seller, String commodityCode, String agent) {
        for (JsonObject t : s.where("adjustments", "commodityCode", commodityCode)) {
            if (!seller.equals(str(t, "userCode")) || !"N".equals(str(t, "whetherSucceed"))) continue;
            for (JsonElement a : t.getAsJsonArray("list"))
                if (agent == null || agent.equals(str(a.getAsJsonObject(), "belowUserCode")))
                    return str(t, "adjustmentEffectiveTime") + "#" + str(t, "adjustmentType") + "#" + str(t, "adjustmentPrice") + "#" + str(t, "adjustmentId");
        }
        return "";
    }

    private JsonObject task(String u, ShopServer.Req r) {
        JsonObject t = s.find("adjustments", "adjustmentId", r.str("adjustmentId"));
        return t != null && u.equals(str(t, "userCode")) ? t : null;
    }

    private static JsonObject list(JsonArray l) {
        JsonObject d = new JsonObject();
        d.add("list", l);
        return d;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}

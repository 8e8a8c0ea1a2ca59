// Stands in for the shop backend's supplier endpoints (the URLs of model/supplier/impl): the supplier's
// commodities and categories, agent prices, price adjustment tasks, dynamics and its micro shops. It keeps
// its data in the same store as MicroApi (shops, relations, commodities, prices, dynamics), adding the
// categories and adjustment tasks of supplier-seed.json beside this file; what one call saves, the next one
// reads. Answers have the shapes that presenter/supplier parses.
package shopbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopbackend.MicroApi.fail;
import static shopbackend.MicroApi.ok;
import static shopbackend.MicroApi.str;

public final class SupplierApi {

    final MicroApi micro;
    final JsonObject seed;
    final Map<String, MicroApi.Handler> routes = new LinkedHashMap<>();
    private int seq = 500;

    public SupplierApi(MicroApi micro) {
        this.micro = micro;
        seed = JsonParser.parseReader(new InputStreamReader(
                SupplierApi.class.getResourceAsStream("supplier-seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        micro.db.add("categories", seed.get("categories"));
        micro.db.add("adjustments", seed.get("adjustments"));
        routes();
    }

    /** The user whose session is sent; the seed's "me" stands for the signed-in supplier. */
    public String me() {
        return str(seed, "me");
    }

    public JsonObject handle(String path, String user, JsonObject body) {
        MicroApi.Handler h = routes.get(path);
        return h == null ? null : h.apply(user == null || user.isEmpty() ? me() : user, body == null ? new JsonObject() : body);
    }

    public java.util.Set<String> paths() {
        return routes.keySet();
    }

    /** Serves these endpoints from the server (each needs a logged-in session). */
    public SupplierApi plug(ShopServer s) {
        for (String p : paths()) s.on(p, r -> handle(p, r.user, r.body));
        return this;
    }

    private void routes() {
        // commodities
        on("/system/commodity/selectCommodityCategory", (u, b) -> ok(list(micro.arr("categories"))));
        on("/system/product/saveselect", (u, b) -> {
            boolean stopped = "2".equals(str(data(b), "type"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : commodities(u)) if (stopped == "2".equals(str(c, "status"))) l.add(commodity(c));
            return paged(b, l, "product");
        });
        on("/system/product/selectCommodityDetail", (u, b) -> {
            JsonObject c = own(u, data(b));
            return c == null ? fail("商品不存在") : ok(commodity(c));
        });
        on("/system/product/increased", this::addCommodity);
        on("/system/product/updateCommodity", (u, b) -> {
            JsonObject c = own(u, data(b));
            if (c == null) return fail("商品不存在");
            String error = checkCommodity(data(b));
            if (error != null) return fail(error);
            merge(c, data(b));
            return ok(null);
        });
        on("/system/agencyRelation/supplierMerchandise", (u, b) -> {
            JsonObject c = own(u, data(b));
            if (c == null) return fail("商品不存在");
            c.addProperty("status", "2".equals(str(data(b), "status")) ? "2" : "1");
            return ok(null);
        });
        on("/system/commodity/updateCommodityStock", (u, b) -> {
            JsonObject c = own(u, data(b));
            if (c == null) return fail("商品不存在");
            c.addProperty("outOfStock", "Y".equals(str(data(b), "outOfStock")) ? "Y" : "N");
            return ok(null);
        });
        // agents and their prices
        on("/system/agent/queryOldMircoBusiness", (u, b) -> paged(b, agents(u), "oldMicroBusiness"));
        on("/system/microShop/selectLowerMicroShop", this::selectLowerMicroShop);
        on("/system/agencyRelation/selectCommodity", (u, b) -> {
            String below = str(data(b), "belowUserCode");
            JsonArray l = new JsonArray();
            for (JsonObject c : commodities(u)) {
                if ("2".equals(str(c, "status"))) continue;
                JsonObject p = priceOf(u, below, str(c, "commodityCode"));
                JsonObject r = commodity(c);
                r.addProperty("belowUserCode", below);
                r.addProperty("belowUserName", str(micro.shop(below), "userName"));
                r.addProperty("agencyRelationId", str(p, "agencyRelationId"));
                r.addProperty("userAgencyPrice", p == null ? str(c, "agencyPrice") : str(p, "userAgencyPrice"));
                r.addProperty("belowAgencyPrice", p == null ? str(c, "retailPrice") : str(p, "belowAgencyPrice"));
                r.addProperty("belowCommodityStatus", p == null ? "0" : str(p, "status"));
                r.addProperty("status", p == null ? "0" : str(p, "status"));
                l.add(r);
            }
            JsonObject d = list(l);
            d.addProperty("type", commodities(u).isEmpty() ? "1" : l.size() == 0 ? "2" : "");
            return ok(d);
        });
        on("/system/agencyRelation/saveCommodity", (u, b) -> {
            JsonObject d = data(b);
            JsonObject c = own(u, d);
            if (c == null) return fail("商品不存在");
            if (cents(str(d, "userAgencyPrice")) <= 0) return fail("请输入代理价");
            JsonObject p = priceOf(u, str(d, "belowUserCode"), str(c, "commodityCode"));
            if (p == null) {
                if (micro.shop(str(d, "belowUserCode")) == null) return fail("代理不存在");
                p = new JsonObject();
                p.addProperty("agencyRelationId", "P" + (++seq));
                p.addProperty("userCode", u);
                p.addProperty("belowUserCode", str(d, "belowUserCode"));
                p.addProperty("commodityCode", str(c, "commodityCode"));
                p.addProperty("belowAgencyPrice", str(c, "retailPrice"));
                micro.arr("prices").add(p);
            }
            p.addProperty("userAgencyPrice", str(d, "userAgencyPrice"));
            p.addProperty("status", "1");
            return ok(null);
        });
        // The supplier stops or restores one agent's commodity by agent and commodity code; the
        // micro shop's form (by agencyRelationId) is MicroApi's.
        on("/system/agencyRelation/updateMerchandise", (u, b) -> {
            JsonObject d = data(b);
            if (!str(d, "agencyRelationId").isEmpty() || str(d, "userCode").isEmpty())
                return micro.handle("/system/agencyRelation/updateMerchandise", u, b);
            JsonObject p = priceOf(u, str(d, "userCode"), str(d, "commodityCode"));
            if (p == null) return fail("商品不存在");
            p.addProperty("status", str(d, "status"));
            return ok(null);
        });
        // price adjustments
        on("/system/commodity/selectAgencyList", (u, b) -> {
            JsonObject c = own(u, data(b));
            if (c == null) return fail("商品不存在");
            JsonArray l = new JsonArray();
            for (JsonObject s : agents(u)) l.add(agentInfo(u, c, str(s, "userCode")));
            return ok(list(l));
        });
        on("/system/commodity/updateAgencyPriceTask", (u, b) -> {
            JsonObject c = own(u, data(b));
            if (c == null) return fail("商品不存在");
            JsonObject t = new JsonObject();
            t.addProperty("adjustmentId", "J" + (++seq));
            t.addProperty("userCode", u);
            t.addProperty("commodityCode", str(c, "commodityCode"));
            t.addProperty("commodityName", str(c, "commodityName"));
            t.addProperty("agencyPrice", str(c, "agencyPrice"));
            t.addProperty("retailPrice", str(c, "retailPrice"));
            t.addProperty("whetherSucceed", "N");
            t.addProperty("createTime", now());
            String error = setTask(u, t, data(b));
            if (error != null) return fail(error);
            micro.arr("adjustments").add(t);
            return ok(null);
        });
        on("/system/commodity/modifyAgencyPriceTask", (u, b) -> {
            JsonObject t = task(u, b);
            if (t == null) return fail("调价记录不存在");
            if (!"N".equals(str(t, "whetherSucceed"))) return fail("该调价已处理,不能修改");
            String error = setTask(u, t, data(b));
            return error == null ? ok(null) : fail(error);
        });
        on("/system/commodity/deleteAdjustTask", (u, b) -> {
            JsonObject t = task(u, b);
            if (t == null) return fail("调价记录不存在");
            if (!"N".equals(str(t, "whetherSucceed"))) return fail("该调价已处理,不能撤销");
            t.addProperty("whetherSucceed", "C");
            return ok(null);
        });
        on("/system/commodity/getAdjustTask", (u, b) -> {
            JsonObject t = task(u, b);
            return t == null ? fail("调价记录不存在") : ok(t);
        });
        on("/system/commodity/selectHistoryAdjustTask", (u, b) -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : tasks()) if (u.equals(str(t, "userCode")) && str(t, "commodityCode").equals(str(data(b), "commodityCode"))) l.add(t);
            return paged(b, l, "list");
        });
        // the adjustments of a supplier's commodity that reach this micro shop
        on("/system/commodity/selectHistoryAdjustTaskByAgent", (u, b) -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : tasks()) {
                if (!str(t, "commodityCode").equals(str(data(b), "commodityCode"))) continue;
                for (JsonElement a : t.getAsJsonArray("list"))
                    if (u.equals(str(a.getAsJsonObject(), "belowUserCode"))) l.add(t);
            }
            return paged(b, l, "list");
        });
        // dynamics
        on("/system/productDynamics/selectProductName", (u, b) -> {
            JsonArray l = new JsonArray();
            for (JsonObject c : commodities(u)) {
                if ("2".equals(str(c, "status"))) continue;
                JsonObject r = new JsonObject();
                r.addProperty("commodityCode", str(c, "commodityCode"));
                r.addProperty("commodityName", str(c, "commodityName"));
                l.add(r);
            }
            return ok(list(l));
        });
        on("/system/productDynamics/insertDynamics", (u, b) -> {
            JsonObject d = data(b).deepCopy();
            if (str(d, "content").isEmpty() && str(d, "url1").isEmpty() && str(d, "videoUrl").isEmpty()) return fail("请输入动态内容");
            d.addProperty("userCode", u);
            d.addProperty("createTime", now());
            micro.arr("dynamics").add(d);
            return ok(null);
        });
        on("/system/productDynamics/selectDynamics", (u, b) -> {
            List<JsonObject> l = new ArrayList<>();
            JsonArray all = micro.arr("dynamics");
            for (int i = all.size() - 1; i >= 0; i--) if (u.equals(str(all.get(i).getAsJsonObject(), "userCode"))) l.add(all.get(i).getAsJsonObject());
            return paged(b, l, "list");
        });
    }

    // ---- endpoints with more than a few lines ----

    private JsonObject addCommodity(String u, JsonObject b) {
        JsonObject d = data(b).deepCopy();
        String error = checkCommodity(d);
        if (error != null) return fail(error);
        if (str(d, "commodityCode").isEmpty()) d.addProperty("commodityCode", "C" + (++seq));
        else if (find(micro.arr("commodities"), "commodityCode", str(d, "commodityCode")) != null) return fail("商品编号已存在");
        d.addProperty("supplierCode", u);
        d.addProperty("status", "1");
        d.addProperty("outOfStock", "N");
        d.addProperty("totalSales", "0");
        if (str(d, "homeUrl").isEmpty()) d.addProperty("homeUrl", str(d, "url1"));
        micro.arr("commodities").add(d);
        return ok(null);
    }

    private static String checkCommodity(JsonObject d) {
        if (str(d, "commodityName").isEmpty()) return "请输入商品名称";
        if (cents(str(d, "retailPrice")) <= 0 || cents(str(d, "agencyPrice")) <= 0) return "请输入价格";
        if (cents(str(d, "agencyPrice")) > cents(str(d, "retailPrice"))) return "代理价不能高于零售价";
        return null;
    }

    /** Micro shops to invite, filtered and sorted as SelectMicroActivity asks. */
    private JsonObject selectLowerMicroShop(String u, JsonObject b) {
        JsonObject q = data(b);
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : micro.arr("shops")) {
            JsonObject s = e.getAsJsonObject();
            if (!"2".equals(str(s, "microType"))) continue;
            boolean match = true;
            for (String k : new String[]{"provinceCode", "cityCode", "areaCode", "operateType", "phoneNumber", "microNo"})
                if (!str(q, k).isEmpty() && !str(q, k).equals(str(s, k))) match = false;
            if (!match) continue;
            JsonObject r = new JsonObject();
            for (String k : new String[]{"userCode", "userName", "provinceName", "cityName", "areaName", "signature", "monthlySalesOrder", "totalMonthlySales"})
                r.addProperty(k, str(s, k));
            r.addProperty("userImage", str(s, "microHeadUrl"));
            l.add(r);
        }
        String key = "1".equals(str(q, "orderByClause")) ? "monthlySalesOrder" : "2".equals(str(q, "orderByClause")) ? "totalMonthlySales" : null;
        if (key != null) l.sort(Comparator.comparingLong((JsonObject r) -> cents(str(r, key))).reversed());
        return paged(b, l, "list");
    }

    /** Copies the adjustment form into a task; the chosen agents are those of the list marked "Y". */
    private String setTask(String u, JsonObject t, JsonObject d) {
        if (!"A".equals(str(d, "adjustmentType")) && !"B".equals(str(d, "adjustmentType"))) return "请选择调价类型";
        if (cents(str(d, "adjustmentPrice")) <= 0) return "请输入调价金额";
        if (str(d, "adjustmentEffectiveTime").isEmpty()) return "请选择生效时间";
        JsonArray chosen = new JsonArray();
        List<JsonObject> agents = agents(u);
        JsonArray sent = d.has("list") && d.get("list").isJsonArray() ? d.getAsJsonArray("list") : new JsonArray();
        for (JsonElement e : sent) {
            JsonObject a = e.getAsJsonObject();
            if ("N".equals(str(a, "isCheck"))) continue;
            JsonObject c = find(micro.arr("commodities"), "commodityCode", str(t, "commodityCode"));
            if (micro.shop(str(a, "belowUserCode")) != null) chosen.add(agentInfo(u, c, str(a, "belowUserCode")));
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

    private void on(String path, MicroApi.Handler h) {
        routes.put(path, h);
    }

    /** The supplier's own commodities. */
    private List<JsonObject> commodities(String u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : micro.arr("commodities")) if (u.equals(str(e.getAsJsonObject(), "supplierCode"))) l.add(e.getAsJsonObject());
        return l;
    }

    /** The supplier's commodity named by data.commodityCode. */
    private JsonObject own(String u, JsonObject d) {
        JsonObject c = find(micro.arr("commodities"), "commodityCode", str(d, "commodityCode"));
        return c != null && u.equals(str(c, "supplierCode")) ? c : null;
    }

    private JsonObject commodity(JsonObject c) {
        JsonObject r = c.deepCopy();
        if (str(r, "status").isEmpty()) r.addProperty("status", "1");
        r.addProperty("userCode", str(c, "supplierCode"));
        r.addProperty("userName", str(micro.shop(str(c, "supplierCode")), "userName"));
        r.addProperty("microName", str(micro.shop(str(c, "supplierCode")), "microName"));
        r.addProperty("commodityTypeName", typeName(str(c, "commodityType")));
        return r;
    }

    private String typeName(String code) {
        for (JsonElement big : micro.arr("categories"))
            for (JsonElement mid : big.getAsJsonObject().getAsJsonArray("list"))
                for (JsonElement small : mid.getAsJsonObject().getAsJsonArray("list"))
                    if (code.equals(str(small.getAsJsonObject(), "commoditySmallCode"))) return str(small.getAsJsonObject(), "commoditySmallName");
        return "";
    }

    /** Micro shops that are the supplier's agents (an accepted relation below it). */
    private List<JsonObject> agents(String u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : micro.arr("relations")) {
            JsonObject r = e.getAsJsonObject();
            if (!u.equals(str(r, "userCode")) || !"1".equals(str(r, "status"))) continue;
            JsonObject s = micro.shop(str(r, "belowUserCode"));
            if (s == null) continue;
            JsonObject i = s.deepCopy();
            i.remove("wallet");
            i.remove("withdrawal");
            i.remove("privacy");
            for (String k : new String[]{"agencyId", "status", "type", "invitationMessage", "createTime"}) i.addProperty(k, str(r, k));
            l.add(i);
        }
        return l;
    }

    private JsonObject agentInfo(String u, JsonObject c, String below) {
        JsonObject s = micro.shop(below);
        JsonObject p = priceOf(u, below, str(c, "commodityCode"));
        JsonObject a = new JsonObject();
        a.addProperty("belowUserCode", below);
        a.addProperty("belowUserName", str(s, "microName").isEmpty() ? str(s, "userName") : str(s, "microName"));
        a.addProperty("cityName", str(s, "cityName"));
        a.addProperty("areaName", str(s, "areaName"));
        a.addProperty("agencyPrice", p == null ? str(c, "agencyPrice") : str(p, "userAgencyPrice"));
        a.addProperty("isCheck", "N");
        return a;
    }

    private JsonObject priceOf(String seller, String buyer, String commodityCode) {
        for (JsonElement e : micro.arr("prices")) {
            JsonObject p = e.getAsJsonObject();
            if (seller.equals(str(p, "userCode")) && buyer.equals(str(p, "belowUserCode")) && commodityCode.equals(str(p, "commodityCode"))) return p;
        }
        return null;
    }

    /** Adjustment tasks, newest first; a waiting task whose day has come counts as carried out. */
    private List<JsonObject> tasks() {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<JsonObject> l = new ArrayList<>();
        JsonArray all = micro.arr("adjustments");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject t = all.get(i).getAsJsonObject();
            if ("N".equals(str(t, "whetherSucceed")) && str(t, "adjustmentEffectiveTime").compareTo(today) <= 0) apply(t);
            l.add(t);
        }
        return l;
    }

    /** Raises ("A") or lowers ("B") each chosen agent's price of the commodity by the task's amount. */
    private void apply(JsonObject t) {
        long delta = cents(str(t, "adjustmentPrice")) * ("A".equals(str(t, "adjustmentType")) ? 1 : -1);
        for (JsonElement e : t.getAsJsonArray("list")) {
            JsonObject p = priceOf(str(t, "userCode"), str(e.getAsJsonObject(), "belowUserCode"), str(t, "commodityCode"));
            if (p != null) p.addProperty("userAgencyPrice", yuan(Math.max(0, cents(str(p, "userAgencyPrice")) + delta)));
        }
        t.addProperty("whetherSucceed", "Y");
    }

    private JsonObject task(String u, JsonObject b) {
        JsonObject t = find(micro.arr("adjustments"), "adjustmentId", str(data(b), "adjustmentId"));
        return t != null && u.equals(str(t, "userCode")) ? t : null;
    }

    private static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) if (!value.isEmpty() && value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject list(JsonArray l) {
        JsonObject d = new JsonObject();
        d.add("list", l);
        return d;
    }

    private static JsonObject data(JsonObject body) {
        return body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : new JsonObject();
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet())
            if (!e.getValue().isJsonNull()) into.add(e.getKey(), e.getValue().deepCopy());
    }

    private static long cents(String yuan) {
        try {
            return Math.round(Double.parseDouble(yuan) * 100);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String yuan(long cents) {
        return cents % 100 == 0 ? String.valueOf(cents / 100) : String.format("%d.%02d", cents / 100, cents % 100);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Pages a list as the app asks (page.pageNo / page.pageSize) into data.{key} and page. */
    private static JsonObject paged(JsonObject b, List<JsonObject> all, String key) {
        JsonObject page = b.has("page") && b.get("page").isJsonObject() ? b.getAsJsonObject("page") : new JsonObject();
        int no = str(page, "pageNo").isEmpty() ? 1 : Integer.parseInt(str(page, "pageNo"));
        int size = str(page, "pageSize").isEmpty() ? 10 : Integer.parseInt(str(page, "pageSize"));
        JsonArray l = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(all.size(), no * size); i++) l.add(all.get(i));
        JsonObject d = new JsonObject();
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
}

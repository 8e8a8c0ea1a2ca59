// Stands in for the shop backend's buyer (common) endpoints, the URLs of model/common/impl: login and
// verification codes, versions, home and commodity lists, commodity detail, follows, cart, orders and
// logistics, addresses, messages, user info, shop applications, printers and uploads. Each answer is
// computed from the store of ShopServer and has the shape that presenter/common parses.
package shopbackend;

import static shopbackend.ShopServer.fail;
import static shopbackend.ShopServer.merge;
import static shopbackend.ShopServer.money;
import static shopbackend.ShopServer.num;
import static shopbackend.ShopServer.ok;
import static shopbackend.ShopServer.paged;
import static shopbackend.ShopServer.pick;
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
import java.util.UUID;

/**
 * Registers one handler per buyer endpoint path on the shared ShopServer, all inside the
 * constructor. Each handler turns a request's fields into reads and writes of the server's named
 * tables (users, commodities, cart, orders, addresses, messages, shops, printers and others) and
 * answers with ok or fail. Rows returned by find and where are changed in place with merge or
 * addProperty, with no separate save step. Several handlers copy a row with deepCopy before adding
 * fields that belong only to the answer. Orders and the cart are assembled from several tables:
 * price chooses the buyer's agency price for a seller, saveOrder stores the order, and then
 * removes the bought items from the cart.
 */
final class CommonApi {

    /**
     * Fields copied out of a user row into the login and selectUser answers; passWord is not among
     * them, which is why selectUser adds it on its own.
     */
    private static final String[] USER_INFO =
            {"userCode", "tel", "userName", "sex", "userImage", "userType", "userLevel", "openid", "wxNickName"};

    /**
     * Server whose tables, verification codes and sessions every handler reads and writes.
     */
    private final ShopServer s;

    /**
     * Constructing the object is what registers every endpoint; apart from s it keeps no state.
     */
    CommonApi(ShopServer s) {
        this.s = s;
        // login, codes, versions, logs
        s.open("/system/login/userLogin", this::login);
        s.open("/system/vcode/sendVcode", r -> {
            // userCode wins over tel as the phone number; if both are empty, no code is sent and
            // the call fails.
            String phone = r.str("userCode").isEmpty() ? r.str("tel") : r.str("userCode");
            if (phone.isEmpty()) return fail("请输入手机号");
            s.sendVcode(phone);
            return ok(null);
        });
        s.open("/system/wechatdo/weixinRedirect", r -> {
            // WeChat's code stands for its user: the open id is derived from it.
            JsonObject w = new JsonObject();
            // Example: code abc gives openId wxabc and unionId unabc, so the same code always
            // finds the same user row; an unknown one gets a default nickname, an empty image and
            // sex 1.
            String openId = "wx" + r.str("code");
            JsonObject u = s.find("users", "openid", openId);
            w.addProperty("openId", openId);
            w.addProperty("unionId", "un" + r.str("code"));
            w.addProperty("nickname", u == null ? "微信用户" : str(u, "wxNickName"));
            w.addProperty("headimgUrl", u == null ? "" : str(u, "userImage"));
            w.addProperty("sex", u == null ? "1" : str(u, "sex"));
            return ok(w);
        });
        s.open("/system/version/getVersion", r -> {
            JsonObject newest = null;
            for (JsonObject v : s.where("versions", "versionType", r.str("versionType"))) {
                // versionCode is compared as a number through num with default 0, so 10 beats 9
                // where a text compare would not; an unreadable code counts as 0.
                if (newest == null || num(str(v, "versionCode"), 0) > num(str(newest, "versionCode"), 0)) newest = v;
            }
            JsonObject d = new JsonObject();
            // With no version of the requested versionType, data stays an empty object.
            if (newest != null) d.add("vsesionInfo", newest);
            return ok(d);
        });
        s.open("/system/mobileLogs/insertMobileLogs", r -> {
            s.insert("mobileLogs", r.data());
            return ok(null);
        });
        s.open("/system/login/removeLogin", r -> {
            s.logout(r);
            return ok(null);
        });
        s.open("/system/login/insertLatitude", r -> {
            // r.user may be null on this route, so an anonymous call still answers ok and stores
            // nothing; only longitude and latitude are copied onto the user row.
            JsonObject u = r.user == null ? null : s.find("users", "userCode", r.user);
            if (u != null) merge(u, pick(r.data(), "longitude", "latitude"));
            return ok(null);
        });
        s.open("/system/login/retrievePassword", r -> {
            JsonObject u = s.find("users", "tel", r.str("tel"));
            if (u == null) return fail("该手机号未注册");
            // An empty stored code never matches, so a phone that never requested a code cannot
            // pass even with an empty verificatioCode.
            if (s.vcode(r.str("tel")).isEmpty() || !s.vcode(r.str("tel")).equals(r.str("verificatioCode"))) {
                return fail("验证码错误");
            }
            u.addProperty("passWord", r.str("newPassword"));
            return ok(null);
        });
        s.on("/system/login/updatePassword", r -> {
            JsonObject u = user(r);
            if (!str(u, "passWord").equals(r.str("oldPassword"))) return fail("原密码错误");
            u.addProperty("passWord", r.str("newPassword"));
            return ok(null);
        });
        s.on("/web/login/determine", r -> {
            // The stored scan row is the request data tagged with the caller's userCode.
            JsonObject scan = r.data().deepCopy();
            scan.addProperty("userCode", r.user);
            s.insert("scanLogins", scan);
            return ok(null);
        });
        // user
        s.on("/system/sysuser/selectUser", r -> {
            // the settings screen offers 修改密码 only to a user with a password
            JsonObject i = pick(user(r), USER_INFO);
            i.addProperty("passWord", str(user(r), "passWord"));
            return ok(i);
        });
        s.on("/system/sysuser/updateUser", r -> {
            // Only these five fields are taken from the request; tel, userType and passWord stay
            // as they are, even if they are sent.
            merge(user(r), pick(r.data(), "userName", "sex", "userImage", "openid", "wxNickName"));
            return ok(null);
        });
        s.on("/system/user/queryMyAccount", this::account);
        s.on("/web/saveFile/saveFile", r -> {
            // saveUpload gives null when no file came with the request.
            String url = s.saveUpload(r);
            if (url == null) return fail("未收到文件");
            JsonObject d = new JsonObject();
            d.addProperty("url", url);
            return ok(d);
        });
        // home and commodities
        s.open("/system/product/selectHomeInfo", r -> {
            // paged puts one page of the city's commodities under hotGoodList; the carousel and
            // the full, unpaged list of the city's shops are then added into the same data object.
            JsonObject o = paged(r, inCity(r, "commodities"), "hotGoodList");
            JsonObject d = o.getAsJsonObject("data");
            d.add("carouselList", s.table("carousel"));
            d.add("microBusinessList", list(inCity(r, "shops")));
            return o;
        });
        s.open("/system/product/selectProduct", r -> paged(r, inCity(r, "commodities"), "hotGoodList"));
        s.open("/system/product/selectProductDetailed", this::detail);
        s.open("/system/product/selectDerivative", r -> {
            JsonObject d = new JsonObject();
            // Featured shops come back all at once; selectCommon below pages the non-featured
            // ones.
            d.add("userInfos", list(nearby(r, true)));
            return ok(d);
        });
        s.open("/system/product/selectCommon", r -> paged(r, nearby(r, false), "userInfos"));
        // follows
        s.on("/system/product/attentionGoods", r -> {
            // The commodity must exist, and a second follow of the same commodity adds no second
            // row.
            if (s.find("commodities", "commodityCode", r.str("commodityCode")) == null) return fail("商品不存在");
            if (followed(r.user, r.str("commodityCode")) == null) {
                JsonObject f = pick(r.data(), "commodityCode", "sellerUserCode");
                f.addProperty("userCode", r.user);
                s.insert("commodityFollows", f);
            }
            return ok(null);
        });
        s.on("/system/product/unAttentionGoods", r -> {
            // When the commodity is not followed, followed gives null and the remove changes
            // nothing.
            s.table("commodityFollows").remove(followed(r.user, r.str("commodityCode")));
            return ok(null);
        });
        s.on("/system/product/queryAttentionGoods", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : s.where("commodityFollows", "userCode", r.user)) {
                JsonObject c = s.find("commodities", "commodityCode", str(f, "commodityCode"));
                // Follows whose commodity has been removed are skipped; the copy lets microName
                // and status go into the answer without touching the stored commodity.
                if (c == null) continue;
                JsonObject row = c.deepCopy();
                JsonObject shop = s.find("shops", "userCode", str(c, "userCode"));
                row.addProperty("microName", shop == null ? "" : str(shop, "microName"));
                row.addProperty("status", str(c, "commodityStatus"));
                rows.add(row);
            }
            return paged(r, rows, "list");
        });
        s.on("/system/product/selectAttentionMicrobusiness", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : s.where("microFollows", "userCode", r.user)) {
                JsonObject shop = s.find("shops", "userCode", str(f, "microUserCode"));
                if (shop != null) rows.add(shop);
            }
            return paged(r, rows, "microBusinessList");
        });
        // cart
        s.on("/system/product/insertShopping", r -> {
            // The lookup comes before the existence check, but nothing is written until that check
            // passes.
            JsonObject item = cartItem(r.user, r.str("commodityCode"));
            if (s.find("commodities", "commodityCode", r.str("commodityCode")) == null) return fail("商品不存在");
            if (item == null) {
                item = pick(r.data(), "commodityCode", "sellerUserCode");
                item.addProperty("userCode", r.user);
                item.addProperty("count", "0");
                s.insert("cart", item);
            }
            // Example: a stored count of 2 and commodityCount 3 give 5; a missing commodityCount
            // adds 1. A new item is inserted at 0 and raised in this same step.
            item.addProperty("count", String.valueOf(num(str(item, "count"), 0) + num(r.str("commodityCount"), 1)));
            return ok(null);
        });
        s.on("/system/product/updateShoppingCartCount", r -> {
            JsonObject item = cartItem(r.user, r.str("commodityCode"));
            if (item == null) return fail("购物车中没有该商品");
            int count = num(r.str("commodityCount"), 0);
            // A count of 0 or less, or one num cannot read, removes the item instead of storing
            // it.
            if (count <= 0) s.table("cart").remove(item);
            else item.addProperty("count", String.valueOf(count));
            return ok(null);
        });
        s.on("/system/product/selectShopping", this::cart);
        // orders and logistics
        s.on("/system/order/save", this::saveOrder);
        s.on("/system/order/selectTrack", this::track);
        // addresses
        s.on("/system/userAddress/selectAddress", r -> {
            JsonObject d = new JsonObject();
            d.add("address", list(s.where("addresses", "userCode", r.user)));
            return ok(d);
        });
        s.on("/system/userAddress/insertAddress", r -> {
            JsonObject a = r.data().deepCopy();
            a.addProperty("id", s.nextId("A"));
            a.addProperty("userCode", r.user);
            // A user's first address becomes the default whatever defaultTag was sent.
            if (s.where("addresses", "userCode", r.user).isEmpty()) a.addProperty("defaultTag", "1");
            // Runs before insert, so the loop in keepOneDefault sees only the older addresses.
            keepOneDefault(r.user, a);
            s.insert("addresses", a);
            return ok(null);
        });
        s.on("/system/userAddress/updateAddress", r -> {
            JsonObject a = address(r);
            if (a == null) return fail("地址不存在");
            // All sent fields are merged into the stored row; if it is now the default, the mark
            // is cleared on the others.
            merge(a, r.data());
            keepOneDefault(r.user, a);
            return ok(null);
        });
        s.on("/system/userAddress/removeAddress", r -> {
            JsonObject a = address(r);
            if (a == null) return fail("地址不存在");
            s.table("addresses").remove(a);
            return ok(null);
        });
        // messages
        s.on("/system/message/selectMsgList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : mine(r.user, "messages")) {
                // An empty majorClass lists every class.
                if (r.str("majorClass").isEmpty() || r.str("majorClass").equals(str(m, "majorClass"))) rows.add(m);
            }
            // createTime is sorted as text, newest first, which matches time order only while
            // every time uses the same zero-padded format, as now produces.
            rows.sort(Comparator.comparing((JsonObject m) -> str(m, "createTime")).reversed());
            return paged(r, rows, "list");
        });
        s.on("/system/message/selectMsg", this::latestMessages);
        // shops
        s.on("/system/microShop/shopApply", r -> {
            // One application per user; the code is checked against the phoneNumber that was sent,
            // not against the account's tel.
            if (s.find("shopApplies", "userCode", r.user) != null) return fail("您已提交过开店申请");
            if (s.vcode(r.str("phoneNumber")).isEmpty() || !s.vcode(r.str("phoneNumber")).equals(r.str("verificationCode"))) return fail("验证码错误");
            JsonObject a = r.data().deepCopy();
            a.addProperty("userCode", r.user);
            a.addProperty("status", "0");
            s.insert("shopApplies", a);
            return ok(null);
        });
        s.on("/system/microShop/insertFastOpenShop", r -> {
            if (r.str("microName").isEmpty()) return fail("请输入微店名称");
            if (s.find("shops", "userCode", r.user) != null) return fail("您已开通微店");
            // An empty invitationCode is allowed; a non-empty one must belong to an existing shop.
            if (!r.str("invitationCode").isEmpty() && s.find("shops", "invitationCode", r.str("invitationCode")) == null) {
                return fail("邀请码不存在");
            }
            JsonObject u = user(r);
            JsonObject shop = pick(r.data(), "microName", "microType", "invitationCode");
            shop.addProperty("userCode", r.user);
            shop.addProperty("userName", str(u, "userName"));
            shop.addProperty("phoneNumber", str(u, "tel"));
            shop.addProperty("type", r.str("microType"));
            s.insert("shops", shop);
            // The account's userType becomes the microType of the shop it opened.
            u.addProperty("userType", r.str("microType"));
            return ok(null);
        });
        // printers
        s.on("/system/printer/queryPrinter", r -> {
            JsonObject p = s.find("printers", "userCode", r.user);
            // A user with no printer gets an empty object, not a failure.
            return ok(p == null ? new JsonObject() : p);
        });
        s.on("/system/printer/addPrinter", r -> {
            // Any earlier printer row of the user is removed first, so adding again replaces it.
            s.remove("printers", "userCode", r.user);
            JsonObject p = r.data().deepCopy();
            p.addProperty("userCode", r.user);
            s.insert("printers", p);
            // The shop carries its printing method, which the managing pages read from its info.
            JsonObject shop = s.find("shops", "userCode", r.user);
            if (shop != null) merge(shop, pick(p, "expressAgreementMethod", "connectionMethod", "exportPrint"));
            return ok(null);
        });
    }

    private JsonObject login(ShopServer.Req r) {
        String type = r.str("type");
        JsonObject u;
        // type "2" logs in by WeChat openid, "1" by SMS code, and any other value by password.
        if ("2".equals(type)) {
            // WeChat: an unknown open id becomes a new buyer.
            u = s.find("users", "openid", r.str("openid"));
            if (u == null) {
                u = newUser("");
                merge(u, pick(r.data(), "openid", "userImage", "sex"));
                u.addProperty("userName", r.str("userName"));
                u.addProperty("wxNickName", r.str("userName"));
            }
        } else if ("1".equals(type)) {
            // SMS code: an unknown phone registers.
            String phone = r.str("userCode");
            if (s.vcode(phone).isEmpty() || !s.vcode(phone).equals(r.str("verificationCode"))) return fail("验证码错误");
            u = s.find("users", "tel", phone);
            if (u == null) u = newUser(phone);
        } else {
            // A password login accepts either the phone (tel) or the userCode in the userCode
            // field.
            u = s.find("users", "tel", r.str("userCode"));
            if (u == null) u = s.find("users", "userCode", r.str("userCode"));
            if (u == null) return fail("该手机号未注册");
            if (!str(u, "passWord").equals(r.str("passWord"))) return fail("账号或密码错误");
        }
        // The session is bound only after one of the three branches found or created a user.
        s.login(r, str(u, "userCode"));
        JsonObject d = new JsonObject();
        d.add("data", pick(u, USER_INFO));
        // userSig is a new random UUID on every login and is not derived from the user.
        d.addProperty("userSig", UUID.randomUUID().toString());
        return ok(d);
    }

    private JsonObject newUser(String phone) {
        JsonObject u = new JsonObject();
        // A phone signup gets tel and userName both set to the phone; the WeChat branch passes ""
        // and sets userName afterwards.
        String code = s.nextId("U");
        // a new code must not be one of the seeded users or shops
        while (s.find("users", "userCode", code) != null || s.find("shops", "userCode", code) != null) code = s.nextId("U");
        u.addProperty("userCode", code);
        u.addProperty("tel", phone);
        u.addProperty("userName", phone);
        u.addProperty("userType", "1");
        u.addProperty("userLevel", "1");
        // insert's return value is passed on as the new row, and login then reads its userCode.
        return s.insert("users", u);
    }

    /**
     * Handlers use this row without a null check, so they depend on r.user naming an existing
     * user.
     */
    private JsonObject user(ShopServer.Req r) {
        return s.find("users", "userCode", r.user);
    }

    private List<JsonObject> mine(String user, String table) {
        return s.where(table, "userCode", user);
    }

    private List<JsonObject> inCity(ShopServer.Req r, String table) {
        String city = r.str("cityCode");
        // An empty cityCode lists the whole table.
        return city.isEmpty() ? s.where(table, null, null) : s.where(table, "cityCode", city);
    }

    /** Micro shops of the city, nearest first; featured (derivative) ones or the others not yet shown. */
    private List<JsonObject> nearby(ShopServer.Req r, boolean featured) {
        // userInfos in the request holds userCodes of shops the client has already shown; those
        // are skipped.
        List<String> shown = new ArrayList<>();
        JsonElement e = r.data().get("userInfos");
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) shown.add(x.getAsString());
        // A missing or unreadable coordinate becomes 0 through parse.
        double lat = parse(r.str("latitude"));
        double lng = parse(r.str("longitude"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject shop : inCity(r, "shops")) {
            // With featured, only shops whose derivative is Y are kept; without it, only the
            // others.
            if ("Y".equals(str(shop, "derivative")) != featured || shown.contains(str(shop, "userCode"))) continue;
            JsonObject row = shop.deepCopy();
            double km = distance(lat, lng, parse(str(shop, "latitude")), parse(str(shop, "longitude")));
            // Distance is rounded to one decimal with a dot (Locale.ROOT), and the sort parses
            // that text back, so 1.16 km and 1.24 km both become 1.2 and keep their table order.
            row.addProperty("distance", String.format(java.util.Locale.ROOT, "%.1f", km));
            rows.add(row);
        }
        rows.sort(Comparator.comparingDouble(o -> parse(str(o, "distance"))));
        return rows;
    }

    /**
     * Any failure, including a null string, gives 0.
     */
    private static double parse(String v) {
        try {
            return Double.parseDouble(v);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Haversine great-circle distance in km; 12742 is twice the mean Earth radius of 6371 km.
     * Example: one degree of latitude at the same longitude gives about 111.2.
     */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p = Math.PI / 180;
        double a = Math.pow(Math.sin((lat2 - lat1) * p / 2), 2)
                + Math.cos(lat1 * p) * Math.cos(lat2 * p) * Math.pow(Math.sin((lng2 - lng1) * p / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }

    /**
     * An anonymous caller gets an empty relatedInformation; a logged-in one also gets isFocus Y or
     * N, goodsNumber and the default address fields.
     */
    private JsonObject detail(ShopServer.Req r) {
        JsonObject c = s.find("commodities", "commodityCode", r.str("commodityCode"));
        if (c == null) return fail("商品不存在");
        JsonObject related = new JsonObject();
        if (r.user != null) {
            related.addProperty("isFocus", followed(r.user, r.str("commodityCode")) == null ? "N" : "Y");
            int n = 0;
            // goodsNumber sums the counts of the whole cart, not of this commodity: cart items
            // with counts 2 and 3 give 5.
            for (JsonObject item : mine(r.user, "cart")) n += num(str(item, "count"), 0);
            related.addProperty("goodsNumber", String.valueOf(n));
            for (JsonObject a : mine(r.user, "addresses")) {
                // If several addresses are marked default, merge lets the last one read win.
                if (!"1".equals(str(a, "defaultTag"))) continue;
                merge(related, pick(a, "receiver", "tel", "provinceCode", "provinceName", "cityCode", "cityName",
                        "areaCode", "areaName"));
                related.addProperty("addressId", str(a, "id"));
                related.addProperty("defaultAddress", str(a, "address"));
            }
        }
        JsonObject d = new JsonObject();
        // The stored commodity row itself goes into the answer, without a copy.
        d.add("productDetailed", c);
        d.add("relatedInformation", related);
        return ok(d);
    }

    private JsonObject followed(String user, String commodityCode) {
        for (JsonObject f : mine(user, "commodityFollows")) if (str(f, "commodityCode").equals(commodityCode)) return f;
        return null;
    }

    private JsonObject cartItem(String user, String commodityCode) {
        for (JsonObject i : mine(user, "cart")) if (str(i, "commodityCode").equals(commodityCode)) return i;
        return null;
    }

    /** The cart grouped by seller (ShoppingCartResultVO). */
    private JsonObject cart(ShopServer.Req r) {
        JsonArray groups = new JsonArray();
        for (JsonObject item : mine(r.user, "cart")) {
            JsonObject c = s.find("commodities", "commodityCode", str(item, "commodityCode"));
            // Cart items whose commodity no longer exists are left out of the answer but stay in
            // the cart.
            if (c == null) continue;
            String seller = str(c, "userCode");
            JsonObject group = null;
            // Groups are found by a linear scan on usercode, so sellers appear in the order their
            // first cart item was read.
            for (JsonElement g : groups) if (str(g.getAsJsonObject(), "usercode").equals(seller)) group = g.getAsJsonObject();
            if (group == null) {
                JsonObject shop = s.find("shops", "userCode", seller);
                group = new JsonObject();
                group.addProperty("usercode", seller);
                group.addProperty("username", str(c, "userName"));
                group.addProperty("microName", shop == null ? "" : str(shop, "microName"));
                group.addProperty("isCheck", "false");
                group.add("commoditys", new JsonArray());
                groups.add(group);
            }
            JsonObject row = pick(c, "commodityCode", "commodityName", "monthCount", "commodityFeatures", "homeUrl",
                    "commodityStatus", "userName", "userCode", "standardRemarks");
            // The price shown is the one this buyer pays this seller, the same one saveOrder
            // charges.
            row.addProperty("retailPrice", yuan(price(r.user, seller, c)));
            row.addProperty("count", str(item, "count"));
            row.addProperty("microName", str(group, "microName"));
            row.addProperty("isCheck", "false");
            group.getAsJsonArray("commoditys").add(row);
        }
        JsonObject d = new JsonObject();
        d.add("shoppingCart", groups);
        return ok(d);
    }

    /** An order of the buyer in the shape of the order store (orderInfo, sellerInfo, buyerInfo, commodityList). */
    private JsonObject saveOrder(ShopServer.Req r) {
        JsonObject d = r.data();
        JsonArray items = d.has("commodityList") ? d.getAsJsonArray("commodityList") : new JsonArray();
        // An order with no commodities fails before anything is stored.
        if (items.size() == 0) return fail("请选择商品");
        JsonObject buyer = user(r);
        // orderNo is the current date as yyyyMMdd followed by nextId with an empty prefix.
        String orderNo = new SimpleDateFormat("yyyyMMdd").format(new Date()) + s.nextId("");
        JsonArray lines = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        String seller = "";
        for (JsonElement e : items) {
            JsonObject i = e.getAsJsonObject();
            JsonObject c = s.find("commodities", "commodityCode", str(i, "commodityCode"));
            // A missing or out-of-stock commodity fails the whole order; nothing is inserted or
            // removed from the cart, since that happens only after the loop.
            if (c == null) return fail("商品不存在");
            if ("Y".equals(str(c, "outOfStock"))) return fail(str(c, "commodityName") + "已缺货");
            // A count below 1 or one that cannot be read is charged as 1.
            int count = Math.max(1, num(str(i, "count"), 1));
            // Each line sets seller, so the order records the seller of the last line; an empty
            // sellerUserCode falls back to the commodity's owner.
            seller = str(i, "sellerUserCode").isEmpty() ? str(c, "userCode") : str(i, "sellerUserCode");
            BigDecimal price = price(r.user, seller, c);
            JsonObject line = pick(c, "commodityCode", "commodityName", "commodityRule", "commodityWeight", "homeUrl");
            // Example: price 12.5 and count 3 give a line totalPrice of yuan(37.5), which is added
            // to the order total.
            BigDecimal sum = price.multiply(BigDecimal.valueOf(count));
            line.addProperty("amount", yuan(price));
            line.addProperty("number", String.valueOf(count));
            line.addProperty("totalPrice", yuan(sum));
            lines.add(line);
            total = total.add(sum);
        }
        JsonObject info = pick(d, "receiverName", "receiverTel", "provinceCode", "provinceName", "cityCode", "cityName",
                "areaCode", "areaName", "receiverAddress", "receiverRemarks", "attribute");
        info.addProperty("orderNo", orderNo);
        // Status "1" is what account counts as unpaid.
        info.addProperty("status", "1");
        info.addProperty("refundStatus", "");
        info.addProperty("totalPrice", yuan(total));
        info.addProperty("orderTime", now());
        info.addProperty("trackingNumber", "");
        info.addProperty("companyName", "");
        info.addProperty("createId", r.user);
        info.addProperty("printMark", "N");
        JsonObject sellerShop = s.find("shops", "userCode", seller);
        info.addProperty("supplierName", str(sellerShop, "microName"));
        info.addProperty("supplierTel", str(sellerShop, "phoneNumber"));
        JsonObject sellerInfo = new JsonObject();
        sellerInfo.addProperty("sellerUserCode", seller);
        sellerInfo.addProperty("sellerUserName", str(sellerShop, "userName"));
        sellerInfo.addProperty("sellerShopName", sellerShop == null ? "" : str(sellerShop, "microName"));
        sellerInfo.addProperty("sellerUserType", str(sellerShop, "type"));
        JsonObject buyerInfo = new JsonObject();
        buyerInfo.addProperty("buyerUserCode", r.user);
        buyerInfo.addProperty("buyerUserName", str(buyer, "userName"));
        buyerInfo.addProperty("buyerUserType", str(buyer, "userType"));
        buyerInfo.addProperty("buyerShopName", str(s.find("shops", "userCode", r.user), "microName"));
        JsonObject order = new JsonObject();
        order.add("orderInfo", info);
        order.add("sellerInfo", sellerInfo);
        order.add("buyerInfo", buyerInfo);
        order.add("commodityList", lines);
        s.insert("orders", order);
        // the bought commodities leave the cart
        for (JsonElement e : items) s.table("cart").remove(cartItem(r.user, str(e.getAsJsonObject(), "commodityCode")));
        JsonObject answer = new JsonObject();
        answer.addProperty("orderNo", orderNo);
        return ok(answer);
    }

    /** What the buyer pays the seller: the agency price set for it (agented), else the price below agents that the detail screen shows. */
    private BigDecimal price(String buyer, String seller, JsonObject c) {
        // Example: a prices row with belowUserCode equal to the buyer, userCode equal to the
        // seller, this commodity and status 1 gives its userAgencyPrice; with status 0 or no such
        // row, belowAgencyPrice is used.
        for (JsonObject p : s.where("prices", "belowUserCode", buyer)) {
            if (str(p, "userCode").equals(seller) && str(p, "commodityCode").equals(str(c, "commodityCode"))
                    && !"0".equals(str(p, "status"))) { // "0": offered, not yet agented (未代理)
                return money(str(p, "userAgencyPrice"));
            }
        }
        return money(str(c, "belowAgencyPrice"));
    }

    private JsonObject track(ShopServer.Req r) {
        JsonObject info = null;
        // Every order is scanned, and the last one with the requested orderNo is kept.
        for (JsonObject o : s.where("orders", null, null)) {
            JsonObject i = o.getAsJsonObject("orderInfo");
            if (str(i, "orderNo").equals(r.str("orderNo"))) info = i;
        }
        if (info == null) return fail("订单不存在");
        // A trackingNumber in the request overrides the one stored on the order.
        String number = r.str("trackingNumber").isEmpty() ? str(info, "trackingNumber") : r.str("trackingNumber");
        if (number.isEmpty()) return fail("该订单暂无物流信息");
        JsonObject t = s.find("traces", "LogisticCode", number);
        // A number with no stored trace still gets an answer with an empty Traces array; the copy
        // keeps the stored trace free of the order fields added below.
        JsonObject d = t == null ? new JsonObject() : t.deepCopy();
        d.addProperty("OrderCode", str(info, "orderNo"));
        d.addProperty("LogisticCode", number);
        d.addProperty("companyName", str(info, "companyName"));
        d.addProperty("statusOrder", str(info, "status"));
        if (!d.has("Traces")) d.add("Traces", new JsonArray());
        return ok(d);
    }

    /** Counts for the "me" tab (AccountVO under data.user). */
    private JsonObject account(ShopServer.Req r) {
        JsonObject u = user(r);
        JsonObject a = pick(u, "userName", "userImage", "userType", "userLevel");
        // Index 0 stays unused; statuses 1 to 4 fill the four counts below, and any other status
        // is not counted.
        int[] byStatus = new int[5];
        int afterSale = 0;
        for (JsonObject o : s.where("orders", null, null)) {
            JsonObject info = o.getAsJsonObject("orderInfo");
            // Only orders in which the caller is the buyer are counted.
            if (!r.user.equals(str(o.getAsJsonObject("buyerInfo"), "buyerUserCode"))) continue;
            int st = num(str(info, "status"), 0);
            if (st >= 1 && st <= 4) byStatus[st]++;
            // Any non-empty refundStatus counts as after-sale whatever the status, so one order
            // can appear in two counts.
            if (!str(info, "refundStatus").isEmpty()) afterSale++;
        }
        a.addProperty("unpaidCount", String.valueOf(byStatus[1]));
        a.addProperty("undeliverCount", String.valueOf(byStatus[2]));
        a.addProperty("unsignedCount", String.valueOf(byStatus[3]));
        a.addProperty("unreviewCount", String.valueOf(byStatus[4]));
        a.addProperty("aftersaleCount", String.valueOf(afterSale));
        // This is the number of distinct cart items, unlike goodsNumber in detail, which sums
        // their counts.
        a.addProperty("shoppingcartCount", String.valueOf(mine(r.user, "cart").size()));
        a.addProperty("microbusinessCount", String.valueOf(mine(r.user, "microFollows").size()));
        a.addProperty("commodityCount", String.valueOf(mine(r.user, "commodityFollows").size()));
        JsonObject d = new JsonObject();
        d.add("user", a);
        return ok(d);
    }

    /** The newest system (majorClass 2) and order (majorClass 1) message (UserMessageRecordVO), as MessageListActivity reads the classes. */
    private JsonObject latestMessages(ShopServer.Req r) {
        JsonObject system = null;
        JsonObject order = null;
        int unread = 0;
        for (JsonObject m : mine(r.user, "messages")) {
            boolean isOrder = "1".equals(str(m, "majorClass"));
            JsonObject last = isOrder ? order : system;
            // createTime is compared as text; a later time wins only if the format is the same,
            // and on a tie the first message read stays.
            if (last == null || str(m, "createTime").compareTo(str(last, "createTime")) > 0) {
                if (isOrder) order = m;
                else system = m;
            }
            // Only order messages whose read is not Y count as unread; system messages never do.
            if (isOrder && !"Y".equals(str(m, "read"))) unread++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("systemMsg", str(system, "content"));
        d.addProperty("systemCreate", str(system, "createTime"));
        d.addProperty("orderMsg", str(order, "content"));
        d.addProperty("orderCreate", str(order, "createTime"));
        d.addProperty("orderCount", String.valueOf(unread));
        d.addProperty("orderMsgStatus", unread > 0 ? "1" : "0");
        // chatMsg is always empty here.
        d.addProperty("chatMsg", "");
        return ok(d);
    }

    private JsonObject address(ShopServer.Req r) {
        // Only the caller's own addresses are searched, so an id that belongs to another user is
        // not found.
        for (JsonObject a : mine(r.user, "addresses")) if (str(a, "id").equals(r.str("id"))) return a;
        return null;
    }

    /** A new default address takes the mark from the others. */
    private void keepOneDefault(String user, JsonObject chosen) {
        // Saving an address without the default mark clears nothing, so the user can be left with
        // no default.
        if (!"1".equals(str(chosen, "defaultTag"))) return;
        // Rows are compared by reference, so the chosen row keeps its mark even when another row
        // has the same content.
        for (JsonObject a : mine(user, "addresses")) if (a != chosen) a.addProperty("defaultTag", "0");
    }

    /**
     * The rows themselves go into the array, not copies.
     */
    private static JsonArray list(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(o);
        return a;
    }

    /**
     * Uses the JVM's default time zone and a zero-padded format, so these strings sort as text in
     * time order.
     */
    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}

// Stand-in for the app's real server (not rebuilt): the state and the 64 endpoints of HardwareServer.
// State lives in memory as Gson trees, seeded from /server/seed.json; reset() reloads the seed.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.ToDoubleFunction;

final class Api {
    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /** The search filter's label codes (SearchDetailsActivity) and the label texts shops carry. */
    private static final Map<String, String> LABELS = Map.of("1", "优惠", "2", "VIP", "3", "诚信");
    /** JoinInfoData keys kept on a shop's dealer record (and read back by selectDealer). */
    private static final String[] DEALER_KEYS = {"dealerName", "logo", "mainProduct", "businessAddress", "runDate",
            "shopTemplate", "isBusiness", "businessName", "businessNum", "companyNature", "businessDomicile", "legalPerson",
            "registeredCapital", "businessScope", "businessLicense", "periodDate", "businessPeriod"};

    interface Handler {
        JsonObject handle(JsonObject q, List<Part> files);
    }

    /** One multipart part: a file when filename is not null. */
    record Part(String name, String filename, byte[] data) {
    }

    final Map<String, Handler> routes = new HashMap<>();
    private final Random random = new Random();

    private JsonObject seed;
    private final Map<String, JsonObject> shops = new LinkedHashMap<>();
    private final Map<String, JsonObject> goods = new LinkedHashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> asks = new LinkedHashMap<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, String> sms = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int nextUser;
    private int seq;

    Api() {
        load();
        // loginController
        routes.put("loginController/selectStartPhoto", (q, f) -> startPhoto(q));
        routes.put("loginController/sendSMS", (q, f) -> sendSms(q));
        routes.put("loginController/register", (q, f) -> register(q));
        routes.put("loginController/Login", (q, f) -> login(q));
        routes.put("loginController/weChatLogin", (q, f) -> openIdLogin(q, "wxOpenId"));
        routes.put("loginController/QQLogin", (q, f) -> openIdLogin(q, "qqOpenId"));
        routes.put("loginController/bindPhone", (q, f) -> bindPhone(q, "wxOpenId"));
        routes.put("loginController/bindPhoneQQ", (q, f) -> bindPhone(q, "qqOpenId"));
        routes.put("loginController/forgetPassword", (q, f) -> forgetPassword(q));
        routes.put("loginController/completeInformation", (q, f) -> profile(q, "提交成功"));
        routes.put("loginController/bindPassword", (q, f) -> bindPassword(q));
        // homePageController
        routes.put("homePageController/selectHomeAll", (q, f) -> home());
        routes.put("homePageController/scrollActivity", (q, f) -> ok("获取成功", o("scrollActivityList", seed.get("scrollActivityList"))));
        routes.put("homePageController/AllSearch", (q, f) -> ok("获取成功", o("allSearch", seed.get("allSearch"))));
        routes.put("homePageController/selectRimArea", (q, f) -> rimArea());
        routes.put("homePageController/hotRecommend", (q, f) -> ok("获取成功", o("commdityList", views(hotGoods()))));
        routes.put("homePageController/newRecommend", (q, f) -> ok("获取成功", o("commodityList", views(newGoods()))));
        routes.put("homePageController/forYouSelect", (q, f) -> ok("获取成功", o("forYouSelectList", seed.get("forYouSelectList"))));
        routes.put("homePageController/carouselActivityDetails", (q, f) -> carouselShops(q));
        routes.put("homePageController/searchCommodity", (q, f) -> page(q, views(searchGoods(q, null)), "commodityList"));
        routes.put("homePageController/searchNavigation", (q, f) -> page(q, views(searchGoods(q, s(q, "firstClassfy"))), "commList"));
        routes.put("homePageController/searchUncommonModel", (q, f) -> searchModel(q));
        routes.put("homePageController/searchShop", (q, f) -> searchShop(q));
        routes.put("homePageController/selectNavigationAntistop", (q, f) -> antistop(q));
        routes.put("homePageController/shopDetails", (q, f) -> shopDetails(q));
        routes.put("homePageController/commodityDetails", (q, f) -> goodsDetails(q));
        routes.put("homePageController/collectShop", (q, f) -> collect(q, "collectShops", true));
        routes.put("homePageController/uncollectShop", (q, f) -> collect(q, "collectShops", false));
        routes.put("homePageController/collectCommodity", (q, f) -> collect(q, "collectGoods", true));
        routes.put("homePageController/uncollectCommodity", (q, f) -> collect(q, "collectGoods", false));
        routes.put("homePageController/conversionIntegral", (q, f) -> exchange(q));
        // myController
        routes.put("myController/selectUserInfo", (q, f) -> userInfo(q));
        routes.put("myController/addDealer", (q, f) -> addDealer(q));
        routes.put("myController/selectDealer", (q, f) -> selectDealer(q));
        routes.put("myController/updateDealer", (q, f) -> updateDealer(q));
        routes.put("myController/signIn", (q, f) -> signIn(q));
        routes.put("myController/selectSignIn", (q, f) -> signInfo(q));
        routes.put("myController/integralDetail", (q, f) -> withUser(q, u -> o("signInList", reversed(u.getAsJsonArray("ledger")))));
        routes.put("myController/selectHistoryCommodity", (q, f) -> withUser(q, u -> o("commodityList", history(u, "historyGoods"))));
        routes.put("myController/selectHistoryShop", (q, f) -> withUser(q, u -> o("shopList", history(u, "historyShops"))));
        routes.put("myController/selectCollectCommodityByUserId", (q, f) -> withUser(q, u -> o("commodityList", collected(u, "collectGoods"))));
        routes.put("myController/selectCollectShopByUserId", (q, f) -> withUser(q, u -> o("shopList", collected(u, "collectShops"))));
        routes.put("myController/selectAllFirstClassfy", (q, f) -> ok("获取成功", o("firstClassfy", seed.get("industries"))));
        routes.put("myController/updateUserSignature", (q, f) -> profile(q, "修改成功"));
        routes.put("myController/selectAddressByUserId", (q, f) -> withUser(q, u -> u.has("address") ? u.get("address") : o("city", "", "address", "")));
        routes.put("myController/insertAddress", (q, f) -> insertAddress(q));
        routes.put("myController/updateUserInfo", (q, f) -> profile(q, "修改成功"));
        routes.put("myController/insertFeedback", (q, f) -> feedback(q));
        routes.put("myController/selectRegard", (q, f) -> ok("获取成功", seed.get("about")));
        routes.put("myController/delectAskbuy", (q, f) -> deleteAsk(q));
        routes.put("myController/updateAskbuy", (q, f) -> updateAsk(q));
        // upLoadController
        routes.put("upLoadController/fileUpload", (q, f) -> upload(f, false));
        routes.put("upLoadController/uploadAny", (q, f) -> upload(f, true));
        // askBuyController
        routes.put("askBuyController/publishAskBuy", (q, f) -> publishAsk(q));
        routes.put("askBuyController/selectAskBuyByUserId", (q, f) -> withUser(q, u -> o("askBuyList", askList(a -> s(a, "userId").equals(s(u, "id"))))));
        routes.put("askBuyController/selectShopAskBuy", (q, f) -> shopAsks(q));
        routes.put("askBuyController/otherAskBuy", (q, f) -> otherAsks(q));
        routes.put("askBuyController/selectCommentByAskBuy", (q, f) -> thread(q));
        routes.put("askBuyController/addAskBuyComment", (q, f) -> addComment(q));
        routes.put("askBuyController/selectAskbuyShop", (q, f) -> askShops(q));
        // chooseCommodityController, attentionController
        routes.put("chooseCommodityController/selectAllChooseCommodity", (q, f) -> chosenGoods());
        routes.put("chooseCommodityController/selectAllChooseShop", (q, f) -> chosenShops());
        routes.put("attentionController/selectNewCommodityRemind", (q, f) -> newGoodsRemind(q));
        routes.put("attentionController/selectAllJournalism", (q, f) -> news());
    }

    /** Back to the seed state: every user, ask-to-buy, message, upload and count made since is dropped. */
    void load() {
        try (Reader r = new InputStreamReader(Api.class.getResourceAsStream("/server/seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed /server/seed.json not readable", e);
        }
        shops.clear();
        goods.clear();
        for (JsonElement e : seed.getAsJsonArray("shops")) {
            shops.put(s(e.getAsJsonObject(), "id"), e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            goods.put(s(e.getAsJsonObject(), "id"), e.getAsJsonObject().deepCopy());
        }
        users.clear();
        asks.clear();
        comments.clear();
        feedback.clear();
        sms.clear();
        uploads.clear();
        nextUser = 10001;
        seq = 1000;
    }

    String smsCode(String phone) {
        return sms.get(phone);
    }

    byte[] uploaded(String path) {
        return uploads.get(path);
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject startPhoto(JsonObject q) {
        String uid = s(q, "userId");
        boolean gone = !uid.isEmpty() && !users.containsKey(uid);
        return ok(gone ? "登录已失效，请重新登录" : "获取成功",
                o("startPhoto", s(seed, "startPhoto"), "loginStatus", gone ? "0" : "1"));
    }

    private JsonObject sendSms(JsonObject q) {
        String phone = s(q, "phone").trim();
        if (!phone.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        // No text message is sent in this stub. The code (100000 to 999999) is only stored for the
        // phone, replacing any earlier one, and printed, and smsCode returns it.
        String code = String.valueOf(100000 + random.nextInt(900000));
        sms.put(phone, code);
        System.out.println("[SMS] " + phone + " 验证码: " + code);
        return ok("验证码已发送", null);
    }

    private boolean codeOk(String phone, JsonObject q) {
        String code = first(q, "SmsCode", "smsCode", "code").trim();
        return !code.isEmpty() && code.equals(sms.get(phone));
    }

    private JsonObject register(JsonObject q) {
        String phone = s(q, "phone").trim();
        if (!codeOk(phone, q)) {
            return fail("验证码错误");
        }
        if (byPhone(phone) != null) {
            return fail("该手机号已注册");
        }
        if (s(q, "password").isEmpty()) {
            return fail("请输入密码");
        }
        sms.remove(phone);
        JsonObject u = newUser(phone, s(q, "password"));
        return ok("注册成功", o("hardwareUser", o("id", s(u, "id"))));
    }

    private JsonObject login(JsonObject q) {
        JsonObject u = byPhone(s(q, "phone").trim());
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (s(u, "password").isEmpty() || !s(u, "password").equals(s(q, "password"))) {
            return fail("密码错误");
        }
        return ok("登录成功", o("hardwareUser", o("id", s(u, "id"))));
    }

    /** weChatLogin / QQLogin: an openId linked to no account answers without hardwareUser, so the app asks to bind a phone. */
    private JsonObject openIdLogin(JsonObject q, String key) {
        String openId = first(q, "openId", "openid");
        if (openId.isEmpty()) {
            return fail("登录失败");
        }
        for (JsonObject u : users.values()) {
            if (openId.equals(s(u, key))) {
                return ok("登录成功", o("hardwareUser", o("id", s(u, "id"))));
            }
        }
        return ok("请绑定手机号", new JsonObject());
    }

    /** bindPhone / bindPhoneQQ: links the openId to the phone's account, or makes a new account (isNewUser) that still needs a password. */
    private JsonObject bindPhone(JsonObject q, String key) {
        String phone = s(q, "phone").trim();
        String openId = first(q, "openId", "openid");
        if (openId.isEmpty()) {
            return fail("绑定失败");
        }
        if (!codeOk(phone, q)) {
            return fail("验证码错误");
        }
        sms.remove(phone);
        JsonObject u = byPhone(phone);
        boolean isNew = u == null;
        if (isNew) {
            u = newUser(phone, "");
        }
        for (JsonObject other : users.values()) {
            if (openId.equals(s(other, key))) {
                other.remove(key);
            }
        }
        u.addProperty(key, openId);
        return ok(isNew ? "绑定成功，请设置密码" : "绑定成功", o("hardwareUser", o("id", s(u, "id")), "isNewUser", isNew));
    }

    private JsonObject forgetPassword(JsonObject q) {
        String phone = s(q, "phone").trim();
        JsonObject u = byPhone(phone);
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (!codeOk(phone, q)) {
            return fail("验证码错误");
        }
        if (s(q, "password").isEmpty()) {
            return fail("请输入密码");
        }
        sms.remove(phone);
        u.addProperty("password", s(q, "password"));
        return ok("修改密码成功", null);
    }

    private JsonObject bindPassword(JsonObject q) {
        JsonObject u = users.get(s(q, "userId"));
        if (u == null) {
            return fail("用户不存在");
        }
        if (s(q, "password").isEmpty()) {
            return fail("请输入密码");
        }
        u.addProperty("password", s(q, "password"));
        return ok("设置密码成功", null);
    }

    /** completeInformation, updateUserInfo, updateUserSignature: sets the profile keys the request carries. */
    private JsonObject profile(JsonObject q, String done) {
        JsonObject u = users.get(s(q, "userId"));
        if (u == null) {
            return fail("用户不存在");
        }
        for (String k : new String[]{"nickname", "headPortrait", "birthday", "industry", "signature"}) {
            if (q.has(k) && !q.get(k).isJsonNull()) {
                u.addProperty(k, s(q, k));
            }
        }
        if (q.has("sex") && !q.get("sex").isJsonNull()) {
            u.addProperty("sex", n(q, "sex") == 1 ? 1 : 0);
        }
        return ok(done, null);
    }

    private JsonObject userInfo(JsonObject q) {
        return withUser(q, u -> {
            JsonObject shop = shopOf(u);
            return o("hardwareUser", o("id", s(u, "id"), "headPortrait", s(u, "headPortrait"), "dealerId", s(u, "id"),
                            "nickname", s(u, "nickname"), "phone", s(u, "phone"), "signature", s(u, "signature"),
                            "sex", n(u, "sex"), "birthday", s(u, "birthday"), "industry", s(u, "industry")),
                    "dealerStatus", shop == null ? "未入驻" : "已入驻",
                    "shop", shop == null ? null : o("id", s(shop, "id")));
        });
    }

    private JsonObject newUser(String phone, String password) {
        String id = String.valueOf(nextUser++);
        JsonObject u = o("id", id, "phone", phone, "password", password, "nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)),
                "headPortrait", "", "sex", 1, "birthday", "", "industry", "", "signature", "", "integral", 0,
                "signs", new JsonArray(), "ledger", new JsonArray(), "collectGoods", new JsonObject(), "collectShops", new JsonObject(),
                "historyGoods", new JsonObject(), "historyShops", new JsonObject());
        users.put(id, u);
        return u;
    }

    private JsonObject byPhone(String phone) {
        for (JsonObject u : users.values()) {
            if (s(u, "phone").equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** Answers failure for an unknown userId, else success with the result the function builds. */
    private JsonObject withUser(JsonObject q, java.util.function.Function<JsonObject, JsonElement> f) {
        JsonObject u = users.get(s(q, "userId"));
        return u == null ? fail("用户不存在，请重新登录") : ok("获取成功", f.apply(u));
    }

    // ---------------------------------------------------------------- home, lists and search

    private JsonObject home() {
        JsonArray nav = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("navigation")) {
            JsonObject n = e.getAsJsonObject();
            nav.add(o("id", s(n, "id"), "name", s(n, "name"), "photo", s(n, "photo")));
        }
        JsonArray home = new JsonArray();
        for (JsonObject g : hotGoods()) {
            home.add(o("creatDate", s(g, "creatDate"), "commodity", goodsView(g)));
        }
        return ok("获取成功", o("navigation", nav, "carousel", seed.get("carousel"), "homeCommidity", home));
    }

    private List<JsonObject> hotGoods() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goods.values()) {
            if (n(g, "isHot") == 1) {
                list.add(g);
            }
        }
        return list;
    }

    private List<JsonObject> newGoods() {
        List<JsonObject> list = new ArrayList<>(goods.values());
        list.sort(Comparator.comparing((JsonObject g) -> s(g, "creatDate")).reversed());
        return list.subList(0, Math.min(10, list.size()));
    }

    private JsonObject rimArea() {
        JsonArray rim = new JsonArray();
        for (JsonObject g : goods.values()) {
            rim.add(o("city", city(s(storefront(shops.get(s(g, "shopId"))), "shopAddress")), "commodity", goodsView(g)));
        }
        return ok("获取成功", o("rimList", rim));
    }

    private JsonObject carouselShops(JsonObject q) {
        for (JsonElement e : seed.getAsJsonArray("carousel")) {
            JsonObject c = e.getAsJsonObject();
            if (s(c, "id").equals(s(q, "carouselId"))) {
                JsonArray list = new JsonArray();
                if (c.has("shopIds")) {
                    for (JsonElement id : c.getAsJsonArray("shopIds")) {
                        if (shops.containsKey(id.getAsString())) {
                            list.add(shopView(shops.get(id.getAsString())));
                        }
                    }
                }
                return ok("获取成功", o("shopResList", list));
            }
        }
        return fail("活动不存在");
    }

    private JsonObject antistop(JsonObject q) {
        for (JsonElement e : seed.getAsJsonArray("navigation")) {
            if (s(e.getAsJsonObject(), "id").equals(s(q, "navigationId"))) {
                return ok("获取成功", o("navigationAntistop", s(e.getAsJsonObject(), "antistop")));
            }
        }
        return fail("分类不存在");
    }

    /**
     * searchCommodity and searchNavigation: keyword in the name, introduction or brand; navigation
     * (firstClassfy) by name; labels, brand, price and minimum-quantity ranges, city of the shop.
     */
    private List<JsonObject> searchGoods(JsonObject q, String classfy) {
        String kw = s(q, "commodityName").trim();
        String brand = s(q, "brand").trim();
        double minP = num(s(q, "minPrice")), maxP = num(s(q, "maxPrice"));
        double minN = num(s(q, "minLeastNum")), maxN = num(s(q, "maxLeastNum"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goods.values()) {
            JsonObject sf = storefront(shops.get(s(g, "shopId")));
            double price = num(s(g, "price")), least = num(s(g, "leastNum"));
            if ((kw.isEmpty() || has(s(g, "commodityName"), kw) || has(s(g, "introduction"), kw) || has(s(g, "brand"), kw))
                    && (classfy == null || classfy.isEmpty() || s(g, "firstClassfy").equals(classfy))
                    && (brand.isEmpty() || has(s(g, "brand"), brand) || has(s(sf, "brand"), brand))
                    && labelsOk(q, sf) && cityOk(q, sf)
                    && !(price < minP) && !(price > maxP) && !(least < minN) && !(least > maxN)) {
                list.add(g);
            }
        }
        sort(q, list, g -> num(s(g, "price")), g -> n(g, "collectCommodities"));
        return list;
    }

    /** searchUncommonModel: the shops holding a rare model whose name contains the keyword. */
    private JsonObject searchModel(JsonObject q) {
        String kw = first(q, "UncommonModelName", "uncommonModelName").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject shop : searchableShops(q)) {
            for (JsonElement m : shop.getAsJsonArray("rareModels")) {
                if (has(s(m.getAsJsonObject(), "name"), kw)) {
                    found.add(shop);
                    break;
                }
            }
        }
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject shop : found) {
            out.add(o("id", s(shop, "id"), "shopName", s(shop, "shopName"), "collectShop", n(shop, "collectShop"),
                    "storefront", storefront(shop).deepCopy()));
        }
        return page(q, out, "uncommonModelShop");
    }

    private JsonObject searchShop(JsonObject q) {
        String kw = s(q, "shopName").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject shop : searchableShops(q)) {
            JsonObject dealer = shop.getAsJsonObject("dealer");
            if (has(s(shop, "shopName"), kw) || has(s(dealer, "dealerName"), kw) || has(s(storefront(shop), "mainProduct"), kw)) {
                found.add(shop);
            }
        }
        return page(q, shopViews(found), "shopList");
    }

    /** Shops passing the label, brand and city filters, sorted as asked (price sorts keep the order). */
    private List<JsonObject> searchableShops(JsonObject q) {
        String brand = s(q, "brand").trim();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject shop : shops.values()) {
            JsonObject sf = storefront(shop);
            if ((brand.isEmpty() || has(s(sf, "brand"), brand)) && labelsOk(q, sf) && cityOk(q, sf)) {
                list.add(shop);
            }
        }
        sort(q, list, shop -> 0, shop -> n(shop, "collectShop"));
        return list;
    }

    /**
     * dir "0" (a sort tab is selected): 综合 newest first, 收藏 most collected first, 价格 cheapest
     * first; dir "1" (no tab selected): seed order.
     */
    private void sort(JsonObject q, List<JsonObject> list, ToDoubleFunction<JsonObject> price, ToDoubleFunction<JsonObject> collect) {
        if (!s(q, "dir").equals("0")) {
            return;
        }
        switch (s(q, "sortType")) {
            case "收藏" -> list.sort(Comparator.comparingDouble(collect).reversed());
            case "价格" -> list.sort(Comparator.comparingDouble(price));
            default -> list.sort(Comparator.comparing((JsonObject o) -> s(o, "creatDate")).reversed());
        }
    }

    private static boolean labelsOk(JsonObject q, JsonObject storefront) {
        List<String> have = Arrays.asList(s(storefront, "label").split(","));
        for (String code : s(q, "label").split(",")) {
            String name = LABELS.getOrDefault(code.trim(), code.trim());
            if (!name.isEmpty() && !have.contains(name)) {
                return false;
            }
        }
        return true;
    }

    /** City filter on the shop address: "北京市" (or "北京") matches "北京市朝阳区…"; empty or 全国 means any. */
    private static boolean cityOk(JsonObject q, JsonObject storefront) {
        String c = s(q, "shopAddress").trim();
        String address = s(storefront, "shopAddress");
        return c.isEmpty() || c.equals("全国") || address.contains(c)
                || (c.endsWith("市") && c.length() > 1 && address.contains(c.substring(0, c.length() - 1)));
    }

    /** One page of 10 (or pageSize) with page.totalPages; currentPage counts from 1. */
    private static JsonObject page(JsonObject q, List<JsonElement> all, String key) {
        int size = n(q, "pageSize") > 0 ? n(q, "pageSize") : 10;
        int current = Math.max(1, n(q, "currentPage"));
        int from = Math.min((current - 1) * size, all.size());
        int to = Math.min(current * size, all.size());
        JsonObject page = o("totalPages", (all.size() + size - 1) / size, "currentPage", current, "pageSize", size, "totalCount", all.size());
        return ok("获取成功", o("page", page, key, all.subList(from, to)));
    }

    private JsonObject chosenGoods() {
        JsonArray list = new JsonArray();
        for (JsonElement id : seed.getAsJsonArray("chosenGoods")) {
            if (goods.containsKey(id.getAsString())) {
                list.add(goodsView(goods.get(id.getAsString())));
            }
        }
        return ok("获取成功", list);
    }

    private JsonObject chosenShops() {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("chooseShopList")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            JsonObject shop = shops.get(s(c, "shopId"));
            if (shop != null) {
                c.add("shop", o("id", s(shop, "id"), "shopName", s(shop, "shopName")));
                list.add(c);
            }
        }
        return ok("获取成功", o("chooseShopList", list));
    }

    /** Goods whose navigation (firstClassfy) is one of the industries the user follows, newest first. */
    private JsonObject newGoodsRemind(JsonObject q) {
        return withUser(q, u -> {
            List<String> industries = Arrays.asList(s(u, "industry").split(","));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : newGoods()) {
                if (industries.contains(s(g, "firstClassfy"))) {
                    list.add(g);
                }
            }
            return o("commodityList", views(list));
        });
    }

    private JsonObject news() {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("journalismList")) {
            list.add(o("id", s(e.getAsJsonObject(), "id"), "titel", s(e.getAsJsonObject(), "titel")));
        }
        return ok("获取成功", o("journalismList", list));
    }

    // ---------------------------------------------------------------- shops, goods, collections, points

    private JsonObject shopDetails(JsonObject q) {
        JsonObject shop = shops.get(s(q, "shopId"));
        if (shop == null) {
            return fail("店铺不存在");
        }
        JsonObject u = users.get(s(q, "userId"));
        if (u != null) {
            viewed(u, "historyShops", s(shop, "id"));
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goods.values()) {
            if (s(g, "shopId").equals(s(shop, "id"))) {
                list.add(g);
            }
        }
        return ok("获取成功", o("shopDetails", shopView(shop), "slideshowList", shop.get("slideshowList"),
                "isCollect", collected(u, "collectShops", s(shop, "id")), "commodityList", views(list)));
    }

    private JsonObject goodsDetails(JsonObject q) {
        JsonObject g = goods.get(first(q, "commodityId", "id"));
        if (g == null) {
            return fail("商品不存在");
        }
        JsonObject u = users.get(s(q, "userId"));
        if (u != null) {
            viewed(u, "historyGoods", s(g, "id"));
        }
        return ok("获取成功", o("commodity", goodsView(g), "isCollect", collected(u, "collectGoods", s(g, "id")),
                "isShopCollect", collected(u, "collectShops", s(g, "shopId"))));
    }

    /** collect/uncollect of shops (key collectShops) and goods (collectGoods); the counts follow. */
    private JsonObject collect(JsonObject q, String key, boolean on) {
        JsonObject u = users.get(s(q, "userId"));
        if (u == null) {
            return fail("请先登录");
        }
        boolean shop = key.equals("collectShops");
        String id = shop ? s(q, "shopId") : first(q, "commodityId", "id");
        JsonObject target = shop ? shops.get(id) : goods.get(id);
        if (target == null) {
            return fail(shop ? "店铺不存在" : "商品不存在");
        }
        JsonObject set = u.getAsJsonObject(key);
        if (set.has(id) == on) {
            return fail(on ? "已经收藏过了" : "还没有收藏");
        }
        String count = shop ? "collectShop" : "collectCommodities";
        if (on) {
            set.addProperty(id, now());
        } else {
            set.remove(id);
        }
        target.addProperty(count, Math.max(0, n(target, count) + (on ? 1 : -1)));
        return ok(on ? "收藏成功" : "取消收藏成功", null);
    }

    private static String collected(JsonObject u, String key, String id) {
        return u != null && u.getAsJsonObject(key).has(id) ? "已收藏" : "未收藏";
    }

    /** The user's favourites, the latest first. */
    private JsonArray collected(JsonObject u, String key) {
        List<String> ids = new ArrayList<>(u.getAsJsonObject(key).keySet());
        JsonArray list = new JsonArray();
        for (int i = ids.size() - 1; i >= 0; i--) {
            JsonObject target = key.equals("collectShops") ? shops.get(ids.get(i)) : goods.get(ids.get(i));
            if (target != null) {
                list.add(key.equals("collectShops") ? shopView(target) : goodsView(target));
            }
        }
        return list;
    }

    /** Browsing history: the latest view moves an entry to the end of the map. */
    private static void viewed(JsonObject u, String key, String id) {
        u.getAsJsonObject(key).remove(id);
        u.getAsJsonObject(key).addProperty(id, now());
    }

    /** History rows {creatDate (viewed), commodity|shop}, the latest first. */
    private JsonArray history(JsonObject u, String key) {
        boolean shop = key.equals("historyShops");
        List<Map.Entry<String, JsonElement>> seen = new ArrayList<>(u.getAsJsonObject(key).entrySet());
        JsonArray list = new JsonArray();
        for (int i = seen.size() - 1; i >= 0; i--) {
            JsonObject target = shop ? shops.get(seen.get(i).getKey()) : goods.get(seen.get(i).getKey());
            if (target != null) {
                list.add(o("creatDate", seen.get(i).getValue().getAsString(), shop ? "shop" : "commodity",
                        shop ? shopView(target) : goodsView(target)));
            }
        }
        return list;
    }

    /** conversionIntegral: the user spends points at a shop, taken from the shop's pool (receiveCredit). */
    private JsonObject exchange(JsonObject q) {
        JsonObject u = users.get(s(q, "userId"));
        JsonObject shop = shops.get(s(q, "shopId"));
        int points = n(q, "integralConversion");
        if (u == null) {
            return fail("请先登录");
        }
        if (shop == null) {
            return fail("店铺不存在");
        }
        if (points <= 0) {
            return fail("最少1积分");
        }
        if (n(u, "integral") < points) {
            return fail("您的积分不足");
        }
        if (n(shop, "receiveCredit") < points) {
            return fail("商家积分池不足");
        }
        u.addProperty("integral", n(u, "integral") - points);
        shop.addProperty("receiveCredit", n(shop, "receiveCredit") - points);
        shop.addProperty("integral", n(shop, "integral") + points);
        u.getAsJsonArray("ledger").add(o("creatDate", now(), "approach", "在" + s(shop, "shopName") + "兑换积分", "integral", "-" + points));
        return ok("兑换成功", null);
    }

    /** Once a day: 5 points on days 5, 15, 25 and 30, else 1 (as SignInHttp adds locally). */
    private JsonObject signIn(JsonObject q) {
        JsonObject u = users.get(s(q, "userId"));
        if (u == null) {
            return fail("请先登录");
        }
        String today = LocalDate.now().toString();
        for (JsonElement d : u.getAsJsonArray("signs")) {
            if (d.getAsString().equals(today)) {
                return fail("今天已经签到过了");
            }
        }
        int day = LocalDate.now().getDayOfMonth();
        int points = day == 5 || day == 15 || day == 25 || day == 30 ? 5 : 1;
        u.getAsJsonArray("signs").add(today);
        u.addProperty("integral", n(u, "integral") + points);
        u.getAsJsonArray("ledger").add(o("creatDate", now(), "approach", "签到获得积分", "integral", "+" + points));
        return ok("签到成功，获得" + points + "积分", null);
    }

    /** This month's signed days (unpadded day numbers), their count and the user's points. */
    private JsonObject signInfo(JsonObject q) {
        return withUser(q, u -> {
            String month = LocalDate.now().toString().substring(0, 8);
            JsonArray days = new JsonArray();
            for (JsonElement d : u.getAsJsonArray("signs")) {
                if (d.getAsString().startsWith(month)) {
                    days.add(o("nowDay", String.valueOf(LocalDate.parse(d.getAsString()).getDayOfMonth())));
                }
            }
            return o("signInList", days, "signCount", days.size(), "integral", n(u, "integral"));
        });
    }

    // ---------------------------------------------------------------- dealer, address, uploads, feedback

    /** addDealer: the application is approved at once (已入驻) and the user's shop is made from it. */
    private JsonObject addDealer(JsonObject q) {
        JsonObject u = users.get(s(q, "userId"));
        if (u == null) {
            return fail("请先登录");
        }
        if (shopOf(u) != null) {
            return fail("您已入驻，请勿重复提交");
        }
        if (s(q, "dealerName").trim().isEmpty()) {
            return fail("请输入店铺名称");
        }
        String id = String.valueOf(seq++);
        JsonObject shop = o("id", id, "userId", s(u, "id"), "shopName", "", "shopTemplate", "1", "collectShop", 0,
                "receiveCredit", 0, "integral", 0, "creatDate", now(),
                "storefront", o("id", String.valueOf(seq++), "shopId", id, "logo", "", "label", "", "fax", s(u, "phone"),
                        "shopAddress", "", "businessModel", "", "personNum", "", "floorSpace", "", "brand", "", "mainProduct", "",
                        "slideshow1", "", "slideshow2", "", "slideshow3", "", "creatDate", now(),
                        "linkman", List.of(o("name", s(u, "nickname"), "phone", s(u, "phone")))),
                "dealer", new JsonObject(), "slideshowList", new JsonArray(), "shopPhotoList", new JsonArray(), "rareModels", new JsonArray());
        for (String k : DEALER_KEYS) {
            if (k.equals("isBusiness")) {
                shop.getAsJsonObject("dealer").addProperty(k, 0);
            } else {
                shop.getAsJsonObject("dealer").addProperty(k, "");
            }
        }
        applyDealer(shop, q);
        shops.put(id, shop);
        return ok("入驻成功", null);
    }

    private JsonObject updateDealer(JsonObject q) {
        JsonObject shop = shopOf(users.get(s(q, "userId")));
        if (shop == null) {
            return fail("您还没有入驻");
        }
        applyDealer(shop, q);
        return ok("修改成功", null);
    }

    private JsonObject selectDealer(JsonObject q) {
        JsonObject shop = shopOf(users.get(s(q, "userId")));
        if (shop == null) {
            return fail("您还没有入驻");
        }
        return ok("获取成功", o("dealer", shop.get("dealer"), "shopPhotoList", shop.get("shopPhotoList")));
    }

    /** Copies the JoinInfoData keys the request carries onto the dealer record and the shop built from it. */
    private static void applyDealer(JsonObject shop, JsonObject q) {
        JsonObject dealer = shop.getAsJsonObject("dealer");
        for (String k : DEALER_KEYS) {
            if (q.has(k) && !q.get(k).isJsonNull()) {
                if (k.equals("isBusiness")) {
                    dealer.addProperty(k, n(q, k) == 1 ? 1 : 0);
                } else {
                    dealer.addProperty(k, s(q, k));
                }
            }
        }
        String template = s(dealer, "shopTemplate");
        dealer.addProperty("shopTemplate", template.matches("[123]") ? template : "1");
        JsonObject sf = storefront(shop);
        shop.addProperty("shopName", s(dealer, "dealerName"));
        shop.addProperty("shopTemplate", s(dealer, "shopTemplate"));
        sf.addProperty("logo", s(dealer, "logo"));
        sf.addProperty("mainProduct", s(dealer, "mainProduct"));
        sf.addProperty("shopAddress", s(dealer, "businessAddress"));
        if (q.has("shopPhotoList") && q.get("shopPhotoList").isJsonArray()) {
            JsonArray photos = q.getAsJsonArray("shopPhotoList").deepCopy();
            shop.add("shopPhotoList", photos);
            shop.add("slideshowList", photos.deepCopy());
            for (int i = 0; i < 3; i++) {
                sf.addProperty("slideshow" + (i + 1), i < photos.size() ? photos.get(i).getAsString() : "");
            }
        }
    }

    private JsonObject shopOf(JsonObject u) {
        if (u == null) {
            return null;
        }
        for (JsonObject shop : shops.values()) {
            if (s(shop, "userId").equals(s(u, "id"))) {
                return shop;
            }
        }
        return null;
    }

    private JsonObject insertAddress(JsonObject q) {
        JsonObject u = users.get(s(q, "userId"));
        if (u == null) {
            return fail("请先登录");
        }
        if (s(q, "city").trim().isEmpty() || s(q, "address").trim().isEmpty()) {
            return fail("请填写完整的地址");
        }
        u.add("address", o("city", s(q, "city").trim(), "address", s(q, "address").trim()));
        return ok("保存成功", null);
    }

    /** fileUpload (one part named fileName) and uploadAny (several); served back by GET on the returned path. */
    private JsonObject upload(List<Part> parts, boolean many) {
        JsonArray paths = new JsonArray();
        for (Part p : parts) {
            if (p.filename() != null && (p.name().equals("fileName") || many)) {
                String name = p.filename().toLowerCase();
                String ext = name.matches(".*\\.[a-z0-9]{1,5}") ? name.substring(name.lastIndexOf('.') + 1) : "png";
                String path = "upload/" + (seq++) + "." + ext;
                uploads.put(path, p.data());
                paths.add(path);
                if (!many) {
                    break;
                }
            }
        }
        if (paths.size() == 0) {
            return fail("请选择图片");
        }
        return ok("上传成功", many ? o("list", paths) : o("imgName", paths.get(0).getAsString()));
    }

    private JsonObject feedback(JsonObject q) {
        if (s(q, "content").trim().isEmpty()) {
            return fail("请输入反馈内容");
        }
        feedback.add(q.deepCopy());
        return ok("提交成功，感谢您的反馈", null);
    }

    // ---------------------------------------------------------------- ask to buy

    private JsonObject publishAsk(JsonObject q) {
        JsonObject u = users.get(s(q, "userId"));
        if (u == null) {
            return fail("请先登录");
        }
        int days = n(q, "periodDate");
        if (days <= 0) {
            return fail("请选择询价期限");
        }
        String id = String.valueOf(seq++);
        JsonObject a = o("id", id, "userId", s(u, "id"), "creatDate", now(),
                "periodDate", LocalDateTime.now().plusDays(days).format(TIME));
        applyAsk(a, q);
        asks.put(id, a);
        return ok("发布成功", null);
    }

    /** updateAskbuy: the id comes as askbuyId (UpdatePublish) or id; periodDate "" keeps the deadline, a number of days renews it. */
    private JsonObject updateAsk(JsonObject q) {
        JsonObject a = asks.get(first(q, "askbuyId", "AskbuyId", "id"));
        if (a == null) {
            return fail("求购信息不存在");
        }
        applyAsk(a, q);
        if (n(q, "periodDate") > 0) {
            a.addProperty("periodDate", LocalDateTime.now().plusDays(n(q, "periodDate")).format(TIME));
        }
        return ok("修改成功", null);
    }

    /** Request key askdescribe (data/Publish) is stored and answered as askDescribe. */
    private static void applyAsk(JsonObject a, JsonObject q) {
        for (String k : new String[]{"name", "navigation", "marque", "askNum", "phone"}) {
            if (q.has(k) && !q.get(k).isJsonNull()) {
                a.addProperty(k, s(q, k));
            } else if (!a.has(k)) {
                a.addProperty(k, "");
            }
        }
        if (q.has("askdescribe") || q.has("askDescribe") || !a.has("askDescribe")) {
            a.addProperty("askDescribe", first(q, "askdescribe", "askDescribe"));
        }
    }

    private JsonObject deleteAsk(JsonObject q) {
        String id = first(q, "askbuyId", "AskbuyId", "id");
        if (asks.remove(id) == null) {
            return fail("求购信息不存在");
        }
        comments.removeIf(c -> s(c, "askbuyId").equals(id));
        return ok("删除成功", null);
    }

    private JsonArray askList(java.util.function.Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>(asks.values());
        JsonArray out = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (keep.test(list.get(i))) {
                out.add(list.get(i).deepCopy());
            }
        }
        return out;
    }

    /** selectShopAskBuy: the ask-to-buys the user's shop has a message thread in. */
    private JsonObject shopAsks(JsonObject q) {
        return withUser(q, u -> {
            JsonObject shop = shopOf(u);
            String shopId = shop == null ? "" : s(shop, "id");
            return o("askBuyList", askList(a -> comments.stream()
                    .anyMatch(c -> s(c, "askbuyId").equals(s(a, "id")) && s(c, "shopId").equals(shopId))));
        });
    }

    /** otherAskBuy: other users' ask-to-buys whose deadline has not passed. */
    private JsonObject otherAsks(JsonObject q) {
        String uid = s(q, "userId");
        String now = now();
        return ok("获取成功", o("resList", askList(a -> !s(a, "userId").equals(uid) && s(a, "periodDate").compareTo(now) >= 0)));
    }

    private JsonObject askShops(JsonObject q) {
        String id = first(q, "askbuyId", "AskbuyId");
        if (!asks.containsKey(id)) {
            return fail("求购信息不存在");
        }
        Map<String, JsonObject> found = new LinkedHashMap<>();
        for (JsonObject c : comments) {
            JsonObject shop = shops.get(s(c, "shopId"));
            if (s(c, "askbuyId").equals(id) && shop != null) {
                found.put(s(shop, "id"), o("id", s(shop, "id"), "shopName", s(shop, "shopName")));
            }
        }
        return ok("获取成功", o("shop", found.values()));
    }

    /** selectCommentByAskBuy: the thread between the buyer and one shop, newest first. */
    private JsonObject thread(JsonObject q) {
        String id = first(q, "AskbuyId", "askbuyId");
        JsonObject a = asks.get(id);
        if (a == null) {
            return fail("求购信息不存在");
        }
        String shopId = s(q, "shopId");
        JsonArray list = new JsonArray();
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject c = comments.get(i);
            if (s(c, "askbuyId").equals(id) && s(c, "shopId").equals(shopId)) {
                list.add(o("replyPerson", s(c, "replyPerson"), "content", s(c, "content"), "creatDate", s(c, "creatDate")));
            }
        }
        JsonObject buyer = users.get(s(a, "userId"));
        return ok("获取成功", o("headPortrait", s(buyer, "headPortrait"),
                "headPortraitShop", s(storefront(shops.get(shopId)), "logo"), "askBuyCommentList", list));
    }

    private JsonObject addComment(JsonObject q) {
        String id = first(q, "askbuyId", "AskbuyId");
        String role = s(q, "role");
        if (!asks.containsKey(id)) {
            return fail("求购信息不存在");
        }
        if (!shops.containsKey(s(q, "shopId"))) {
            return fail("店铺不存在");
        }
        if (!role.equals("商家") && !role.equals("普通")) {
            return fail("身份不正确");
        }
        if (s(q, "content").trim().isEmpty()) {
            return fail("请输入内容");
        }
        comments.add(o("id", String.valueOf(seq++), "askbuyId", id, "shopId", s(q, "shopId"), "replyPerson", role,
                "content", s(q, "content"), "creatDate", now()));
        return ok("发送成功", null);
    }

    // ---------------------------------------------------------------- views

    /** A commodity with its shop (id, shopName, template, collectShop…) and the shop's storefront (label, shopAddress…). */
    private JsonObject goodsView(JsonObject g) {
        JsonObject v = g.deepCopy();
        JsonObject shop = shops.get(s(g, "shopId"));
        if (shop != null) {
            v.add("shop", o("id", s(shop, "id"), "shopName", s(shop, "shopName"), "shopTemplate", s(shop, "shopTemplate"),
                    "collectShop", n(shop, "collectShop"), "integral", n(shop, "integral"), "receiveCredit", n(shop, "receiveCredit"),
                    "userId", s(shop, "userId"), "creatDate", s(shop, "creatDate")));
            v.add("storefront", storefront(shop).deepCopy());
        }
        return v;
    }

    /** A shop with storefront and dealer, without its internal lists. */
    private JsonObject shopView(JsonObject shop) {
        JsonObject v = shop.deepCopy();
        v.remove("rareModels");
        v.remove("shopPhotoList");
        int count = 0;
        for (JsonObject g : goods.values()) {
            count += s(g, "shopId").equals(s(shop, "id")) ? 1 : 0;
        }
        v.addProperty("commodityCount", count);
        v.addProperty("uncommonModelCommodityCount", shop.getAsJsonArray("rareModels").size());
        return v;
    }

    private List<JsonElement> views(Collection<JsonObject> list) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject g : list) {
            out.add(goodsView(g));
        }
        return out;
    }

    private List<JsonElement> shopViews(Collection<JsonObject> list) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject shop : list) {
            out.add(shopView(shop));
        }
        return out;
    }

    private static JsonObject storefront(JsonObject shop) {
        return shop == null ? new JsonObject() : shop.getAsJsonObject("storefront");
    }

    private static String city(String address) {
        int i = address.indexOf('市');
        return i < 0 ? "" : address.substring(0, i + 1);
    }

    // ---------------------------------------------------------------- pages under web/phoneWeb/

    /** The plain HTML pages the app opens; null for an unknown page or id. */
    String page(String file, String id) {
        switch (file) {
            case "register.html", "agreement.html" -> {
                JsonObject p = seed.getAsJsonObject("pages").getAsJsonObject(file.replace(".html", ""));
                return html(s(p, "title"), "<p>" + esc(s(p, "text")) + "</p>");
            }
            case "commodityDetails.html", "share.html" -> {
                JsonObject g = goods.get(id);
                if (g == null) {
                    return null;
                }
                JsonObject shop = shops.get(s(g, "shopId"));
                return html(s(g, "commodityName"), "<p>" + esc(s(g, "introduction")) + "</p><p>" + esc(s(g, "details"))
                        + "</p><p>价格：￥" + esc(s(g, "price")) + "　起订量：" + esc(s(g, "leastNum")) + "</p>"
                        + (shop == null ? "" : "<p>店铺：" + esc(s(shop, "shopName")) + "</p>"));
            }
            case "uncommonCommodity.html" -> {
                JsonObject shop = shops.get(id);
                if (shop == null) {
                    return null;
                }
                StringBuilder b = new StringBuilder("<ul>");
                for (JsonElement m : shop.getAsJsonArray("rareModels")) {
                    b.append("<li><b>").append(esc(s(m.getAsJsonObject(), "name"))).append("</b> ")
                            .append(esc(s(m.getAsJsonObject(), "introduction"))).append("</li>");
                }
                return html(s(shop, "shopName") + " 稀有型号", b.append("</ul>").toString());
            }
            case "tradeNewsDeetails.html" -> {
                for (JsonElement e : seed.getAsJsonArray("journalismList")) {
                    if (s(e.getAsJsonObject(), "id").equals(id)) {
                        return html(s(e.getAsJsonObject(), "titel"), "<p>" + esc(s(e.getAsJsonObject(), "content")) + "</p>");
                    }
                }
                return null;
            }
            default -> {
                return null;
            }
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject ok(String describe, JsonElement result) {
        JsonObject o = o("flag", "success", "describe", describe);
        if (result != null) {
            o.add("result", result);
        }
        return o;
    }

    static JsonObject fail(String describe) {
        return o("flag", "failure", "describe", describe);
    }

    /** An object from key/value pairs; null values are left out, lists become arrays. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement e) {
                o.add((String) kv[i], e);
            } else if (v instanceof Collection<?> c) {
                JsonArray a = new JsonArray();
                for (Object x : c) {
                    a.add(x instanceof JsonElement e ? e : GSON.toJsonTree(x));
                }
                o.add((String) kv[i], a);
            } else if (v != null) {
                o.add((String) kv[i], GSON.toJsonTree(v));
            }
        }
        return o;
    }

    /** A value as text ("" when absent or null); numbers keep their written form. */
    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String first(JsonObject o, String... keys) {
        for (String k : keys) {
            if (!s(o, k).isEmpty()) {
                return s(o, k);
            }
        }
        return "";
    }

    static int n(JsonObject o, String k) {
        double d = num(s(o, k));
        return Double.isNaN(d) ? 0 : (int) d;
    }

    /** A number from text; NaN when blank or not a number (NaN never fails a range test). */
    private static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static boolean has(String text, String part) {
        return text.toLowerCase().contains(part.toLowerCase());
    }

    private static JsonArray reversed(JsonArray a) {
        JsonArray r = new JsonArray();
        for (int i = a.size() - 1; i >= 0; i--) {
            r.add(a.get(i));
        }
        return r;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}

/*
 * Stands in for the vendor's pay API (<pay address>/dc/active) and course-activation server
 * (/CourseActivateAPI/API/CourseActivate/*): the ways and packages a module is sold in, the payment methods, the
 * orders the app creates and the payment check the app polls. Nothing is ever paid here: an order counts as paid
 * only when a test called StandInServer.setPaid(user, GoodID) for its package. Activation codes are always
 * refused. Seed data: data/pay.json.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import static standin.server.Call.str;
import static standin.server.StandInServer.CODE_PARAM;
import static standin.server.StandInServer.CODE_REFUSED;

public class PayActions {

    private static final SecureRandom RANDOM = new SecureRandom();

    /** ModuleID, UserID, MarketBookID → the ways the module's goods are shown (PayShowViewEntity list). */
    public static Object GetGoodWay(Call c) {
        String moduleId = c.str("ModuleID");
        JsonArray ways = new JsonArray();
        for (JsonElement e : seed(c).getAsJsonArray("GoodWays")) {
            JsonObject way = e.getAsJsonObject();
            if (covers(way.getAsJsonArray("ModuleIDs"), moduleId)) {
                ways.add(Call.without(way, "ModuleIDs"));
            }
        }
        return ways;
    }

    /**
     * ModuleID, UserID, MarketBookID → the packages that open the module for that book (PayGoodEntity): their
     * details, and in GoodType each package's Type, 1 where the user bought it (a test alone sets that), else 0.
     */
    public static Object GetGoodsList(Call c) {
        String moduleId = c.str("ModuleID");
        String bookId = c.str("MarketBookID");
        String userId = c.userId();
        JsonArray details = new JsonArray();
        JsonArray types = new JsonArray();
        for (JsonElement e : seed(c).getAsJsonArray("Goods")) {
            JsonObject good = e.getAsJsonObject();
            boolean forModule = moduleId == null || moduleId.isEmpty() || "0".equals(moduleId)
                    || covers(good.getAsJsonArray("ModuleID"), moduleId);
            boolean forBook = bookId == null || bookId.isEmpty() || "0".equals(bookId)
                    || covers(good.getAsJsonArray("MarketBookIDList"), bookId);
            if (forModule && forBook) {
                JsonObject detail = good.deepCopy();
                detail.addProperty("AppID", c.str("AppID"));
                details.add(detail);
                JsonObject type = new JsonObject();
                type.addProperty("GoodID", good.get("GoodID").getAsInt());
                type.addProperty("Type", c.paid(userId, str(good, "GoodID")) ? 1 : 0);
                types.add(type);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("CommodityDetails", details);
        answer.add("GoodType", types);
        return answer;
    }

    /** GoodType, GoodWay → the payment methods (PayMethodEntity list) offered for that way. */
    public static Object GetPaymentMethod(Call c) {
        int goodWay = c.integer("GoodWay", 1);
        JsonArray methods = new JsonArray();
        for (JsonElement e : seed(c).getAsJsonArray("PayMethods")) {
            JsonObject method = e.getAsJsonObject();
            for (JsonElement way : method.getAsJsonArray("GoodWays")) {
                if (way.getAsInt() == goodWay) {
                    methods.add(Call.without(method, "GoodWays"));
                    break;
                }
            }
        }
        return methods;
    }

    /**
     * PayWay, GoodID, UserID, TotalPrice, Quantity … → a new unpaid order: for WeChat the PayReq fields, for
     * Alipay the AliOrderInfo (with a signing key made for this order). A price other than the package's is
     * refused.
     */
    public static Object CreateOrderInfo(Call c) {
        String userId = c.need("UserID");
        JsonObject good = good(c, c.need("GoodID"));
        JsonObject method = Call.find(seed(c).getAsJsonArray("PayMethods"), "PayWayID", c.need("PayWay"));
        if (method == null) {
            throw c.refuse(CODE_PARAM, "不支持的支付方式");
        }
        int quantity = Math.max(1, c.integer("Quantity", 1));
        double price = good.get("AndroidPrice").getAsDouble() * quantity;
        double sent = number(c.str("TotalPrice"));
        if (price <= 0 || Math.abs(sent - price) > 0.001) {
            throw c.refuse(CODE_REFUSED, "订单金额有误");
        }
        String orderId = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date())
                + String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
        JsonObject order = new JsonObject();
        order.addProperty("OrderID", orderId);
        order.addProperty("UserID", userId);
        order.addProperty("GoodID", str(good, "GoodID"));
        order.addProperty("PayWay", str(method, "PayWayID"));
        order.addProperty("TotalMoney", price);
        order.addProperty("CreateDate", now());
        c.state("payOrders").add(orderId, order);
        JsonObject merchant = seed(c).getAsJsonObject("Merchant");
        if (str(method, "PayWayName").contains("微信")) {
            JsonObject req = new JsonObject();
            req.addProperty("appid", c.str("AppID") != null ? c.str("AppID") : String.valueOf(str(c.flag, "APPID")));
            req.addProperty("partnerid", str(merchant, "WxPartnerID"));
            req.addProperty("prepayid", "wx" + orderId);
            req.addProperty("noncestr", Long.toHexString(RANDOM.nextLong()));
            req.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            req.addProperty("package", "Sign=WXPay");
            req.addProperty("sign", Long.toHexString(RANDOM.nextLong()).toUpperCase(Locale.US));
            req.addProperty("orderid", orderId);
            return req;
        }
        JsonObject ali = new JsonObject();
        ali.addProperty("orderid", orderId);
        ali.addProperty("PayState", "0");
        ali.addProperty("PayWayID", method.get("PayWayID").getAsInt());
        ali.addProperty("PartnerID", str(merchant, "AliPartnerID"));
        ali.addProperty("AccountID", str(merchant, "AliAccountID"));
        ali.addProperty("AppPrivateSecert", signingKey());
        ali.addProperty("NotifyUrl", c.base + str(merchant, "NotifyPath"));
        ali.addProperty("CreateDate", now());
        ali.addProperty("TotalMoney", (float) price);
        ali.addProperty("ProductName", str(good, "GoodName"));
        ali.addProperty("ProductCount", quantity);
        return ali;
    }

    /**
     * OrderID, UserID, GoodID → the bought period (PayH5ResultEntity list) when the order's package is paid,
     * which only a test can set; otherwise refused as not paid (the app asks again a few times).
     */
    public static Object ConfirmationPaySuccess(Call c) {
        String orderId = c.need("OrderID");
        JsonElement kept = c.state("payOrders").get(orderId);
        if (kept == null) {
            throw c.refuse(CODE_PARAM, "订单不存在");
        }
        JsonObject order = kept.getAsJsonObject();
        String userId = str(order, "UserID");
        if (!c.paid(userId, str(order, "GoodID"))) {
            throw c.refuse(CODE_REFUSED, "订单未支付");
        }
        JsonObject good = good(c, str(order, "GoodID"));
        Calendar end = Calendar.getInstance();
        end.add(Calendar.MONTH, good.get("GoodsBpolicyMonths").getAsInt());
        JsonObject result = new JsonObject();
        result.addProperty("CreateTime", str(order, "CreateDate"));
        result.addProperty("Months", good.get("GoodsBpolicyMonths").getAsInt());
        result.addProperty("StartDate", now());
        result.addProperty("EndDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(end.getTime()));
        result.addProperty("UserID", Long.parseLong(userId.replaceAll("\\D", "0")));
        result.addProperty("OrderID", orderId);
        result.addProperty("States", 1);
        JsonArray list = new JsonArray();
        list.add(result);
        return list;
    }

    /** UserID → which prompt the VIP page shows (ShowStatus 1 guide done, 4 invite classmates); none here (0). */
    public static Object GetUserRenewalFeeStatus(Call c) {
        c.need("UserID");
        JsonObject answer = new JsonObject();
        answer.addProperty("ShowStatus", 0);
        return answer;
    }

    /** An activation code: always refused. */
    public static Object VerifyCourseActivateKey(Call c) {
        throw c.refuse(CODE_REFUSED, "激活码无效");
    }

    /** Activation after a purchase: always refused. */
    public static Object PayVerifyCourseActivateKey(Call c) {
        throw c.refuse(CODE_REFUSED, "激活失败，请联系客服");
    }

    // ---- seed ----

    private static JsonObject seed(Call c) {
        return c.dataObject("pay");
    }

    private static JsonObject good(Call c, String goodId) {
        JsonObject good = Call.find(seed(c).getAsJsonArray("Goods"), "GoodID", goodId);
        if (good == null) {
            throw c.refuse(CODE_PARAM, "商品不存在");
        }
        return good;
    }

    private static boolean covers(JsonArray ids, String id) {
        if (ids == null) {
            return false;
        }
        for (JsonElement e : ids) {
            if ("*".equals(e.getAsString()) || e.getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** A fresh RSA private key (PKCS#8, Base64) for the app to sign this one order with. */
    private static String signingKey() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024, RANDOM);
            return Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static double number(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}

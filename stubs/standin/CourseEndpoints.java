/*
 * Stand-in for the school server's course-order endpoints (选课 / 购物车 / 订单 / 支付): the course list of a
 * major (unpaid or paid for the user), the order made from the cart's course ids (total from the prices), the
 * Alipay / WeChat pay requests (they only create the request, nothing marks an order paid) and the order
 * status, which is paid when every course of the order is in the user's "paid" list of the data file.
 * Orders are kept in the state: "orders".
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import standin.StandInServer.Req;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

final class CourseEndpoints {

    private CourseEndpoints() {
    }

    static void register(final StandInServer s) {
        s.routeAuth("/WebApiZK/CourseOrderList/GetCourseOrderList", r -> {
            if (r.p("majorID").isEmpty()) return fail("缺少专业信息");
            boolean paidList = "1".equals(r.p("feeStatus"));
            JSONArray list = new JSONArray();
            for (Object o : courses(s).getJSONArray("list")) {
                JSONObject c = (JSONObject) o;
                if (c.getString("majorID").equals(r.p("majorID")) && paid(s, r, c.getString("CourseID")) == paidList) list.add(row(c, paidList));
            }
            return ok(list);
        });
        s.routeAuth("/WebApiZK/CourseOrderList/CourseOrderAdd", r -> {
            if (r.p("courseIDs").isEmpty()) return fail("请选择课程");
            JSONArray rows = new JSONArray();
            Set<String> payTypes = new LinkedHashSet<>();
            BigDecimal total = BigDecimal.ZERO;
            for (String id : r.p("courseIDs").split(",")) {
                JSONObject c = course(s, id.trim(), r.p("majorID"));
                if (c == null) return fail("课程不存在：" + id);
                if (paid(s, r, c.getString("CourseID"))) return fail("《" + c.getString("CourseName") + "》已缴费，请勿重复选课");
                rows.add(row(c, false));
                if (!"0".equals(c.getString("PayType"))) payTypes.add(c.getString("PayType"));
                total = total.add(new BigDecimal(c.getString("Price")));
            }
            if (payTypes.size() > 1) return fail("所选课程的支付方式不同，请分开下单");
            JSONObject order = new JSONObject(true);
            order.put("OrderNo", "DD" + AppEndpoints.now().replaceAll("\\D", "") + String.format("%03d", s.state("orders").size() + 1));
            order.put("PayType", payTypes.isEmpty() ? "0" : payTypes.iterator().next());
            order.put("CourseInfo", rows);
            JSONObject kept = (JSONObject) order.clone();
            kept.put("userName", r.user.getString("userName"));
            kept.put("majorID", r.p("majorID"));
            kept.put("total", total.toPlainString());
            kept.put("createdAt", AppEndpoints.now());
            kept.put("payRequests", new JSONArray());
            s.state("orders").put(order.getString("OrderNo"), kept);
            JSONObject o = ok(order);
            o.put("message", "下单成功");
            return o;
        });
        s.routeAuth("/WebApiZK/AliPay/AliPaySet", r -> payRequest(s, r, "1", "支付宝"));
        s.routeAuth("/WebApiZK/WxPay/WxPaySet", r -> payRequest(s, r, "2", "微信"));
        s.routeAuth("/WebApiZK/CourseOrderList/GetOrderStatus", r -> {
            JSONObject order = order(s, r);
            if (order == null) return fail("订单不存在");
            boolean paid = true;
            for (Object c : order.getJSONArray("CourseInfo")) paid &= paid(s, r, ((JSONObject) c).getString("CourseID"));
            JSONObject d = new JSONObject();
            d.put("OrderStatus", paid ? "1" : "0");
            JSONObject o = ok(d);
            o.put("message", paid ? "支付成功" : "订单未支付");
            return o;
        });
    }

    /** Creates the pay request of one channel (type "1" Alipay, "2" WeChat) and returns its pay string. */
    private static Object payRequest(StandInServer s, Req r, String type, String channel) throws Exception {
        JSONObject order = order(s, r);
        if (order == null) return fail("订单不存在");
        String other = "1".equals(type) ? "2" : "1";
        if (other.equals(order.getString("PayType"))) return fail("该订单不支持" + channel + "支付");
        StringBuilder subject = new StringBuilder();
        for (Object c : order.getJSONArray("CourseInfo")) subject.append(subject.length() == 0 ? "" : "、").append(((JSONObject) c).getString("CourseName"));
        String pay;
        if ("1".equals(type)) {
            // The Alipay string built here has no sign or sign_type parameter, and its
            // out_trade_no, total_amount and subject sit at the top level, whereas a real
            // alipay.trade.app.pay order string is signed and carries those fields inside
            // biz_content.
            pay = "app_id=" + courses(s).getString("alipayAppId") + "&method=alipay.trade.app.pay&out_trade_no=" + order.getString("OrderNo")
                    + "&total_amount=" + order.getString("total") + "&subject=" + AppEndpoints.enc(subject.toString()) + "&timestamp=" + AppEndpoints.enc(AppEndpoints.now());
        } else {
            JSONObject wx = new JSONObject(true);
            wx.put("appid", courses(s).getString("wxAppId"));
            wx.put("partnerid", courses(s).getString("wxMchId"));
            // The prepayid is a random id made here, whereas a real one comes from WeChat Pay's
            // unified order; the app pay parameters of WeChat Pay also carry a sign field computed
            // over them, which this object lacks.
            wx.put("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
            wx.put("package", "Sign=WXPay");
            wx.put("noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.put("total_fee", new BigDecimal(order.getString("total")).movePointRight(2).intValue());
            wx.put("body", subject.toString());
            pay = wx.toJSONString();
        }
        JSONObject req = new JSONObject(true);
        req.put("channel", channel);
        req.put("pay", pay);
        req.put("at", AppEndpoints.now());
        order.getJSONArray("payRequests").add(req);
        return ok(pay);
    }

    private static JSONObject courses(StandInServer s) {
        return s.data().getJSONObject("courses");
    }

    private static JSONObject course(StandInServer s, String id, String majorID) {
        for (Object o : courses(s).getJSONArray("list")) {
            JSONObject c = (JSONObject) o;
            if (c.getString("CourseID").equals(id) && c.getString("majorID").equals(majorID)) return c;
        }
        return null;
    }

    /** Whether the data file lists this course as paid by the user. */
    private static boolean paid(StandInServer s, Req r, String courseID) {
        JSONObject paid = courses(s).getJSONObject("paid");
        JSONArray ids = paid == null ? null : paid.getJSONArray(r.user.getString("userName"));
        return ids != null && ids.contains(courseID);
    }

    /** The user's order named by orderNo, or null. */
    private static JSONObject order(StandInServer s, Req r) {
        JSONObject order = s.state("orders").getJSONObject(r.p("orderNo"));
        return order == null || !order.getString("userName").equals(r.user.getString("userName")) ? null : order;
    }

    /** A course as the app's ChoiceClassInfo: FeeStatus "1" paid, "0" not; PriceShow from Price. */
    private static JSONObject row(JSONObject c, boolean paid) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"CourseID", "CourseName", "ExamDate", "ProceduralTypeName", "typeName", "majorID", "majorname", "Price", "PayType"}) {
            o.put(k, c.getString(k));
        }
        o.put("PriceShow", "￥" + c.getString("Price"));
        o.put("FeeStatus", paid ? "1" : "0");
        o.put("CourseMessage", "");
        o.put("HaveScoreMessage", paid || c.getString("HaveScoreMessage") == null ? "" : c.getString("HaveScoreMessage"));
        return o;
    }
}

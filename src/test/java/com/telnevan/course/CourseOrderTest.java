/*
 * Opens OrderActivity directly with an order that the server's CourseOrderAdd endpoint creates,
 * the way the cart hands it on, and follows the payment flow. The order screen starts the
 * PayStandIn activity, which finishes within the looper time that payAndComeBack allows. Its
 * static paid flag chooses whether the order comes back paid or unpaid. payAndComeBack pauses and
 * stops the order screen around that activity and resumes it only if it is still open. A further
 * test checks that a recreated order screen keeps its order.
 */
package com.telnevan.course;

import static com.telnevan.TestSupport.waitFor;
import static com.telnevan.course.CourseSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.fastjson.JSONObject;
import com.telnevan.R;
import com.telnevan.TestSupport;
import com.telnevan.kotlin.home.OrderActivity;
import com.telnevan.kotlin.home.OrderFragment;
import com.telnevan.kotlin.home.model.OrderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import billing.PayStandIn;

/** The order screen: paying through the payment app, which answers unpaid, then the order status. */
@RunWith(RobolectricTestRunner.class)
public class CourseOrderTest {

    @Test
    public void alipayThatTheUserLeavesUnpaidKeepsTheOrderOpenWithTheServersStatus() throws Exception {
        // An order for course KJ00070 under the first school's login holds one course for ￥160.00.
        OrderInfo order = order(loginAh(), "KJ00070");
        ActivityController<OrderActivity> c = open(order);
        OrderActivity a = c.get();
        assertEquals("1", text(a.getWindow().getDecorView(), R.id.tv_12));
        assertEquals("￥160.00", text(a.getWindow().getDecorView(), R.id.tv_22));
        // Choosing the first pay option is what makes the server record "支付宝" as the channel of
        // its first pay request.
        a.findViewById(R.id.pay_type1).performClick();
        a.findViewById(R.id.btn_order).performClick();

        payAndComeBack(c);
        waitFor(() -> "订单未支付".equals(toast()));
        // An unpaid answer leaves the order screen open, and the server keeps the order with its
        // pay request.
        assertFalse(a.isFinishing());
        JSONObject kept = TestSupport.state().getJSONObject("orders").getJSONObject(order.getOrderNo());
        assertEquals("支付宝", kept.getJSONArray("payRequests").getJSONObject(0).getString("channel"));
    }

    @Test
    public void wechatOnlyOrderOffersWechatAndAPaidAnswerClosesTheOrder() throws Exception {
        OrderInfo order = order(loginAh(), "KJ00155");
        ActivityController<OrderActivity> c = open(order);
        OrderActivity a = c.get();
        // For the KJ00155 order, only the second option is offered: the first is hidden and rb2 is
        // checked without a tap.
        assertEquals(View.GONE, a.findViewById(R.id.pay_type1).getVisibility());
        assertTrue(((CompoundButton) a.findViewById(R.id.rb2)).isChecked());
        // The flag is static, so it is reset in finally; otherwise a failing step could leave it
        // set.
        PayStandIn.paid = true;
        try {
            a.findViewById(R.id.btn_order).performClick();
            payAndComeBack(c);
        } finally {
            PayStandIn.paid = false;
        }
        // A paid answer finishes the order screen and shows the success toast.
        waitFor(a::isFinishing);
        assertEquals("支付成功", toast());
    }

    @Test
    public void theOrderScreenRecreatedBySystemKeepsItsOrder() throws Exception {
        OrderInfo order = order(loginAh(), "KJ00070");
        ActivityController<OrderActivity> c = open(order);
        // recreate() destroys and rebuilds the activity from its saved state; each OrderFragment
        // must still hold the same order number.
        c.recreate();   // e.g. the process was ended while the payment app was in front
        for (Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment) assertEquals(order.getOrderNo(), ((OrderFragment) f).getOrderInfo().getOrderNo());
        }
    }

    /** The order the cart makes for the courses (CourseOrderAdd), as the cart hands it on. */
    private static OrderInfo order(String token, String courseIDs) throws Exception {
        // The request sends the course ids and major M120203, which is loginAh's major, and reads
        // the response's "data" object as an OrderInfo.
        return post("/WebApiZK/CourseOrderList/CourseOrderAdd", "token", token, "courseIDs", courseIDs, "majorID", "M120203").getObject("data", OrderInfo.class);
    }

    private static ActivityController<OrderActivity> open(OrderInfo order) {
        // The order goes under the "data" extra, the same key that CourseCartTest reads from the
        // cart's intent.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("data", order);
        return Robolectric.buildActivity(OrderActivity.class, intent).setup();
    }

    /** The payment app opens over the order and answers when it closes; the order screen resumes unless that closed it. */
    private static void payAndComeBack(ActivityController<OrderActivity> c) throws Exception {
        // Peeking first waits without consuming the intent; getNextStartedActivity then takes it.
        waitFor(() -> shadowOf(c.get()).peekNextStartedActivity() != null);
        Intent pay = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(PayStandIn.class.getName(), pay.getComponent().getClassName());
        // Pausing and stopping the order screen mirrors the payment app coming to the front.
        c.pause().stop();
        PayStandIn app = Robolectric.buildActivity(PayStandIn.class, pay).setup().get();
        // Running the main looper for 1.2 s lets the payment activity's delayed finish and its
        // answer go through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertTrue(app.isFinishing());
        // Restarting and resuming is done only if the screen is still open, since a paid answer
        // finishes it.
        if (!c.get().isFinishing()) c.restart().resume();
    }
}

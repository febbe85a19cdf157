/**
 * Stand-in for the Alipay and WeChat payment apps (billing; the app names no payment SDK, PayModel hands the
 * server's pay string over here): pay() opens this screen as the payment app would; it shows the channel and
 * the pay string and closes after a second (or on back), answering UNPAID (cancelled). Only a test may set
 * {@link #paid}; nothing in the app or the start command sets it. The answer reaches the callback on the main
 * thread when the screen closes; the app then resumes and asks its server for the order status.
 */
package billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

public class PayStandIn extends Activity {
    public static final String ALIPAY = "支付宝", WECHAT = "微信";
    /** Test hook: true makes the payment app answer paid. */
    public static volatile boolean paid;

    public interface Callback {
        void onResult(boolean paid, String message);
    }

    private static Callback waiting;

    public static void pay(Activity from, String channel, String payString, Callback callback) {
        waiting = callback;
        from.startActivity(new Intent(from, PayStandIn.class).putExtra("channel", channel).putExtra("pay", payString));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("channel") + "支付\n" + getIntent().getStringExtra("pay"));
        setContentView(text);
        new Handler().postDelayed(this::finish, 1000);
    }

    @Override
    public void finish() {
        Callback c = waiting;
        waiting = null;
        if (c != null) c.onResult(paid, paid ? "支付成功" : "支付已取消");
        super.finish();
    }
}

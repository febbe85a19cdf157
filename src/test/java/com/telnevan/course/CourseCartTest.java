/*
 * Drives the main screen's choice tab and the cart fragment under Robolectric and checks the
 * results against the app's ChoiceClassInfo table and the server state that TestSupport.state()
 * exposes. Each test first writes the login state through CourseSupport, then builds
 * ZikaoMainActivity. Lists, dialogs and tabs arrive asynchronously, so every check polls with
 * waitFor instead of asserting at once. The tests cover four things: adding courses fills the
 * cart, the cart's count and total follow its rows, an order starts OrderActivity, and courses
 * with mixed pay types are refused. The helpers find choice pages by counting child fragments and
 * find rows by their title text, so a lookup returns null until the row is laid out.
 */
package com.telnevan.course;

import static com.telnevan.TestSupport.waitFor;
import static com.telnevan.course.CourseSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telnevan.R;
import com.telnevan.TestSupport;
import com.telnevan.gaojijiao.base.BaseApplication;
import com.telnevan.gaojijiao.green.ChoiceClassInfoDao;
import com.telnevan.kotlin.home.MyChoiceClassDetailFragment;
import com.telnevan.kotlin.home.MyChoiceClassFragment;
import com.telnevan.kotlin.home.OrderActivity;
import com.telnevan.kotlin.home.ShoppingCartFragment;
import com.telnevan.kotlin.home.model.ChoiceClassInfo;
import com.telnevan.kotlin.home.model.OrderInfo;

import cn.com.belterio.hnzikao.kotlin.home.ZikaoMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** Choosing courses into the cart and ordering them, the lists of chosen / paid classes, the cart's totals. */
@RunWith(RobolectricTestRunner.class)
public class CourseCartTest {

    @Test
    public void coursesAddedOnTheChoiceTabFillTheCartWhoseOrderOpensTheOrderScreen() throws Exception {
        loginAh();
        ZikaoMainActivity main = mainWithOrderTabs();
        RecyclerView list = choiceList(main, 0);
        // Both conditions are needed: row() searches only attached child views, so the adapter's
        // item count alone does not mean the row can be clicked yet.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && row(list, "成本会计") != null);
        row(list, "成本会计").findViewById(R.id.button_add).performClick();
        // Waiting for the row's description to change confirms that the first add went through
        // before the second course is added.
        waitFor(() -> "已加入购物车".equals(text(row(list, "成本会计"), R.id.tv_des)));
        // This course sits at position 2 and may not be an attached child until the list scrolls
        // to it, and row() sees only attached children.
        list.scrollToPosition(2);
        waitFor(() -> row(list, "会计制度设计") != null);
        row(list, "会计制度设计").findViewById(R.id.button_add).performClick();

        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_cart);
        View cart = fragment(main, ShoppingCartFragment.class).getView();
        // tv_12 holds the number of courses and tv_22 the total, which is the sum of the two added
        // courses' prices.
        waitFor(() -> "2".equals(text(cart, R.id.tv_12)));
        assertEquals("￥259.90", text(cart, R.id.tv_22));

        cart.findViewById(R.id.btn_order).performClick();
        // started() skips any other activities started on the way and returns the OrderActivity
        // intent, whose "data" extra carries the serialized order.
        OrderInfo order = (OrderInfo) started(main, OrderActivity.class).getSerializableExtra("data");
        // The server's order record, keyed by the order number, keeps the same total as the cart,
        // without the currency sign.
        assertEquals("2", order.getPayType());
        assertEquals("259.90", TestSupport.state().getJSONObject("orders").getJSONObject(order.getOrderNo()).getString("total"));
    }

    @Test
    public void paidTabListsThePaidCourseWithoutAddButtonAndAScoredCourseAsksFirst() throws Exception {
        loginAh();
        ZikaoMainActivity main = mainWithOrderTabs();
        // Page 1 of the choice tab is the paid list, which holds exactly one course.
        RecyclerView paid = choiceList(main, 1);
        waitFor(() -> paid.getAdapter().getItemCount() == 1 && row(paid, "基础会计学") != null);
        View row = row(paid, "基础会计学");
        assertEquals("￥200.00", text(row, R.id.tv_money));
        // The test passes whether the add button is GONE or INVISIBLE.
        assertFalse(row.findViewById(R.id.button_add).getVisibility() == View.VISIBLE);

        // a course with earlier scores asks: 取消 leaves it out, 继续 puts it in the cart
        RecyclerView list = choiceList(main, 0);
        waitFor(() -> row(list, "财务管理学") != null);
        row(list, "财务管理学").findViewById(R.id.button_add).performClick();
        // A course with earlier scores is not added directly; a dialog is shown first, and the
        // test waits until it is on screen.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        // cart() reads the database table itself, so an empty table shows that cancelling added
        // nothing.
        waitFor(() -> cart().isEmpty());
        row(list, "财务管理学").findViewById(R.id.button_add).performClick();
        // The second tap shows a new dialog, and getLatestDialog returns that one.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续");
        waitFor(() -> cart().size() == 1);
        assertEquals("KJ00067", cart().get(0).CourseID);
    }

    @Test
    public void cartLeftFromBeforeSumsItsPricesRefusesMixedPayTypesAndRecountsAfterARemoval() throws Exception {
        // This is a different school and user; the major M050101 matches the one that course()
        // writes into each row.
        login(HN_USER, "hnzk", "https://hn.zikao.example", "M050101");
        // Both rows are in the table before the main screen starts, so the cart finds them as left
        // from earlier. Their pay types, "1" and "2", differ on purpose.
        dao().insertOrReplace(course("HY00037", "美学", "150.50", "1"));
        dao().insertOrReplace(course("HY00541", "语言学概论", "150.00", "2"));
        ZikaoMainActivity main = Robolectric.buildActivity(ZikaoMainActivity.class).setup().get();
        ShoppingCartFragment cart = new ShoppingCartFragment();
        // commitNow attaches the fragment synchronously, so getView() is non-null on the next
        // lines.
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_container, cart).commitNow();
        // The count of shown dialogs taken here lets the next assertion prove that the early tap
        // opened none.
        int dialogs = ShadowDialog.getShownDialogs().size();
        cart.getView().findViewById(R.id.btn_order).performClick();   // before the cart has come: nothing to order, no loading dialog
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        waitFor(() -> "2".equals(text(cart.getView(), R.id.tv_12)));
        // 150.50 + 150.00 = 300.50, shown with two decimals after ￥.
        assertEquals("￥300.50", text(cart.getView(), R.id.tv_22));

        cart.getView().findViewById(R.id.btn_order).performClick();
        waitFor(() -> "所选课程的支付方式不同，请分开下单".equals(toast()));
        // A refused order shows only the toast and starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        RecyclerView list = cart.getView().findViewById(R.id.recycle_view);
        waitFor(() -> row(list, "美学") != null);
        // Deleting the row also removes it from the table: the count drops to 1, the total to the
        // remaining 150.00, and cart() holds one row.
        row(list, "美学").findViewById(R.id.iv_delete).performClick();
        waitFor(() -> "1".equals(text(cart.getView(), R.id.tv_12)));
        assertEquals("￥150.00", text(cart.getView(), R.id.tv_22));
        assertEquals(1, cart().size());
    }

    @Test
    public void leavingTheMainScreenJustAfterTheOrderTabsShowIsNoCrash() throws Exception {
        loginAh();
        ActivityController<ZikaoMainActivity> c = Robolectric.buildActivity(ZikaoMainActivity.class).setup();
        BottomNavigationView nav = c.get().findViewById(R.id.nav_view);
        waitFor(() -> nav.getMenu().findItem(R.id.navigation_choice).isVisible());
        // The activity is torn down as soon as the choice tab appears; the looper then runs a
        // second of delayed work against the destroyed activity, and the test passes if nothing
        // throws.
        c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the choice tab's pager was to be set up by now
    }

    private static ZikaoMainActivity mainWithOrderTabs() throws Exception {
        ZikaoMainActivity main = Robolectric.buildActivity(ZikaoMainActivity.class).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        // Waiting for the choice item to become visible before selecting it means the choice
        // fragment exists when choiceList looks for it.
        waitFor(() -> nav.getMenu().findItem(R.id.navigation_choice).isVisible());
        nav.setSelectedItemId(R.id.navigation_choice);
        return main;
    }

    /** The list of the choice tab's page (0 选课列表, 1 已缴费) once it shows. */
    private static RecyclerView choiceList(ZikaoMainActivity main, int page) throws Exception {
        MyChoiceClassFragment choice = fragment(main, MyChoiceClassFragment.class);
        // Both the page fragment and its view must exist before the list can be looked up inside
        // it.
        waitFor(() -> page(choice, page) != null && page(choice, page).getView() != null);
        return page(choice, page).getView().findViewById(R.id.recycle_view);
    }

    /**
     * Only MyChoiceClassDetailFragment children are counted, in the child manager's order. For
     * page 1, the first match compares 0 == 1 and fails while n becomes 1, then the second match
     * compares 1 == 1 and returns. The result is null if there are fewer pages.
     */
    private static MyChoiceClassDetailFragment page(MyChoiceClassFragment choice, int page) {
        int n = 0;
        for (Fragment f : choice.getChildFragmentManager().getFragments()) {
            if (f instanceof MyChoiceClassDetailFragment && n++ == page) return (MyChoiceClassDetailFragment) f;
        }
        return null;
    }

    /**
     * Only attached child views are searched, not adapter items, so a row that is off screen gives
     * null.
     */
    static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(text(list.getChildAt(i), R.id.tv_title))) return list.getChildAt(i);
        }
        return null;
    }

    private static List<ChoiceClassInfo> cart() {
        return dao().loadAll();
    }

    private static ChoiceClassInfoDao dao() {
        return BaseApplication.getInstance().getDaoSession().getChoiceClassInfoDao();
    }

    /**
     * Builds a cart row with the "added" status, the given id, name, pay type and price (also
     * stored with a ￥ prefix), and major M050101.
     */
    private static ChoiceClassInfo course(String id, String name, String price, String payType) {
        return new ChoiceClassInfo(id, "已加入购物车", name, "2025年04月", "2", "", payType, "汉语言文学", price, "￥" + price, "过程性考核", "专业课", "M050101");
    }
}

/*
 * Logs in through shared preferences, opens the VIP screen from Mine's VIP row and waits until the
 * default plan's price shows. Orders are read from the server's "orders" map; their private fields
 * are read by reflection. The first test shows that buying leaves the order unpaid until
 * markOrderPaid is called, after which the same order completes the purchase. The second test
 * covers a new plan and pay method, a missing token and a stopped server.
 */
package com.jalvivan.sleep;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.jalvivan.sleep.ui.MainActivity;
import com.jalvivan.sleep.ui.activity.VipActivity;
import com.jalvivan.sleep.ui.fragment.MineFragment;
import com.jalvivan.sleep.utils.MySharedPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VipTest extends AppTestSupport {

    private MainActivity main;

    /** Mine's VIP row, for a user who has logged in, opens the VIP screen with the server's plans. */
    private VipActivity openVip() {
        main = startApp();
        // The login flag is set before the VIP row is clicked, so the click opens the VIP screen.
        new MySharedPreferences(main, "Shared").putValue("isLogin", true);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                f.getView().findViewById(R.id.ll_vip).performClick();
            }
        }
        final VipActivity vip = next(VipActivity.class);
        // The default plan's price appearing marks that the server's plans have loaded.
        waitFor(() -> text(vip, R.id.tv_price).equals("¥198.00"));
        return vip;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tap(Activity activity, int id) {
        // Idling the main looper before and after the click lets pending layout and posted work
        // finish, so results can be read right after.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> orderIds() throws Exception {
        Map<String, ?> orders = serverState("orders");
        // The keys are copied while holding the server's monitor, and the copy is returned.
        synchronized (server) {
            return new ArrayList<>(orders.keySet());
        }
    }

    private String order(String id, String field) throws Exception {
        Map<String, ?> orders = serverState("orders");
        Object order = orders.get(id);
        // Reads a private String field of the server's order object by name; the field must exist
        // or getDeclaredField throws.
        Field f = order.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return (String) f.get(order);
    }

    /** Plans and prices, an order that stays unpaid, then paid once the test's own hook pays it, and Mine shows the new level. */
    @Test
    public void orderIsPaidOnlyThroughTheHook() throws Exception {
        final VipActivity vip = openVip();
        String shown = texts(vip.getWindow().getDecorView());
        for (String s : new String[]{"年度会员", "¥360.00", "月度会员", "¥30.00", "¥45.00", "¥298.00", "¥598.00"}) {
            assertTrue(s, shown.contains(s));
        }
        assertEquals("年度会员", text(vip, R.id.tv_hy_type));

        // The first buy creates an unpaid order for levelId 4 with payType 1; the screen stays
        // open with a cancelled result.
        tap(vip, R.id.tv_gm);
        waitForToast("支付未完成");
        String id = orderIds().get(0);
        assertEquals("4", order(id, "levelId"));
        assertEquals("1", order(id, "payType"));
        assertFalse(vip.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(vip).getResultCode());

        // Once the order is marked paid, the second buy finishes the screen with result code 10
        // without creating a new order, and level "4" is saved.
        server.markOrderPaid(id);
        ShadowToast.reset();
        tap(vip, R.id.tv_gm);
        waitFor(() -> vip.isFinishing());
        assertTrue(ShadowToast.showedToast("开通会员成功"));
        assertEquals(10, shadowOf(vip).getResultCode());
        assertEquals(1, orderIds().size());
        assertEquals("4", new MySharedPreferences(vip, "Shared").getValue("level", ""));

        reshowMine(main);
        // The reloaded Mine tab must show the annual level with 365 days left.
        assertEquals("年度会员/剩余365天", text(main, R.id.tv_vip));
    }

    /** The chosen plan and pay method make a new order, which stays unpaid; without a token or a server the order fails on screen. */
    @Test
    public void unpaidAndFailedOrders() throws Exception {
        final VipActivity vip = openVip();
        // The one-month plan with the row chosen next gives levelId 2 and payType 2; both buys
        // reuse one order, which stays in state "0".
        tap(vip, R.id.ll_one_month);
        assertEquals("¥30.00", text(vip, R.id.tv_price));
        tap(vip, R.id.rl_alipay);
        tap(vip, R.id.tv_gm);
        waitForToast("支付未完成");
        ShadowToast.reset();
        tap(vip, R.id.tv_gm);
        waitForToast("支付未完成");
        List<String> ids = orderIds();
        assertEquals(1, ids.size());
        assertEquals("2", order(ids.get(0), "levelId"));
        assertEquals("2", order(ids.get(0), "payType"));
        assertEquals("0", order(ids.get(0), "state"));

        // Without a token, ordering the six-month plan fails on screen and no order is added.
        new MySharedPreferences(vip, "Shared").remove("token");
        tap(vip, R.id.ll_six_month);
        tap(vip, R.id.tv_gm);
        waitForToast("下单失败");
        assertEquals(1, orderIds().size());

        server.stop();
        ShadowToast.reset();
        tap(vip, R.id.tv_gm);
        // With the server stopped, some toast must appear, and the screen stays open with a
        // cancelled result.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(vip.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(vip).getResultCode());
    }
}

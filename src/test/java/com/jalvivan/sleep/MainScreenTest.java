/*
 * Drives the app's main screen under Robolectric and checks it against the test server. The splash
 * must hand over to MainActivity, which shows four tabs and an agreement dialog, and whose account
 * id matches the one the server gives for the device's uuid. The agreement must be asked on every
 * start until its positive button is pressed. Recreating the activity must leave exactly four
 * fragments in the content container, with the old ones unregistered from the default EventBus.
 * Clicking a bottom tab must select only that tab and unhide only its fragment.
 */
package com.jalvivan.sleep;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;

import com.jalvivan.sleep.bean.UserInfo;
import com.jalvivan.sleep.dragger.bean.User;
import com.jalvivan.sleep.http.RetrofitUtils;
import com.jalvivan.sleep.service.ApiService;
import com.jalvivan.sleep.ui.MainActivity;
import com.jalvivan.sleep.ui.activity.SplashActivity;
import com.jalvivan.sleep.ui.fragment.DiscoverFragment;
import com.jalvivan.sleep.ui.fragment.HomeFragment;
import com.jalvivan.sleep.ui.fragment.MineFragment;
import com.jalvivan.sleep.ui.fragment.SceneFragment;
import com.jalvivan.sleep.utils.CommUtils;
import com.jalvivan.sleep.utils.MySharedPreferences;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class MainScreenTest extends AppTestSupport {

    /** The splash (no ad, version check) leads to the four tabs, logged in as this device, with the agreement asked. */
    @Test
    public void splashLeadsToTabsLoggedInByDeviceAndAsksAgreement() {
        // setup() runs the splash through create, start and resume, so it has already chosen where
        // to go when get() returns.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        final MainActivity main = next(MainActivity.class);
        // The splash finishes itself once MainActivity is up, and its ad container must stay
        // empty.
        assertTrue(splash.isFinishing());
        assertEquals(0, ((ViewGroup) splash.findViewById(R.id.fl_ad)).getChildCount());
        // The tab labels are read only once the fragment manager holds at least four fragments;
        // read earlier, some labels could still be missing.
        waitFor(() -> main.getSupportFragmentManager().getFragments().size() >= 4);
        // Taking the root view of one tab row gives the whole window, so texts() collects every
        // label on the screen at once.
        String shown = texts(main.findViewById(R.id.ll_main_strategy).getRootView());
        for (String tab : new String[]{"首页", "发现", "场景", "我的"}) {
            assertTrue(tab, shown.contains(tab));
        }
        // The app's user is the one the server knows by this device's uuid.
        assertFalse(CommUtils.isLogin(main));
        // The app's "Shared" preferences hold both the member id and the uuid written during
        // start.
        MySharedPreferences sp = new MySharedPreferences(main, "Shared");
        String memberUser = (String) sp.getValue("MemberUser", "");
        // Rebuilds the app's own login request: a UserInfo of type 2 carrying the stored uuid,
        // wrapped as the User's param.
        UserInfo device = new UserInfo();
        device.setType(2);
        device.setUnionInfo((String) sp.getValue("uuid", ""));
        User user = new User();
        user.setParam(device);
        ApiService api = RetrofitUtils.getInstance().create(ApiService.class);
        // blockingFirst makes each call synchronous, so the login's result is stored under "token"
        // before the account request is made.
        sp.putValue("token", api.login(user).blockingFirst().getResult());
        // The id the server reports for the account must equal the MemberUser the app stored.
        assertEquals(memberUser, api.accountInformation().blockingFirst().getResult().getId());

        // The most recent dialog is the agreement, shown on this first start.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        assertTrue(texts(agreement.getWindow().getDecorView()).contains("《隐私政策》"));
    }

    /** Refusing the agreement closes the main screen and it is asked again; once accepted, the next start does not ask. */
    @Test
    public void agreementIsAskedUntilAccepted() {
        MainActivity main = startApp();
        Dialog first = ShadowDialog.getLatestDialog();
        ((AlertDialog) first).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Pressing the negative button must finish MainActivity rather than only dismiss the
        // dialog.
        waitFor(main::isFinishing);

        // A new start must build a new dialog, which shows the refusal was not remembered.
        startAppAgain();
        final Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());
        ((AlertDialog) second).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting dismisses the dialog; the wait covers any dismissal posted to the looper.
        waitFor(() -> !second.isShowing());

        MainActivity third = startAppAgain();
        assertFalse(third.isFinishing());
        // No dialog was created on the third start, so the latest dialog is still the accepted
        // one.
        assertSame(second, ShadowDialog.getLatestDialog());
    }

    /**
     * Keeps only the fragments placed in fl_main_content, so other fragments held by the manager
     * are not counted as tabs.
     */
    private static List<Fragment> tabs(MainActivity main) {
        List<Fragment> tabs = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_main_content) {
                tabs.add(f);
            }
        }
        return tabs;
    }

    /** Recreated (as on rotation), the main screen shows one set of tabs, and the old tabs get no more events. */
    @Test
    public void recreatedMainScreenKeepsOneSetOfTabs() {
        final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> tabs(controller.get()).size() == 4);
        // Selecting the Scene tab first means a tab other than the first has been shown before the
        // recreate.
        controller.get().findViewById(R.id.ll_main_love_words).performClick();
        settle();
        List<Fragment> old = tabs(controller.get());
        controller.recreate();
        // Right after recreate the manager may still list the old set; waiting until the old first
        // fragment is gone ensures the four counted are new.
        waitFor(() -> tabs(controller.get()).size() == 4 && !tabs(controller.get()).contains(old.get(0)));
        // settle() lets pending work run, so a duplicate set added late would show in the count
        // below.
        settle();
        assertEquals(4, tabs(controller.get()).size());
        for (Fragment f : old) {
            // Each old fragment must be unregistered; one left registered would still receive
            // events after being replaced.
            assertFalse(f.getClass().getSimpleName(), EventBus.getDefault().isRegistered(f));
        }
    }

    /** Each bottom tab is selected alone and shows its fragment, the others hidden. */
    @Test
    public void bottomTabsShowTheirFragment() {
        MainActivity main = startApp();
        // Parallel arrays: the view at index j is the tab for the fragment class at index j.
        int[] tabs = {R.id.ll_main_strategy, R.id.ll_main_teach, R.id.ll_main_love_words, R.id.ll_main_mine};
        Class<?>[] fragments = {HomeFragment.class, DiscoverFragment.class, SceneFragment.class, MineFragment.class};
        Fragment[] shown = new Fragment[tabs.length];
        // For each class, shown[j] ends up holding the manager's instance of that class; the
        // ternary keeps any earlier match when f is of another class.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (int j = 0; j < tabs.length; j++) {
                shown[j] = f.getClass() == fragments[j] ? f : shown[j];
            }
        }
        // The order 3, 1, 2, 0 visits every tab, each time leaving a different one, and ends back
        // on Home.
        for (int i : new int[]{3, 1, 2, 0}) {
            main.findViewById(tabs[i]).performClick();
            // A condition that is already true lets waitFor run queued main-thread work once, so
            // selection and hide/show are applied before the checks.
            waitFor(() -> true);
            for (int j = 0; j < tabs.length; j++) {
                assertEquals(i == j, main.findViewById(tabs[j]).isSelected());
                // notNull fails if a tab's fragment was never found; otherwise only the clicked
                // tab's fragment may be visible.
                assertEquals(fragments[j].getSimpleName(), i != j, notNull(shown[j]).isHidden());
            }
        }
    }
}

package com.jalvivan.sleep;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvivan.sleep.ui.MainActivity;
import com.jalvivan.sleep.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubs.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the API replacement, which each test starts afresh on the
 * port that the app's api_base_url setting names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestSupport.TestApplication.class)
public abstract class AppTestSupport {

    /** MyApplication itself; only onTerminate, which Robolectric calls after each test and which exits the VM, does nothing. */
    public static class TestApplication extends MyApplication {
        @Override
        public void onTerminate() {
        }
    }

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper, letting replies from the server's thread come in, until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met in 10 s");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The activity that the app started last, created as Android would create it. */
    public static <T extends Activity> T next(Class<T> cls) {
        final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return app.peekNextStartedActivity() != null;
            }
        });
        Intent intent = app.getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the launcher and follows it to the main screen, with its tabs loaded after the device login. */
    public static MainActivity startApp() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        final MainActivity main = next(MainActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.getSupportFragmentManager().getFragments().size() >= 4;
            }
        });
        return main;
    }

    /** Waits for the app to show this toast. */
    public static void waitForToast(final String text) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    /** The texts of the shown views, in layout order. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                sb.append(texts(group.getChildAt(i)));
            }
        }
        return sb.toString();
    }

    public static <T> T notNull(T value) {
        assertNotNull(value);
        return value;
    }
}

/*
 * Base for the app's Robolectric tests. Before each test it starts a new server and resets the
 * statics; after each test it stops the server. The helpers drive the app by running the main
 * looper until a condition holds, while the server answers on its own thread. waitFor is the loop
 * everything else builds on: next, startApp, settle, waitForToast and discoverPage all poll
 * through it. Other helpers reach into app and server state by reflection (serverState, plays) or
 * call the server directly (api, serverStar).
 */
package com.jalvivan.sleep;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonParser;
import com.jalvivan.sleep.http.RetrofitUtils;
import com.jalvivan.sleep.ui.MainActivity;
import com.jalvivan.sleep.utils.MySharedPreferences;
import com.jalvivan.sleep.ui.activity.SplashActivity;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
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
        // Takes the port from the configured base URL, so the app's own requests reach this
        // server. Uri.getPort gives -1 when the URL names no port.
        server = ApiServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort());
    }

    /**
     * Statics that a fresh process starts with but that Robolectric keeps from one test to the next:
     * the app's stop flag, EventBus's default bus (with the last test's screens still registered)
     * and ButterKnife's tap debouncer (left off when a test ends right after a tap).
     */
    @Before
    public void resetStatics() {
        MyApplication.setmForceStop(false);
        // With the field null, EventBus.getDefault builds a new bus the next time it is called.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper, letting replies from the server's thread come in, until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) {
        // The deadline is 10 s of wall-clock time, because replies come from a real server thread.
        // The looper is idled before each check so that callbacks already posted run first.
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
                // A 20 ms pause between rounds gives the server and network threads time to
                // answer.
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            // AssertionErrors pass through unchanged, both the timeout and any thrown by the
            // condition itself.
            throw e;
        } catch (Exception e) {
            // Any other exception from the condition or the sleep is wrapped, so callers need not
            // declare checked exceptions.
            throw new AssertionError(e);
        }
    }

    /** The activity that the app started last, created as Android would create it. */
    public static <T extends Activity> T next(Class<T> cls) {
        final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peek leaves the intent in the queue for the take below.
                return app.peekNextStartedActivity() != null;
            }
        });
        // Takes the intent off the queue, so the next call sees the screen started after this one.
        // The check fails if the app started a different screen first.
        Intent intent = app.getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup runs the whole create, start, post-create, resume and visible sequence with the
        // intent the app sent.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the launcher and follows it to the main screen, with its tabs loaded after the device login. */
    public static MainActivity startApp() {
        // The splash screen is only created here; the main screen is reached through the intent it
        // starts.
        Robolectric.buildActivity(SplashActivity.class).setup();
        final MainActivity main = next(MainActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // At least four fragments attached is taken as all tabs being built.
                return main.getSupportFragmentManager().getFragments().size() >= 4;
            }
        });
        settle();
        return main;
    }

    /** Runs the main looper until the app has had no request in flight for 300 ms and its replies are in. */
    public static void settle() {
        // Reaches OkHttp's dispatcher through Retrofit's call factory; the cast holds only while
        // that factory is an OkHttpClient.
        final Dispatcher requests = ((OkHttpClient) RetrofitUtils.getInstance().callFactory()).dispatcher();
        // A one-element array, so the lambda can update when a call was last seen running.
        final long[] quiet = {System.currentTimeMillis()};
        waitFor(() -> {
            // Each round with a call running moves the quiet start forward. For example, if the
            // last call ends at 1000 ms, settle returns on the first check after 1300 ms. Calls
            // that are queued but not yet running are not counted.
            if (requests.runningCallsCount() > 0) {
                quiet[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quiet[0] > 300;
        });
    }

    /** Starts the app again in the same process (prefs kept), dropping what earlier screens started. */
    public static MainActivity startAppAgain() {
        // Drains every queued start intent, so next() sees only what the new launch starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // not followed
        }
        return startApp();
    }

    /** Waits for the app to show this toast. */
    public static void waitForToast(final String text) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // showedToast matches any toast shown since the last reset, not only the latest
                // one.
                return ShadowToast.showedToast(text);
            }
        });
    }

    /** The texts of the shown views, in layout order. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        // A hidden or gone view returns empty without visiting its children, so a visible child of
        // a hidden group is skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Empty texts add nothing, and each non-empty text ends with a newline. For example, a
        // visible layout holding the texts A and B gives "A\nB\n".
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

    /** A field of the API replacement's in-memory state (e.g. "feedback", "orders"), for what no route shows. */
    @SuppressWarnings("unchecked")
    protected <T> T serverState(String field) throws Exception {
        // Looks up a private field by name; a misspelt name throws NoSuchFieldException.
        java.lang.reflect.Field f = ApiServer.class.getDeclaredField(field);
        f.setAccessible(true);
        // The read holds the server's monitor, the same lock removeItemsOfType holds while
        // changing the map.
        synchronized (server) {
            return (T) f.get(server);
        }
    }

    /** Takes the API replacement's catalogue items of this type (e.g. "11", the classical tracks) out of it. */
    protected void removeItemsOfType(String type) throws Exception {
        java.util.Map<String, com.google.gson.JsonObject> items = serverState("items");
        synchronized (server) {
            // An item without a type field would make the filter throw NullPointerException.
            items.values().removeIf(item -> type.equals(item.get("type").getAsString()));
        }
    }

    /** Lets Robolectric's MediaPlayer prepare and play these URLs (one second long). */
    public static void playable(String... urls) {
        for (String url : urls) {
            // MediaInfo(1000, 0) means a duration of 1000 ms and a preparation delay of 0, so
            // prepare completes at once and the track ends after one second of looper time.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    /** Calls the API replacement as the app's stored user (prefs "Shared", "token") and returns the reply's text. */
    public String api(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        c.setRequestMethod(method);
        // Sends an empty token when none is stored.
        c.setRequestProperty("token", (String) new MySharedPreferences(RuntimeEnvironment.getApplication(), "Shared").getValue("token", ""));
        if (json != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(json.getBytes("UTF-8"));
        }
        // The \A delimiter reads the whole body as one token. An empty body makes next() throw,
        // and an error status makes getInputStream throw.
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    /** The main screen's tab fragment of this class. */
    public static <T extends Fragment> T fragment(MainActivity main, Class<T> cls) {
        // The first attached fragment of the class wins; if none is attached, the test fails with
        // the class name.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The URL of a file that the API replacement serves under media/ (e.g. "classical-1101.wav"). */
    public String media(String name) {
        return "http://127.0.0.1:" + server.port() + "/media/" + name;
    }

    /** Whether the MediaPlayer of the screen's AudioPlayer (its field mAudioPlayer) is playing this URL. */
    public static boolean plays(Object screen, String url) {
        // Follows two private fields by name; a null player or MediaPlayer counts as not playing.
        Object player = ReflectionHelpers.getField(screen, "mAudioPlayer");
        MediaPlayer mp = player == null ? null : ReflectionHelpers.<MediaPlayer>getField(player, "mMediaPlayer");
        // The state must be STARTED and the data source must match, so a paused player or a
        // different track gives false.
        return mp != null && shadowOf(mp).getState() == ShadowMediaPlayer.State.STARTED
                && DataSource.toDataSource(url).equals(shadowOf(mp).getDataSource());
    }

    /** The item's star state (0 none, 1 starred, 2 unstarred) for the app's user, as res-ext/{id} answers it (which counts as a view). */
    public int serverStar(String resId) throws Exception {
        // Reads result.star from the reply's JSON; a reply without those members throws.
        return new JsonParser().parse(api("GET", "res-ext/" + resId, null)).getAsJsonObject().getAsJsonObject("result").get("star").getAsInt();
    }

    /** Taps the view, then runs the main looper once, as a frame passes between two taps of a user (ButterKnife's listeners drop a second tap in the same frame). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets this much time pass on the main looper, e.g. for a playable track (one second long) to end. */
    public static void passTime(long millis) {
        // idleFor moves the looper's clock forward and runs every task due in that span, without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Shows the Home tab, then Mine again, which reads the saved login and member state afresh. */
    public static void reshowMine(MainActivity main) {
        // Plain clicks here; each waitFor(() -> true) idles the main looper exactly once before
        // returning.
        main.findViewById(R.id.ll_main_strategy).performClick();
        waitFor(() -> true);
        main.findViewById(R.id.ll_main_mine).performClick();
        waitFor(() -> true);
    }

    /** Opens the Discover tab on this page (0 knowledge, 1 guide, 2 sport) and returns the page's fragment once it is laid out. */
    public static <T extends Fragment> T discoverPage(MainActivity main, int page, final Class<T> cls) {
        // The main screen's Discover tab must be showing before its pager's TabLayout can be used.
        tap(main.findViewById(R.id.ll_main_teach));
        final com.jalvivan.sleep.ui.fragment.DiscoverFragment discover = fragment(main, com.jalvivan.sleep.ui.fragment.DiscoverFragment.class);
        ((android.support.design.widget.TabLayout) discover.getView().findViewById(R.id.tabLayout)).getTabAt(page).select();
        // A one-element holder for the lambda; when several fragments match, the last one in the
        // list is kept.
        final Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : discover.getChildFragmentManager().getFragments()) {
                // Visible and laid out (height > 0), so a page that is built but not yet measured
                // is not returned.
                if (cls.isInstance(f) && f.isVisible() && f.getView().getHeight() > 0) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        // Lets the page's own requests finish before the test reads it.
        settle();
        return cls.cast(found[0]);
    }
}

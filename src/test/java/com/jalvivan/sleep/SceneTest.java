/*
 * Exercises the Scene tab, a grid of three scenes loaded from the test server. openScene opens the
 * tab and waits for the grid. The helpers read the adapter's data list, reach cells by row and
 * view id, send a synthetic drag to the refresh layout and wait for its spinner to end. Scene
 * playback goes through HomeFragment's player, and starring is checked against the server's star
 * list for resType 12. reshowScene switches to Home and back, and waits until the adapter holds a
 * new list object.
 */
package com.jalvivan.sleep;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalvivan.sleep.adapter.SceneAdapter;
import com.jalvivan.sleep.ui.MainActivity;
import com.jalvivan.sleep.ui.activity.LoginActivity;
import com.jalvivan.sleep.ui.fragment.HomeFragment;
import com.jalvivan.sleep.ui.fragment.SceneFragment;
import com.jalvivan.sleep.utils.MySharedPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SceneTest extends AppTestSupport {

    private MainActivity main;
    private View scene;
    private RecyclerView grid;

    /** Opens the Scene tab and waits for its grid from the server. */
    private void openScene() {
        main = startApp();
        main.findViewById(R.id.ll_main_love_words).performClick();
        scene = fragment(main, SceneFragment.class).getView();
        grid = scene.findViewById(R.id.rv_scene);
        // The server holds three scenes, so three children mean the first page has been bound.
        waitFor(() -> grid.getChildCount() == 3);
    }

    private List<?> data() {
        // The adapter's list object; reshowScene and the refresh test compare it by identity to
        // see that it was replaced.
        return ((SceneAdapter) grid.getAdapter()).getData();
    }

    private View cell(int position, int id) {
        return grid.getChildAt(position).findViewById(id);
    }

    /** Drags the refresh layout by dy (down refreshes, up loads more) and lets go. */
    private void pull(float dy) {
        View layout = scene.findViewById(R.id.smartRefresh);
        // A drag at x 100: press, move a tenth of the way, move the full dy, release there; event
        // times 0 to 3 ms.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // For pull(-400) the y values are 200, 160, -200, -200, an upward drag that loads more;
        // for pull(400) they are 200, 240, 600, 600, a downward drag that refreshes.
        float[] ys = {200, 200 + dy / 10, 200 + dy, 200 + dy};
        for (int i = 0; i < actions.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, i, actions[i], 100, ys[i], 0));
        }
        // A moved grid shows the layout took the drag; otherwise the waits below would pass
        // without any request.
        assertTrue(grid.getTranslationY() != 0);
    }

    /** Waits until the layout has let its content back, which it does once the reply ends the spinner. */
    private void waitForSpinnerEnd() {
        waitFor(() -> {
            // Each poll advances the main looper by 100 ms, so the layout's return animation can
            // finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return grid.getTranslationY() == 0;
        });
    }

    /** Shows Home, then Scene again, and waits for the grid's reload. */
    private void reshowScene() {
        List<?> before = data();
        main.findViewById(R.id.ll_main_strategy).performClick();
        main.findViewById(R.id.ll_main_love_words).performClick();
        // Compared by reference: a new list object means the grid was reloaded, even when it has
        // the same content.
        waitFor(() -> data() != before);
    }

    private void assertStarted(Class<?> cls) {
        assertEquals(cls.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    private String starredScenes() throws Exception {
        // Asks the server for starred items of resType 12 only, so other favourites do not affect
        // the checks.
        return api("POST", "res-ext/star-list", "{\"param\":{\"resType\":\"12\"}}");
    }

    @Test
    public void gridPlaysThroughHomePlayerAndStarsOnceLoggedIn() throws Exception {
        openScene();
        // Grid order is 雨夜, 海浪, 篝火.
        assertEquals("雨夜\n海浪\n篝火\n", texts(grid));
        playable(media("scene-1201.wav"), media("scene-1202.wav"));
        final HomeFragment home = fragment(main, HomeFragment.class);

        // Tapping a cell plays the scene through Home's player and shows its name there.
        cell(0, R.id.iv_player_start).performClick();
        waitFor(() -> home.mpv.isRotating());
        assertEquals("雨夜", ((TextView) home.getView().findViewById(R.id.tv_name)).getText().toString());
        assertTrue(cell(0, R.id.iv_player_start).isSelected());
        cell(0, R.id.iv_player_start).performClick();
        waitFor(() -> !home.mpv.isRotating() && !cell(0, R.id.iv_player_start).isSelected());
        // Pausing from the cell also clears Home's own start button.
        assertFalse(home.iv_player_start.isSelected());

        // Paused on Home's own button, the scene loses its highlight, also after the grid reloads.
        cell(1, R.id.iv_player_start).performClick();
        waitFor(() -> home.mpv.isRotating() && cell(1, R.id.iv_player_start).isSelected());
        // Pausing on Home's button, not the cell's, must still clear the cell's highlight.
        tap(home.iv_player_start);
        waitFor(() -> !cell(1, R.id.iv_player_start).isSelected());
        reshowScene();
        // The reloaded grid must not bring the highlight back.
        assertFalse(cell(1, R.id.iv_player_start).isSelected());

        // Starring needs a login: logged out, the star and the banner open the login screen.
        assertEquals(View.VISIBLE, scene.findViewById(R.id.fl_login_now).getVisibility());
        // Logged out, the star and the banner link each start LoginActivity and nothing is starred
        // on the server.
        cell(1, R.id.iv_star).performClick();
        assertStarted(LoginActivity.class);
        scene.findViewById(R.id.tv_login_now).performClick();
        assertStarted(LoginActivity.class);
        assertFalse(starredScenes().contains("1202"));

        // The login flag only takes effect after the reload that reshowScene waits for.
        new MySharedPreferences(main, "Shared").putValue("isLogin", true);
        reshowScene();
        assertEquals(View.GONE, scene.findViewById(R.id.fl_login_now).getVisibility());
        cell(1, R.id.iv_star).performClick();
        waitForToast("添加收藏成功");
        waitFor(() -> cell(1, R.id.iv_star).isSelected());
        // The star reaches the server, found by its id field in the JSON reply.
        assertTrue(starredScenes().contains("\"id\":\"1202\""));
        cell(1, R.id.iv_star).performClick();
        waitForToast("取消收藏成功");
        waitFor(() -> !cell(1, R.id.iv_star).isSelected());
        assertFalse(starredScenes().contains("1202"));
    }

    /** The playing last scene is gone from the server: the reload shows the shorter grid, which still plays. */
    @Test
    public void reloadWithoutThePlayingSceneShowsTheShorterGrid() throws Exception {
        openScene();
        playable(media("scene-1203.wav"), media("scene-1201.wav"));
        final HomeFragment home = fragment(main, HomeFragment.class);
        cell(2, R.id.iv_player_start).performClick();
        waitFor(() -> home.mpv.isRotating());
        // The server's item map; 1203 is removed while it is playing, holding the server's monitor
        // during the change.
        Map<?, ?> items = serverState("items");
        synchronized (server) {
            items.remove("1203");
        }
        reshowScene();
        // The reload must drop the third cell rather than keep a stale one for the playing item.
        waitFor(() -> grid.getChildCount() == 2);
        assertEquals("雨夜\n海浪\n", texts(grid));
        // After the shorter reload, the first cell still plays through Home.
        cell(0, R.id.iv_player_start).performClick();
        waitFor(() -> cell(0, R.id.iv_player_start).isSelected());
        assertEquals("雨夜", ((TextView) home.getView().findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void loadMoreAppendsRefreshReplacesAndEachEndsTheSpinnerEvenOnFailure() throws Exception {
        openScene();
        List<?> first = data();

        // Page 2 is empty (the server has 3 scenes, the page size is 112): appended, the grid stays
        // as it is, where a replace would empty it and a second page 1 would double it.
        pull(-400);
        // The spinner must end after loading more, or the later pulls would find the layout still
        // busy.
        waitForSpinnerEnd();
        assertEquals(3, data().size());
        // Same rows, same order: the empty page added nothing.
        assertEquals("雨夜\n海浪\n篝火\n", texts(grid));

        // Refresh replaces the grid with page 1, which shows a star made meanwhile.
        api("POST", "res/1203/1/", null);
        // This drag refreshes the grid with page 1 from the server.
        pull(400);
        waitForSpinnerEnd();
        // A new list object shows page 1 replaced the old data instead of being appended to it.
        assertTrue(data() != first);
        assertEquals(3, data().size());
        // The star made on 1203 before the refresh shows on the third cell.
        waitFor(() -> cell(2, R.id.iv_star).isSelected());

        // A failed refresh ends the spinner too and keeps the grid.
        server.stop();
        // The refresh fails; the wait below shows the spinner still ends.
        pull(400);
        waitForSpinnerEnd();
        // A failed refresh keeps the rows.
        assertEquals("雨夜\n海浪\n篝火\n", texts(grid));
    }
}

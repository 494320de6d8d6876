/*
 * Opens Discover's page 2 and waits until all four video rows hold three items each, so item
 * indexes 0 to 2 are valid in every row. The first test checks that the banner pages on a timer,
 * lists the row texts, opens a video, visits each "more" screen and stars an item. The second test
 * shows that a star reply changes only the tapped item. assertOpensVideo2402 checks the queued
 * launch intent and then finishes the details page, so the next tap lands on the sport page again.
 */
package com.jalvivan.sleep;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvivan.sleep.ui.MainActivity;
import com.jalvivan.sleep.ui.activity.MoreMasterActivity;
import com.jalvivan.sleep.ui.activity.MoreSleepRelaxActivity;
import com.jalvivan.sleep.ui.activity.MoreStretchSportActivity;
import com.jalvivan.sleep.ui.activity.MoreVipSelectedActivity;
import com.jalvivan.sleep.ui.activity.VideoDetailsActivity;
import com.jalvivan.sleep.ui.fragment.SleepSportFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sleep sport (Discover's third page): banner, the four video rows, a video, a star, the "more" pages and their items. */
public class SleepSportTest extends AppTestSupport {

    private MainActivity main;
    private SleepSportFragment sport;
    private View page;

    private RecyclerView row(int id) {
        // Looks up inside page, so it works only after openPage has set it.
        return page.findViewById(id);
    }

    private void openPage() {
        main = startApp();
        sport = discoverPage(main, 2, SleepSportFragment.class);
        page = sport.getView();
        waitFor(() -> row(R.id.rv_master).getChildCount() == 3 && row(R.id.rv_relax).getChildCount() == 3
                && row(R.id.rv_stretch).getChildCount() == 3 && row(R.id.rv_sleep_knowledge).getChildCount() == 3);
    }

    private View star(int rowId, int item) {
        return row(rowId).getChildAt(item).findViewById(R.id.iv_star);
    }

    /** The app has just started the details page of 正念睡眠 with its URL and ids; the page opens. */
    private void assertOpensVideo2402() {
        // Peeking leaves the intent queued, unlike getNextStartedActivity, so next() can still
        // launch the details page below.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(media("master-2402.mp4"), open.getStringExtra("resId"));
        // The four extras are joined into one string, so a failure shows all of them at once.
        assertEquals("2402 正念睡眠 c24 24", open.getStringExtra("id") + " " + open.getStringExtra("title") + " "
                + open.getStringExtra("parentId") + " " + open.getStringExtra("type"));
        next(VideoDetailsActivity.class).finish();
    }

    @Test
    public void bannerVideoRowsOpenAVideoStarItAndShowTheMorePages() throws Exception {
        openPage();
        // The banner's first child is taken as its pager, which must hold two pages.
        ViewPager banner = (ViewPager) sport.banner.getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        for (int round = 0; round < 2; round++) { // pages every 3 s, also after the tab was left and shown again
            int shown = banner.getCurrentItem();
            passTime(3000);
            assertNotEquals(shown, banner.getCurrentItem());
            // Leaving the tab and showing it again checks that paging still runs in the second
            // round.
            tap(main.findViewById(R.id.ll_main_mine));
            tap(main.findViewById(R.id.ll_main_teach));
        }
        // For each row, texts gives the heading, the "more" label and three titles, in row order.
        assertEquals("大师课程\n更多\n冥想入门\n正念睡眠\n身体扫描\n睡前放松\n更多\n全身放松引导\n呼吸放松\n肩颈放松\n"
                + "拉伸运动\n更多\n睡前拉伸\n腰背舒展\n腿部放松\n会员精选\n更多\n深度睡眠训练\n焦虑释放\n梦境疗愈\n", texts(page));

        tap(row(R.id.rv_master).getChildAt(1));
        assertOpensVideo2402();

        // each "more" page shows the history reply: the video just opened
        int[] more = {R.id.tv_more_master, R.id.tv_more_sleep_relax, R.id.tv_more_stretch_sport, R.id.tv_more_vip};
        Class<?>[] screens = {MoreMasterActivity.class, MoreSleepRelaxActivity.class, MoreStretchSportActivity.class, MoreVipSelectedActivity.class};
        String[] titles = {"大师课程", "睡前放松", "拉伸运动", "会员精选"};
        // The three arrays line up by index: the "more" button, the screen it opens and that
        // screen's title.
        for (int i = 0; i < more.length; i++) {
            tap(page.findViewById(more[i]));
            @SuppressWarnings("unchecked")
            final View screen = next((Class<? extends Activity>) screens[i]).getWindow().getDecorView();
            final String expected = titles[i] + "\n正念睡眠\n";
            waitFor(() -> {
                // Moves the clock a little on each poll so that the screen's list can lay out its
                // rows.
                passTime(20);
                return expected.equals(texts(screen));
            });
            // The single history item on each screen must open the same video 2402 again.
            tap(((RecyclerView) screen.findViewById(R.id.rv_collect_article)).getChildAt(0));
            assertOpensVideo2402();
        }

        tap(star(R.id.rv_sleep_knowledge, 0));
        waitForToast("添加收藏成功");
        assertTrue(star(R.id.rv_sleep_knowledge, 0).isSelected());
        assertEquals(1, serverStar("2601"));
    }

    @Test
    public void aStarReplyChangesOnlyTheTappedVideoOfItsOwnRow() throws Exception {
        openPage();
        // ids lines up with rows: each entry is the id of that row's second item, the one starred
        // below.
        int[] rows = {R.id.rv_master, R.id.rv_relax, R.id.rv_stretch, R.id.rv_sleep_knowledge};
        String[] ids = {"2402", "2302", "2502", "2602"};
        for (int r = 0; r < rows.length; r++) {
            final View star = star(rows[r], 1);
            tap(star);
            waitFor(() -> {
                passTime(20);
                return star.isSelected();
            });
            assertEquals(1, serverStar(ids[r]));
            for (int other : rows) {
                // After each star, the first and third items of every row must still be unstarred.
                assertFalse(star(other, 0).isSelected() || star(other, 2).isSelected());
            }
        }
        // Unstarring the relax item must give state 2 for 2302 and leave the other three starred
        // items as they were.
        final View unstar = star(R.id.rv_relax, 1);
        tap(unstar);
        waitFor(() -> {
            passTime(20);
            return !unstar.isSelected();
        });
        assertEquals(2, serverStar("2302"));
        assertTrue(star(R.id.rv_master, 1).isSelected() && star(R.id.rv_stretch, 1).isSelected() && star(R.id.rv_sleep_knowledge, 1).isSelected());
    }
}

/*
 * Opens Discover's page 0, waits for its three article rows, then checks their texts, opening an
 * article in the web view, and starring. starOn reads which drawable resource the icon was last
 * set from, not a selected flag. The second test also shows that returning to the tab reloads
 * stars from the server, and that a request to a stopped server changes neither the icon nor the
 * toast count.
 */
package com.jalvivan.sleep;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.jalvivan.sleep.ui.MainActivity;
import com.jalvivan.sleep.ui.activity.WebContentActivity;
import com.jalvivan.sleep.ui.fragment.SleepKnowledgeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sleep knowledge (Discover's first page): the article list, an article, star and unstar. */
public class SleepKnowledgeTest extends AppTestSupport {

    private MainActivity main;
    private RecyclerView list;

    private void openList() {
        main = startApp();
        list = discoverPage(main, 0, SleepKnowledgeFragment.class).getView().findViewById(R.id.rv_sleep_knowledge);
        // Both tests assume exactly three rows, so row indexes 0 to 2 are valid after this wait.
        waitFor(() -> list.getChildCount() == 3);
    }

    private View star(int row) {
        return list.getChildAt(row).findViewById(R.id.iv_star);
    }

    private boolean starOn(int row) {
        // This row's star shows its state only through its image, so the check compares the
        // resource id instead of isSelected.
        return shadowOf(((ImageView) star(row)).getDrawable()).getCreatedFromResId() == R.mipmap.ic_start_on;
    }

    @Test
    public void articleListOpensTheTappedArticleAndStarsAndUnstarsIt() throws Exception {
        openList();
        // Each row adds three lines, and the title appears twice among them.
        assertEquals("为什么会失眠\n为什么会失眠\n认识失眠的常见原因\n睡眠周期\n睡眠周期\n了解一夜的睡眠结构\n"
                + "午睡多久合适\n午睡多久合适\n午睡的时长建议\n", texts(list));

        tap(list.getChildAt(1).findViewById(R.id.tv_titile));
        WebContentActivity article = next(WebContentActivity.class);
        assertEquals("<h3>睡眠周期</h3><p>一个睡眠周期约九十分钟，包括浅睡、深睡和快速眼动期。</p>",
                shadowOf((WebView) article.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);

        tap(star(0));
        waitForToast("添加收藏成功");
        assertTrue(starOn(0));
        assertEquals(1, serverStar("2101"));
        tap(star(0));
        waitForToast("取消收藏成功");
        assertFalse(starOn(0));
        assertEquals(2, serverStar("2101"));
    }

    @Test
    public void starTogglesOnItsRowShowsTheServerStateAndAFailedStarChangesNothing() throws Exception {
        openList();
        // 0 -> 1 -> 2 -> 1 on the third row only
        for (int expected : new int[]{1, 2, 1}) {
            tap(star(2));
            // A server state of 1 means starred and 2 means unstarred, so the icon must be on
            // exactly when expected is 1.
            waitFor(() -> starOn(2) == (expected == 1));
            assertEquals(expected, serverStar("2103"));
        }
        assertFalse(starOn(0) || starOn(1));

        // shown again, the list carries the stars the server holds, including one set elsewhere
        api("POST", "res/2101/1/", "{}");
        tap(main.findViewById(R.id.ll_main_mine));
        tap(main.findViewById(R.id.ll_main_teach));
        waitFor(() -> {
            passTime(20); // lets the list lay out its new rows
            return starOn(0) && starOn(2) && !starOn(1);
        });

        // a request that cannot reach the server leaves the star as it was, with no success toast
        int toasts = ShadowToast.shownToastCount();
        // Toasts counted before the server stops, so any success toast from the failed request
        // would raise the count.
        server.stop();
        tap(star(2));
        // The real sleep gives the background request time to fail; passTime then runs whatever it
        // posted to the main thread.
        Thread.sleep(1000);
        passTime(100);
        assertTrue(starOn(2));
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}

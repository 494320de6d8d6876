/*
 * Stars items on the server, starts the song book directly and waits for its grid. Each cell count
 * used here is one more than the titles shown; as the first test shows, the last cell carries no
 * text and finishes the screen. The tests check that a click needs a login and then opens the
 * item, that a long click removes an item on the server, and that with the server stopped the
 * error toast appears and the item stays.
 */
package com.jalvivan.sleep;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.jalvivan.sleep.response.StarListResponse;
import com.jalvivan.sleep.ui.activity.LoginActivity;
import com.jalvivan.sleep.ui.activity.SongBookActivity;
import com.jalvivan.sleep.ui.activity.WebContentActivity;
import com.jalvivan.sleep.utils.MySharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Nothing in the app starts the song book, so these tests start it directly over the main screen. */
public class SongBookTest extends AppTestSupport {

    private SongBookActivity book;
    private RecyclerView grid;

    /** Stars these items on the server as the device user, opens the song book and waits for its cells. */
    private void openSongBook(int cells, String... starred) throws Exception {
        startApp();
        for (String id : starred) {
            // The request is sent with a null body.
            api("POST", "res/" + id + "/1/", null);
        }
        book = Robolectric.buildActivity(SongBookActivity.class).setup().get();
        grid = book.findViewById(R.id.rv_collect_article);
        // The grid fills only after the star list arrives, so the cell count is what is polled.
        waitFor(() -> grid.getChildCount() == cells);
    }

    private static Intent started(Class<?> cls) {
        // getNextStartedActivity removes the intent from the queue, so successive calls check the
        // launches in the order they happened.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void starredListOpensAndRemovesItems() throws Exception {
        openSongBook(3, "1201", "2201", "1202");
        assertEquals("海浪\n雨夜\n", texts(grid));

        // The first click, while logged out, goes to login; after isLogin is set, the same cell
        // opens item 1201, so cell 0 holds 1202.
        grid.getChildAt(1).performClick();
        started(LoginActivity.class);
        new MySharedPreferences(book, "Shared").putValue("isLogin", true);
        grid.getChildAt(1).performClick();
        assertEquals("1201", ((StarListResponse.ListBean) started(WebContentActivity.class).getSerializableExtra("url")).getId());

        // The long click removes 1202, and the server's type 12 star list must no longer contain
        // it.
        grid.getChildAt(0).performLongClick();
        waitForToast("取消收藏成功");
        waitFor(() -> grid.getChildCount() == 2);
        assertEquals("雨夜\n", texts(grid));
        assertFalse(api("POST", "res-ext/star-list", "{\"param\":{\"resType\":\"12\"}}").contains("1202"));

        // With one song left, index 1 is the last cell, which finishes the screen.
        grid.getChildAt(1).performClick();
        assertTrue(book.isFinishing());
    }

    @Test
    public void failedRemovalShowsTheErrorAndKeepsTheItem() throws Exception {
        openSongBook(2, "1201");
        server.stop();
        grid.getChildAt(0).performLongClick();
        waitForToast("网络异常，请稍后重试");
        // Neither success toast may appear when removal fails.
        assertFalse(ShadowToast.showedToast("删除成功！") || ShadowToast.showedToast("取消收藏成功"));
        assertEquals("雨夜\n", texts(grid));
    }
}

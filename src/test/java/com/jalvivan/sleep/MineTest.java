/*
 * Exercises the Mine tab against the test server. openMine starts the app, marks the user as
 * logged in through shared preferences, stars the given resources on the server and switches to
 * Mine. The tests then read the header, the VIP label and the three favourite lists, and follow
 * their clicks into other screens. Audio favourites play through HomeFragment's player, so
 * playback is checked on Home's rotating view and name label. The fields main and mine are set
 * only by openMine, so every test calls it first.
 */
package com.jalvivan.sleep;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalvivan.sleep.response.StarListResponse;
import com.jalvivan.sleep.ui.MainActivity;
import com.jalvivan.sleep.ui.MainSettingActivity;
import com.jalvivan.sleep.ui.activity.CollectArticleActivity;
import com.jalvivan.sleep.ui.activity.CollectAudioActivity;
import com.jalvivan.sleep.ui.activity.CollectVideoActivity;
import com.jalvivan.sleep.ui.activity.VideoDetailsActivity;
import com.jalvivan.sleep.ui.activity.VipActivity;
import com.jalvivan.sleep.ui.activity.WebContentActivity;
import com.jalvivan.sleep.ui.fragment.HomeFragment;
import com.jalvivan.sleep.ui.fragment.MineFragment;
import com.jalvivan.sleep.utils.MySharedPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends AppTestSupport {

    /**
     * The MainActivity started by openMine; reshowMine and fragment lookups use it.
     */
    private MainActivity main;
    /**
     * Root view of the MineFragment shown after the tab click; list and label lookups are made on
     * it.
     */
    private View mine;

    /**
     * Logs in as "小眠", stars these items on the server, and opens the Mine tab; first the replies
     * to the logins that Home and the sleep guide make at start have come, which store the account.
     */
    private void openMine(String... starred) throws Exception {
        main = startApp();
        // The login flag and the name are written before switching to Mine, so its header reads
        // them when it is shown.
        prefs().putValue("isLogin", true);
        prefs().putValue("userName", "小眠");
        for (String id : starred) {
            // Each id is starred on the server through POST res/<id>/1/ before Mine loads, so the
            // favourite lists include it.
            api("POST", "res/" + id + "/1/", null);
        }
        main.findViewById(R.id.ll_main_mine).performClick();
        // The view is taken after the click, so it is the fragment that is now shown.
        mine = fragment(main, MineFragment.class).getView();
    }

    /**
     * Opens the same "Shared" file the app reads; a new wrapper on each call is enough because the
     * values live in the file.
     */
    private static MySharedPreferences prefs() {
        return new MySharedPreferences(RuntimeEnvironment.getApplication(), "Shared");
    }

    private RecyclerView list(int id) {
        return mine.findViewById(id);
    }

    private static Intent started(Class<?> cls) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next start
        // in order, and fails if nothing was started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Shows Home, then Mine again, which reloads Mine's header and favourites. */
    @Test
    public void headerAndFavouritesOpenPlayAndRemove() throws Exception {
        // The four stars are expected to split into one article, two audio items and one video,
        // which the counts in the wait below require.
        openMine("2201", "1101", "1201", "2301");
        final RecyclerView articles = list(R.id.rv_book), audio = list(R.id.rv_collect_article), videos = list(R.id.rv_video);
        // All three lists load from the server, so all three counts are awaited together.
        waitFor(() -> articles.getChildCount() == 1 && audio.getChildCount() == 2 && videos.getChildCount() == 1);
        assertEquals("小眠", ((TextView) mine.findViewById(R.id.tv_user_name)).getText().toString());
        // Level and due date are not set in this test, so the label shows the no-membership text.
        assertEquals("暂无会员，去开通", ((TextView) mine.findViewById(R.id.tv_vip)).getText().toString());
        assertTrue(texts(articles).contains("睡前放松的五个习惯"));
        assertTrue(texts(audio).contains("雨夜") && texts(audio).contains("月光小夜曲"));
        // texts() ends each row with a newline, so a single row reads as its title followed by one
        // newline.
        assertEquals("全身放松引导\n", texts(videos));

        articles.getChildAt(0).performClick();
        WebContentActivity web = next(WebContentActivity.class);
        WebView page = web.findViewById(R.id.webView);
        // The article screen loads its body through loadDataWithBaseURL, so the page text is
        // checked in the last data passed to it.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("温水泡脚"));

        videos.getChildAt(0).performClick();
        Intent video = started(VideoDetailsActivity.class);
        // The video row passes the resource id, its type and a media URL to VideoDetailsActivity.
        assertEquals("2301", video.getStringExtra("id"));
        assertEquals("23", video.getStringExtra("type"));
        assertTrue(video.getStringExtra("resId").endsWith("/media/relax-2301.mp4"));

        // The second audio plays through Home's player; removing the first while it plays leaves
        // it alone in the list, where its button stops it.
        final String second = texts(audio.getChildAt(1)).trim(), first = texts(audio.getChildAt(0)).trim();
        // Both audio files are made playable before any play button is tapped.
        playable(media("scene-1201.wav"), media("classical-1101.wav"));
        final HomeFragment home = fragment(main, HomeFragment.class);
        audio.getChildAt(1).findViewById(R.id.iv_player_start).performClick();
        // Home's view rotating and the row's button being selected together show that playback
        // started from Mine.
        waitFor(() -> home.mpv.isRotating() && audio.getChildAt(1).findViewById(R.id.iv_player_start).isSelected());
        assertEquals(second, ((TextView) home.getView().findViewById(R.id.tv_name)).getText().toString());

        // The long click removes the first favourite while the second is still playing.
        audio.getChildAt(0).performLongClick();
        waitForToast("取消收藏成功");
        waitFor(() -> audio.getChildCount() == 1);
        // Only the playing item is left in the list.
        assertEquals(second + "\n", texts(audio));
        // The server's star list no longer names the removed item.
        assertFalse(api("POST", "res-ext/star-list", "{}").contains(first));
        // After the removal the playing item sits at row 0; its first tap must leave the button
        // selected.
        audio.getChildAt(0).findViewById(R.id.iv_player_start).performClick();
        waitFor(() -> audio.getChildAt(0).findViewById(R.id.iv_player_start).isSelected());
        // The second tap stops Home's player, ending its rotation.
        audio.getChildAt(0).findViewById(R.id.iv_player_start).performClick();
        waitFor(() -> !home.mpv.isRotating());
    }

    @Test
    public void moreListsVipAndSettingsOpenTheirScreens() throws Exception {
        // Two audio items this time, both scene sounds.
        openMine("2201", "1201", "1202", "2301");
        waitFor(() -> list(R.id.rv_book).getChildCount() == 1 && list(R.id.rv_collect_article).getChildCount() == 2
                && list(R.id.rv_video).getChildCount() == 1);

        // tap() is used here instead of performClick on the header links.
        tap(mine.findViewById(R.id.tv_more_article));
        CollectArticleActivity articles = next(CollectArticleActivity.class);
        final RecyclerView articleList = articles.findViewById(R.id.rv_collect_article);
        waitFor(() -> articleList.getChildCount() == 1);
        assertTrue(texts(articleList).contains("睡前放松的五个习惯"));
        articleList.getChildAt(0).performClick();
        // The article list passes the whole list bean as the serializable "url" extra, and its id
        // must be the starred article's.
        assertEquals("2201", ((StarListResponse.ListBean) started(WebContentActivity.class)
                .getSerializableExtra("url")).getId());

        tap(mine.findViewById(R.id.tv_more_audio));
        CollectAudioActivity audio = next(CollectAudioActivity.class);
        final RecyclerView audioList = audio.findViewById(R.id.rv_collect_article);
        waitFor(() -> audioList.getChildCount() == 2);
        // The audio screen lists 海浪 before 雨夜.
        assertEquals("海浪\n雨夜\n", texts(audioList));
        playable(media("scene-1202.wav"));
        final HomeFragment home = fragment(main, HomeFragment.class);
        // Playing from this screen still goes through Home's player, whose name label must show
        // the tapped item.
        audioList.getChildAt(0).findViewById(R.id.iv_player_start).performClick();
        waitFor(() -> home.mpv.isRotating());
        assertEquals("海浪", ((TextView) home.getView().findViewById(R.id.tv_name)).getText().toString());

        tap(mine.findViewById(R.id.tv_more_video));
        CollectVideoActivity videos = next(CollectVideoActivity.class);
        final RecyclerView videoList = videos.findViewById(R.id.rv_collect_article);
        waitFor(() -> videoList.getChildCount() == 1);
        videoList.getChildAt(0).performClick();
        Intent video = started(VideoDetailsActivity.class);
        assertEquals("2301", video.getStringExtra("id"));
        assertEquals("23", video.getStringExtra("type"));

        // The VIP row and the settings icon each start their own screen; started() checks the
        // class of each start in turn.
        tap(mine.findViewById(R.id.ll_vip));
        started(VipActivity.class);
        tap(mine.findViewById(R.id.img_setting));
        started(MainSettingActivity.class);
    }

    @Test
    public void vipLabelFollowsLevelAndDueDate() throws Exception {
        openMine();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // soon is one hour in the past. With 10 days added the due time is 9 days and 23 hours
        // away, yet the label must read 10 days, so part of a day counts as a whole day; soon
        // itself is already past due.
        long day = 86400000L, soon = System.currentTimeMillis() - 3600000L;
        // Each row gives level, due time and expected label: level 9 needs no date; 4 and 2 with a
        // future date give the yearly and monthly labels; a past or empty date, or level 0, gives
        // the no-membership text.
        String[][] cases = {
                {"9", "", "永久会员"},
                {"4", format.format(soon + 10 * day), "年度会员/剩余10天"},
                {"2", format.format(soon + 3 * day), "月度会员/剩余3天"},
                {"4", format.format(soon), "暂无会员，去开通"},
                {"2", "", "暂无会员，去开通"},
                {"0", "", "暂无会员，去开通"}};
        TextView label = mine.findViewById(R.id.tv_vip);
        for (String[] c : cases) {
            prefs().putValue("level", c[0]);
            prefs().putValue("dueTime", c[1]);
            // reshowMine makes Mine read the new preferences again before the label is checked.
            reshowMine(main);
            // The failure message carries the level and the date of the case that failed.
            assertEquals(c[0] + " " + c[1], c[2], label.getText().toString());
        }
        prefs().putValue("level", "9");
        // Even with level 9, a missing login flag gives the no-membership label and the logged-out
        // name text.
        prefs().remove("isLogin");
        reshowMine(main);
        assertEquals("暂无会员，去开通", label.getText().toString());
        assertEquals("未登录，登录更精彩", ((TextView) mine.findViewById(R.id.tv_user_name)).getText().toString());
    }

    @Test
    public void removingTheLastFavouriteEmptiesTheListAndAFailedRemovalKeepsIt() throws Exception {
        // A single audio favourite, so removing it must leave an empty list, not a stale row.
        openMine("1201");
        final RecyclerView audio = list(R.id.rv_collect_article);
        waitFor(() -> audio.getChildCount() == 1);
        audio.getChildAt(0).performLongClick();
        waitForToast("取消收藏成功");
        // Zero rows shows that the list was updated after the last item was removed.
        waitFor(() -> audio.getChildCount() == 0);
        assertFalse(api("POST", "res-ext/star-list", "{}").contains("1201"));

        // The new star is made on the server directly, so Mine shows it only after reshowMine
        // reloads.
        api("POST", "res/1202/1/", null);
        reshowMine(main);
        waitFor(() -> audio.getChildCount() == 1);
        // Earlier success toasts are cleared, so the check below sees only toasts from the failed
        // removal.
        ShadowToast.reset();
        // With the server stopped, the removal request fails.
        server.stop();
        audio.getChildAt(0).performLongClick();
        waitForToast("网络异常，请稍后重试");
        assertFalse(ShadowToast.showedToast("删除成功！") || ShadowToast.showedToast("取消收藏成功"));
        // The row stays when the removal fails.
        assertEquals("海浪\n", texts(audio));
    }
}

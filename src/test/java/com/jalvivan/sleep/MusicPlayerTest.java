/*
 * Checks MusicPlayerActivity, reached from Home's list button after Home has moved to its second
 * track. openFromHome makes three classical tracks playable, waits for Home's music list, stars
 * the given ids, skips to track 2 and opens the player. The tests then drive its title, star, list
 * panel, transport buttons and loop toggle. plays() is checked against either Home or the player,
 * with a track's media name.
 */
package com.jalvivan.sleep;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalvivan.sleep.ui.activity.MusicPlayerActivity;
import com.jalvivan.sleep.ui.fragment.HomeFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MusicPlayerTest extends AppTestSupport {

    private MusicPlayerActivity player;

    /**
     * Builds "classical-110n.wav"; only single-digit n fits this pattern, and 1 to 3 are used
     * here.
     */
    private String track(int n) {
        return media("classical-110" + n + ".wav");
    }

    /** With these items starred for the user, Home plays its second track, then its list button opens the player screen on it. */
    private void openFromHome(String... starred) throws Exception {
        playable(track(1), track(2), track(3));
        final HomeFragment home = fragment(startApp(), HomeFragment.class);
        // Skipping needs a loaded list, so the stars and the skip wait until Home has tracks.
        waitFor(() -> !home.mMusicList.isEmpty());
        for (String id : starred) {
            api("POST", "res/" + id + "/1/", null);
        }
        tap(home.iv_player_next);
        waitFor(() -> plays(home, track(2)));
        tap(home.iv_player_list);
        player = next(MusicPlayerActivity.class);
        // Opening the player screen stops Home's playback of track 2.
        assertFalse(plays(home, track(2)));
    }

    private View view(int id) {
        return player.findViewById(id);
    }

    private String title() {
        return ((TextView) view(R.id.tv_title_left)).getText().toString().trim();
    }

    @Test
    public void musicPlayerPlaysTheListAndStarsTheTrack() throws Exception {
        openFromHome("1101", "1102");
        final TextView star = (TextView) view(R.id.tv_title_right);
        // 1102 was starred and the player opens on track 2, so the star must come up selected.
        waitFor(star::isSelected);
        tap(view(R.id.iv_player_list));
        assertEquals(View.VISIBLE, view(R.id.ll_list_layout).getVisibility());
        // The regex drops lines ending in "播放" and lines of durations such as 3:45, leaving only
        // the titles in list order.
        assertEquals("月光小夜曲\n摇篮曲\n夜的静谧", texts(view(R.id.rv_list)).replaceAll("\\S*播放\n|\\d+:\\d+\n", "").trim());
        tap(view(R.id.tv_close));
        assertEquals(View.GONE, view(R.id.ll_list_layout).getVisibility());

        tap(view(R.id.iv_player_start));
        // The player's first play is track 2, 摇篮曲, with its start button selected.
        waitFor(() -> plays(player, track(2)) && title().equals("摇篮曲") && view(R.id.iv_player_start).isSelected());
        tap(view(R.id.iv_player_start));
        // A second tap pauses both the playback and the button state.
        assertFalse(plays(player, track(2)) || view(R.id.iv_player_start).isSelected());
        tap(view(R.id.iv_player_next));
        // Track 3 was not starred, so the star must turn off on skipping to it.
        waitFor(() -> plays(player, track(3)) && title().equals("夜的静谧") && !star.isSelected());
        tap(view(R.id.iv_player_previous));
        waitFor(() -> plays(player, track(2)) && title().equals("摇篮曲") && star.isSelected());

        // Unstarring track 2 makes serverStar return 2; starring it again brings it back to 1.
        tap(star);
        waitFor(() -> !star.isSelected());
        waitForToast("取消收藏成功");
        assertEquals(2, serverStar("1102"));
        tap(star);
        waitFor(star::isSelected);
        assertEquals(1, serverStar("1102"));

        tap(view(R.id.iv_player_list));
        RecyclerView list = (RecyclerView) view(R.id.rv_list);
        // Tapping row 0 of the list plays track 1 and must close the panel.
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        waitFor(() -> plays(player, track(1)) && title().equals("月光小夜曲") && star.isSelected());
        assertEquals(View.GONE, view(R.id.ll_list_layout).getVisibility());
        tap(star);
        waitFor(() -> !star.isSelected());
        // Track 1 was starred by openFromHome; after the tap serverStar returns 2 for it as well.
        assertEquals(2, serverStar("1101"));
        tap(view(R.id.iv_title_left));
        assertTrue(player.isFinishing());
    }

    @Test
    public void endOfTrackReplaysItOrLoopsToTheFirst() throws Exception {
        // No stars here; only playback order matters.
        openFromHome();
        tap(view(R.id.iv_player_next));
        waitFor(() -> plays(player, track(3)));
        // With the loop on, the end of track 3 after passTime(1000) must replay track 3.
        tap(view(R.id.iv_looper));
        assertTrue(view(R.id.iv_looper).isSelected());
        passTime(1000);
        waitFor(() -> plays(player, track(3)));
        assertEquals("夜的静谧", title());
        tap(view(R.id.iv_looper));
        assertFalse(view(R.id.iv_looper).isSelected());
        // With the loop off, the end of the last track must wrap to track 1.
        passTime(1000);
        waitFor(() -> plays(player, track(1)) && title().equals("月光小夜曲"));
    }
}

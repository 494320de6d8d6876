/*
 * Drives the Home tab's player against the server's classical tracks. Only the URLs given to
 * playable() can prepare and play, for one second; the rest fail. Results are checked through
 * plays() and the view states: the selected start button, the rotating disc, the looper button,
 * the track dots, the title text and the toasts.
 */
package com.jalvivan.sleep;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalvivan.sleep.ui.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HomePlayerTest extends AppTestSupport {

    private String track(int n) {
        // n is a single digit: track(1) is classical-1101.wav.
        return media("classical-110" + n + ".wav");
    }

    /** The main screen's Home, once its list (the classical tracks) has come. */
    private static HomeFragment home() {
        final HomeFragment home = fragment(startApp(), HomeFragment.class);
        // The first track's title appearing means Home has received its list.
        waitFor(() -> title(home).equals("月光小夜曲"));
        return home;
    }

    private static String title(HomeFragment home) {
        return ((TextView) home.getView().findViewById(R.id.tv_name)).getText().toString();
    }

    private static void swipe(View view, float fromX, float toX) {
        // Three events 40 ms apart at y = 300. Right to left (400 to 50) goes to the next track
        // and left to right to the previous one, as the first test checks.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, toX, 300, 0));
    }

    @Test
    public void homePlayerPlaysPausesSkipsAndSetsModeAndVolume() {
        // Tracks 1 to 3 play; no other track can prepare.
        playable(track(1), track(2), track(3));
        final HomeFragment home = home();
        tap(home.iv_player_start);
        waitFor(() -> plays(home, track(1)) && home.mpv.isRotating() && home.iv_player_start.isSelected());
        tap(home.iv_player_start);
        // A second tap pauses: the player stops playing, the disc stops rotating and the button is
        // no longer selected.
        assertFalse(plays(home, track(1)) || home.mpv.isRotating() || home.iv_player_start.isSelected());

        tap(home.iv_player_next);
        waitFor(() -> plays(home, track(2)));
        assertEquals("摇篮曲", title(home));
        tap(home.iv_player_previous);
        waitFor(() -> plays(home, track(1)));
        // A leftward swipe moves on just as the next button does, and also shows a toast.
        swipe(home.getView(), 400, 50);
        waitFor(() -> plays(home, track(2)));
        waitForToast("下一首");
        swipe(home.getView(), 50, 400);
        waitFor(() -> plays(home, track(1)));
        assertEquals("月光小夜曲", title(home));

        // The loop button toggles: the first tap deselects it and the second selects it again,
        // each with its own toast.
        tap(home.iv_looper);
        waitForToast("播完即停模式！");
        assertFalse(home.iv_looper.isSelected());
        tap(home.iv_looper);
        waitForToast("持续播放模式！");
        assertTrue(home.iv_looper.isSelected());

        tap(home.iv_voice);
        assertEquals(View.VISIBLE, home.sb_voice.getVisibility());
        long t = SystemClock.uptimeMillis();
        // Touches the bar's centre. The expected volume is 50 percent of the stream's max with
        // integer division, for example 50 * 15 / 100 = 7.
        float x = home.sb_voice.getWidth() / 2f, y = home.sb_voice.getHeight() / 2f;
        home.sb_voice.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        home.sb_voice.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y, 0));
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        assertEquals(50 * audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 100, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Tapping the volume button again hides the bar.
        tap(home.iv_voice);
        assertEquals(View.INVISIBLE, home.sb_voice.getVisibility());
    }

    /** With no tracks from the server, play and a confirmed timer leave the player idle. */
    @Test
    public void withoutTracksPlayAndTimerLeaveThePlayerIdle() throws Exception {
        // Removes the type 11 items before the app starts, so Home's list comes back empty.
        removeItemsOfType("11");
        final HomeFragment home = fragment(startApp(), HomeFragment.class);
        tap(home.iv_player_start);
        assertFalse(home.iv_player_start.isSelected());
        tap(home.getView().findViewById(R.id.iv_alarm));
        // Confirms the timer dialog without choosing a time.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitForToast("时间到！");
        assertFalse(home.iv_player_start.isSelected() || home.mpv.isRotating());
    }

    @Test
    public void sleepTimerStopsThePlayerAfterTheWholeSetTime() {
        playable(track(1));
        final HomeFragment home = home();
        tap(home.getView().findViewById(R.id.iv_alarm));
        Dialog dialog = ShadowDialog.getLatestDialog();
        final RecyclerView minutes = dialog.findViewById(R.id.rv_minute);
        // Waits until the dialog's minute list has laid out its row 1.
        waitFor(() -> minutes.findViewHolderForAdapterPosition(1) != null);
        // Row 1 stands for one minute, shown as 01.
        tap(minutes.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("01", ((TextView) dialog.findViewById(R.id.tv_name_minute)).getText().toString());
        long set = SystemClock.uptimeMillis();
        tap(dialog.findViewById(R.id.tv_sure));
        waitForToast("定时设置成功！");
        waitForToast("时间到！");
        // The time-up toast must come no earlier than 60 s of SystemClock time after confirming.
        assertTrue(SystemClock.uptimeMillis() - set >= 60 * 1000);
        waitFor(() -> !home.iv_player_start.isSelected());
        // When the timer ends, the loop button is deselected as well as the player stopped.
        assertFalse(plays(home, track(1)) || home.mpv.isRotating() || home.iv_looper.isSelected());
    }

    @Test
    public void endOfTrackLoopsToTheFirstOrStopsAndAFailedTrackShowsStopped() {
        // Track 2 is left unplayable so that moving to it fails.
        playable(track(1), track(3));
        final HomeFragment home = home();
        final View[] dots = {home.getView().findViewById(R.id.v_dot_1), home.getView().findViewById(R.id.v_dot_3)};
        tap(home.iv_player_start);
        waitFor(() -> plays(home, track(1)) && home.mpv.isRotating());

        // Moving to the failing track 2 shows its title but leaves the player stopped and the disc
        // still.
        tap(home.iv_player_next);
        waitFor(() -> title(home).equals("摇篮曲") && !home.iv_player_start.isSelected());
        assertFalse(home.mpv.isRotating());

        // Next from the failed track plays track 3 and selects its dot.
        tap(home.iv_player_next);
        waitFor(() -> plays(home, track(3)) && home.iv_player_start.isSelected());
        assertTrue(dots[1].isSelected());
        // One second of looper time ends track 3, and in loop mode play wraps round to track 1,
        // whose dot takes the selection.
        passTime(1000);
        waitFor(() -> plays(home, track(1)));
        assertEquals("月光小夜曲", title(home));
        assertTrue(dots[0].isSelected() && !dots[1].isSelected());

        // Turning loop off, then letting track 1 end, stops the player and keeps track 1's title.
        tap(home.iv_looper);
        passTime(1000);
        waitFor(() -> !home.iv_player_start.isSelected());
        assertFalse(plays(home, track(1)) || home.mpv.isRotating());
        assertEquals("月光小夜曲", title(home));
    }
}

/*
 * Drives the sleep-guide page, Discover's page 1, through the running app against the test server:
 * first with no items, then through a full play session. The helpers read the player view's
 * private title and cover by reflection. The cover's centre pixel is compared with the centre
 * pixel of the item's picture fetched from the media server, so equal colours mean the right
 * picture is shown. The long test depends on its order: the star set on item 1101 early on is
 * checked again when looping wraps back to track 1.
 */
package com.jalvivan.sleep;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvivan.sleep.ui.MainActivity;
import com.jalvivan.sleep.ui.fragment.DiscoverFragment;
import com.jalvivan.sleep.ui.fragment.SleepGuideFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Native graphics, so that the cover's pixels can be compared with the item's picture. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SleepGuideTest extends AppTestSupport {

    /**
     * Set by each test, either from discoverPage or by polling the child fragments; view() and the
     * reflection helpers need it to be non-null.
     */
    private SleepGuideFragment guide;

    private String track(int n) {
        // For n = 1 this is the media path of classical-1101.wav; the tracks are numbered 1101 to
        // 1103, matching the item ids starred below.
        return media("classical-110" + n + ".wav");
    }

    private View view(int id) {
        return guide.getView().findViewById(id);
    }

    /** What the player disc shows in its middle. */
    private String title() {
        return ReflectionHelpers.getField(guide.mpv, "mTitle");
    }

    private int coverColor() {
        Bitmap cover = ReflectionHelpers.getField(guide.mpv, "mCover");
        // Returns 0 while no cover bitmap is set, so a wait for a real colour keeps polling
        // instead of failing on null.
        return cover == null ? 0 : cover.getPixel(cover.getWidth() / 2, cover.getHeight() / 2);
    }

    private int pictureColor(String name) throws Exception {
        // Decodes the picture the server serves and samples the same centre point as coverColor,
        // so both sides are compared in the same way.
        try (InputStream in = new URL(media(name)).openStream()) {
            Bitmap picture = BitmapFactory.decodeStream(in);
            return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        }
    }

    /** With no tracks from the server, the star and play buttons do nothing. */
    @Test
    public void withoutTracksStarAndPlayDoNothing() throws Exception {
        // Drops every type "11" item, so the page loads with no tracks to star or play.
        removeItemsOfType("11");
        guide = discoverPage(startApp(), 1, SleepGuideFragment.class);
        tap(view(R.id.iv_Star));
        tap(guide.iv_player_start);
        assertFalse(view(R.id.iv_Star).isSelected() || guide.iv_player_start.isSelected());
    }

    @Test
    public void sleepGuidePlaysWithCoverTitleStarListAndLoopMode() throws Exception {
        playable(track(1), track(2), track(3));
        MainActivity main = startApp();
        tap(main.findViewById(R.id.ll_main_teach));
        final DiscoverFragment discover = fragment(main, DiscoverFragment.class);
        // The visible SleepGuideFragment is looked up on every poll because the pager may create
        // it only after the tab is tapped; waiting for the first title also confirms that the
        // track data has arrived.
        waitFor(() -> {
            for (Fragment f : discover.getChildFragmentManager().getFragments()) {
                if (f instanceof SleepGuideFragment && f.isVisible()) {
                    guide = (SleepGuideFragment) f;
                }
            }
            return guide != null && "月光小夜曲".equals(title());
        });
        final int cover = pictureColor("cover-1101.png");
        waitFor(() -> coverColor() == cover);

        final View star = view(R.id.iv_Star);
        // Three taps must give the server states 1, 2, then 1 again, so a star that was cleared
        // can be set again.
        tap(star);
        waitFor(star::isSelected);
        waitForToast("添加收藏成功");
        assertEquals(1, serverStar("1101"));
        tap(star);
        waitFor(() -> !star.isSelected());
        assertEquals(2, serverStar("1101"));
        tap(star);
        waitFor(star::isSelected);
        assertEquals(1, serverStar("1101"));

        tap(guide.iv_player_start);
        waitFor(() -> plays(guide, track(1)) && guide.mpv.isRotating());
        // The second tap pauses at once: both playback and the disc rotation stop without any
        // wait.
        tap(guide.iv_player_start);
        assertFalse(plays(guide, track(1)) || guide.mpv.isRotating());

        // The panel opens and closes once without a choice; the second opening is used to pick the
        // third row.
        tap(guide.iv_player_list);
        assertEquals(View.VISIBLE, view(R.id.ll_list_layout).getVisibility());
        tap(view(R.id.tv_close));
        assertEquals(View.GONE, view(R.id.ll_list_layout).getVisibility());
        tap(guide.iv_player_list);
        final RecyclerView list = (RecyclerView) view(R.id.rv_list);
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        assertTrue(texts(list).contains("摇篮曲"));
        // Row 2 is track 3, item 1103: choosing it closes the panel and clears the star, since
        // 1103 was never starred.
        tap(list.findViewHolderForAdapterPosition(2).itemView);
        waitFor(() -> plays(guide, track(3)) && "夜的静谧".equals(title()));
        assertEquals(View.GONE, view(R.id.ll_list_layout).getVisibility());
        assertFalse(star.isSelected());
        final int cover3 = pictureColor("cover-1103.png");
        waitFor(() -> coverColor() == cover3);

        // With loop on, track 3 is still playing a second later; with loop off, play moves on and
        // wraps to track 1, whose earlier star shows again.
        tap(view(R.id.iv_looper));
        assertTrue(view(R.id.iv_looper).isSelected());
        passTime(1000);
        waitFor(() -> plays(guide, track(3)));
        tap(view(R.id.iv_looper));
        assertFalse(view(R.id.iv_looper).isSelected());
        passTime(1000);
        waitFor(() -> plays(guide, track(1)) && "月光小夜曲".equals(title()));
        assertTrue(star.isSelected());
    }
}

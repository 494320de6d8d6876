/*
 * Opens video 2401 from the sleep-sport page and exercises its details page: playback, fullscreen,
 * favourite, share, the VIP entry and the related list. Packages installed through the shadow
 * package manager decide which share rows can succeed; each successful share must add one entry to
 * the server's "shares" list. The second test runs with no clients installed, toggles the
 * favourite twice and finally stops the server to get the error toast.
 */
package com.jalvivan.sleep;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.jalvivan.sleep.ui.MainActivity;
import com.jalvivan.sleep.ui.activity.VideoDetailsActivity;
import com.jalvivan.sleep.ui.activity.VipActivity;
import com.jalvivan.sleep.ui.fragment.SleepSportFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Video details: play, fullscreen, favourite, share, the VIP entry and the related list. */
public class VideoDetailsTest extends AppTestSupport {

    private VideoDetailsActivity page;

    /** Opens the first master-class video (2401) from the sleep-sport page, as a user would. */
    private void openVideo() {
        MainActivity main = startApp();
        final RecyclerView row = discoverPage(main, 2, SleepSportFragment.class).getView().findViewById(R.id.rv_master);
        waitFor(() -> row.getChildCount() == 3);
        tap(row.getChildAt(0));
        page = next(VideoDetailsActivity.class);
    }

    private void install(String... packages) {
        // Each PackageInfo carries only a package name, which is enough for the shadow package
        // manager to list the package as installed.
        for (String name : packages) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
    }

    /** Taps the share icon, then the platform's row of the share sheet. */
    private void share(int platformRow) {
        tap(page.findViewById(R.id.img_fx));
        // The share sheet is taken as the latest dialog; tapping one of its rows must dismiss it.
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(platformRow));
        assertTrue(!sheet.isShowing());
    }

    @Test
    public void videoPlaysGoesFullscreenIsFavouritedSharedAndLeadsToVipAndRelatedVideos() throws Exception {
        playable(media("master-2401.mp4"));
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports an active, connected Wi-Fi network before the video page opens, so the page sees
        // it from the start.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        openVideo();

        final JzvdStd player = page.findViewById(R.id.jzvdStd);
        tap(player.startButton);
        // Robolectric never makes a display surface ready; this stands for it
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), 16, 9);
        // Play counts as started only when the player is prepared and its MediaPlayer reports that
        // it is playing.
        waitFor(() -> player.state == Jzvd.STATE_PREPARED && ((JZMediaSystem) player.mediaInterface).mediaPlayer.isPlaying());
        MediaPlayer mp = ((JZMediaSystem) player.mediaInterface).mediaPlayer;
        // The shadow MediaPlayer must hold the URL of 2401 as its data source.
        assertEquals(DataSource.toDataSource(media("master-2401.mp4")), shadowOf(mp).getDataSource());

        // Two taps go into fullscreen and back; after that the favourite icon must still be
        // visible.
        tap(player.fullscreenButton);
        assertEquals(Jzvd.SCREEN_FULLSCREEN, player.screen);
        tap(player.fullscreenButton);
        assertEquals(Jzvd.SCREEN_NORMAL, player.screen);
        assertEquals(View.VISIBLE, page.findViewById(R.id.img_h_sc).getVisibility());

        tap(page.findViewById(R.id.ll_sc));
        waitForToast("收藏成功！");
        assertEquals(1, serverStar("2401"));

        install("com.tencent.mobileqq", "com.tencent.mm");
        int[] platforms = {R.id.ll_qq, R.id.ll_wx, R.id.ll_pyq};
        // Only two clients are installed, and the third share row uses the same client as the
        // second.
        String[] clients = {"com.tencent.mobileqq", "com.tencent.mm", "com.tencent.mm"};
        for (int i = 0; i < platforms.length; i++) {
            share(platforms[i]);
            Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND + " " + clients[i], sent.getAction() + " " + sent.getPackage());
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("冥想入门\n"));
            // i + 1 is copied to a final local for the lambda; the server's list grows to 1, 2,
            // then 3 shares.
            final int shared = i + 1;
            waitFor(() -> serverState("shares") instanceof List && ((List<?>) serverState("shares")).size() == shared);
        }
        waitForToast("分享成功");
        for (Object each : this.<List<JsonObject>>serverState("shares")) {
            // Every recorded share must name the video 2401.
            assertEquals("2401", ((JsonObject) each).get("resId").getAsString());
        }

        tap(page.findViewById(R.id.rl_gmkg));
        // The VIP screen receives the video's title as an extra.
        assertEquals("冥想入门", next(VipActivity.class).getIntent().getStringExtra("title"));

        final RecyclerView related = page.findViewById(R.id.recyclerView);
        // The related list must hold three items, starting with 2401 and then 2402.
        waitFor(() -> {
            passTime(20);
            return related.getAdapter().getItemCount() == 3 && texts(related).startsWith("冥想入门\n正念睡眠\n");
        });
        // Tapping the second related item replaces this page: it finishes, and a new details page
        // opens for 2402.
        tap(related.getChildAt(1));
        assertTrue(page.isFinishing());
        VideoDetailsActivity second = next(VideoDetailsActivity.class);
        assertEquals("2402 正念睡眠 " + media("master-2402.mp4"), second.getIntent().getStringExtra("id") + " "
                + second.getIntent().getStringExtra("title") + " " + second.getIntent().getStringExtra("resId"));
    }

    @Test
    public void shareNeedsItsClientFavouriteTogglesAndAFailedRequestShowsTheError() throws Exception {
        openVideo();
        // With no clients installed, both share rows show the install-first toast and nothing
        // reaches the server.
        share(R.id.ll_qq);
        waitForToast("请先安装QQ应用");
        share(R.id.ll_pyq);
        waitForToast("请先安装微信应用");
        assertTrue(this.<List<?>>serverState("shares").isEmpty());

        tap(page.findViewById(R.id.ll_sc));
        waitForToast("收藏成功！");
        // A second tap removes the favourite, giving server state 2.
        tap(page.findViewById(R.id.ll_sc));
        waitForToast("取消收藏成功!");
        assertEquals(2, serverStar("2401"));

        server.stop();
        tap(page.findViewById(R.id.ll_sc));
        // The expected error text is read from the app's own string resource.
        waitForToast(page.getString(R.string.erro));
    }
}

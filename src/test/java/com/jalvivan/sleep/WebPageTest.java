/*
 * Runs two screen tests that both end in a WebView. The first starts the app, taps the
 * service-agreement link in the agreement dialog, and checks the protocol page: it loads the
 * bundled asset, passes the company and app names into the page's script once loading finishes,
 * and closes when its script calls back. The second opens one article from the knowledge list and
 * then a different one from the favourites on the Mine tab. It checks that the second page shows
 * its own html, and that the title-bar star removes and re-adds the favourite on the server.
 */
package com.jalvivan.sleep;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvivan.sleep.ui.MainActivity;
import com.jalvivan.sleep.ui.activity.WebContentActivity;
import com.jalvivan.sleep.ui.activity.WebProtocolActivity;
import com.jalvivan.sleep.ui.fragment.MineFragment;
import com.jalvivan.sleep.ui.fragment.SleepKnowledgeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reading a web page: the protocol page with its script call, and an article page opened from a list. */
public class WebPageTest extends AppTestSupport {

    /**
     * Searches the view tree depth first and returns the first TextView whose text contains part,
     * or null. A view that is not a ViewGroup fails the loop condition at once, so a leaf that
     * does not match ends that branch.
     */
    private static TextView textWith(View view, String part) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = textWith(((ViewGroup) view).getChildAt(i), part);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void protocolPageOpensFromTheAgreementDialogAndItsScriptCallClosesIt() throws Exception {
        startApp();
        Dialog agreement = ShadowDialog.getLatestDialog();
        // The message is found by its text rather than by an id, so this breaks if the dialog
        // wording changes.
        TextView message = notNull(textWith(agreement.getWindow().getDecorView(), "《服务协议》"));
        Spanned text = (Spanned) message.getText();
        // Only spans that start before the first "和" are taken, so element 0 is the link on the
        // service agreement and not the one after it.
        text.getSpans(0, text.toString().indexOf("和"), ClickableSpan.class)[0].onClick(message);

        final WebProtocolActivity page = next(WebProtocolActivity.class);
        WebView web = page.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("file:///android_asset/protocol.html", shadow.getLastLoadedUrl());
        // With the "\A" delimiter the Scanner returns the whole asset as a single token.
        String html = new Scanner(page.getAssets().open("protocol.html"), "UTF-8").useDelimiter("\\A").next();
        // Ties both sides to the same names: the app calls getFromAndroid, and the page's button
        // calls android.back with "1#agree".
        assertTrue(html.contains("function getFromAndroid(s)") && html.contains("window.android.back(\"1#agree\")"));

        // when the page has loaded, the app hands it the company and app names
        shadow.getWebViewClient().onPageFinished(web, "file:///android_asset/protocol.html");
        // Both names go into one string argument joined by a comma, for example
        // getFromAndroid("Company,App").
        assertEquals("javascript:getFromAndroid(\"" + page.getString(R.string.company_name) + ","
                + page.getString(R.string.app_name) + "\")", shadow.getLastLoadedUrl());

        // the page's button calls android.back("1#agree") from the page's own thread
        final Object android = shadow.getJavascriptInterface("android");
        final Method back = android.getClass().getMethod("back", String.class);
        // WebView exposes only methods that carry this annotation to page scripts, so a missing
        // annotation would leave the page's button silent on a device.
        assertNotNull(back.getAnnotation(JavascriptInterface.class));
        Thread script = new Thread(() -> {
            try {
                back.invoke(android, "1#agree");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        script.start();
        script.join();
        // The call comes from a background thread, so closing the page may not have happened yet
        // when join returns; the test waits for it instead of asserting at once.
        waitFor(page::isFinishing);
    }

    @Test
    public void anArticleOpenedFromAListShowsThatArticleNotTheOneOpenedBeforeAndStarsFromItsTitleBar() throws Exception {
        MainActivity main = startApp();
        final RecyclerView knowledge = discoverPage(main, 0, SleepKnowledgeFragment.class).getView().findViewById(R.id.rv_sleep_knowledge);
        // The list loads asynchronously, and tapping a row before three rows exist would hit a
        // missing child.
        waitFor(() -> knowledge.getChildCount() == 3);
        tap(knowledge.getChildAt(1).findViewById(R.id.tv_titile));
        // Opening and closing one article first is what lets the later check show that a new page
        // does not keep the earlier article's content.
        next(WebContentActivity.class).finish();

        // Sets up item 2202 on the test server before the Mine tab loads; the single favourites
        // row and the star's initial "on" icon below depend on this.
        api("POST", "res/2202/1/", "{}");
        tap(main.findViewById(R.id.ll_main_mine));
        final RecyclerView favourites = fragment(main, MineFragment.class).getView().findViewById(R.id.rv_book);
        waitFor(() -> {
            // Advances time on every poll so that delayed loading can finish while the test waits.
            passTime(20);
            return favourites.getChildCount() == 1;
        });
        tap(favourites.getChildAt(0));
        WebContentActivity page = next(WebContentActivity.class);
        // The loaded data must be the favourite's html, not the article opened from the knowledge
        // list.
        assertEquals("<h3>卧室环境</h3><p>安静、黑暗、略凉的房间更容易入睡。</p>",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);

        final ImageView star = page.findViewById(R.id.iv_title_right);
        // The star starts in the favourited state. Each tap flips it and shows a toast. The server
        // count serverStar reads goes to 2 after the removal and back to 1 after re-adding.
        assertEquals(R.mipmap.add_to_song_book, shadowOf(star.getDrawable()).getCreatedFromResId());
        tap(star);
        waitForToast("取消收藏成功");
        assertEquals(R.mipmap.add_to_song_book_off, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals(2, serverStar("2202"));
        tap(star);
        waitForToast("添加收藏成功");
        assertEquals(1, serverStar("2202"));
        // Toggling the star must leave the page open.
        assertFalse(page.isFinishing());
    }
}

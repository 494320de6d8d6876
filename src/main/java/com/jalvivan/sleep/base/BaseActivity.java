/*
 * Manages groups of root fragments per container view id, plus an agreement dialog shared by all
 * screens. loadMultipleRootFragment records each container's fragment list in mRootFragments.
 * showHideFragment later searches those lists to switch which fragment is shown, so a fragment
 * must be loaded before it can be switched to. dialogShow_Protocol reads a stored flag through
 * MySharedPreferences and builds a dialog whose message holds two clickable spans that open other
 * screens. mProtocolDialog is kept so that repeated calls don't stack dialogs.
 */
package com.jalvivan.sleep.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.jalvivan.sleep.ui.activity.PrivacyActivity;
import com.jalvivan.sleep.ui.activity.WebProtocolActivity;
import com.jalvivan.sleep.utils.MySharedPreferences;

import java.util.Arrays;
import java.util.List;

/**
 * Base of every screen. It sets no layout; subclasses call setContentView themselves. It keeps
 * the root fragments of each container so that one of them can be shown and the rest hidden.
 */
public class BaseActivity extends AppCompatActivity {

    /** Page shown by the "service agreement" link of the protocol dialog. */
    public static final String PROTOCOL_URL = "file:///android_asset/protocol.html";

    /**
     * Key: container view id; value: the fragments last loaded into it, in load order. Only
     * loadMultipleRootFragment writes it, and it replaces entries but never removes them.
     */
    private final SparseArray<List<BaseFragment>> mRootFragments = new SparseArray<>();
    /**
     * Last dialog built; checked so that a call while it is still showing does nothing.
     */
    private AlertDialog mProtocolDialog;

    /**
     * Adds the fragments to the container and hides all but the one at showPosition. Fragments
     * loaded into this container earlier are removed first.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, BaseFragment... fragments) {
        // A fixed-size list view over the varargs array, used below to test which fragments belong
        // to the new set.
        List<BaseFragment> newFragments = Arrays.asList(fragments);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Null the first time this container is loaded.
        List<BaseFragment> earlier = mRootFragments.get(containerId);
        if (earlier != null) {
            for (BaseFragment old : earlier) {
                // Fragments kept across reloads are not removed, so their state and views survive.
                if (!newFragments.contains(old)) {
                    ft.remove(old);
                }
            }
        }
        // Fragments the system restored into this container after a recreation.
        for (Fragment old : fm.getFragments()) {
            // Skips fragments already covered by the earlier list, so none is removed twice in the
            // same transaction.
            if (old.getId() == containerId && !newFragments.contains(old)
                    && (earlier == null || !earlier.contains(old))) {
                ft.remove(old);
            }
        }
        for (int i = 0; i < fragments.length; i++) {
            // Fragments already added (kept from the earlier set) are only shown or hidden here,
            // because adding an added fragment again throws.
            if (!fragments[i].isAdded()) {
                ft.add(containerId, fragments[i]);
            }
            // Example: three fragments with showPosition 1 show the second and hide the first and
            // third; a showPosition outside 0..length-1 hides them all.
            if (i == showPosition) {
                ft.show(fragments[i]);
            } else {
                ft.hide(fragments[i]);
            }
        }
        // Allows committing after onSaveInstanceState, at the cost of losing this change if the
        // state is later restored.
        ft.commitAllowingStateLoss();
        // Recorded after the commit, so showHideFragment and the next reload see this set.
        mRootFragments.put(containerId, newFragments);
    }

    /**
     * Shows the fragment and hides the other root fragments of its container. A fragment that was
     * never loaded is ignored.
     */
    public void showHideFragment(BaseFragment showFragment) {
        // Searches each container's list; the first container holding the fragment wins.
        for (int i = 0; i < mRootFragments.size(); i++) {
            List<BaseFragment> fragments = mRootFragments.valueAt(i);
            if (fragments.contains(showFragment)) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                for (BaseFragment fragment : fragments) {
                    // Identity comparison: only the exact instance passed in is shown.
                    if (fragment == showFragment) {
                        ft.show(fragment);
                    } else {
                        ft.hide(fragment);
                    }
                }
                ft.commitAllowingStateLoss();
                // Stops after the container that held the fragment; other containers are left
                // untouched.
                return;
            }
        }
    }

    /**
     * Asks the user to accept the service agreement and privacy policy. It shows on every call
     * until the user agrees (prefs "Shared", key "isAgreeProtocol"); disagreeing closes the screen.
     */
    public void dialogShow_Protocol() {
        final MySharedPreferences sp = new MySharedPreferences(this, "Shared");
        // The stored value comes back as an Object and is cast to Boolean; false is the default
        // before the user has chosen.
        if ((Boolean) sp.getValue("isAgreeProtocol", false)
                || (mProtocolDialog != null && mProtocolDialog.isShowing())) {
            return;
        }
        // The message is built piece by piece so that each link span covers only its own label.
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用！请您阅读并同意");
        appendLink(text, "《服务协议》", new Intent(this, WebProtocolActivity.class).putExtra("url", PROTOCOL_URL));
        text.append("和");
        appendLink(text, "《隐私政策》", new Intent(this, PrivacyActivity.class));
        text.append("后开始使用。");
        TextView message = new TextView(this);
        // 20 dp converted to pixels, e.g. density 2.0 gives 40 px; the bottom padding is zero.
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, 0);
        message.setText(text);
        // Without this movement method the ClickableSpans would not receive taps.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        // Not cancelable, so back or an outside tap cannot dismiss it; one of the two buttons must
        // be pressed.
        mProtocolDialog = new AlertDialog.Builder(this)
                .setTitle("服务协议和隐私政策")
                .setView(message)
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stores the flag so that later calls return at once.
                        sp.putValue("isAgreeProtocol", true);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Declining closes only this activity and leaves the flag unset, so the
                        // dialog appears again on the next call.
                        finish();
                    }
                })
                .create();
        mProtocolDialog.show();
    }

    /**
     * Appends label to text and makes just that range clickable; a tap starts the given intent.
     */
    private void appendLink(SpannableStringBuilder text, String label, final Intent intent) {
        // The span starts at the length before appending and ends at the length after; e.g. 12
        // chars before plus a 6-char label gives a span from 12 to 18.
        int start = text.length();
        text.append(label);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended right after the label, such as the joining
        // words, out of the link.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(intent);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}

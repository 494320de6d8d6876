// Stand-in for ShareSDK (cn.sharesdk.framework.Platform), which no registry serves. There is no
// sign-in or share service behind it: it only checks that the platform's app is installed.
package cn.sharesdk.framework;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.mob.MobSDK;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.UUID;

/**
 * A sign-in and share platform, identified by its app's package. When that app is not installed,
 * showUser and share report onError. Otherwise showUser signs in a user whose id is stable for
 * this platform and device, and share hands the text and url to that app (ACTION_SEND).
 * Listeners are called on the main thread.
 */
public class Platform {

    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    /** Share type for a link with title and text. */
    public static final int SHARE_WEBPAGE = 4;

    private final String mName;
    private final String mClientPackage;
    private PlatformActionListener mListener;
    private PlatformDb mDb = new PlatformDb("", "", "");

    protected Platform(String name, String clientPackage) {
        mName = name;
        mClientPackage = clientPackage;
    }

    public String getName() {
        return mName;
    }

    public PlatformDb getDb() {
        return mDb;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    /** True when the platform's app is installed. */
    public boolean isClientValid() {
        try {
            MobSDK.getContext().getPackageManager().getPackageInfo(mClientPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Signs in (the account argument is not used) and reports the user in getDb(). */
    public void showUser(String account) {
        if (!isClientValid()) {
            reportError(ACTION_USER_INFOR);
            return;
        }
        Context context = MobSDK.getContext();
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Nothing is fetched from the platform in this stub: the id is a name-based UUID of the
        // platform name and the device id, and the user name is the platform name. ShareSDK, by
        // contrast, gives the user's own id and nickname from the platform.
        String userId = UUID.nameUUIDFromBytes((mName + ":" + device).getBytes(Charset.forName("UTF-8"))).toString();
        mDb = new PlatformDb(userId, mName, "");
        reportComplete(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        if (!isClientValid()) {
            reportError(ACTION_SHARE);
            return;
        }
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{params.getTitle(), params.getText(), params.getUrl()}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() == 0 ? "" : "\n").append(part);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(mClientPackage)
                .putExtra(Intent.EXTRA_TEXT, text.toString()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            MobSDK.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            reportError(ACTION_SHARE);
            return;
        }
        reportComplete(ACTION_SHARE);
    }

    /** Forgets the signed-in user. */
    public void removeAccount(boolean removeCookie) {
        // removeCookie is ignored in this stub, whereas in ShareSDK true also clears the
        // platform's stored cookies.
        mDb = new PlatformDb("", "", "");
    }

    private void reportComplete(final int action) {
        final PlatformActionListener listener = mListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // The result map is always empty here, while ShareSDK fills it with the data
                    // the platform returned.
                    listener.onComplete(Platform.this, action, new HashMap<String, Object>());
                }
            }
        });
    }

    private void reportError(final int action) {
        final PlatformActionListener listener = mListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(Platform.this, action, new Exception(mName + " is not available here"));
                }
            }
        });
    }

    /** What to share; shareType is kept but every share is sent as text with the url. */
    public static class ShareParams {
        private String text;
        private String title;
        private String url;
        private String imagePath;
        private int shareType;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}

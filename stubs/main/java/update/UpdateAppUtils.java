// Stand-in for UpdateAppUtils 2.x (update.UpdateAppUtils), which no registry serves. Only the
// members this app calls, plus init(Context), which the app calls once from its Application.
package update;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import java.lang.ref.WeakReference;

import model.UiConfig;
import model.UpdateConfig;

/**
 * Shows the update dialog (uiConfig's custom layout) over the activity in front. Its view
 * btn_update_sure hands the apk url to the system (ACTION_VIEW, which downloads it);
 * btn_update_cancel dismisses. A forced update hides cancel and cannot be dismissed.
 */
public class UpdateAppUtils {

    private static final UpdateAppUtils INSTANCE = new UpdateAppUtils();
    private static Application sApplication;
    private static WeakReference<Activity> sResumed = new WeakReference<>(null);

    private String mApkUrl;
    private UiConfig mUiConfig = new UiConfig();
    private UpdateConfig mUpdateConfig = new UpdateConfig();

    /** Call once from Application.onCreate, so that update() can find the activity in front. */
    public static void init(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (sApplication == application) {
            return;
        }
        sApplication = application;
        sResumed = new WeakReference<>(null);
        sApplication.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                sResumed = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (sResumed.get() == activity) {
                    sResumed = new WeakReference<>(null);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static UpdateAppUtils getInstance() {
        return INSTANCE;
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        mApkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig uiConfig) {
        mUiConfig = uiConfig;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig updateConfig) {
        mUpdateConfig = updateConfig;
        return this;
    }

    /** Shows the dialog; nothing happens while no activity of the app is in front. */
    public void update() {
        if (sApplication == null) {
            throw new IllegalStateException("UpdateAppUtils.init(Context) was not called");
        }
        final Activity activity = sResumed.get();
        // Unlike the library, which opens its own activity from the application context, this
        // shows nothing when no activity of the app is in front.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final String apkUrl = mApkUrl;
        final boolean force = mUpdateConfig.isForce();
        // uiType is ignored and the custom layout is always inflated, whereas the library's other
        // ui types use its built-in layouts.
        View view = LayoutInflater.from(activity).inflate(mUiConfig.getCustomLayoutId(), null);
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(!force);
        dialog.setCanceledOnTouchOutside(!force);
        View cancel = view.findViewById(id(activity, "btn_update_cancel"));
        if (cancel != null) {
            cancel.setVisibility(force ? View.GONE : View.VISIBLE);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        view.findViewById(id(activity, "btn_update_sure")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The library downloads and installs the apk itself with a progress display; here
                // the url only goes to whatever handles ACTION_VIEW, and the download is not
                // tracked.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl)));
                if (!force) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }
}

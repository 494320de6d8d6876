/*
 * Sets up process-wide state at launch. It keeps itself in a static field, creates the activity
 * list, prepares the cache path, initializes the third-party SDKs and counts launches in
 * preferences. getApp and getAppComponent expose the instance and rely on onCreate having run.
 * Activities are tracked and finished through the three list methods. Static fields carry a shared
 * book item and a force-stop flag.
 */
package com.jalvivan.sleep;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.jalvivan.sleep.dragger.component.AppComponent;
import com.jalvivan.sleep.dragger.component.DaggerAppComponent;
import com.jalvivan.sleep.dragger.module.AppModule;
import com.jalvivan.sleep.response.DailyReadingListResponse;
import com.jalvivan.sleep.utils.Constants;
import com.jalvivan.sleep.utils.MySharedPreferences;
import com.jalvivan.sleep.view.TTAdManagerHolder;
import com.mob.MobSDK;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import update.UpdateAppUtils;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
    private static MyApplication instance;
    /**
     * Created in onCreate, so the add, remove and finish-all methods assume onCreate has already
     * run.
     */
    private  List<Activity> mActivityList;//用于存放所有启动的Activity的集合
    private static MyApplication app;
    public static volatile boolean mForceStop = false;
    /**
     * Shared book item passed between screens through the static getter and setter; it is null
     * until something sets it.
     */
    public static DailyReadingListResponse.BookListInfo  bigData;
    public static DailyReadingListResponse.BookListInfo getBigData() {
        return bigData;
    }

    public static void setBigData(DailyReadingListResponse.BookListInfo bigData) {
        MyApplication.bigData = bigData;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else, so later calls that go through getApp or getAppComponent
        // get this instance.
        app = this;
        mActivityList = new ArrayList<Activity>();
        Constants.getCachePath(this);
        MobSDK.init(this);
        UpdateAppUtils.init(this);
        // 友盟统计
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE,"");

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        //穿山甲sdk
        TTAdManagerHolder.init(this);
        MySharedPreferences sp = new MySharedPreferences(this, "Shared");

        // 记录启动次数，最多记到3次
        Integer number = (Integer) sp.getValue("startNumber", 0);
        // The stored count stops growing at 3. A stored 0 becomes 1 and a stored 2 becomes 3,
        // while a stored 3 fails the test and stays 3. The default 0 applies when the key is
        // absent.
        if (number < 3) {
            sp.putValue("startNumber", ++number);
        }
        if (app == null) {
            Log.d("test","app==null");
        }
    }

    public static MyApplication getApp() {
        Log.d("test1","app==null");
        return app;
    }
    /**
     * 添加Activity到容器中
     */
    public void addActivity_(Activity activity)
    {
        if(!mActivityList.contains(activity))
        {//判断当前集合中不存在该Activity
            mActivityList.add(activity);//把当前Activity添加到集合中
        }
    }

    /**
     * 移除Activity从容器中
     */
    public void removeActivity_(Activity activity)
    {
        // An activity that was never added is neither removed nor finished here.
        if(mActivityList.contains(activity))
        {//判断当前集合中存在该Activity
            mActivityList.remove(activity);//移除当前Activity
            activity.finish();
        }
    }

    /**
     * 结束所有从容器中的Activity
     */
    public void removeALLActivity_()
    {
        //通过循环，把集合中的所有Activity销毁
        for (Activity activity:mActivityList) {
            activity.finish();
        }
    }

    /**
     * 获取AppComponent对象
     */
    public static AppComponent getAppComponent() {
        // Builds a new component on each call, wrapping app in a new AppModule; before onCreate
        // has run, app is null.
        return DaggerAppComponent.builder()
                .appModule(new AppModule(app)).build();
    }

    public boolean ismForceStop() {
        return mForceStop;
    }

    public static void setmForceStop(boolean mForceStop) {
        MyApplication.mForceStop = mForceStop;
    }
    @Override
    public void onTerminate() {
        super.onTerminate();
        try {
            System.exit(0);
        } catch (Exception e) {
            e.toString();
        }
    }
}

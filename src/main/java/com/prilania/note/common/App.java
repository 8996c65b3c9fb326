package com.prilania.note.common;

import android.app.Activity;
import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.prilania.note.greendao.daoUtils.DbHelper;

import java.util.ArrayList;
import java.util.List;

public class App extends Application implements Application.ActivityLifecycleCallbacks {
    public static String viterbi_app_channel = "official";
    public static final String APP_PRIVACY = "记事只保存在本机，不上传到任何服务器。";
    private static App instance;
    private final List<Activity> activities = new ArrayList<>();
    private SQLiteDatabase db;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
    }

    /** The one database behind CoverDao and NoteDao. */
    public SQLiteDatabase getDb() {
        if (db == null) {
            db = new DbHelper(this).getWritableDatabase();
        }
        return db;
    }

    public void initThirdSdk() {
        // The only third-party SDK, VTBEventMgr, needs nothing before LauncherActivity.toMain starts it.
    }

    public void exit() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}

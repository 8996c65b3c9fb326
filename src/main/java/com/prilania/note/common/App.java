/*
 * Holds process-wide state: a static handle to the running application, one lazily opened SQLite
 * database that both DAOs reach through getApplicationContext, and a list of live activities. The
 * list is kept by the lifecycle callbacks registered in onCreate, which lets exit finish every
 * tracked activity at once. getInstance returns null until onCreate has run.
 */
package com.prilania.note.common;

import android.app.Activity;
import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class App extends Application implements Application.ActivityLifecycleCallbacks {
    public static String viterbi_app_channel = "official";
    public static final String APP_PRIVACY = "记事只保存在本机。";
    private static App instance;
    /**
     * Activities in creation order, added in onActivityCreated and removed in onActivityDestroyed,
     * so only activities created after onCreate registered the callbacks appear here.
     */
    private final List<Activity> activities = new ArrayList<>();
    private SQLiteDatabase db;

    public static App getInstance() { return instance; }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * Opens note.db on the first call and reuses that handle afterwards. onCreate of the helper
     * runs only when the file does not exist yet, and onUpgrade does nothing, so a change to these
     * tables reaches fresh installs only. Notes point to covers by title text, not by a key.
     */
    public SQLiteDatabase getDb() {
        if (db == null) {
            db = new SQLiteOpenHelper(this, "note.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE cover (title TEXT, img_bg INTEGER)");
                    db.execSQL("CREATE TABLE note (id INTEGER PRIMARY KEY, cover TEXT, content TEXT, year INTEGER, month INTEGER, day INTEGER, is_delete INTEGER)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
            }.getWritableDatabase();
        }
        return db;
    }

    public void initThirdSdk() {
        // VTBEventMgr, the only one, is started by LauncherActivity.toMain.
    }

    public void exit() {
        // Loops over a copy, so removals made by onActivityDestroyed while activities finish
        // cannot disturb the iteration.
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
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}

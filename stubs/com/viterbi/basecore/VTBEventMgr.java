// Plain stand-in for the maker's ad and statistics SDK: it shows no ad.
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class VTBEventMgr {
    private static final VTBEventMgr INSTANCE = new VTBEventMgr();
    private boolean personalType;

    public interface VTBCoreInitCallback { void initFinish(); }

    public interface EventCallback { void eventFinish(); }

    public static VTBEventMgr getInstance() { return INSTANCE; }

    public void init(Context context, String channel, VTBCoreInitCallback callback) { callback.initFinish(); }

    public void statEventSplash(Activity activity, ViewGroup container, EventCallback callback) { callback.eventFinish(); }

    public void statEventCommon(Activity activity, EventCallback callback) { callback.eventFinish(); }

    public void statEventBanner(Activity activity, ViewGroup container) {}

    public void statEventExpress(Activity activity, ViewGroup container) {}

    public void statEventTab(Activity activity, String page) {}

    public void statEventPersonalType(Context context, boolean personalType) { this.personalType = personalType; }
}

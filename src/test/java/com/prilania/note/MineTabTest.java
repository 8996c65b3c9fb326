package com.prilania.note;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.prilania.note.common.App;
import com.prilania.note.ui.mime.main.MainActivity;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void cacheSizeShownAndClearedOnConfirm() throws IOException {
        MainActivity main0 = Robolectric.setupActivity(MainActivity.class);
        File folder = new File(main0.getCacheDir(), "images");
        folder.mkdirs();
        File cached = new File(folder, "a");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3 * 1024 * 1024 / 2]);
        }
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        TextView size = main.findViewById(R.id.tv_cache);
        assertEquals("1.5MB", size.getText().toString());
        main.findViewById(R.id.ll_mine_clear).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cached.exists());
        main.findViewById(R.id.ll_mine_clear).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cached.exists());
        assertEquals(0, main.getCacheDir().list().length);
        assertEquals("已清除缓存", ShadowToast.getTextOfLatestToast());
        assertEquals("0KB", size.getText().toString());
        assertEquals("0KB", ((TextView) Robolectric.setupActivity(MainActivity.class).findViewById(R.id.tv_cache)).getText().toString());
    }

    @Test
    public void rowsOpenTheirScreens() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(AboutActivity.class.getName(), started(main, R.id.ll_mine_about_us).getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), started(main, R.id.ll_mine_message).getComponent().getClassName());
        Intent privacy = started(main, R.id.ll_mine_yinsi);
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("privacy", privacy.getStringExtra("type"));
        assertEquals(App.APP_PRIVACY, privacy.getStringExtra("app_privacy"));
        assertEquals(App.viterbi_app_channel, privacy.getStringExtra("channelType"));
        Intent agreement = started(main, R.id.ll_mine_tiaokuan);
        assertEquals("agreement", agreement.getStringExtra("type"));
        assertEquals("方片记事", agreement.getStringExtra("replayAppName"));
        assertFalse(agreement.hasExtra("channelType") || agreement.hasExtra("app_privacy"));
    }

    static Intent started(MainActivity main, int row) {
        main.findViewById(row).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void personalisedAdsSwitchReachesEventMgrAndHidesForHuawei() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Switch personal = main.findViewById(R.id.st_gxh);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_gxh).getVisibility());
        personal.setChecked(true);
        assertTrue(VTBEventMgr.getInstance().isPersonalType());
        personal.setChecked(false);
        assertFalse(VTBEventMgr.getInstance().isPersonalType());
        String channel = App.viterbi_app_channel;
        App.viterbi_app_channel = "huawei";
        try {
            assertEquals(View.GONE, Robolectric.setupActivity(MainActivity.class).findViewById(R.id.ll_gxh).getVisibility());
        } finally {
            App.viterbi_app_channel = channel;
        }
    }
}

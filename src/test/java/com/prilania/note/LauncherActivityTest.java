package com.prilania.note;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.prilania.note.common.App;
import com.prilania.note.ui.mime.launcher.LauncherActivity;
import com.prilania.note.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /** Starts the launcher and waits, in real time, until its timer has shown the dialog or moved on. */
    static LauncherActivity launch() throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        for (int i = 0; i < 200 && !launcher.isFinishing() && ShadowDialog.getLatestDialog() == before; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return launcher;
    }

    @Test
    public void consentOpensMainOnceAndForAll() throws InterruptedException {
        LauncherActivity launcher = launch();
        PermissionsDialog dialog = (PermissionsDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SharedPreferencesUtil.getArgeePrivacy(launcher));
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        LauncherActivity again = launch();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void declineExitsEveryActivity() throws InterruptedException {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        LauncherActivity launcher = launch();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launcher.isFinishing());
        assertTrue(main.isFinishing());
        assertFalse(SharedPreferencesUtil.getArgeePrivacy(launcher));
    }

    @Test
    public void linksOpenPrivacyAndAgreement() throws InterruptedException {
        LauncherActivity launcher = launch();
        PermissionsDialog dialog = (PermissionsDialog) ShadowDialog.getLatestDialog();
        dialog.privacyLink.performClick();
        Intent privacy = shadowOf(launcher).getNextStartedActivity();
        assertEquals("privacy", privacy.getStringExtra("type"));
        assertEquals(App.viterbi_app_channel, privacy.getStringExtra("channelType"));
        assertTrue(text(UserPrivacyOrAgreementActivity.class, privacy).contains(App.APP_PRIVACY));

        dialog.agreementLink.performClick();
        Intent agreement = shadowOf(launcher).getNextStartedActivity();
        assertEquals("agreement", agreement.getStringExtra("type"));
        assertFalse(agreement.hasExtra("channelType"));
        assertTrue(text(UserPrivacyOrAgreementActivity.class, agreement).contains("方片记事"));
        assertTrue(dialog.isShowing());
    }

    /** The text that a stand-in screen built in code shows for the intent. */
    static String text(Class<? extends android.app.Activity> screen, Intent intent) {
        return ((TextView) ((android.view.ViewGroup) Robolectric.buildActivity(screen, intent).setup().get()
                .findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    @Test
    public void mainSwitchesTabs() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        TextView one = main.findViewById(R.id.tv_tab_one), my = main.findViewById(R.id.tv_tab_my);
        assertTrue(one.isSelected() && main.findViewById(R.id.ll_sc).isShown() && !main.findViewById(R.id.ll_mine_clear).isShown());
        my.performClick();
        assertTrue(my.isSelected() && !one.isSelected() && main.findViewById(R.id.ll_mine_clear).isShown() && !main.findViewById(R.id.ll_sc).isShown());
        one.performClick();
        assertTrue(one.isSelected() && main.findViewById(R.id.ll_sc).isShown());
    }
}

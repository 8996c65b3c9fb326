package com.prilania.note;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import com.prilania.note.ui.mime.launcher.LauncherActivity;
import com.prilania.note.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NoteAppTest {

    static LauncherActivity launch() throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        for (int i = 0; i < 200 && !launcher.isFinishing() && ShadowDialog.getLatestDialog() == before; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return launcher;
    }

    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String shown(Activity launcher) {
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(UserPrivacyOrAgreementActivity.class, intent).setup().get();
        return ((TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    @Test
    public void firstLaunchAsksConsentOnce() throws InterruptedException {
        LauncherActivity launcher = launch();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(launch().isFinishing());
        assertSame(consent, ShadowDialog.getLatestDialog());
    }

    @Test
    public void declineExitsEveryActivity() throws InterruptedException {
        Activity main = Robolectric.setupActivity(MainActivity.class);
        LauncherActivity launcher = launch();
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(launcher.isFinishing() && main.isFinishing());
    }

    @Test
    public void consentLinksOpenPrivacyAndAgreement() throws InterruptedException {
        LauncherActivity launcher = launch();
        PermissionsDialog dialog = (PermissionsDialog) ShadowDialog.getLatestDialog();
        dialog.privacyLink.performClick();
        assertTrue(shown(launcher).endsWith("official\n\n" + com.prilania.note.common.App.APP_PRIVACY));
        dialog.agreementLink.performClick();
        assertEquals("用户协议\n\n方片记事\n\n示范软件工作室", shown(launcher));
    }

    @Test
    public void mainSwitchesTabs() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View home = main.findViewById(R.id.tv_tab_one), mine = main.findViewById(R.id.ll_mine_clear);
        assertTrue(home.isSelected() && !mine.isShown());
        main.findViewById(R.id.tv_tab_my).performClick();
        assertTrue(!home.isSelected() && mine.isShown());
    }
}

/*
 * Robolectric tests that drive the screens through clicks. The first checks the consent dialog at
 * launch and its two links, then checks that declining finishes every open activity and that
 * agreeing opens MainActivity and is not asked again. The second checks tab switching, cover
 * creation and the covers list. The static helpers wait for launch outcomes, press dialog buttons
 * and open whichever activity was started last.
 */
package com.prilania.note;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.graphics.drawable.ColorDrawable;
import android.view.*;
import android.widget.TextView;

import com.prilania.note.ui.mime.launcher.LauncherActivity;
import com.prilania.note.ui.mime.main.MainActivity;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class NoteAppTest {

    /**
     * Polls at most 200 times, 50 ms apart, running the main looper each time, until the launcher
     * finishes or a dialog other than the one seen before appears; comparing against that earlier
     * dialog keeps an old one from counting.
     */
    static LauncherActivity launch() throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        for (int i = 0; i < 200 && !launcher.isFinishing() && ShadowDialog.getLatestDialog() == before; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return launcher;
    }

    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    static Activity open(Activity from) throws Exception {
        // getNextStartedActivity takes the intent off the queue, so each started activity can be
        // opened only once.
        var intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    static String shown(Activity from) throws Exception {
        // Reads the first child of the content view, which must be a TextView.
        return ((TextView) ((ViewGroup) open(from).findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    @Test
    public void firstLaunchAsksConsentUntilAgreedItsLinksOpenPrivacyAndAgreementAndDeclineExitsEveryActivity() throws Exception {
        // Started first so the decline below can be seen finishing an activity other than the
        // launcher.
        Activity main = Robolectric.setupActivity(MainActivity.class);
        LauncherActivity launcher = launch();
        PermissionsDialog dialog = (PermissionsDialog) ShadowDialog.getLatestDialog();
        dialog.privacyLink.performClick();
        assertTrue(shown(launcher).endsWith("official\n\n" + com.prilania.note.common.App.APP_PRIVACY));
        dialog.agreementLink.performClick();
        assertEquals("用户协议\n\n方片记事\n\n示范软件工作室", shown(launcher));
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(launcher.isFinishing() && main.isFinishing());
        launcher = launch();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(open(launcher) instanceof MainActivity && launcher.isFinishing());
        Dialog consent = ShadowDialog.getLatestDialog();
        // A new dialog object on the second launch shows consent was asked again after declining;
        // after agreeing, a third launch finishes without showing another.
        assertTrue(consent != dialog && launch().isFinishing());
        assertSame(consent, ShadowDialog.getLatestDialog());
    }

    @Test
    public void mainSwitchesTabsAndAddCoverRefusesEmptyTitleAndShowsEachColourOnHomeWhereCoversOpen() throws Exception {
        var home = Robolectric.buildActivity(MainActivity.class).setup();
        Activity main = home.get();
        View one = main.findViewById(R.id.tv_tab_one), mine = main.findViewById(R.id.ll_mine_clear);
        assertTrue(one.isSelected() && !mine.isShown());
        for (String title : new String[]{"", "旅行", "工作"}) {
            main.findViewById(R.id.iv_add_cover).performClick();
            Activity add = open(main);
            ((TextView) add.findViewById(R.id.et_title)).setText(title);
            // Clicking child 1 picks a different colour, so the third cover is expected to differ
            // in colour from the first two.
            if (title.equals("工作")) ((ViewGroup) add.findViewById(R.id.rg_color)).getChildAt(1).performClick();
            add.findViewById(R.id.tv_save).performClick();
            assertEquals(!title.isEmpty(), add.isFinishing());
        }
        // Only the empty title should toast, since saves that succeed show none.
        assertEquals("请输入记事本名称", ShadowToast.getTextOfLatestToast());
        home.pause().resume();
        ShadowLooper.idleMainLooper();
        ViewGroup covers = main.findViewById(R.id.ry);
        String shown = "";
        for (int i = 0; i < covers.getChildCount(); i++) {
            shown += ((TextView) covers.getChildAt(i)).getText() + Integer.toHexString(((ColorDrawable) covers.getChildAt(i).getBackground()).getColor());
        }
        // The first cover is one the loop did not add; the added ones follow in save order.
        assertEquals("默认ff3f6fd8旅行ff3f6fd8工作ffd0463c", shown);
        covers.getChildAt(1).performClick();
        assertEquals("旅行", ((TextView) open(main).findViewById(R.id.tv_title)).getText());
        main.findViewById(R.id.tv_tab_my).performClick();
        assertTrue(!one.isSelected() && mine.isShown());
    }
}

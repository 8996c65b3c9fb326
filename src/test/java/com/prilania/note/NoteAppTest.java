package com.prilania.note;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.*;

import com.prilania.note.common.App;
import com.prilania.note.ui.mime.add.AddCoverActivity;
import com.prilania.note.ui.mime.collection.CollectionActivity;
import com.prilania.note.ui.mime.delete.DeleteActivity;
import com.prilania.note.ui.mime.launcher.LauncherActivity;
import com.prilania.note.ui.mime.main.MainActivity;
import com.prilania.note.ui.mime.notes.*;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.baseUi.*;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class NoteAppTest {
    static final String PRIVACY = "隐私政策\n\n方片记事\n\n示范软件工作室\n\n" + App.viterbi_app_channel + "\n\n" + App.APP_PRIVACY;
    static final String AGREEMENT = "用户协议\n\n方片记事\n\n示范软件工作室";

    /** Starts the launcher and waits, in real time, until its timer has shown a dialog or gone on. */
    static LauncherActivity launch() throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        for (int i = 0; i < 200 && !launcher.isFinishing() && ShadowDialog.getLatestDialog() == before; i++) {
            Thread.sleep(50);
            idle();
        }
        return launcher;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    static Intent started(Class<?> type, Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Clicks the view and sets up the activity of that type that this started. */
    static <A extends Activity> A open(Class<A> type, View view) {
        view.performClick();
        return Robolectric.buildActivity(type, started(type, (Activity) view.getContext())).setup().get();
    }

    /** The text of the privacy or agreement screen that the activity started last. */
    static String shown(Activity activity) {
        Activity screen = Robolectric.buildActivity(UserPrivacyOrAgreementActivity.class, started(UserPrivacyOrAgreementActivity.class, activity)).setup().get();
        return text(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static RecyclerView list(Activity activity) {
        idle();
        return activity.findViewById(R.id.ry);
    }

    static ActivityController<NotesActivity> notes(String cover, String... contents) {
        ActivityController<NotesActivity> notes = Robolectric.buildActivity(NotesActivity.class, new Intent().putExtra("cover", cover)).setup();
        for (String content : contents) {
            save(open(NotesShowActivity.class, notes.get().findViewById(R.id.iv_add)), content);
        }
        return notes.pause().resume();
    }

    static void save(Activity page, String content) {
        ((TextView) page.findViewById(R.id.et_content)).setText(content);
        page.findViewById(R.id.tv_save).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void firstLaunchAsksConsentOnce() throws InterruptedException {
        LauncherActivity launcher = launch();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(launcher.isFinishing());
        started(MainActivity.class, launcher);
        Dialog consent = ShadowDialog.getLatestDialog();
        started(MainActivity.class, launch());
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
        assertEquals(PRIVACY, shown(launcher));
        dialog.agreementLink.performClick();
        assertEquals(AGREEMENT, shown(launcher));
    }

    @Test
    public void mainSwitchesTabs() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View one = main.findViewById(R.id.tv_tab_one), home = main.findViewById(R.id.ll_sc), mine = main.findViewById(R.id.ll_mine_clear);
        assertTrue(one.isSelected() && home.isShown() && !mine.isShown());
        main.findViewById(R.id.tv_tab_my).performClick();
        assertTrue(!one.isSelected() && !home.isShown() && mine.isShown());
    }

    @Test
    public void homeShowsDefaultCoverInGridAndOpensIt() {
        RecyclerView covers = list(Robolectric.setupActivity(MainActivity.class));
        assertEquals(2, ((GridLayoutManager) covers.getLayoutManager()).getSpanCount());
        assertEquals(1, covers.getChildCount());
        assertEquals("默认", open(NotesActivity.class, covers.getChildAt(0)).getIntent().getStringExtra("cover"));
    }

    @Test
    public void addCoverSavesTitleAndColourAndRefusesEmptyTitle() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AddCoverActivity add = open(AddCoverActivity.class, main.get().findViewById(R.id.iv_add_cover));
        add.findViewById(R.id.tv_save).performClick();
        assertFalse(add.isFinishing());
        ((TextView) add.findViewById(R.id.et_title)).setText("工作");
        ((RadioButton) ((ViewGroup) add.findViewById(R.id.rg_color)).getChildAt(2)).setChecked(true);
        add.findViewById(R.id.tv_save).performClick();
        View cover = list(main.pause().resume().get()).getChildAt(1);
        assertEquals("工作", text(cover));
        assertEquals(add.getColor(R.color.cover_2), ((ColorDrawable) cover.getBackground()).getColor());
    }

    @Test
    public void notesOfACoverAreListedOpenedAndEdited() {
        notes("B", "别的");
        ActivityController<NotesActivity> notes = notes("A", "一", "二");
        assertEquals(2, list(notes.get()).getChildCount());
        NotesShowActivity page = open(NotesShowActivity.class, list(notes.get()).getChildAt(1));
        save(page, text(page.findViewById(R.id.et_content)) + "改");
        assertEquals("一改", text(list(notes.pause().resume().get()).getChildAt(1).findViewById(R.id.tv_content)));
    }

    @Test
    public void deletedNoteMovesToRecycleBin() {
        ActivityController<NotesActivity> notes = notes("A", "删我");
        open(NotesShowActivity.class, list(notes.get()).getChildAt(0)).findViewById(R.id.tv_delete).performClick();
        assertEquals(0, list(notes.pause().resume().get()).getChildCount());
        assertEquals(0, list(Robolectric.setupActivity(CollectionActivity.class)).getAdapter().getItemCount());
        DeleteActivity bin = open(DeleteActivity.class, Robolectric.setupActivity(MainActivity.class).findViewById(R.id.ll_zjsc));
        assertEquals("删我", text(list(bin).getChildAt(0).findViewById(R.id.tv_content)));
        bin.findViewById(R.id.iv_back).performClick();
        assertTrue(bin.isFinishing());
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void calendarShowsMonthAndEachDaysNotes() {
        notes("A", "今天");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.ll_sc).performClick();
        ActivityController<CollectionActivity> controller = Robolectric.buildActivity(CollectionActivity.class, started(CollectionActivity.class, main)).setup();
        CollectionActivity calendar = controller.get();
        Calendar now = Calendar.getInstance();
        int day = now.get(Calendar.DAY_OF_MONTH);
        assertEquals(now.get(Calendar.YEAR) + "/" + (now.get(Calendar.MONTH) + 1) + "/" + day, text(calendar.findViewById(R.id.title)));
        ViewGroup grid = calendar.findViewById(R.id.calendar_date_view);
        View[] cells = new View[42];
        String lunar = "";
        int first = 0;
        for (int i = 41; i >= 0; i--) {
            cells[i] = ((ViewGroup) grid.getChildAt(i / 7)).getChildAt(i % 7);
            lunar += text(cells[i].findViewById(R.id.chinaText));
            first = text(cells[i].findViewById(R.id.text)).equals("1") ? i : first;
        }
        assertTrue(lunar.contains("初一") && lunar.matches("(初.|十.|二十|廿.|三十)+"));
        assertEquals(0xff9299a1, ((TextView) cells[41].findViewById(R.id.text)).getCurrentTextColor());
        assertEquals(0xff444444, ((TextView) cells[first + day - 1].findViewById(R.id.text)).getCurrentTextColor());
        cells[41].performClick();
        controller.pause().resume();
        assertEquals(0, list(calendar).getChildCount());
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.iv_error).getVisibility());
        cells[first + day - 1].performClick();
        assertEquals(View.GONE, calendar.findViewById(R.id.iv_error).getVisibility());
        assertEquals("今天", text(open(NotesShowActivity.class, list(calendar).getChildAt(0)).findViewById(R.id.et_content)));
        calendar.findViewById(R.id.iv_back).performClick();
        assertTrue(calendar.isFinishing());
    }

    @Test
    public void cacheSizeShownAndClearedOnConfirm() throws Exception {
        File cached = new File(Robolectric.setupActivity(MainActivity.class).getCacheDir(), "a/b");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[3 << 19]);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View size = main.findViewById(R.id.tv_cache);
        assertEquals("1.5MB", text(size));
        main.findViewById(R.id.ll_mine_clear).performClick();
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(cached.exists());
        main.findViewById(R.id.ll_mine_clear).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, main.getCacheDir().list().length);
        assertEquals("已清除缓存", ShadowToast.getTextOfLatestToast());
        assertEquals("0KB", text(size));
    }

    @Test
    public void mineRowsOpenTheirScreens() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.ll_mine_about_us).performClick();
        started(AboutActivity.class, main);
        main.findViewById(R.id.ll_mine_message).performClick();
        started(FeedbackActivity.class, main);
        main.findViewById(R.id.ll_mine_yinsi).performClick();
        assertEquals(PRIVACY, shown(main));
        main.findViewById(R.id.ll_mine_tiaokuan).performClick();
        assertEquals(AGREEMENT, shown(main));
    }

    @Test
    public void personalisedAdsSwitchReachesEventMgrAndHidesForHuawei() {
        Switch personal = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.st_gxh);
        assertEquals(View.VISIBLE, ((View) personal.getParent()).getVisibility());
        personal.setChecked(true);
        assertTrue(VTBEventMgr.getInstance().isPersonalType());
        personal.setChecked(false);
        assertFalse(VTBEventMgr.getInstance().isPersonalType());
        App.viterbi_app_channel = "huawei";
        assertEquals(View.GONE, Robolectric.setupActivity(MainActivity.class).findViewById(R.id.ll_gxh).getVisibility());
        App.viterbi_app_channel = "official";
    }
}

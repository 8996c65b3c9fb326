package com.prilania.note;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.note.ui.mime.add.AddCoverActivity;
import com.prilania.note.ui.mime.collection.CollectionActivity;
import com.prilania.note.ui.mime.delete.DeleteActivity;
import com.prilania.note.ui.mime.main.MainActivity;
import com.prilania.note.ui.mime.notes.NotesActivity;
import com.prilania.note.ui.mime.notes.NotesShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /** Clicks the view and returns the activity that this started, set up. */
    static <A extends Activity> ActivityController<A> open(Class<A> type, View view) {
        view.performClick();
        Intent intent = shadowOf((Activity) view.getContext()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The list's row at index, once laid out. */
    static View item(Activity activity, int index) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ((RecyclerView) activity.findViewById(R.id.ry)).getChildAt(index);
    }

    static String row(Activity activity, int index) {
        return ((TextView) item(activity, index).findViewById(R.id.tv_content)).getText().toString();
    }

    static int rows(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.ry)).getAdapter().getItemCount();
    }

    /** Writes a note through NotesShowActivity. */
    static void save(Activity page, String content) {
        ((TextView) page.findViewById(R.id.et_content)).setText(content);
        page.findViewById(R.id.tv_save).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void homeShowsDefaultCoverInGridAndOpensIt() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView covers = main.findViewById(R.id.ry);
        assertEquals(2, ((GridLayoutManager) covers.getLayoutManager()).getSpanCount());
        assertEquals(1, covers.getAdapter().getItemCount());
        TextView cover = (TextView) covers.getChildAt(0);
        assertEquals("默认", cover.getText());
        assertEquals("默认", open(NotesActivity.class, cover).get().getIntent().getStringExtra("cover"));
    }

    @Test
    public void addCoverSavesTitleAndColourAndRefusesEmptyTitle() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AddCoverActivity add = open(AddCoverActivity.class, main.get().findViewById(R.id.iv_add_cover)).get();
        add.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入记事本名称", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        ((TextView) add.findViewById(R.id.et_title)).setText("工作");
        RadioGroup colours = add.findViewById(R.id.rg_color);
        colours.check(colours.getChildAt(2).getId());
        add.findViewById(R.id.tv_save).performClick();
        assertTrue(add.isFinishing());
        main.pause().resume();
        RecyclerView covers = main.get().findViewById(R.id.ry);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView cover = (TextView) covers.getChildAt(1);
        assertEquals("工作", cover.getText());
        assertEquals(main.get().getColor(R.color.cover_2), ((android.graphics.drawable.ColorDrawable) cover.getBackground()).getColor());
    }

    @Test
    public void notesOfACoverAreListedOpenedAndEdited() {
        ActivityController<NotesActivity> notes = Robolectric.buildActivity(NotesActivity.class, new Intent().putExtra("cover", "A")).setup();
        save(open(NotesShowActivity.class, notes.get().findViewById(R.id.iv_add)).get(), "一");
        save(open(NotesShowActivity.class, notes.get().findViewById(R.id.iv_add)).get(), "二");
        Robolectric.buildActivity(NotesActivity.class, new Intent().putExtra("cover", "B")).setup();
        notes.pause().resume();
        assertEquals(2, rows(notes.get()));
        assertEquals("二", row(notes.get(), 0));
        NotesShowActivity page = open(NotesShowActivity.class, item(notes.get(), 1)).get();
        assertEquals("一", ((TextView) page.findViewById(R.id.et_content)).getText().toString());
        save(page, "一改");
        notes.pause().resume();
        assertEquals("一改", row(notes.get(), 1));
        assertEquals(0, rows(Robolectric.buildActivity(NotesActivity.class, new Intent().putExtra("cover", "B")).setup().get()));
    }

    @Test
    public void deletedNoteMovesToRecycleBin() {
        ActivityController<NotesActivity> notes = Robolectric.buildActivity(NotesActivity.class, new Intent().putExtra("cover", "A")).setup();
        save(open(NotesShowActivity.class, notes.get().findViewById(R.id.iv_add)).get(), "删我");
        notes.pause().resume();
        NotesShowActivity page = open(NotesShowActivity.class, item(notes.get(), 0)).get();
        page.findViewById(R.id.tv_delete).performClick();
        assertTrue(page.isFinishing());
        notes.pause().resume();
        assertEquals(0, rows(notes.get()));
        assertEquals(0, rows(Robolectric.setupActivity(CollectionActivity.class)));
        DeleteActivity bin = open(DeleteActivity.class, Robolectric.setupActivity(MainActivity.class).findViewById(R.id.ll_zjsc)).get();
        assertEquals(1, rows(bin));
        assertEquals("删我", row(bin, 0));
        bin.findViewById(R.id.iv_back).performClick();
        assertTrue(bin.isFinishing());
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void calendarShowsMonthAndEachDaysNotes() {
        NotesActivity notes = Robolectric.buildActivity(NotesActivity.class, new Intent().putExtra("cover", "A")).setup().get();
        save(open(NotesShowActivity.class, notes.findViewById(R.id.iv_add)).get(), "今天");
        ActivityController<CollectionActivity> calendar = open(CollectionActivity.class, Robolectric.setupActivity(MainActivity.class).findViewById(R.id.ll_sc));
        CollectionActivity collection = calendar.get();
        Calendar today = Calendar.getInstance();
        int day = today.get(Calendar.DAY_OF_MONTH);
        assertEquals(today.get(Calendar.YEAR) + "/" + (today.get(Calendar.MONTH) + 1) + "/" + day, text(collection, R.id.title));
        assertEquals(1, rows(collection));
        assertEquals(View.GONE, collection.findViewById(R.id.iv_error).getVisibility());

        ViewGroup grid = collection.findViewById(R.id.calendar_date_view);
        View[] cells = new View[42];
        int first = -1;
        for (int i = 0; i < 42; i++) {
            cells[i] = ((ViewGroup) grid.getChildAt(i / 7)).getChildAt(i % 7);
            assertTrue(((TextView) cells[i].findViewById(R.id.chinaText)).getText().toString().matches("初[一二三四五六七八九十]|十[一二三四五六七八九]|二十|廿[一二三四五六七八九]|三十"));
            first = first < 0 && "1".equals(((TextView) cells[i].findViewById(R.id.text)).getText().toString()) ? i : first;
        }
        assertEquals(0xff9299a1, ((TextView) cells[41].findViewById(R.id.text)).getCurrentTextColor());
        assertEquals(0xff444444, ((TextView) cells[first + day - 1].findViewById(R.id.text)).getCurrentTextColor());

        cells[41].performClick();
        assertEquals(0, rows(collection));
        assertEquals(View.VISIBLE, collection.findViewById(R.id.iv_error).getVisibility());
        calendar.pause().resume();
        assertEquals(0, rows(collection));
        assertEquals(View.VISIBLE, collection.findViewById(R.id.iv_error).getVisibility());

        cells[first + day - 1].performClick();
        assertEquals(1, rows(collection));
        assertEquals("今天", row(collection, 0));
        assertEquals(View.GONE, collection.findViewById(R.id.iv_error).getVisibility());
        NotesShowActivity page = open(NotesShowActivity.class, item(collection, 0)).get();
        assertEquals("今天", text(page, R.id.et_content));
        collection.findViewById(R.id.iv_back).performClick();
        assertTrue(collection.isFinishing());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

/*
 * Stores and loads notes in the note table of App's database. Each public query passes a WHERE
 * clause with ? placeholders to query, which returns the matching rows newest id first.
 * getDaySearch and getCoverNotes skip rows marked deleted, so a soft-deleted note comes back only
 * through getIsDeAll(true).
 */
package com.prilania.note.greendao.daoUtils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.prilania.note.common.App;
import com.prilania.note.entity.NoteEntity;

import java.util.ArrayList;
import java.util.List;

public class NoteDao {
    private final SQLiteDatabase db;

    public NoteDao(Context context) {
        db = ((App) context.getApplicationContext()).getDb();
    }

    public List<NoteEntity> getDaySearch(int year, int month, int day) {
        // The numbers are bound as strings; the INTEGER affinity of these columns makes SQLite
        // still compare them as numbers.
        return query("year = ? AND month = ? AND day = ? AND is_delete = 0", year + "", month + "", day + "");
    }

    public List<NoteEntity> getIsDeAll(boolean isDelete) {
        return query("is_delete = ?", isDelete ? "1" : "0");
    }

    public List<NoteEntity> getCoverNotes(String cover) {
        return query("cover = ? AND is_delete = 0", cover);
    }

    public void saveNote(NoteEntity note) {
        ContentValues values = new ContentValues();
        values.put("cover", note.cover);
        values.put("content", note.content);
        values.put("year", note.year);
        values.put("month", note.month);
        values.put("day", note.day);
        values.put("is_delete", note.isDelete);
        // A null id means the note was never stored: insert writes the new row id back into the
        // entity, so a second save of the same object updates that row instead of adding a copy.
        if (note.id == null) {
            note.id = db.insert("note", null, values);
        } else {
            db.update("note", values, "id = ?", new String[]{note.id + ""});
        }
    }

    private List<NoteEntity> query(String where, String... args) {
        List<NoteEntity> list = new ArrayList<>();
        // Columns are read by position, matching the order in CREATE TABLE note in App.getDb (id,
        // cover, content, year, month, day, is_delete); reordering that table would shift every
        // field.
        try (Cursor cursor = db.rawQuery("SELECT * FROM note WHERE " + where + " ORDER BY id DESC", args)) {
            while (cursor.moveToNext()) {
                NoteEntity note = new NoteEntity();
                note.id = cursor.getLong(0);
                note.cover = cursor.getString(1);
                note.content = cursor.getString(2);
                note.year = cursor.getInt(3);
                note.month = cursor.getInt(4);
                note.day = cursor.getInt(5);
                note.isDelete = cursor.getInt(6) == 1;
                list.add(note);
            }
        }
        return list;
    }
}

package com.prilania.note.greendao.daoUtils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prilania.note.entity.CoverEntity;

import java.util.ArrayList;
import java.util.List;

public class CoverDao extends SQLiteOpenHelper {

    public CoverDao(Context context) {
        super(context, "note.db", null, 1);
    }

    /** Makes both tables: covers, and the notes of NoteDao. */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE cover (title TEXT, img_bg INTEGER)");
        db.execSQL("CREATE TABLE note (id INTEGER PRIMARY KEY, cover TEXT, content TEXT, year INTEGER, month INTEGER, day INTEGER, is_delete INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<CoverEntity> getAllCover() {
        List<CoverEntity> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT title, img_bg FROM cover", null)) {
            while (cursor.moveToNext()) {
                CoverEntity cover = new CoverEntity();
                cover.setTitle(cursor.getString(0));
                cover.setImg_bg(cursor.getInt(1));
                list.add(cover);
            }
        }
        return list;
    }

    public void insertCover(CoverEntity cover) {
        ContentValues values = new ContentValues();
        values.put("title", cover.getTitle());
        values.put("img_bg", cover.getImg_bg());
        getWritableDatabase().insert("cover", null, values);
    }
}

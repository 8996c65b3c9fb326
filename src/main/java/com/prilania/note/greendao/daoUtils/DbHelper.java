package com.prilania.note.greendao.daoUtils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The tables of CoverDao and NoteDao. App keeps the one open database. */
public class DbHelper extends SQLiteOpenHelper {

    public DbHelper(Context context) {
        super(context, "note.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE cover (title TEXT, img_bg INTEGER)");
        db.execSQL("CREATE TABLE note (id INTEGER PRIMARY KEY, cover TEXT, content TEXT, year INTEGER, month INTEGER, day INTEGER, is_delete INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

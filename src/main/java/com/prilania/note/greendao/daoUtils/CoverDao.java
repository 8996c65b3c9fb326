/*
 * Reads and writes the cover table of App's shared database, so the context's application must be
 * an App or the constructor's cast fails. getAllCover maps each row to a CoverEntity by column
 * position, title then img_bg.
 */
package com.prilania.note.greendao.daoUtils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.prilania.note.common.App;
import com.prilania.note.entity.CoverEntity;

import java.util.ArrayList;
import java.util.List;

public class CoverDao {
    private final SQLiteDatabase db;

    public CoverDao(Context context) {
        db = ((App) context.getApplicationContext()).getDb();
    }

    public List<CoverEntity> getAllCover() {
        List<CoverEntity> list = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT title, img_bg FROM cover", null)) {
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
        // The table has no key or unique constraint, so a repeated title adds a second row rather
        // than replacing the first.
        db.insert("cover", null, values);
    }
}

/*
 * Lists notes exactly as NotesAdapter does; it only passes its constructor arguments through.
 */
package com.prilania.note.ui.adapter;

import android.content.Context;

import com.prilania.note.entity.NoteEntity;

import java.util.List;

public class DeleteAdapter extends NotesAdapter {
    public DeleteAdapter(Context context, List<NoteEntity> list, int layoutId) {
        super(context, list, layoutId);
    }
}

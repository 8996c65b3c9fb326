/*
 * Binds each note into a row layout that must contain tv_content and tv_date TextViews, showing
 * the note text and its unpadded year/month/day from getDate.
 */
package com.prilania.note.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.prilania.note.R;
import com.prilania.note.entity.NoteEntity;

import java.util.List;

public class NotesAdapter extends BaseRecylerAdapter<NoteEntity> {
    public NotesAdapter(Context context, List<NoteEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void onBind(View itemView, NoteEntity item) {
        ((TextView) itemView.findViewById(R.id.tv_content)).setText(item.content);
        ((TextView) itemView.findViewById(R.id.tv_date)).setText(item.getDate());
    }
}

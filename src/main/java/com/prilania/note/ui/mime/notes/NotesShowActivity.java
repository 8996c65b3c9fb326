/*
 * Edits one note: either an existing note passed as the "note" extra, or a new note for today in
 * the cover named by the "cover" extra. Save writes the typed text unless it is blank. Delete
 * marks the note deleted and saves it, so the row stays in the table and drops out only of queries
 * asking for is_delete = 0.
 */
package com.prilania.note.ui.mime.notes;

import android.os.Bundle;
import android.view.View;

import com.codbking.calendar.CalendarUtil;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.prilania.note.R;
import com.prilania.note.databinding.ActivityNotesShowBinding;
import com.prilania.note.entity.NoteEntity;
import com.prilania.note.greendao.daoUtils.NoteDao;

import java.util.Date;

public class NotesShowActivity extends BaseActivity<ActivityNotesShowBinding, BasePresenter> {
    private NoteEntity note;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_notes_show);
    }

    @Override
    public void initView() {
        note = (NoteEntity) getIntent().getSerializableExtra("note");
        if (note == null) {
            note = new NoteEntity();
            note.cover = getIntent().getStringExtra("cover");
            int[] today = CalendarUtil.getYMD(new Date());
            note.year = today[0];
            note.month = today[1];
            note.day = today[2];
            // A note built here has no id and no row yet, so there is nothing to delete.
            binding.tvDelete.setVisibility(View.GONE);
        }
        binding.tvDate.setText(note.getDate());
        binding.etContent.setText(note.content);
    }

    @Override
    public void bindEvent() {
        binding.tvSave.setOnClickListener(this);
        binding.tvDelete.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tv_save) {
            note.content = binding.etContent.getText().toString();
            // Whitespace-only text is refused like empty text and the screen stays open, though
            // note.content already holds it.
            if (note.content.trim().isEmpty()) {
                ToastUtils.showShort("请输入记事内容");
                return;
            }
            new NoteDao(mContext).saveNote(note);
        } else if (v.getId() == R.id.tv_delete) {
            // Delete saves the content already held in note, not the edit box, so unsaved edits
            // are dropped.
            note.isDelete = true;
            new NoteDao(mContext).saveNote(note);
        }
        finish();
    }
}

/*
 * Lists the notes of one cover, named by the "cover" extra, which is both the screen title and the
 * filter for NoteDao.getCoverNotes. Tapping a note opens NotesShowActivity with that note. The add
 * button opens it with this screen's own extras, so it starts a new note in the same cover.
 */
package com.prilania.note.ui.mime.notes;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.prilania.note.R;
import com.prilania.note.databinding.ActivityNotesBinding;
import com.prilania.note.greendao.daoUtils.NoteDao;
import com.prilania.note.ui.adapter.NotesAdapter;

public class NotesActivity extends BaseActivity<ActivityNotesBinding, BasePresenter> {
    private NotesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_notes);
    }

    @Override
    public void initView() {
        binding.tvTitle.setText(getIntent().getStringExtra("cover"));
        binding.ry.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new NotesAdapter(mContext, null, R.layout.item_note_list);
        binding.ry.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        binding.ivAdd.setOnClickListener(this);
        adapter.setOnItemClickLitener((itemView, position, item) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("note", item);
            skipAct(NotesShowActivity.class, bundle);
        });
    }

    @Override
    public void onClickCallback(View v) {
        skipAct(NotesShowActivity.class, getIntent().getExtras());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume, not once in initView, makes notes that were saved or deleted in
        // NotesShowActivity appear or vanish when the user comes back.
        adapter.addAllAndClear(new NoteDao(mContext).getCoverNotes(getIntent().getStringExtra("cover")));
    }
}

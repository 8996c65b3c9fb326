/*
 * Lists the notes that NoteDao returns for getIsDeAll(true). The list field is the same object the
 * adapter was built with, so onResume clears and refills it in place and then notifies the
 * adapter. It does not build a new list, because a new list would not reach the adapter.
 */
package com.prilania.note.ui.mime.delete;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.prilania.note.R;
import com.prilania.note.databinding.ActivityDeleteBinding;
import com.prilania.note.entity.NoteEntity;
import com.prilania.note.greendao.daoUtils.NoteDao;
import com.prilania.note.ui.adapter.DeleteAdapter;

import java.util.ArrayList;
import java.util.List;

public class DeleteActivity extends BaseActivity<ActivityDeleteBinding, BasePresenter> {
    private NoteDao dao;
    /**
     * Shared by reference with DeleteAdapter. Replacing this field with a new list would leave the
     * adapter on the old one.
     */
    private List<NoteEntity> list;
    private DeleteAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_delete);
    }

    @Override
    public void initView() {
        dao = new NoteDao(mContext);
        list = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.ry.setLayoutManager(manager);
        adapter = new DeleteAdapter(mContext, list, R.layout.item_delete);
        binding.ry.setAdapter(adapter);

        // Passes the container view to VTBEventMgr's banner call for this screen.
        VTBEventMgr.getInstance().statEventBanner(this,binding.container);
    }

    @Override
    public void bindEvent() {
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refills the list on every resume, so notes whose state changed on another screen show up
        // when the user comes back.
        if (list != null) {
            list.clear();
            list.addAll(dao.getIsDeAll(true));
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}

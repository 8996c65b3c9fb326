/*
 * Shows the note covers in a two-column grid and links to the add-cover, getIsDeAll and calendar
 * screens. onResume makes sure at least one cover exists by inserting one titled "默认" with img_bg
 * 0 when the table is empty, then reloads every cover into the adapter. Opening a cover and adding
 * a cover both wait for VTBEventMgr.statEventCommon to call back before navigating. NotesActivity
 * receives the cover's title under "cover", not the entity itself.
 */
package com.prilania.note.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.prilania.note.R;
import com.prilania.note.databinding.FraMainOneBinding;
import com.prilania.note.entity.CoverEntity;
import com.prilania.note.greendao.daoUtils.CoverDao;
import com.prilania.note.ui.adapter.MainOneAdapter;
import com.prilania.note.ui.mime.add.AddCoverActivity;
import com.prilania.note.ui.mime.collection.CollectionActivity;
import com.prilania.note.ui.mime.delete.DeleteActivity;
import com.prilania.note.ui.mime.notes.NotesActivity;

import java.util.List;

public class OneMainFragment extends BaseFragment<FraMainOneBinding, BasePresenter> {

    private CoverDao coverDao;
    private CoverEntity coverEntity;

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    private MainOneAdapter adapter;

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    @Override
    public void initView() {
        coverDao = new CoverDao(mContext);
        // Two columns, filled row by row from top to bottom.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false);
        binding.ry.setLayoutManager(manager);
        adapter = new MainOneAdapter(mContext, null, R.layout.item_main_one);
        binding.ry.setAdapter(adapter);

        VTBEventMgr.getInstance().statEventBanner(getActivity(), binding.container);
    }

    @Override
    public void bindEvent() {
        binding.ivAddCover.setOnClickListener(this);
        binding.llZjsc.setOnClickListener(this);
        binding.llSc.setOnClickListener(this);


        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<CoverEntity>() {
            @Override
            public void onItemClick(View itemView, int position, CoverEntity item) {
                // Navigation happens only in eventFinish; if the callback never fires,
                // NotesActivity does not open.
                VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                    @Override
                    public void eventFinish() {
                        Bundle bundle = new Bundle();
                        // Only the title is passed, so covers that share a title open the same
                        // "cover" value.
                        bundle.putString("cover", item.getTitle());
                        skipAct(NotesActivity.class, bundle);
                    }
                });
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_add_cover:
                VTBEventMgr.getInstance().statEventCommon(getActivity(),new VTBEventMgr.EventCallback() {
                    @Override
                    public void eventFinish() {
                        skipAct(AddCoverActivity.class);
                    }
                });
                break;
            case R.id.ll_zjsc:
                skipAct(DeleteActivity.class);
                break;
            case R.id.ll_sc:
                skipAct(CollectionActivity.class);
                break;

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Seeds a default cover on every resume that finds the table empty, so the grid is never
        // left without entries.
        if (coverDao.getAllCover().size() == 0) {
            coverEntity = new CoverEntity();
            coverEntity.setTitle("默认");
            coverEntity.setImg_bg(0);
            coverDao.insertCover(coverEntity);
        }

        // Queries again after the possible insert, so the new default cover is part of the list
        // shown.
        List<CoverEntity> list = coverDao.getAllCover();
        if (adapter != null) {
            adapter.addAllAndClear(list);
        }
        // Reports the PAGE_TAB1 tab event each time this fragment resumes.
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB1);




    }


}

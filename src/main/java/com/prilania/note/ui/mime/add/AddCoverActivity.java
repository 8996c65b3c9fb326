/*
 * Screen for creating a cover. On save it trims the title, and an empty title gets a toast and
 * leaves the screen open; any other title is stored with the chosen colour and the screen closes.
 * bindEvent registers only tv_save, so the handler treats any click as a save.
 */
package com.prilania.note.ui.mime.add;

import android.os.Bundle;
import android.view.View;

import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.prilania.note.R;
import com.prilania.note.databinding.ActivityAddCoverBinding;
import com.prilania.note.entity.CoverEntity;
import com.prilania.note.greendao.daoUtils.CoverDao;

public class AddCoverActivity extends BaseActivity<ActivityAddCoverBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_add_cover);
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindEvent() {
        binding.tvSave.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        String title = binding.etTitle.getText().toString().trim();
        if (title.isEmpty()) {
            ToastUtils.showShort("请输入记事本名称");
            return;
        }
        CoverEntity cover = new CoverEntity();
        cover.setTitle(title);
        // The colour is the checked button's position among rg_color's direct children, so their
        // order must follow R.array.cover_colors; checking the second child stores 1.
        cover.setImg_bg(binding.rgColor.indexOfChild(findViewById(binding.rgColor.getCheckedRadioButtonId())));
        new CoverDao(mContext).insertCover(cover);
        finish();
    }
}

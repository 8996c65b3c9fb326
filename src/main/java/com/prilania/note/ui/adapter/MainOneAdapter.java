/*
 * Binds each cover to a row whose root view must be a TextView. The row shows the title on a
 * background colour picked from R.array.cover_colors by the cover's img_bg index; an index outside
 * that array throws.
 */
package com.prilania.note.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.prilania.note.R;
import com.prilania.note.entity.CoverEntity;

import java.util.List;

public class MainOneAdapter extends BaseRecylerAdapter<CoverEntity> {
    public MainOneAdapter(Context context, List<CoverEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void onBind(View itemView, CoverEntity item) {
        ((TextView) itemView).setText(item.getTitle());
        itemView.setBackgroundColor(context.getResources().getIntArray(R.array.cover_colors)[item.getImg_bg()]);
    }
}

/*
 * Shows a month calendar and, under it, the notes saved for one chosen day, which starts as today.
 * The date array holds the chosen year, month and day: initView sets it to today, a calendar tap
 * replaces it, and onResume reads it again. Both a tap and onResume query NoteDao for that day,
 * switch the empty-state image and hand the list to the adapter. Tapping a note opens
 * NotesShowActivity with the note under the key "note". bindEvent and onResume use the dao,
 * adapter and date that initView creates, so initView must run before them.
 */
package com.prilania.note.ui.mime.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.codbking.calendar.CaledarAdapter;
import com.codbking.calendar.CalendarBean;
import com.codbking.calendar.CalendarUtil;
import com.codbking.calendar.CalendarView;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.prilania.note.R;
import com.prilania.note.databinding.ActivityCollectionBinding;
import com.prilania.note.entity.NoteEntity;
import com.prilania.note.greendao.daoUtils.NoteDao;
import com.prilania.note.ui.adapter.NotesAdapter;
import com.prilania.note.ui.mime.notes.NotesShowActivity;

import java.util.Date;
import java.util.List;

public class CollectionActivity extends BaseActivity<ActivityCollectionBinding, BasePresenter> {
    private NoteDao dao;
    private NotesAdapter adapter;
    /**
     * Holds year, month and day in that order, as produced by CalendarUtil.getYMD and by the tap
     * handler.
     */
    private int[] date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_collection);
    }

    @Override
    public void initView() {
        // Sets the calendar's cell adapter before anything else, so the calendar can draw its
        // days.
        setCalendar();
        date = CalendarUtil.getYMD(new Date());
        // Builds the title as year/month/day with no zero padding, for example a single-digit
        // month stays one digit.
        binding.title.setText(date[0] + "/" + date[1] + "/" + date[2]);
        dao = new NoteDao(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.ry.setLayoutManager(manager);
        // Starts with no data; the first list is loaded in onResume.
        adapter = new NotesAdapter(mContext, null, R.layout.item_note_list);
        binding.ry.setAdapter(adapter);

    }

    @Override
    public void bindEvent() {
        binding.ivBack.setOnClickListener(this);

        binding.calendarDateView.setOnItemClickListener(new CalendarView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, CalendarBean bean) {
                // Keeps the tapped day so that the next onResume reloads this day and not today.
                date = new int[]{bean.year, bean.moth, bean.day};
                binding.title.setText(bean.year + "/" + bean.moth + "/" + bean.day);
                List<NoteEntity> list = dao.getDaySearch(bean.year, bean.moth, bean.day);
                // An empty result shows the ivError image in place of an empty list.
                if (list.size() == 0) {
                    binding.ivError.setVisibility(View.VISIBLE);
                } else {
                    binding.ivError.setVisibility(View.GONE);
                }
                if (adapter != null) {
                    adapter.addAllAndClear(list);
                }
            }
        });

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<NoteEntity>() {
            @Override
            public void onItemClick(View itemView, int position, NoteEntity item) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("note", item);
                skipAct(NotesShowActivity.class, bundle);
            }
        });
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

        // Reloads the chosen day each time the screen returns to the foreground, so notes changed
        // on other screens appear here.
        List<NoteEntity> list = dao.getDaySearch(date[0], date[1], date[2]);
        binding.ivError.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        if (adapter != null) {
            adapter.addAllAndClear(list);
        }
    }


    private void setCalendar() {
        binding.calendarDateView.setAdapter(new CaledarAdapter() {
            @Override
            public View getView(View convertView, ViewGroup parentView, CalendarBean bean) {
                // Inflates a cell only when no recycled view is offered; a recycled cell keeps its
                // layout and only its texts and colour are reset below.
                if (convertView == null) {
                    convertView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_rili, null);
                }
                TextView chinaText = convertView.findViewById(R.id.chinaText);
                TextView text = convertView.findViewById(R.id.text);
                text.setText(bean.day + "");
                // Cells whose mothFlag is nonzero get the lighter opaque grey; cells with mothFlag
                // zero get the dark grey.
                if (bean.mothFlag != 0) {
                    text.setTextColor(0xff9299a1);
                } else {
                    text.setTextColor(0xff444444);
                }

                chinaText.setText(bean.chinaDay);
                return convertView;
            }
        });
    }

}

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
    private int data[];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_collection);
    }

    @Override
    public void initView() {
        setCaledar();
        data = CalendarUtil.getYMD(new Date());
        // Plain int concatenation with no zero padding, so month 5, day 7 shows as "/5/7". data
        // holds year, month and day in the same order getDaySearch takes them.
        binding.title.setText(data[0] + "/" + data[1] + "/" + data[2]);
        dao = new NoteDao(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.ry.setLayoutManager(manager);
        // Starts with no items; the list is filled in onResume and on each calendar tap through
        // addAllAndClear.
        adapter = new NotesAdapter(mContext, null, R.layout.item_note_list);
        binding.ry.setAdapter(adapter);

    }

    @Override
    public void bindEvent() {
        binding.ivBack.setOnClickListener(this);

        binding.calendarDateView.setOnItemClickListener(new CalendarView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, CalendarBean bean) {
                // Title, list and data all follow the tapped cell, so onResume queries that day.
                data = new int[]{bean.year, bean.moth, bean.day};
                binding.title.setText(bean.year + "/" + bean.moth + "/" + bean.day);
                List<NoteEntity> list1 = dao.getDaySearch(bean.year, bean.moth, bean.day);
                // An empty result shows ivError; any other result hides it. The list is replaced
                // either way.
                if (list1.size() == 0) {
                    binding.ivError.setVisibility(View.VISIBLE);
                } else {
                    binding.ivError.setVisibility(View.GONE);
                }
                if (adapter != null) {
                    adapter.addAllAndClear(list1);
                }
            }
        });

        // adapter must already be built by initView, or this call throws NullPointerException.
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

        // Requeries on every return so changes made while another screen was in front show up.
        // ivError shows only when the day has no notes.
        List<NoteEntity> list1 = dao.getDaySearch(data[0], data[1], data[2]);
        binding.ivError.setVisibility(list1.size() == 0 ? View.VISIBLE : View.GONE);
        if (adapter != null) {
            adapter.addAllAndClear(list1);
        }
    }


    private void setCaledar() {
        binding.calendarDateView.setAdapter(new CaledarAdapter() {
            @Override
            public View getView(View convertView, ViewGroup parentView, CalendarBean bean) {
                // Reuses the recycled cell when there is one and inflates a new one only when
                // there isn't.
                if (convertView == null) {
                    convertView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_rili, null);
                }
                TextView chinaText = convertView.findViewById(R.id.chinaText);
                TextView text = convertView.findViewById(R.id.text);
                text.setText(bean.day + "");
                // A nonzero mothFlag gets the lighter grey text; zero gets the dark text.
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

// Small working replacement of the calendar widget library.
package com.codbking.calendar;

import android.content.Context;
import android.icu.util.ChineseCalendar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Calendar;

public class CalendarView extends LinearLayout {
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener { void onItemClick(View view, int position, CalendarBean bean); }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) { this.onItemClickListener = onItemClickListener; }

    public void setAdapter(CaledarAdapter adapter) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int month = calendar.get(Calendar.MONTH);
        calendar.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
        LinearLayout week = null;
        for (int i = 0; i < 42; i++, calendar.add(Calendar.DAY_OF_MONTH, 1)) {
            if (i % 7 == 0) addView(week = new LinearLayout(getContext()));
            int[] ymd = CalendarUtil.getYMD(calendar.getTime());
            CalendarBean bean = new CalendarBean();
            bean.year = ymd[0];
            bean.moth = ymd[1];
            bean.day = ymd[2];
            bean.mothFlag = calendar.get(Calendar.MONTH) == month ? 0 : i < 7 ? -1 : 1;
            int lunar = new ChineseCalendar(calendar.getTime()).get(Calendar.DAY_OF_MONTH) - 1;
            bean.chinaDay = lunar == 19 ? "二十" : lunar == 29 ? "三十" : "初十廿".charAt(lunar / 10) + "" + "一二三四五六七八九十".charAt(lunar % 10);
            int position = i;
            View cell = adapter.getView(null, week, bean);
            cell.setOnClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onItemClick(v, position, bean);
            });
            week.addView(cell, new LayoutParams(0, -2, 1));
        }
    }
}

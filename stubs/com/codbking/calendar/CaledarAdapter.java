// Small working replacement of the calendar widget library.
package com.codbking.calendar;

import android.view.*;

public interface CaledarAdapter {
    View getView(View convertView, ViewGroup parentView, CalendarBean bean);
}

// Stand-in for Android-PickerView (com.bigkoo.pickerview): year/month/day/hour/minute/second columns; confirm reports the selected date.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Calendar selected = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        for (int i = 0; i < 6; i++) {
            final int column = i;
            wheels[i] = addColumn(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    Calendar c = (Calendar) selected.clone();
                    if (column == 2) {
                        c.set(Calendar.DAY_OF_MONTH, newVal + 1);
                    } else {
                        // Keeps the day inside the new month, e.g. 31 March -> 30 April.
                        int day = c.get(Calendar.DAY_OF_MONTH);
                        c.set(Calendar.DAY_OF_MONTH, 1);
                        c.set(FIELDS[column], lowest(column) + newVal);
                        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    }
                    setDate(c);
                }
            });
            wheels[i].setVisibility(pickerOptions.type[i] ? NumberPicker.VISIBLE : NumberPicker.GONE);
        }
        setDate(pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance());
    }

    /** Selects this date (kept inside the range) and redraws the columns. */
    public void setDate(Calendar date) {
        selected.setTimeInMillis(date.getTimeInMillis());
        PickerOptions o = mPickerOptions;
        if (o.startDate != null && selected.before(o.startDate)) selected.setTimeInMillis(o.startDate.getTimeInMillis());
        if (o.endDate != null && selected.after(o.endDate)) selected.setTimeInMillis(o.endDate.getTimeInMillis());
        for (int i = 0; i < 6; i++) {
            int low = lowest(i);
            int high = i == 0 ? (o.endDate != null ? o.endDate.get(Calendar.YEAR) : 2100)
                    : i == 2 ? selected.getActualMaximum(Calendar.DAY_OF_MONTH) - 1 : selected.getActualMaximum(FIELDS[i]);
            List<String> texts = new ArrayList<>();
            for (int v = low; v <= high; v++) {
                int shown = i == 1 || i == 2 ? v + 1 : v;
                texts.add((shown < 10 && i > 0 ? "0" : "") + shown + (o.labels[i] == null ? "" : o.labels[i]));
            }
            int value = i == 2 ? selected.get(Calendar.DAY_OF_MONTH) - 1 : selected.get(FIELDS[i]);
            fill(wheels[i], texts, value - low);
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar c = (Calendar) selected.clone();
            // Columns that are not shown do not count.
            for (int i = 3; i < 6; i++) if (!mPickerOptions.type[i]) c.set(FIELDS[i], 0);
            c.set(Calendar.MILLISECOND, 0);
            mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), btnSubmit);
        }
    }

    /** Smallest wheel value of a column; the day column counts from 0 for the 1st. */
    private int lowest(int column) {
        if (column == 0) return mPickerOptions.startDate != null ? mPickerOptions.startDate.get(Calendar.YEAR) : 1900;
        return 0;
    }
}

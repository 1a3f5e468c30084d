// Stand-in for Android-PickerView's TimePickerView: wheels for the date fields the type shows (year, month, day,
// hour, minute, second) within the range; returnData hands the chosen date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};
    private final WheelView[] fieldWheels = new WheelView[6];
    private final Calendar start, end, current;

    public TimePickerView(Context context, PickerOptions options) {
        super(context, options);
        start = options.startDate != null ? (Calendar) options.startDate.clone() : yearStart(1900);
        end = options.endDate != null ? (Calendar) options.endDate.clone() : yearStart(2100);
        current = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        clamp(current);
        initViews(6);
        // the app's layout holds either a wheel per field or a wheel per shown field
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < 6; i++) if (options.type[i]) shown.add(i);
        // Wheels in the app's layout are matched by their order in the view tree, not by the ids
        // the library looks up.
        boolean perField = wheels.size() >= 6;
        for (int i = 0; i < wheels.size(); i++) wheels.get(i).setVisibility(WheelView.GONE);
        for (int k = 0; k < shown.size(); k++) {
            int index = perField ? shown.get(k) : k;
            if (index >= wheels.size()) break;
            WheelView wheel = wheels.get(index);
            wheel.setVisibility(WheelView.VISIBLE);
            fieldWheels[shown.get(k)] = wheel;
            final int field = shown.get(k);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheel(field));
        }
        refresh();
    }

    private static Calendar yearStart(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, Calendar.JANUARY, 1);
        return calendar;
    }

    private void clamp(Calendar calendar) {
        if (calendar.before(start)) calendar.setTimeInMillis(start.getTimeInMillis());
        if (calendar.after(end)) calendar.setTimeInMillis(end.getTimeInMillis());
    }

    private void onWheel(int index) {
        int value = fieldWheels[index].getCurrentItem() + min(index);
        int day = current.get(Calendar.DAY_OF_MONTH);
        if (index <= 1) current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(FIELDS[index], value);
        // keep the chosen day where the new month has it
        if (index <= 1) current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        clamp(current);
        refresh();
    }

    /** Lowest value of the field for the current date within the range. */
    private int min(int index) {
        if (index == 0) return start.get(Calendar.YEAR);
        if (sameUpTo(start, index)) return start.get(FIELDS[index]);
        return index == 2 ? 1 : 0;
    }

    private int max(int index) {
        if (index == 0) return end.get(Calendar.YEAR);
        if (sameUpTo(end, index)) return end.get(FIELDS[index]);
        return current.getActualMaximum(FIELDS[index]);
    }

    private boolean sameUpTo(Calendar bound, int index) {
        for (int i = 0; i < index; i++) if (bound.get(FIELDS[i]) != current.get(FIELDS[i])) return false;
        return true;
    }

    private void refresh() {
        for (int i = 0; i < 6; i++) {
            WheelView wheel = fieldWheels[i];
            if (wheel == null) continue;
            List<String> items = new ArrayList<>();
            int lo = min(i), hi = max(i);
            for (int v = lo; v <= hi; v++) items.add((i == 1 ? v + 1 : v) + UNITS[i]);
            wheel.setItems(items);
            wheel.setCurrentItem(current.get(FIELDS[i]) - lo);
        }
    }

    @Override
    public void returnData() {
        // The Date keeps the initial date's milliseconds and any hidden fields here, while the
        // library rebuilds the date from wheel values to whole seconds.
        if (mPickerOptions.timeSelectListener != null) mPickerOptions.timeSelectListener.onTimeSelect(current.getTime(), resultView());
    }
}

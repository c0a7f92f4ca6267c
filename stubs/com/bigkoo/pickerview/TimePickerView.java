package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for Android-PickerView's TimePickerView: picks a date and time on one wheel per field
 * chosen with setType (year, month, day, hour, minute, second), starting at now. Years run from
 * 1900 to 2100; the day wheel follows the month's length. returnData() hands the picked Date to
 * the OnTimeSelectListener; fields without a wheel are 0 (January and the 1st for month and day).
 */
public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private NumberPicker year;
    private NumberPicker month;
    private NumberPicker day;
    private NumberPicker hour;
    private NumberPicker minute;
    private NumberPicker second;

    private TimePickerView(Builder builder) {
        super(builder.context, builder.layoutRes, builder.customListener, builder.bgColor, builder.contentSize);
        this.listener = builder.listener;
        Calendar now = Calendar.getInstance();
        boolean[] type = builder.type;
        String[] label = builder.label;
        if (type[0]) {
            year = wheel(1900, 2100, now.get(Calendar.YEAR), label[0]);
        }
        if (type[1]) {
            month = wheel(1, 12, now.get(Calendar.MONTH) + 1, label[1]);
        }
        if (type[2]) {
            day = wheel(1, now.getActualMaximum(Calendar.DAY_OF_MONTH), now.get(Calendar.DAY_OF_MONTH), label[2]);
        }
        if (type[3]) {
            hour = wheel(0, 23, now.get(Calendar.HOUR_OF_DAY), label[3]);
        }
        if (type[4]) {
            minute = wheel(0, 59, now.get(Calendar.MINUTE), label[4]);
        }
        if (type[5]) {
            second = wheel(0, 59, now.get(Calendar.SECOND), label[5]);
        }
        NumberPicker.OnValueChangeListener fitDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays();
            }
        };
        if (year != null) {
            year.setOnValueChangedListener(fitDays);
        }
        if (month != null) {
            month.setOnValueChangedListener(fitDays);
        }
    }

    private NumberPicker wheel(int min, int max, int value, final String label) {
        NumberPicker wheel = addWheel();
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        if (label != null && label.length() > 0) {
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return value + label;
                }
            });
        }
        return wheel;
    }

    private void fitDays() {
        if (day == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        int thisYear = c.get(Calendar.YEAR);
        c.clear();
        c.set(year == null ? thisYear : year.getValue(), month == null ? 0 : month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void returnData() {
        if (listener == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        int thisYear = c.get(Calendar.YEAR);
        c.clear();
        c.set(year == null ? thisYear : year.getValue(),
                month == null ? 0 : month.getValue() - 1,
                day == null ? 1 : day.getValue(),
                hour == null ? 0 : hour.getValue(),
                minute == null ? 0 : minute.getValue(),
                second == null ? 0 : second.getValue());
        Date date = c.getTime();
        listener.onTimeSelect(date, customView);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] label = {"", "", "", "", "", ""};
        private int bgColor;
        private int contentSize;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener customListener) {
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.label = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /**
         * Ignored here: wheel() appends a non-empty label to every value. The library, with this
         * set to true, draws the label only beside the centre item.
         */
        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            return this;
        }

        /**
         * Applied only from Android API level 29, where NumberPicker first gets a text-size
         * setter. The library applies the size on every API level.
         */
        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}

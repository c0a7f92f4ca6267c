package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView: up to three independent wheels of options
 * (setNPicker; a null list gives no wheel). An option's text is its getPickerViewText() when it is
 * an IPickerViewData, else its toString(). returnData() hands the three selected indexes (0 for a
 * missing wheel) to the OnOptionsSelectListener.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker[] options = new NumberPicker[3];

    private OptionsPickerView(Builder builder) {
        super(builder.context, builder.layoutRes, builder.customListener, builder.bgColor, builder.contentTextSize);
        this.listener = builder.listener;
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        if (wheels != null) {
            wheels.removeAllViews();
        }
        List<?>[] lists = {options1Items, options2Items, options3Items};
        for (int i = 0; i < 3; i++) {
            options[i] = null;
            if (lists[i] == null || lists[i].isEmpty()) {
                continue;
            }
            String[] texts = new String[lists[i].size()];
            for (int j = 0; j < texts.length; j++) {
                Object item = lists[i].get(j);
                texts[j] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            }
            NumberPicker wheel = addWheel();
            wheel.setMinValue(0);
            wheel.setMaxValue(texts.length - 1);
            wheel.setDisplayedValues(texts);
            wheel.setValue(0);
            options[i] = wheel;
        }
    }

    @Override
    public void returnData() {
        if (listener != null) {
            listener.onOptionsSelect(value(0), value(1), value(2), customView);
        }
    }

    private int value(int i) {
        return options[i] == null ? 0 : options[i].getValue();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private int bgColor;
        private int contentTextSize;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener customListener) {
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        /**
         * Applied only from Android API level 29, where NumberPicker first gets a text-size
         * setter. The library's own wheels take this size on every API level.
         */
        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        /**
         * The argument is dropped here, while the library colours the wheels' divider lines with
         * it.
         */
        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}

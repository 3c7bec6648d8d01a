// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.view.OptionsPickerView): one or two
// linked wheels of options; confirm calls back with the picked indexes.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Moving the first wheel refills the second from the sub-list at its index, starting at 0, or
 * empty past that list.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final int selectOption;
    private NumberPicker wheel1;
    private NumberPicker wheel2;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder.context);
        listener = builder.listener;
        selectOption = builder.selectOption;
        setCancelable(builder.outSideCancelable);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, final List<? extends List<?>> options2Items) {
        wheels.removeAllViews();
        wheel1 = addWheel(null);
        fill(wheel1, texts(options1Items), selectOption);
        wheel2 = null;
        if (options2Items != null) {
            wheel2 = addWheel(null);
            fill(wheel2, texts(at(options2Items, wheel1.getValue())), 0);
            wheel1.setOnValueChangedListener((picker, oldVal, newVal) ->
                    fill(wheel2, texts(at(options2Items, newVal)), 0));
        }
    }

    private static List<?> at(List<? extends List<?>> lists, int i) {
        return i < lists.size() ? lists.get(i) : null;
    }

    static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] out = new String[items.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = textOf(items.get(i));
        }
        return out;
    }

    @Override
    protected void returnData(android.view.View clickView) {
        if (listener != null && wheel1 != null) {
            // Third index always 0; the library can show a third wheel.
            listener.onOptionsSelect(wheel1.getValue(), wheel2 == null ? 0 : wheel2.getValue(), 0, clickView);
        }
    }
}

// Stand-in for Android-PickerView's OptionsPickerView: one wheel of options, or two where the second follows the
// first; returnData hands the chosen indexes to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1 = new ArrayList<>();
    private List<List<T>> options2;

    public OptionsPickerView(Context context, PickerOptions options) {
        super(context, options);
        initViews(3);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        options1 = options1Items != null ? options1Items : new ArrayList<>();
        options2 = options2Items;
        boolean linked = options2 != null && wheels.size() > 1;
        WheelView first = wheels.get(0);
        first.setItems(texts(options1));
        first.setWrapSelectorWheel(mPickerOptions.cyclic1);
        first.setCurrentItem(mPickerOptions.option1);
        for (int i = 0; i < wheels.size(); i++) wheels.get(i).setVisibility(i < (linked ? 2 : 1) ? WheelView.VISIBLE : WheelView.GONE);
        first.setOnValueChangedListener(null);
        if (linked) {
            WheelView second = wheels.get(1);
            fillSecond();
            second.setWrapSelectorWheel(mPickerOptions.cyclic2);
            second.setCurrentItem(mPickerOptions.option2);
            first.setOnValueChangedListener((picker, oldVal, newVal) -> fillSecond());
        }
    }

    private void fillSecond() {
        int index = wheels.get(0).getCurrentItem();
        List<T> items = options2 != null && index < options2.size() ? options2.get(index) : null;
        wheels.get(1).setItems(texts(items));
    }

    private List<String> texts(List<T> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) for (T item : items) texts.add(String.valueOf(item));
        return texts;
    }

    public void setSelectOptions(int option1) {
        mPickerOptions.option1 = option1;
        if (!wheels.isEmpty()) wheels.get(0).setCurrentItem(option1);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener == null || wheels.isEmpty()) return;
        int o1 = wheels.get(0).getCurrentItem();
        int o2 = options2 != null && wheels.size() > 1 ? wheels.get(1).getCurrentItem() : 0;
        // The third index is always 0 here, since at most two wheels are shown; the library
        // reports the third wheel's index.
        mPickerOptions.optionsSelectListener.onOptionsSelect(o1, o2, 0, resultView());
    }
}

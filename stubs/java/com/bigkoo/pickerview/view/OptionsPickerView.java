// Stand-in for Android-PickerView (com.bigkoo.pickerview): one to three linked option columns; confirm reports the selected indexes.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private int option1, option2, option3;
    private final NumberPicker wheel1, wheel2, wheel3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wheel1 = addColumn(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Moving the first column sets the second and third back to their first entries
                // here; the library by default keeps the second column's current index, cut back
                // to the new list's last entry.
                setSelectOptions(newVal, 0, 0);
            }
        });
        wheel2 = addColumn(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setSelectOptions(option1, newVal, 0);
            }
        });
        wheel3 = addColumn(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                option3 = newVal;
            }
        });
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        setSelectOptions(0, 0, 0);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    /** Selects these indexes (each clamped to its column) and redraws the columns. */
    public void setSelectOptions(int option1, int option2, int option3) {
        List<T> column1 = options1Items == null ? Collections.<T>emptyList() : options1Items;
        this.option1 = clamp(option1, column1.size());
        List<T> column2 = options2Items == null || this.option1 >= options2Items.size()
                ? Collections.<T>emptyList() : options2Items.get(this.option1);
        this.option2 = clamp(option2, column2.size());
        List<T> column3 = options3Items == null || this.option1 >= options3Items.size()
                || this.option2 >= options3Items.get(this.option1).size()
                ? Collections.<T>emptyList() : options3Items.get(this.option1).get(this.option2);
        this.option3 = clamp(option3, column3.size());
        fill(wheel1, texts(column1), this.option1);
        fill(wheel2, texts(column2), this.option2);
        fill(wheel3, texts(column3), this.option3);
        wheel2.setVisibility(options2Items == null ? NumberPicker.GONE : NumberPicker.VISIBLE);
        wheel3.setVisibility(options3Items == null ? NumberPicker.GONE : NumberPicker.VISIBLE);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(option1, option2, option3, btnSubmit);
        }
    }

    private static int clamp(int index, int size) {
        return Math.max(0, Math.min(index, size - 1));
    }

    private static <T> List<String> texts(List<T> items) {
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        return texts;
    }
}

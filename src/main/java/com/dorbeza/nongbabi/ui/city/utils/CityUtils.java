package com.dorbeza.nongbabi.ui.city.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dorbeza.nongbabi.ui.city.data.CityDataProvider;
import com.dorbeza.nongbabi.ui.city.helper.CityPickerHelper;

/**
 * City picker helpers: reloading the city data when it is missing and hiding the keyboard.
 */
public class CityUtils {

    /**
     * 刷新城市数据: loads the city data again if it is not in memory.
     */
    public static void refresh(Activity activity) {
        if (CityDataProvider.isEmpty()) {
            new CityPickerHelper(activity.getApplicationContext()).init();
        }
    }

    public static void refreshCity(Activity activity) {
        refresh(activity);
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}

package com.dorbeza.nongbabi.ui.city.utils;

import android.content.Context;

/**
 * Keeps the last city picked in the city picker.
 */
public class CityPrefs {
    private static final String PREFS = "city_prefs";
    private static final String KEY_CITY = "city_name";

    public static void saveCity(Context context, String cityName) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_CITY, cityName).apply();
    }
}
